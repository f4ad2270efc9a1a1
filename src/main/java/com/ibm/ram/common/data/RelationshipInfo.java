package com.ibm.ram.common.data;

import com.ibm.ram.common.util.UtilitiesCommon;

/**
 * A RelationshipInfo represents a relationship between assets and is identified by an id.
 * In addition, information about the context of the relationship is represented
 * including its state id, its toAssetId, whether it is a source or reverse range relationship,
 * and the range of asset versions to which a relationship can exist.
 */
public class RelationshipInfo
{
    private int id;
    private int stateId;
    private boolean source;
    private boolean reverseRange;
    private int toAssetId;
    private RelationshipRange range;
    
    /**
     * Returns an "equivalent" RelationshipInfo object but with id, stateid, and toassetid set to 0.
     * <p>
     * This can be useful if, for example, previous relationship infos are passed between queries and
     * no longer correspond to the new relationship infos that are built.
     * <p>
     *  @param info, may be null.
     *  @return non-null, newly constructed relationship info, or the original relationship info.
     */
    public static RelationshipInfo getInfoWithoutId(RelationshipInfo info) {
    	// A null input gets the shared EMPTY_INFO instance, so any setter called on the result
    	// changes it for every other caller that received it.
    	if ( info == null ) return RelationshipInfo.EMPTY_INFO;

    	// An info that already has id, state id and target asset id all at 0 is returned as is, so
    	// the result may be the very object passed in.
    	if ( info.getId() == 0 && info.getStateId() == 0 && info.getToAssetId() == 0 ) return info;
    	
    	// The range reference is passed on to the new info as it is, so both infos hold the same
    	// range object.
    	return new RelationshipInfo(0, 0, 0, info.range, info.source,info.reverseRange);
    }
    
    /**
     * Built with every id at 0, a null range and both flags false.
     */
    public final static RelationshipInfo EMPTY_INFO = new RelationshipInfo();
    
    public RelationshipInfo()
    {
        this(0,0,0,null,false,false);
    }
    
    public RelationshipInfo( int id, RelationshipRange range, boolean source, boolean reverseRange ) {
    	this(id,0,0,range,source,reverseRange);
    }
    
    public RelationshipInfo(int id, int stateid, int toid, RelationshipRange range,
							 boolean source, boolean reverseRange)
    {  
    	super();
        
        this.id = id;
        stateId = stateid;
        toAssetId = toid;
        
        this.range = range;
        // a reverse range relationship is always treated as a source
        this.source = (source || reverseRange);
        this.reverseRange = reverseRange;
    }
    
    public int hashCode() {
		// This uses the same six values that equals compares. For EMPTY_INFO the result is
		// 1142433824, because a false flag contributes 1237 and every id and the null range
		// contribute 0.
		return ((((id * 31 + Boolean.valueOf(source).hashCode()) * 31
					+ stateId) * 31 + toAssetId) * 31 + Boolean.valueOf(reverseRange).hashCode()) * 31 +
				(range != null ? range.hashCode() : 0);
	}
    
    public boolean equals( Object obj ) {
    	// Object.equals is an identity check, so this line only short-cuts a comparison with
    	// itself.
    	if ( super.equals(obj) ) return true;
    	
    	if ( ! ( obj instanceof RelationshipInfo ) ) return false;
    	
    	RelationshipInfo ri = (RelationshipInfo) obj;
    	
    	if (id == ri.getId() && stateId == ri.getStateId() && toAssetId == ri.getToAssetId()
    			&& this.isSource() == ri.isSource() && this.isReverseRange() == ri.isReverseRange()
    			&& UtilitiesCommon.objectsEqual(range, ri.getRange()) ) {
    		return true;
    	}
    	return false;
    }

    public String toString() {
        return new StringBuilder("RelationshipInfo{id:").append(id).append(", stateid:").append(stateId)
        	.append(", to asset id: ").append(toAssetId)
        	.append(", source:").append(source).append(", reverseRange:").append(reverseRange).append(", rangeInfo:").append(range).append('}').toString();
    }
    
    public RelationshipRange getRange() {
        return range;
    }

    public int getId() {
        return id;
    }

    public boolean isSource() {
        return source;
    }

    public boolean isReverseRange() {
        return reverseRange;
    }
    
    public int getStateId() {
        return stateId;
    }
    
    public int getToAssetId() {
        return toAssetId;
    }

    public void setRange(RelationshipRange range) {
        this.range = range;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    /**
     * Unlike the constructor, this does not force source to true when reverseRange is set.
     */
    public void setSource(boolean source) {
        this.source = source;
    }

    /**
     * This does not update source, so reverseRange can be true while isSource returns false.
     */
    public void setReverseRange(boolean reverseRange) {
        this.reverseRange = reverseRange;
    }
    
    public void setToAssetId(int toid) {
        this.toAssetId = toid;
    }
}

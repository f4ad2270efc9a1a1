package com.ibm.ram.common.data;

import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility.RangeInfo;

/**
 * This holds onto the strings defined in a dependency.
 * <p>
 * Using the RelationshipRange API raw Strings are returned for the lowest, and highest version values and
 * thus need to be parsed to extract the version values.
 * <p> 
 * The range type is either {@code Highest} or {@code All}.
 * 
 * For the lowest version range type, the choices are:
 * <ul>
 * <li>&gt;={@value #GREATER_THAN_OR_EQUAL_TO}</li>
 * <li>&gt;{@value #GREATER_THAN}</li>
 * </ul>
 * <p>
 * 
 * For the highest version, the choices are:
 * <ul>
 * <li>&lt;={@value #LESS_THAN_OR_EQUAL_TO}</li>
 * <li>&lt;{@value #LESS_THAN}</li>
 * </ul>
 * <p>
 * 
 * For setting to the highest version choose:
 * <ul>
 * <li>={@value #HIGHEST_VERSION}</li>
 * </ul>
 * <p>
 * 
 * For setting to use all versions choose:
 * <ul>
 * 	<li>={@value #ALL_VERSIONS}</li>
 * </ul>
 */
public class RelationshipRange
{
	// NEVER_SET until a range info is given or built; null once a bound has been changed
	private RangeInfo rinfo = NEVER_SET;
	/**
	 * Bound types are compared with equals against these exact strings. Any other value is
	 * rejected by the bound-type setters.
	 */
	public static final String GREATER_THAN_OR_EQUAL_TO = "GREATER_THAN_OR_EQUAL_TO";
	public static final String GREATER_THAN = "GREATER_THAN";
	public static final String LESS_THAN = "LESS_THAN";
	public static final String LESS_THAN_OR_EQUAL_TO = "LESS_THAN_OR_EQUAL_TO";
	
	public static final String HIGHEST_VERSION = "Highest";
	public static final String ALL_VERSIONS = "All";
	
	private String lowestVersion;
	private String lowestVersionType;
	
	private String highestVersion;
	private String highestVersionType;
	
	private String type; // range type, either All or Highest
	
	public RelationshipRange()
	{
	}
	
	// The type for this object is resolved from the highest flag here.
	public RelationshipRange(RangeInfo rinfo,boolean isHighestVersion) {
		// The type is set from the flag before the range info fills in the bounds.
		if ( isHighestVersion )
				this.setType(RelationshipRange.HIGHEST_VERSION);
		else
				this.setType(RelationshipRange.ALL_VERSIONS);
		
		// rinfo must be non-null here. It is stored only after fillInRelationshipRange, because
		// any bound setter that method calls resets rinfo to null.
		rinfo.fillInRelationshipRange(this);
		this.rinfo = rinfo;
		
	}
	
	/**
	 * This is a sentinel compared by identity, not with equals. Ranges still marked with it are
	 * hashed and compared through a RangeInfo that is built but not cached.
	 */
	private final static RangeInfo NEVER_SET = new RangeInfo("");
	
	private RangeInfo rangeInfoForCompare() {
		return this.rinfo == NEVER_SET ? new RangeInfo(this) : this.getRangeInfo();
	}
	
	public int hashCode() {
		// If no range info has been given or built, a RangeInfo is built from the current bounds
		// without caching it. Otherwise getRangeInfo may build and cache one as a side effect.
		return this.rangeInfoForCompare().hashCode()*31
				+ (this.type != null ? this.type.hashCode() : 0) ;
	}
	
	public boolean equals( Object obj ) {
    	if ( super.equals(obj) ) return true;
    	
    	if ( ! ( obj instanceof RelationshipRange ) ) return false;
    	
    	RelationshipRange ri = (RelationshipRange) obj;
    	
    	// Two ranges that were never set are equal when their types match. In every other case
    	// a RangeInfo is obtained on both sides; it is cached only for a range that was already set.
    	if ( ((this.rinfo == NEVER_SET && ri.rinfo == NEVER_SET) || UtilitiesCommon.objectsEqual(this.rangeInfoForCompare(),ri.rangeInfoForCompare())) &&
    			UtilitiesCommon.objectsEqual(this.getType(),ri.getType()) )
		
    		return true;
    	
    	return false;
    }
	
	public String toString() {
		return new StringBuilder("RelationshipRange{range:").append(this.rinfo).append(", type:").append(this.type).append('}').toString();
	}
	
	/**
	 * Return the lowest version String, may be null.
	 * @return
	 */
	public String getLowestVersion() {
		return lowestVersion;
	}

	/**
	 * Set the lowest version.
	 * @param lowestVersion a version String of the form {1}.{2}.{3}... or null.
	 */
	public void setLowestVersion(String lowestVersion) {
		// Any change to a bound drops the cached range info, so the next getRangeInfo rebuilds it
		// from the current fields.
		this.rinfo = null;
		this.lowestVersion = lowestVersion;
	}

	/**
	 * Return the lowest type String, may be null.
	 * @return
	 * @see RelationshipRange#GREATER_THAN
	 * @see RelationshipRange#GREATER_THAN_OR_EQUAL_TO
	 */
	public String getLowestVersionType() {
		return lowestVersionType;
	}

	/**
	 * If the lower bound of this range is inclusive of the provided lowest value.
	 */
	public boolean isLowerVersionIncluded() {
		// A null or unset lower type counts as exclusive.
		return RelationshipRange.GREATER_THAN_OR_EQUAL_TO.equals(this.lowestVersionType);
	}
	
	/**
	 * Set the lowest type string, either GREATER_THAN or GREATER_THAN_OR_EQUAL_TO
	 * @param lowestVersionType one of either GREATER_THAN or GREATER_THAN_OR_EQUAL_TO
	 * @see RelationshipRange#GREATER_THAN
	 * @see RelationshipRange#GREATER_THAN_OR_EQUAL_TO
	 */
	public void setLowestVersionType(String lowestVersionType) {
		// The cache is cleared before validation, so even a rejected value discards the cached
		// range info. A null value is rejected with IllegalArgumentException.
		this.rinfo = null;
		if (!RelationshipRange.GREATER_THAN.equals(lowestVersionType) && 
				!RelationshipRange.GREATER_THAN_OR_EQUAL_TO.equals(lowestVersionType))
			throw new IllegalArgumentException(CommonMessages.getString("relationshiprange.lower.version.error"));
		
		this.lowestVersionType = lowestVersionType;
	}
	
	/**
	 * Return the highest version String, may be null.
	 * @return
	 */
	public String getHighestVersion() {
		return highestVersion;
	}
	
	/**
	 * Set the highest version.
	 * @param highestVersion a version String of the form {1}.{2}.{3}... or null.
	 */
	public void setHighestVersion(String highestVersion) {
		this.rinfo = null;
		this.highestVersion = highestVersion;
	}

	/**
	 * Return the highest type String, may be null.
	 * @return
	 * @see RelationshipRange#LESS_THAN
	 * @see RelationshipRange#LESS_THAN_OR_EQUAL_TO
	 */
	public String getHighestVersionType() {
		return highestVersionType;
	}

	/**
	 * Set the highest type string, one of LESS_THAN, or LESS_THAN_OR_EQUAL_TO
	 * @see RelationshipRange#LESS_THAN
	 * @see RelationshipRange#LESS_THAN_OR_EQUAL_TO
	 */
	public void setHighestVersionType(String highestVersionType) {
		// Works like the lower bound: the cache is cleared first, and anything but the two
		// LESS_THAN values, including null, throws.
		this.rinfo = null;
		if (!RelationshipRange.LESS_THAN.equals(highestVersionType) && 
				!RelationshipRange.LESS_THAN_OR_EQUAL_TO.equals(highestVersionType))
			throw new IllegalArgumentException(CommonMessages.getString("relationshiprange.higher.version.error"));
		
		this.highestVersionType = highestVersionType;
	}
	
	/**
	 * If the higher bound of this range is inclusive of the provided highest value.
	 */
	public boolean isHigherVersionIncluded() {
		// A null or unset upper type counts as exclusive.
		return RelationshipRange.LESS_THAN_OR_EQUAL_TO.equals(this.highestVersionType);
	}

	/**
	 * Return the range type.
	 * @return either HIGHEST_VERSION or ALL_VERSIONS
	 * @see RelationshipRange#HIGHEST_VERSION
	 * @see RelationshipRange#ALL_VERSIONS
	 */
	public String getType() {
		return type;
	}

	/**
	 * Set the type of range this is going to be.
	 * <p>
	 * Currently, all ranges are of type <i>Highest</i> or <i>All</i>.
	 * @param type can be null.
	 */
	public void setType(String type) {
		// The type is trimmed, so " Highest " matches HIGHEST_VERSION. Unlike the bound setters,
		// this does not clear the cached range info.
		this.type = (type != null ? type.trim() : null);
	}

	/**
	 * If true, then the range type is Highest.
	 * @return
	 * @see RelationshipRange#HIGHEST_VERSION
	 */
	public boolean isHighestVersionRangeRelationship() {
		// The match is case-sensitive, so "highest" is not treated as the Highest type.
		if (RelationshipRange.HIGHEST_VERSION.equals(getType())) {
			return true;
		}
		return false;
	}
	
	/**
	 * If true, then the range type is All.
	 * @return
	 * @see RelationshipRange#ALL_VERSIONS
	 */
	public boolean isAllVersionsRangeRelationship(){
		if (RelationshipRange.ALL_VERSIONS.equals(getType())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Get the range info for this relationship range, building it from this range when not set.
	 * 
	 * @return RangeInfo representing this relationship range. Could be non-null empty range info.
	 */
	public RangeInfo getRangeInfo() {
		// The range info is built from the current bounds and cached until a bound setter clears
		// it. If no bound is set, it can be an empty but non-null range info.
		if ( rinfo == null || rinfo == NEVER_SET ) rinfo = new RangeInfo(this); 
		return rinfo;
	}
}

/*
 * Links a parent RAMAsset to a child described by a RelatedAsset, resolving the child asset and
 * the relationship type through the parent's session on first request and caching them. A
 * relationship may name a version range instead of a single version; when the range text equals
 * the stored version and no child was given, no child lookup is done. Name, GUID and version
 * getters prefer loaded objects and fall back to the RelatedAsset fields, and every setter except
 * setRelationshipType throws.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.RelationshipRange;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility;

/**
 * Represents a RAM relationship object
 * 
 */
public class RAMRelationship extends Relationship {

	private RAMAsset fParentAsset;
	private RAMAsset fChildAsset;
	private RelatedAsset fRelatedAsset;
	private volatile RAMRelationshipType fRelationshipType;
	private boolean rangeOnly;
	
	RAMRelationship(RAMAsset parentAsset, RAMAsset childAsset, RelatedAsset relatedAsset) throws RAMRuntimeException {
		fParentAsset = parentAsset;
		fChildAsset = childAsset;
		fRelatedAsset = relatedAsset;
		// rangeOnly is true only when no child was passed, the related asset is a range
		// relationship, and its range info renders to exactly the stored asset version, meaning
		// the version field holds a range rather than one version.
		rangeOnly = fChildAsset == null && RelationshipRangeUtility.isRangeRelationship(relatedAsset) && RelationshipRangeUtility.getRange(relatedAsset).getRangeInfo().toString().equals(relatedAsset.getAssetVersion());
	}
	
	@Override
	public Asset getParentAsset() {
		return fParentAsset;
	}
	
	public Asset getChildAsset() throws RAMRuntimeException {
		// For a range-only relationship this returns null rather than asking the session for a
		// version that is a range.
		if (fChildAsset == null && !rangeOnly) {
			AssetIdentification id = new AssetIdentification(fRelatedAsset.getAssetId(),fRelatedAsset.getAssetVersion());
			fChildAsset = ((RAMAsset)getParentAsset()).getSession().getAsset(id);
		}
		return fChildAsset;
	}
	
	public RelationshipType getRelationshipType() throws RAMRuntimeException {
		// Looked up by the RelatedAsset's type name on first use; volatile makes the stored type
		// visible to other threads.
		if (fRelationshipType == null ) {
			fRelationshipType = ((RAMAsset)getParentAsset()).getSession().getRelationshipType(fRelatedAsset.getRelationshipType());
		}
		return fRelationshipType;
	}
	
	public void setRelationshipType(RelationshipType type) {
		// The cast requires a RAMRelationshipType. Passing null clears the cached type, so the next
		// getRelationshipType call looks it up again.
		fRelationshipType = (RAMRelationshipType)type;
	}
	
	@Override
	public String getChildAssetGUID() {
		String ret = null;
		// Uses the loaded child's identification when present, without triggering a fetch.
		if (fChildAsset != null) {
			ret = fChildAsset.getIdentification().getGUID();
		}
		else {
			ret = fRelatedAsset.getAssetId();
		}
		return ret;
	}
	
	@Override
	public String getChildAssetVersion() {
		String ret = null;
		if (fChildAsset != null) {
			ret = fChildAsset.getIdentification().getVersion();
		}
		else {
			ret = fRelatedAsset.getAssetVersion();
		}
		return ret;
	}

	RelatedAsset getInternalRelatedAsset() {		
		return fRelatedAsset;
	}	
	
	@Override
	public String toString() {
		if (fRelatedAsset != null && fParentAsset != null) {
			String parent = fParentAsset.toString();
			String child = null;
			String relName = null;
			
			if (fChildAsset != null) {
				child = fChildAsset.toString();
			}
			else {
				// An unloaded child is shown as id[version], for example abc[1.0], and the name
				// falls back to the RelatedAsset's name when no type is cached, giving
				// rel:(parent)->(abc[1.0]).
				child = new StringBuilder(String.valueOf(fRelatedAsset.getAssetId())).append("[").append(fRelatedAsset.getAssetVersion()).append("]").toString();			 //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if (fRelationshipType != null) {
				relName = fRelationshipType.toString();
			}
			else {
				relName = fRelatedAsset.getName();
			}
			
			return new StringBuilder(String.valueOf(relName)).append(":(").append(parent).append(")->(").append(child).append(")").toString();					 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		return super.toString();
	}	
	
	@Override
	public String getRelationshipTypeName() {
		String name;
		if (fRelationshipType != null){
			name = fRelationshipType.getName();
		}
		else {
			name = fRelatedAsset.getRelationshipType();
		}
		return name;
	}
		
	@Override
	public void setChildAssetGUID(String childAssetGUID) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}
	
	@Override
	public void setChildAssetVersion(String childAssetVersion) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}
	
	@Override
	public void setParentAsset(Asset parentAsset) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}
	
	@Override
	public void setRelationshipTypeName(String relationshipTypeName) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	public RelationshipRange getRelationshipRange() {
		// Null when there is no related asset; otherwise RelationshipRangeUtility reads the range
		// from the related asset.
		return fRelatedAsset != null ? RelationshipRangeUtility.getRange(fRelatedAsset) : null;
	}

	/**
	 * Convert this relationship from having a range to being non ranged by
	 * unsetting the description (in the internal related asset)
	 */
	void removeRange() {
		if (fRelatedAsset != null) {
			fRelatedAsset.setDescription(null);
		}
	}
}

package com.ibm.ram.internal.json.pojo;

import com.ibm.ram.defaultprofile.RelatedAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used by gson to serialize and deserialize the relationship entry
 */
public class RangeRelationshipEntry extends RelationshipEntry{
	/**
	 * This is null until the first entry is added or a list is set, so callers of getAssetsInRange
	 * must allow for null.
	 */
	private	List<RelationshipEntry> assetsInRange;

	/**
	 * Required default constructor
	 */
	public RangeRelationshipEntry() {
	}
	
	
	/**
	 * Constructor
	 * @param relatedAsset
	 * @param assetTypeUri
	 */
	public RangeRelationshipEntry(RelatedAsset relatedAsset, String assetTypeUri) {
		super(relatedAsset, assetTypeUri);
	}

	/**
	 * @param assetsInRange
	 */
	public void setAssetsInRange(List<RelationshipEntry> assetsInRange) {
		this.assetsInRange = assetsInRange;
	}

	/**
	 * @return assetsInRnage
	 */
	public List<RelationshipEntry> getAssetsInRange() {
		return assetsInRange;
	}
	
	/**
	 * @param r
	 */
	public void addRangeRelatedAssets(RelationshipEntry r) {
		if(assetsInRange == null){
			// The list is created on the first add.
			assetsInRange = new ArrayList<RelationshipEntry>();
		}
		assetsInRange.add(r);
	}
}

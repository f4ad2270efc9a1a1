/*
 * Holds a relationship search result as a tree: a root asset plus an array of RelationshipSO
 * nodes. Each node names an asset, gives the relationship labels toward and from its parent, and
 * holds its own child nodes. Assets and arrays are stored by reference, and depth is limited only
 * by the data that is set in.
 */
package com.ibm.ram.internal.common.data;

public class RelationshipSearchResultSO {

	/**
	 * One node in the tree. The constructor takes relToParent before relFromParent and assigns
	 * each to the field of the matching name, whatever order the assignments are written in.
	 */
	public static class RelationshipSO {
		SearchAssetInformationSO asset;
		String 		   relationshipToParent;
		String 		   relationshipFromParent; 
		RelationshipSO[] children;

		public RelationshipSO(){};
		
		public RelationshipSO(SearchAssetInformationSO anAsset, String relToParent, String relFromParent, RelationshipSO[] children){
			asset = anAsset;
			relationshipFromParent = relFromParent;
			relationshipToParent = relToParent;
			this.children = children;
		}
		
		public RelationshipSO[] getChildren(){
			return children;
		}
		public SearchAssetInformationSO getAsset(){
			return this.asset;
		}
		public String getRelationshipToParent(){
			return this.relationshipToParent;
		}
		
		public String getRelationshipFromParent(){
			return this.relationshipFromParent;
		}
		
		public void setAsset(SearchAssetInformationSO anAsset){
			this.asset =  anAsset;
		}
		
		public void setRelationshipToParent(String relationshipToParent){
			this.relationshipToParent = relationshipToParent;
		}
		
		public void setRelationshipFromParent(String relationshipFromParent){
			this.relationshipFromParent = relationshipFromParent;
		}
		
		public void setChildren(RelationshipSO[] children){
			this.children = children;
		}
	}
	/**
	 * These fields are package-private, so classes in this package can read and set them without
	 * the accessors.
	 */
	SearchAssetInformationSO asset;
	RelationshipSO[] relationships;
	
	public RelationshipSearchResultSO(){}
	
	public RelationshipSearchResultSO(SearchAssetInformationSO rootAsset, RelationshipSO[] children){
		this.asset = rootAsset;
		this.relationships = children;
	}	
	public RelationshipSO[] getRelationships(){
		return this.relationships;
	}
	public void setRelationships(RelationshipSO[] children){
		this.relationships = children;
	}
	
	public SearchAssetInformationSO getAsset(){
		return this.asset;
	}
	public void setAsset(SearchAssetInformationSO rootAsset){
		this.asset = rootAsset;
	}
}

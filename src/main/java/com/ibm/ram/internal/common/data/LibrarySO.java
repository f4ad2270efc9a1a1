/*
 * Extends the library information with five arrays of entries describing what a library holds:
 * asset types, category schemas, asset relationships, asset attributes and assets. Each array is
 * stored and returned by reference, without copying, and stays null until its setter is called, so
 * readers must handle a null array as well as an empty one. The loaded flag and the other library
 * details come from LibraryInformationSO.
 */
package com.ibm.ram.internal.common.data;

public class LibrarySO extends LibraryInformationSO {

	private LibraryAssetTypeEntrySO[] assetTypeEntries;
	private LibraryCategorySchemaEntrySO[] categorySchemaEntries;
	private LibraryAssetRelationshipEntrySO[] assetRelationshipEntries;
	private LibraryAssetAttributeEntrySO[] assetAttributeEntries;
	private LibraryAssetEntrySO[] assetEntries;
	
	public LibraryAssetTypeEntrySO[] getAssetTypeEntries() {
		return assetTypeEntries;
	}

	public void setAssetTypeEntries(LibraryAssetTypeEntrySO[] assetTypeEntries) {
		this.assetTypeEntries = assetTypeEntries;
	}

	public LibraryCategorySchemaEntrySO[] getCategorySchemaEntries() {
		return categorySchemaEntries;
	}

	public void setCategorySchemaEntries(
			LibraryCategorySchemaEntrySO[] categorySchemaEntries) {
		this.categorySchemaEntries = categorySchemaEntries;
	}

	public LibraryAssetRelationshipEntrySO[] getAssetRelationshipEntries() {
		return assetRelationshipEntries;
	}

	public void setAssetRelationshipEntries(
			LibraryAssetRelationshipEntrySO[] assetRelationshipEntries) {
		this.assetRelationshipEntries = assetRelationshipEntries;
	}

	public LibraryAssetAttributeEntrySO[] getAssetAttributeEntries() {
		return assetAttributeEntries;
	}

	public void setAssetAttributeEntries(
			LibraryAssetAttributeEntrySO[] assetAttributeEntries) {
		this.assetAttributeEntries = assetAttributeEntries;
	}

	public LibraryAssetEntrySO[] getAssetEntries() {
		return assetEntries;
	}

	public void setAssetEntries(LibraryAssetEntrySO[] assetEntries) {
		this.assetEntries = assetEntries;
	}
	
	
	
}

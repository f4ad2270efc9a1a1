/*
 * Extends Asset with service-side data for one asset, such as its manifest, permission, metrics,
 * artifacts, events, versions, activities, policy results and submission records, mostly through
 * plain accessors. The one piece of logic is setCategorySchemas, which besides storing the schemas
 * flattens their category trees into categoryIds, a list of schema URIs and "uri#id" strings. With
 * XmlAccessType.NONE only annotated members are bound to XML, and in this class that is the
 * manifest alone.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.SubCategory;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Service object representation of Asset.
 * 
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "assetSO", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class AssetSO extends Asset {

    private String manifest;
    private AssetPermissionSO permission;
    private AssetMetricsSO metrics;
    private Artifact[] artifacts;
    private AssetEventSO[] events;
    private AssetInformation[] assetVersions;
    /**
     * Raw long value with no unit handling here; reads 0 until set.
     */
    private long expirationTime;
    private AssetActivitySO[] activities;
    private PolicyResultSO[] policyResults;
    private AssetInformation submissionPendingAsset;
    private AssetInformation submissionAsset;

    /**
     * Derived, not set directly: null until setCategorySchemas runs, then rebuilt on each call.
     */
    private String[] categoryIds;

    public AssetSO() {
    }

    @XmlElement(name = "manifest", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    public String getManifest() {
        return manifest;
    }

    public void setManifest(String manifest) {
        this.manifest = manifest;
    }

    public AssetMetricsSO getMetrics() {
        return metrics;
    }

    public void setMetrics(AssetMetricsSO metrics) {
        this.metrics = metrics;
    }

    public AssetPermissionSO getPermission() {
        return permission;
    }

    public void setPermission(AssetPermissionSO permission) {
        this.permission = permission;
    }

    public Artifact[] getArtifacts() {
        return artifacts;
    }

    public void setArtifacts(Artifact[] artifacts) {
        this.artifacts = artifacts;
    }

    public AssetEventSO[] getEvents() {
        return events;
    }

    public void setEvents(AssetEventSO[] events) {
        this.events = events;
    }

    public AssetInformation[] getAssetVersions() {
        return assetVersions;
    }

    public void setAssetVersions(AssetInformation[] assetVersions) {
        this.assetVersions = assetVersions;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public AssetActivitySO[] getActivities() {
        return activities;
    }

    public void setActivities(AssetActivitySO[] activities) {
        this.activities = activities;
    }

    public PolicyResultSO[] getPolicyResults() {
        return policyResults;
    }
    
    public void setPolicyResults(PolicyResultSO[] policyResults) {
        this.policyResults = policyResults;
    }

    public AssetInformation getSubmissionAsset() {
        return submissionAsset;
    }

    public void setSubmissionAsset(AssetInformation submissionAsset) {
        this.submissionAsset = submissionAsset;
    }
    
    public AssetInformation getSubmissionPendingAsset() {
        return submissionPendingAsset;
    }
    
    public void setSubmissionPendingAsset(AssetInformation submissionPendingAsset) {
    	this.submissionPendingAsset = submissionPendingAsset;
    }

	@Override
	public void setCategorySchemas(CategorySchema[] categorySchemas) {
		// The parent stores the schemas first, so they are kept even when no ids are collected.
		super.setCategorySchemas(categorySchemas);
		
		// collect the schema URIs and "schemaUri#categoryId" ids of all categories
		List<String> ids = new ArrayList<String>();
		// A null array yields an empty categoryIds array rather than null.
		if(categorySchemas != null){
			for(CategorySchema categorySchema : categorySchemas){
				// A schema with no category array adds nothing, not even its URI.
				if(categorySchema.getCategories() != null){
					String uri = categorySchema.getURI();
					// Anything from the first '#' on is dropped, so "schemaA#v1" becomes "schemaA"
					// and its entries read "schemaA#" plus the category id.
					int hash = uri.indexOf("#");
					if(hash != -1){
						uri = uri.substring(0, hash);
					}
					ids.add(uri);
					for(Category category : categorySchema.getCategories()){
						// Only CategorySO carries an id, so a plain Category adds no entry of its
						// own, yet its subcategories are still walked.
						if(category instanceof CategorySO){
							String catId = ((CategorySO) category).getId();
							ids.add(uri+"#"+catId);
						}
						if(category.getSubCategories() != null){
							addSubCategories(ids, category.getSubCategories(), uri);
						}
					}
				}
			}
		}
		// Example: schema "s" holding CategorySO "c1" with subcategory "c2" gives ["s", "s#c1",
		// "s#c2"]; duplicates are kept.
		this.categoryIds = ids.toArray(new String[ids.size()]);
	}

	/**
	 * Depth-first walk: each subcategory's id is added before those of its own children, all under
	 * the same schema URI; a null array ends the recursion.
	 */
	private void addSubCategories(List<String> ids, SubCategory[] subCategories, String uri) {
		if(subCategories != null){
			for(SubCategory sub: subCategories){
				ids.add(uri+"#"+sub.getId());
				addSubCategories(ids, sub.getSubCategories(), uri);
			}
		}
	}
	
}

package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.RAMSession;

/**
 * Event telling which kinds of data of a {@link RAMSession} were modified.
 */
public class RAMSessionModificationEvent {
	
	/**
	 * Set once by the constructor; there is no setter.
	 */
	private RAMSession fSession;
	
	/**
	 * Every flag starts false and they are independent, so a single event may report several kinds
	 * of change.
	 */
	private boolean fAssetsModified = false;

	private boolean fAssetTypesModified = false;
	
	private boolean fCommunitiesModified = false;
	
	private boolean fRelationshipTypesModified = false;
	
	private boolean fUsersModified = false;
	
	private boolean fCategorizationsModified = false;
	
	private boolean fAttributesModified = false;
	/**
	 * Constructs the event
	 * @param session the session
	 */
	public RAMSessionModificationEvent(RAMSession session) {
		
		fSession = session;
		
	}
	
	/**
	 * Get the session.
	 * @return session.
	 */
	public RAMSession getSession() {
		
		return fSession;
		
	}

	/**
	 * @return true if asset added, modified, or deleted.
	 */
	public boolean isAssetsModified() {
		return fAssetsModified;
	}

	/**
	 * @param assetModified the assetModified to set
	 */
	public void setAssetsModified(boolean assetModified) {
		this.fAssetsModified = assetModified;
	}

	/**
	 * @return true if AssetType added, modified or deleted
	 */
	public boolean isAssetTypesModified() {
		return fAssetTypesModified;
	}

	/**
	 * @param assetTypeModified the assetTypeModified to set
	 */
	public void setAssetTypesModified(boolean assetTypeModified) {
		this.fAssetTypesModified = assetTypeModified;
	}

	/**
	 * @return the communityModified
	 */
	public boolean isCommunitiesModified() {
		return fCommunitiesModified;
	}

	/**
	 * @param communityModified the communityModified to set
	 */
	public void setCommunitiesModified(boolean communityModified) {
		this.fCommunitiesModified = communityModified;
	}

	/**
	 * @return the relationshipTypeModified
	 */
	public boolean isRelationshipTypesModified() {
		return fRelationshipTypesModified;
	}

	/**
	 * @param relationshipType the relationshipTypeModified to set
	 */
	public void setRelationshipTypesModified(boolean relationshipType) {
		this.fRelationshipTypesModified = relationshipType;
	}

	/**
	 * @return true if Administrator or group permission modified
	 */
	public boolean isUsersModified() {
		// Covers administrator and group permission changes as well as user changes.
		return fUsersModified;
	}

	/**
	 * @param userModified the userModified to set
	 */
	public void setUsersModified(boolean userModified) {
		this.fUsersModified = userModified;
	}

	/**
	 * @return true if Category or Classification or Case modified
	 */
	public boolean isCategorizationsModified() {
		// Covers changes to categories, classifications and cases.
		return fCategorizationsModified;
	}

	/**
	 * @param categorizationModified the categorizationModified to set
	 */
	public void setCategorizationsModified(boolean categorizationModified) {
		this.fCategorizationsModified = categorizationModified;
	}

	/**
	 * @return the attributesModified
	 */
	public boolean isAttributesModified() {
		return fAttributesModified;
	}

	/**
	 * @param attributesModified the attributesModified to set
	 */
	public void setAttributesModified(boolean attributesModified) {
		// These setters only record the value; no notification is sent from this class.
		this.fAttributesModified = attributesModified;
	}
}

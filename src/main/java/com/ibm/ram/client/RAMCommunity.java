package com.ibm.ram.client;

import com.ibm.ram.common.data.CommunityInformation;

/**
 * Represents a community of the repository, bound to a {@link RAMSession}.
 */
public class RAMCommunity extends CommunityInformation {

	/** Prefix for the key this community is known under in the session */
	private static String COMMUNITY_HASH_KEY = "COMMUNITY:"; //$NON-NLS-1$

	/** the wrapped CommunityInformation */
	private CommunityInformation fCommunityInformation;

	/** the session this community is bound to */
	private RAMSession fSession;

	/** set when a viewlet of the community homepage was changed */
	private boolean fHomepageAssetDirty = false;

	/**
	 * Constructs a new instance of this object bound to a given session
	 * @param session the session to bind to
	 * @param webServiceCommunity the community returned by the web service layer
	 */
	RAMCommunity(RAMSession session, CommunityInformation webServiceCommunity) {
		fSession = session;
		fCommunityInformation = webServiceCommunity;
	}

	/**
	 * @return the session this object belongs to
	 */
	public RAMSession getSession() {
		return fSession;
	}

	public int getId() {
		return fCommunityInformation.getId();
	}

	public String getName() {
		return fCommunityInformation.getName();
	}

	public String getDescription() {
		return fCommunityInformation.getDescription();
	}

	/**
	 * @return the CommunityInformation bound to this object
	 */
	CommunityInformation getInternalCommunityInformation() {
		return fCommunityInformation;
	}

	/**
	 * @return the unique name used in the session to identify the object
	 */
	String getSessionKey() {
		return COMMUNITY_HASH_KEY + getId();
	}

	/**
	 * @param dirty true if the community homepage was changed
	 */
	void setHomepageAssetDirty(boolean dirty) {
		fHomepageAssetDirty = dirty;
	}

}

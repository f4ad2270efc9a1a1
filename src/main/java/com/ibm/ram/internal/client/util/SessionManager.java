/*
 * Keeps one SessionStore per RAMSession and a list of sessions whose notification is suspended,
 * and hands out one shared instance through getSessionManager and setSessionManager. The other
 * public methods forward to the given AbstractRAMClient or its web service and turn any exception
 * into a RAMRuntimeException. The store map uses its own lock and the suspend list uses this
 * instance's monitor, so the two never block each other.
 */
package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.resource.ResourceSet;

public class SessionManager {

	public SessionManager() {
		
	}
	
	
	/**
	 * Guarded by this instance's monitor through the synchronized methods below. A session added
	 * twice stays listed until it is removed twice.
	 */
	private List fSuspendNotificationList = new ArrayList();
	/**
	 * Maps each RAMSession to its SessionStore and is guarded by locking the map itself.
	 */
	private Map fSessionStores = new HashMap();
	
	/**
	 * Drops the session's store along with its mappings, so a later getSessionStore call builds a
	 * new, empty one. An unknown session is ignored.
	 */
	public void releaseSession(RAMSession session) {
		synchronized (fSessionStores) {
			fSessionStores.remove(session);
		}
	}
	
	public SessionStore getSessionStore(RAMSession session) {
		SessionStore ret = null;
		// Lookup and insert run under the store map's lock, so concurrent callers for one
		// session get the same store. A missing entry is created on first request.
		synchronized (fSessionStores) {
			ret = (SessionStore) fSessionStores.get(session);
			if (ret == null) {
				ret = new SessionStore();
				fSessionStores.put(session, ret);
			}
		}
		return ret;
	}
	
	/**
	 * Read and written only under the class monitor of the two static synchronized methods below.
	 */
	private static SessionManager fSessionManager;
	
	/**
	 * Passing null makes the next getSessionManager call create a default instance.
	 */
	public synchronized static void setSessionManager(SessionManager instance) {
		fSessionManager = instance;
	}
	
	public synchronized static SessionManager getSessionManager() {
		if (fSessionManager == null) {
			fSessionManager = new SessionManager();
		}
		return fSessionManager;
	}
	
	protected synchronized boolean isSuspended (RAMSession session) {
		return fSuspendNotificationList.contains(session);
	}
	
	public synchronized void suspendNotification(RAMSession session) {
		fSuspendNotificationList.add(session);
	}
	
	/**
	 * List.remove drops only the first occurrence, so each suspendNotification call needs its own
	 * matching resume.
	 */
	public synchronized void resumeNotification(RAMSession session) {
		fSuspendNotificationList.remove(session);		
	}
	
	public void handleSessionModificationEvent(RAMSessionModificationEvent event) {
	}
	
	/**
	 * Queries the web service on every call and keeps nothing here. Any failure, checked or
	 * unchecked, becomes a RAMRuntimeException with the cause's localized message, and the getters
	 * below follow the same pattern.
	 */
	public AssetTypeSO[] getAssetTypeCache(AbstractRAMClient client) throws RAMRuntimeException {
		try {
			return client.getRAM1Webservice().getAllAssetTypes();
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}
	
	public CommunityInformation[] getCommunitiesCache(AbstractRAMClient client) throws RAMRuntimeException {
		try {
			return client.getRAM1Webservice().getMemberGroups();
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}
	
	public RelationshipType[] getRelationshipTypeCache(AbstractRAMClient client) throws RAMRuntimeException {
		try {
			return client.getRAM1Webservice().getAllAssetRelationTypes();
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	public AssetAttribute[] getAssetAttributeCache(AbstractRAMClient client) throws RAMRuntimeException {
		try {
			return client.getRAM1Webservice().getAllAttributes();
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}
	
	public String[] getAllCatgeorySchemaURIs(AbstractRAMClient client) throws RAMRuntimeException {
		try {
			return client.getRAM1Webservice().getAllClassificationSchemaURI();
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}
	
	public ResourceSet createCachedResourceSet(AbstractRAMClient client, Map serverToLocalEMFURIResourceMap, File localStroageFolder) {
		return client.createCachedResourceSet(serverToLocalEMFURIResourceMap, localStroageFolder);
	}
	
	/**
	 * Combines the server's unique ID with the client's web services path and user name. A failure
	 * in any of these calls surfaces as a RAMRuntimeException.
	 */
	public RepositoryIdentification getIdentification(AbstractRAMClient client) {
		RepositoryIdentification ret = null;
		if (ret == null) {
			try {
				String id = client.getRAM1Webservice().getUniqueID();
				
				ret = new RepositoryIdentification(id, client.getWebServicesPath(), client.getUserName());
			} catch (Exception e) {
				throw new RAMRuntimeException("Could not create repository identification", e);
			}
		}
		return ret;
	}
	
	/**
	 * An IOException from the client's copy passes through unwrapped.
	 */
	public String[] copySchemasToLocalOS(AbstractRAMClient client, String[] schemauris, File localStorageFolder) throws IOException, RAMRuntimeException {
		return client.copySchemasToLocalOS(schemauris, localStorageFolder);
	}
	
	/**
	 * Fetches the permissions for all the given community IDs in one service call.
	 */
	public GroupPermissionSO[] getCommunityPermissions(AbstractRAMClient client, int[] communityIds) {
		GroupPermissionSO[] ret = null;
		try {
			ret = client.getRAM1Webservice().getGroupPermission(communityIds);
		} catch (Exception e) {
			throw new RAMRuntimeException("Could not create repository identification", e);
		}
		return ret;
	}	

}

/*
 * Wraps a RelationshipType so the client can read it, mark it for creation or deletion, and track
 * whether it needs committing. Reads delegate to the wrapped object, while the setters for name,
 * display name, preferred end and reverse name always throw. The dirty flag is tied to the
 * session: marking it dirty caches this object there, clearing it uncaches it, and
 * relationshipTypeCommited resets state after a commit.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;

public class RAMRelationshipType extends RelationshipType implements IRAMSessionObject {

	private static String RELATIONSHIP_TYPE_HASH_KEY = "RELATIONSHIP_TYPE:"; //$NON-NLS-1$

	private RelationshipType  fAssetRelationType;
	private RelationshipType  fReverseType;
	private RAMSession		  fSession;
	private boolean			  fDirty = false;
	private RAMAction         fAction;
	private String			  fOriginalName;

	/**
	 * Wraps an existing type, so its current name becomes the original name and the object starts
	 * clean: fDirty keeps its default and the session cache is not touched.
	 */
	RAMRelationshipType(RAMSession session, RelationshipType webServiceAssetRelationType){
		this.fSession = session;
		this.fAssetRelationType = webServiceAssetRelationType;
		this.fOriginalName = webServiceAssetRelationType.getName();
		this.fAction = RAMAction.CREATE;
	}

	RAMRelationshipType(RAMSession session, String name, String reverseName, boolean preferredEnd){
		this.fSession = session;
		this.fAssetRelationType = new RelationshipType();
		this.fAssetRelationType.setName(name);
		this.fAssetRelationType.setDisplayName(name);
		this.fAssetRelationType.setPreferredEnd(preferredEnd);
		this.fAssetRelationType.setReverseName(reverseName);
		this.fAction = RAMAction.CREATE;
		// Only a type created as the preferred end is cached as pending; passing false uncaches it
		// instead. fOriginalName stays null until relationshipTypeCommited runs.
		this.setDirty(preferredEnd);
	}

	public String getDisplayName() throws RAMRuntimeException {
		return fAssetRelationType.getDisplayName();
	}
	
	public void setDisplayName(String displayName) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMRelationshipType.not_updateable"), true); //$NON-NLS-1$
	}

	public String getName() throws RAMRuntimeException {
		return fAssetRelationType.getName();
	}
	
	public void setName(String name) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMRelationshipType.not_updateable"), true); //$NON-NLS-1$
	}

	RelationshipType getInternalAssetRelationType() throws RAMRuntimeException {
		return this.fAssetRelationType;
	}
	
	public String toString(){
		if (this.fAssetRelationType != null && 
			(this.fAssetRelationType.getDisplayName() != null || this.fAssetRelationType.getName() != null)){
			// Prefers the display name and falls back to the name; with neither set, Object's
			// default string is used.
			if (this.fAssetRelationType.getDisplayName() != null)
				return this.fAssetRelationType.getDisplayName();
			else
				return this.fAssetRelationType.getName();
		}
		return super.toString();
	}

	public RelationshipType getReverseType() {
		// The reverse type is looked up through the session by reverse name once and kept; from
		// then on getReverseName reads the name from it rather than from the wrapped type.
		if (this.fReverseType == null){
			String reverseName = getReverseName();
			this.fReverseType = this.fSession.getRelationshipType(reverseName);
		}
		return this.fReverseType;
	}

	public RAMSession getSession() {
		return this.fSession;
	}

	public String getReverseName() {
		String name = null;
		if (this.fReverseType != null){
			name = this.fReverseType.getName();
		}else {
			name = this.fAssetRelationType.getReverseName();
		}
		return name;
	}

	void setDirty(boolean dirtyFlag) {
		this.fDirty = dirtyFlag;
		if (dirtyFlag == true)
			getSession().cache(this);
		else
			getSession().uncache(this);
	}

	public boolean isDirty() {
		return this.fDirty;
	}



	String getSessionKey() {
		// For a type named uses this yields RELATIONSHIP_TYPE:uses.
		return RELATIONSHIP_TYPE_HASH_KEY+ this.getName();
	}

	void relationshipTypeCommited() throws RAMRuntimeException {
		// After a commit the current name becomes the original name, the action goes back to
		// CREATE and the object is uncached.
		this.fOriginalName = getName();
		this.fAction = RAMAction.CREATE;
		this.setDirty(false);
	}

	String getOriginalName() {
		return this.fOriginalName;
	}

	public boolean isPreferredEnd() {
		return this.fAssetRelationType.isPreferredEnd();
	}
	
	public void setPreferredEnd(boolean preferredEnd){
		throw new RAMRuntimeException(ClientMessages.getString("RAMRelationshipType.not_updateable"), true); //$NON-NLS-1$
	}
	
	public void setReverseName(String reverseName){
		throw new RAMRuntimeException(ClientMessages.getString("RAMRelationshipType.not_updateable"), true); //$NON-NLS-1$
	}
	
	public RAMAction getAction() {
		return this.fAction ;
	}
	
	public void setAction(RAMAction action) {
		// Only CREATE and DELETE are accepted; any other action throws with a message naming the
		// action and this class.
		if(action != RAMAction.CREATE && action != RAMAction.DELETE){
			String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"), new Object[]{action.getName(), this.getClass().getName()}); //$NON-NLS-1$
			throw new RAMRuntimeException(message, true);
		}
		this.fAction = action;
		// DELETE marks the object dirty, which caches it in the session; setting CREATE leaves the
		// dirty flag as it was.
		if (action == RAMAction.DELETE) this.setDirty(true);
	}
	
}

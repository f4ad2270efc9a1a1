/*
 * Exposes a server-side library record as a read-only LibraryInformation tied to a RAMSession.
 * Every getter delegates to the wrapped LibraryInformationSO, and every setter throws
 * RAMRuntimeException with the not-implemented message, so client code cannot change library
 * fields through this object. The session key reuses the asset key scheme, built from the
 * library's GUID and version.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.LibraryInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.LibraryInformationSO;

/**
 * Represents a RAM library instance
 * 
 */
public class RAMLibrary extends LibraryInformation implements
		IRAMSessionObject {

	/**
	 * Backing data for every getter; set once in the constructor and not replaced anywhere in this
	 * class.
	 */
	private LibraryInformationSO fLibraryInformationSO;
	private RAMSession fSession;

	RAMLibrary(RAMSession session,
			LibraryInformationSO internalLibraryInformation) {
		fLibraryInformationSO = internalLibraryInformation;
		fSession = session;
	}

	@Override
	public String getDescription() {
		return fLibraryInformationSO.getDescription();
	}

	@Override
	public String getGUID() {
		return fLibraryInformationSO.getGUID();
	}

	@Override
	public long getModifiedTime() {
		return fLibraryInformationSO.getModifiedTime();
	}

	@Override
	public String getName() {
		return fLibraryInformationSO.getName();
	}

	@Override
	public String getVersion() {
		return fLibraryInformationSO.getVersion();
	}

	@Override
	public boolean isEnabled() {
		return fLibraryInformationSO.isEnabled();
	}

	@Override
	public boolean isModified() {
		return fLibraryInformationSO.isModified();
	}

	/**
	 * Each setter rejects changes the same way, so callers must treat this object as unmodifiable.
	 */
	@Override
	public void setDescription(String description) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$
	}

	@Override
	public void setEnabled(boolean enabled) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$
	}

	@Override
	public void setGUID(String guid) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$		
	}

	@Override
	public void setModified(boolean modified) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$		
	}

	@Override
	public void setModifiedTime(long modifiedTime) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$		
	}

	@Override
	public void setName(String name) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$		
	}

	@Override
	public void setVersion(String version) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$				
	}

	/**
	 * Builds an AssetIdentification from GUID and version and hands it to
	 * RAMAsset.createSessionKey, so libraries are keyed by the same scheme as assets.
	 */
	String getSessionKey() {
		AssetIdentification id = new AssetIdentification(getGUID(),
				this.getVersion());
		return RAMAsset.createSessionKey(id);
	}

	public RAMSession getSession() {
		return fSession;
	}

	public String toString() {
		// String.valueOf turns a null name into the text null; for example, name Core with version
		// 1.0 gives Core [1.0].
		return new StringBuilder(String.valueOf(this.getName())).append(" [").append(this.getVersion()).append("]").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public RAMAction getAction() {
		// Reports no pending action and never dirty, since nothing on this wrapper can be changed.
		return null;
	}

	@Override
	public boolean isDirty() {
		return false;
	}
}

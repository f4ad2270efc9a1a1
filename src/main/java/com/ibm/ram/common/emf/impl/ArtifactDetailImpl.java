/*
 * Holds the metadata for one artifact as an EMF model object: size, creation and last-modified
 * timestamps, name, path and an Adler32 checksum. The object is owned by an ArtifactDetails
 * through a two-way containment reference. Each setter keeps the old value, stores the new one and
 * sends a SET notification only when listeners need it. The reflective eGet, eSet, eUnset and
 * eIsSet methods switch on feature IDs and delegate to those accessors, so the IDs, defaults and
 * accessors must stay in step. getArtifact looks up the matching Artifact lazily through the
 * container's manifest and caches it in a private field, which setArtifact can also fill.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.util.ArtifactAdapter;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;

import java.sql.Timestamp;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Artifact Detail</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactDetailImpl#getSize <em>Size</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactDetailImpl#getCreationDate <em>Creation Date</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactDetailImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactDetailImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactDetailImpl#getDetailsContainer <em>Details Container</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactDetailImpl#getLastModifiedDate <em>Last Modified Date</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.ArtifactDetailImpl#getAdler32CRC <em>Adler32 CRC</em>}</li>
 * </ul>
 * </p>
 */
public class ArtifactDetailImpl extends EObjectImpl implements ArtifactDetail {

	/**
	 * The default value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @see #getSize()
	 */
	protected static final long SIZE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @see #getSize()
	 */
	protected long size = SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * @see #getCreationDate()
	 */
	protected static final Timestamp CREATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * @see #getCreationDate()
	 */
	protected Timestamp creationDate = CREATION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * @see #getPath()
	 */
	protected static final String PATH_EDEFAULT = "/";

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * @see #getPath()
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastModifiedDate() <em>Last Modified Date</em>}' attribute.
	 * @see #getLastModifiedDate()
	 */
	protected static final Timestamp LAST_MODIFIED_DATE_EDEFAULT = (Timestamp) EMFFactory.eINSTANCE.createFromString(EMFPackage.eINSTANCE.getTimestamp(), "2006-01-01 12:00:00.0");

	/**
	 * The cached value of the '{@link #getLastModifiedDate() <em>Last Modified Date</em>}' attribute.
	 * @see #getLastModifiedDate()
	 */
	protected Timestamp lastModifiedDate = LAST_MODIFIED_DATE_EDEFAULT;
	/**
	 * The default value of the '{@link #getAdler32CRC() <em>Adler32 CRC</em>}' attribute.
	 * @see #getAdler32CRC()
	 */
	protected static final long ADLER32_CRC_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getAdler32CRC() <em>Adler32 CRC</em>}' attribute.
	 * @see #getAdler32CRC()
	 */
	protected long adler32CRC = ADLER32_CRC_EDEFAULT;

	protected ArtifactDetailImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ARTIFACT_DETAIL;
	}

	public long getSize() {
		return size;
	}

	/**
	 * The old value is captured before assignment so the notification carries both old and new
	 * values; every plain setter below follows this same pattern.
	 */
	public void setSize(long newSize) {
		long oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_DETAIL__SIZE, oldSize, size));
	}

	public Timestamp getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Timestamp newCreationDate) {
		Timestamp oldCreationDate = creationDate;
		creationDate = newCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_DETAIL__CREATION_DATE, oldCreationDate, creationDate));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_DETAIL__NAME, oldName, name));
	}

	public String getPath() {
		return path;
	}

	/**
	 * Sets the path, prefixing it with "/" when it does not start with one.
	 */
	public void setPath(String newPath) {
		// Example: "docs/a.txt" is stored as "/docs/a.txt", while "/docs" is stored unchanged. A
		// null path throws NullPointerException here, before any state changes.
		if (!newPath.startsWith("/")) {
			newPath = "/" + newPath; 
		}
		// setPathGen is public and stores whatever it is given, so a caller using it directly can
		// store a path without the leading slash.
		setPathGen(newPath);
	}

	public void setPathGen(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_DETAIL__PATH, oldPath, path));
	}

	public ArtifactDetails getDetailsContainer() {
		// Returns null unless this object is contained through this particular feature, so
		// containment under any other feature reads as having no details container.
		if (eContainerFeatureID != EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER) return null;
		return (ArtifactDetails)eContainer();
	}

	public NotificationChain basicSetDetailsContainer(ArtifactDetails newDetailsContainer, NotificationChain msgs) {
		// Records the new container and feature ID on this side only and appends the resulting
		// notification to the chain; the container's list is not touched here.
		msgs = eBasicSetContainer((InternalEObject)newDetailsContainer, EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER, msgs);
		return msgs;
	}

	public void setDetailsContainer(ArtifactDetails newDetailsContainer) {
		// The work runs when the container object changes, or when the object is the same but was
		// reached through another feature. Otherwise only a touch notification with equal old and
		// new values is sent.
		if (newDetailsContainer != eInternalContainer() || (eContainerFeatureID != EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER && newDetailsContainer != null)) {
			// Rejects a container that lies inside this object's own containment tree, which would
			// otherwise create a cycle.
			if (EcoreUtil.isAncestor(this, newDetailsContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The order matters: first leave the old container's list, then join the new
			// container's ARTIFACT_DETAILS list, then record the container locally. All
			// notifications are collected in one chain and dispatched together.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDetailsContainer != null)
				msgs = ((InternalEObject)newDetailsContainer).eInverseAdd(this, EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS, ArtifactDetails.class, msgs);
			msgs = basicSetDetailsContainer(newDetailsContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER, newDetailsContainer, newDetailsContainer));
	}

	public Timestamp getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Timestamp newLastModifiedDate) {
		Timestamp oldLastModifiedDate = lastModifiedDate;
		lastModifiedDate = newLastModifiedDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_DETAIL__LAST_MODIFIED_DATE, oldLastModifiedDate, lastModifiedDate));
	}

	public long getAdler32CRC() {
		return adler32CRC;
	}

	public void setAdler32CRC(long newAdler32CRC) {
		long oldAdler32CRC = adler32CRC;
		adler32CRC = newAdler32CRC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.ARTIFACT_DETAIL__ADLER32_CRC, oldAdler32CRC, adler32CRC));
	}

	/**
	 * Returns the cached artifact, looking it up through the manifest's adapter
	 * when nothing is cached or there is no manifest.
	 */
	public Artifact getArtifact() {
		// The cache is used only when an artifact is cached and a manifest is reachable. Without a
		// container or manifest, the cache is cleared and null is returned, so a value passed to
		// setArtifact on a detached detail is discarded. With a manifest but no cached value, the
		// adapter returned for the manifest is asked for the artifact at this path and name. If no
		// adapter is found, null is returned and the next call tries again. Later changes to path
		// or name do not clear a cached artifact.
		ArtifactDetails container = getDetailsContainer();
		Asset manifest = container != null ? getDetailsContainer().getManifest() : null;
		
		if (artifact == null || manifest == null ) {
			resetArtifact();
			if (manifest != null) {
				ArtifactAdapter adapter = ArtifactAdapter
						.getAdapter(manifest);
				if (adapter != null) {
					artifact = adapter.getArtifact(getPath(), getName());
				}
			}
		}
		return artifact;
	}

	/**
	 * Called by the container when it adds this object to its list. This object first leaves any
	 * current container, so it never has two containers, and then records the new container
	 * without calling back.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDetailsContainer((ArtifactDetails)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the container when it removes this object, so only this side is cleared and no
	 * call goes back to the container.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER:
				return basicSetDetailsContainer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Asks the current container to drop this object from its ARTIFACT_DETAILS list, keeping both
	 * ends consistent when the object moves.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
			case EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER:
				return eInternalContainer().eInverseRemove(this, EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS, ArtifactDetails.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * The long features are boxed as Long for reflective access; the container is read through
	 * getDetailsContainer, so containment under another feature yields null.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAIL__SIZE:
				return new Long(getSize());
			case EMFPackage.ARTIFACT_DETAIL__CREATION_DATE:
				return getCreationDate();
			case EMFPackage.ARTIFACT_DETAIL__NAME:
				return getName();
			case EMFPackage.ARTIFACT_DETAIL__PATH:
				return getPath();
			case EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER:
				return getDetailsContainer();
			case EMFPackage.ARTIFACT_DETAIL__LAST_MODIFIED_DATE:
				return getLastModifiedDate();
			case EMFPackage.ARTIFACT_DETAIL__ADLER32_CRC:
				return new Long(getAdler32CRC());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Path values go through setPath, so reflective sets are normalized as well. A value of the
	 * wrong type throws ClassCastException, and a null value for size or checksum throws
	 * NullPointerException when it is unboxed.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAIL__SIZE:
				setSize(((Long)newValue).longValue());
				return;
			case EMFPackage.ARTIFACT_DETAIL__CREATION_DATE:
				setCreationDate((Timestamp)newValue);
				return;
			case EMFPackage.ARTIFACT_DETAIL__NAME:
				setName((String)newValue);
				return;
			case EMFPackage.ARTIFACT_DETAIL__PATH:
				setPath((String)newValue);
				return;
			case EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER:
				setDetailsContainer((ArtifactDetails)newValue);
				return;
			case EMFPackage.ARTIFACT_DETAIL__LAST_MODIFIED_DATE:
				setLastModifiedDate((Timestamp)newValue);
				return;
			case EMFPackage.ARTIFACT_DETAIL__ADLER32_CRC:
				setAdler32CRC(((Long)newValue).longValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each feature is reset to its default through its setter, so listeners are notified. The "/"
	 * path default passes through setPath unchanged, and setting the container to null detaches
	 * the object.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAIL__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case EMFPackage.ARTIFACT_DETAIL__CREATION_DATE:
				setCreationDate(CREATION_DATE_EDEFAULT);
				return;
			case EMFPackage.ARTIFACT_DETAIL__NAME:
				setName(NAME_EDEFAULT);
				return;
			case EMFPackage.ARTIFACT_DETAIL__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER:
				setDetailsContainer((ArtifactDetails)null);
				return;
			case EMFPackage.ARTIFACT_DETAIL__LAST_MODIFIED_DATE:
				setLastModifiedDate(LAST_MODIFIED_DATE_EDEFAULT);
				return;
			case EMFPackage.ARTIFACT_DETAIL__ADLER32_CRC:
				setAdler32CRC(ADLER32_CRC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default. For example, size 0, checksum
	 * -1 and path "/" all report as unset, and the last-modified date is compared with the default
	 * timestamp by equals.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAIL__SIZE:
				return size != SIZE_EDEFAULT;
			case EMFPackage.ARTIFACT_DETAIL__CREATION_DATE:
				return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT.equals(creationDate);
			case EMFPackage.ARTIFACT_DETAIL__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case EMFPackage.ARTIFACT_DETAIL__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER:
				return getDetailsContainer() != null;
			case EMFPackage.ARTIFACT_DETAIL__LAST_MODIFIED_DATE:
				return LAST_MODIFIED_DATE_EDEFAULT == null ? lastModifiedDate != null : !LAST_MODIFIED_DATE_EDEFAULT.equals(lastModifiedDate);
			case EMFPackage.ARTIFACT_DETAIL__ADLER32_CRC:
				return adler32CRC != ADLER32_CRC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies use the base representation only. The container and the cached artifact are left out
	 * of the text.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (size: ");
		result.append(size);
		result.append(", creationDate: ");
		result.append(creationDate);
		result.append(", name: ");
		result.append(name);
		result.append(", path: ");
		result.append(path);
		result.append(", lastModifiedDate: ");
		result.append(lastModifiedDate);
		result.append(", adler32CRC: ");
		result.append(adler32CRC);
		result.append(')');
		return result.toString();
	}
	
	/* --------------------- Impl Methods ----------------- */
	private Artifact artifact;
	
	/**
	 * Clears only the cached artifact; the model features are unaffected and no notification is
	 * sent.
	 */
	private void resetArtifact() {
		artifact = null;
	}
	
	/**
	 * The cache simply takes the given value, which may be null, and getArtifact keeps it only
	 * while a manifest is reachable.
	 */
	public void setArtifact(Artifact artifact) {
		resetArtifact();
		this.artifact = artifact;
	}
} //ArtifactDetailImpl

/*
 * A named group node in an EMF model that can nest inside another group and owns a description,
 * child groups, free-form values and free-form descriptors, while only referring to node
 * descriptors, classification schemas and one artifact. Reads and writes arrive either through the
 * typed accessors or through the reflective eGet, eSet, eUnset and eIsSet methods, which dispatch
 * on a package feature ID to those same accessors. The parent and child links between groups are
 * kept in step on both sides: each change is collected into one notification chain that is
 * dispatched once both ends are updated. List fields stay null until first read.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Descriptor Group</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl#getContainer <em>Container</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl#getContains <em>Contains</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl#getNodeDescriptor <em>Node Descriptor</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl#getFreeFormValue <em>Free Form Value</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl#getFreeFormDescriptor <em>Free Form Descriptor</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl#getClassificationSchema <em>Classification Schema</em>}</li>
 * </ul>
 */
public class DescriptorGroupImpl extends EObjectImpl implements DescriptorGroup {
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
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' containment reference.
	 * @see #getDescription()
	 */
	protected Description description = null;

	/**
	 * The cached value of the '{@link #getContains() <em>Contains</em>}' containment reference list.
	 * @see #getContains()
	 */
	protected EList contains = null;
	/**
	 * The cached value of the '{@link #getNodeDescriptor() <em>Node Descriptor</em>}' reference list.
	 * @see #getNodeDescriptor()
	 */
	protected EList nodeDescriptor = null;

	/**
	 * The cached value of the '{@link #getFreeFormValue() <em>Free Form Value</em>}' containment reference list.
	 * @see #getFreeFormValue()
	 */
	protected EList freeFormValue = null;
	/**
	 * The cached value of the '{@link #getFreeFormDescriptor() <em>Free Form Descriptor</em>}' containment reference list.
	 * @see #getFreeFormDescriptor()
	 */
	protected EList freeFormDescriptor = null;
	/**
	 * The cached value of the '{@link #getArtifact() <em>Artifact</em>}' reference.
	 * @see #getArtifact()
	 */
	protected Artifact artifact = null;
	/**
	 * The cached value of the '{@link #getClassificationSchema() <em>Classification Schema</em>}' reference list.
	 * @see #getClassificationSchema()
	 */
	protected EList classificationSchema = null;

	protected DescriptorGroupImpl() {
		super();
	}

	/**
	 * EMF uses the returned metaclass to map the numeric feature IDs used throughout this class to
	 * model features.
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.DESCRIPTOR_GROUP;
	}

	public String getName() {
		return name;
	}

	/**
	 * The change is reported to listening adapters even when the new name equals the old one, with
	 * both values in the notification.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.DESCRIPTOR_GROUP__NAME, oldName, name));
	}

	public Description getDescription() {
		return description;
	}

	/**
	 * Only this side is assigned; no inverse call is made. A SET notification is either started as
	 * the chain or appended to the caller's chain, and the caller must dispatch it. eInverseRemove
	 * also uses this when the description is taken away from this group elsewhere.
	 */
	public NotificationChain basicSetDescription(Description newDescription, NotificationChain msgs) {
		Description oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDescription(Description newDescription) {
		// Identity comparison: passing the current description again skips all containment work
		// and only sends a SET notification whose old and new values are the same.
		if (newDescription != description) {
			NotificationChain msgs = null;
			// The old description releases its containment first, then the new one is attached.
			// EOPPOSITE_FEATURE_BASE minus the feature ID is how EMF encodes a containment with no
			// declared opposite feature.
			if (description != null)
				msgs = ((InternalEObject)description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION, null, msgs);
			// The field is assigned last so that every notification from the detach, attach and
			// set steps goes out in a single dispatch.
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION, newDescription, newDescription));
	}

	/**
	 * A plain, non-owning reference list, created on first access, that resolves proxies when
	 * elements are read.
	 */
	public EList getClassificationSchema() {
		if (classificationSchema == null) {
			classificationSchema = new EObjectResolvingEList(ClassificationSchema.class, this, DefaultprofilePackage.DESCRIPTOR_GROUP__CLASSIFICATION_SCHEMA);
		}
		return classificationSchema;
	}

	/**
	 * Called by the other end while a two-way link is formed, so only this side is updated here.
	 * In the CONTAINER case the other end is the new parent, and any current container is left
	 * first so that a group never has two parents. In the CONTAINS case the other end is a child
	 * whose setContainer is running, and basicAdd adds it without calling back into the child,
	 * which would recurse.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetContainer((DescriptorGroup)otherEnd, msgs);
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS:
				return ((InternalEList)getContains()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the other end while a link is broken. Each case clears only this side; for
	 * example, the description case runs when that description is moved under a different owner.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION:
				return basicSetDescription(null, msgs);
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER:
				return basicSetContainer(null, msgs);
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS:
				return ((InternalEList)getContains()).basicRemove(otherEnd, msgs);
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_VALUE:
				return ((InternalEList)getFreeFormValue()).basicRemove(otherEnd, msgs);
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR:
				return ((InternalEList)getFreeFormDescriptor()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * If this group is held through its CONTAINER feature, the parent is asked to drop it from its
	 * CONTAINS list. Any other container feature is handled by the superclass.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER:
				return eInternalContainer().eInverseRemove(this, DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS, DescriptorGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DefaultprofilePackage.DESCRIPTOR_GROUP__NAME:
				return getName();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION:
				return getDescription();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER:
				return getContainer();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS:
				return getContains();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__NODE_DESCRIPTOR:
				return getNodeDescriptor();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_VALUE:
				return getFreeFormValue();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR:
				return getFreeFormDescriptor();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__ARTIFACT:
				// With resolve false the stored artifact is returned as is, possibly an unresolved
				// proxy, so no loading takes place.
				if (resolve) return getArtifact();
				return basicGetArtifact();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CLASSIFICATION_SCHEMA:
				return getClassificationSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Many-valued features are replaced in full by clearing and then adding all elements. newValue
	 * must then be a Collection, or the cast throws ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DefaultprofilePackage.DESCRIPTOR_GROUP__NAME:
				setName((String)newValue);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION:
				setDescription((Description)newValue);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER:
				setContainer((DescriptorGroup)newValue);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS:
				// Clearing a containment list detaches its current children before the new ones
				// are attached.
				getContains().clear();
				getContains().addAll((Collection)newValue);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__NODE_DESCRIPTOR:
				getNodeDescriptor().clear();
				getNodeDescriptor().addAll((Collection)newValue);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_VALUE:
				getFreeFormValue().clear();
				getFreeFormValue().addAll((Collection)newValue);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR:
				getFreeFormDescriptor().clear();
				getFreeFormDescriptor().addAll((Collection)newValue);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__ARTIFACT:
				setArtifact((Artifact)newValue);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CLASSIFICATION_SCHEMA:
				getClassificationSchema().clear();
				getClassificationSchema().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Lists are emptied rather than set back to null. eIsSet treats an empty list as unset, so
	 * after eUnset it reports false for them.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case DefaultprofilePackage.DESCRIPTOR_GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION:
				setDescription((Description)null);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER:
				setContainer((DescriptorGroup)null);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS:
				getContains().clear();
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__NODE_DESCRIPTOR:
				getNodeDescriptor().clear();
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_VALUE:
				getFreeFormValue().clear();
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR:
				getFreeFormDescriptor().clear();
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__ARTIFACT:
				setArtifact((Artifact)null);
				return;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CLASSIFICATION_SCHEMA:
				getClassificationSchema().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A list counts as set only once it exists and holds at least one element.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DefaultprofilePackage.DESCRIPTOR_GROUP__NAME:
				// Because NAME_EDEFAULT is null, this reduces to name != null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DefaultprofilePackage.DESCRIPTOR_GROUP__DESCRIPTION:
				return description != null;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER:
				// Goes through getContainer, so a group held by a parent under some other feature
				// reports this feature as unset.
				return getContainer() != null;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS:
				return contains != null && !contains.isEmpty();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__NODE_DESCRIPTOR:
				return nodeDescriptor != null && !nodeDescriptor.isEmpty();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_VALUE:
				return freeFormValue != null && !freeFormValue.isEmpty();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR:
				return freeFormDescriptor != null && !freeFormDescriptor.isEmpty();
			case DefaultprofilePackage.DESCRIPTOR_GROUP__ARTIFACT:
				return artifact != null;
			case DefaultprofilePackage.DESCRIPTOR_GROUP__CLASSIFICATION_SCHEMA:
				return classificationSchema != null && !classificationSchema.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns null unless this object is held through the CONTAINER feature specifically, even if
	 * eContainer is not null.
	 */
	public DescriptorGroup getContainer() {
		if (eContainerFeatureID != DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER) return null;
		return (DescriptorGroup)eContainer();
	}

	/**
	 * Only this object's record of its container and container feature ID is changed; the parent's
	 * list is not touched.
	 */
	public NotificationChain basicSetContainer(DescriptorGroup newContainer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newContainer, DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER, msgs);
		return msgs;
	}

	public void setContainer(DescriptorGroup newContainer) {
		// Work is needed when the parent changes, or when the parent stays the same but currently
		// holds this group under a different feature.
		if (newContainer != eInternalContainer() || (eContainerFeatureID != DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER && newContainer != null)) {
			// Rejects cycles: if group B is a child of A, then setting A's container to B would
			// throw here.
			if (EcoreUtil.isAncestor(this, newContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Order matters: detach from the old parent, add to the new parent's contains list
			// through eInverseAdd, record the new container, then dispatch every collected
			// notification once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainer != null)
				msgs = ((InternalEObject)newContainer).eInverseAdd(this, DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS, DescriptorGroup.class, msgs);
			msgs = basicSetContainer(newContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER, newContainer, newContainer));
	}

	/**
	 * Adding a group to this list also sets that group's CONTAINER back-link to this group, and
	 * removing it clears the back-link, so both directions stay consistent.
	 */
	public EList getContains() {
		if (contains == null) {
			contains = new EObjectContainmentWithInverseEList(DescriptorGroup.class, this, DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINS, DefaultprofilePackage.DESCRIPTOR_GROUP__CONTAINER);
		}
		return contains;
	}

	/**
	 * Node descriptors are only referenced here, not owned, so adding one does not change its
	 * container.
	 */
	public EList getNodeDescriptor() {
		if (nodeDescriptor == null) {
			nodeDescriptor = new EObjectResolvingEList(NodeDescriptor.class, this, DefaultprofilePackage.DESCRIPTOR_GROUP__NODE_DESCRIPTOR);
		}
		return nodeDescriptor;
	}

	/**
	 * A containment list without an inverse feature: a value added here becomes owned by this
	 * group, with no back-link feature on the value.
	 */
	public EList getFreeFormValue() {
		if (freeFormValue == null) {
			freeFormValue = new EObjectContainmentEList(FreeFormValue.class, this, DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_VALUE);
		}
		return freeFormValue;
	}

	public EList getFreeFormDescriptor() {
		if (freeFormDescriptor == null) {
			freeFormDescriptor = new EObjectContainmentEList(FreeFormDescriptor.class, this, DefaultprofilePackage.DESCRIPTOR_GROUP__FREE_FORM_DESCRIPTOR);
		}
		return freeFormDescriptor;
	}

	/**
	 * A proxy artifact is resolved on first read and the result is cached in the field. The
	 * RESOLVE notification is sent only when resolution produced a different object; if it fails,
	 * the proxy stays cached.
	 */
	public Artifact getArtifact() {
		if (artifact != null && artifact.eIsProxy()) {
			InternalEObject oldArtifact = (InternalEObject)artifact;
			artifact = (Artifact)eResolveProxy(oldArtifact);
			if (artifact != oldArtifact) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DefaultprofilePackage.DESCRIPTOR_GROUP__ARTIFACT, oldArtifact, artifact));
			}
		}
		return artifact;
	}

	/**
	 * Returns the stored reference without resolving any proxy.
	 */
	public Artifact basicGetArtifact() {
		return artifact;
	}

	/**
	 * A plain one-way reference: no inverse update, and the notification is sent even when the
	 * value did not change.
	 */
	public void setArtifact(Artifact newArtifact) {
		Artifact oldArtifact = artifact;
		artifact = newArtifact;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.DESCRIPTOR_GROUP__ARTIFACT, oldArtifact, artifact));
	}

	public String toString() {
		// A proxy has not had its name loaded, so only the default object description is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //DescriptorGroupImpl

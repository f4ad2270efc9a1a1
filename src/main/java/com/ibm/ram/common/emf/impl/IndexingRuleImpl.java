package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.FileSelection;
import com.ibm.ram.common.emf.IndexingRule;
import com.ibm.ram.common.emf.IndexingRuleType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Indexing Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.IndexingRuleImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.IndexingRuleImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.IndexingRuleImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.IndexingRuleImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.IndexingRuleImpl#getFileSelections <em>File Selections</em>}</li>
 * </ul>
 * </p>
 */
public abstract class IndexingRuleImpl extends EObjectImpl implements IndexingRule {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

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
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFileSelections() <em>File Selections</em>}' containment reference list.
	 * @see #getFileSelections()
	 */
	protected EList fileSelections;

	protected IndexingRuleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.INDEXING_RULE;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.INDEXING_RULE__ID, oldId, id));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.INDEXING_RULE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.INDEXING_RULE__DESCRIPTION, oldDescription, description));
	}

	public EList getFileSelections() {
		if (fileSelections == null) {
			fileSelections = new EObjectContainmentEList(FileSelection.class, this, EMFPackage.INDEXING_RULE__FILE_SELECTIONS);
		}
		return fileSelections;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.INDEXING_RULE__FILE_SELECTIONS:
				return ((InternalEList) getFileSelections()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.INDEXING_RULE__ID:
				return getId();
			case EMFPackage.INDEXING_RULE__NAME:
				return getName();
			case EMFPackage.INDEXING_RULE__DESCRIPTION:
				return getDescription();
			case EMFPackage.INDEXING_RULE__TYPE:
				return getType();
			case EMFPackage.INDEXING_RULE__FILE_SELECTIONS:
				return getFileSelections();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.INDEXING_RULE__ID:
				setId((String) newValue);
				return;
			case EMFPackage.INDEXING_RULE__NAME:
				setName((String) newValue);
				return;
			case EMFPackage.INDEXING_RULE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case EMFPackage.INDEXING_RULE__FILE_SELECTIONS:
				getFileSelections().clear();
				getFileSelections().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.INDEXING_RULE__ID:
				setId(ID_EDEFAULT);
				return;
			case EMFPackage.INDEXING_RULE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case EMFPackage.INDEXING_RULE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case EMFPackage.INDEXING_RULE__FILE_SELECTIONS:
				getFileSelections().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.INDEXING_RULE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case EMFPackage.INDEXING_RULE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case EMFPackage.INDEXING_RULE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case EMFPackage.INDEXING_RULE__TYPE:
				return getType() != IndexingRuleType.XML_ARTIFACT_LITERAL;
			case EMFPackage.INDEXING_RULE__FILE_SELECTIONS:
				return fileSelections != null && !fileSelections.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

	/**
	 * The type is derived from the kind of rule, so each concrete rule returns its own.
	 */
	public abstract IndexingRuleType getType();

} //IndexingRuleImpl

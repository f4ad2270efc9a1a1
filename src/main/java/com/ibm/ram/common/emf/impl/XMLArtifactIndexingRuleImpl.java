/*
 * Defines an indexing rule for XML artifacts as an EMF model object that extends IndexingRuleImpl
 * with an owned list of XMLElementIndexingEntry objects. The list is created on first access. The
 * reflective methods route its feature ID to that list and every other ID to the superclass.
 * getType returns a fixed value.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.IndexingRuleType;
import com.ibm.ram.common.emf.XMLArtifactIndexingRule;
import com.ibm.ram.common.emf.XMLElementIndexingEntry;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>XML Artifact Indexing Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.XMLArtifactIndexingRuleImpl#getElements <em>Elements</em>}</li>
 * </ul>
 * </p>
 */
public class XMLArtifactIndexingRuleImpl extends IndexingRuleImpl implements XMLArtifactIndexingRule {
	/**
	 * The cached value of the '{@link #getElements() <em>Elements</em>}' containment reference list.
	 * @see #getElements()
	 */
	protected EList elements;

	protected XMLArtifactIndexingRuleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.XML_ARTIFACT_INDEXING_RULE;
	}

	public EList getElements() {
		if (elements == null) {
			// Lazy creation; the list holds only XMLElementIndexingEntry objects and becomes their
			// container.
			elements = new EObjectContainmentEList(XMLElementIndexingEntry.class, this, EMFPackage.XML_ARTIFACT_INDEXING_RULE__ELEMENTS);
		}
		return elements;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.XML_ARTIFACT_INDEXING_RULE__ELEMENTS:
				// A detached entry is removed with basicRemove, which starts no further inverse
				// update.
				return ((InternalEList) getElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.XML_ARTIFACT_INDEXING_RULE__ELEMENTS:
				return getElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.XML_ARTIFACT_INDEXING_RULE__ELEMENTS:
				// The entries are replaced, not merged: clear, then add each element of the given
				// collection.
				getElements().clear();
				getElements().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.XML_ARTIFACT_INDEXING_RULE__ELEMENTS:
				getElements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.XML_ARTIFACT_INDEXING_RULE__ELEMENTS:
				// Reads the field so the check creates no list; an empty list counts as unset.
				return elements != null && !elements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * An XML artifact indexing rule is always of type XMLArtifact.
	 */
	public IndexingRuleType getType() {
		// The result is this constant whatever state the object holds.
		return IndexingRuleType.XML_ARTIFACT_LITERAL;
	}

} //XMLArtifactIndexingRuleImpl

/*
 * Models an XML artifact category constraint as an EMF object with two string attributes, xpath
 * and xMatchPattern, and three lists: owned NamespaceMapping objects, unique category URI strings
 * and owned ArtifactMatch objects. The getters create each list on first access, and the string
 * setters notify attached listeners. eGet, eSet, eUnset and eIsSet map each feature ID to these
 * accessors and fields and pass unknown IDs to EObjectImpl. Generic EMF code can therefore read
 * and write the object without knowing its type.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactMatch;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.NamespaceMapping;
import com.ibm.ram.common.emf.XMLArtifactCategoryConstraint;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>XML Artifact Category Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.impl.XMLArtifactCategoryConstraintImpl#getXpath <em>Xpath</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.XMLArtifactCategoryConstraintImpl#getXMatchPattern <em>XMatch Pattern</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.XMLArtifactCategoryConstraintImpl#getNamespaces <em>Namespaces</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.XMLArtifactCategoryConstraintImpl#getCategoryURIs <em>Category UR Is</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.impl.XMLArtifactCategoryConstraintImpl#getArtifactMatches <em>Artifact Matches</em>}</li>
 * </ul>
 * </p>
 */
public class XMLArtifactCategoryConstraintImpl extends EObjectImpl implements XMLArtifactCategoryConstraint {
	/**
	 * The default value of the '{@link #getXpath() <em>Xpath</em>}' attribute.
	 * @see #getXpath()
	 */
	protected static final String XPATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXpath() <em>Xpath</em>}' attribute.
	 * @see #getXpath()
	 */
	protected String xpath = XPATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getXMatchPattern() <em>XMatch Pattern</em>}' attribute.
	 * @see #getXMatchPattern()
	 */
	protected static final String XMATCH_PATTERN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXMatchPattern() <em>XMatch Pattern</em>}' attribute.
	 * @see #getXMatchPattern()
	 */
	protected String xMatchPattern = XMATCH_PATTERN_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNamespaces() <em>Namespaces</em>}' containment reference list.
	 * @see #getNamespaces()
	 */
	protected EList namespaces;

	/**
	 * The cached value of the '{@link #getCategoryURIs() <em>Category UR Is</em>}' attribute list.
	 * @see #getCategoryURIs()
	 */
	protected EList categoryURIs;

	/**
	 * The cached value of the '{@link #getArtifactMatches() <em>Artifact Matches</em>}' containment reference list.
	 * @see #getArtifactMatches()
	 */
	protected EList artifactMatches;

	protected XMLArtifactCategoryConstraintImpl() {
		super();
	}

	/**
	 * Identifies this object's EClass for EMF reflection; the feature IDs switched on below belong
	 * to it.
	 */
	protected EClass eStaticClass() {
		return EMFPackage.Literals.XML_ARTIFACT_CATEGORY_CONSTRAINT;
	}

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String newXpath) {
		// The old value is kept before the assignment so the SET notification can report both; it
		// is sent only when eNotificationRequired is true.
		String oldXpath = xpath;
		xpath = newXpath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XPATH, oldXpath, xpath));
	}

	public String getXMatchPattern() {
		return xMatchPattern;
	}

	public void setXMatchPattern(String newXMatchPattern) {
		// Same steps as setXpath; null is accepted and is also the default.
		String oldXMatchPattern = xMatchPattern;
		xMatchPattern = newXMatchPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XMATCH_PATTERN, oldXMatchPattern, xMatchPattern));
	}

	public EList getNamespaces() {
		if (namespaces == null) {
			// Namespace mappings are contained: adding one sets this constraint as its container
			// and takes it out of any earlier container.
			namespaces = new EObjectContainmentEList(NamespaceMapping.class, this, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__NAMESPACES);
		}
		return namespaces;
	}

	public EList getCategoryURIs() {
		if (categoryURIs == null) {
			// A unique data-type list of strings. A URI already present is not added again, so two
			// equal URIs give one entry. The elements are plain values, not contained objects,
			// which is why this feature has no case in eInverseRemove.
			categoryURIs = new EDataTypeUniqueEList(String.class, this, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__CATEGORY_UR_IS);
		}
		return categoryURIs;
	}

	public EList getArtifactMatches() {
		if (artifactMatches == null) {
			// Contained like the namespaces, and created lazily so eIsSet can report an unused
			// list as unset.
			artifactMatches = new EObjectContainmentEList(ArtifactMatch.class, this, EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__ARTIFACT_MATCHES);
		}
		return artifactMatches;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Only the two containment lists need inverse removal; basicRemove drops the detached
			// child without starting another inverse call.
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__NAMESPACES:
				return ((InternalEList) getNamespaces()).basicRemove(otherEnd, msgs);
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__ARTIFACT_MATCHES:
				return ((InternalEList) getArtifactMatches()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XPATH:
				return getXpath();
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XMATCH_PATTERN:
				return getXMatchPattern();
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__NAMESPACES:
				return getNamespaces();
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__CATEGORY_UR_IS:
				return getCategoryURIs();
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__ARTIFACT_MATCHES:
				return getArtifactMatches();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XPATH:
				// The cast lets null through, which returns the attribute to its default.
				setXpath((String) newValue);
				return;
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XMATCH_PATTERN:
				setXMatchPattern((String) newValue);
				return;
			// List features are replaced, not merged. The old entries are removed, then each
			// element of the new collection is added in order. For categoryURIs, duplicates in the
			// collection become one entry.
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__NAMESPACES:
				getNamespaces().clear();
				getNamespaces().addAll((Collection) newValue);
				return;
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__CATEGORY_UR_IS:
				getCategoryURIs().clear();
				getCategoryURIs().addAll((Collection) newValue);
				return;
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__ARTIFACT_MATCHES:
				getArtifactMatches().clear();
				getArtifactMatches().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XPATH:
				// Both string defaults are null, so unsetting stores null and notifies.
				setXpath(XPATH_EDEFAULT);
				return;
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XMATCH_PATTERN:
				setXMatchPattern(XMATCH_PATTERN_EDEFAULT);
				return;
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__NAMESPACES:
				getNamespaces().clear();
				return;
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__CATEGORY_UR_IS:
				getCategoryURIs().clear();
				return;
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__ARTIFACT_MATCHES:
				getArtifactMatches().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XPATH:
				// With a null default this reduces to xpath != null, so an empty string counts as
				// set; the equals branch would handle a non-null default.
				return XPATH_EDEFAULT == null ? xpath != null : !XPATH_EDEFAULT.equals(xpath);
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__XMATCH_PATTERN:
				return XMATCH_PATTERN_EDEFAULT == null ? xMatchPattern != null : !XMATCH_PATTERN_EDEFAULT.equals(xMatchPattern);
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__NAMESPACES:
				// A list counts as set only when created and non-empty; the field is read so the
				// check creates no list.
				return namespaces != null && !namespaces.isEmpty();
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__CATEGORY_UR_IS:
				return categoryURIs != null && !categoryURIs.isEmpty();
			case EMFPackage.XML_ARTIFACT_CATEGORY_CONSTRAINT__ARTIFACT_MATCHES:
				return artifactMatches != null && !artifactMatches.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (xpath: ");
		result.append(xpath);
		result.append(", xMatchPattern: ");
		result.append(xMatchPattern);
		// categoryURIs prints with the list's own toString, or as null if the getter was never
		// called; the namespace and artifact match lists are left out.
		result.append(", categoryURIs: ");
		result.append(categoryURIs);
		result.append(')');
		return result.toString();
	}

} //XMLArtifactCategoryConstraintImpl

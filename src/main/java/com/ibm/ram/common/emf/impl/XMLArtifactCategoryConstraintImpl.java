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

	protected EClass eStaticClass() {
		return EMFPackage.Literals.XML_ARTIFACT_CATEGORY_CONSTRAINT;
	}

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String newXpath) {
		String oldXpath = xpath;
		xpath = newXpath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldXpath, xpath));
	}

	public String getXMatchPattern() {
		return xMatchPattern;
	}

	public void setXMatchPattern(String newXMatchPattern) {
		String oldXMatchPattern = xMatchPattern;
		xMatchPattern = newXMatchPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldXMatchPattern, xMatchPattern));
	}

	public EList getNamespaces() {
		if (namespaces == null) {
			namespaces = new EObjectContainmentEList(NamespaceMapping.class, this, 2);
		}
		return namespaces;
	}

	public EList getCategoryURIs() {
		if (categoryURIs == null) {
			categoryURIs = new EDataTypeUniqueEList(String.class, this, 3);
		}
		return categoryURIs;
	}

	public EList getArtifactMatches() {
		if (artifactMatches == null) {
			artifactMatches = new EObjectContainmentEList(ArtifactMatch.class, this, 4);
		}
		return artifactMatches;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList) getNamespaces()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList) getArtifactMatches()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getXpath();
			case 1:
				return getXMatchPattern();
			case 2:
				return getNamespaces();
			case 3:
				return getCategoryURIs();
			case 4:
				return getArtifactMatches();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setXpath((String) newValue);
				return;
			case 1:
				setXMatchPattern((String) newValue);
				return;
			case 2:
				getNamespaces().clear();
				getNamespaces().addAll((Collection) newValue);
				return;
			case 3:
				getCategoryURIs().clear();
				getCategoryURIs().addAll((Collection) newValue);
				return;
			case 4:
				getArtifactMatches().clear();
				getArtifactMatches().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setXpath(XPATH_EDEFAULT);
				return;
			case 1:
				setXMatchPattern(XMATCH_PATTERN_EDEFAULT);
				return;
			case 2:
				getNamespaces().clear();
				return;
			case 3:
				getCategoryURIs().clear();
				return;
			case 4:
				getArtifactMatches().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return XPATH_EDEFAULT == null ? xpath != null : !XPATH_EDEFAULT.equals(xpath);
			case 1:
				return XMATCH_PATTERN_EDEFAULT == null ? xMatchPattern != null : !XMATCH_PATTERN_EDEFAULT.equals(xMatchPattern);
			case 2:
				return namespaces != null && !namespaces.isEmpty();
			case 3:
				return categoryURIs != null && !categoryURIs.isEmpty();
			case 4:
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
		result.append(", categoryURIs: ");
		result.append(categoryURIs);
		result.append(')');
		return result.toString();
	}

} //XMLArtifactCategoryConstraintImpl

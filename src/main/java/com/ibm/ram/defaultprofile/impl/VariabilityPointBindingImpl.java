package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.VariabilityPoint;
import com.ibm.ram.defaultprofile.VariabilityPointBinding;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Variability Point Binding</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.VariabilityPointBindingImpl#getBindingRule <em>Binding Rule</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.impl.VariabilityPointBindingImpl#getVariabilityPoint <em>Variability Point</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class VariabilityPointBindingImpl extends EObjectImpl implements VariabilityPointBinding {
	/**
	 * The default value of the '{@link #getBindingRule() <em>Binding Rule</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getBindingRule()
	 * @generated
	 * @ordered
	 */
	protected static final String BINDING_RULE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBindingRule() <em>Binding Rule</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getBindingRule()
	 * @generated
	 * @ordered
	 */
	protected String bindingRule = BINDING_RULE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getVariabilityPoint() <em>Variability Point</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVariabilityPoint()
	 * @generated
	 * @ordered
	 */
	protected VariabilityPoint variabilityPoint = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected VariabilityPointBindingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.VARIABILITY_POINT_BINDING;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getBindingRule() {
		return bindingRule;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setBindingRule(String newBindingRule) {
		String oldBindingRule = bindingRule;
		bindingRule = newBindingRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.VARIABILITY_POINT_BINDING__BINDING_RULE, oldBindingRule, bindingRule));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public VariabilityPoint getVariabilityPoint() {
		if (variabilityPoint != null && variabilityPoint.eIsProxy()) {
			InternalEObject oldVariabilityPoint = (InternalEObject) variabilityPoint;
			variabilityPoint = (VariabilityPoint) eResolveProxy(oldVariabilityPoint);
			if (variabilityPoint != oldVariabilityPoint) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DefaultprofilePackage.VARIABILITY_POINT_BINDING__VARIABILITY_POINT, oldVariabilityPoint, variabilityPoint));
			}
		}
		return variabilityPoint;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public VariabilityPoint basicGetVariabilityPoint() {
		return variabilityPoint;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setVariabilityPoint(VariabilityPoint newVariabilityPoint) {
		VariabilityPoint oldVariabilityPoint = variabilityPoint;
		variabilityPoint = newVariabilityPoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DefaultprofilePackage.VARIABILITY_POINT_BINDING__VARIABILITY_POINT, oldVariabilityPoint, variabilityPoint));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DefaultprofilePackage.VARIABILITY_POINT_BINDING__BINDING_RULE:
			return getBindingRule();
		case DefaultprofilePackage.VARIABILITY_POINT_BINDING__VARIABILITY_POINT:
			if (resolve)
				return getVariabilityPoint();
			return basicGetVariabilityPoint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DefaultprofilePackage.VARIABILITY_POINT_BINDING__BINDING_RULE:
			setBindingRule((String) newValue);
			return;
		case DefaultprofilePackage.VARIABILITY_POINT_BINDING__VARIABILITY_POINT:
			setVariabilityPoint((VariabilityPoint) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case DefaultprofilePackage.VARIABILITY_POINT_BINDING__BINDING_RULE:
			setBindingRule(BINDING_RULE_EDEFAULT);
			return;
		case DefaultprofilePackage.VARIABILITY_POINT_BINDING__VARIABILITY_POINT:
			setVariabilityPoint((VariabilityPoint) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DefaultprofilePackage.VARIABILITY_POINT_BINDING__BINDING_RULE:
			return BINDING_RULE_EDEFAULT == null ? bindingRule != null : !BINDING_RULE_EDEFAULT.equals(bindingRule);
		case DefaultprofilePackage.VARIABILITY_POINT_BINDING__VARIABILITY_POINT:
			return variabilityPoint != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (bindingRule: "); //$NON-NLS-1$
		result.append(bindingRule);
		result.append(')');
		return result.toString();
	}

} //VariabilityPointBindingImpl

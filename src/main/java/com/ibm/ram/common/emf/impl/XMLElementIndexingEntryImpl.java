/*
 * Holds one XML element indexing entry as an EMF model object with three values: an element name,
 * an all-attributes flag and a list of attribute names. The typed setters store a value and, when
 * listeners are attached, send a SET notification carrying the old and new value. The reflective
 * eGet, eSet, eUnset and eIsSet switch on the feature ID and route to those same accessors, so
 * generic EMF code and typed callers see the same state. The attribute list is created lazily on
 * first access.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.XMLElementIndexingEntry;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class XMLElementIndexingEntryImpl extends EObjectImpl implements XMLElementIndexingEntry
{
	/** The default value of the '{@link #getElement() <em>Element</em>}' attribute. */
	protected static final String ELEMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElement() <em>Element</em>}' attribute.
	 */
	protected String element = ELEMENT_EDEFAULT;

	/** The default value of the '{@link #isAllAttributes() <em>All Attributes</em>}' attribute. */
	protected static final boolean ALL_ATTRIBUTES_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAllAttributes() <em>All Attributes</em>}' attribute.
	 */
	protected boolean allAttributes = ALL_ATTRIBUTES_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' attribute list.
	 */
	protected EList attributes;

	protected XMLElementIndexingEntryImpl()
	{
		super();
	}

	/**
	 * Binds this object to its metaclass in the package literals; the feature IDs used by the
	 * reflective methods below belong to that class.
	 */
	protected EClass eStaticClass()
	{
		return EMFPackage.Literals.XML_ELEMENT_INDEXING_ENTRY;
	}

	public String getElement()
	{
		return element;
	}

	public void setElement( String newElement )
	{
		// The old value is captured before assignment so the notification can report both values,
		// and the notification object is built only when some adapter listens.
		String oldElement = element;
		element = newElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ELEMENT,
					oldElement, element));
	}

	public boolean isAllAttributes()
	{
		return allAttributes;
	}

	public void setAllAttributes( boolean newAllAttributes )
	{
		boolean oldAllAttributes = allAttributes;
		allAttributes = newAllAttributes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ALL_ATTRIBUTES,
					oldAllAttributes, allAttributes));
	}

	public EList getAttributes()
	{
		// Created on the first call. The list is unique, so adding a name twice keeps one copy,
		// and it is bound to this object and feature ID so its own changes notify under that
		// feature.
		if (attributes == null)
		{
			attributes = new EDataTypeUniqueEList(String.class, this,
					EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ATTRIBUTES);
		}
		return attributes;
	}

	public Object eGet( int featureID, boolean resolve, boolean coreType )
	{
		switch (featureID)
		{
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ELEMENT:
				return getElement();
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ALL_ATTRIBUTES:
				// The flag is boxed because eGet returns Object.
				return isAllAttributes() ? Boolean.TRUE : Boolean.FALSE;
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ATTRIBUTES:
				return getAttributes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet( int featureID, Object newValue )
	{
		switch (featureID)
		{
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ELEMENT:
				setElement((String)newValue);
				return;
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ALL_ATTRIBUTES:
				setAllAttributes(((Boolean)newValue).booleanValue());
				return;
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ATTRIBUTES:
				// The live list is cleared and refilled rather than replaced, so its owner binding
				// stays in place; a null newValue throws from addAll after the list has already
				// been emptied.
				getAttributes().clear();
				getAttributes().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset( int featureID )
	{
		switch (featureID)
		{
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ELEMENT:
				setElement(ELEMENT_EDEFAULT);
				return;
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ALL_ATTRIBUTES:
				setAllAttributes(ALL_ATTRIBUTES_EDEFAULT);
				return;
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ATTRIBUTES:
				// The list object is kept but emptied, which is enough for eIsSet to report false
				// through its isEmpty check.
				getAttributes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet( int featureID )
	{
		switch (featureID)
		{
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ELEMENT:
				// With a null default, any non-null string counts as set, including an empty one.
				return ELEMENT_EDEFAULT == null ? element != null : !ELEMENT_EDEFAULT.equals(element);
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ALL_ATTRIBUTES:
				return allAttributes != ALL_ATTRIBUTES_EDEFAULT;
			case EMFPackage.XML_ELEMENT_INDEXING_ENTRY__ATTRIBUTES:
				// A list that was never fetched (still null) counts as unset, and the check reads
				// the field so it does not force the lazy creation.
				return attributes != null && !attributes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (element: ");
		result.append(element);
		result.append(", allAttributes: ");
		result.append(allAttributes);
		result.append(", attributes: ");
		// The field is read directly rather than through getAttributes, so a list never created
		// prints as null.
		result.append(attributes);
		result.append(')');
		return result.toString();
	}

} // XMLElementIndexingEntryImpl

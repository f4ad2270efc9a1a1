package com.ibm.ram.common.emf;

import com.ibm.ram.common.util.AttributeConstants;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Attribute</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.Attribute#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.Attribute#getUriString <em>Uri String</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.Attribute#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.Attribute#getConfiguration <em>Configuration</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.Attribute#getAttributeTypeId <em>Attribute Type Id</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getAttribute()
 * @model abstract="true"
 * @generated
 */
public interface Attribute extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.Attribute#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Uri String</b></em>' attribute.
	 * @return the value of the '<em>Uri String</em>' attribute.
	 * @see #setUriString(String)
	 */
	String getUriString();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.Attribute#getUriString <em>Uri String</em>}' attribute.
	 * @param value the new value of the '<em>Uri String</em>' attribute.
	 * @see #getUriString()
	 */
	void setUriString(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.Attribute#getDescription <em>Description</em>}' attribute.
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Configuration</b></em>' attribute.
	 * @return the value of the '<em>Configuration</em>' attribute.
	 * @see #setConfiguration(String)
	 * @see #isSetConfiguration()
	 * @see #unsetConfiguration()
	 */
	String getConfiguration();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.Attribute#getConfiguration <em>Configuration</em>}' attribute.
	 * @param value the new value of the '<em>Configuration</em>' attribute.
	 * @see #isSetConfiguration()
	 * @see #unsetConfiguration()
	 * @see #getConfiguration()
	 */
	void setConfiguration(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.ram.common.emf.Attribute#getConfiguration <em>Configuration</em>}' attribute.
	 * @see #isSetConfiguration()
	 * @see #getConfiguration()
	 * @see #setConfiguration(String)
	 */
	void unsetConfiguration();

	/**
	 * Returns whether the value of the '{@link com.ibm.ram.common.emf.Attribute#getConfiguration <em>Configuration</em>}' attribute is set.
	 * @return whether the value of the '<em>Configuration</em>' attribute is set.
	 * @see #unsetConfiguration()
	 * @see #getConfiguration()
	 * @see #setConfiguration(String)
	 */
	boolean isSetConfiguration();

	/**
	 * Returns the value of the '<em><b>Attribute Type Id</b></em>' attribute.
	 * The default value is <code>"text"</code>.
	 * @return the value of the '<em>Attribute Type Id</em>' attribute.
	 * @see #setAttributeTypeId(String)
	 */
	String getAttributeTypeId();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.Attribute#getAttributeTypeId <em>Attribute Type Id</em>}' attribute.
	 * @param value the new value of the '<em>Attribute Type Id</em>' attribute.
	 * @see #getAttributeTypeId()
	 */
	void setAttributeTypeId(String value);

	/**
	 * Returns the '<em>Attribute Type Id</em>' as an attribute type.
	 * @return the attribute type
	 * @see #getAttributeTypeId()
	 */
	AttributeConstants.Type getAttributeType();

	/**
	 * Sets the '<em>Attribute Type Id</em>' from an attribute type.
	 * @param type the attribute type
	 * @see #setAttributeTypeId(String)
	 */
	void setAttributeType(AttributeConstants.Type type);

} // Attribute

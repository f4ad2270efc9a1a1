package com.ibm.ram.defaultprofile;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Asset</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getDate <em>Date</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getState <em>State</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getAccessRights <em>Access Rights</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getShortDescription <em>Short Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getClassification <em>Classification</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getSolution <em>Solution</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getUsage <em>Usage</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getRelatedAsset <em>Related Asset</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getProfile <em>Profile</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Asset#getDescription <em>Description</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getAsset()
 * @model
 * @generated
 */
public interface Asset extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getId <em>Id</em>}' attribute.
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Date</b></em>' attribute.
	 * @return the value of the '<em>Date</em>' attribute.
	 * @see #setDate(String)
	 */
	String getDate();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getDate <em>Date</em>}' attribute.
	 * @param value the new value of the '<em>Date</em>' attribute.
	 * @see #getDate()
	 */
	void setDate(String value);

	/**
	 * Returns the value of the '<em><b>State</b></em>' attribute.
	 * @return the value of the '<em>State</em>' attribute.
	 * @see #setState(String)
	 */
	String getState();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getState <em>State</em>}' attribute.
	 * @param value the new value of the '<em>State</em>' attribute.
	 * @see #getState()
	 */
	void setState(String value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getVersion <em>Version</em>}' attribute.
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Access Rights</b></em>' attribute.
	 * @return the value of the '<em>Access Rights</em>' attribute.
	 * @see #setAccessRights(String)
	 */
	String getAccessRights();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getAccessRights <em>Access Rights</em>}' attribute.
	 * @param value the new value of the '<em>Access Rights</em>' attribute.
	 * @see #getAccessRights()
	 */
	void setAccessRights(String value);

	/**
	 * Returns the value of the '<em><b>Short Description</b></em>' attribute.
	 * @return the value of the '<em>Short Description</em>' attribute.
	 * @see #setShortDescription(String)
	 */
	String getShortDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getShortDescription <em>Short Description</em>}' attribute.
	 * @param value the new value of the '<em>Short Description</em>' attribute.
	 * @see #getShortDescription()
	 */
	void setShortDescription(String value);

	/**
	 * Returns the value of the '<em><b>Classification</b></em>' containment reference.
	 * @return the value of the '<em>Classification</em>' containment reference.
	 * @see #setClassification(Classification)
	 */
	Classification getClassification();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getClassification <em>Classification</em>}' containment reference.
	 * @param value the new value of the '<em>Classification</em>' containment reference.
	 * @see #getClassification()
	 */
	void setClassification(Classification value);

	/**
	 * Returns the value of the '<em><b>Solution</b></em>' containment reference.
	 * @return the value of the '<em>Solution</em>' containment reference.
	 * @see #setSolution(Solution)
	 */
	Solution getSolution();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getSolution <em>Solution</em>}' containment reference.
	 * @param value the new value of the '<em>Solution</em>' containment reference.
	 * @see #getSolution()
	 */
	void setSolution(Solution value);

	/**
	 * Returns the value of the '<em><b>Usage</b></em>' containment reference.
	 * @return the value of the '<em>Usage</em>' containment reference.
	 * @see #setUsage(Usage)
	 */
	Usage getUsage();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getUsage <em>Usage</em>}' containment reference.
	 * @param value the new value of the '<em>Usage</em>' containment reference.
	 * @see #getUsage()
	 */
	void setUsage(Usage value);

	/**
	 * Returns the value of the '<em><b>Related Asset</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.RelatedAsset}.
	 * @return the value of the '<em>Related Asset</em>' containment reference list.
	 */
	EList<RelatedAsset> getRelatedAsset();

	/**
	 * Returns the value of the '<em><b>Profile</b></em>' containment reference.
	 * @return the value of the '<em>Profile</em>' containment reference.
	 * @see #setProfile(Profile)
	 */
	Profile getProfile();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getProfile <em>Profile</em>}' containment reference.
	 * @param value the new value of the '<em>Profile</em>' containment reference.
	 * @see #getProfile()
	 */
	void setProfile(Profile value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Asset#getDescription <em>Description</em>}' containment reference.
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 */
	void setDescription(Description value);

	/**
	 * Returns the '<em>Date</em>' attribute as a date.
	 * @return the date, or <code>null</code> if no date is set or it cannot be read
	 * @see #setDate(Date)
	 */
	Date getDataAsDate();

	/**
	 * Sets the '<em>Date</em>' attribute from a date.
	 * @param date the new date; <code>null</code> clears the attribute
	 * @see #getDataAsDate()
	 */
	void setDate(Date date);

} // Asset

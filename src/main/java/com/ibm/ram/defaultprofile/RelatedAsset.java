package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Related Asset</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedAsset#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedAsset#getRelationshipType <em>Relationship Type</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedAsset#getAssetId <em>Asset Id</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedAsset#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedAsset#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.RelatedAsset#getAssetVersion <em>Asset Version</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getRelatedAsset()
 * @model
 * @generated
 */
public interface RelatedAsset extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedAsset#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Relationship Type</b></em>' attribute.
	 * @return the value of the '<em>Relationship Type</em>' attribute.
	 * @see #setRelationshipType(String)
	 */
	String getRelationshipType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedAsset#getRelationshipType <em>Relationship Type</em>}' attribute.
	 * @param value the new value of the '<em>Relationship Type</em>' attribute.
	 * @see #getRelationshipType()
	 */
	void setRelationshipType(String value);

	/**
	 * Returns the value of the '<em><b>Asset Id</b></em>' attribute.
	 * @return the value of the '<em>Asset Id</em>' attribute.
	 * @see #setAssetId(String)
	 */
	String getAssetId();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedAsset#getAssetId <em>Asset Id</em>}' attribute.
	 * @param value the new value of the '<em>Asset Id</em>' attribute.
	 * @see #getAssetId()
	 */
	void setAssetId(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedAsset#getDescription <em>Description</em>}' containment reference.
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 */
	void setDescription(Description value);

	/**
	 * Returns the value of the '<em><b>Artifact</b></em>' reference.
	 * @return the value of the '<em>Artifact</em>' reference.
	 * @see #setArtifact(Artifact)
	 */
	Artifact getArtifact();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedAsset#getArtifact <em>Artifact</em>}' reference.
	 * @param value the new value of the '<em>Artifact</em>' reference.
	 * @see #getArtifact()
	 */
	void setArtifact(Artifact value);

	/**
	 * Returns the value of the '<em><b>Asset Version</b></em>' attribute.
	 * @return the value of the '<em>Asset Version</em>' attribute.
	 * @see #setAssetVersion(String)
	 */
	String getAssetVersion();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.RelatedAsset#getAssetVersion <em>Asset Version</em>}' attribute.
	 * @param value the new value of the '<em>Asset Version</em>' attribute.
	 * @see #getAssetVersion()
	 */
	void setAssetVersion(String value);

} // RelatedAsset

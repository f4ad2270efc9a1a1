package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Descriptor Group</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.DescriptorGroup#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.DescriptorGroup#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.DescriptorGroup#getContainer <em>Container</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.DescriptorGroup#getContains <em>Contains</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.DescriptorGroup#getNodeDescriptor <em>Node Descriptor</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.DescriptorGroup#getFreeFormValue <em>Free Form Value</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.DescriptorGroup#getFreeFormDescriptor <em>Free Form Descriptor</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.DescriptorGroup#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.DescriptorGroup#getClassificationSchema <em>Classification Schema</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getDescriptorGroup()
 * @model
 * @generated
 */
public interface DescriptorGroup extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.DescriptorGroup#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.DescriptorGroup#getDescription <em>Description</em>}' containment reference.
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 */
	void setDescription(Description value);

	/**
	 * Returns the value of the '<em><b>Container</b></em>' container reference.
	 * @return the value of the '<em>Container</em>' container reference.
	 * @see #setContainer(DescriptorGroup)
	 */
	DescriptorGroup getContainer();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.DescriptorGroup#getContainer <em>Container</em>}' container reference.
	 * @param value the new value of the '<em>Container</em>' container reference.
	 * @see #getContainer()
	 */
	void setContainer(DescriptorGroup value);

	/**
	 * Returns the value of the '<em><b>Contains</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.DescriptorGroup}.
	 * @return the value of the '<em>Contains</em>' containment reference list.
	 */
	EList<DescriptorGroup> getContains();

	/**
	 * Returns the value of the '<em><b>Node Descriptor</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.NodeDescriptor}.
	 * @return the value of the '<em>Node Descriptor</em>' reference list.
	 */
	EList getNodeDescriptor();

	/**
	 * Returns the value of the '<em><b>Free Form Value</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.FreeFormValue}.
	 * @return the value of the '<em>Free Form Value</em>' containment reference list.
	 */
	EList<FreeFormValue> getFreeFormValue();

	/**
	 * Returns the value of the '<em><b>Free Form Descriptor</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.FreeFormDescriptor}.
	 * @return the value of the '<em>Free Form Descriptor</em>' containment reference list.
	 */
	EList<FreeFormDescriptor> getFreeFormDescriptor();

	/**
	 * Returns the value of the '<em><b>Artifact</b></em>' reference.
	 * @return the value of the '<em>Artifact</em>' reference.
	 * @see #setArtifact(Artifact)
	 */
	Artifact getArtifact();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.DescriptorGroup#getArtifact <em>Artifact</em>}' reference.
	 * @param value the new value of the '<em>Artifact</em>' reference.
	 * @see #getArtifact()
	 */
	void setArtifact(Artifact value);

	/**
	 * Returns the value of the '<em><b>Classification Schema</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.ClassificationSchema}.
	 * @return the value of the '<em>Classification Schema</em>' reference list.
	 */
	EList<ClassificationSchema> getClassificationSchema();

} // DescriptorGroup

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Activity</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.defaultprofile.Activity#getTask <em>Task</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Activity#getRole <em>Role</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Activity#getTaskType <em>Task Type</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Activity#getActivity <em>Activity</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Activity#getVariabilityPointBinding <em>Variability Point Binding</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Activity#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Activity#getArtifact <em>Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.defaultprofile.Activity#getActivityParameter <em>Activity Parameter</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.defaultprofile.DefaultprofilePackage#getActivity()
 * @model
 * @generated
 */
public interface Activity extends EObject {
	/**
	 * Returns the value of the '<em><b>Task</b></em>' attribute.
	 * @return the value of the '<em>Task</em>' attribute.
	 * @see #setTask(String)
	 */
	String getTask();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Activity#getTask <em>Task</em>}' attribute.
	 * @param value the new value of the '<em>Task</em>' attribute.
	 * @see #getTask()
	 */
	void setTask(String value);

	/**
	 * Returns the value of the '<em><b>Role</b></em>' attribute.
	 * @return the value of the '<em>Role</em>' attribute.
	 * @see #setRole(String)
	 */
	String getRole();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Activity#getRole <em>Role</em>}' attribute.
	 * @param value the new value of the '<em>Role</em>' attribute.
	 * @see #getRole()
	 */
	void setRole(String value);

	/**
	 * Returns the value of the '<em><b>Task Type</b></em>' attribute.
	 * @return the value of the '<em>Task Type</em>' attribute.
	 * @see #setTaskType(String)
	 */
	String getTaskType();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Activity#getTaskType <em>Task Type</em>}' attribute.
	 * @param value the new value of the '<em>Task Type</em>' attribute.
	 * @see #getTaskType()
	 */
	void setTaskType(String value);

	/**
	 * Returns the value of the '<em><b>Activity</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.Activity}.
	 * @return the value of the '<em>Activity</em>' containment reference list.
	 */
	EList<Activity> getActivity();

	/**
	 * Returns the value of the '<em><b>Variability Point Binding</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.VariabilityPointBinding}.
	 * @return the value of the '<em>Variability Point Binding</em>' containment reference list.
	 */
	EList<VariabilityPointBinding> getVariabilityPointBinding();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(Description)
	 */
	Description getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Activity#getDescription <em>Description</em>}' containment reference.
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
	 * Sets the value of the '{@link com.ibm.ram.defaultprofile.Activity#getArtifact <em>Artifact</em>}' reference.
	 * @param value the new value of the '<em>Artifact</em>' reference.
	 * @see #getArtifact()
	 */
	void setArtifact(Artifact value);

	/**
	 * Returns the value of the '<em><b>Activity Parameter</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.ram.defaultprofile.ActivityParameter}.
	 * @return the value of the '<em>Activity Parameter</em>' containment reference list.
	 */
	EList<ActivityParameter> getActivityParameter();

} // Activity

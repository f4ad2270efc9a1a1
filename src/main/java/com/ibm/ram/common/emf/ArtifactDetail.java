package com.ibm.ram.common.emf;

import com.ibm.ram.defaultprofile.Artifact;

import java.sql.Timestamp;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Artifact Detail</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactDetail#getSize <em>Size</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactDetail#getCreationDate <em>Creation Date</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactDetail#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactDetail#getPath <em>Path</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactDetail#getDetailsContainer <em>Details Container</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactDetail#getLastModifiedDate <em>Last Modified Date</em>}</li>
 *   <li>{@link com.ibm.ram.common.emf.ArtifactDetail#getAdler32CRC <em>Adler32 CRC</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.ram.common.emf.EMFPackage#getArtifactDetail()
 * @model
 * @generated
 */
public interface ArtifactDetail extends EObject {
	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * @return the value of the '<em>Size</em>' attribute.
	 * @see #setSize(long)
	 */
	long getSize();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactDetail#getSize <em>Size</em>}' attribute.
	 * @param value the new value of the '<em>Size</em>' attribute.
	 * @see #getSize()
	 */
	void setSize(long value);

	/**
	 * Returns the value of the '<em><b>Creation Date</b></em>' attribute.
	 * @return the value of the '<em>Creation Date</em>' attribute.
	 * @see #setCreationDate(Timestamp)
	 */
	Timestamp getCreationDate();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactDetail#getCreationDate <em>Creation Date</em>}' attribute.
	 * @param value the new value of the '<em>Creation Date</em>' attribute.
	 * @see #getCreationDate()
	 */
	void setCreationDate(Timestamp value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactDetail#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Path</b></em>' attribute.
	 * @return the value of the '<em>Path</em>' attribute.
	 * @see #setPath(String)
	 */
	String getPath();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactDetail#getPath <em>Path</em>}' attribute.
	 * @param value the new value of the '<em>Path</em>' attribute.
	 * @see #getPath()
	 */
	void setPath(String value);

	/**
	 * Returns the value of the '<em><b>Details Container</b></em>' container reference.
	 * @return the value of the '<em>Details Container</em>' container reference.
	 * @see #setDetailsContainer(ArtifactDetails)
	 */
	ArtifactDetails getDetailsContainer();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactDetail#getDetailsContainer <em>Details Container</em>}' container reference.
	 * @param value the new value of the '<em>Details Container</em>' container reference.
	 * @see #getDetailsContainer()
	 */
	void setDetailsContainer(ArtifactDetails value);

	/**
	 * Returns the value of the '<em><b>Last Modified Date</b></em>' attribute.
	 * The default value is <code>"2006-01-01 12:00:00.0"</code>.
	 * @return the value of the '<em>Last Modified Date</em>' attribute.
	 * @see #setLastModifiedDate(Timestamp)
	 */
	Timestamp getLastModifiedDate();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactDetail#getLastModifiedDate <em>Last Modified Date</em>}' attribute.
	 * @param value the new value of the '<em>Last Modified Date</em>' attribute.
	 * @see #getLastModifiedDate()
	 */
	void setLastModifiedDate(Timestamp value);

	/**
	 * Returns the value of the '<em><b>Adler32 CRC</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * @return the value of the '<em>Adler32 CRC</em>' attribute.
	 * @see #setAdler32CRC(long)
	 */
	long getAdler32CRC();

	/**
	 * Sets the value of the '{@link com.ibm.ram.common.emf.ArtifactDetail#getAdler32CRC <em>Adler32 CRC</em>}' attribute.
	 * @param value the new value of the '<em>Adler32 CRC</em>' attribute.
	 * @see #getAdler32CRC()
	 */
	void setAdler32CRC(long value);

	/**
	 * Returns the manifest artifact this detail describes, found by its path and name.
	 * @return the artifact, or <code>null</code> if the detail has no manifest or no such artifact exists
	 * @model kind="operation" required="true" ordered="false"
	 */
	Artifact getArtifact();

	/**
	 * Caches the manifest artifact this detail describes.
	 * @param artifact the artifact
	 */
	void setArtifact(Artifact artifact);

} // ArtifactDetail

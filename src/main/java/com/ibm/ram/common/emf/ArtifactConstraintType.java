package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Artifact Constraint Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.ram.common.emf.EMFPackage#getArtifactConstraintType()
 * @model
 * @generated
 */
public final class ArtifactConstraintType extends AbstractEnumerator {
	/**
	 * The '<em><b>Format</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FORMAT_LITERAL
	 * @model name="Format"
	 * @generated
	 * @ordered
	 */
	public static final int FORMAT = 0;

	/**
	 * The '<em><b>Type</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TYPE_LITERAL
	 * @model name="Type"
	 * @generated
	 * @ordered
	 */
	public static final int TYPE = 1;

	/**
	 * The '<em><b>File Extension</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FILE_EXTENSION_LITERAL
	 * @model name="FileExtension"
	 * @generated
	 * @ordered
	 */
	public static final int FILE_EXTENSION = 2;

	/**
	 * The '<em><b>Filename</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FILENAME_LITERAL
	 * @model name="Filename"
	 * @generated
	 * @ordered
	 */
	public static final int FILENAME = 3;

	/**
	 * The '<em><b>Format</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FORMAT
	 * @generated
	 * @ordered
	 */
	public static final ArtifactConstraintType FORMAT_LITERAL = new ArtifactConstraintType(FORMAT, "Format", "Format");

	/**
	 * The '<em><b>Type</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TYPE
	 * @generated
	 * @ordered
	 */
	public static final ArtifactConstraintType TYPE_LITERAL = new ArtifactConstraintType(TYPE, "Type", "Type");

	/**
	 * The '<em><b>File Extension</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FILE_EXTENSION
	 * @generated
	 * @ordered
	 */
	public static final ArtifactConstraintType FILE_EXTENSION_LITERAL = new ArtifactConstraintType(FILE_EXTENSION, "FileExtension", "FileExtension");

	/**
	 * The '<em><b>Filename</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FILENAME
	 * @generated
	 * @ordered
	 */
	public static final ArtifactConstraintType FILENAME_LITERAL = new ArtifactConstraintType(FILENAME, "Filename", "Filename");

	/**
	 * An array of all the '<em><b>Artifact Constraint Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ArtifactConstraintType[] VALUES_ARRAY =
		new ArtifactConstraintType[] {
			FORMAT_LITERAL,
			TYPE_LITERAL,
			FILE_EXTENSION_LITERAL,
			FILENAME_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Artifact Constraint Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Artifact Constraint Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ArtifactConstraintType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ArtifactConstraintType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Artifact Constraint Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ArtifactConstraintType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ArtifactConstraintType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Artifact Constraint Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ArtifactConstraintType get(int value) {
		switch (value) {
			case FORMAT: return FORMAT_LITERAL;
			case TYPE: return TYPE_LITERAL;
			case FILE_EXTENSION: return FILE_EXTENSION_LITERAL;
			case FILENAME: return FILENAME_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ArtifactConstraintType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ArtifactConstraintType

package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Asset Relationship Kind</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.ram.common.emf.EMFPackage#getAssetRelationshipKind()
 * @model
 * @generated
 */
public final class AssetRelationshipKind extends AbstractEnumerator {
	/**
	 * The '<em><b>Owner</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Owner</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #OWNER_LITERAL
	 * @model name="Owner"
	 * @generated
	 * @ordered
	 */
	public static final int OWNER = 0;

	/**
	 * The '<em><b>Reviewer</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Reviewer</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #REVIEWER_LITERAL
	 * @model name="Reviewer"
	 * @generated
	 * @ordered
	 */
	public static final int REVIEWER = 1;

	/**
	 * The '<em><b>Review Board</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Review Board</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #REVIEW_BOARD_LITERAL
	 * @model name="ReviewBoard"
	 * @generated
	 * @ordered
	 */
	public static final int REVIEW_BOARD = 2;

	/**
	 * The '<em><b>Standard</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Standard</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #STANDARD_LITERAL
	 * @model name="Standard"
	 * @generated
	 * @ordered
	 */
	public static final int STANDARD = 3;

	/**
	 * The '<em><b>Search Obsolete</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Search Obsolete</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #SEARCH_OBSOLETE_LITERAL
	 * @model name="SearchObsolete"
	 * @generated
	 * @ordered
	 */
	public static final int SEARCH_OBSOLETE = 4;

	/**
	 * The '<em><b>Read</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Read</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #READ_LITERAL
	 * @model name="Read"
	 * @generated
	 * @ordered
	 */
	public static final int READ = 5;

	/**
	 * The '<em><b>Download</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Download</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #DOWNLOAD_LITERAL
	 * @model name="Download"
	 * @generated
	 * @ordered
	 */
	public static final int DOWNLOAD = 6;

	/**
	 * The '<em><b>Submitter</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Submitter</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #SUBMITTER_LITERAL
	 * @model name="Submitter"
	 * @generated
	 * @ordered
	 */
	public static final int SUBMITTER = 7;

	/**
	 * The '<em><b>Pending Read</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Pending Read</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PENDING_READ_LITERAL
	 * @model name="PendingRead"
	 * @generated
	 * @ordered
	 */
	public static final int PENDING_READ = 8;

	/**
	 * The '<em><b>Permission</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PERMISSION_LITERAL
	 * @model name="Permission"
	 * @generated
	 * @ordered
	 */
	public static final int PERMISSION = 9;

	/**
	 * The '<em><b>Owner</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OWNER
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind OWNER_LITERAL = new AssetRelationshipKind(OWNER, "Owner", "Owner");

	/**
	 * The '<em><b>Reviewer</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REVIEWER
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind REVIEWER_LITERAL = new AssetRelationshipKind(REVIEWER, "Reviewer", "Reviewer");

	/**
	 * The '<em><b>Review Board</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REVIEW_BOARD
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind REVIEW_BOARD_LITERAL = new AssetRelationshipKind(REVIEW_BOARD, "ReviewBoard", "ReviewBoard");

	/**
	 * The '<em><b>Standard</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #STANDARD
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind STANDARD_LITERAL = new AssetRelationshipKind(STANDARD, "Standard", "Standard");

	/**
	 * The '<em><b>Search Obsolete</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SEARCH_OBSOLETE
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind SEARCH_OBSOLETE_LITERAL = new AssetRelationshipKind(SEARCH_OBSOLETE, "SearchObsolete", "SearchObsolete");

	/**
	 * The '<em><b>Read</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #READ
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind READ_LITERAL = new AssetRelationshipKind(READ, "Read", "Read");

	/**
	 * The '<em><b>Download</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DOWNLOAD
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind DOWNLOAD_LITERAL = new AssetRelationshipKind(DOWNLOAD, "Download", "Download");

	/**
	 * The '<em><b>Submitter</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SUBMITTER
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind SUBMITTER_LITERAL = new AssetRelationshipKind(SUBMITTER, "Submitter", "Submitter");

	/**
	 * The '<em><b>Pending Read</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PENDING_READ
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind PENDING_READ_LITERAL = new AssetRelationshipKind(PENDING_READ, "PendingRead", "PendingRead");

	/**
	 * The '<em><b>Permission</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PERMISSION
	 * @generated
	 * @ordered
	 */
	public static final AssetRelationshipKind PERMISSION_LITERAL = new AssetRelationshipKind(PERMISSION, "Permission", "Permission");

	/**
	 * An array of all the '<em><b>Asset Relationship Kind</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final AssetRelationshipKind[] VALUES_ARRAY = new AssetRelationshipKind[]{
		OWNER_LITERAL,
		REVIEWER_LITERAL,
		REVIEW_BOARD_LITERAL,
		STANDARD_LITERAL,
		SEARCH_OBSOLETE_LITERAL,
		READ_LITERAL,
		DOWNLOAD_LITERAL,
		SUBMITTER_LITERAL,
		PENDING_READ_LITERAL,
		PERMISSION_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Asset Relationship Kind</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Asset Relationship Kind</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static AssetRelationshipKind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssetRelationshipKind result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Asset Relationship Kind</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static AssetRelationshipKind getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssetRelationshipKind result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Asset Relationship Kind</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static AssetRelationshipKind get(int value) {
		switch (value) {
			case OWNER: return OWNER_LITERAL;
			case REVIEWER: return REVIEWER_LITERAL;
			case REVIEW_BOARD: return REVIEW_BOARD_LITERAL;
			case STANDARD: return STANDARD_LITERAL;
			case SEARCH_OBSOLETE: return SEARCH_OBSOLETE_LITERAL;
			case READ: return READ_LITERAL;
			case DOWNLOAD: return DOWNLOAD_LITERAL;
			case SUBMITTER: return SUBMITTER_LITERAL;
			case PENDING_READ: return PENDING_READ_LITERAL;
			case PERMISSION: return PERMISSION_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private AssetRelationshipKind(int value, String name, String literal) {
		super(value, name, literal);
	}

} //AssetRelationshipKind

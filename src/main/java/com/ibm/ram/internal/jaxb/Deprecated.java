package com.ibm.ram.internal.jaxb;

/**
 * Static accessors to read and reset deprecated fields of {@link Lifecycle} and {@link StateConfiguration}.
 */
public final class Deprecated {

	/**
	 * The fields can be read directly because they are protected and this class is in the same
	 * package.
	 */
	private Deprecated() {
		// private constructor to prevent instantiation
	}

	public static Boolean getRestrictOwnerFromBoard(Lifecycle lc) {
		return lc.restrictOwnerFromBoard;
	}

	public static void resetRestrictOwnerFromBoard(Lifecycle lc) {
		// Setting null makes the field read as unset again.
		lc.restrictOwnerFromBoard = null;
	}

	public static Boolean getOverrideRoles(StateConfiguration sc) {
		return sc.overrideRoles;
	}

	public static void resetOverrideRoles(StateConfiguration sc) {
		sc.overrideRoles = null;
	}

	public static Boolean getReadOnly(StateConfiguration sc) {
		return sc.readOnly;
	}

	public static void resetReadOnly(StateConfiguration sc) {
		sc.readOnly = null;
	}
}

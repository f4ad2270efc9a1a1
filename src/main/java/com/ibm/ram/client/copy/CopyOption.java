package com.ibm.ram.client.copy;

/***********************************************************
 * <code>CopyOption</code> is extendable multiple bit 
 * flags that act on the user's intended target.
 */
public class CopyOption
{
	
	private long bits = 0;
	
	/**
	 * Each flag is a single distinct bit. The two lowest bits (0x1, 0x2) are not used. Flags are
	 * ints, but they are stored in and checked against a long.
	 */
	public static final int COPY_ARTIFACT = 0x0004;
	public static final int COPY_COMMUNITY = 0x0008;
	public static final int COPY_ASSETTYPE = 0x0010;
	public static final int COPY_CATEGORY = 0x0020;
	public static final int COPY_ATTRIBUTE = 0x0040;
	public static final int COPY_OWNER = 0x0080;
	public static final int COPY_RELATIONSHIP = 0x0100;
	public static final int COPY_DESCRIPTION = 0x0200;
	public static final int COPY_SHORT_DESCRIPTION = 0x0400;
	public static final int COPY_NAME = 0x0800;
	
	/**
	 * To get String representations of the above constants.
	 */
	public static String[] COPY_FLAGS_STR = new String[] {
		"COPY_ARTIFACT",
		"COPY_COMMUNITY",
		"COPY_ASSETTYPE",
		"COPY_CATEGORY",
		"COPY_ATTRIBUTE",
		"COPY_OWNER",
		"COPY_RELATIONSHIP",
		"COPY_DESCRIPTION",
		"COPY_SHORT_DESCRIPTION",
		"COPY_NAME"};
	
	/**
	 * Must keep the same order and length as COPY_FLAGS_STR, because toString pairs the two arrays
	 * by index.
	 */
	public static int[] COPY_FLAGS = new int[] {
		COPY_ARTIFACT,
		COPY_COMMUNITY,
		COPY_ASSETTYPE,
		COPY_CATEGORY,
		COPY_ATTRIBUTE,
		COPY_OWNER,
		COPY_RELATIONSHIP,
		COPY_DESCRIPTION,
		COPY_SHORT_DESCRIPTION,
		COPY_NAME};
	
	/**
	 * All ten flags together, which is 0xFFC.
	 */
	private static final int DEFAULTOPTION =
		COPY_ARTIFACT |
		COPY_COMMUNITY |
		COPY_ASSETTYPE |
		COPY_CATEGORY |
		COPY_ATTRIBUTE |
		COPY_OWNER |
		COPY_RELATIONSHIP |
		COPY_DESCRIPTION |
		COPY_SHORT_DESCRIPTION |
		COPY_NAME;
	
	/**
	 * Creates a CopyOption. - by default all options are set.
	 */
	public CopyOption() {
		bits = DEFAULTOPTION;
	}
	
	/**
	 * Returns the bit flags
	 */
	public final long getFlags() {
		return bits;
	}
	
	/**
	 * Set the bit flags
	 * @param flag the value to set
	 * @see CopyOption
	 */
	public void set(long flag)   {
		bits |= flag;
	}
	
	/**
	 * Check if flag is set.
	 * 
	 * @param flag
	 * @return <code>true</code> is bit flag is set. 
	 *         <code>false</code> otherwise
	 */
	public boolean isSet(long flag)   {
		// Returns true only when every bit in flag is set. A flag of 0 always returns true.
		if ((bits & flag) == flag) {
			return true;	
		} 
		return false;
	}
	
	/**
	 * Unset the bit flags
	 * @param flag the value to unset
	 * @see CopyOption
	 */
	public void unset(long flag) 
	{
	    // You cannot go from a signed to unsigned value and back again. 
		// Hence a mask.
		long mask = 0x7FFFFFFFFFFFFFFFl;
		// Clears the bits of flag, and the mask also clears bit 63. For example, bits 0xFFC with
		// flag 0x0004 gives 0xFF8.
		bits &= mask ^ flag;
	}
	
	/**
	 * Return the bits as a string
	 * @return bits as string
	 */
	@Override
	public String toString() {
		return genrateOptionsStr();
	}
	
	/**
	 * Used by toString() method.Generates the String of options.
	 * 
	 * @return the String of options
	 */
	private String genrateOptionsStr() {
		
		StringBuilder sb = new StringBuilder();
				
		sb.append("Copy Options for: ");
		sb.append(getClass().getName() + '@' + Integer.toHexString(hashCode()));

		int idx = 0;
		for (int i : COPY_FLAGS) {
			sb.append("\t\n");
			sb.append(COPY_FLAGS_STR[idx++]);
			sb.append(": ");
			sb.append(isSet(i));
		}				
		sb.append("\t\nend");
		return sb.toString();
   }
}

/*
 * Delegates tag parsing straight to Tag.createTagsFromLabel, adding no behavior.
 */
package com.ibm.ram.internal.common.util;

public class TagUtil
{
	public static Tag[] createTagsFromLabel(final String label)
	{
		return Tag.createTagsFromLabel(label);
	}
}

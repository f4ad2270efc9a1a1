/*
 * Parses a free-text label into distinct Tag objects, each pairing the original text with a
 * lowercased, pattern-normalized tag string. Text between delimiter tokens becomes one tag per
 * run, text outside is split further into words, and later duplicates by normalized tag are
 * dropped.
 */
package com.ibm.ram.internal.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class Tag
{
	private String label;
	private String tag;
	
	public Tag(final String label)
	{
		this(label, Tag.createTagFromLabel(label));
	}

	 /**
	  * Package-private, so the parser can pass a tag it has already computed and avoid normalizing
	  * twice.
	  */
	 Tag(final String label, final String tag)
	{
		this.label = label;
		this.tag = tag;
	}
	
	private static final Pattern SPACE_REPLACE = Pattern.compile(""); //$NON-NLS-1$
	
	public static String createTagFromLabel(final String label)
	{
		String tag = label.toLowerCase();
		return SPACE_REPLACE.matcher(tag).replaceAll(""); //$NON-NLS-1$
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public String getTag()
	{
		return tag;
	}
	
	/**
	 * Linear, case-insensitive scan over the tags collected so far, so parsing cost grows with the
	 * square of the tag count.
	 */
	private static boolean exist(final String tag, final List tags)
	{
		for (int i = 0; i < tags.size(); i++)
		{
			if (((Tag) tags.get(i)).getTag().equalsIgnoreCase(tag))
				return true;
		}
		return false;
	}
	
	public static Tag[] createTagsFromLabel(String label)
	{
		if (label == null) 
		{
			// Null input yields an empty array rather than failing.
			return new Tag[0];
		}
		final List tags = new ArrayList(1);
		StringTokenizer quoteTokens = new StringTokenizer(label, "", true); //$NON-NLS-1$
		
		boolean inQuotes = false;
		while (quoteTokens.hasMoreElements())
		{
			String token = (String) quoteTokens.nextElement();
			// Each delimiter token flips between whole-run and word-split modes, and is never
			// itself a tag.
			if ( token.equals("")) //$NON-NLS-1$
			{
				inQuotes = !inQuotes;
				continue;
			}
			if (inQuotes)
			{
				if (token.length() > 0)
				{
					final String tagString = Tag.createTagFromLabel(token);
					if (!Tag.exist(tagString, tags))
					{
						tags.add(new Tag(token, tagString));
					}
				}
			}
			else
			{
				StringTokenizer spaceTokens = new StringTokenizer(token, ""); //$NON-NLS-1$
				
				while (spaceTokens.hasMoreTokens())
				{
					final String tagLabel = spaceTokens.nextToken();
					final String tagString = Tag.createTagFromLabel(tagLabel);
					if (!Tag.exist(tagString, tags))
					{
						tags.add(new Tag(tagLabel, tagString));
					}
				}
			}
		}
		return (Tag[])tags.toArray(new Tag[tags.size()]);
	}
}

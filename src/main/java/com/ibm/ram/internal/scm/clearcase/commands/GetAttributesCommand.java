/*
 * Reads the attributes on a ClearCase object as key/value pairs from describe -aattr -all. When
 * built from a branch and a VOB, that object is a branch type in the VOB. getAttributes parses the
 * text again on each call and returns null for null output.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Command to get attributes for a branch type.
 */
public class GetAttributesCommand extends OutputCleartoolCommand {
	public interface GetAttributesOutput extends ICommandOutput {
		public Properties getAttributes();
	}
	
	private String branchName = null;
	private VOB vob = null;
	private String objectSelector = null;
	
	public GetAttributesCommand(String branchName, VOB vob) {
		this.branchName = branchName;
		this.vob = vob;
		// Builds a selector such as brtype:rel1@/vobs/proj when the VOB tag is /vobs/proj; vob
		// must not be null since its tag is read here.
		this.objectSelector = new StringBuilder("brtype:").append(branchName).append("@").append(vob.getTag()).toString();
	}

	public GetAttributesCommand(String objectSelector) {
		this.objectSelector = objectSelector;
	}
	
	public String[] getArguments() {
		return new String[] {
				"describe",
				"-aattr",
				"-all",
				objectSelector
		};
	}

	protected ICommandOutput parseOutput(final String output, String errorOutput) {
		return new GetAttributesOutput() {
			public Properties getAttributes() {
				Properties attributes = null;
				if (output != null) {
					attributes = new Properties();
					StringTokenizer newlineTokenizer = new StringTokenizer(output, "\r\n", false);
					
					while (newlineTokenizer.hasMoreTokens()) {
						String line = newlineTokenizer.nextToken();
						
						// Splitting at the first '=' keeps any later '=' in the value; lines
						// without '=' are skipped and a repeated key keeps its last value.
						int equalsIndex = line.indexOf('=');
						if (equalsIndex > -1) {
							String key = line.substring(0, equalsIndex);
							String value = line.substring(equalsIndex + 1);
							attributes.put(key.trim(), value.trim());
						}
					}
				}
				return attributes;
			}
		};
	}
	
	
}

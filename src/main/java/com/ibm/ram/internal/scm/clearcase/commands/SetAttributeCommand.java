/*
 * Builds a cleartool mkattr -replace call that sets one attribute value on an object selector. It
 * passes -c with a comment when one is given and -nc otherwise. The selector is either passed in
 * whole or built from a branch type in a VOB, and success depends only on whether the error stream
 * has any text.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

/**
 * 
 * Cleartool command for setting an attribute.
 *
 */
public class SetAttributeCommand extends OutputCleartoolCommand {
	public final static String OS_NAME = System.getProperty("os.name");
	public final static boolean LINUX = OS_NAME == null? false : OS_NAME.toLowerCase().startsWith("linux");
	public final static boolean WINDOWS = OS_NAME == null? false : OS_NAME.toLowerCase().startsWith("windows");
	public final static boolean AIX = OS_NAME == null? false : OS_NAME.toLowerCase().startsWith("aix");
	private String comment = null;
	private String attributeName = null;
	private String attributeValue = null;
    private String objectSelector = null;
	
	public SetAttributeCommand(String attributeName, String attributeValue, String branchName, VOB vob, String comment) {
		this.comment = comment;
		this.attributeName = attributeName;
		this.attributeValue = attributeValue;
        // For branch dev in a VOB whose tag is /vobs/main this yields brtype:dev@/vobs/main; vob
        // must be non-null.
        this.objectSelector = "brtype:"+branchName+"@"+vob.getTag();
		
	}
    /**
     * This constructor leaves comment null, so getArguments picks the -nc form.
     */
    public SetAttributeCommand(String attributeName, String attributeValue, String objectSelector) {
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.objectSelector = objectSelector;
        
    }

	/**
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getArguments()
	 */
	protected String[] getArguments() {
		// On any OS other than Linux or AIX the value is wrapped in backslash-escaped quotes, so
		// abc becomes \"abc\"; on Linux and AIX it is wrapped in plain quotes as "abc".
		String osAttributeValue = "\\\"" + attributeValue + "\\\""; 
		if(LINUX || AIX)
			osAttributeValue = "\"" + attributeValue + "\"";
		if (comment != null) {
			return new String[] { "mkattr", "-replace", "-c", comment, attributeName, osAttributeValue, this.objectSelector };
		}
		else {
			return new String[] { "mkattr", "-replace", "-nc", this.attributeName , osAttributeValue, this.objectSelector };
		}
	}
	
	/**
	 * @see com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	protected ICommandOutput parseOutput(String output, final String error) {
		return new SetAttributeOutput() {
			public boolean isSet() {
				// The error is not trimmed here, so error text made only of whitespace also yields
				// false.
				if(error != null && error.length() > 0) return false;
				return true;
			}

		};
	}
	
	public interface SetAttributeOutput extends ICommandOutput{
		public boolean isSet();
	}

}

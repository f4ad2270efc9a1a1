package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

/**
 * A command for making new attribute types on ClearCase. This command will issue 
 * <p>
 * <code>cleartool mkattype -vtype string -comment comment attribute_type@vob_tag</code>
 * </p>
 */

public class MakeAttributeTypeCommand extends OutputCleartoolCommand {

	/**
	 * Provides a handle on the output of {@link MakeAttributeTypeCommand}.
	 */	
	public interface MakeAttributeTypeCommandOutput extends ICommandOutput {
		
		/**
		 * Determines whether or not attribute type is successfully created on ClearCase
		 * @return true if attribute type creation succeeded, false otherwise
		 */
		public boolean isCreated();
	}

	private String attributeType = null;
	private String comment = null;
	private String vobTag = null;
	
	/**
	 * Constructs an instance of <code>MakeAttributeTypeCommand</code> within a context
	 * specialized by the following parameters :
	 * @param attributeType an attribute type to make on ClearCase
	 * @param comment associated to the new attribute type
	 * @param vob vob object reference
	 */
	public MakeAttributeTypeCommand(String attributeType,String comment,VOB vob) {
		this.attributeType = attributeType;
		// The tag is copied at construction, so later changes to the VOB object's tag do not reach
		// this command.
		this.vobTag = vob.getTag();
		this.comment = comment;
	}
	
	/**
	 * Constructs an instance of <code>MakeAttributeTypeCommand</code> within a context
	 * specialized by the following parameters :
	 * @param attributeType an attribute type to  make on ClearCase
	 * @param comment associated to the new attribute type
	 * @param vobSelector vob's tag
	 */
	public MakeAttributeTypeCommand(String attributeType,String comment,String vobSelector) {
		this.attributeType = attributeType;
		this.vobTag = vobSelector;
		this.comment = comment;
	}
	
	@Override
	public String[] getArguments() {
		// The type is qualified as type@tag; for example, "Status" on "vob1" gives "Status@vob1".
		// The value type is always string.
		return new String[]{
					"mkattype",
					"-vtype",
					"string",
					"-comment",
					comment,
					attributeType + "@" + vobTag
				};
	}

	@Override
	protected ICommandOutput parseOutput(String output, final String error) {
		return new MakeAttributeTypeCommandOutput() {
			@Override
			public boolean isCreated() {
				// Any non-blank error text means failure, and output text is never examined.
				// Whitespace-only error text counts as success.
				if(error != null && error.trim().length() > 0) {
					return false;
				} else {
					return true;
				}
			}
		};
	}
}

/*
 * Runs "mklbtype -ncomment" for "<labelType>@<VOB tag>" and judges success by finding the
 * localized creation message in standard output.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

import java.text.MessageFormat;

/**
 * Creates a label type with the given name
 */
public class CreateLabelTypeCommand extends OutputCleartoolCommand {

	private String labelType = null;

	private VOB vob = null;

	public CreateLabelTypeCommand(String labelType, VOB vob) {
		super();
		this.labelType = labelType;
		this.vob = vob;
	}

	protected String[] getArguments() {
		// The VOB must be non-null, because its tag is read here.
		return new String[] { "mklbtype", "-ncomment",
				labelType + "@" + vob.getTag() };
	}

	protected ICommandOutput parseOutput(final String output,
			final String errorOut) {
		return new CreateLabelTypeOutput() {
			public boolean isCreated() {
				boolean created = false;
				// get the message from the properties
				String msg = MessageFormat.format(
						CleartoolCommandConstants.CREATE_LABEL_TYPE, labelType);
				int index = output.indexOf(msg);
				if (index > -1) {
					// the thing was created successfully
					created = true;
				}
				return created;
			}
		};
	}

	public interface CreateLabelTypeOutput extends ICommandOutput {
		public boolean isCreated();
	}
}

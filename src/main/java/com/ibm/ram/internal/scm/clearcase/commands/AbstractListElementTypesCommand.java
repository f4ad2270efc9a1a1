/*
 * Base for commands that run "lstype -short" for the type kind a subclass returns from getType,
 * and read the reply as one type name per line.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public abstract class AbstractListElementTypesCommand extends OutputCleartoolCommand {

	private VOB vob = null;

	protected boolean byKind = true;

	public AbstractListElementTypesCommand(VOB vob) {
		this.vob = vob;
	}

	/**
	 * Three argument shapes: with a VOB, "-kind <type> -invob <tag>"; without one and with byKind
	 * true (the default), "-kind <type>"; otherwise the type is passed positionally.
	 */
	protected String[] getArguments() {
		if (vob != null) {
			return new String[] { "lstype", "-short", "-kind", getType(),
					"-invob", vob.getTag() };
		} else if (byKind) {
			return new String[] { "lstype", "-short", "-kind", getType() };
		} else {
			return new String[] { "lstype", "-short", getType() };
		}
	}

	protected abstract String getType();

	protected AbstractCleartoolCommand.ICommandOutput parseOutput(
			final String output, final String error) {
		return new ListTypesOutput() {
			// Splits on CR and LF, so blank lines yield no entries; a null output gives null
			// rather than an empty array.
			public String[] getTypes() {
				String[] types = null;
				if (output != null) {
					StringTokenizer newlineTokenizer = new StringTokenizer(
							output, "\r\n", false);
					List linesList = new ArrayList();

					while (newlineTokenizer.hasMoreTokens()) {
						linesList.add(newlineTokenizer.nextToken());
					}

					types = (String[]) linesList.toArray(new String[linesList
							.size()]);
				}
				return types;
			}
		};
	}

	public interface ListTypesOutput extends ICommandOutput {
		String[] getTypes();
	}
}

/*
 * Runs cleartool lscomp -long, either for every component in a project VOB or for a given
 * selector, and builds an array of Component objects from the output. getArguments picks the
 * argument list from the mode set by a constructor. In parseOutput, each unindented non-blank line
 * gives a component name, and the indented lines after it supply its root directory, owner and
 * group.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.ucm.Component;

import java.util.ArrayList;

/**
 * Cleartool command for listing the components for a pVOB or stream.
 */
public class ListComponentsCommand extends OutputCleartoolCommand {

	/**
	 * Mode values for the two-argument constructor; they are public, static and not final.
	 */
	public static int MODE_INVOB = 0;
	public static int MODE_BYSELECTOR = 1;

	private static String KEY_OWNER = CleartoolCommandConstants.LSBL_OWNER;
	private static String KEY_GROUP = CleartoolCommandConstants.LSBL_GROUP;
	private static String KEY_ROOTDIR = CleartoolCommandConstants.LSCOMP_ROOTDIR;
	
	private String pvobPath = null;
	private String selector = null;
	/**
	 * The one-argument constructor keeps this default, so it always lists by project VOB.
	 */
	private int mode = MODE_INVOB;
	
	/**
	 * @param pvobPath  the path to a pvob
	 */
	public ListComponentsCommand(String pvobPath) {
		this.pvobPath = pvobPath;
	}

	/**
	 * @param selector  the selector to list components in
	 * @param mode  one of <code>ListComponentsCommand.MODE_INVOB</code> or <code>ListComponentsCommand.MODE_BYSELECTOR</code>
	 */
	public ListComponentsCommand(String selector, int mode) {
		// For any mode other than the two constants, both the selector and the path stay null and
		// getArguments returns null.
		this.mode = mode;
		if (mode == MODE_BYSELECTOR) {
			this.selector = selector;
		} else if(mode == MODE_INVOB){
			this.pvobPath = selector;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String output, String errorStream) {
		ArrayList components = new ArrayList();
		if (output != null && output.length() > 0) {
			String[] componentStrings = output.split("\r?\n");

			for (int pc = 0; pc < componentStrings.length; pc++) {
				// Blank lines and lines that start with a space are skipped here, because only an
				// unindented line starts a component.
				if (componentStrings[pc].trim().length() <= 0 || componentStrings[pc].charAt(0) == ' ') {
					continue;
				}

				// The name is the whole header line with every quote turned into a space and the
				// result trimmed.
				final String componentName = stripQuotes(componentStrings[pc]);
				String componentRoot = null;
				String owner = null;
				String group = null;

				String line = null;
				// Consumes the following lines until one begins unindented with the baseline
				// marker, or until the output ends.
				for (pc = pc + 1; pc < componentStrings.length; pc++) {
					if(componentStrings[pc].startsWith(CleartoolCommandConstants.BASELINE)) {
						pc--; // the outer loop's increment returns to this line
						break; // next entry starts here
					}
					line = componentStrings[pc].trim();
					if (line.startsWith(KEY_ROOTDIR)) {
						componentRoot = line.substring(KEY_ROOTDIR.length()).trim();
						// The root directory value is unquoted the same way as the name.
						componentRoot = stripQuotes(componentRoot);
					} else if (line.startsWith(KEY_OWNER)) {
						owner = line.substring(KEY_OWNER.length()).trim();
					} else if (line.startsWith(KEY_GROUP)) {
						group = line.substring(KEY_GROUP.length()).trim();
					}
				}
				Component component = new Component();
				component.setName(componentName);
				component.setGroup(group);
				component.setOwner(owner);
				component.setRootdirectory(componentRoot);
				// A component whose root equals Component.NONE is marked rootless.
				component.setRootless(componentRoot.equals(Component.NONE));
				components.add(component);
			}
		}
		
		// Converted once so every getComponents call returns the same array.
		final Component[] finalComponents = (Component[]) components.toArray(new Component[components.size()]);

		return new ListComponentsOutput() {

			public Component[] getComponents() {
				return finalComponents;
			}

		};
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getArguments()
	 */
	protected String[] getArguments() {
		String[] args = null;
		if (mode == MODE_INVOB) {
			args = new String[] { "lscomp", "-long", "-invob", pvobPath };
		} else if(mode == MODE_BYSELECTOR) {
			args = new String[]  { "lscomp", "-long", selector }; 
		} 
		return args;
	}
	/**
	 * @param str
	 * @return the string without the quotes
	 */
	private String stripQuotes(String str) {
		// Each double quote is replaced by a space before trimming, so inner quotes become spaces.
		String stripped = str.replace('"',' ');
		return stripped.trim();
	}

	/**
	 * Output for instances of <code>ListComponentsCommand</code>.
	 */
	public interface ListComponentsOutput extends AbstractCleartoolCommand.ICommandOutput {
		Component[] getComponents();
	}

}

/*
 * Runs cleartool lsproject -long for a view or a project selector and parses the output into an
 * array of Project objects. Each unindented line starts a project. The indented lines after it
 * provide the integration stream and three multi-line lists: recommended baselines, modifiable
 * components and policies. Each list is read by a helper that stops at its own ending key and
 * stores where it stopped in lastProcessedOffset. The parse loop reads that field right away to
 * move on, so a helper call and that read must stay together.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.ucm.Project;

import java.util.ArrayList;

/**
 * Cleartool command for listing the project for a view.
 */
public class ListProjectCommand extends OutputCleartoolCommand {
	public static final int VIEW=0;
	public static final int PROJECT_SELECTOR=1;
	/**
	 * Holds the constructor's cmdType; only VIEW changes the arguments, and any other value gives
	 * the selector form.
	 */
	private int TYPE = -1;
	
	private static String KEY_PROJECT = CleartoolCommandConstants.LSPROJECT_PROJECT;

	private static String KEY_INTEGRATION_STREAM = CleartoolCommandConstants.LSPROJECT_INTEGRATION_STREAM;
	private static String KEY_MODIFIABLE_COMPONENTS = CleartoolCommandConstants.LSPROJECT_MODIFIABLE_COMPONENTS;
	private static String KEY_RECOMMENDED_BASELINES = CleartoolCommandConstants.LSPROJECT_RECOMMENDED_BASELINES;
	private static String KEY_POLICIES = CleartoolCommandConstants.LSPROJECT_POLICIES;
	/**
	 * Holds the index of the line where the last list helper stopped, which is either the ending
	 * key line or the line count.
	 */
	private int lastProcessedOffset;
	private String arg = null;

	/**
	 * @param arg  the view tag or project selector to list the project for
	 * @param cmdType  one of <code>ListProjectCommand.VIEW</code> or <code>ListProjectCommand.PROJECT_SELECTOR</code>
	 */
	public ListProjectCommand(String arg, int cmdType) {
		this.arg = arg;
		this.TYPE = cmdType;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String output, String errorStream) {
		final ArrayList projectsList = new ArrayList();
		if (output != null && output.length() > 0) {
			String[] projectStrings = output.split("\r?\n");
			Project project = null;

			for (int pc = 0; pc < projectStrings.length; pc++) {
				// Blank and indented lines outside a project block are skipped, so only an
				// unindented line starts a project.
				if (projectStrings[pc].trim().length() <= 0 || Character.isWhitespace(projectStrings[pc].charAt(0))) {
					continue;
				}
				// Drops as many leading characters as the project key has, without checking them,
				// and stripQuotes then removes quotes and spaces from the rest.
				final String firstLine = projectStrings[pc].substring(KEY_PROJECT.length());
				String projectName = firstLine;
				String integrationStream = null;
				String[] modifiableComponents = null;
				String[] recommendedBaselines= null;
				String[] policies = null;
				projectName = stripQuotes(projectName);
				for (pc= pc + 1; pc < projectStrings.length; pc++) {
					
					// Empty or indented lines belong to the current project; the first unindented
					// non-empty line ends it.
					if (projectStrings[pc].length() == 0 || Character.isWhitespace(projectStrings[pc].charAt(0))) {
						String line = projectStrings[pc].trim();
						if (line.startsWith(KEY_INTEGRATION_STREAM)) {
							integrationStream = line.substring(KEY_INTEGRATION_STREAM.length()).trim();
						} else if (line.startsWith(KEY_RECOMMENDED_BASELINES)) {
							recommendedBaselines = processBaselines(projectStrings, pc+1);
							// Sets pc one before the stopping line so the loop increment lands on
							// it. For example, a key at 5 with values at 6 and 7 and an ending
							// line at 8 gives an offset of 8, so pc is set to 7.
							pc = lastProcessedOffset-1; 
						} else if (line.startsWith(KEY_MODIFIABLE_COMPONENTS)) {
							modifiableComponents = processComponents(projectStrings, pc+1);
							pc = lastProcessedOffset-1; 
						} else if(line.startsWith(KEY_POLICIES)) {
							policies = processPolicies(projectStrings, pc+1);
							pc = lastProcessedOffset-1; 
						} 
					} else {
						// Steps back so the outer loop's increment returns to this unindented line
						// and reads it as the next project header.
						pc--;
						break;
					}
				}
				project = new Project();
				project.setProjectName(projectName);
				project.setIntegrationStream(integrationStream);
				project.setModifiableComponents(modifiableComponents);
				project.setRecommendedBaselines(recommendedBaselines);
				project.setPolicies(policies);
				projectsList.add(project);
			}
		}
		return new ListProjectOutput() {

			public Project[] getProjects() {
				// A new array is built on every call from the list filled during parsing.
				return (Project[]) projectsList.toArray(new Project[projectsList.size()]);
			}

		};
	}
	
	/**
	 * Gathers trimmed lines from offset up to the default promotion level line; if that line never
	 * appears, it reads to the end and lastProcessedOffset becomes lines.length.
	 */
	private String[] processComponents(String[] lines, int offset) {
		ArrayList componentList = new ArrayList();
		String currentToken;
		for (; offset < lines.length && !(currentToken = lines[offset].trim()).startsWith(CleartoolCommandConstants.LSPROJECT_DEFAULT_PROMO_LEVEL); offset++) {
				componentList.add(currentToken); 
		}
		lastProcessedOffset = offset;
		return (String[]) componentList.toArray(new String[componentList.size()]);
	}
	
	/**
	 * Gathers trimmed lines up to the line that starts with the model key, then records the
	 * stopping index for the caller.
	 */
	private String[] processBaselines(String[] lines, int offset) {
		ArrayList baselineList = new ArrayList();
		String currentToken;
		for (; offset < lines.length && !(currentToken = lines[offset].trim()).startsWith(CleartoolCommandConstants.LSPROJECT_MODEL); offset++) {
				baselineList.add(currentToken); 
		}
		lastProcessedOffset = offset;
		return (String[]) baselineList.toArray(new String[baselineList.size()]);
	}
	
	/**
	 * Gathers trimmed lines up to the naming template key; as with the other helpers, an empty
	 * list results when the first line is already the ending key.
	 */
	private String[] processPolicies(String[] lines, int offset) {	
		ArrayList policyList = new ArrayList();
		String currentToken;
		for (; offset < lines.length && !(currentToken = lines[offset].trim()).startsWith(CleartoolCommandConstants.LSPROJECT_NAMING_TEMPLATE); offset++) {
				policyList.add(currentToken); 
		}
		lastProcessedOffset = offset;
		return (String[]) policyList.toArray(new String[policyList.size()]);
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getArguments()
	 */
	protected String[] getArguments()  {
		if(TYPE == VIEW) {
			// The view form adds -view so arg is read as a view tag; otherwise arg is passed as a
			// project selector.
			return new String[] { "lsproject", "-long", "-view",  arg };
		}
		return new String[] { "lsproject", "-long",  arg };
	}
	
	/**
	 * @param str
	 * @return the string without the quotes
	 */
	private String stripQuotes(String str) {
		// Each double quote becomes a space before trimming, which also removes any space left
		// after the dropped key prefix.
		String stripped = str.replace('"',' ');
		return stripped.trim();
	}

	/**
	 * Output for an instance of <code>ListProjectCommand</code>.
	 */
	public interface ListProjectOutput extends AbstractCleartoolCommand.ICommandOutput {
		Project[] getProjects();
	}
}

/*
 * Runs cleartool lsactivity -long for one named activity from a view directory and turns its text
 * output into a single Activity. parseOutput reads the output line by line, picks each field by
 * its line prefix, and treats every line after the change-set header as a change-set version. The
 * result is handed back through an anonymous ListActivityByNameCommandOutput. If the output is
 * null or empty, that result holds null instead of an Activity.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.ucm.Activity;

import java.io.File;
import java.util.ArrayList;

/**
 * Cleartool command for listing activity by name.
 */
public class ListActivityByNameCommand extends OutputCleartoolCommand {

	/**
	 * Line prefixes that mark each field in the long listing; their text comes from
	 * CleartoolCommandConstants.
	 */
	private static final String KEY_CHANGE_SET_VERSIONS = CleartoolCommandConstants.LSACTIVITY_CHANGE_SETS;
	private static final String KEY_TITLE = CleartoolCommandConstants.LSACTIVITY_TITLE;
	private static final String KEY_CURRENT_VIEW = CleartoolCommandConstants.LSACTIVITY_CURRENT_VIEW;
	private static final String KEY_STREAM = CleartoolCommandConstants.LSACTIVITY_STREAM;
	private static final String KEY_GROUP = CleartoolCommandConstants.LSACTIVITY_GROUP;
	private static final String KEY_OWNER = CleartoolCommandConstants.LSACTIVITY_OWNER;
	private static final String KEY_ACTIVITY = CleartoolCommandConstants.LSACTIVITY_ACTIVITY;

	/**
	 * Set once by the constructor and read by getArguments and getFolderToRunIn.
	 */
	private String activityName;
	private File viewLocation;

	/**
	 * Creates the command for listing an activity by name in a view.
	 *
	 * @param activityName
	 * @param viewLocation
	 */
	public ListActivityByNameCommand(String activityName, File viewLocation) {
		this.activityName = activityName;
		this.viewLocation = viewLocation;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String output, String errorStream) {
		// Stays null when there is no output, so callers get a null Activity rather than one with
		// empty fields.
		Activity activity = null;
		if (output != null && output.length() > 0) {
			// Lines end in "\r\n" or bare "\n".
			String[] lines = output.split("\r?\n");
			// These locals shadow the activityName field; each stays null if its prefix never
			// appears in the output.
			String activityName = null;
			String owner = null;
			String group = null;
			String stream = null;
			String currentView = null;
			String title = null;
			String[] changeSetVersions = null;

			for (int i = 0; i < lines.length; i++) {
				// Lines are trimmed before matching, so indented and unindented fields are matched
				// the same way.
				String line = lines[i].trim();
				// The checks run in order and the first matching prefix wins, so a line starting
				// with two keys is read as the earlier one.
				if (line.startsWith(KEY_ACTIVITY)) {
					activityName = line.substring(KEY_ACTIVITY.length()).trim();
					// Quotes are removed only from the activity name; the other fields keep any
					// quotes cleartool prints.
					activityName = stripQuotes(activityName);
				} else if (line.startsWith(KEY_OWNER)) {
					owner = line.substring(KEY_OWNER.length()).trim();
				} else if (line.startsWith(KEY_GROUP)) {
					group = line.substring(KEY_GROUP.length()).trim();
				} else if (line.startsWith(KEY_STREAM)) {
					stream = line.substring(KEY_STREAM.length()).trim();
				} else if (line.startsWith(KEY_CURRENT_VIEW)) {
					currentView = line.substring(KEY_CURRENT_VIEW.length()).trim();
				} else if (line.startsWith(KEY_TITLE)) {
					title = line.substring(KEY_TITLE.length()).trim();
				} else if (line.startsWith(KEY_CHANGE_SET_VERSIONS)) {
					// all remaining lines are change set versions
					ArrayList changeSetList = new ArrayList();
					// This advances the shared index i to the end, so the outer loop also ends;
					// trimmed blank lines are kept as entries.
					for (i++; i < lines.length; i++) {
						changeSetList.add(lines[i].trim());
					}
					// An activity with a change-set header but no lines after it gets an empty
					// array, while a missing header leaves the field null.
					changeSetVersions = (String[]) changeSetList.toArray(new String[changeSetList.size()]);
				}
			}
			activity = new Activity();
			activity.setActivityName(activityName);
			activity.setOwner(owner);
			activity.setGroup(group);
			activity.setStream(stream);
			activity.setCurrentView(currentView);
			activity.setTitle(title);
			activity.setChangeSetVersions(changeSetVersions);
		}
		// A final copy is needed so the anonymous output class can capture the result.
		final Activity finalActivity = activity;
		
		return new ListActivityByNameCommandOutput() {
			public Activity getOutput() {
				return finalActivity;
			}
		};
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getArguments()
	 */
	protected String[] getArguments() {
		// The activity name is passed as given, with no view or VOB selector, so it is resolved
		// from the folder the command runs in.
		return new String[] { "lsactivity", "-long", activityName};
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getFolderToRunIn()
	 */
	protected File getFolderToRunIn() {
		return viewLocation;
	}
	
	/**
	 * @param str
	 * @return the string without the quotes
	 */
	private String stripQuotes(String str) {
		// Each double quote becomes a space before trimming, so outer quotes disappear and inner
		// ones turn into spaces: "\"a\"b\"" gives "a b".
		String stripped = str.replace('"',' ');
		return stripped.trim();
	}
	
	/**
	 * Output for an instance of <code>ListActivityByNameCommand</code>.
	 */
	public interface ListActivityByNameCommandOutput extends AbstractCleartoolCommand.ICommandOutput {
		Activity getOutput();
	}
}

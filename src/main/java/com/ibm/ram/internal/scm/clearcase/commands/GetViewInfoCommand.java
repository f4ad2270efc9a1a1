/*
 * Describes the ClearCase view that holds a given file or folder by running lsview -long -cview
 * from that location. The reported fields are mapped onto a SnapshotView or a DynamicView.
 * parseOutput does all its work at once: it splits the output into view blocks, reads each block's
 * header line and keyed lines into local values, and builds one view per block. The returned
 * object exposes only the first of these views.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.AbstractView;
import com.ibm.ram.internal.scm.clearcase.DynamicView;
import com.ibm.ram.internal.scm.clearcase.SnapshotView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Command to get view information from a viewpath.
 */
public class GetViewInfoCommand extends OutputCleartoolCommand {
	/**
	 * substring key for view separator string
	 */
	private static String KEY_VIEW_SEPERATOR = CleartoolCommandConstants.LSVIEW_VIEW_SEPERATOR;
	/**
	 * substring key for global path information
	 */
	private static String KEY_GLOBAL_PATH = CleartoolCommandConstants.LSVIEW_GLOBAL_PATH;
	/**
	 * substring key for server host information
	 */
	private static String KEY_SERVER_HOST = CleartoolCommandConstants.LSVIEW_SERVER_HOST;
	/**
	 * substring key for server region information
	 */
	private static String KEY_REGION = CleartoolCommandConstants.LSVIEW_REGION;
	/**
	 * substring key for active information
	 */
	private static String KEY_ACTIVE = CleartoolCommandConstants.LSVIEW_ACTIVE;
	/**
	 * substring key for uuid information
	 */
	private static String KEY_UUID = CleartoolCommandConstants.LSVIEW_UUID;
	/**
	 * substring key for owner information
	 */
	private static String KEY_OWNER = CleartoolCommandConstants.LSVIEW_OWNER;
	/**
	 * substring key for attributes information
	 */
	private static String KEY_ATTRIBUTES = CleartoolCommandConstants.LSVIEW_ATTRIBUTES;
	/**
	 * substring key for server path information
	 */
	private static String KEY_SERVER_PATH = CleartoolCommandConstants.LSVIEW_SERVER_PATH;
	/**
	 * substring key for snapshot vs. dynamic view information
	 */
	private static String KEY_SNAPSHOT = CleartoolCommandConstants.LSVIEW_SNAPSHOT;
	/**
	 * substring key for ucm vs. base view information
	 */
	private static String KEY_UCMVIEW = CleartoolCommandConstants.LSVIEW_UCMVIEW;

	public interface ViewInfoOutput extends ICommandOutput {
		/**
		 * @return View
		 */
		public AbstractView getView();
	}
	
	/**
	 * location of the view to get the information for
	 */
	private File viewLocation = null;

	/**
	 * Create a GetViewInfoCommand
	 * @param viewLocation a file or folder inside the view.
	 */
	public GetViewInfoCommand(File viewLocation) {
		this.viewLocation = viewLocation;
	}

	public String[] getArguments() {
		return new String[]{"lsview", "-long", "-cview"};
	}
	
	/**
	 * A file runs the command from its parent folder; anything else, including a path that does
	 * not exist, is used as given.
	 */
	protected File getFolderToRunIn() {
		if (viewLocation.isFile()) return viewLocation.getParentFile();
		return viewLocation;
	}

	protected ICommandOutput parseOutput(String output, final String error) {
		final List viewsList = new ArrayList();
		if (output != null && output.length() > 0) {
			// String.split treats the separator constant as a regular expression, and blank blocks
			// it produces are skipped.
			String[] viewStrings = output.split(KEY_VIEW_SEPERATOR);
			for (int vc = 0; vc < viewStrings.length; vc++) {
				if (viewStrings[vc].trim().length() > 0) {
					StringTokenizer lines = new StringTokenizer(viewStrings[vc], "\r\n");
					// The header line holds the view tag, then the description after the first
					// space. For the line my_view desc text, the tag is my_view and the
					// description is desc text, while a line with no space has a null description.
					String firstLine = lines.nextToken();
					
					int spaceLocation = firstLine.indexOf(" ");
					String viewName = spaceLocation < 0 ? firstLine : firstLine.substring(0, spaceLocation);
					String viewDescription = spaceLocation < 0 ? null : firstLine.substring(spaceLocation + 1, firstLine.length());
					
					boolean active = false;
					String attributes = null;
					String globalPath = null;
					String owner = null;
					String region = null;
					String serverHost = null;
					String uuid = null;
					String serverPath = null;
					while (lines.hasMoreTokens()) {
						String line = lines.nextToken().trim();
						// Keys are tested in this fixed order with startsWith on trimmed lines, so
						// the first key a line starts with wins and a repeated key keeps its last
						// value.
						if (line.startsWith(KEY_ACTIVE)) {
							// The view counts as active only when the text after the key contains
							// the yes marker; a missing active line leaves it false.
							active = line.substring(KEY_ACTIVE.length()).indexOf(CleartoolCommandConstants.LSVIEW_ACTIVE_YES) > -1;
						} else if (line.startsWith(KEY_ATTRIBUTES)) {
							attributes = line.substring(KEY_ATTRIBUTES.length()).trim();
						} else if (line.startsWith(KEY_GLOBAL_PATH)) {
							globalPath = line.substring(KEY_GLOBAL_PATH.length()).trim();
						} else if (line.startsWith(KEY_OWNER)) {
							owner = line.substring(KEY_OWNER.length()).trim();
						} else if (line.startsWith(KEY_REGION)) {
							region = line.substring(KEY_REGION.length()).trim();
						} else if (line.startsWith(KEY_SERVER_HOST)) {
							serverHost = line.substring(KEY_SERVER_HOST.length()).trim();
						} else if (line.startsWith(KEY_UUID)) {
							uuid = line.substring(KEY_UUID.length()).trim();
						} else if (line.startsWith(KEY_SERVER_PATH)) {
							serverPath = line.substring(KEY_SERVER_PATH.length()).trim();
						}
					}
					
					AbstractView v = null;
					boolean isUCM = false;
					if (attributes != null) {
						if (attributes.indexOf(KEY_UCMVIEW) > -1) isUCM = true;
					}
					// The snapshot marker in the attributes selects SnapshotView; no attributes
					// line, or one without the marker, falls back to DynamicView.
					if (attributes != null && attributes.indexOf(KEY_SNAPSHOT) > -1) {
						v = new SnapshotView();
					} else {
						v = new DynamicView();
					}
					v.setActive(active);
					v.setUCM(isUCM);
					v.setDescription(viewDescription);
					v.setGlobalPath(globalPath);
					v.setTag(viewName);
					v.setOwner(owner);
					v.setRegion(region);
					v.setRemoteHost(serverHost);
					v.setRemotePath(serverPath);
					v.setUid(uuid);
					viewsList.add(v);
				}
			}
		}
		return new ViewInfoOutput() {
			public AbstractView getView() {
				// Only the first parsed view is returned, and null when no block held a view.
				if (viewsList.size() > 0) return (AbstractView) viewsList.get(0);
				return null;
			}
		};
	}
}

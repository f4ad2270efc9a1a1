package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.AbstractView;
import com.ibm.ram.internal.scm.clearcase.DynamicView;
import com.ibm.ram.internal.scm.clearcase.SnapshotView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A command to list all available views under a ClearCase server context. This command will issue 
 * <p>
 * <code>cleartool lsview -long viewname</code> or
 * <code>cleartool lsview -long</code>
 * </p>
 * <p>
 * If no view name is given, status of all views will be given.
 * </p>
 */
public class ListViewsCommand extends OutputCleartoolCommand{

	/**
	 * Provides a handle on the output of {@link ListViewsCommand}
	 */
	public interface ListViewsOutput extends ICommandOutput {
		/**
		 * get views based on the command criteria.
		 * @return an array of existing views
		 */
		public AbstractView[] getViews();
	}

	private static String KEY_VIEW_SEPERATOR = CleartoolCommandConstants.LSVIEW_VIEW_SEPERATOR;
	private static String KEY_GLOBAL_PATH = CleartoolCommandConstants.LSVIEW_GLOBAL_PATH;
	private static String KEY_SERVER_HOST = CleartoolCommandConstants.LSVIEW_SERVER_HOST;
	private static String KEY_REGION = CleartoolCommandConstants.LSVIEW_REGION;
	private static String KEY_ACTIVE = CleartoolCommandConstants.LSVIEW_ACTIVE;
	private static String KEY_UUID = CleartoolCommandConstants.LSVIEW_UUID;
	private static String KEY_OWNER = CleartoolCommandConstants.LSVIEW_OWNER;
	private static String KEY_ATTRIBUTES = CleartoolCommandConstants.LSVIEW_ATTRIBUTES;
	private static String KEY_SERVER_PATH = CleartoolCommandConstants.LSVIEW_SERVER_PATH;
	private static String KEY_SNAPSHOT = CleartoolCommandConstants.LSVIEW_SNAPSHOT;

	private String viewTag = null;
	
	/**
	 * Constructs an instance of <code>ListViewsCommand</code> without any context parameter. 
	 */
	public ListViewsCommand() {
		// A null tag makes getArguments list every view.
		this.viewTag = null;
	}

	/**
	 * Constructs an instance of <code>ListViewsCommand</code> within a context
	 * specialized by the following parameters :
	 * @param viewTag a view tag name, such as <code>myView</code>
	 */
	public ListViewsCommand(String viewTag) {
		this.viewTag = viewTag;
	}

	@Override
	public String[] getArguments() {
		// Without a tag, lsview reports every view; with one, only that view.
		if(viewTag != null) {
			return new String[]{"lsview","-long",viewTag};
		} else {
			return new String[]{"lsview","-long"};
		}
	}

	@Override
	protected ICommandOutput parseOutput(String output, String error) {
		final List viewsList = new ArrayList();
		if(output != null && output.length() > 0) {			
			// split treats the separator constant as a regular expression. Pieces that are blank
			// after splitting produce no view.
			String[] viewStrings = output.split(KEY_VIEW_SEPERATOR);
			for(int vc = 0 ;vc < viewStrings.length;vc++) {
				if(viewStrings[vc].trim().length() > 0) {
					StringTokenizer lines = new StringTokenizer(viewStrings[vc],"\r\n");
					// The first line is the view tag, then an optional description after the first
					// space. For example, "myView dev work" gives tag "myView" and description
					// "dev work". With no space, the description stays null.
					String firstLine = lines.nextToken();
					int spaceLocation = firstLine.indexOf(" ");
					String viewName = spaceLocation < 0 ? firstLine : firstLine.substring(0,spaceLocation);
					String viewDescription = spaceLocation < 0 ? null : firstLine.substring(spaceLocation + 1,firstLine.length());
					boolean active = false;
					String attributes = null;
					String globalPath = null;
					String owner = null;
					String region = null;
					String serverHost = null;
					String uuid = null;
					String serverPath = null;
					while(lines.hasMoreTokens()) {
						String line = lines.nextToken();
						// Lines are trimmed, then matched by key prefix in this order. The first
						// matching key wins, so a key that begins with another key must come
						// earlier.
						line = line.trim();
						if(line.startsWith(KEY_ACTIVE)) {
							// A missing active line leaves the view inactive. Otherwise the view
							// is active only when the yes marker follows the key.
							active = line.substring(KEY_ACTIVE.length()).indexOf(CleartoolCommandConstants.LSVIEW_ACTIVE_YES) > -1;
						} else if(line.startsWith(KEY_ATTRIBUTES)) {
							attributes = line.substring(KEY_ATTRIBUTES.length()).trim();
						} else if(line.startsWith(KEY_GLOBAL_PATH)) {
							globalPath = line.substring(KEY_GLOBAL_PATH.length()).trim();
						} else if(line.startsWith(KEY_OWNER)) {
							owner = line.substring(KEY_OWNER.length()).trim();
						} else if(line.startsWith(KEY_REGION)) {
							region = line.substring(KEY_REGION.length()).trim();
						} else if(line.startsWith(KEY_SERVER_HOST)) {
							serverHost = line.substring(KEY_SERVER_HOST.length()).trim();
						} else if(line.startsWith(KEY_UUID)) {
							uuid = line.substring(KEY_UUID.length()).trim();
						} else if(line.startsWith(KEY_SERVER_PATH)) {
							serverPath = line.substring(KEY_SERVER_PATH.length()).trim();
						}
					}
					AbstractView v = null;
					// Only views whose attributes contain the snapshot marker become SnapshotView.
					// A missing attributes line, or any other value, gives a DynamicView.
					if(attributes != null && attributes.indexOf(KEY_SNAPSHOT) > -1) {
						v = new SnapshotView();
					} else {
						v = new DynamicView();
					}
					v.setActive(active);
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
		// Each getViews call returns a new array over the same view objects.
		return new ListViewsOutput() {
			@Override
			public AbstractView[] getViews() {
				return (AbstractView[])viewsList.toArray(new AbstractView[viewsList.size()]);
			}
		};
	}
}

package com.ibm.ram.internal.scm.clearcase.ucm;

/**
 * This class will hold fields that will be needed to create a new integration
 * view.
 * 
 */
public class CreateUCMViewInput {
	/**
	 * The unique view tag that will be set
	 */
	private String viewTag;
	/**
	 * The stream to associate with the view
	 */
	private String streamSelector;
	/**
	 * The storage path to the view
	 */
	private String storagePath;
	/**
	 * The path for the view shortcut
	 */
	private String shortcutPath;

	/**
	 * Gets the view tag
	 * 
	 * @return view tag
	 */
	public String getViewTag() {
		// Every field starts null. Setters store values with no checks, so callers must set each
		// value the view creation needs.
		return viewTag;
	}

	/**
	 * Sets the view tag
	 * 
	 * @param viewTag
	 *            The new view tag
	 */
	public void setViewTag(String viewTag) {
		this.viewTag = viewTag;
	}

	/**
	 * Gets the stream that this view is pointing to
	 * 
	 * @return the stream selector
	 */
	public String getStreamSelector() {
		return streamSelector;
	}

	/**
	 * Sets the stream that this view is pointing to
	 * 
	 * @param streamSelector
	 */
	public void setStreamSelector(String streamSelector) {
		// Stored unchanged, with no check that the value names an existing stream.
		this.streamSelector = streamSelector;
	}

	/**
	 * Gets the storage path for the view.
	 * 	
	 * @return
	 */
	public String getStoragePath() {
		return storagePath;
	}

	/**
	 * Sets the storage path for the view
	 * 	
	 * @param storagePath
	 */
	public void setStoragePath(String storagePath) {
		this.storagePath = storagePath;
	}

	/**
	 * The path for the shortcut
	 * 	
	 * @return
	 */
	public String getShortcutPath() {
		return shortcutPath;
	}

	/**
	 * The path for the new view shortcut 
	 * 	
	 * @param shortcutPath
	 */
	public void setShortcutPath(String shortcutPath) {
		this.shortcutPath = shortcutPath;
	}

}

/*
 * Holds one configurable setting: key, label, description, default value and flags marking it as a
 * password, connection information or a text area. Subclasses pick a constructor to fix the flags,
 * and getters and setters expose every field afterwards.
 */
package com.ibm.ram.extension;

public class ConfigurationDetails {
	private String key;
	private String label;
	/**
	 * Starts as an empty string, so constructors without a defaultValue parameter leave
	 * getDefaultValue returning "" rather than null; passing null to the others stores null.
	 */
	private String defaultValue = "";
	private String description;
	private boolean password;
	private boolean connectionInformation;
	private boolean textArea;

	public boolean isTextArea() {
		return textArea;
	}

	public void setTextArea(boolean textArea) {
		this.textArea = textArea;
	}

	/**
	 * Leaves key, label and description null and every flag false, so callers must fill the fields
	 * through the setters.
	 */
	public ConfigurationDetails() {
	}

	public ConfigurationDetails(String key, String label, String description, boolean password,
			boolean connectionInformation) {
		this.key = key;
		this.label = label;
		this.description = description;
		this.password = password;
		this.connectionInformation = connectionInformation;
		this.textArea = false;
	}

	public ConfigurationDetails(String key, String label, String description, String defaultValue, boolean password,
			boolean connectionInformation) {
		this.key = key;
		this.label = label;
		this.description = description;
		this.defaultValue = defaultValue;
		this.password = password;
		this.connectionInformation = connectionInformation;
		this.textArea = false;
	}

	/**
	 * Only constructor that sets textArea; it forces password and connectionInformation to false,
	 * so combining textArea with either flag needs the setters.
	 */
	public ConfigurationDetails(String key, String label, String description, String defaultValue, boolean textArea) {
		this.key = key;
		this.label = label;
		this.description = description;
		this.textArea = textArea;
		this.password = false;
		this.defaultValue = defaultValue;
		this.connectionInformation = false;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getDescription() {
		return description;
	}

	public boolean isPassword() {
		return password;
	}

	public boolean isConnectionInformation() {
		return connectionInformation;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPassword(boolean password) {
		this.password = password;
	}

	public void setConnectionInformation(boolean connectionInformation) {
		this.connectionInformation = connectionInformation;
	}

}

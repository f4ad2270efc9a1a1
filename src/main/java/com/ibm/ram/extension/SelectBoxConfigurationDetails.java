/*
 * Setting chosen from a select box, keeping its option values and labels in two arrays beside the
 * inherited fields; the argument constructors turn the password and connection-information flags
 * off.
 */
package com.ibm.ram.extension;

public class SelectBoxConfigurationDetails extends ConfigurationDetails {
	private String[] selectBoxLabels;
	private String[] selectBoxValues;

	/**
	 * Leaves both arrays and the inherited key, label and description null until setters fill
	 * them.
	 */
	public SelectBoxConfigurationDetails() {
	}

	/**
	 * Takes values before labels in the parameter list, though it stores labels first; the order
	 * of the two setter calls has no effect.
	 */
	public SelectBoxConfigurationDetails(String key, String label, String[] selectboxValues, String[] selectboxLabels,
			String description) {
		super(key, label, description, false, false);
		this.setSelectBoxLabels(selectboxLabels);
		this.setSelectBoxValues(selectboxValues);
	}

	public SelectBoxConfigurationDetails(String key, String label, String[] selectboxValues, String[] selectboxLabels,
			String description, String defaultValue) {
		super(key, label, description, defaultValue, false, false);
		this.setSelectBoxLabels(selectboxLabels);
		this.setSelectBoxValues(selectboxValues);
	}

	public void setSelectBoxLabels(String[] selectBoxLabels) {
		this.selectBoxLabels = selectBoxLabels;
	}

	public String[] getSelectBoxLabels() {
		return selectBoxLabels;
	}

	public void setSelectBoxValues(String[] selectBoxValues) {
		this.selectBoxValues = selectBoxValues;
	}

	public String[] getSelectBoxValues() {
		return selectBoxValues;
	}

}

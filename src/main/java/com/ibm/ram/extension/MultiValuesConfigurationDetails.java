/*
 * Setting whose value is picked from a fixed set of choices: an array of selectable values, an
 * array of display labels, and a one-character type that says whether the choices appear as
 * checkboxes or a select box.
 */
package com.ibm.ram.extension;

public class MultiValuesConfigurationDetails extends ConfigurationDetails {
	/**
	 * the selectable values
	 */
	private String[] values;
	private String[] labels;
	/*
	 * c represents checkbox s represents select box
	 */
	private char type;

	/**
	 * With no type argument the type defaults to 'c', so isCheckbox returns true.
	 */
	public MultiValuesConfigurationDetails(String key, String label, String[] values, String[] labels, String description) {
		super(key, label, description, false, false);
		this.setLabels(labels);
		this.setValues(values);
		this.setType('c');
	}

	/**
	 * The type is stored unchecked; any character other than 'c' or 's' makes both isCheckbox and
	 * isMultiSelect return false.
	 */
	public MultiValuesConfigurationDetails(String key, String label, String[] values, String[] labels, char type,
			String description) {
		super(key, label, description, false, false);
		this.setLabels(labels);
		this.setValues(values);
		this.setType(type);

	}

	public MultiValuesConfigurationDetails(String key, String label, String[] values, String[] labels, char type,
			String description, String defaultValue) {
		super(key, label, description, defaultValue, false, false);
		this.setLabels(labels);
		this.setValues(values);
		this.setType(type);
	}

	public void setValues(String[] values) {
		this.values = values;
	}

	public String[] getValues() {
		return values;
	}
	
	public void setLabels(String[] labels) {
		this.labels = labels;
	}

	public String[] getLabels() {
		return labels;
	}
	
	public void setType(char type) {
		this.type = type;
	}
	
	public char getType() {
		return type;
	}
	
	public boolean isCheckbox() {
		if (type == 'c') {
			return true;
		}
		
		return false;
	}
	
	/**
	 * True only for 's'; since type holds one character, this and isCheckbox can never both be
	 * true.
	 */
	public boolean isMultiSelect() {
		if (type == 's') {
			return true;
		}
		
		return false;
	}
	
	

}

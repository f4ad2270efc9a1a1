/*
 * Setting for a relationship; each constructor passes its arguments to ConfigurationDetails with
 * the password and connection-information flags off.
 */
package com.ibm.ram.extension;

public class RelationshipConfigurationDetails extends ConfigurationDetails {
	public RelationshipConfigurationDetails(String key, String label, String description)
	{
		super(key,label,description,false,false);
	}

	public RelationshipConfigurationDetails(String key, String label, String description, String defaultValue)
	{
		super(key,label,description,defaultValue,false, false);
	}

}

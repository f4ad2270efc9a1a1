package com.ibm.ram.common.data;

import com.ibm.ram.common.util.AttributeConstants;

/**
 * Represents an Asset Attribute within RAM
 */
public class AssetAttribute {

	private String name;
	private String description;
	private String type;
	private boolean singleSetting;
	private boolean restrictedSetting;
	/**
	 * Read and written through getValidValues and setValidValues.
	 */
	private String[] validSettings;
	private String[] values;
	
   private String URI;

	/**
	 * Each value is taken from the AttributeConstants.Type enum's toString when the class loads.
	 * getType is expected to hold one of these, but setType does not check.
	 */
	public static final String TYPE_BOOLEAN = AttributeConstants.Type.bool.toString();
	public static final String TYPE_DATE = AttributeConstants.Type.date.toString();
	public static final String TYPE_LINK = AttributeConstants.Type.link.toString();
	public static final String TYPE_NUMBER = AttributeConstants.Type.number.toString();
	public static final String TYPE_TEXT = AttributeConstants.Type.text.toString();
	public static final String TYPE_RESOURCE = AttributeConstants.Type.resource.toString();
	public static final String TYPE_USER = AttributeConstants.Type.user.toString();
	public static final String TYPE_XML = AttributeConstants.Type.xml.toString();

	/**
	 * Gets the resource URI
     *
	 */
   public String getURI()
   {
      return URI;
   }
   
   /**
    * Sets the resource URI
	 */
   public void setURI(String uriString)
   {
      this.URI = uriString;
   }
   

   /**
    * Gets the name of the Asset Attribute
    *
    * @return String
    */
   public String getName()
   {
      return name;
   }

   /**
    * @return the description
    */
   public String getDescription()
   {
      return description;
   }

   /**
    * @param description the description to set
    */
   public void setDescription(String description)
   {
      this.description = description;
   }

   /**
      * Sets the name of the Asset Attribute
    *
    * @param name
    */
   public void setName(String name)
   {
      this.name = name;
   }

   public boolean isRestrictedSetting()
   {
      return restrictedSetting;
   }

   public boolean isSingleSetting()
   {
      return singleSetting;
   }

   public void setSingleSetting(boolean singleSetting)
   {
      this.singleSetting = singleSetting;
   }

   /**
    * Gets the valid values for this custom Asset Attribute defined in RAM
    *
    * @return String[]
    */
   public String[] getValidValues()
   {
      return validSettings;
   }

   /**
    * Sets the valid values for this custom Asset Attribute defined in RAM
    */
   public void setValidValues(String[] validSettings)
   {
      // The array is stored as given, not copied, so later changes made by the caller show
      // through.
      this.validSettings = validSettings;
   }

  /**
   *
   * @param values
   */
   public void setValues(String[] values) {
	 // Stored by reference, like the valid values, so the caller and this object share the array.
	 this.values = values;
   }

  /**
  * Gets the values for this Asset Attribute
  *
  * @return String[]
  */
   public String[] getValues() {
     return values;
   }	

   /**
    * Gets the type of this custom Asset Attribute defined in RAM
    *
    * valid types are represented by the string constants TYPE_* defined in this class.
    *
    * @return String
    */
   public String getType()
   {
      // May be null until setType is called, because no default type is assigned.
      return type;
   }

   /**
    * Sets the type of this custom Asset Attribute defined in RAM
    * valid types are represented by the string constants TYPE_* defined in this class.
    */
   public void setType(String type)
   {
      this.type = type;
   }

   public void setRestrictedSetting(boolean restrictedSetting)
   {
      this.restrictedSetting = restrictedSetting;
   }
}

package com.ibm.ram.internal.scm.ccvs;

/**
 * Class representing a Tag for a CVS ReferenceArtifact.
 *
 */
public class CVSTag {
	// Tag types: head, branch, version and date
	public static final int HEAD = 0;
	/**
	 * These numbers are what FILE_TAG_TYPE stores, so changing them changes how stored references
	 * are read back.
	 */
	public static final int BRANCH = 1;
	public static final int VERSION = 2;
	public static final int DATE = 3;
	
	private static final String HEAD_TYPE = "HEAD";
	private static final String BRANCH_TYPE = "BRANCH";
	private static final String VERSION_TYPE = "VERSION";
	private static final String DATE_TYPE = "DATE";
	
	private String name;
    /**
     * The type is not checked against the constants.
     */
    private int type;
    
    /**
     * Returns the string representation of a CVSTag type.
     * @param tag
     * @return representation of a CVSTag type.
     */
    public static String getTagTypeString(CVSTag tag) {
    	// Any type outside HEAD to DATE leaves the result null.
    	String typeString = null;
    	switch(tag.getType()) {
    		case HEAD : typeString = HEAD_TYPE;
    		break;
    		case BRANCH : typeString = BRANCH_TYPE;
    		break;	
    		case VERSION : typeString = VERSION_TYPE;
    		break;	
    		case DATE : typeString = DATE_TYPE;
    		break;	
    	}
    	return typeString;
    }
    
    /**
     * Constructor
     * 
     * @param name
     * @param type
     */
    public CVSTag(String name, int type){
    	
    	this.setName(name);
        this.setType(type);   	
    }

    /**
     * Get the CVSTag name.
     * @return The tag name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the CVSTag name
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Retrieves the tag type
     * @return the type of tag
     */
	public int getType() {
		return this.type;
	}
	/**
	 * Sets the tag type
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
	}
}

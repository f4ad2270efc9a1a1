package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Reviewer - Rational Asset Manager voter 
 * 
 *         canUpdate defines if the voter can update the asset where this element is contained. 
 *         canVote defines if the voter can vote on the asset where this element is contained. 
 *         isReceiveNotifications defines if the voter will receive notifications published on the asset's log
 * 
 * <p>Java class for Reviewer complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Reviewer">
 *   &lt;complexContent>
 *     &lt;extension base="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}Authorization">
 *       &lt;attribute name="canUpdate" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="canUpdateInherited" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="canVote" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="canVoteInherited" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="isReceiveNotifications" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute ref="{http://jazz.net/xmlns/ecalm/ram/internal/v7.2}canDownload"/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Reviewer")
public class Reviewer extends Authorization implements Cloneable {

    /**
     * The XML names (canUpdate, canVote, ...) differ from the field names. Boolean wrappers keep
     * an absent attribute as null, which the isSet methods report.
     */
    @XmlAttribute(name = "canUpdate")
    protected Boolean updateAllowed;
    @XmlAttribute(name = "canUpdateInherited")
    protected Boolean updateAllowedInherited;
    @XmlAttribute(name = "canVote")
    protected Boolean voteAllowed;
    @XmlAttribute(name = "canVoteInherited")
    protected Boolean voteAllowedInherited;
    @XmlAttribute(name = "isReceiveNotifications")
    protected Boolean receiveNotifications;
    @XmlAttribute(name = "canDownload", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Boolean downloadAllowed;

 
    
	/**
     * Gets the value of the updateAllowed property; false when unset.
     * 
     */
    public boolean isUpdateAllowed() {
    	// An absent canUpdate reads as false; the field stays null, so the attribute is still not
    	// written.
    	if (updateAllowed == null) {
    		return false;
    	} else {
    		return updateAllowed.booleanValue();
    	}
    }
     
    /**
     * Sets the value of the updateAllowed property.
     * 
     */
    public void setUpdateAllowed(boolean value) {
        this.updateAllowed = value;
    }

    
    /**
     * updateAllowed can be null, 
     * when the attribute is absent 
     * an unmarshalling does provide NULL values !
     * 
     * @return true if updateAllowed has a value
     */
    public boolean isSetUpdateAllowed() {
    	if (updateAllowed != null) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * Returns the flag to absent, so it is left out of the output and the getter falls back to
     * false.
     */
    public void unsetUpdateAllowed() {
    	this.updateAllowed = null;
    }
    
    /**
     * Like isUpdateAllowed, an absent canUpdateInherited reads as false and the field stays null.
     */
    public boolean isUpdateAllowedInherited() {
        if (updateAllowedInherited == null) {
            return false;
        }
        return updateAllowedInherited;
    }

    public void setUpdateAllowedInherited(boolean updateAllowedInherited) {
        this.updateAllowedInherited = updateAllowedInherited;
    }

    /**
     * Gets the value of the canVote property; false when unset.
     * 
     */
    public boolean isVoteAllowed() {
    	// An absent canVote reads as false without changing the field.
    	if (voteAllowed == null) {
    		return false;
    	} else {
    		return voteAllowed.booleanValue();
    	}
    }

    /**
     * Sets the value of the canVote property.
     * 
     */
    public void setVoteAllowed(boolean value) {
        this.voteAllowed = value;
    }

    public boolean isSetVoteAllowed() {
    	if (voteAllowed != null) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * Returns the flag to absent; the getter then falls back to false.
     */
    public void unsetVoteAllowed() {
    	this.voteAllowed = null;
    }
    
    /**
     * An absent canVoteInherited reads as false; the field stays null.
     */
    public boolean isVoteAllowedInherited() {
    	if (voteAllowedInherited == null) {
    		return false;
    	}
    	return voteAllowedInherited;
    }
    
    public void setVoteAllowedInherited(boolean voteAllowedInherited) {
        this.voteAllowedInherited = voteAllowedInherited;
    }

    /**
     * Gets the value of the receiveNotifications property; true when unset.
     * 
     */
    public boolean isReceiveNotifications() {
    	// This flag alone defaults to true when absent; every other flag here defaults to false.
    	if (receiveNotifications == null) {
    		return true; // default value
    	} else {
    		return receiveNotifications.booleanValue();
    	}
    }

    /**
     * Sets the value of the receiveNotifications property.
     * 
     */
    public void setReceiveNotifications(boolean value) {
        this.receiveNotifications = value;
    }

    
	public boolean isSetReceiveNotifications() {
    	if (receiveNotifications != null) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * After this call the getter reports true again, not false.
     */
    public void unsetReceiveNotifications() {
    	this.receiveNotifications = null;
    }
    
    /**
     * No isSet or unset pair exists for this flag. Once set, it can only be cleared by setting it
     * to false.
     */
    public boolean isDownloadAllowed() {
    	if (downloadAllowed == null) {
    		return false; // default value
    	} else {
    		return downloadAllowed.booleanValue();
    	}
    }

    public void setDownloadAllowed(boolean downloadAllowed) {
        this.downloadAllowed = downloadAllowed;
    }

	@Override
	public int compareTo(Authorization o) {
		// The cast throws ClassCastException when the argument is another kind of Authorization.
		Reviewer reviewer = (Reviewer) o;
		// Orders only by hashCode. The order carries no field meaning, and two objects with equal
		// hashes compare as 0 whether or not equals holds.
		if (hashCode() > reviewer.hashCode()) {
			return 1;
		} else if (hashCode() < reviewer.hashCode()){
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// The two inherited flags are left out here and in equals, so the two methods stay
		// consistent. A null flag hashes to 0, while Boolean.FALSE hashes to 1237. An unset flag
		// therefore hashes differently from an explicit false, although both read as false.
		int result = super.hashCode();
		result = prime * result
				+ ((downloadAllowed == null) ? 0 : downloadAllowed.hashCode());
		result = prime
				* result
				+ ((receiveNotifications == null) ? 0 : receiveNotifications
						.hashCode());
		result = prime * result
				+ ((updateAllowed == null) ? 0 : updateAllowed.hashCode());
		result = prime * result
				+ ((voteAllowed == null) ? 0 : voteAllowed.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The Authorization fields are compared first; returning early there also covers a null
		// obj.
		if (!super.equals(obj))
			return false;
		// Exact class match, so a subclass instance is never equal to a plain Reviewer.
		if (getClass() != obj.getClass())
			return false;
		Reviewer other = (Reviewer) obj;
		// Null and FALSE count as different here, so an unset flag and an explicit false make the
		// objects unequal.
		if (downloadAllowed == null) {
			if (other.downloadAllowed != null)
				return false;
		} else if (!downloadAllowed.equals(other.downloadAllowed))
			return false;
		if (receiveNotifications == null) {
			if (other.receiveNotifications != null)
				return false;
		} else if (!receiveNotifications.equals(other.receiveNotifications))
			return false;
		if (updateAllowed == null) {
			if (other.updateAllowed != null)
				return false;
		} else if (!updateAllowed.equals(other.updateAllowed))
			return false;
		if (voteAllowed == null) {
			if (other.voteAllowed != null)
				return false;
		} else if (!voteAllowed.equals(other.voteAllowed))
			return false;
		return true;
	}

}

package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReviewConfiguration", propOrder = {
    "voteResetOn"
})
public class ReviewConfiguration {

    /**
     * When should votes be reset.
     * 
     */
    protected EventType voteResetOn;
    // Boolean rather than boolean, so that an absent attribute can be told apart as null.
    @XmlAttribute(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    private Boolean inherited;

    /**
     * Gets the value of the voteResetOn property.
     * 
     * @return
     *     possible object is
     *     {@link EventType }
     *     
     */
    public EventType getVoteResetOn() {
        return voteResetOn;
    }

    /**
     * Sets the value of the voteResetOn property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventType }
     *     
     */
    public void setVoteResetOn(EventType value) {
        this.voteResetOn = value;
    }

    public boolean isInherited() {
        // The false default is returned without being written back into the field. Calling this
        // getter does not make a later marshal emit inherited="false" when the source had no such attribute.
        if (inherited == null) {
            return false;
        }
        return inherited;
    }

    public void setInherited(Boolean inherited) {
        this.inherited = inherited;
    }

}

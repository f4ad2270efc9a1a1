package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a user's vote choice
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoteChoice", propOrder = {
    "value"
})
public class VoteChoice {

    @XmlElement(required = true)
    protected String value;
    // Static fields are not bound by JAXB. These are expected contents of value, not marshalled
    // data.
    public static String APPROVE = "APPROVE";
    public static String REJECT = "REJECT";

    /**
     * The choice
     * 
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @see #getValue()
     */
    public void setValue(String value) {
        this.value = value;
    }

}

package com.ibm.ram.internal.jaxb.atom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The Atom id construct: a permanent IRI that identifies a feed or entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "idType", propOrder = { "value" })
public class IdType {

    @XmlValue
    protected String value;

    public void setValue(String value) {
        this.value = value;
    }

}

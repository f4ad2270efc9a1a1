/*
 * Holds an instruction body and an optional inherited flag, bound to a namespaced XML element and
 * attribute. It also offers a field-by-field copy through clone.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="Instruction", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class Instruction implements Cloneable {
    
    @XmlElement(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String body;
    @XmlAttribute(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Boolean inherited;
    /**
     * @return the body
     */
    public String getBody() {
        return body;
    }
    /**
     * @param body the body to set
     */
    public void setBody(String body) {
        this.body = body;
    }
    /**
     * @return the inherited
     */
    public boolean isInherited() {
        // An absent inherited attribute leaves the field null, which reads as false rather than
        // failing on unboxing.
        if (inherited == null) {
            return false;
        }
        return inherited;
    }
    /**
     * @param inherited the inherited to set
     */
    public void setInherited(boolean inherited) {
        this.inherited = inherited;
    }

    @Override
    public Instruction clone() {
        try {
            // Field-by-field copy; sharing body and inherited with the original is harmless
            // because String and Boolean are immutable.
            return (Instruction) super.clone();
        } catch (CloneNotSupportedException e) {
            /* cannot occur */
        }
        return null;
    }

}

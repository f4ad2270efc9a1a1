package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reference held by an artifact that points outside the asset, for example a URL or an SCM
 * location. kind names the kind of reference and value holds the reference itself.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArtifactReference", propOrder = {
    "description",
    "kind",
    "value"
})
public class ArtifactReference {

    protected String description;
    @XmlElement(required = true)
    protected String kind;
    @XmlElement(required = true)
    protected String value;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String value) {
        this.kind = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

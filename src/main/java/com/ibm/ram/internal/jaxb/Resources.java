package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * System environment in which the REST services are running.
 * 
 * <p>Java class for resources complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="resources">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="java">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attribute name="runtime-name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="runtime-version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="vm-name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="vm-vendor" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="vm-version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="jar">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attribute name="path" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resources", propOrder = {
    "java",
    "jar"
})
@XmlRootElement(name = "resources")
public class Resources {

    // required = true marks the element mandatory in a generated schema only. Unless a schema is
    // set on the unmarshaller, a missing java element is not rejected and simply leaves this field
    // null.
    @XmlElement(name = "java", type = Java.class, required = true)
    protected Java java;
    // Same rule as java: a missing jar element leaves null rather than failing the read.
    @XmlElement(name = "jar", type = Jar.class, required = true)
    protected Jar jar;

    /**
     * Gets the value of the java property.
     * 
     * @return
     *     possible object is
     *     {@link Java }
     *     
     */
    public Java getJava() {
        // Can be null when the document lacked the element, so callers should check before reading
        // the runtime attributes.
        return java;
    }

    /**
     * Sets the value of the java property.
     * 
     * @param value
     *     allowed object is
     *     {@link Java }
     *     
     */
    public void setJava(Java value) {
        this.java = value;
    }

    /**
     * Gets the value of the jar property.
     * 
     * @return
     *     possible object is
     *     {@link Jar }
     *     
     */
    public Jar getJar() {
        // Can be null for the same reason as getJava.
        return jar;
    }

    /**
     * Sets the value of the jar property.
     * 
     * @param value
     *     allowed object is
     *     {@link Jar }
     *     
     */
    public void setJar(Jar value) {
        this.jar = value;
    }

}

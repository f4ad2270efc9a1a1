package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A selection or creation dialog. The url is relative to the descriptor's base; the size hints
 * are kept as text, as they appear in the document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dialog", 
         namespace = "http://open-services.net/xmlns/asset/1.0/")
public class Dialog {

    @XmlElement(name = "title", namespace = "http://purl.org/dc/terms/")
    protected String title;

    @XmlElement(name = "label", namespace = "http://open-services.net/xmlns/asset/1.0/")
    protected String label;

    @XmlElement(name = "url", namespace = "http://open-services.net/xmlns/asset/1.0/")
    protected String url;

    @XmlAttribute(namespace="http://open-services.net/xmlns/asset/1.0/")
    protected String hintWidth;

    @XmlAttribute(namespace="http://open-services.net/xmlns/asset/1.0/")
    protected String hintHeight;

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the url property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the value of the url property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrl(String value) {
        this.url = value;
    }

    /**
     * Gets the value of the hintWidth property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHintWidth() {
        return hintWidth;
    }

    /**
     * Sets the value of the hintWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHintWidth(String value) {
        this.hintWidth = value;
    }

    /**
     * Gets the value of the hintHeight property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHintHeight() {
        return hintHeight;
    }

    /**
     * Sets the value of the hintHeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHintHeight(String value) {
        this.hintHeight = value;
    }

}

/*
 * Typed reference to another resource: a title element, an image element, and the href and rel
 * attributes are bound to XML. An object of type T is held only in memory. Equality and hashing
 * are delegated to JAXButil.
 */
package com.ibm.ram.internal.jaxb;

import com.ibm.ram.internal.jaxb.util.JAXButil;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Link", propOrder = { "title", "image" })
public class Link<T> { 
    
    public SimpleLiteral getTitle() {
        return title;
    }

    public void setTitle(SimpleLiteral value) {
        this.title = value;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String value) {
        this.image = value;
    }

    public String getHref(){
        return this.href;
    }
    
    public void setHref(String value){
        this.href = value;
    }

    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }
    
    @Override
    public String toString() {
        // Without a title the result is the bare href, which may be null; otherwise it is the
        // title's text form followed by the href in brackets.
        return title == null ? href : JAXButil.toString(title) + "[" + href + "]"; 
    }

    @Override
    public int hashCode() {
        return JAXButil.getHashCode(this);
    }

    @Override
    public boolean equals(Object obj) {
        return JAXButil.equals(this, obj);
    }

    @XmlElement(namespace="http://purl.org/dc/elements/1.1/", required = true)
    protected SimpleLiteral title;
    protected String image;
    @XmlAttribute
    protected String href;
    @XmlAttribute
    protected String rel;
    // @XmlTransient keeps this value out of the XML, so it does not survive a marshal and
    // unmarshal round trip.
    @XmlTransient
    private T value;
    
    public T getValue() {
        return value;
    }

    public void setValue(T newValue) {
        value = newValue;
    }
    // True only after setValue has stored a non-null object.
    public boolean isValueSet(){
        if(value != null){
            return true;
        } else {
            return false;
        }
    }
}

package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3c.dom.Element;

/**
 * Java class for SimpleLiteral complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SimpleLiteral">
 *   &lt;simpleContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anySimpleType">
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}lang"/>
 *     &lt;/restriction>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleLiteral", namespace = "http://purl.org/dc/elements/1.1/", propOrder = { "content" })
public class SimpleLiteral {

    // Mixed content: text runs and the text of any lax child elements land in this one list in document order,
    // so one literal can come back as several entries.
    @XmlMixed
    @XmlAnyElement(lax = true)
    protected List<String> content;
    // CollapsedStringAdapter trims the value and folds inner whitespace runs to single spaces when
    // reading.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * {@link Object }
     * 
     * 
     */
    public List<String> getContent() {
        // Created on first access so callers never see null; JAXB fills the field directly and
        // does not go through this getter.
        if (content == null) {
            content = new ArrayList<String>();
        }
        return this.content;
    }

    /**
     * Gets the value of the lang property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLang() {
        return lang;
    }

    /**
     * Sets the value of the lang property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLang(String value) {
        this.lang = value;
    }

    // Called by JAXB after unmarshalling: child elements captured in the mixed content are replaced
    // by their text so every entry in the list is a String.
    @SuppressWarnings("unchecked")
    private void afterUnmarshal(Unmarshaller unmarshaller, Object parent) {
        if (content == null) {
            return;
        }
        List<Object> raw = (List<Object>) (List<?>) content;
        for (int i = 0; i < raw.size(); i++) {
            Object o = raw.get(i);
            if (o instanceof Element) {
                raw.set(i, ((Element) o).getTextContent());
            } else if (o instanceof JAXBElement) {
                raw.set(i, String.valueOf(((JAXBElement<?>) o).getValue()));
            } else if (!(o instanceof String)) {
                raw.set(i, String.valueOf(o));
            }
        }
    }

    // Joins every entry in order with no separator: entries "Re", "port" give "Report". Empty
    // content gives "". Calling this creates the list as a side effect, so the field is no longer
    // null afterwards.
    public String toString(){
    	if (getContent() != null && getContent().size() > 0){
    		if (getContent().size() > 1){
    			StringBuffer s = new StringBuffer();
    			for(int i = 0; i < getContent().size(); i++){
    				s.append(getContent().get(i).toString());
    			}
    			return s.toString();
    		}
    		else {
    			return getContent().get(0).toString();
    		}
    	}
		return "";
    }
}

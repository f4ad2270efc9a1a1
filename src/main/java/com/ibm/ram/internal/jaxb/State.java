/*
 * Binds a workflow state entry to XML through JAXB. JAXB reads and writes the fields directly, so
 * each getter and setter here is plain field access except where a default is noted. Child
 * elements hold the name, description, icon URL, action links, workflow link and modification
 * time. Attributes hold the numeric id, group, identifier, etag, href and the xml:base, xml:lang
 * and xml:space values. Two getters substitute defaults for missing attributes, and equality and
 * hashing are delegated to JAXButil.
 */
package com.ibm.ram.internal.jaxb;

import com.ibm.ram.internal.jaxb.util.JAXButil;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for State complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="State">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2005/Atom}entry">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="iconUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="action" type="{}Link" maxOccurs="unbounded"/>
 *         &lt;element name="workflow" type="{}Link"/>
 *         &lt;element name="lastModified" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *       &lt;attribute name="dbid" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="group" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="identifier" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "State", propOrder = {
    "name",
    "description",
    "iconUrl",
    "actions",
    "workflow",
    "lastModified"
})

public class State {

    @XmlElement(required = true)
    protected String description;
    @XmlElement(required = true)
    protected String iconUrl;
    @XmlElement(required = true)
    protected String name;
    // The type element gives JAXB the raw Link class to bind, because the Action type parameter is
    // erased at run time. Each repeated action element becomes one entry in this list.
    @XmlElement(name = "action", required = true, type = Link.class)
    protected List<Link<Action>> actions;
    @XmlElement(required = true, type = Link.class)
    protected Link<Workflow> workflow;
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    @XmlAttribute
    protected Integer dbid;
    @XmlAttribute
    protected String group;
    // Marked as the XML ID, so IDREF references elsewhere in the same unmarshalled document
    // resolve to this state by this value. The adapter collapses whitespace before the value is
    // stored.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    
    // This attribute and the two below sit in the XML namespace, so they marshal as xml:base,
    // xml:lang and xml:space rather than as plain attributes.
    @XmlAttribute(namespace="http://www.w3.org/XML/1998/namespace")
    protected String base;
    
    @XmlAttribute(namespace="http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;

    @XmlAttribute(namespace="http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;

	public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
    
    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
    }

    // Creates the list on the first call and returns the live list, not a copy, so callers add or
    // remove actions through it; there is no setter.
    public List<Link<Action>> getActions() {
        if (actions == null) {
            actions = new ArrayList<Link<Action>>();
        }
        return this.actions;
    }


    public Link<Workflow> getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Link<Workflow> value) {
        this.workflow = value;
    }

    public XMLGregorianCalendar getLastModified() {
        return lastModified;
    }

    public void setLastModified(XMLGregorianCalendar value) {
        this.lastModified = value;
    }

    // Returns -1 when the dbid attribute was absent. JAXB reads the field, not this getter, so a
    // state with no dbid still marshals without the attribute.
    public int getDbid() {
        if (dbid == null) {
            return -1;
        } else {
            return dbid;
        }
    }

    public void setDbid(Integer value) {
        this.dbid = value;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String value) {
        this.group = value;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String value) {
        this.etag = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    public String getBase() {
    	return this.base;
    }

    public void setBase(String base){
    	this.base = base;
    }
    
    public String getLang() {
    	return this.lang;
    }
    
    public void setLang(String lang) {
    	this.lang = lang;
    }
    
    // Reports preserve when the attribute is unset, but the field stays null, so marshalling
    // writes no xml:space attribute in that case.
    public String getSpace() {
    	if (space == null) {
    		return "preserve";
    	} else {
    		return this.space;
    	}
    }
    
    public void setSpace(String space){
    	this.space = space;
    }
    
    // Yields the href alone when there is no name, otherwise the name followed by the href in
    // brackets; for example, name Draft with no href gives Draft[null].
    public String toString(){
    	return (name == null) ? href : name + "[" + href + "]";
    }
    
    // Both hashCode and equals go through JAXButil, which keeps them consistent with each other;
    // change them together.
    public int hashCode() {
    	return JAXButil.getHashCode(this);
    }
    
    public boolean equals(Object obj) {
    	return JAXButil.equals(this, obj);
    }

}

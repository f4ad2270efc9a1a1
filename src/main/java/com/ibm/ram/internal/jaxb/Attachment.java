/*
 * Binds one attachment record to and from XML through JAXB field access: a name, an optional
 * description, a file URI and a last-modified time, followed by identity attributes and the
 * xml:base, xml:lang and xml:space attributes. Accessors pass values straight through, except that
 * getDbid and getSpace substitute defaults when the attribute is absent.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "Attachment", propOrder = {
    "name", "description", "fileURI", "lastModified"
})
public class Attachment
{
    @XmlElement (required = true)
    protected String name;
    // Field access still binds description as an element even without an annotation, but unlike
    // its neighbours it is not declared required.
    protected String description;
    @XmlElement (required = true)
    protected String fileURI;
    @XmlElement (required = true)
    protected XMLGregorianCalendar lastModified;
    @XmlAttribute
    protected Integer dbid;
    // Surrounding and repeated whitespace is collapsed when read, and the value is registered as
    // an XML ID so other elements can reference this attachment.
    @XmlAttribute
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    @XmlAttribute (namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    @XmlAttribute (namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    protected String lang;
    @XmlAttribute (namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    protected String space;

    public String getName()
    {
        return name;
    }

    public void setName (String value)
    {
        name = value;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription (String value)
    {
        description = value;
    }

    public String getFileURI()
    {
        return fileURI;
    }

    public void setFileURI (String value)
    {
        fileURI = value;
    }

    public XMLGregorianCalendar getLastModified()
    {
        return lastModified;
    }

    public void setLastModified (XMLGregorianCalendar value)
    {
        lastModified = value;
    }

    // Unlike the boxed setter, this returns a primitive, and an absent database id reads as -1, so
    // a caller cannot tell an unset id from a stored -1.
    public int getDbid()
    {
        if (dbid == null)
        {
            return -1;
        }
        return dbid;
    }

    public void setDbid (Integer value)
    {
        dbid = value;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setIdentifier (String value)
    {
        identifier = value;
    }

    public String getEtag()
    {
        return etag;
    }

    public void setEtag (String value)
    {
        etag = value;
    }

    public String getHref()
    {
        return href;
    }

    public void setHref (String value)
    {
        href = value;
    }

    public String getBase()
    {
        return base;
    }

    public void setBase (String value)
    {
        base = value;
    }
    
    public String getLang()
    {
        return lang;
    }

    public void setLang (String value)
    {
        lang = value;
    }

    // Falls back to "preserve" when no xml:space attribute was read or set.
    public String getSpace()
    {
        if (space == null)
            return "preserve";
        else
            return space;
    }

    public void setSpace (String value)
    {
        space = value;
    }
    
    // Returns name[href], or just href when there is no name.
    public String toString()
    {
        return (name == null) ? href : (name + "[" + href + "]");
    }
}

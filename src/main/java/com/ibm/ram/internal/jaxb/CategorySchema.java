/*
 * Binds a category schema to XML through JAXB field access. It carries a required name,
 * description, category list and last-modified time, identity attributes, the xml:base, xml:lang
 * and xml:space attributes, and an optional namespaced source reference. The category list is
 * created on demand by its getter, getSpace reports "preserve" when xml:space is absent, and
 * toString combines the name and the link.
 */
package com.ibm.ram.internal.jaxb;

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

import org.melmezo.asset.internal.ResourceRef;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "CategorySchema", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class CategorySchema
{
	@XmlElement (required = true)
    protected String name;
    @XmlElement (required = true)
    protected String description;
    
    // Each entry becomes a repeated category element; no wrapper element surrounds the list.
    @XmlElement (name = "category", required = true)
    protected List<Category> categories;
    
    @XmlElement (required = true)
    protected XMLGregorianCalendar lastModified;
    // Whitespace is collapsed on read, and as the XML ID this is the value other elements in the
    // same document refer to.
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
    
    // Optional; stays null when the document has no source element.
    @XmlElement (name = "source", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected ResourceRef source;
    
    public String getName()
    {
        return name;
    }

    public void setName(String value)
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
    
    // The list has no setter: this creates it empty on first call and hands back the live list, so
    // the additions callers make are what gets marshalled.
    public List<Category> getCategories()
    {
        if (categories == null)
        {
        	categories = new ArrayList<Category>();
        }
        return this.categories;
    }
    
    public XMLGregorianCalendar getLastModified ()
    {
        return lastModified;
    }

    public void setLastModified (XMLGregorianCalendar value)
    {
        lastModified = value;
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

    // Returns "preserve" for an absent attribute without storing it, so the field stays null and a
    // later marshal still omits the attribute.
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
    
    public ResourceRef getSource()
    {
    	return source;
    }
    
    public void setSource(ResourceRef source)
    {
    	this.source = source;
    }
    
    // E.g. name "Types" and href "s/2" give "Types[s/2]"; with no name only href is returned.
    public String toString()
    {
        return (name == null) ? href : (name + "[" + href + "]");
    }
}

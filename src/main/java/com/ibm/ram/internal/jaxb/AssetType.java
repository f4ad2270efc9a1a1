/*
 * Binds one asset type record to and from XML through JAXB, which reads and writes the fields
 * directly rather than going through the accessors. Required name, description and last-modified
 * elements sit beside identity attributes (database id, XML ID, entity tag, link) and the
 * xml:base, xml:lang and xml:space attributes. Namespaced elements add linked community asset
 * types, a configuration string, and restricted and private flags. Most accessors simply pass
 * values through; the exceptions are the xml:space default and the community list, which is
 * created on demand.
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
@XmlType (name = "AssetType", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class AssetType
{
    @XmlElement (required = true)
    protected String name;
    @XmlElement (required = true)
    protected String description;
    @XmlElement (required = true)
    protected XMLGregorianCalendar lastModified;
    @XmlAttribute
    protected Integer dbid;
    // Whitespace in the identifier is collapsed on unmarshalling, and @XmlID lets other elements
    // in the same document refer to this type by that value.
    @XmlAttribute
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    // These three attributes are in the XML namespace, so they appear as xml:base, xml:lang and
    // xml:space on the element.
    @XmlAttribute (namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    @XmlAttribute (namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    protected String lang;
    @XmlAttribute (namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter (CollapsedStringAdapter.class)
    protected String space;
    
    // Each referenced community asset type becomes a repeated communityAssetType element; the list
    // has no setter and is filled through its getter.
    @XmlElement (name = "communityAssetType", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected List<ResourceRef> communityAssetTypes;
    
    @XmlElement (name = "configuration", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected String configuration;
    
    @XmlElement (name = "restricted", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Boolean restricted;
    
    // The field cannot take the element's name because private is a Java keyword, so the element
    // name is given explicitly.
    @XmlElement (name = "private", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Boolean isPrivate;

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

    public XMLGregorianCalendar getLastModified()
    {
        return lastModified;
    }

    public void setLastModified (XMLGregorianCalendar value)
    {
        lastModified = value;
    }

    public Integer getDbid()
    {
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

    // An absent xml:space attribute reads as "preserve"; a stored value is returned unchanged.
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

    // Created empty on first call and returned live, so callers add or remove references on the
    // result and those changes are what gets marshalled.
    public List<ResourceRef> getCommunityAssetTypes()
    {
        if (communityAssetTypes == null)
        {
            communityAssetTypes = new ArrayList<ResourceRef>();
        }
        return communityAssetTypes;
    }
    
    public String getConfiguration()
    {
        return configuration;
    }
    
    public void setConfiguration(String configuration)
    {
        this.configuration = configuration;
    }
    
    // Returns the boxed value, so null means the element was absent and callers that unbox it must
    // check first; isPrivate behaves the same way.
    public Boolean isRestricted()
    {
        return restricted;
    }
    
    public void setRestricted(Boolean restricted)
    {
        this.restricted = restricted;
    }
   
    public Boolean isPrivate()
    {
        return isPrivate;
    }
    
    public void setPrivate(Boolean isPrivate)
    {
        this.isPrivate = isPrivate;
    }
    
    // Shows the name with the link in brackets, e.g. name "Doc" and href "a/1" give "Doc[a/1]";
    // without a name only the link is returned.
    public String toString()
    {
        return (name == null) ? href : (name + "[" + href + "]");
    }
}

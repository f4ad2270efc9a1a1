/*
 * Binds a comment to XML: a required body, an optional link to the submitting user and a
 * last-modified time, in that fixed order. It also carries an HTML flag attribute, identity
 * attributes and the xml:base, xml:lang and xml:space attributes. Unlike the schema and type
 * records, toString labels it by identifier rather than by name.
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
@XmlType (name = "Comment", propOrder = {
    "body", "submitter", "lastModified"
})
public class Comment
{
    @XmlElement(required = true)
    protected String body;
    // type gives JAXB the concrete Link class for this generic field.
    @XmlElement(type = Link.class)
    protected Link<User> submitter;
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    // The attribute is spelled HTML in upper case, which the lower-case field name would not
    // produce, so the name is given explicitly.
    @XmlAttribute(name = "HTML")
    protected Boolean html;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String etag;
    @XmlAttribute
    protected String href;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;

    public String getBody()
    {
        return body;
    }

    public void setBody(String value)
    {
        body = value;
    }

    public Link<User> getSubmitter()
    {
        return submitter;
    }

    public void setSubmitter(Link<User> value)
    {
        submitter = value;
    }

    public XMLGregorianCalendar getLastModified()
    {
        return lastModified;
    }

    public void setLastModified(XMLGregorianCalendar value)
    {
        lastModified = value;
    }

    // An absent HTML attribute reads as false.
    public boolean isHTML()
    {
        if (html == null)
            return false;
        return html;
    }

    // Takes a boxed value, so passing null clears the flag and the attribute is then left out when
    // marshalled.
    public void setHTML(Boolean value)
    {
        html = value;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setIdentifier(String value)
    {
        identifier = value;
    }

    public String getEtag()
    {
        return etag;
    }

    public void setEtag(String value)
    {
        etag = value;
    }

    public String getHref()
    {
        return href;
    }

    public void setHref(String value)
    {
        href = value;
    }

    public String getBase()
    {
        return base;
    }

    public void setBase(String value)
    {
        base = value;
    }

    public String getLang()
    {
        return lang;
    }

    public void setLang(String value)
    {
        lang = value;
    }

    // Defaults to "preserve" only when read; the field itself stays null.
    public String getSpace()
    {
        if (space == null)
            return "preserve";
        else
            return space;
    }

    public void setSpace(String value)
    {
        space = value;
    }
    
    // E.g. identifier "c7" and href "x/c7" give "c7[x/c7]"; without an identifier only href is
    // returned.
    public String toString()
    {
        return (identifier == null) ? href : (identifier + "[" + href + "]");
    }
}

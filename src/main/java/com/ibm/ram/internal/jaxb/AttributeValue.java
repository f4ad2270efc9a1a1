/*
 * Pairs a link to one attribute with that attribute's string values, marshalled as an attribute
 * element followed by repeated value elements.
 */
package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "AttributeValue", propOrder = {
    "attribute", "values"
})
public class AttributeValue
{
    // type names the concrete class JAXB uses for this element, since the generic parameter is not
    // available at runtime.
    @XmlElement(type = Link.class, required = true)
    protected Link<AssetAttribute> attribute;
    @XmlElement(name = "value", required = true)
    protected List<String> values;

    public Link<AssetAttribute> getAttribute()
    {
        return attribute;
    }

    public void setAttribute(Link<AssetAttribute> value)
    {
        attribute = value;
    }

    // Created on first access and returned live, so callers add values to it directly.
    public List<String> getValues()
    {
        if (values == null)
        {
            values = new ArrayList<String>();
        }
        return values;
    }
}

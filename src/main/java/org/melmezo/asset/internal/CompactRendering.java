package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Compact rendering of a resource (an asset or a user): title, icon and previews, in the
 * presentation namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompactRendering", 
         namespace = "http://jazz.net/xmlns/prod/jazz/presentation/1.0/")
public class CompactRendering extends Resource {

    @XmlElement(name="icon", namespace="http://jazz.net/xmlns/prod/jazz/presentation/1.0/")
    protected ResourceRef icon;

    @XmlElement(name="smallPreview", namespace="http://jazz.net/xmlns/prod/jazz/presentation/1.0/")
    protected Preview smallPreview;

    @XmlElement(name="largePreview", namespace="http://jazz.net/xmlns/prod/jazz/presentation/1.0/")
    protected Preview largePreview;

    /**
     * Gets the value of the icon property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceRef }
     *     
     */
    public ResourceRef getIcon() {
        return icon;
    }

    /**
     * Gets the value of the smallPreview property.
     * 
     * @return
     *     possible object is
     *     {@link Preview }
     *     
     */
    public Preview getSmallPreview() {
        return smallPreview;
    }

    /**
     * Gets the value of the largePreview property.
     * 
     * @return
     *     possible object is
     *     {@link Preview }
     *     
     */
    public Preview getLargePreview() {
        return largePreview;
    }

}

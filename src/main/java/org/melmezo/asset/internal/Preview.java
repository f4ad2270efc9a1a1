package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A preview of a compact rendering: the inherited rdf:resource holds the preview document and
 * the attributes its preferred size.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Preview", 
         namespace = "http://jazz.net/xmlns/prod/jazz/presentation/1.0/")
public class Preview extends ResourceRef {

    @XmlAttribute(namespace="http://jazz.net/xmlns/prod/jazz/presentation/1.0/")
    protected int preferredHeight;

    @XmlAttribute(namespace="http://jazz.net/xmlns/prod/jazz/presentation/1.0/")
    protected int preferredWidth;

    public int getPreferredHeight() {
        return preferredHeight;
    }

    public int getPreferredWidth() {
        return preferredWidth;
    }

}

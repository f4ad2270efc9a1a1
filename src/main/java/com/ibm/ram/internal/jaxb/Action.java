package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for Action complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Action">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2005/Atom}entry">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="iconUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="workflow" type="{}Link"/>
 *         &lt;element name="targetState" type="{}Link"/>
 *       &lt;/sequence>
 *       &lt;attribute name="identifier" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Action", propOrder = {
    "name",
    "iconUrl",
    "workflow",
    "targetState"
})
public class Action {

    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String iconUrl;
    // The type attribute names the runtime class that JAXB must use for the erased Link<Workflow>.
    @XmlElement(required = true, type = Link.class)
    protected Link<Workflow> workflow;
    // The state an asset moves to when this action is taken.
    @XmlElement(type = Link.class)
    protected Link<State> targetState;
    // Used as an XML ID, so it must be unique within one document for references to resolve.
    // Surrounding whitespace is collapsed on read.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String identifier;
    @XmlAttribute
    protected String href;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
    }

    public Link<Workflow> getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Link<Workflow> value) {
        this.workflow = value;
    }

    public Link<State> getTargetState() {
        return targetState;
    }

    public void setTargetState(Link<State> value) {
        this.targetState = value;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    // Without a name only href is shown. With name "Approve" and href null the result is
    // "Approve[null]".
    public String toString(){
    	return (name == null) ? href : name + "[" + href + "]";
    }

}

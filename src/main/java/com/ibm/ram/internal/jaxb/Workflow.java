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
 * The workflow used to determine the workflow actions
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Workflow", propOrder = {
    "name",
    "description",
    "initialState",
    "initialAction",
    "iconUrl",
    "lastModified",
    "states",
    "actions"
})
public class Workflow {

    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String description;
    // Only a link to the start state. The full State objects live in the states list.
    @XmlElement(required = true, type = Link.class)
    protected Link<State> initialState;
    // The namespace is given explicitly here, and the element is optional, unlike initialState.
    @XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2", type = Link.class)
    protected Link<Action> initialAction;
    @XmlElement(required = true)
    protected String iconUrl;
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    // States are embedded in full, one state element each, not as links.
    @XmlElement(name = "state", required = true, type = State.class)
    protected List<State> states;
    // Actions are embedded in full, one action element each.
    @XmlElement(name = "action", required = true, type = Action.class)
    protected List<Action> actions;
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

    /**
     * The name of this Workflow
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @see #getName()
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * The description of this workflow
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @see #getDescription()
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Returns the initial state of the workflow
     * 
     */
    public Link<State> getInitialState() {
        return initialState;
    }

    /**
     * Sets the value of the initialState property.
     * 
     * @see #getInitialState()
     */
    public void setInitialState(Link<State> value) {
        this.initialState = value;
    }

    /**
     * The details of the initial workflow action (the action that a new ReviewRequest belongs to)
     * 
     */
    public Link<Action> getInitialAction() {
        return initialAction;
    }

    /**
     * Sets the value of the initialAction property.
     * 
     * @see #getInitialAction()
     */
    public void setInitialAction(Link<Action> value) {
        this.initialAction = value;
    }

    /**
     * The URL of the icon associated with this workflow
     * 
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Sets the value of the iconUrl property.
     * 
     * @see #getIconUrl()
     */
    public void setIconUrl(String value) {
        this.iconUrl = value;
    }

    /**
     * Date when this Workflow was last modified
     * 
     */
    public XMLGregorianCalendar getLastModified() {
        return lastModified;
    }

    /**
     * Sets the value of the lastModified property.
     * 
     * @see #getLastModified()
     */
    public void setLastModified(XMLGregorianCalendar value) {
        this.lastModified = value;
    }

    /**
     * The states that this workflow transitions through
     * 
     */
    public List<State> getStates() {
        // The list is created on first access. Callers fill the returned list, since there is no
        // setter.
        if (states == null) {
            states = new ArrayList<State>();
        }
        return this.states;
    }

    /**
     * The full list of actions available when processing ReviewRequests
     * 
     */
    public List<Action> getActions() {
        // The list is created on first access. Callers fill the returned list, since there is no
        // setter.
        if (actions == null) {
            actions = new ArrayList<Action>();
        }
        return this.actions;
    }

    /**
     * Gets the value of the identifier property.
     * 
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @see #getIdentifier()
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    /**
     * Corresponds to the HTTP ETag for this entity.
     * 
     */
    public String getEtag() {
        return etag;
    }

    /**
     * Sets the value of the etag property.
     * 
     * @see #getEtag()
     */
    public void setEtag(String value) {
        this.etag = value;
    }

    /**
     * The URI of this entity
     * 
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @see #getHref()
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * The URI itself of this properties
     * 
     */
    public String getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @see #getBase()
     */
    public void setBase(String value) {
        this.base = value;
    }

    /**
     * Gets the value of the lang property.
     * 
     */
    public String getLang() {
        return lang;
    }

    /**
     * Sets the value of the lang property.
     * 
     * @see #getLang()
     */
    public void setLang(String value) {
        this.lang = value;
    }

    /**
     * Gets the value of the space property.
     * 
     */
    public String getSpace() {
        // An absent xml:space reads as "preserve". Calling setSpace(null) restores that default.
        if (space == null) {
            return "preserve";
        } else {
            return space;
        }
    }

    /**
     * Sets the value of the space property.
     * 
     * @see #getSpace()
     */
    public void setSpace(String value) {
        this.space = value;
    }

    public String toString() {
        // Returns the href alone when there is no name, otherwise name[href].
        return (name== null ? href: (name+"["+href+"]"));
    }

    // Both hashCode and equals delegate to JAXButil. Change them together so that equal objects
    // keep equal hashes.
    public int hashCode() {
        return JAXButil.getHashCode(this);
    }

    public boolean equals(Object obj) {
        return JAXButil.equals(this, obj);
    }

}

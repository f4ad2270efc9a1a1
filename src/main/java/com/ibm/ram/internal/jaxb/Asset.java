package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Asset complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Asset">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2005/Atom}entry">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.omg.org/ras/v2.2}AssetID"/>
 *         &lt;element ref="{http://purl.org/dc/elements/1.1/}title"/>
 *         &lt;element ref="{http://purl.org/dc/elements/1.1/}description" minOccurs="0"/>
 *         &lt;element name="type" type="{}Link"/>
 *         &lt;element name="community" type="{}Link"/>
 *         &lt;element name="lifecycle" type="{}Link" minOccurs="0"/>
 *         &lt;element name="state" type="{}Link" minOccurs="0"/>
 *         &lt;element name="stateHistory" type="{}Link" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="action" type="{}Link" minOccurs="0"/>
 *         &lt;element name="category" type="{}Link" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="relationship" type="{}RelationshipLink" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="artifact" type="{}Link" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="avgRating" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="ratings" type="{}Link" minOccurs="0"/>
 *         &lt;element name="forums" type="{}Link" minOccurs="0"/>
 *         &lt;element name="tag" type="{}tag" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="href" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Asset", propOrder = {
    "id",
    "title",
    "description",
    "type",
    "community",
    "lifecycle",
    "state",
    "stateHistories",
    "action",
    "categories",
    "relationships",
    "artifacts",
    "avgRating",
    "ratings",
    "forums",
    "tags"
})
public class Asset {

    @XmlElement(required = true)
    protected AssetID id;
    // title and description are Dublin Core elements, like the title of a Link.
    @XmlElement(namespace = "http://purl.org/dc/elements/1.1/", required = true)
    protected SimpleLiteral title;
    @XmlElement(namespace = "http://purl.org/dc/elements/1.1/")
    protected SimpleLiteral description;
    // The type attribute names the runtime class that JAXB must use for each erased Link<T>.
    @XmlElement(required = true, type = Link.class)
    protected Link<AssetType> type;
    @XmlElement(required = true, type = Link.class)
    protected Link<Community> community;
    @XmlElement(type = Link.class)
    protected Link<Lifecycle> lifecycle;
    @XmlElement(type = Link.class)
    protected Link<State> state;
    // Each list entry is written as its own element, named after the singular of the field.
    @XmlElement(name = "stateHistory", type = Link.class)
    protected List<Link<StateHistory>> stateHistories;
    @XmlElement(type = Link.class)
    protected Link<Action> action;
    @XmlElement(name = "category", type = Link.class)
    protected List<Link<Category>> categories;
    @XmlElement(name = "relationship")
    protected List<RelationshipLink> relationships;
    @XmlElement(name = "artifact", type = Link.class)
    protected List<Link<Artifact>> artifacts;
    // Null leaves the element out.
    protected Double avgRating;
    @XmlElement(type = Link.class)
    protected Link ratings;
    @XmlElement(type = Link.class)
    protected Link forums;
    @XmlElement(name = "tag")
    protected List<Tag> tags;
    @XmlAttribute
    protected String href;

    public AssetID getId() {
        return id;
    }

    public void setId(AssetID value) {
        this.id = value;
    }

    public SimpleLiteral getTitle() {
        return title;
    }

    public void setTitle(SimpleLiteral value) {
        this.title = value;
    }

    public void setDescription(SimpleLiteral value) {
        this.description = value;
    }

    public Link<AssetType> getType() {
        return type;
    }

    public void setType(Link<AssetType> value) {
        this.type = value;
    }

    public void setCommunity(Link<Community> value) {
        this.community = value;
    }

    public Link<Lifecycle> getLifecycle() {
        return lifecycle;
    }

    public Link<State> getState() {
        return state;
    }

    // The list getters below create their list on first access, so callers never see null;
    // changes to a returned list change this object. There are no setters for them.
    public List<Link<StateHistory>> getStateHistories() {
        if (stateHistories == null) {
            stateHistories = new ArrayList<Link<StateHistory>>();
        }
        return this.stateHistories;
    }

    public Link<Action> getAction() {
        return action;
    }

    public void setAction(Link<Action> value) {
        this.action = value;
    }

    public List<Link<Category>> getCategories() {
        if (categories == null) {
            categories = new ArrayList<Link<Category>>();
        }
        return this.categories;
    }

    public List<RelationshipLink> getRelationships() {
        if (relationships == null) {
            relationships = new ArrayList<RelationshipLink>();
        }
        return this.relationships;
    }

    public List<Link<Artifact>> getArtifacts() {
        if (artifacts == null) {
            artifacts = new ArrayList<Link<Artifact>>();
        }
        return this.artifacts;
    }

    public void setAvgRating(double value) {
        this.avgRating = value;
    }

    public void setRatings(Link value) {
        this.ratings = value;
    }

    public void setForums(Link value) {
        this.forums = value;
    }

    public List<Tag> getTags() {
        if (tags == null) {
            tags = new ArrayList<Tag>();
        }
        return this.tags;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    // Without a title only href is shown, which may itself be null.
    public String toString() {
        return (title == null) ? href : title + "[" + href + "]";
    }
}

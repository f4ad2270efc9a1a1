package com.ibm.ram.internal.jaxb;

import com.ibm.ram.internal.jaxb.util.JAXButil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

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

/**
 * propOrder must name every element-mapped field, and it fixes their output order. Attribute
 * fields stay out of it: identifier, href, etag, restrictOwnerFromBoard and the xml base, lang and
 * space. A field added as an element without a propOrder entry makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Lifecycle", 
    propOrder = { 
       "name", 
       "scope",
       "kind",
       "master",
       "communityScoping",
       "community", 
       "communityLifecycle",
       "workflow", 
       "selectionCondition", 
       "stateConfigurations", 
       "description",
       "reviewBoardMembers",
       "restrictOwnerAsManagers",
       "managersHandlePerms",
       "viewerCoordinates",
       "lastModified",
       "etag",
       "restrictCommentRequired",
        })
public class Lifecycle implements Cloneable {
    
    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }
    
    /**
     * @return the type
     */
    public LifecycleScope getScope() {
        return scope;
    }

    
    /**
     * @param value the scope to set
     */
    public void setScope(LifecycleScope value) {
        this.scope = value;
    }
    
    
    /**
     * Gets the value of the kind property.
     *
     * @return possible object is
     *         {@link LifecycleKind }
     *
     */
    public LifecycleKind getKind() {
        return kind;
    }

    /**
     * Sets the value of the kind property.
     *
     * @param kind
     *            allowed object is
     *            {@link LifecycleKind }
     *
     */
    public void setKind(LifecycleKind kind) {
        this.kind = kind;
    }


    /**
     * @return the master
     */
    public ResourceRef getMaster() {
        return master;
    }

    
    /**
     * @param value the master to set
     */
    public void setMaster(ResourceRef value) {
        this.master = value;
    }

    /**
     * Gets the value of the community property.
     *
     * @return possible object is
     *         {@link Link }
     *
     */
    public Link<Community> getCommunity() {
        return community;
    }

    /**
     * Sets the value of the community property.
     *
     * @param value
     *            allowed object is
     *            {@link Link }
     *
     */
    public void setCommunity(Link<Community> value) {
        this.community = value;
    }

    /**
     * Gets the value of the communityLifecycle property.
     * 
     * @return possible object is {@link Link }
     * 
     */
    public Link<Lifecycle> getCommunityLifecycle() {
        return communityLifecycle;
    }

    /**
     * Sets the value of the communityLifecycle property.
     * 
     * @param value
     *            allowed object is {@link Link }
     * 
     */
    public void setCommunityLifecycle(Link<Lifecycle> value) {
        this.communityLifecycle = value;
    }
    public Link<Workflow> getWorkflow() {
        return workflow;
    }

    /**
     * Sets the value of the workflow property.
     * 
     * @param value
     *            allowed object is {@link Link }
     * 
     */
    public void setWorkflow(Link<Workflow> value) {
        this.workflow = value;
    }

    /**
     * Gets the value of the selectionCondition property.
     * 
     * @return possible object is {@link Rule }
     * 
     */
    public Rule getSelectionCondition() {
        return selectionCondition;
    }

    /**
     * Sets the value of the selectionCondition property.
     * 
     * @param value
     *            allowed object is {@link Rule }
     * 
     */
    public void setSelectionCondition(Rule value) {
        this.selectionCondition = value;
    }

    /**
     * Gets the value of the stateConfigurations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the stateConfigurations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getStateConfigurations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StateConfiguration }
     * 
     * 
     */
    public List<StateConfiguration> getStateConfigurations() {
        // Created on first read so callers never see null. An empty list and a missing list both
        // marshal to no elements.
        if (stateConfigurations == null) {
            stateConfigurations = new ArrayList<StateConfiguration>();
        }
        return this.stateConfigurations;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
        this.description = value;
    }

    public Set<Authorization> getReviewBoardMembers() {
        // The TreeSet orders members by Authorization's natural ordering, so Authorization must be
        // comparable. Two members that compare equal are kept only once.
        if(reviewBoardMembers == null) {
            reviewBoardMembers = new TreeSet<Authorization>();
        }
        return reviewBoardMembers;
    }

    /**
     * @return the viewerCoordinates
     */
    public Coordinates getViewerCoordinates() {
        return viewerCoordinates;
    }

    
    /**
     * @param value the viewerCoordinates to set
     */
    public void setViewerCoordinates(Coordinates value) {
        this.viewerCoordinates = value;
    }

    /**
     * Gets the value of the lastModified property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getLastModified() {
        return lastModified;
    }

    /**
     * Sets the value of the lastModified property.
     *
     * @param value
     *            allowed object is
     *            {@link XMLGregorianCalendar }
     *
     */
    public void setLastModified(XMLGregorianCalendar value) {
        this.lastModified = value;
    }

    /**
     * Gets the value of the identifier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }
    

    /**
     * @return the restrictOwnerAsManagers
     */
    public BooleanProperty getRestrictOwnerAsManagers() {
        return restrictOwnerAsManagers;
    }

    
    /**
     * @param restrictOwnerAsManagers the restrictOwnerAsManagers to set
     */
    public void setRestrictOwnerAsManagers(BooleanProperty restrictOwnerAsManagers) {
        this.restrictOwnerAsManagers = restrictOwnerAsManagers;
    }
    
    /**
     * @return the restrictOwnerFromBoard
     */
    public boolean isRestrictOwnerFromBoard() {
        // Reads restrictOwnerAsManagers. An absent property counts as false, the same rule
        // restrictOwnerFromBoard() applies.
        if(restrictOwnerAsManagers == null || !restrictOwnerAsManagers.getValue()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @param restrictOwnerFromBoard the restrictOwnerFromBoard to set
     */
    public void setRestrictOwnerFromBoard(boolean restrictOwnerFromBoard) {
        // Creates the property on demand, so after any call, even with false, the element is
        // written on marshalling. Use unsetRestrictOwnerFromBoard to make it absent again.
        if(restrictOwnerAsManagers == null){
            restrictOwnerAsManagers = new BooleanProperty();
        }
        restrictOwnerAsManagers.setValue(restrictOwnerFromBoard);
    }

    /**
     * @return the restrictOwnerFromBoard
     */
    public boolean restrictOwnerFromBoard() {
        if(restrictOwnerAsManagers != null && restrictOwnerAsManagers.getValue()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reset the boolean as being unset.
     */
    public void unsetRestrictOwnerFromBoard(){
        // Null removes the element from the output, and both readers then return false.
        restrictOwnerAsManagers = null;
    }
    
    /**
     * @return the managersHandlePerms
     */
    public BooleanProperty getManagersHandlePerms() {
        return managersHandlePerms;
    }

    
    /**
     * @param managersHandlePerms the managersHandlePerms to set
     */
    public void setManagersHandlePerms(BooleanProperty managersHandlePerms) {
        this.managersHandlePerms = managersHandlePerms;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String value) {
        this.etag = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the base property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBase(String value) {
        this.base = value;
    }

    /**
     * Gets the value of the lang property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLang() {
        return lang;
    }

    /**
     * Sets the value of the lang property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLang(String value) {
        this.lang = value;
    }

    /**
     * Gets the value of the space property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSpace() {
        // A missing xml:space reads as preserve, but the field stays null, so the attribute is
        // still not written.
        if (space == null) {
            return "preserve";
        } else {
            return space;
        }
    }

    /**
     * Sets the value of the space property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSpace(String value) {
        this.space = value;
    }
    
    public CommunityScoping getCommunityScoping() {
        return communityScoping;
    }

    public void setCommunityScoping(CommunityScoping communityScoping) {
        this.communityScoping = communityScoping;
    }

    public void setRestrictCommentRequired(BooleanProperty b) {
        restrictCommentRequired = b;
    }
    
    public BooleanProperty getRestrictCommentRequired() {
        return restrictCommentRequired;
    }

    @Override
    public String toString() {
        // Example: name Review with href h gives Review[h]. With no name the href alone is
        // returned, and that may be null.
        return name == null ? href : name + "[" + href + "]"; 
    }

    @Override
    public int hashCode() {
        // Hashing and equality both delegate to JAXButil. Change them together so that equal
        // objects keep hashing alike.
        return JAXButil.getHashCode(this);
    }

    @Override
    public boolean equals(Object obj) {
        return JAXButil.equals(this, obj);
    }

    @Override
    public Lifecycle clone() {
        Lifecycle ret;
        try {
            // Lifecycle implements Cloneable, so super.clone cannot fail; it copies every field
            // shallowly. The steps below give the copy its own mutable parts.
            ret = (Lifecycle) super.clone();
        } catch (CloneNotSupportedException e) {
            /* can't occur */
            return null;
        }
        // Members are cloned one by one into a fresh TreeSet, so edits to either set or its
        // members leave the other untouched.
        if (reviewBoardMembers != null) {
            ret.reviewBoardMembers = new TreeSet<Authorization>();
            for (Authorization a : reviewBoardMembers) {
                ret.reviewBoardMembers.add(a.clone());
            }
        }
        if (restrictOwnerAsManagers != null) {
            ret.restrictOwnerAsManagers = restrictOwnerAsManagers.clone();
        }
        if (managersHandlePerms != null) {
            ret.managersHandlePerms = managersHandlePerms.clone();
        }
        if (selectionCondition != null) {
            ret.selectionCondition = selectionCondition.clone();
        }
        if (restrictCommentRequired != null) {
            ret.restrictCommentRequired = restrictCommentRequired.clone();
        }
        // The copy is sized to the source and filled in the same order. A null list stays null in
        // the copy, which then creates its own list on first read.
        if (stateConfigurations != null) {
            ret.stateConfigurations = new ArrayList<StateConfiguration>(stateConfigurations.size());
            for (StateConfiguration sc : stateConfigurations) {
                ret.stateConfigurations.add(sc.clone());
            }
        }
        // The links, master, viewerCoordinates and lastModified are still shared with the
        // original, so changing one of those objects in place affects both.
        return ret;
    }

    @XmlElement(required = true)
    protected String name;
    
    // These elements carry the v7.2 namespace explicitly. Moving a field to another namespace
    // changes the element name that readers must match.
    @XmlElement(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected LifecycleScope scope;
    
    @XmlElement(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected LifecycleKind kind;
    
    @XmlElement(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected ResourceRef master;
    
    @XmlElement(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected CommunityScoping communityScoping;
    // type = Link.class is needed because the generic argument is erased. The Community, Lifecycle
    // or Workflow target is not part of the XML.
    @XmlElement(type = Link.class)
    protected Link<Community> community;
    @XmlElement(type = Link.class)
    protected Link<Lifecycle> communityLifecycle;
    @XmlElement(type = Link.class)
    protected Link<Workflow> workflow;
    @XmlElement(required = true)
    protected Rule selectionCondition;
    @XmlElement(name = "stateConfiguration", required = true)
    protected List<StateConfiguration> stateConfigurations;
    protected String description;
    @XmlElement(name = "reviewBoardMember")
    protected Set<Authorization> reviewBoardMembers;
    protected Coordinates viewerCoordinates;
    @XmlElement(required = true)
    protected XMLGregorianCalendar lastModified;
    // Serves as the XML ID for IDREF lookups and is expected to be unique within one document.
    // Whitespace is collapsed when read, so "  a   b " becomes "a b".
    @XmlAttribute
    @XmlID
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String identifier;
    @XmlAttribute
    Boolean restrictOwnerFromBoard;
    @XmlElement(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected BooleanProperty restrictOwnerAsManagers;
    @XmlElement(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected BooleanProperty managersHandlePerms;
    @XmlAttribute
    protected String href;
    // These attributes live in the reserved xml namespace, so they appear as xml:base, xml:lang
    // and xml:space.
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    protected String base;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String lang;
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;
    @XmlAttribute
    protected String etag;
    // Field access lets JAXB fill this private field directly; null means the element is absent.
    @XmlElement(namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    private BooleanProperty restrictCommentRequired = null;
}

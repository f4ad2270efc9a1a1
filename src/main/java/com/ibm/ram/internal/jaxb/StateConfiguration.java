package com.ibm.ram.internal.jaxb;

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

/**
 * <p>Java class for StateConfiguration complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="StateConfiguration">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2005/Atom}entry">
 *       &lt;sequence>
 *         &lt;element name="reviewConfiguration" type="{}ReviewConfiguration" minOccurs="0"/>
 *         &lt;element name="exitCondition" type="{}ExitCondition" maxOccurs="unbounded"/>
 *         &lt;element name="reviewer" type="{}Reviewer" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="policyConfiguration" type="{}PolicyConfiguration" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="coordinates" type="{}Coordinates" minOccurs="0"/>
 *         &lt;element name="state" type="{}Link"/>
 *         &lt;element name="lifecycle" type="{}Link"/>
 *       &lt;/sequence>
 *       &lt;attribute name="identifier" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;attribute name="overrideRoles" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;attribute name="readOnly" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;attribute name="publishedState" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StateConfiguration")
public class StateConfiguration implements Cloneable
{

	/**
	 * With field access this unannotated field still maps to an optional "reviewConfiguration"
	 * element.
	 */
	protected ReviewConfiguration reviewConfiguration;

	@XmlElement(name = "exitCondition", required = true)
	protected List<ExitCondition> exitConditions;

	/**
	 * Created in getReviewers as a TreeSet, so reviewers are kept in their natural order. Reviewer
	 * must be comparable, and entries that compare equal collapse into one.
	 */
	@XmlElement(name = "reviewer")
	protected Set<Reviewer> reviewers;
	
	/**
	 * This element and the other internal extras below sit in the internal namespace, not the
	 * default one.
	 */
	@XmlElement(name = "instruction", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected List<Instruction> instructions;
	
	@XmlElement(name = "policyConfiguration")
	protected List<PolicyConfiguration> policyConfigurations;

	protected Coordinates coordinates;

	protected XMLGregorianCalendar lastModified;

	@XmlElement(required = true, type = Link.class)
	protected Link<State> state;

	@XmlElement(required = true, type = Link.class)
	protected Link<Lifecycle> lifecycle;

	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String identifier;
	
	/**
	 * These attribute fields are not read by isReadOnly or isOverrideRoles, which derive both
	 * values from roleOverride.
	 */
	@XmlAttribute
	Boolean overrideRoles;
	
	@XmlAttribute
	Boolean readOnly;
	
	/**
	 * Holds a single choice, so read-only and override-roles are mutually exclusive. Setting one
	 * replaces the other.
	 */
	@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected RoleOverride roleOverride;

	@XmlAttribute
	protected Boolean publishedState;
	
	@XmlElement(namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected BooleanProperty privateCollaboration;
	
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
	
	@XmlElement(namespace= "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	protected BooleanProperty lockOnStateEntry;

	/**
	 * Gets the value of the reviewConfiguration property.
	 *
	 * @return possible object is
	 *         {@link ReviewConfiguration }
	 *
	 */
	public ReviewConfiguration getReviewConfiguration() {
		return reviewConfiguration;
	}

	/**
	 * Sets the value of the reviewConfiguration property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link ReviewConfiguration }
	 *
	 */
	public void setReviewConfiguration(ReviewConfiguration value) {
		this.reviewConfiguration = value;
	}

	/**
	 * Returns true if reviewConfiguration exists.
	 *
	 */
	public boolean isSetReviewConfiguration() {
		if (reviewConfiguration != null)
			return true;
		else
			return false;
	}

	/**
	 * Gets the value of the exitCondition property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the exitCondition property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getExitConditions().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ExitCondition }
	 *
	 *
	 */
	public List<ExitCondition> getExitConditions() {
		if (exitConditions == null) {
			exitConditions = new ArrayList<ExitCondition>();
		}
		return this.exitConditions;
	}

	/**
	 * Gets the value of the reviewer property.
	 *
	 * This accessor method returns a reference to the live sorted set,
	 * not a snapshot.
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Reviewer }
	 *
	 *
	 */

	public Set<Reviewer> getReviewers() {
		// Natural ordering, the same as clone uses, so a cloned set orders its reviewers like the
		// original.
		if (reviewers == null) {
			reviewers = new TreeSet<Reviewer>();
		}
		return this.reviewers;
	}

	/**
	 * Returns true if any reviewer is present.
	 *
	 */
	public boolean isSetReviewers() {
		// An empty set counts as not set, unlike isSetReviewConfiguration, which checks only for
		// null.
		if ((reviewers != null) && (reviewers.isEmpty() == false))
			return true;
		else
			return false;
	}

	/**
	 * Clears all reviewers.
	 *
	 */
	public void unsetReviewers() {
		// After this, getReviewers hands out a fresh empty set, and JAXB omits the reviewer
		// elements.
		this.reviewers = null;
	}

	public List<Instruction> getInstructions() {
		if (instructions == null) {
			instructions = new ArrayList<Instruction>();
		}
		return this.instructions;
	}
	
	/**
	 * Gets the value of the policyConfiguration property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the policyConfiguration property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getPolicyConfigurations().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PolicyConfiguration }
	 *
	 *
	 */
	public List<PolicyConfiguration> getPolicyConfigurations() {
		if (policyConfigurations == null) {
			policyConfigurations = new ArrayList<PolicyConfiguration>();
		}
		return this.policyConfigurations;
	}

	/**
	 * Returns true if any policy configuration is present.
	 *
	 */
	public boolean isSetPolicyConfigurations() {
		// An empty list counts as not set, the same as for reviewers.
		if ((policyConfigurations != null) && (policyConfigurations.isEmpty() == false))
			return true;
		else
			return false;
	}

	/**
	 * Clears all policy configurations.
	 *
	 */
	public void unsetPolicyConfigurations() {
		this.policyConfigurations = null;
	}

	/**
	 * Gets the value of the coordinates property.
	 *
	 * @return possible object is
	 *         {@link Coordinates }
	 *
	 */
	public Coordinates getCoordinates() {
		return coordinates;
	}

	/**
	 * Sets the value of the coordinates property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Coordinates }
	 *
	 */
	public void setCoordinates(Coordinates value) {
		this.coordinates = value;
	}

	/**
	 * Gets the value of the state property.
	 *
	 * @return possible object is
	 *         {@link Link }
	 *
	 */
	public Link<State> getState() {
		return state;
	}

	/**
	 * Sets the value of the state property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Link }
	 *
	 */
	public void setState(Link<State> value) {
		this.state = value;
	}

	/**
	 * Returns true if state exists.
	 *
	 */
	public boolean isSetState() {
		if (state != null)
			return true;
		else
			return false;
	}

	/**
	 * Gets the value of the lifecycle property.
	 *
	 * @return possible object is
	 *         {@link Link }
	 *
	 */
	public Link<Lifecycle> getLifecycle() {
		return lifecycle;
	}

	/**
	 * Sets the value of the lifecycle property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Link }
	 *
	 */
	public void setLifecycle(Link<Lifecycle> value) {
		this.lifecycle = value;
	}

	/**
	 * Returns true if lifecycle exists.
	 *
	 */
	public boolean isSetLifecycle() {
		if (lifecycle != null)
			return true;
		else
			return false;
	}

	/**
	 * Gets the value of the identifier property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Sets the value of the identifier property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setIdentifier(String value) {
		this.identifier = value;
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
	 * Gets the value of the roleOverride property.
	 *
	 * @return possible object is
	 *         {@link RoleOverride }
	 *
	 */
	public RoleOverride getRoleOverride() {
		return roleOverride;
	}

	/**
	 * Sets the value of the roleOverride property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link RoleOverride }
	 *
	 */
	public void setRoleOverride(RoleOverride roleOverride) {
		this.roleOverride = roleOverride;
	}

	/**
	 * Gets the value of the readOnly property.
	 *
	 * @return possible object is
	 *         {@link Boolean }
	 *
	 */
	public boolean isReadOnly() {
		// True only when roleOverride holds OVERRIDE_MODIFY. A later setOverrideRoles(true) turns
		// this false.
		if (roleOverride != null && roleOverride.getValue() == RoleOverride.Choice.OVERRIDE_MODIFY) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets the value of the readOnly property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Boolean }
	 *
	 */
	public void setReadOnly(boolean value) {
		if (roleOverride == null) {
			roleOverride = new RoleOverride();
		}
		// false stores NO_CHANGE instead of clearing, so isSetReadOnly stays true. It also
		// overwrites an OVERRIDE_ALL set earlier through setOverrideRoles.
		roleOverride.setValue(value == true ? RoleOverride.Choice.OVERRIDE_MODIFY : RoleOverride.Choice.NO_CHANGE);
	}

	/**
	 * Returns true if readOnly exists.
	 *
	 */
	public boolean isSetReadOnly() {
		// Tests the same field as isSetOverrideRoles, so the two are always equal.
		if (roleOverride != null)
			return true;
		else
			return false;
	}

	/**
	 * Clears the value of the readOnly property.
	 *
	 */
	public void unsetReadOnly() {
		// Also clears overrideRoles, since both share roleOverride.
		roleOverride = null;
	}

	/**
	 * Gets the value of the overrideRoles property.
	 *
	 * @return possible object is
	 *         {@link Boolean }
	 *
	 */
	public boolean isOverrideRoles() {
		// True only when roleOverride holds OVERRIDE_ALL.
		if (roleOverride != null && roleOverride.getValue() == RoleOverride.Choice.OVERRIDE_ALL) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets the value of the overrideRoles property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Boolean }
	 *
	 */
	public void setOverrideRoles(boolean value) {
		if (roleOverride == null) {
			roleOverride = new RoleOverride();
		}
		// false stores NO_CHANGE and overwrites an OVERRIDE_MODIFY set through setReadOnly. Use
		// unsetOverrideRoles to remove the value entirely.
		roleOverride.setValue(value == true ? RoleOverride.Choice.OVERRIDE_ALL : RoleOverride.Choice.NO_CHANGE);
	}

	/**
	 * Returns true if overrideRoles exists.
	 *
	 */
	public boolean isSetOverrideRoles() {
		if (roleOverride != null)
			return true;
		else
			return false;
	}

	/**
	 * Clears the value of the overrideRoles property.
	 *
	 */
	public void unsetOverrideRoles() {
		roleOverride = null;
	}

	/**
	 * Gets the value of the publishedState property.
	 *
	 * @return possible object is
	 *         {@link Boolean }
	 *
	 */
	public boolean isPublishedState() {
		// A missing attribute reads as false; use isSetPublishedState to tell absent from an
		// explicit false.
		if (publishedState == null) {
			return false;
		} else {
			return publishedState;
		}
	}

	/**
	 * Sets the value of the publishedState property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Boolean }
	 *
	 */
	public void setPublishedState(boolean value) {
		// Boxed into the field, so after any call, even with false, isSetPublishedState returns
		// true and the attribute is written.
		this.publishedState = value;
	}

	/**
	 * Returns true if publishedState exists.
	 *
	 */
	public boolean isSetPublishedState() {
		if (publishedState != null)
			return true;
		else
			return false;
	}

	/**
	 * Clears the value of the publishedState property.
	 *
	 */
	public void unsetPublishedState() {
		publishedState = null;
	}

	/**
	 * Gets the value of the privateCollaboration property.
	 *
	 * @return the privateCollaboration property
	 */
	public BooleanProperty getPrivateCollboration()
	{
		return privateCollaboration;
	}

	/**
	 * Sets the value of the privateCollaboration property.
	 *
	 * @param privateCollaboration
	 */
	public void setPrivateCollboration(BooleanProperty privateCollaboration)
	{
		this.privateCollaboration = privateCollaboration;
	}
	
	public BooleanProperty getLockOnStateEntry() {
		return this.lockOnStateEntry;
	}
	
	public void setLockOnStateEntry(BooleanProperty lockOnStateEntry) {
		this.lockOnStateEntry = lockOnStateEntry;
	}

	/**
	 * Gets the value of the etag property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getEtag() {
		return etag;
	}

	/**
	 * Sets the value of the etag property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setEtag(String value) {
		this.etag = value;
	}

	/**
	 * Gets the value of the href property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Sets the value of the href property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setHref(String value) {
		this.href = value;
	}

	/**
	 * Gets the value of the base property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getBase() {
		return this.base;
	}

	/**
	 * Sets the value of the base property.
	 *
	 * @param base
	 */
	public void setBase(String base) {
		this.base = base;
	}

	/**
	 * Gets the value of the lang property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getLang() {
		return this.lang;
	}

	/**
	 * Sets the value of the lang property.
	 *
	 * @param lang
	 */
	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * Gets the value of the space property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getSpace() {
		// An unset space reads as "preserve", but the null field keeps the attribute out of the
		// marshalled output.
		if (space == null) {
			return "preserve";
		} else {
			return this.space;
		}
	}

	/**
	 * Sets the value of the space property.
	 *
	 * @param space
	 */
	public void setSpace(String space) {
		this.space = space;
	}

    /**
     * super.clone copies every field shallowly, then the four collections below are rebuilt with
     * cloned elements. All other references, including roleOverride, state, lifecycle, coordinates
     * and lastModified, stay shared between the original and the copy.
     */
    public StateConfiguration clone()
    {
        StateConfiguration ret;
        
        try
        {
            ret = (StateConfiguration) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Never thrown, because this class implements Cloneable and subclasses inherit that.
            return null;
        }
        
        // A null collection stays null in the copy, so each object's lazy getter later creates its
        // own list.
        if (this.exitConditions != null)
        {
            // Presized to the source size, and each ExitCondition is cloned so edits to the copy's
            // entries do not reach the original.
            ret.exitConditions = new ArrayList<ExitCondition>(this.exitConditions.size());
            
            for (ExitCondition ec : this.exitConditions)
            {
                ret.exitConditions.add(ec.clone());
            }
        }
        
        if (this.policyConfigurations != null)
        {
            ret.policyConfigurations = new ArrayList<PolicyConfiguration>(this.policyConfigurations.size());
            
            for (PolicyConfiguration pc : this.policyConfigurations)
            {
                ret.policyConfigurations.add(pc.clone());
            }
        }
        
        if (this.reviewers != null)
        {
            // New natural-order TreeSet, so cloned reviewers that compare equal collapse just as
            // they do in getReviewers.
            ret.reviewers = new TreeSet<Reviewer>();
            
            for (Reviewer reviewer : this.reviewers)
            {
                ret.reviewers.add((Reviewer) reviewer.clone());
            }
        }
        
        if (this.instructions != null)
        {
            ret.instructions = new ArrayList<Instruction>(this.instructions.size());
            
            for (Instruction inst : this.instructions)
            {
                ret.instructions.add(inst.clone());
            }
        }
        
        return ret;
    }
}

package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A user's vote on an action or request for approval
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Vote", propOrder = {
    "user",
    "userGroup",
    "comment",
    "voteDate",
    "choice"
})
public class Vote {

    // All three links are optional. The type attribute is needed because the type argument is
    // erased.
    @XmlElement(type = Link.class)
    protected Link<User> user;
    @XmlElement(type = Link.class)
    protected Link<UserGroup> userGroup;
    @XmlElement(type = Link.class)
    protected Link<Comment> comment;
    @XmlElement(required = true)
    protected XMLGregorianCalendar voteDate;
    // The choice is a nested element whose text is its value, not a plain string.
    @XmlElement(required = true)
    protected VoteChoice choice;
    // Kept as a Boolean so that an absent attribute stays distinguishable from false.
    @XmlAttribute
    protected Boolean withdrawn;

    /**
     * A link to the user who cast this vote
     * 
     */
    public Link<User> getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @see #getUser()
     */
    public void setUser(Link<User> value) {
        this.user = value;
    }

    // True only when a user link is present.
    public boolean isSetUser() {
        return (this.user!= null);
    }

    /**
     * A link to the user group which cast this vote. An approval action will link to this.
     * 
     */
    public Link<UserGroup> getUserGroup() {
        return userGroup;
    }

    /**
     * Sets the value of the userGroup property.
     * 
     * @see #getUserGroup()
     */
    public void setUserGroup(Link<UserGroup> value) {
        this.userGroup = value;
    }

    // True only when a group link is present. Approval actions link to the group rather than to a
    // user.
    public boolean isSetUserGroup() {
        return (this.userGroup!= null);
    }

    /**
     * The comment associated with this vote
     * 
     */
    public Link<Comment> getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @see #getComment()
     */
    public void setComment(Link<Comment> value) {
        this.comment = value;
    }

    /**
     * The date the vote was cast
     * 
     */
    public XMLGregorianCalendar getVoteDate() {
        return voteDate;
    }

    /**
     * Sets the value of the voteDate property.
     * 
     * @see #getVoteDate()
     */
    public void setVoteDate(XMLGregorianCalendar value) {
        this.voteDate = value;
    }

    /**
     * The user's choice, typically approved or rejected
     * 
     */
    public VoteChoice getChoice() {
        return choice;
    }

    /**
     * Sets the value of the choice property.
     * 
     * @see #getChoice()
     */
    public void setChoice(VoteChoice value) {
        this.choice = value;
    }

    /**
     * Whether this user's vote has been withdrawn
     * 
     * @see #isSetWithdrawn()
     * @see #unsetWithdrawn()
     * @see #setWithdrawn(boolean)
     */
    public boolean isWithdrawn() {
        // An absent attribute reads as false, so a vote counts unless it is marked withdrawn.
        if (withdrawn == null) {
            return false;
        } else {
            return withdrawn;
        }
    }

    /**
     * Sets the value of the withdrawn property.
     * 
     * @see #isWithdrawn()
     * @see #unsetWithdrawn()
     * @see #isSetWithdrawn()
     */
    public void setWithdrawn(boolean value) {
        this.withdrawn = value;
    }

    /**
     * Gets whether the withdrawn property is set.
     * 
     * @see #isWithdrawn()
     * @see #unsetWithdrawn()
     * @see #setWithdrawn(boolean)
     */
    public boolean isSetWithdrawn() {
        return (this.withdrawn!= null);
    }

    /**
     * Picks up whatever is the container default.
     * 
     * @see #isWithdrawn()
     * @see #isSetWithdrawn()
     * @see #setWithdrawn(boolean)
     */
    public void unsetWithdrawn() {
        // Clears the value so the attribute is omitted and isWithdrawn returns false.
        this.withdrawn = null;
    }

}

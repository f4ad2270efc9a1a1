/*
 * Holds a link to a user and a link to a user group, plus an inherited flag carried as a
 * namespaced attribute. Equality and hashing cover the flag and both links, while sameUserOrGroup
 * compares the links alone. Sorting uses a display name taken from the first title entry of
 * whichever link is set; that name is cached until either link changes. toString prefers a JSON
 * rendering and falls back to a short label.
 */
package com.ibm.ram.internal.jaxb;

import com.ibm.ram.internal.json.JsonUtil;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "Authorization", propOrder = {
    "user", "userGroup"
})
/**
 * @notThreadSafe
 */
public class Authorization implements Cloneable, Comparable<Authorization>
{
    @XmlElement (type = Link.class)
    protected Link<User> user;
    @XmlElement (type = Link.class)
    protected Link<UserGroup> userGroup;
    @XmlAttribute (namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    protected Boolean inherited;
    // Cached display name; XmlTransient keeps it out of the XML, and both link setters clear it so
    // it is rebuilt on the next comparison.
    @XmlTransient
	private String displayName;
    
    public Link<User> getUser()
    {
        return user;
    }

    public void setUser(Link<User> value)
    {
        user = value;
        displayName = null;
    }

    public boolean isSetUser()
    {
        if (user != null)
        {
            return true;
        }
        return false;
    }

    public Link<UserGroup> getUserGroup()
    {
        return userGroup;
    }

    public void setUserGroup(Link<UserGroup> value)
    {
        userGroup = value;
        displayName = null;
    }

    public boolean isSetUserGroup()
    {
        if (userGroup != null)
        {
            return true;
        }
        return false;
    }

    @Override
    public String toString()
    {
    	String ret = null;
    	try 
    	{
    		// Any exception from serialization is printed and swallowed, leaving ret null so the
    		// fallback label below is used.
    		ret = JsonUtil.getGson().toJson(this);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    	
    	if (ret == null)
		{
			// Shows the user link when one is set, otherwise the group link, even if that is null.
			ret = "Authorization(" + ((isSetUser()) ? getUser() : getUserGroup()) + ")";
		}
    	
    	return ret;
    }
    
    public boolean isInherited()
    {
        if (inherited == null)
            return false;
        return inherited;
    }
    
    public void setInherited(boolean value)
    {
        inherited = value;
    }
    
    // Object.clone copies field by field, so the copy shares the same link objects and cached
    // name; because this class implements Cloneable, the catch is not reached.
    public Authorization clone()
    {
		try
		{
			return (Authorization) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return null;
		}
    }
    
    // Built from the same three fields that equals compares, so equal objects hash alike.
    @Override
    public int hashCode() 
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((inherited == null) ? 0 : inherited.hashCode());
        result = prime * result + ((user == null) ? 0 : user.hashCode());
        result = prime * result + ((userGroup == null) ? 0 : userGroup.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Authorization other = (Authorization) obj;
        if (inherited == null)
        {
            if (other.inherited != null)
                return false;
        }
        else if (!inherited.equals(other.inherited))
            return false;
        if (!sameUserOrGroup(other))
            return false;
        return true;
    }
    
    @Override
	public int compareTo(Authorization o)
	{		
		// Case-insensitive, so a user titled "alice" and a group titled "Alice" compare as 0; an
		// entry with neither link sorts by the empty string, ahead of any non-empty name.
		return getDisplayName().compareToIgnoreCase(o.getDisplayName());
	}

    // A null link matches only a null link, and the inherited flag is ignored, so an inherited and
    // a direct authorization for the same user match here but are not equal.
    public boolean sameUserOrGroup(Authorization o)
    {
    	if(o == null)
    		return false;
        if (user == null)
        {
            if (o.user != null)
                return false;
        }
        else if (!user.equals(o.user))
            return false;
        if (userGroup == null)
        {
            if (o.userGroup != null)
                return false;
        }
        else if (!userGroup.equals(o.userGroup))
            return false;
        return true;
    }
    
    private String getDisplayName()
	{
		// When both links are set, the user's title is used rather than the group's.
		if(displayName == null)
			if(isSetUser())
				displayName = getUser().getTitle().getContent().get(0);
			else if(isSetUserGroup())
				displayName = getUserGroup().getTitle().getContent().get(0);
			else
				displayName = "";
		
		return displayName;
	}
}

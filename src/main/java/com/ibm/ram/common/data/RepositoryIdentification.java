/*
 * Holds the three strings that name an asset repository and gives them value semantics. equals and
 * hashCode read the same three settable fields, so an instance used as a hash key or set member
 * must not be changed while it is stored. toString joins only the values that are present.
 */
package com.ibm.ram.common.data;

import com.ibm.ram.common.util.UtilitiesCommon;

/**
 * Identifies an asset repository by its id, server URL and login id.
 * <p>
 * Two instances are equal when all three values are equal, so this class can be used
 * to detect if assets are from the same asset repository.
 */
public class RepositoryIdentification
{
    private String id;
    private String serverURL;
    private String loginID;
    
    public RepositoryIdentification()
    {

    }
    
    public RepositoryIdentification(String id, String serverURL, String loginID)
    {
        this.id = id;
        this.serverURL = serverURL;
        this.loginID = loginID;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getLoginId()
    {
        return loginID;
    }

    public void setLoginId(String loginID)
    {
        this.loginID = loginID;
    }

    public String getServerURL()
    {
        return serverURL;
    }

    public void setServerURL(String serverURL)
    {
        this.serverURL = serverURL;
    }
    
    public int hashCode() {
    	// A null field adds 1 here, not 0. For example, with all three fields null the result is
    	// (1*31+1)*31+1 = 993.
    	return (((this.id != null ? this.id.hashCode() : 1)*31 + (this.serverURL != null ? this.serverURL.hashCode() : 1))*31
    				+ (this.loginID != null ? this.loginID.hashCode() : 1) );
    }
    
    public boolean equals(Object obj) {
    	if (this == obj) {
    		return true;
    	}
    	else if (obj instanceof RepositoryIdentification) {
    		RepositoryIdentification rep = (RepositoryIdentification)obj;
			if (UtilitiesCommon.objectsEqual(this.getId(), rep.getId()) && UtilitiesCommon.objectsEqual(this.getServerURL(), rep.getServerURL())
					&& UtilitiesCommon.objectsEqual(this.getLoginId(), rep.getLoginId())) {
				return true;
			}
			else {
				return false;
			}
    	}
    	else {
    		return false;
    	}
	}
    
    public String toString() {
		StringBuffer idString = new StringBuffer();
		idString.append("[");
		if (this.id != null) {
			idString.append(this.id);
		}
		// A separator is written only when there is a value on both sides of it. For example, id
		// "a", a null server URL and login "u" give "[a, u]", and all null gives "[]".
		if (this.id != null && this.serverURL != null) {
			idString.append(", ");
		}
		if (this.serverURL != null) {
			idString.append(this.serverURL);
		}
		if ((this.id != null || this.serverURL != null) && this.loginID != null) {
			idString.append(", ");
		}
		if (this.loginID != null) {
			idString.append(this.loginID);
		}
		idString.append("]");
		
		return idString.toString();
	}

}

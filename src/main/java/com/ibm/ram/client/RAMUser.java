package com.ibm.ram.client;

import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;

/**
 * Represents the public identity of a RAM user (public account).
 */
public class RAMUser extends UserInformation implements IRAMSessionObject {

    /** the wrapped UserInformation, if any */
    private volatile UserInformation fUserInformation;
        
    /** the session this user is bound to */
    private RAMSession fSession;

    /** the action to execute on the server */
    private RAMAction fAction;

    /** A flag indicating whether this is a repository administrator or not */
    private Boolean fRepositoryAdministrator;
	
	/** A flag that indicates if this object is dirty */
	private boolean fDirty = false;
	
	/** The key used in the session to uniquely identify this object */
	private String USER_HASH_KEY = "USER:";  //$NON-NLS-1$

	
    /**
     * Constructs a new instance of this object bound to a given session
     * @param session the session to bind to
     * @param webServiceUser the user return by the web service layer
     */
    RAMUser(RAMSession session, UserInformation webServiceUser) {
        // The session must be set before setInternalUser, because its setDirty call caches or
        // uncaches this object in the session.
        fSession = session;
        setInternalUser(webServiceUser);
    }
    

    /**
     * @return the session this object belongs to
     */
    RAMSession getSession() {
        return fSession;
    }
    
    /**
     * @return user's e-mail address
     */
    public String getEmail() {
        return fUserInformation.getEmail();
    }

    /**
     * @param email the e-mail address to set
     */
    public void setEmail(String email) {
        // The comparison is null-safe. Only a real change marks the user dirty, so setting the
        // same value does nothing.
        if ((email == null && fUserInformation.getEmail() != null) || (email != null && !email.equals(fUserInformation.getEmail()))){
            fUserInformation.setEmail(email);
            setDirty(true);
        }
    }

    
    /**
     * @return user's name
     */
    public String getName() {
        return fUserInformation.getName();
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        if ((name == null && fUserInformation.getName() != null) || (name != null && !name.equals(fUserInformation.getName()))){
            fUserInformation.setName(name);
            setDirty(true);
        }
    }

    /**
     * @return user's universally unique name (i.e., the login id)
     */
    public String getUid() {
        return fUserInformation.getUid();
    }

    /**
     * Always throws a RAMRuntimeException. The UID can only be set by the server
     * @param uid the unique identifier (cannot be changed)
     */
    public void setUid(String uid) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMUser.UNIQUE_ID_CAN_ONLY_BE_SET_BY_SERVER"),true); //$NON-NLS-1$
    }

    /**
     * @return the UserInformation bound to this object
     */
    UserInformation getInternalUser() {
        return fUserInformation;
    }

    /**
     * Sets the internal user to wrap
     * @param userinfo the user to wrap
     */
    void setInternalUser(UserInformation userinfo) {
        fUserInformation = userinfo;
        // userinfo must be non-null. An unregistered user starts dirty and cached in the session
        // for submission, while a registered one starts clean and uncached.
        setDirty(!fUserInformation.isRegistered()); // Set it dirty if the user is not registered
    }
    
    
    /**
     * @return user's phone number
     */
    public String getPhone() {
        return fUserInformation.getPhone();
    }
    
    /**
     * @return true if the user is anonymous
     */
    public boolean isAnonymous() {
        return fUserInformation.isAnonymous();
    }

    /**
     * @return true if the user is registered
     */
    public boolean isRegistered() {
        return fUserInformation.isRegistered();
    }
    
    /**
     * @return true if this client user is a repository administrator
     */
    public boolean isRepositoryAdministrator() {
        // The admin flag is asked of the server once per object and then cached. On failure
        // nothing is cached, so the next call asks again.
        if (fRepositoryAdministrator == null) {
	        try {
	            boolean isAdmin = getSession().getRAMClient().getRAM1Webservice().isRepositoryAdministrator(getUid());
	            fRepositoryAdministrator = new Boolean(isAdmin);    
	        } catch (Throwable e) {
	            throw new RAMRuntimeException(e.getLocalizedMessage(), e);
	        }
        }   
        return fRepositoryAdministrator;
    }

    /**
     * @return true if the user may potentially log into the server
     */
    public boolean isRepositoryUser() {
        return fUserInformation.isRepositoryUser();
    }

    
    /**
     * @return a URL that links to a picture to be used for this user (or null if not set)
     */
    public String getImageURL() {
    	return fUserInformation.getImageURL();
    }

    /**
     * Always throw a RAMRuntimeException. Users may not change their anonymous status
     * @param anonymous true if anonymous, false otherwise
     */
    public void setAnonymous(boolean anonymous) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMUser.CANNOT_SET_A_USER_ANON"),true); //$NON-NLS-1$
   }

    /**
     * Always throw a RAMRuntimeException. Users may not change their picture
     * @param userImageURL the URL to a user image
     */
    public void setImageURL(String userImageURL) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMUser.ONLY_SERVER_CAN_SET_IMAGE"),true); //$NON-NLS-1$ 
    }
    
    /**
     * @param phone the phone number to set
     */
    public void setPhone(String phone) {
        if ((phone == null && fUserInformation.getPhone() != null) || (phone != null && !phone.equals(fUserInformation.getPhone()))){
            fUserInformation.setPhone(phone);
            setDirty(true);
        }
    }

    /**
     * Always throws a RAMRuntimeException. Users may not changed their registered status
     * @param registered the registered status to set (cannot be changed)
     */
    public void setRegistered(boolean registered) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMUser.ONLY_SERVER_CAN_SET_REGISTERED_FLAG"), true); //$NON-NLS-1$        
    }

    /**
     * Always throws a RAMRuntimeException. Users cannot be flagged as repository users
     * @param repositoryUser true if a repository user, false otherwise
     */
    public void setRepositoryUser(boolean repositoryUser) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMUser.ONLY_SERVER_CAN_SET_REPO_USER_FLAG"), true); //$NON-NLS-1$
    }
    

    /**
	 * If the object is flagged as dirty, then it will get submitted back to the server.
	 * @param dirtyFlag indicating whether the object content changed or not
	 */
	void setDirty(boolean dirtyFlag) {
		// The dirty flag and session membership move together: dirty means cached in the session,
		// and clean means removed.
		fDirty = dirtyFlag;
		if (fDirty) 
			getSession().cache(this);
		else
			getSession().uncache(this);
	}

	/**
	 * @return true if the object is dirty
	 */
	public boolean isDirty() {
		return fDirty;
	}

	/**
	 * @return the unique name used in the session to identify the object
	 */
	String getSessionKey () {
		// The key is the prefix plus the uid. For example, uid "jdoe" gives "USER:jdoe".
		return USER_HASH_KEY + getUid();
	}
	
    /**
     * @return the user's name followed by the uid in parentheses, or the uid if there is no name
     */
    public String toString() {
      if (getName() != null) {
        return getName() + "(" + getUid() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
      }
      return getUid();        
    }


	public RAMAction getAction() {
		return fAction;
	}
    
    public void setAction(RAMAction action) {
    	// Only CREATE and UPDATE are accepted. Any other action is rejected with a
    	// RAMRuntimeException.
    	if (action==RAMAction.CREATE || action==RAMAction.UPDATE) {
    		fAction = action;
    	} else {
    		String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"), action.getName(), this.getClass().getName()); //$NON-NLS-1$
    		throw new RAMRuntimeException(message , true);
    	}
    }


}

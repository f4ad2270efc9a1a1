package com.ibm.ram.client;

/**
 * This class represents a Basic authentication credential.
 * @see RAMSession
 */
public class RAMBasicCredentials extends RAMCredentials {
    
    /**
     * Constructor
     * @param uid The user login ID.
     * @param pwd The user password.
     */
    public RAMBasicCredentials(String uid, String pwd)
    {
        // The login ID and password go to the parent unchanged.
        super(uid, pwd);
    }

}

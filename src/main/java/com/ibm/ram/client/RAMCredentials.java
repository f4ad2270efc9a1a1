package com.ibm.ram.client;

/**
 *  Wrapper class for credentials. Mainly used to provide the ability to communicate with
 *  the server using ID and password.
 */

public abstract class RAMCredentials {
    private static final String RAM_CLIENT_CLASS_NAME = "com.ibm.ram.internal.client.RAMClient";

    private String userid;

    private RAMPassword password;

    /**
     * Constructor specifying userID and password.
     *
     * @param uid
     * @param pwd
     */
    public RAMCredentials(String uid, String pwd) {
        this.userid = uid;
        // Only the result of RAMPassword.getEncryptedPassword is kept, not the given string.
        this.password = new RAMPassword(RAMPassword.getEncryptedPassword(pwd));
    }

    public RAMCredentials() {
    }


    /**
     * @return the user Id
     */
    public String getuserID() {
        return userid;
    }


    /**
     * @return the password. Not to be used by anyone except for the middleware
     *         clients.
     */
    public String getPassword() {
        // only RAMSession, or specific RAMClient methods, may read the password
        StackTraceElement caller = new RuntimeException().getStackTrace()[1];
        // Frame 1 is the direct caller, so routing the call through any helper method changes the
        // class and method seen here. Allowed are RAMSession, or the RAMClient class in
        // initialize, createCredential or a constructor; every other caller gets
        // IllegalAccessError.
        if (!RAMSession.class.getName().equals(caller.getClassName())
                && !(
                        (caller.getMethodName().equals("initialize") || caller.getMethodName().equals("createCredential") || caller.getMethodName().equals("<init>")) && RAM_CLIENT_CLASS_NAME.equals(caller.getClassName()))
        ) {
            throw new IllegalAccessError();
        }
        return password.getPassword();
    }

}

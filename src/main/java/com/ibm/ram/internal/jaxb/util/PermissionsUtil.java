package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Permissions;

public class PermissionsUtil {

    /**
     * The identifier of the action used to change the owner of an asset.
     */
    public static final String CHANGE_OWNER_PERMISSION = "put/contributor";
    

    /**
     * Checks whether this permission set allows a specific action.
     */
    public static boolean can(String actionId, Permissions permissions) {
        // A null permissions object or a null action identifier throws NullPointerException. The
        // match is exact and case-sensitive, and an empty action list gives false.
        for (Action a : permissions.getActions()) {
            if (a.getIdentifier().equals(actionId)) {
                return true;
            }
        }
        return false;
    }
   
    
}

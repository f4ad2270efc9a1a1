package com.ibm.ram.scm.clearcase;

import com.ibm.ram.internal.scm.clearcase.AbstractView;
import com.ibm.ram.internal.scm.clearcase.ClearCaseException;
import com.ibm.ram.internal.scm.clearcase.ClearcaseManager;
import com.ibm.ram.internal.scm.clearcase.VOB;

import java.io.File;

/**
 * Test class to test the interaction of the package with
 * ClearcaseManager class
 */
public class ClearCaseManagerTest {
    
    /**
     * Any ClearCaseException from a query ends the run, so later queries are skipped.
     */
    public static void main(String[] args) throws ClearCaseException {
        
        //Get the list of views
        AbstractView[] views = ClearcaseManager
                .getInstance().getViews("Jdoe");
        
        // Prints each view through its toString, in the order returned.
        for(int vc = 0; vc < views.length; vc++) {
            System.out.println(views[vc]);
        }
        //Get the list of VOBS
        VOB[] vobs = ClearcaseManager
            .getInstance().getVOBs("jdoe");
        
        for(int vc = 0; vc < vobs.length; vc++) {
            System.out.println(vobs[vc]);
        }
        File vf1 = new File("M:/jdoe_dyn_view/Dev1/jdoe.txt");
        
        //Get the file info for the first file
        System.out.println(ClearcaseManager.getInstance()
                .getFileInfo(vf1));
        
        // The same variable is reused; the first file's info was already printed.
        vf1 = new File("M:/jdoe_dyn_view/Dev1/inscmmodified.txt");
        
        //Get the file info for the second file
        System.out.println(ClearcaseManager.getInstance()
                .getFileInfo(vf1));
    }
}

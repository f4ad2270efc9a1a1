/*
 * Encrypts and decrypts password strings with a DataAccessHelper built from the fixed KEY,
 * wrapping helper failures in RAMRuntimeException.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.DataAccessHelper;

class RAMD {
    private static final char[] KEY = "ENCRYPTION_KEY_PLACEHOLDER".toCharArray();

    static String getEC(String pw) {
        
        DataAccessHelper da = new DataAccessHelper(KEY);
        try {
            // Line breaks are stripped so the encrypted value is a single line.
            return da.sendData(pw).replace("\r\n","").replace("\n", "");
        }
        catch (DataAccessHelper.EncryptionException e) {
            RAMRuntimeException e1 =  new RAMRuntimeException(e);
            StackTraceElement[] st = e1.getStackTrace();
            // The top frame is dropped so the reported trace starts at this method's caller.
            StackTraceElement[] st2 = new StackTraceElement[st.length-1];
            System.arraycopy(st, 1, st2, 0, st2.length);
            e1.setStackTrace(st2);
            throw e1;
        }
    }
    
    static String getDC(String epw) {
        // only RAMPassword may decrypt
        StackTraceElement caller = new RuntimeException().getStackTrace()[1];
        if(!RAMPassword.class.getName().equals(caller.getClassName())){
            throw new IllegalAccessError();
        }
        
        DataAccessHelper da = new DataAccessHelper(KEY);
        try {
            return da.recvData(epw);
        }
        catch (DataAccessHelper.EncryptionException e) {
            RAMRuntimeException e1 = new RAMRuntimeException(e.getMessage());
            StackTraceElement[] st = e1.getStackTrace();
            StackTraceElement[] st2 = new StackTraceElement[st.length-1];
            System.arraycopy(st, 1, st2, 0, st2.length);
            e1.setStackTrace(st2);
            throw e1;
        }
    }

}

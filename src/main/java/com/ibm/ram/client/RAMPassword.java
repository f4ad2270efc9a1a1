/*
 * Loads a password value from a string or from an XML properties file under the key ramPassword,
 * passing it through RAMD.getDC, and writes such files with the value passed through RAMD.getEC.
 * getPassword hands the value back only when the immediate caller is RAMSession or RAMCredentials.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

/**
 * A class that wraps a RAMPassword instance
 * 
 */
public class RAMPassword {


	private static final String PWKEY = "ramPassword";
	private String password;
	
	/**
	 * Constructor
	 * @param passwordFile
	 */
	public RAMPassword(File passwordFile) {

		InputStream is = null;
		try {
			is = new FileInputStream(passwordFile);
			Properties props = new Properties();
			props.loadFromXML(is);
			String pw = props.getProperty(PWKEY);
			// A file that parses but lacks the ramPassword key is reported as an error rather than
			// leaving the password null.
			if (pw == null) {
				throw new RAMRuntimeException("Password file doesn't contain a password.",true);
			}
			password = RAMD.getDC(pw);
		}
		catch (InvalidPropertiesFormatException e) {
			throw new RAMRuntimeException(e, true);
		}
		catch (IOException e) {
			throw new RAMRuntimeException(e, true);		
		}
		finally {
			// A failure while closing is swallowed, so it never replaces the exception or the
			// result of the try block.
			if (is != null){
				try {
					is.close();
				}catch(IOException e){
					//do nothing
				}
			}
		}
	}

	
	/**
	 * Constructor
	 * @param encryptedPW
	 */
	public RAMPassword(String encryptedPW) {
		password = RAMD.getDC(encryptedPW);		
	}

	/**
	 * Return an encrypted password for a password string
	 * @param password
	 * @return encrypted password
	 */
	public static String getEncryptedPassword(String password) {
		return RAMD.getEC(password);
	}
	
	/**
	 * Create a password file from a password.  
	 * @param password
	 * @param passwordFile
	 * @throws RAMRuntimeException
	 */
	public static void createPasswordFile(String password, File passwordFile) throws RAMRuntimeException {
		OutputStream fs = null;
		try {
			Properties props = new Properties();
			props.put(PWKEY, getEncryptedPassword(password));
			fs = new FileOutputStream(passwordFile);
			// storeToXML writes the XML properties form that loadFromXML in the file constructor
			// reads back; RAM is the comment text stored in the file.
			props.storeToXML(fs, "RAM");
		} catch (IOException e) {
			throw new RAMRuntimeException(e, true);
		}
		finally{
			if (fs != null){
				try {
					fs.close();
				} catch (IOException e) {
					//do nothing
				}
			}
		}
	}	
	
	String getPassword() {
		// Index 0 of the stack trace is getPassword itself, so index 1 is the method that called
		// it; any other calling class gets IllegalAccessError.
		StackTraceElement caller = new RuntimeException().getStackTrace()[1];
		if (!(RAMSession.class.getName().equals(caller.getClassName()) || RAMCredentials.class.getName().equals(caller.getClassName()))) {
			throw new IllegalAccessError();
		}
		return password;
	}

}

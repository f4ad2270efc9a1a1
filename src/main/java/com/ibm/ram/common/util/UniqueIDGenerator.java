/*
 * Builds GUID-shaped strings by hashing the local host, the current time and a random long with
 * MD5, then splitting the 32 uppercase hex digits into groups of 8-4-4-4-12. The host is looked up
 * once and cached in a static field. The Random is seeded from the clock when the class loads.
 */
package com.ibm.ram.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.Random;

public class UniqueIDGenerator 
{
	/**
	 * Shared by all calls, so each call draws the next value from one sequence.
	 */
	private static Random random = new Random(System.currentTimeMillis());
	private static InetAddress localHost = null;
	
	/**
	 * getUniqueID
	 * 
	 * @return a unique id, or null if it could not be created
	 */
	public static String getUniqueID() {
		try {
			
			MessageDigest theDigest = MessageDigest.getInstance("MD5");
            StringBuffer theSourceId = new StringBuffer();
            InetAddress theLocalHost = UniqueIDGenerator.getLocalHost();
            long theTime = System.currentTimeMillis();
            long theRand = random.nextLong();
            theSourceId.append(theLocalHost.toString());
            theSourceId.append(':');
            theSourceId.append(theTime);
            theSourceId.append(':');
            theSourceId.append(theRand);
            String theValueBeforeMD5 = theSourceId.toString();
            theDigest.update(theValueBeforeMD5.getBytes("UTF-8"));
            byte[] array = theDigest.digest();
            StringBuffer sb = new StringBuffer();
            for ( int j = 0; j < array.length; ++j )
            {
               int b = array[j] & 0xFF;
               // Pads bytes below 0x10 with a leading zero, for example 0x07 becomes "07", so the
               // digest always gives 32 hex digits.
               if ( b < 0x10) sb.append('0');
               sb.append(Integer.toHexString(b));
            }

            String theValueAfterMD5 = sb.toString().toUpperCase();
            StringBuffer theGuid = new StringBuffer();
            // The substrings cover positions 0-8, 8-12, 12-16, 16-20 and 20-32, with dashes
            // between them, giving 36 characters in all.
            theGuid.append(theValueAfterMD5.substring(0,8));
            theGuid.append('-');
            theGuid.append(theValueAfterMD5.substring(8, 12));
            theGuid.append('-');
            theGuid.append(theValueAfterMD5.substring(12,16));
            theGuid.append('-');
            theGuid.append(theValueAfterMD5.substring(16, 20));
            theGuid.append('-');
            theGuid.append(theValueAfterMD5.substring(20));
            return theGuid.toString();
            
		}
		catch (Exception e) {
			// Any failure, such as the host lookup or an unknown digest algorithm, gives null, so
			// callers must check for it.
			return null;
		}
	}

    private static InetAddress getLocalHost() throws UnknownHostException
    {
      // A failed lookup throws before assignment and leaves the field null, so the next call tries
      // again.
      if ( localHost == null )
      {
         localHost = InetAddress.getLocalHost();
      }
      return localHost;
    }


}

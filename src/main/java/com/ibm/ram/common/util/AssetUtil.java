package com.ibm.ram.common.util;

import com.ibm.ram.common.emf.AssetRelationshipKind;
import com.ibm.ram.common.emf.ManagementStyle;

/**
 * Methods that can be used to figure out if a particular asset management style 
 * allows or does not allow certain functionality. 
 */
public class AssetUtil {

	/**
	 *  
	 * @param managementStyle
	 * @return boolean is forum allowed
	 */
	public static boolean allowsForums(ManagementStyle managementStyle){
		// Style values 1 and 2 disallow forums. Every other value allows them, including values
		// not listed here. A null style throws NullPointerException.
		switch(managementStyle.getValue()){
		case ManagementStyle.REMOTE:
		case ManagementStyle.SHADOW:
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param managementStyle
	 * @return boolean is rating allowed
	 */
	public static boolean allowsRatinges(ManagementStyle managementStyle){
		switch(managementStyle.getValue()){
		case ManagementStyle.REMOTE:
		case ManagementStyle.SHADOW:
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param managementStyle
	 * @return boolean is publishing allowed
	 */
	public static boolean allowsPublishing(ManagementStyle managementStyle){
		switch(managementStyle.getValue()){
		case ManagementStyle.REMOTE:
		case ManagementStyle.SHADOW:
			return false;
		}
		return true;
	}

	
	/**
	 * 
	 * @param managementStyle
	 * @return boolean are duplicates allowed
	 */
	public static boolean allowsDuplicates(ManagementStyle managementStyle){
		switch(managementStyle.getValue()){
		case ManagementStyle.REMOTE:
		case ManagementStyle.SHADOW:
				return true;
		}
		return true;
	}
	
		/**
		 * 
		 * @param managementStyle
		 * @return boolean is auto subscription allowed
		 */
		public static boolean autoSubscribe(ManagementStyle managementStyle){
			// Values 1 to 5 never auto-subscribe. All other values do.
			switch(managementStyle.getValue()){
			case ManagementStyle.REMOTE:
			case ManagementStyle.SHADOW:
			case ManagementStyle.COMMUNITY:
			case ManagementStyle.COMMUNITY_RESOURCE:
			case ManagementStyle.READ_ONLY:
				return false;
			}
			return true;
		}

		public static boolean allowsUpdateByUserRelationship(ManagementStyle managementStyle, AssetRelationshipKind[] userRelationships){
			// Values 1, 2, 5 and 6 deny the update. The answer depends on the style value alone.
			switch(managementStyle.getValue()){
			case ManagementStyle.REMOTE:
			case ManagementStyle.SHADOW:
			case ManagementStyle.READ_ONLY:
			case ManagementStyle.LOCKED:
				return false;
			}
			return true;	
		}
		
		public static boolean allowsCreateNewVersion(ManagementStyle managementStyle){
			// Values 1, 2 and 5 deny new versions.
			switch(managementStyle.getValue()){
			case ManagementStyle.REMOTE:
			case ManagementStyle.SHADOW:
			case ManagementStyle.READ_ONLY:
				return false;
			}
			return true;
		}
		
		
		/**
		 * Allows for checking if an asset is managed remote or locally.
		 * @param managementStyle
		 * @return boolean was the asset added remotely
		 */
		public static boolean isRemote(ManagementStyle managementStyle){
			// Exactly values 1 and 2 are remote. These are the same values that deny forums,
			// ratings and publishing.
			switch(managementStyle.getValue()){
			case ManagementStyle.REMOTE:
			case ManagementStyle.SHADOW:
				return true;
			}
			return false;
		}
		
		
		/**
		 * Checks whether assets of the given management style can be reviewed.
		 * @param manangementStyle
		 * @return boolean is the asset reviewable
		 */
		public static boolean isReviewableAsset(ManagementStyle manangementStyle){
			// Values 1 to 4 are not reviewable. All others are.
			switch(manangementStyle.getValue()){
			case ManagementStyle.REMOTE:
			case ManagementStyle.SHADOW:
			case ManagementStyle.COMMUNITY:
			case ManagementStyle.COMMUNITY_RESOURCE:
				return false;
			}
			return true;
		}

}

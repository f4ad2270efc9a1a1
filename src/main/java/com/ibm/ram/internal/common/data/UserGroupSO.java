package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.UserGroupInformation;

/**
 * Represents information on user groups.
 */
public class UserGroupSO extends UserGroupInformation {
	
}

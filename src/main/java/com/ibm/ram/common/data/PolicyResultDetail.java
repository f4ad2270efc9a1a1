/*
 * Carries one message from a policy result with a return code, both bound to XML in the RAM
 * namespace: the code as an attribute and the message as an element.
 */
package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name="policyResultDetail", namespace=CommonConstants.RAM_URI)
public class PolicyResultDetail {
	
	/**
	 * WARNING, ERROR and PENDING share the values 1 to 3 with PolicyResult's return codes, and
	 * INFO is 0, like its success code.
	 */
	public static final int INFO = 0;
	public static final int WARNING = 1;
	public static final int ERROR = 2;
	public static final int PENDING = 3;

	private int returnCode;
	private String message;
 	
	/**
	 * Default constructor
	 */
	public PolicyResultDetail() {}

	@XmlAttribute(name="returnCode", namespace=CommonConstants.RAM_URI)
	public int getReturnCode() {
		return returnCode;
	}
	
	/**
	 * Set the return code for this detail.
	 * @param code
	 */
	public void setReturnCode(int code) {
		// Any int is stored without being checked against the constants above.
		this.returnCode = code;
	}
	
	@XmlElement(name="message", namespace=CommonConstants.RAM_URI)
	public String getMessage() {
		return message;
	}
	
	/**
	 * Set the message for this detail.
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}

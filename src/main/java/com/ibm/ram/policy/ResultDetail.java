package com.ibm.ram.policy;

/**
 * Policy result details class, used to specify details of the result.
 */
public class ResultDetail {

	/**
	 * Constant for information return code
	 */
	public static final int INFO = 0;
	/**
	 * Constant for warning return code
	 */
	public static final int WARNING = 1;
	
	/**
	 * The result code representing an error in the policy.  
	 * @see com.ibm.ram.policy.Result#ERROR
	 */
	public static final int ERROR = 2;

	/**
	 * Constant for Result detail to represent that policy processing test or policy execution is now pending.  e.g. Timer policy.
	 * */
	public static final int PENDING = 3;
	
	private String fMessage;
	
	private int fRC;
	
	/**
	 * Constructor to create a new details object with a result message.
	 * @param returnCode return code for the detail
	 * @param message message for the detail
	 */
	public ResultDetail(int returnCode, String message) {
		// The code is not validated. Values of 3 and above count as PENDING in Result.addDetail.
		super();
		setMessage(message);
		this.fRC = returnCode;
	}
	
	/**
	 * The code defaults to 0 (INFO), and the message stays null.
	 */
	public ResultDetail() {
	}
	
	/**
	 * Returns the result message
	 * @return the result message
	 */
	public String getMessage() {
		return fMessage;
	}

	/**
	 * Set the result message.
	 * @param message the result message to set
	 */
	public void setMessage(String message) {
		this.fMessage = message;
		if (fMessage != null) {
			// Carriage returns are stripped, as in Result.setMessage.
			fMessage = fMessage.replace("\r", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Returns the return code
	 * @return the return code
	 */
	public int getReturnCode() {
		return fRC;
	}

	/**
	 * Sets the return code
	 * @param returnCode the return code to set
	 */
	public void setReturnCode(int returnCode) {
		this.fRC = returnCode;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// For example, "2:Missing file". A null message prints as "null".
		sb.append(getReturnCode()).append(":").append(getMessage()); //$NON-NLS-1$
		return sb.toString();
	}
	
	/**
	 * Placeholder for serializing policy metadata; returns null.
	 */
	public String serialize() {
		return null;
	}

	/**
	 * Placeholder for reading serialized policy metadata; does nothing.
	 */
	public void deserialize(String data) {
	}
	
}

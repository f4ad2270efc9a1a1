package com.ibm.ram.policy;

import java.util.ArrayList;
import java.util.List;

/**
 * Policy results
 */
public class Result{

	/**
	 * Codes rise with severity, and addDetail compares them numerically.
	 */
	public static final int SUCCESS_FORCE_APPROVE = -1;
	
	public static final int SUCCESS = 0;
	
	public static final int WARNING = 1;
	
	public static final int ERROR = 2;
	
	public static final int PENDING = 3;
	
	// the result code
	private int fReturnCode = SUCCESS;
	
	// custom return code 
	private Policy.CustomReturnCode fCustomReturnCode;
	
	// details of result
	private List<ResultDetail> fResultDetails = new ArrayList<ResultDetail>();
	
	// the result message
	private String fMessage;
	
	// the policy which was executed
	private Policy fPolicy;
	
	// the pending timer policy execution interval.
	private PendingPolicyExecutionInterval pendingExecutionInterval;

	/**
	 * Constructor 
	 * @param parent the policy which was executed
	 */ 
	public Result(Policy parent) {
		super();
		fPolicy = parent;
	}
	
	/**
	 * Leaves the policy null.
	 */
	public Result(){
		super();
	}
	
	/**
	 * Returns the custom return code.
	 * @return the custom return code, {null} if not applicable
	 */
	public Policy.CustomReturnCode getCustomReturnCode() {
		return fCustomReturnCode;
	}

	/**
	 * Sets the custom return code associated with this result
	 * @param customReturnCode the custom return code to set
	 */
	public void setCustomReturnCode(Policy.CustomReturnCode customReturnCode) {
		this.fCustomReturnCode = customReturnCode;
	}

	/**
	 * Returns the result code
	 * @return the result code
	 */
	public int getReturnCode() {
		return fReturnCode;
	}

	/**
	 * Sets the result code.
	 * @param returnCode the result code
	 */
	public void setReturnCode(int returnCode) {
		fReturnCode = returnCode;
	}

	/**
	 * Returns the policy associated with this result.
	 * @return the policy associated with this result
	 */
	public Policy getPolicy() {
		return fPolicy;
	}
	
	public void setPolicy(Policy policy) {
		fPolicy = policy;
	}

	/**
	 * Adds a detailed result to this result.
	 * @param detail the result detail to add
	 */
	public void addDetail(ResultDetail detail) {
		// PENDING outranks all others. For example, WARNING then ERROR gives 2, PENDING gives 3,
		// and a later ERROR leaves it at 3. INFO details never change the code.
		if (detail.getReturnCode() >= ResultDetail.PENDING && fReturnCode != PENDING) {
			fReturnCode = PENDING;
		}else if (detail.getReturnCode() == ResultDetail.ERROR && fReturnCode < ERROR) {
			fReturnCode = ERROR;
		} else if (detail.getReturnCode() == ResultDetail.WARNING && fReturnCode < WARNING){
			fReturnCode = WARNING;
		}
		fResultDetails.add(detail); 
	}
	
	/**
	 * Returns the detailed results for this result.
	 * @return detailed results
	 */
	public ResultDetail[] getDetails() {
		// Returns a new array, which is empty when there are no details.
		return fResultDetails.toArray(new ResultDetail[fResultDetails.size()]);
	}
	
	/**
	 * Returns the overall result message for this result.
	 * @return the message
	 */
	public String getMessage() {
		return fMessage;
	}
	
	/**
	 * Sets the overall result message for this result.
	 * @param message result message
	 */
	public void setMessage(String message) {
		this.fMessage = message;
		if (fMessage != null) {
			// Carriage returns are stripped, so "a\r\nb" becomes "a\nb".
			fMessage = fMessage.replace("\r", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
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

	/**
	 * Returns the pendingExecutionInterval
	 * @return pending execution timer interval object
	 */
	public PendingPolicyExecutionInterval getPendingExecutionInterval() {
		// Null unless a schedule was set.
		return pendingExecutionInterval;
	}

	/**
	 * Sets a pending execution timer interval
	 * @param pendingExecutionInterval Pending execution timer interval
	 */
	public void setPendingExecutionInterval(PendingPolicyExecutionInterval pendingExecutionInterval) {
		this.pendingExecutionInterval = pendingExecutionInterval;
	}

}

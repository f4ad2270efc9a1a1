/*
 * Presents a PolicyResult as flat properties. The status maps to the return code; the policy name,
 * description and ID map onto a nested Policy; the detail statuses and messages map onto a
 * PolicyResultDetail array. Getters return null, or an empty array, when the nested object is
 * missing, and setters create it on demand.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Policy;
import com.ibm.ram.common.data.PolicyResult;
import com.ibm.ram.common.data.PolicyResultDetail;

public class PolicyResultSO extends PolicyResult {

	public int getStatus() {
		return getReturnCode();
	}

	public void setStatus(int status) {
		setReturnCode(status);
	}

	public String getPolicyName() {
		return (getPolicy() == null  ?  null  :  getPolicy().getName());
	}
	
	/**
	 * Creates an empty Policy only when none exists, so setting the name, description and ID in
	 * any order fills one shared Policy.
	 */
	private void initPolicy() {
		if (getPolicy() == null) {
			setPolicy(new Policy());
		}
	}

	public void setPolicyName(String policyName) {
		initPolicy();
		getPolicy().setName(policyName);
	}
	
	public String getPolicyDescription() {
		return (getPolicy() == null  ?  null  :  getPolicy().getDescription());
	}

	public void setPolicyDescription(String policyDescription) {
		initPolicy();
		getPolicy().setDescription(policyDescription);
	}

	public String getPolicyID() {
		return (getPolicy() == null  ?  null  :  getPolicy().getId());
	}

	public void setPolicyID(String policyID) {
		initPolicy();
		getPolicy().setId(policyID);
	}
	
	/**
	 * Replaces the detail array with fresh empty details only when its length differs. With an
	 * equal length the existing details are kept, so setting three statuses and then three
	 * messages fills both fields of the same three details. Setting two messages after three
	 * statuses discards the statuses.
	 */
	private void initDetails(int size) {
		if (getDetails() == null  ||  getDetails().length != size) {
			PolicyResultDetail[] tmp = new PolicyResultDetail[size];
			for (int i=0;  i<size;  i++) {
				tmp[i] = new PolicyResultDetail();  // clean slate
			}
			setDetails(tmp);
		}
	}
	
	public int[] getDetailStatuses() {
		PolicyResultDetail[] details = getDetails();
		if (details == null) {
			return new int[0];
		}
		int[] statuses = new int[details.length];
		for (int i=0;  i<details.length;  i++) {
			statuses[i] = details[i].getReturnCode();
		}
		return statuses;
	}

	public void setDetailStatuses(int[] detailStatuses) {
		if (detailStatuses != null) {
			initDetails(detailStatuses.length);
			PolicyResultDetail[] details = getDetails();
			for (int i=0;  i<details.length;  i++) {
				details[i].setReturnCode(detailStatuses[i]);
			}
		} else {
			setDetails(null);
		}
	}
	
	public String[] getDetailMessages() {
		PolicyResultDetail[] details = getDetails();
		if (details == null) {
			return new String[0];
		}
		String[] messages = new String[details.length];
		for (int i=0;  i<details.length;  i++) {
			messages[i] = details[i].getMessage();
		}
		return messages;
	}

	public void setDetailMessages(String[] detailMessages) {
		if (detailMessages != null) {
			initDetails(detailMessages.length);
			PolicyResultDetail[] details = getDetails();
			for (int i=0;  i<details.length;  i++) {
				details[i].setMessage(detailMessages[i]);
			}
		} else {
			// A null message array clears all details, statuses included, because it calls
			// setDetailStatuses(null).
			setDetailStatuses(null);
		}
	}

}

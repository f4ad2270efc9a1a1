package com.ibm.ram.common.data;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**<p>
 * Instances of this class represent the outcome of an attempt to enforce a policy on a Rational
 * Asset Manager operation.  These results provide information that are intended to convey what action
 * was taken by the policy regarding the operation that was being performed while it was being acted 
 * upon by the policy.</p>
 * 
 * <p>A result is composed of three different parts.  The first of these is the policy itself.  This
 * is provided so that a client can always understand why a particular result was rendered.</p> 
 * 
 * <p>The second part of a result contains a collection of policy result details that describe a non
 * hierarchical set of messages related to the policy result.</p>
 * 
 * <p>The last portion of the results is the message and return code.  When a result is only a short
 * message or two, these properties suffice for providing them.</p>
 *
 */
@XmlType(name="policyResult", namespace=CommonConstants.RAM_URI)
public class PolicyResult {
    /**
     * The force-approve code sits below success at -1, and codes 0 to 3 share their values with
     * the PolicyResultDetail INFO, WARNING, ERROR and PENDING codes.
     */
    public static final int RETURN_CODE_SUCCESS_FORCE_APPROVE = -1; 
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_WARNING = 1;
    public static final int RETURN_CODE_ERROR = 2;
    public static final int RETURN_CODE_PENDING = 3;
		
    private String result;
    /**
     * Defaults to 0, which equals RETURN_CODE_SUCCESS, so a new result reads as a success until a
     * code is set.
     */
    private int returnCode;
    private String message;
    private Policy policy;
    /**
     * Null until set; an array property is written as one repeated "detail" element per entry.
     */
    private PolicyResultDetail[] details;
    /**
     * Defaults to false.
     */
    private boolean obsolete;
    /**
     * The Date is stored and returned by reference, so later changes to it by the caller show up
     * in this result.
     */
    private Date time;
    
    /**
     * PolicyResult constructor
     */
    public PolicyResult() {}
    
    public String getResult() {
        return result;
    }

    /**
     * Set the result for this policy.
     * @param result
     */
    public void setResult(String result) {
        this.result = result;
    }
    
    @XmlElement(name="message", namespace=CommonConstants.RAM_URI)
    public String getMessage() {
        return message;
    }
    
    /**
     * Set the message for this policy.
     * @param message
     */
    public void setMessage(String message) {
        this.message = message;
    }
    
    @XmlElement(name="detail", namespace=CommonConstants.RAM_URI)
    public PolicyResultDetail[] getDetails() {
        return details;
    }
    /**
     * Setter for the policy details
     * @param details
     */
    public void setDetails(PolicyResultDetail[] details) {
        this.details = details;
    }
    
    @XmlAttribute(name="returnCode", namespace=CommonConstants.RAM_URI)
    public int getReturnCode() {
        return returnCode;
    }
    
    /**
     * Set the return code for this policy
     * @param code
     */
    public void setReturnCode(int code) {
        returnCode = code;
    }
    
    @XmlElement(name="policy", namespace=CommonConstants.RAM_URI)
    public Policy getPolicy() {
        return policy;
    }
    
    public void setPolicy(Policy policy) {
        this.policy = policy;
    }
    
    @XmlAttribute(name="obsolete", namespace=CommonConstants.RAM_URI)
    public boolean isObsolete() {
        return obsolete;
    }
    
    public void setObsolete(boolean obsolete) {
        this.obsolete = obsolete;
    }

    @XmlElement(name="time", namespace=CommonConstants.RAM_URI)
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}

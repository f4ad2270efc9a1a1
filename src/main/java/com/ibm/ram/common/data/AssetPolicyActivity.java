/*
 * Extends the asset activity record with a policy key and the policy result object that goes with
 * it.
 */
package com.ibm.ram.common.data;

import com.ibm.ram.internal.common.data.PolicyResultSO;

public class AssetPolicyActivity extends AssetActivity{
    
    private String fieldKey;
    
    private PolicyResultSO result;
    
    /**
     * The policy key is kept in the field named fieldKey, and the getter and setter pass it
     * through unchanged.
     */
    public String getPolicyKey() {
        return fieldKey;
    }
    
    public void setPolicyKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }
    
    public PolicyResultSO getResult() {
        return result;
    }
    
    public void setResult(PolicyResultSO result) {
        this.result = result;
    }
}

package com.ibm.ram.client;

/**
 * This class is used to report and asset validation messages.
 * 
 */
public class RAMAssetValidation {
    
    private String fMessage;

    RAMAssetValidation(String message)
    {
        fMessage = message;
    }
    
    /**
     * Gets the assets validation messages.
     * @return the assets validation messages.
     */
    public String getMessage() {
        return fMessage;
    }

    /**
     * Sets the assets validation messages.
     * @param message The assets validation message.
     */
    public void setMessage(String message) {
        fMessage = message;
    }
    
    @Override
    public String toString() {
        // Without a message, Object's default text is returned.
        if( fMessage == null )
        {
            return super.toString();
        }
        return fMessage;
    }

}

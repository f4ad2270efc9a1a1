package com.ibm.ram.internal.client;

/**
 * Exceptions to be used by the RAM service and related classes
 */
public class RAMServiceException extends Exception{
	/**
	 * Changing this breaks deserialization of instances serialized with the current value.
	 */
	private static final long serialVersionUID = 1775115942920700359L;
	/**
	 * Constant for status code that client has a version incompatible with the server
	 */
	public static final int STATUS_CODE_VERSION_INCOMPATIBLE = 10000;
	
	/**
	 * Constant for status code indicating the repository can not be found
	 */
	public static final int STATUS_CODE_NO_SERVER = 10001;
	/**
	 * Constant for a unknown transport related exception
	 */
	public static final int STATUS_CODE_UNKNOWN_TRANSPORT_EXCEPTION = 10002;
	/**
	 * Constant for a unknown service, server side exception
	 */
	public static final int STATUS_CODE_UNKNOWN_SERVER_EXCEPTION = 10003;	
	/**
	 * Constant for Invalid license problem
	 */
	public static final int STATUS_CODE_INVALID_LICENSE = 10004;
	/**
	 * Constant for Invalid server problem
	 */
	public static final int STATUS_CODE_INVALID_SERVER_LOCATION = 10005;	
	/**
	 * Constant for a unknown exception
	 */
	public static final int STATUS_CODE_UNKNOWN_EXCEPTION = 10006;	
	/**
	 * Constant for a communication timeout
	 */
	public static final int STATUS_CODE_TIMEOUT = 10007;
	/**
	 * Constant for a connection logged out exception
	 */
	public static final int STATUS_CODE_CONNECTION_LOGGED_OUT = 10008;
	
	/**
	 * Constant for invalid server configuration
	 */
	public static final int STATUS_CODE_INVALID_SERVER_CONFIGURATION= 10009;

	
	/**
	 * Both constructors overwrite this, so -1 is never seen through getStatusCode.
	 */
	private int statusCode = -1;

	/**
	 * Creates a RAMServiceException
	 * @param exceptionStatus status of the exception
	 * @param message message that goes with the Exception
	 */
	public RAMServiceException(int exceptionStatus, String message){
		super(message);
		statusCode = exceptionStatus;
	}
	
	/**
	 * Creates a RAMServiceException with a Throwable
	 * @param exceptionStatus status of the exception
	 * @param message message that goes with the Exception
	 * @param throwable the cause of the exception
	 */
	public RAMServiceException(int exceptionStatus, String message, Throwable throwable){
		super(message, throwable);	
		statusCode = exceptionStatus;
	}
	
	/**
	 * Returns the status code associated with this exception
	 * @return int the status code
	 */
	public int getStatusCode(){
		return statusCode;
	}
	
	@Override
	public String toString(){
		// Appends the status code, e.g. a message "no repo" with STATUS_CODE_NO_SERVER gives
		// "...RAMServiceException: no repo[10001]".
		return super.toString() + "[" + statusCode + "]";
	}
	
}

package com.ibm.ram.client;

/**
 * A NT credential for accessing a RAM server
 * 
 */
public class RAMNTCredentials extends RAMCredentials {

	/**
	 * Workstation and domain are stored exactly as given, including null, next to the userid and
	 * password held by the superclass.
	 */
	private String workstation;
	private String domain;

	/**
	 * Constructor
	 * @param userid
	 * @param password
	 * @param workstation
	 * @param domain
	 */
	public RAMNTCredentials(String userid, String password,
			String workstation, String domain) {
		super(userid,password);
		this.workstation = workstation;
		this.domain = domain;
	}


	/**
	 * @return the workstation
	 */
	public String getWorkstation() {
		return this.workstation;
	}


	/**
	 * @return the domain
	 */
	public String getDomain() {
		return this.domain;
	}

	
}

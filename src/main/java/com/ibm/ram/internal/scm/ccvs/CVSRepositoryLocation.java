/*
 * Holds the four strings that locate a CVS repository: host, port, connection method and
 * repository directory. CVSReference builds one when it parses a stored reference, and reads its
 * getters back when it writes core, descriptive and display properties.
 */
package com.ibm.ram.internal.scm.ccvs;

/**
 * Class defining a CVS Repository Location
 */
public class CVSRepositoryLocation {
	private String host;
	/**
	 * Kept as text, so no numeric range is checked here.
	 */
	private String port;
	private String connectionMethod;
	private String repositoryDirectory;
	
	/**
	 * Constructor
	 * 
	 * @param host
	 * @param port
	 * @param connectionMethod
	 * @param repositoryDirectory
	 */
	public CVSRepositoryLocation(String host, String port, String connectionMethod, String repositoryDirectory) {
		// Each value goes through its setter, and none is validated, so any of them may be null.
		this.setHost(host);
		this.setPort(port);
		this.setConnectionMethod(connectionMethod);
		this.setRepositoryDirectory(repositoryDirectory);
	}

	public String getConnectionMethod() {
		return connectionMethod;
	}

	public void setConnectionMethod(String connectionMethod) {
		this.connectionMethod = connectionMethod;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}
	
	public String getPort() {
		return port;
	}
	
	public void setPort(String port) {
		this.port = port;
	}
	
	public String getRepositoryDirectory() {
		return repositoryDirectory;
	}

	public void setRepositoryDirectory(String repositoryDirectory) {
		this.repositoryDirectory = repositoryDirectory;
	}
}

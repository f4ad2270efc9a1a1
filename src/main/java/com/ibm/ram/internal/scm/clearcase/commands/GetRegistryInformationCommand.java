/*
 * Finds the registry host and region for the local host or a named one by running hostinfo -long
 * and scanning its lines for two key substrings. The no-argument constructor leaves the host null,
 * which drops it from the argument list. Parsing happens only when getRegistryInformation is
 * called.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.RegistryInformation;

import java.util.StringTokenizer;

/**
 * Command to get registry information
 */
public class GetRegistryInformationCommand extends OutputCleartoolCommand {
	
	public interface RegistryInformationCommandOutput extends ICommandOutput {
		
		/**
		 * @return RegistryInformation
		 */
		public RegistryInformation getRegistryInformation();
	}
	
	/**
	 * hostname to get Registry information for
	 */
	private String hostName = null;
	/**
	 * substring key for registry host information
	 */
	private static String KEY_REGISTRY_HOST = CleartoolCommandConstants.HOSTINFO_REGISTRY_HOST;
	/**
	 * substring key for registry region information
	 */
	private static String KEY_REGISTRY_REGION = CleartoolCommandConstants.HOSTINFO_REGISTRY_REGION;
	
	/**
	 * constructor that uses the local host
	 */
	public GetRegistryInformationCommand() {
		this.hostName = null;
	}
		
	/**
	 * @param hostName
	 */
	public GetRegistryInformationCommand(String hostName) {
		this.hostName = hostName;
	}
		
	public String[] getArguments() {
		if (hostName != null) return new String[]{"hostinfo", "-long", hostName};
		return new String[]{"hostinfo", "-long"};
	}
	
	protected ICommandOutput parseOutput(final String output, final String error) {
		return new RegistryInformationCommandOutput() {
			
			public RegistryInformation getRegistryInformation() {
				RegistryInformation info = null;
				if (output != null && output.length() > 0) {
					String registryHost = null;
					String registryRegion = null;
					StringTokenizer lines = new StringTokenizer(output, "\r\n");
					while (lines.hasMoreTokens()) {
						String line = lines.nextToken();
						line = line.trim();
						// Each key may appear anywhere in a trimmed line, and both may match the
						// same line. A later matching line overwrites an earlier value, and the
						// value is the trimmed text after the key.
						int hostIndex = line.indexOf(KEY_REGISTRY_HOST);
						int regionIndex = line.indexOf(KEY_REGISTRY_REGION);
						
						if (hostIndex > -1) {
							registryHost = line.substring(hostIndex + KEY_REGISTRY_HOST.length()).trim();
						}
						if (regionIndex > -1) {
							registryRegion = line.substring(regionIndex + KEY_REGISTRY_REGION.length()).trim();
						}
					}
					// A RegistryInformation is built only if at least one key was found;
					// otherwise, as for null or empty output, the result is null.
					if (registryHost != null || registryRegion != null) {
						info = new RegistryInformation();
						info.setRegistryHost(registryHost);
						info.setRegistryRegion(registryRegion);
					}
				}
				return info;
			}
		};
	}
}

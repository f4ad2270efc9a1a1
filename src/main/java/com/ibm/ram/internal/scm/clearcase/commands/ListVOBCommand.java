/*
 * Runs cleartool lsvob -long for either one host or one VOB family and turns the text output into
 * VOB objects. parseOutput splits the output into one block per VOB. It reads the tag and
 * description from each block's first line and the other fields from keyed lines that follow. It
 * then resolves the server host to its canonical name and fills a VOB. The finished list is held
 * by an anonymous ListVOBOutput, and getVOBs copies it into a new array on each call. getArguments
 * uses whichever selector the constructor stored.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import com.ibm.ram.internal.scm.clearcase.VOB;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A command for listing VOBs under the registry. This command will issue 
 * <p>
 * <code>cleartool lsvob -long -host [host]</code> or
 * <code>cleartool lsvob -long -family [family]</code>
 * </p>
 */
public class ListVOBCommand extends OutputCleartoolCommand{

	/**
	 * Provides a handle on the output of {@link ListVOBCommand} 
	 */
	public interface ListVOBOutput extends ICommandOutput{

		/**
		 * Retrieves status of VOBs
		 * @return VOBs matching the {@link ListVOBCommand} criteria
		 */
		public VOB[] getVOBs();
	}

	/**
	 * Each key is matched as a prefix of a trimmed line in parseOutput.
	 */
	private static String KEY_VOB_SEPERATOR = CleartoolCommandConstants.LSVOB_VOB_SEPERATOR;
	private static String KEY_GLOBAL_PATH = CleartoolCommandConstants.LSVOB_GLOBAL_PATH;
	private static String KEY_SERVER_HOST = CleartoolCommandConstants.LSVOB_SERVER_HOST;
	private static String KEY_REGION = CleartoolCommandConstants.LSVOB_REGION;
	private static String KEY_ACTIVE = CleartoolCommandConstants.LSVOB_ACTIVE;
	private static String KEY_PRIVATE_ACCESS = CleartoolCommandConstants.LSVOB_PRIVATE_ACCESS;
	private static String KEY_FAMILYUUID = CleartoolCommandConstants.LSVOB_FAMILYUUID;
	private static String KEY_REPLICAUUID = CleartoolCommandConstants.LSVOB_REPLICAUUID;
	private static String KEY_MOUNTOPTIONS = CleartoolCommandConstants.LSVOB_MOUNTOPTIONS;
	private static String KEY_SERVER_PATH = CleartoolCommandConstants.LSVOB_SERVER_PATH;
	private static String KEY_REGISTRY_ATTRIBUTES = CleartoolCommandConstants.LSVOB_REGISTRY_ATTRIBUTES;
	
	/**
	 * The constructor sets at most one of these two fields. If both flags are true, hostName wins,
	 * and if both are false, both fields stay null.
	 */
	private String hostName = null;
	private String familyUUID = null;
	
	/**
	 * Constructs a new <code>ListVOBCommand</code> instance within a context
	 * specialized by the following parameters :
	 * @param vobID vob identifier - either host's name or vob's family uuid
	 * @param isHostName true if vobID is hostName, false otherwise
	 * @param isFamilyUUID true if vobID is familyUUID, false otherwise
	 */
	public ListVOBCommand(String vobID, boolean isHostName, boolean isFamilyUUID) {
		if(isHostName) {
			this.hostName = vobID;
		} else if(isFamilyUUID) {
			this.familyUUID = vobID;
		}
	}

	@Override
	protected String[] getArguments() {
		// A host selector takes priority over a family selector. If neither is set, null is
		// returned instead of an argument array.
		if(hostName != null) {
			return new String[]{"lsvob","-long","-host",hostName};
		} else if(familyUUID!= null) {
			return new String[]{"lsvob","-long","-family",familyUUID};
		} else {
			return null;
		}
	}

	@Override
	protected ICommandOutput parseOutput(String output, String error) {
		final List vobsList = new ArrayList();
 		if(output != null && output.length() > 0) {
			// String.split treats the separator constant as a regular expression. Chunks that are
			// blank after trimming, such as text before the first separator, are skipped below.
			String[] vobStrings = output.split(KEY_VOB_SEPERATOR);
			for(int vc = 0 ;vc < vobStrings.length;vc++) {
				if(vobStrings[vc].trim().length() > 0) {
					StringTokenizer lines = new StringTokenizer(vobStrings[vc],"\r\n");
					// The trim check above guarantees at least one non-newline token, so this
					// nextToken call cannot run out of tokens.
					String firstLine = lines.nextToken();
					int spaceLocation = firstLine.indexOf(" ");
					// For example, "vobA some text" gives the tag "vobA" and the description "some
					// text". A first line with no space gives the whole line as the tag and a null
					// description.
					String vobName = spaceLocation < 0 ? firstLine : firstLine.substring(0,spaceLocation);
					String vobDescription = spaceLocation < 0 ? null : firstLine.substring(spaceLocation + 1,firstLine.length());
					boolean active = false;
					boolean privateVOB = false;
					boolean ucmVOB = false;
					String mountOptions = null;
					String globalPath = null;
					String region = null;
					String serverHost = null;
					String familyUuid = null;
					String replicaUuid = null;
					String serverPath = null;
					String registryAttributes = null;
					while(lines.hasMoreTokens()) {
						String line = lines.nextToken();
						line = line.trim();
						// Because this is an else-if chain on prefixes, only the first key that
						// matches a line is used. A key that is a prefix of a longer key would
						// hide the longer one if it were tested first.
						if(line.startsWith(KEY_ACTIVE)) {
							// Active is true when the yes marker appears anywhere after the key,
							// not only right after it.
							active = line.substring(KEY_ACTIVE.length()).indexOf(CleartoolCommandConstants.LSVOB_ACTIVE_YES) > -1;
						}  else if(line.startsWith(KEY_MOUNTOPTIONS)) {
							mountOptions = line.substring(KEY_MOUNTOPTIONS.length()).trim();
						} else if(line.startsWith(KEY_GLOBAL_PATH)) {
							globalPath = line.substring(KEY_GLOBAL_PATH.length()).trim();
						}  else if(line.startsWith(KEY_FAMILYUUID)) {
							familyUuid = line.substring(KEY_FAMILYUUID.length()).trim();
						} else if(line.startsWith(KEY_REGION)) {
							region = line.substring(KEY_REGION.length()).trim();
						} else if(line.startsWith(KEY_SERVER_HOST)) {
							serverHost = line.substring(KEY_SERVER_HOST.length()).trim();
						} else if(line.startsWith(KEY_REPLICAUUID)) {
							replicaUuid = line.substring(KEY_REPLICAUUID.length()).trim();
						} else if(line.startsWith(KEY_SERVER_PATH)) {
							serverPath = line.substring(KEY_SERVER_PATH.length()).trim();
						} else if(line.startsWith(KEY_PRIVATE_ACCESS)) {
							// The key alone marks the VOB private, and any value on that line is
							// ignored.
							privateVOB = true;
						} else if(line.startsWith(KEY_REGISTRY_ATTRIBUTES)) {
							registryAttributes = line.substring(KEY_REGISTRY_ATTRIBUTES.length()).trim();
							// The UCM flag is set when the registry attributes text contains the
							// UCM marker.
							ucmVOB = registryAttributes.indexOf(CleartoolCommandConstants.LSVOB_UCMVOB) != -1;
						}
					}
					// A name lookup runs for every parsed VOB, even one with no server host line.
					serverHost = resolveDomain(serverHost);
					VOB v = new VOB();
					v.setActive(active);
					v.setDescription(vobDescription);
					v.setGlobalPath(globalPath);
					v.setTag(vobName);
					v.setRegion(region);
					v.setServerHost(serverHost);
					v.setServerPath(serverPath);
					v.setFamilyUUID(familyUuid);
					v.setReplicaUUID(replicaUuid);
					v.setPrivateVOB(privateVOB);				
					v.setMountOptions(mountOptions);
					v.setUCMVOB(ucmVOB);
					vobsList.add(v);
				}
			}
		}
		// An empty or null output still returns a valid output object, whose getVOBs gives an
		// empty array.
		return new ListVOBOutput() {
			@Override
			public VOB[] getVOBs() {
				return (VOB[])vobsList.toArray(new VOB[vobsList.size()]);
			}
		};
	}
	
	/**
	 * resolve the server domain based on the serverHost argument
	 * @param serverHost
	 * @return fully qualified name of remote server host
	 */
	private String resolveDomain(String serverHost) {
		// The input is kept unchanged when the host is unknown or the canonical name comes back
		// blank.
		String resolved = serverHost;
	    try {
	      InetAddress serverInetAddr = InetAddress.getByName(serverHost);
	      if(serverInetAddr != null) {
	    	  String canonicalHostName = serverInetAddr.getCanonicalHostName();
	    	  if(canonicalHostName != null && canonicalHostName.trim().length() > 0) {
	    		  resolved = canonicalHostName;
	    	  }
	      }
	    } catch (UnknownHostException e) {
	    	//keep same serverHost as failed to resolve host's domain
	    }
	    return resolved;
	}
}

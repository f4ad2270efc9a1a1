package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A command for listing branches and versions on a path tag. This command will issue 
 * <p>
 * <code>cleartool lsvtree -all file_name</code>
 * </p>
 */
public class ListVersionTreeCommand extends OutputCleartoolCommand {

	/**
	 * Provides a handle on the output of {@link ListVersionTreeCommand} 
	 */
	public interface ListVersionTreeOutput extends ICommandOutput {
		
		/**
		 * A handle on a path tag version
		 */
		public interface Version {
			/**
			 * retrieves the actual version
			 * @return version
			 */
			public String getVersion();
			
			/**
			 * Retrieves the list of labels available on this version
			 */
			public String[] getLabels();
		}
		
		/**
		 * Retrieves a list of versions available on all branches
		 * @return a list of existing versions 
		 */
		public Version[] getVersions();
		
		/**
		 * Retrieves a list of branches
		 * @return a list of existing branches
		 */
		public String[] getBranches();
	}

	private File viewFile = null;
	
	/**
	 * Constructs an instance of <code>ListVersionTreeCommand</code> within a context
	 * specialized by the following parameters :
	 * @param viewFile a view-context path
	 */
	public ListVersionTreeCommand(File viewFile) {
		this.viewFile = viewFile;
	}
	
	@Override
	public String[] getArguments() {
		return new String[]{
					"lsvtree",
					"-all",
					viewFile.getAbsolutePath()
				};
	}

	@Override
	protected ICommandOutput parseOutput(String output , final String error) {
		final List branchesList = new ArrayList();
		final List versionsList = new ArrayList();
		if(output != null && output.length() > 0) {
			StringTokenizer lineTokenizer = new StringTokenizer(output,"\r\n",false);
			while(lineTokenizer.hasMoreTokens()) {
				String line = lineTokenizer.nextToken().trim();
				// The last "@@" marks the version part, so a path containing "@@" earlier still
				// splits at the final one. Lines without "@@" are ignored.
				int versionSeparatorIndex = line.lastIndexOf("@@");
				if(versionSeparatorIndex > -1) {
					// The version runs to the next space or to the end of the line. Anything after
					// it is label text.
					int versionEnd = line.indexOf(" ",versionSeparatorIndex);
					if(versionEnd < 0 ) versionEnd = line.length();
					if(versionEnd > versionSeparatorIndex ) {
						String versionString = line.substring(versionSeparatorIndex +	"@@".length(),versionEnd).trim();
						// Backslashes become slashes, so "\main\3" and "/main/3" are stored alike.
						final String replacedVersion = versionString.replace('\\','/');
						int lastSeparator = replacedVersion.lastIndexOf('/');
						// A version string with no slash is dropped entirely, neither branch nor
						// version.
						if(lastSeparator > -1) {
							String lastSegment = replacedVersion.substring(lastSeparator + 1).trim();
							int versionNumber = -1;
							try {
								// A numeric last segment makes the entry a version, e.g.
								// "/main/3". Anything else, e.g. "/main/dev", leaves -1 and is
								// recorded as a branch. Version 0 counts as a version.
								versionNumber = Integer.parseInt(lastSegment);
							} catch(NumberFormatException nfe) {
								//ignore
							}
							if(versionNumber < 0) {
								branchesList.add(replacedVersion);
							} else {
								final List labelsList = new ArrayList();
								if(line.length() > versionEnd) {
									String remainingLine = line.substring(versionEnd).trim();
									// Labels after the version are split on parentheses, spaces
									// and commas. For example, " (REL1, REL2)" gives REL1 and
									// REL2.
									StringTokenizer labelSeparatorTokenizer = new StringTokenizer(remainingLine,"() ,",false);
									while(labelSeparatorTokenizer.hasMoreTokens()) {
										labelsList.add(labelSeparatorTokenizer.nextToken());
									}
								}
								ListVersionTreeOutput.Version ver  = new ListVersionTreeOutput.Version() {
									@Override
									public String getVersion() {
										return replacedVersion;
									}
									@Override
									public String[] getLabels() {
										return (String[])labelsList.toArray(new String[labelsList.size()]);
									}
								};
								versionsList.add(ver);
							}
						}
					}
				}
			}
		}
		return new ListVersionTreeOutput() {
			@Override
			public String[] getBranches() {
				return (String[]) branchesList.toArray(new String[branchesList.size()]);
			}
			@Override
			public Version[] getVersions() {
				return (Version[]) versionsList.toArray(new Version[versionsList.size()]);
			}
		};
	}

}

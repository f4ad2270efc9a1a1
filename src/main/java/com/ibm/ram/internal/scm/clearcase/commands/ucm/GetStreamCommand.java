/*
 * Runs lsstream -long for a project, view, view folder or stream selector and parses the listing
 * into Stream objects. parseOutput walks each stream block, reading one-line fields by prefix. It
 * gathers each list section with processValues up to the next expected heading, then moves there
 * with advanceToToken. processValues leaves the heading it matched in lastFoundToken, which
 * parseOutput reads afterwards, so the two methods share that field.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.ucm.Stream;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

@SuppressWarnings("restriction")
public class GetStreamCommand extends OutputCleartoolCommand {
	
	/**
	 * Heading prefixes are matched with startsWith against trimmed lines; from development streams
	 * onward, the list headings are expected in the order they are declared here.
	 */
	private String KEY_OWNER = CleartoolCommandConstants.LSSTREAM_OWNER;
	private String KEY_GROUP = CleartoolCommandConstants.LSSTREAM_GROUP;
	private String KEY_PROJECT = CleartoolCommandConstants.LSSTREAM_PROJECT;
	private String KEY_DEFAULT_STREAM = CleartoolCommandConstants.LSSTREAM_DEFAULT_DELIVER_STREAM;
	private String KEY_DEVELOPMENT_STREAMS = CleartoolCommandConstants.LSSTREAM_DEVELOPMENT_STREAMS;
	private String KEY_ACTIVITIES = CleartoolCommandConstants.LSSTREAM_CONTAINS_ACTIVITIES;
	private String KEY_FOUNDATION_BL = CleartoolCommandConstants.LSSTREAM_FOUNDATION_BASELINES;
	private String KEY_RECOMMENDED_BL = CleartoolCommandConstants.LSSTREAM_RECOMMENDED_BASELINES;
	private String KEY_VIEWS = CleartoolCommandConstants.LSSTREAM_VIEWS;
	private String KEY_POLICIES = CleartoolCommandConstants.LSSTREAM_POLICIES;
	private String KEY_EFFECTIVE = CleartoolCommandConstants.LSSTREAM_POLICIES_EFFECTIVE;
	private String KEY_NAMETEMPLATE = CleartoolCommandConstants.LSSTREAM_NAMING_TEMPLATE;
	
	private String selector;
	private String lastFoundToken;
	private boolean isView;
	private File viewFile;
	private boolean inProject = false;

	public GetStreamCommand(String projectSelector) {
		this.selector = projectSelector;
		this.isView = false;
		this.inProject = true;
	}
	
	/**
	 * Passes no selector and runs from the view folder, so this mode depends on getFolderToRunIn.
	 */
	public GetStreamCommand(File viewFile){
		this.viewFile = viewFile;
	}
	
	/**
	 * When isView is true, selector is passed after -view; when it is false, selector is passed as
	 * a plain operand.
	 */
	public GetStreamCommand(String selector, boolean isView){
		this.selector = selector;
		this.isView = isView;
	}

	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String outputStream, String errorStream) {
		final ArrayList<Stream> streams = new ArrayList<Stream>();
		
		if (outputStream != null && outputStream.length() > 0) {
			String[] streamsStrings = outputStream.split("\r?\n");
			
			for (int i = 0;i<streamsStrings.length; i++) {
				
				if (streamsStrings[i].trim().length()==0) {
					continue;
				} else if (streamsStrings[i].startsWith(CleartoolCommandConstants.STREAM)) {
					
					String streamName;
					String streamOwner=null;
					String streamGroup=null;
					String streamProject=null;
					String defaultStream=null;
					String[] devStreams=null;
					String[] activities=null;
					String[] foundationBaselines=null;
					String[] recommendedBaselines=null;
					String[] views=null;
					String[] policies=null; 
					String[] effectivePolicies=null;
					String baselineNamingTemplate=null;
					
					boolean isIntegrationStream = false;
					
					// The stream name is the rest of the heading line with its quotes removed.
					String firstLine = streamsStrings[i].substring(CleartoolCommandConstants.STREAM.length()).trim(); 
					streamName = stripQuotes(firstLine); 
					i++;
					
					String line = null;
					boolean getNextLine = true;					
					// Consumes this stream's lines until the next stream heading or the end,
					// leaving i on that heading.
					while (i<streamsStrings.length && !streamsStrings[i].startsWith(CleartoolCommandConstants.STREAM)) {
						
						// getNextLine is false only right after the effective-policies section,
						// when i points at the heading processValues stopped on; that heading's
						// trimmed text is then taken from lastFoundToken.
						if (getNextLine) {
							line = streamsStrings[i].trim();
						} else {
							line = lastFoundToken;
						}
						
						// If string contains the beginning of a token we need to handle differently.
						if (line.startsWith(KEY_OWNER)) {
							streamOwner =line.substring(KEY_OWNER.length()).trim();
						} else if (line.startsWith(KEY_GROUP)) {
							streamGroup = line.substring(KEY_GROUP.length()).trim();
						} else if (line.startsWith(KEY_PROJECT)) {
							// The project line needs at least two whitespace-separated tokens, the
							// project and a parenthesized note, or nextToken throws
							// NoSuchElementException. The stream counts as integration when the
							// note contains INTEGRATION.
							String streamLine = line.substring(KEY_PROJECT.length()).trim();
							StringTokenizer tokenizer = new StringTokenizer(streamLine);
							streamProject = tokenizer.nextToken();
							String parenthesizedText = tokenizer.nextToken();
							isIntegrationStream = parenthesizedText.indexOf(CleartoolCommandConstants.INTEGRATION)>-1;
						} else if (line.startsWith(KEY_DEFAULT_STREAM)) {
							defaultStream = line.substring(KEY_DEFAULT_STREAM.length()).trim();
						} else if (line.startsWith(KEY_DEVELOPMENT_STREAMS)) {
							// Skips the heading line. advanceToToken then leaves i on the
							// activities heading so the next pass handles it, which is why
							// continue bypasses the i++ below.
							i++;
							devStreams = processValues(KEY_ACTIVITIES,streamsStrings,i);
							i=advanceToToken(KEY_ACTIVITIES,streamsStrings,i);
							continue;
						} else if (line.startsWith(KEY_ACTIVITIES)) {
							i++;
							activities = processValues(KEY_FOUNDATION_BL,streamsStrings,i);
							i=advanceToToken(KEY_FOUNDATION_BL,streamsStrings,i);
							continue;
						} else if (line.startsWith(KEY_FOUNDATION_BL)) {
							i++;
							foundationBaselines = processValues(KEY_RECOMMENDED_BL,streamsStrings,i);
							foundationBaselines=parseBaselines(foundationBaselines);
							i=advanceToToken(KEY_RECOMMENDED_BL,streamsStrings,i);
							continue;
						} else if (line.startsWith(KEY_RECOMMENDED_BL)){
							i++;
							recommendedBaselines = processValues(KEY_VIEWS,streamsStrings,i);
							i=advanceToToken(KEY_VIEWS,streamsStrings,i);
							continue;
						} else if (line.startsWith(KEY_VIEWS)) {
							i++;
							views = processValues(KEY_POLICIES,streamsStrings,i);
							i=advanceToToken(KEY_POLICIES,streamsStrings,i);
							continue;
						} else if (line.startsWith(KEY_POLICIES)) {
							i++;
							policies = processValues(KEY_EFFECTIVE,streamsStrings,i);
							i=advanceToToken(KEY_EFFECTIVE,streamsStrings,i);
							continue;
						} else if (line.startsWith(KEY_EFFECTIVE)) {
							i++;
							effectivePolicies = processValues(KEY_NAMETEMPLATE,streamsStrings,i);
							i=advanceToToken(KEY_NAMETEMPLATE,streamsStrings,i);
							getNextLine = false;
							continue;
						}
						
						i++;
						getNextLine = true;
					}
					// The naming template comes from the last heading processValues matched, which
					// is normally the naming-template line found while reading effective policies.
					if (lastFoundToken.startsWith(KEY_NAMETEMPLATE)) {
						baselineNamingTemplate = lastFoundToken.substring(KEY_NAMETEMPLATE.length()).trim(); 
					}
					
					Stream stream = new Stream();
					stream.setStreamName(streamName);
					stream.setStreamOwner(streamOwner);
					stream.setStreamGroup(streamGroup);
					stream.setStreamProject(streamProject);
					stream.setIntegrationStream(isIntegrationStream);
					stream.setDefaultDeliverStream(defaultStream);
					stream.setDevelopmentStreams(devStreams);
					stream.setContainsActivities(activities);
					stream.setFoundationBaselines(foundationBaselines);
					stream.setRecommendedBaselines(recommendedBaselines);
					stream.setViews(views);
					stream.setPolicies(policies);
					stream.setEffectivePolicies(effectivePolicies);
					stream.setBaselineNamingTemplate(baselineNamingTemplate);
					streams.add(stream);
					// The inner loop stopped on the next stream heading; stepping back lets the
					// outer loop's i++ land on that heading instead of skipping that stream.
					i--;
				}
			}
		}
		final Stream[] finalStreams = streams.toArray(new Stream[streams.size()]);
		
		return new GetStreamCommandOutput() {
		
			public Stream[] getStreams() {
				return finalStreams;
			}
		};
	}

	/**
	 * Keeps the text of each entry before its first space; for example, "bl1@\vob (comp)" gives
	 * "bl1@\vob". Every entry must contain a space, because otherwise indexOf returns -1 and
	 * substring throws. Null or empty input returns null.
	 */
	private String[] parseBaselines(String[] foundationBaselines) {
		
		if (foundationBaselines != null && foundationBaselines.length >0){
			String[] parsedBaselines = new String[foundationBaselines.length];
			
			for (int i=0; i<foundationBaselines.length; i++){
				parsedBaselines[i] = foundationBaselines[i].substring(0, foundationBaselines[i].indexOf(" "));
			}
			return parsedBaselines;
		}
		return null;
	}

	@Override
	protected String[] getArguments() {
		// viewFile is checked first because the view-folder constructor leaves selector null; that
		// mode passes no operand.
		if (viewFile != null){
			return new String[] { "lsstream", "-long" };
		} else 
		if (isView){
			return new String[] { "lsstream", "-long", "-view",selector }; 
		} else if (inProject){
			return new String[] { "lsstream", "-long", "-in",selector };
		} else {
			return new String[] { "lsstream", "-long", selector }; 
		}
		
	}
	
	/**
	 * Collects trimmed lines from startIndex up to, but not including, the first line that starts
	 * with the token, and stores that line in lastFoundToken. Blank lines are kept as empty
	 * strings. If the token is never found, all remaining lines are collected and lastFoundToken
	 * is left unchanged.
	 */
	private String[] processValues(String tokenToLookFor, String[] streamLines, int startIndex) {
		ArrayList<String> list = new ArrayList<String>();
		boolean foundToken = false;
		int currentIndex = startIndex;
		
		while (currentIndex < streamLines.length && !foundToken) {		
			String line = streamLines[currentIndex].trim();
			
			if (line.startsWith(tokenToLookFor)) {
				foundToken = true;
				lastFoundToken = line;
			} else {
				list.add(line);
			}
			currentIndex++;
		}
		
		return list.toArray(new String[list.size()]);
	}
	
	/**
	 * Returns the index of the first line at or after startIndex that starts with the token, or
	 * the array length if none does, which matches where processValues stopped.
	 */
	private int advanceToToken(String tokenToLookFor, String[] streamsLines, int startIndex) {
		int currentIndex = startIndex;
		while (currentIndex < streamsLines.length) {		
			String line = streamsLines[currentIndex].trim();
			if (line.startsWith(tokenToLookFor)) {
				break;
			}
			currentIndex++;
		}
		return currentIndex;
	}
	
	@Override
	protected File getFolderToRunIn() {
		if (viewFile != null){
			// A directory is used as is; a file inside the view runs from its parent folder. The
			// selector modes return null.
			if (viewFile.isDirectory()){
				return viewFile;
			}
			return viewFile.getParentFile();
		}
		return null;
	}
	
	private String stripQuotes(String str) {
		// Every double quote, inner ones included, becomes a space before trimming, so "\"s1\""
		// becomes s1 and a"b becomes a b.
		String stripped = str.replace('"', ' ');
		return stripped.trim();
	}
	
	public interface GetStreamCommandOutput extends AbstractCleartoolCommand.ICommandOutput {
		public Stream[] getStreams();
	}
	

}

/*
 * Builds and parses cleartool lsbl -long or describe for a stream, a component, a baseline
 * selector or a UUID, giving an array of BaseLine objects. The constructor maps the type to a
 * command flag, and getArguments uses that flag to choose the argument list. parseOutput splits
 * the output into blocks, each starting at an unindented line that begins with the baseline
 * marker. It fills one BaseLine per block from keyed lines, a quoted description line and the
 * first unkeyed line, read as the creation timestamp. processValues collects the multi-line
 * change-set and depends-on lists.
 */
package com.ibm.ram.internal.scm.clearcase.commands.ucm;

import com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CleartoolCommandConstants;
import com.ibm.ram.internal.scm.clearcase.commands.OutputCleartoolCommand;
import com.ibm.ram.internal.scm.clearcase.ucm.BaseLine;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Cleartool command for listing the baselines in a stream or component
 */
public class ListBaseLinesCommand extends OutputCleartoolCommand {
	
	/**
	 * Allowed values for the constructor's type argument, which selects the command form in
	 * getArguments.
	 */
	public static final int STREAM = 0;
	public static final int COMPONENT = 1;
	public static final int BASELINESELECTOR = 2;
	public static final int UUID = 3;
	
	private static String KEY_OWNER = CleartoolCommandConstants.LSBL_OWNER;
	private static String KEY_GROUP = CleartoolCommandConstants.LSBL_GROUP;
	
	private static String KEY_COMPONENT = CleartoolCommandConstants.LSBL_COMPONENT;
	private static String KEY_STREAM = CleartoolCommandConstants.LSBL_STREAM;
	private static String KEY_LABEL_STATUS = CleartoolCommandConstants.LSBL_LABEL_STATUS;
	private static String KEY_CHANGE_SETS = CleartoolCommandConstants.LSBL_CHANGE_SETS;
	private static String KEY_PROMOTION_LEVEL = CleartoolCommandConstants.LSBL_PROMOTION_LEVEL;
	private static String KEY_DEPENDS_ON = CleartoolCommandConstants.LSBL_DEPENDS_ON;

	/**
	 * Only STREAM and COMPONENT set this flag; for the other types it stays null and is not used.
	 */
	private String commandType = null;
	private static final String stream = "-stream";
	private static final String component = "-component";
	/**
	 * Remains -1 only if the constructor is never given a type; any value other than the four
	 * constants makes getArguments return null.
	 */
	private int type = -1;
	private String typeArg = null;

	/**
	 * Creates the command for listing baselines in either a stream, component or baseline selector
	 * @param typeArg  the selector
	 * @param type  one of <code>ListBaseLinesCommand.STREAM</code>, <code>ListBaseLinesCommand.COMPONENT</code>, <code>ListBaseLinesCommand.BASELINESELECTOR</code> or <code>ListBaseLinesCommand.UUID</code>
	 */
	public ListBaseLinesCommand(String typeArg, int type) {
		if(type == STREAM) {
			commandType = stream;
		} else if(type == COMPONENT) {
			commandType = component;
		}
		this.type = type;
		this.typeArg = typeArg;
	}

	
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#parseOutput(java.lang.String, java.lang.String)
	 */
	@Override
	protected AbstractCleartoolCommand.ICommandOutput parseOutput(String output, String errorStream) {
		// Final so the anonymous output can read it; it is filled before the output object is
		// returned.
		final ArrayList baselines = new ArrayList();
		
		
		if (output != null && output.length() > 0) {
			String[] baselineStrings = output.split("\r?\n");
			
			for (int pc = 0; pc < baselineStrings.length; pc++) {
				// A block starts only where the untrimmed line begins with the marker, so indented
				// lines that contain it do not start a new baseline.
				if (baselineStrings[pc].trim().length() > 0 && baselineStrings[pc].startsWith(CleartoolCommandConstants.BASELINE)) {
					final String firstLine = baselineStrings[pc].substring(CleartoolCommandConstants.BASELINE.length())
							.trim();
					// The name is the rest of the header line after the marker, with quotes
					// removed.
					String baselineName = stripQuotes(firstLine);
					String baselineDescription = null;
					String baselineComponent = null;
					String baselineStream = null;
					String owner = null;
					String group = null;
					String labelStatus = null;
					String[] changeSets = null;
					String promotionLevel = null;
					String[] dependsOn = null;
					// Stays -1 when no timestamp line is found or parsing fails.
					long creationTime = -1;
					// Lets only the first unquoted line before the owner line be read as a
					// timestamp, so later lines fall through to the key checks.
					boolean dateSeen = false;
					boolean isComposite = false;
					String line = null;
					for (pc = pc + 1; pc < baselineStrings.length; pc++) {
						// Checks the untrimmed line so that only an unindented marker ends the
						// current block.
						if(baselineStrings[pc].startsWith(CleartoolCommandConstants.BASELINE)) {
							break; // next baseline starts here
						}
						line = baselineStrings[pc].trim();
						// A later quoted line replaces an earlier one, so the last quoted line is
						// kept as the description.
						if(line.startsWith("\"")) {
							baselineDescription = stripQuotes(line);
						} else if (baselineName != null && owner == null && !line.startsWith("\"") && !dateSeen) {
							dateSeen = true;
							String trimmedLine = line.trim();
							StringTokenizer tokenizer = new StringTokenizer(trimmedLine);  
							// The timestamp is the first token, or the second if the first is the
							// word "created"; for example "created <timestamp> by x" gives the
							// second token.
							String timestamp = tokenizer.nextToken();
							if(timestamp.equals("created")) {
								timestamp = tokenizer.nextToken();
							}
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");  
							try {
								// SimpleDateFormat.parse reads from the start of the token and
								// ignores any trailing text, such as a zone suffix, and it uses
								// the default time zone.
								Date parsedDate = dateFormat.parse(timestamp);
								creationTime = parsedDate.getTime();
							} catch(ParseException e) {
								// On failure the stack trace is printed and the baseline keeps a
								// creation time of -1.
								e.printStackTrace();
							}
						} else if (line.startsWith(KEY_OWNER)) {
							owner = line.substring(KEY_OWNER.length()).trim();
						} else if (line.startsWith(KEY_GROUP)) {
							group = line.substring(KEY_GROUP.length()).trim();
						} else if (line.startsWith(KEY_STREAM)) {
							baselineStream = line.substring(KEY_STREAM.length()).trim();
						} else if(line.startsWith(KEY_COMPONENT)) {
							baselineComponent = line.substring(KEY_COMPONENT.length()).trim();
						} else if(line.startsWith(KEY_LABEL_STATUS)) {
							labelStatus = line.substring(KEY_LABEL_STATUS.length()).trim();
						} else if(line.startsWith(KEY_CHANGE_SETS)) {
							// Values run from the next line up to a line starting with the
							// promotion-level key, or to the next baseline or the end of output.
							changeSets = processValues(++pc, KEY_PROMOTION_LEVEL, baselineStrings);
						} else if(line.startsWith(KEY_PROMOTION_LEVEL)) {
							promotionLevel = line.substring(KEY_PROMOTION_LEVEL.length()).trim();
						} else if(line.startsWith(KEY_DEPENDS_ON)) {
							// Depends-on values stop at the same promotion-level key or at the
							// next baseline header.
							dependsOn = processValues(pc + 1, KEY_PROMOTION_LEVEL, baselineStrings);
							if(dependsOn != null && dependsOn.length > 0) {
								// Composite only when at least one depends-on line was collected;
								// an empty list leaves it false.
								isComposite = true;
							}
						}
					}
					// The inner loop stops on the next header or at the end; stepping back lets
					// the outer loop's increment land on that header.
					pc--;
					BaseLine baseline = new BaseLine();
					baseline.setBaselineName(baselineName);
					baseline.setBaselineDescription(baselineDescription);
					baseline.setOwner(owner);
					baseline.setGroup(group);
					baseline.setComponent(baselineComponent);
					baseline.setStream(baselineStream);
					baseline.setLabelStatus(labelStatus);
					baseline.setChangeSets(changeSets);
					baseline.setPromotionLevel(promotionLevel);
					baseline.setDependsOn(dependsOn);
					baseline.setCreationTime(creationTime);
					baseline.setComposite(isComposite);
					baselines.add(baseline);
				}
			}
		}
		
		return new ListBaseLineOutput() {
			public BaseLine[] getBaseLines() {
				// Each call builds a new array from the list, so callers cannot change the stored
				// list through it.
				return (BaseLine[]) baselines.toArray(new BaseLine[baselines.size()]);
			}
		};
	}
	
	/**
	 * @param str
	 * @return the string without the quotes
	 */
	private String stripQuotes(String str) {
		// Each double quote becomes a space before trimming, so only outer quotes really
		// disappear.
		String stripped = str.replace('"',' ');
		return stripped.trim();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.ram.internal.scm.clearcase.commands.AbstractCleartoolCommand#getArguments()
	 */
	protected String[] getArguments() {
		if(this.type == STREAM || this.type == COMPONENT) {
			return new String[] { "lsbl", "-long", commandType, typeArg };
		} else if(this.type == BASELINESELECTOR) {
			return new String[] { "lsbl", "-long", typeArg };
		} else if(this.type == UUID) {
			// A UUID is looked up with describe instead of lsbl, and its output goes through the
			// same parser.
			return new String[] { "describe", typeArg };
		} else {
			// A null argument array is returned for any type that is not one of the four
			// constants.
			return null;
		}
	}
	
	/**
	 * Collects trimmed lines from startIndex up to, but not including, a line whose trimmed text
	 * starts with tokenToLookFor or an unindented baseline header.
	 */
	private String[] processValues(int startIndex, String tokenToLookFor, String[] strings) {
		ArrayList list = new ArrayList();
		for (int i = startIndex; i < strings.length; i++) {
			String line = strings[i].trim();
			if(line.startsWith(tokenToLookFor) || strings[i].startsWith(CleartoolCommandConstants.BASELINE)) {
				break;
			} else {
				list.add(line);
			}
		}
		// Returns an empty array when the first line already stops the scan or startIndex is past
		// the end.
		return (String[]) list.toArray(new String[list.size()]);
		 
	}

	/**
	 * Output for instances of <code>ListBaseLinesCommand</code>.
	 */
	public interface ListBaseLineOutput extends AbstractCleartoolCommand.ICommandOutput {
		BaseLine[] getBaseLines();
	}
}

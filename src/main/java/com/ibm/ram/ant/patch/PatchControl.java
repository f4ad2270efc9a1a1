package com.ibm.ram.ant.patch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PatchControl
implements Cloneable {

	public static final String PATCH_NUMBER_PREFIX = "testFix";
	public static final String TESTFIX_CONTROL_EXTENSION = ".xml";
	public static final String TESTFIX_UNDO = ".undo";
	public static final String TESTFIX_UNDO_CONTROL_EXTENSION = TESTFIX_UNDO + TESTFIX_CONTROL_EXTENSION; // .undo.xml
	public static final String TESTFIX_VERIFIED_FILE = "testfix.verified";
	public static final String DELETE_FILE = "ibm-partialapp-delete.props";
	public static final String DELETE_FILE_PATH_PREFIX = "META-INF/";
	public static final String DELETE_FILE_PATH = DELETE_FILE_PATH_PREFIX + DELETE_FILE;

	private static final String VERIFY_CHECKSUM_ATTRIBUTE = "checksum";
	private static final String VERIFY_VFILE_ATTRIBUTE = "vfile";
	private static final String VERIFY_DELETED_ATTRIBUTE = "deleted";
	private static final String VERIFY_FILE_ATTRIBUTE = "file";
	private static final String TESTFIX_VERIFY_ELEMENT = "verify";
	private static final String TESTFIX_INCLUDES_ELEMENT = "includes";
	private static final String TESTFIX_FIXENTRY_ELEMENT = "fixes";
	private static final String INCLUDE_FIXENTRY_ELEMENT = TESTFIX_FIXENTRY_ELEMENT;
	private static final String FIXENTRY_WORKITEM_ATTRIBUTE = "workitem";
	private static final String FIXENTRY_DESCRIPTION_ATTRIBUTE = "description";
	private static final String TESTFIX_BASE_ATTRIBUTE = "base";
	private static final String TESTFIX_RUNTIME_BASE_LOCATION_ATTRIBUTE = "runtimeBase";
	private static final String TESTFIX_BASE_VERSION_PATTERN_ATTRIBUTE = "basePattern";
	private static final String TESTFIX_NAME_ATTRIBUTE = "name";
	private static final String TESTFIX_ELEMENT = "testfix";
	private static final String TESTFIX_TESTFIX_ELEMENT = "testfix";
	private static final String TESTFIX_TESTFIX_FILE_ATTRIBUTE = "file";
	private static final String INCLUDES_TESTFIX_ATTRIBUTE = "testfix";
	private static final String TESTFIX_TOUCH_ELEMENT = "touches";
	private static final String TESTFIX_TOUCH_FILE_ATTRIBUTE = "file";
	private static final String TESTFIX_TOUCH_BASE_ATTRIBUTE = "base";
	private static final String TESTFIX_TOUCH_INCLUDE_ATTRIBUTE = "include";
	private static final String TESTFIX_TOUCH_EXCLUDE_ATTRIBUTE = "exclude";
	private static final String TESTFIX_TOUCH_RECURSE_ATTRIBUTE = "recurse";

	/** Enum of possible control file types */
	public enum ControlType {
		/**
		 * eitherType accepts both do and undo control file names.
		 */
		doType, undoType, eitherType;
	}

	/**
	 * Takes an optional leading "V" and captures up to the first '-' or line end; the caller trims
	 * the capture. For example, "  V8.5.5-cf01" yields "8.5.5", and "9.0" yields "9.0". Because \s
	 * also matches newlines, leading blank lines are skipped.
	 */
	public static final String DEFAULT_BASE_VERSION_PATTERN = "\\s*V?([^\\-\r\n]+).*"; //$NON-NLS-1$

	private String patchName;
	private String baseVersion = "";
	private String runtimeBase;
	private String baseVersionPattern = DEFAULT_BASE_VERSION_PATTERN;
	private List<VerifyFile> verifies = new ArrayList<VerifyFile>();
	private List<Include> includes = new ArrayList<Include>(1);
	private List<FixEntry> fixEntries = new ArrayList<FixEntry>(1);
	private List<Testfix> testfixes = new ArrayList<Testfix>(0);
	private List<Touch> touches = new ArrayList<Touch>(0);

	public String getPatchName() {
		return patchName;
	}

	/**
	 * A null patch name makes the StringBuilder constructor throw NullPointerException, so set the
	 * name first.
	 */
	public StringBuilder getPatchNameSB() {
		return new StringBuilder(getPatchName());
	}

	public void setPatchName(String patchName) {
		this.patchName = patchName;
	}

	public String getBaseVersion() {
		return baseVersion;
	}

	public void setBaseVersion(String baseVersion) {
		// Null becomes "", so writeToXML can call length() without a null check.
		this.baseVersion = baseVersion != null ? baseVersion : ""; //$NON-NLS-1$
	}

	public String getRuntimeBase() {
		return runtimeBase;
	}

	public void setRuntimeBase(String runtimeBase) {
		this.runtimeBase = runtimeBase;
	}

	public void setBaseVersionPattern(String baseVersionPattern) {
		this.baseVersionPattern = baseVersionPattern;
	}

	public String getBaseVersionPattern() {
		return baseVersionPattern;
	}

	/**
	 * These getters return the live lists. loadXML fills them in through these getters, and
	 * callers may change them directly.
	 */
	public List<VerifyFile> getVerifies() {
		return verifies;
	}

	public List<Include> getIncludes() {
		return includes;
	}

	public List<FixEntry> getFixEntries() {
		return fixEntries;
	}

	public List<Testfix> getTestfixes() {
		return testfixes;
	}

	public List<Touch> getTouches() {
		return touches;
	}

	/**
	 * Attributes that hold their default values are left out, so loadXML restores the same
	 * defaults. Child elements are written grouped by kind, and loadXML accepts them in any order.
	 */
	public void writeToXML(Writer writer) throws ParserConfigurationException, TransformerException {

		DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

		// root elements
		Document doc = docBuilder.newDocument();
		Element testfix = doc.createElement(TESTFIX_ELEMENT);
		doc.appendChild(testfix);

		// Name of testfix
		testfix.setAttribute(TESTFIX_NAME_ATTRIBUTE, getPatchName());

		// Base version
		if (getBaseVersion().length() != 0) {
			testfix.setAttribute(TESTFIX_BASE_ATTRIBUTE, getBaseVersion());
		}

		// Runtime Base version resource
		if (getRuntimeBase() != null) {
			testfix.setAttribute(TESTFIX_RUNTIME_BASE_LOCATION_ATTRIBUTE, getRuntimeBase());
		}

		// Non default Base version pattern 
		if (!DEFAULT_BASE_VERSION_PATTERN.equals(getBaseVersionPattern())) {
			testfix.setAttribute(TESTFIX_BASE_VERSION_PATTERN_ATTRIBUTE, getBaseVersionPattern());
		}

		// Fix entries
		outputFixEntries(fixEntries, testfix, doc, TESTFIX_FIXENTRY_ELEMENT);

		// Includes
		for (Include testFix : includes) {
			Element testFixincludes = doc.createElement(TESTFIX_INCLUDES_ELEMENT);
			testfix.appendChild(testFixincludes);
			testFixincludes.setAttribute(INCLUDES_TESTFIX_ATTRIBUTE, testFix.getTestfix());
			outputFixEntries(testFix.getFixEntries(), testFixincludes, doc, INCLUDE_FIXENTRY_ELEMENT);
		}

		// Verifies
		for (VerifyFile vf : getVerifies()) {
			Element verify = doc.createElement(TESTFIX_VERIFY_ELEMENT);
			testfix.appendChild(verify);

			verify.setAttribute(VERIFY_FILE_ATTRIBUTE, vf.getFilePath());
			if (vf.isDeleted()) {
				verify.setAttribute(VERIFY_DELETED_ATTRIBUTE, "true");
			}
			if (vf instanceof VerifyJarDelta) {
				VerifyJarDelta vj = (VerifyJarDelta) vf;
				verify.setAttribute(VERIFY_VFILE_ATTRIBUTE, vj.getVFilePath());
			} else if (vf instanceof VerifyFileCheckSum) {
				VerifyFileCheckSum vc = (VerifyFileCheckSum) vf;
				verify.setAttribute(VERIFY_CHECKSUM_ATTRIBUTE, String.valueOf(vc.getChecksum()));
			}
		}

		// TestfixEntries
		for (Testfix fix : testfixes) {
			Element tf = doc.createElement(TESTFIX_TESTFIX_ELEMENT);
			testfix.appendChild(tf);
			tf.setAttribute(TESTFIX_TESTFIX_FILE_ATTRIBUTE, fix.getFile());
		}

		// Touches
		for (Touch touch : touches) {
			Element tch = doc.createElement(TESTFIX_TOUCH_ELEMENT);
			testfix.appendChild(tch);
			if (touch.getFile() != null) {
				tch.setAttribute(TESTFIX_TOUCH_FILE_ATTRIBUTE, touch.getFile());
			} else {
				if (touch.getBase().length() > 0) {
					tch.setAttribute(TESTFIX_TOUCH_BASE_ATTRIBUTE, touch.getBase());
				}
				tch.setAttribute(TESTFIX_TOUCH_INCLUDE_ATTRIBUTE, touch.getInclude());
				if (touch.getExclude() != null && touch.getExclude().length() > 0) {
					tch.setAttribute(TESTFIX_TOUCH_EXCLUDE_ATTRIBUTE, touch.getExclude());
				}
				// Only recurse="false" is written, because true is the default on load.
				if (!touch.isRecurse()) {
					tch.setAttribute(TESTFIX_TOUCH_RECURSE_ATTRIBUTE, Boolean.toString(touch.isRecurse()));
				}
			}
		}

		// write the content into xml file
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
		// The writer, not this property, decides the output bytes. Here the property only sets the
		// encoding named in the XML declaration.
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
		// This uses the Apache/JDK transformer's property key for indent width. Transformers that
		// do not know the key leave the default indentation.
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4"); //$NON-NLS-1$ //$NON-NLS-2$
		StreamResult result = new StreamResult(writer);

		DOMSource source = new DOMSource(doc);
		transformer.transform(source, result);
	}

	private void outputFixEntries(List<FixEntry> fixes, Element parent, Document doc, String tag) {
		for (FixEntry fixEntry : fixes) {
			Element fixentry = doc.createElement(tag);
			fixentry.setAttribute(FIXENTRY_WORKITEM_ATTRIBUTE, fixEntry.getWorkitem());
			if (fixEntry.getDescription() != null)
				fixentry.setAttribute(FIXENTRY_DESCRIPTION_ATTRIBUTE, fixEntry.getDescription());
			parent.appendChild(fixentry);
		}
	}

	/**
	 * The reader is always closed in the finally block, even when parsing fails. Callers must not
	 * reuse it. Attributes that are absent or empty read as "", so the field defaults stay in
	 * place.
	 */
	public static PatchControl loadXML(Reader rdr) throws IOException, ParserConfigurationException, SAXException {

		try {
			PatchControl pc = new PatchControl();
			DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs referenced by the control file
			dfactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			dfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			// This is a parser-specific feature name. A parser that does not recognise it makes
			// setFeature throw ParserConfigurationException.
			dfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			DocumentBuilder docBuilder = dfactory.newDocumentBuilder();
			Document doc = docBuilder.parse(new InputSource(rdr));

			Element testfix = doc.getDocumentElement();
			if (!TESTFIX_ELEMENT.equals(testfix.getTagName())) {
				throw new InvalidObjectException(
						new StringBuilder("Document root is not an ") //$NON-NLS-1$
						              .append(TESTFIX_ELEMENT)
						              .append(" (\"") //$NON-NLS-1$
						              .append(testfix.getTagName())
						              .append("\"") //$NON-NLS-1$
						              .toString());
			}
			String pname = testfix.getAttribute(TESTFIX_NAME_ATTRIBUTE);
			if (pname.length() == 0) {
				throw new InvalidObjectException(
						new StringBuilder(TESTFIX_ELEMENT)
						.append(" is missing the ") //$NON-NLS-1$
						.append(TESTFIX_NAME_ATTRIBUTE)
						.toString());
			}
			pc.setPatchName(pname);

			// Base Version
			String base = testfix.getAttribute(TESTFIX_BASE_ATTRIBUTE);
			if (base.length() != 0) {
				pc.setBaseVersion(base);
			}

			// Base Version resource
			String runtimeBase = testfix.getAttribute(TESTFIX_RUNTIME_BASE_LOCATION_ATTRIBUTE);
			if (runtimeBase.length() != 0) {
				pc.setRuntimeBase(runtimeBase);
			}

			// Base Version Pattern
			String basePattern = testfix.getAttribute(TESTFIX_BASE_VERSION_PATTERN_ATTRIBUTE);
			if (basePattern.length() != 0) {
				pc.setBaseVersionPattern(basePattern);
			}

			// Only direct children of the root are examined, and unknown tags are skipped. The
			// child "testfix" element has the same tag as the root, so it is told apart by its
			// position alone.
			NodeList testFixElements = testfix.getChildNodes();
			int els = testFixElements.getLength();
			for (int i = 0; i < els; i++) {
				Node child = testFixElements.item(i);
				if (child.getNodeType() == Element.ELEMENT_NODE) {
					Element ce = (Element) child;
					String tag = ce.getTagName();
					if (TESTFIX_INCLUDES_ELEMENT.equals(tag)) {
						String testfixInclude = ce.getAttribute(INCLUDES_TESTFIX_ATTRIBUTE);
						if (testfixInclude.length() == 0) {
							throw new InvalidObjectException(
									new StringBuilder(TESTFIX_INCLUDES_ELEMENT)
									.append(" is missing the ") //$NON-NLS-1$
									.append(INCLUDES_TESTFIX_ATTRIBUTE)
									.toString());
						}
						Include inc = new PatchControl.Include();
						inc.setTestfix(testfixInclude);
						// getElementsByTagName searches all descendants, so a "fixes" element
						// nested at any depth under the include is collected.
						NodeList fixEntries = ce.getElementsByTagName(TESTFIX_FIXENTRY_ELEMENT);
						int flx = fixEntries.getLength();
						for (int fi = 0; fi < flx; fi++) {
							Element fe = (Element) fixEntries.item(fi);
							inc.getFixEntries().add(loadFixEntry(fe));
						}
						pc.getIncludes().add(inc);
					} else if (TESTFIX_VERIFY_ELEMENT.equals(tag)) {
						String file = ce.getAttribute(VERIFY_FILE_ATTRIBUTE);
						if (file.length() == 0) {
							throw new InvalidObjectException(
									new StringBuilder(TESTFIX_VERIFY_ELEMENT)
									.append(" is missing the ") //$NON-NLS-1$
									.append(VERIFY_FILE_ATTRIBUTE)
									.toString());
						}
						String del = ce.getAttribute(VERIFY_DELETED_ATTRIBUTE);
						boolean deleted = Boolean.parseBoolean(del);
						String vff = ce.getAttribute(VERIFY_VFILE_ATTRIBUTE);
						VerifyFile vf;
						// vfile takes precedence over checksum when both are present. A verify
						// with neither is accepted only when deleted is "true", in any letter
						// case.
						if (vff.length() != 0) {
							VerifyJarDelta vj = new VerifyJarDelta();
							vf = vj;
							vj.setVFilePath(vff);
						} else {
							String vc = ce.getAttribute(VERIFY_CHECKSUM_ATTRIBUTE);
							if (vc.length() != 0) {
								VerifyFileCheckSum vcf = new VerifyFileCheckSum();
								vf = vcf; 
								// A checksum that is not a decimal long throws
								// NumberFormatException out of this method. writeToXML writes the
								// value with String.valueOf, so it reads back unchanged.
								vcf.setChecksum(Long.valueOf(vc).longValue());
							} else {
								if (!deleted) {
									throw new InvalidObjectException(
											new StringBuilder(TESTFIX_VERIFY_ELEMENT)
											.append(" is missing the necessary ") //$NON-NLS-1$
											.append("attributes to determine the type of ") //$NON-NLS-1$
											.append("verify.")
											.toString());
								}
								vf = new VerifyFile();
							}
						}
						vf.setFilePath(file);
						vf.setDeleted(deleted);
						pc.getVerifies().add(vf);
					} else if (TESTFIX_FIXENTRY_ELEMENT.equals(tag)) {
						pc.getFixEntries().add(loadFixEntry(ce));
					} else if (TESTFIX_TESTFIX_ELEMENT.equals(tag)) {
						String file = ce.getAttribute(TESTFIX_TESTFIX_FILE_ATTRIBUTE);
						if (file.length() == 0) {
							throw new InvalidObjectException(
									new StringBuilder(TESTFIX_TESTFIX_ELEMENT)
									.append(" is missing the ") //$NON-NLS-1$
									.append(TESTFIX_TESTFIX_FILE_ATTRIBUTE)
									.toString());
						}
						Testfix tf = new Testfix();
						tf.setFile(file);
						pc.getTestfixes().add(tf);
					} else if (TESTFIX_TOUCH_ELEMENT.equals(tag)) {
						Touch touch = new Touch();
						String file = ce.getAttribute(TESTFIX_TOUCH_FILE_ATTRIBUTE);
						// When file is set, every other touch attribute is ignored. Without file,
						// include is required.
						if (file.length() == 0) {
							String tchbase = ce.getAttribute(TESTFIX_TOUCH_BASE_ATTRIBUTE);
							if (tchbase.length() > 0) {
								touch.setBase(tchbase);
							}
							String include = ce.getAttribute(TESTFIX_TOUCH_INCLUDE_ATTRIBUTE);
							if (include.length() == 0) {
								throw new InvalidObjectException(
										new StringBuilder(TESTFIX_TOUCH_ELEMENT)
										.append(" is missing the ") //$NON-NLS-1$
										.append(TESTFIX_TOUCH_INCLUDE_ATTRIBUTE)
										.toString());
							}
							String recurse = ce.getAttribute(TESTFIX_TOUCH_RECURSE_ATTRIBUTE);
							if (recurse.length() > 0) {
								// This accepts only "true" or "false" in any case. For example,
								// "yes" becomes "false", which differs from "yes", so the element
								// is rejected.
								String trecurse = Boolean.valueOf(recurse).toString();
								if (!recurse.equalsIgnoreCase(trecurse)) {
									throw new InvalidObjectException(
											new StringBuilder(recurse)
											.append(" is invalid for the ") //$NON-NLS-1$
											.append(TESTFIX_TOUCH_RECURSE_ATTRIBUTE)
											.toString());
								}
							}
							touch.setInclude(include);
							String exclude = ce.getAttribute(TESTFIX_TOUCH_EXCLUDE_ATTRIBUTE);
							if (exclude.length() > 0) {
								touch.setExclude(exclude);
							}
							// recurse keeps its default of true unless the attribute explicitly
							// says false.
							if ((recurse.length() > 0) && !Boolean.parseBoolean(recurse)) {
								touch.setRecurse(false);
							}
						} else {
							touch.setFile(file);
						}
						pc.getTouches().add(touch);
					}
				}
			}
			return pc;
		}
		finally
		{ 
			rdr.close();
		}
	}

	private static FixEntry loadFixEntry(Element fixEntry) throws InvalidObjectException {
		FixEntry r = new FixEntry();
		String wi = fixEntry.getAttribute(FIXENTRY_WORKITEM_ATTRIBUTE);
		// getAttribute returns "" rather than null for a missing attribute, so the length test is
		// what rejects a missing workitem.
		if ((wi == null) || (wi.length() <= 0)){
			throw new InvalidObjectException(
					new StringBuilder(fixEntry.getTagName())
					.append(" is missing the ") //$NON-NLS-1$
					.append(FIXENTRY_WORKITEM_ATTRIBUTE)
					.toString());
		} else {
			r.setWorkitem(fixEntry.getAttribute(FIXENTRY_WORKITEM_ATTRIBUTE));
			// An absent description stays null, while an empty description="" is stored as "".
			if (fixEntry.hasAttribute(FIXENTRY_DESCRIPTION_ATTRIBUTE)) {
				r.setDescription(fixEntry.getAttribute(FIXENTRY_DESCRIPTION_ATTRIBUTE));
			}
			return r;
		}
	}

	/**
	 * The lists are copied shallowly. Adding to or removing from the clone's lists leaves the
	 * original's lists alone, but the element objects are shared, so changing one shows in both.
	 */
	public Object clone() throws CloneNotSupportedException {
		PatchControl clone = (PatchControl) super.clone();

		clone.fixEntries = (List<FixEntry>) ((ArrayList<FixEntry>) fixEntries).clone();
		clone.includes = (List<Include>) ((ArrayList<Include>) includes).clone();
		clone.testfixes = (List<Testfix>) ((ArrayList<Testfix>) testfixes).clone();
		clone.verifies = (List<VerifyFile>) ((ArrayList<VerifyFile>) verifies).clone();
		clone.touches = (List<Touch>) ((ArrayList<Touch>) touches).clone();

		return clone;		
	}

	/**
	 * Get the base version from the runtime base location
	 * @param runtimeBaseFile Used to match against for the base version.  This cannot be null.
	 * @param baseVersionPattern The regular expression pattern used to match against the runtimeBase file contents.
	 * There should only be one group.
	 * @return Returns the match of the first group
	 * @throws IllegalArgumentException Throws if any errors occurs.
	 */
	public static String readRuntimeVersion(InputStream runtimeBaseFile, String baseVersionPattern) {
		Reader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(runtimeBaseFile, Charset.forName("UTF-8")));
			StringWriter sw = new StringWriter();
			char[] cbuf = new char[200];
			// The whole stream is read as UTF-8 into memory before matching, so a pattern may span
			// several lines.
			Apply.copyReader(br, sw, cbuf, true, true);
			String txt = sw.toString();
			// MULTILINE lets ^ and $ in a custom pattern match at each line, not just at the ends
			// of the whole file. find() takes only the first match.
			Matcher matcher = Pattern.compile(baseVersionPattern, Pattern.MULTILINE).matcher(txt);
			
			if (!matcher.find()) {
				throw new IllegalArgumentException(
						new StringBuilder("Base version pattern could not match anything from base version file \"")
						.append(runtimeBaseFile)
						.append('"')
						.toString());
			} else {
				// The pattern must have at least one capturing group, because only group 1 is
				// used. A value made only of spaces is rejected below instead of being returned.
				String baseVersion = matcher.group(1).trim();
				if (baseVersion.length() == 0) {
					throw new IllegalArgumentException(
							new StringBuilder("Base version pattern returned spaces or empty string from base version file \"") //$NON-NLS-1$
							.append(runtimeBaseFile)
							.append('"')
							.toString());
				}
				return baseVersion;
			}
			
		} catch (IOException e) {
			throw new IllegalArgumentException(
					new StringBuilder("IO Exception reading base version file \"") //$NON-NLS-1$
					.append(runtimeBaseFile)
					.append("\" msg=\"") //$NON-NLS-1$
					.append(e.getMessage())
					.append('"')
					.toString());
		}
		finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Load the list of deleted files
	 * @param deletes The collection of deleted files to append to
	 * @param is The input stream for the delete file to read in
	 * @param delFileNamePrefix The prefix to combine with the deleted file names
	 * @throws IOException
	 */
	public static void loadDeletes(Collection<String> deletes, InputStream is, String delFileNamePrefix) throws IOException {
		try {
			StringBuilder delFileSB = new StringBuilder(delFileNamePrefix);
			BufferedReader rdr  = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
			String line;
			while ((line = rdr.readLine()) != null) {
				line = line.trim();
				if (line.length() > 0) { // blank line, ignore
					deletes.add(createFilename(delFileSB, line, '/'));
				}
			}
		}
		finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Check whether a file name is a test fix control file
	 * @param filename the file name to test
	 * @param ctype the kind of control file accepted.  Undo control files must end with '.undo.xml'.
	 * @param startNdx the index in filename where the test fix prefix must start
	 * @param tfName the test fix name to test.  If null, then ignore the name as part of the test.
	 * @return true if the file name is a matching control file
	 */
	public static boolean isTestFixControl(String filename, ControlType ctype, int startNdx, String tfName) {
		// The "testFix" prefix must start exactly at startNdx, for example after a directory part
		// of the name.
		if (filename.regionMatches(startNdx, PATCH_NUMBER_PREFIX, 0, PATCH_NUMBER_PREFIX.length())) { // must start with correct prefix
			switch(ctype) {
			case undoType:
				if (filename.endsWith(TESTFIX_UNDO_CONTROL_EXTENSION)) {
					if (tfName != null) {
						// Only the characters just before the extension are compared. For example,
						// in "testFix123.undo.xml" (19 chars) with tfName "123", the offset is 19
						// - 9 - 3 = 7. A negative offset makes regionMatches return false.
						return filename.regionMatches(
								filename.length() - TESTFIX_UNDO_CONTROL_EXTENSION.length() - tfName.length(), // tfName appears before extension
								tfName, 0, tfName.length());
					} else {
						return true;
					}
				}
				break;
			case doType:
				// ".undo.xml" also ends in ".xml", so undo files have to be excluded explicitly
				// here.
				if ((filename.endsWith(TESTFIX_CONTROL_EXTENSION)) && !filename.endsWith(TESTFIX_UNDO_CONTROL_EXTENSION)) {
					if (tfName != null) {
						return filename.regionMatches(
								filename.length() - TESTFIX_CONTROL_EXTENSION.length() - tfName.length(), // tfName appears before extension
								tfName, 0, tfName.length());
					} else {
						return true;
					}
				}
				break;
			// eitherType checks the do extension first and then the undo extension, using the
			// matching extension length for the name offset.
			case eitherType:
				if (filename.endsWith(TESTFIX_CONTROL_EXTENSION) && !filename.endsWith(TESTFIX_UNDO_CONTROL_EXTENSION)) {
					if (tfName != null) {
						return filename.regionMatches(
								filename.length() - TESTFIX_CONTROL_EXTENSION.length() - tfName.length(), // tfName appears before extension
								tfName, 0, tfName.length());
					} else {
						return true;
					}
				} else if (filename.endsWith(TESTFIX_UNDO_CONTROL_EXTENSION)) {
					if (tfName != null) {
						return filename.regionMatches(
								filename.length() - TESTFIX_UNDO_CONTROL_EXTENSION.length() - tfName.length(), // tfName appears before extension
								tfName, 0, tfName.length());
					} else {
						return true;
					}
				}
				break;
			}
		}

		return false;
	}

	/**
	 * Update the prefixSB by appending the file name
	 * @param prefixSB the buffer to setup and leave in its original state
	 * @param filename The file name to append to the prefix
	 * @param fileSep The separator placed between the prefix and the file name
	 * @return A string in the prefixSB
	 */
	public static String createFilename(StringBuilder prefixSB, String filename, char fileSep) {
		// The builder is restored to its original length in the finally block, so one prefix
		// builder can be reused for many names. For example, "META-INF" plus "a.txt" gives
		// "META-INF/a.txt", and "dir/" plus "a.txt" gives "dir/a.txt" without a doubled separator.
		int prefixSBLen = prefixSB.length();
		try {
			StringBuilder sb;
			if (prefixSBLen > 0) {
				if (prefixSB.charAt(prefixSBLen - 1) != fileSep) {
					prefixSB.append(fileSep);
				}
				sb = prefixSB.append(filename);
			} else {
				// With an empty prefix the name is returned as is, and no separator is added.
				return filename;
			}
			return sb.toString();
		}
		finally {
			// put the string builder back to its original length
			prefixSB.setLength(prefixSBLen);
		}
	}


	public static class Include {

		/**
		 * testfix="testfixName"
		 * <br/>
		 * <br/>
		 * where:
		 * <ul>
		 * <li><i>testfixName</i> is the name of the included test fix</li>
		 * </ul>
		 * <br/>
		 * <br/>
		 * Within the include element, there can also be {fixes} elements
		 */
		private String testfix;
		private List<FixEntry> fixEntries = new ArrayList<FixEntry>(0);

		public List<FixEntry> getFixEntries() {
			return fixEntries;
		}

		public void setTestfix(String name) {
			testfix = name;
		}

		public String getTestfix() {
			return testfix;
		}

	}

	public static class FixEntry {

		/**
		 * workitem="workitemNumber"
		 * <br/>
		 * <br/>
		 * where:
		 * <ul>
		 * <li><i>workitemNumber</i> is the workitem number of the fix.  This is a required attribute.</li>
		 * </ul>
		 * <br/>
		 * <br/>
		 * description="description"
		 * <br/>
		 * <br/>
		 * where:
		 * <ul>
		 * <li><i>description</i> is a human readable description of the fix</li>
		 * </ul>
		 * <br/>
		 * <br/>
		 * This is an optional attribute.
		 */
		private String workitem;
		private String description;

		public String getWorkitem() {
			return workitem;
		}

		public void setWorkitem(String number) {
			workitem = number;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

	}

	public static class Testfix {

		private String file;

		public void setFile(String fileName){
			file = fileName;
		}

		public String getFile() {
			return file;
		}
	}

	public static class Touch {

		private String file;
		/**
		 * base defaults to "" rather than null, and loadXML sets it only when the attribute is
		 * non-empty. Touches with no base therefore compare equal, and writeToXML can call
		 * length() on them.
		 */
		private String base = "";
		private String include;
		private String exclude;
		private boolean recurse = true;

		/**
		 * This combines the same five fields that equals compares, so equal touches hash alike. A
		 * null string counts as 0.
		 */
		public int hashCode() {
			return ((((hash(file) * 31 + hash(base)) * 31) + hash(include)) * 31 + 
					hash(exclude)) * 31 + 
					Boolean.valueOf(recurse).hashCode();
		}

		private int hash(String s) {
			return s != null ? s.hashCode() : 0;
		}

		public boolean equals(Object o) {
			if (super.equals(o)) {
				return true;
			}
			if (!(o instanceof Touch)) {
				return false;
			}
			Touch ot = (Touch) o;
			if (equal(file, ot.file) &&
					equal(base, ot.base) &&
					equal(include, ot.include) &&
					equal(exclude, ot.exclude) &&
					recurse == ot.recurse) {
				return true;
			}
			return false;
		}

		private boolean equal(String first, String second) {
			if (first != second) {
				// Both values null is caught by the identity test above. If only first is null,
				// second.equals(null) gives false.
				return null != first ? first.equals(second) : second.equals(first);
			} else {
				return true;
			}
		}


		public void setBase(String baseLocation) {
			base = baseLocation;
		}

		public String getBase() {
			return base;
		}

		public String getInclude() {
			return include;
		}

		public void setInclude(String includes) {
			this.include = includes;
		}

		public String getExclude() {
			return exclude;
		}

		public void setExclude(String excludes) {
			this.exclude = excludes;
		}

		public boolean isRecurse() {
			return recurse;
		}

		public void setRecurse(boolean recurse) {
			this.recurse = recurse;
		}

		public void setFile(String file) {
			this.file = file;
		}

		public String getFile() {
			return file;
		}

	}

	/**
	 * A plain VerifyFile, with neither vfile nor checksum, is created by loadXML only for entries
	 * marked deleted.
	 */
	public static class VerifyFile {

		/**
		 * The verification file specification and is a required attribute 
		 * <br/>
		 * <br/>
		 * file="file"
		 * <br/>
		 * <br/>
		 * where:
		 * <ul>
		 * <li><i>file</i> is the file being verified.</li>
		 * </ul>
		 * <br/>
		 * <br/>
		 * If vfile or checksum is not specified, then the file must be marked as deleted
		 */
		private String filePath;
		private boolean deleted;

		public String getFilePath() {
			return filePath;
		}

		public void setFilePath(String filePath) {
			// Exactly one trailing slash is removed, so "lib/" becomes "lib" and "lib//" becomes
			// "lib/". A null path throws NullPointerException.
			this.filePath = !filePath.endsWith("/") ? filePath : filePath.substring(0, filePath.length() - 1);
		}

		public boolean isDeleted() {
			return deleted;
		}

		public void setDeleted(boolean deleted) {
			this.deleted = deleted;
		}
	}

	public static class VerifyFileCheckSum extends VerifyFile {

		/**
		 * The expected checksum value of the file.
		 * <br/>
		 * <br/>
		 * If this attribute is specified, it is expecting to find a VerifyFileCheckSum class
		 */

		private long checksum;

		public long getChecksum() {
			return checksum;
		}

		public void setChecksum(long checksum) {
			this.checksum = checksum;
		}
	}

	public static class VerifyJarDelta extends VerifyFile {

		/**
		 * The verification file specification 
		 * <br/>this attribute is an optional attribute for base verification in the PatchControl file
		 * <br/>
		 * <br/>format: <i>vfile="file"</i>
		 * <br/>
		 * <br/>where:
		 * <ul>
		 * <li><i>file</i> is the file that the file being verified will get the checksum from.</li>
		 * </ul>
		 * <br/>
		 * If this attribute is specified, it is expecting to find a VerifyJarDelta class
		 */
		private String vfilePath;

		public String getVFilePath() {
			return vfilePath;
		}

		public void setVFilePath(String vFilePath) {
			this.vfilePath = vFilePath;
		}
	}


}

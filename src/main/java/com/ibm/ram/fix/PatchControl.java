/*
 * Models a fix control document: a name and prefix, optional base version data, and lists of fix
 * entries, included fixes, verify records, fix files and touch patterns. loadXML parses a control
 * document into a new instance, and writeToXML turns an instance back into indented XML. The list
 * getters return the live lists, so callers fill or read them directly, and both methods walk the
 * same lists. The static helpers are separate from any instance: they recognise control file names
 * by suffix, pull a base version out of a text stream with a regex, and build prefixed paths for
 * delete lists.
 */
package com.ibm.ram.fix;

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

public class PatchControl implements Cloneable {

    public static final String FIX_CONTROL_EXTENSION = ".fix.xml";
    public static final String FIX_UNDO = ".undo";
    /**
     * Joins the two constants into ".undo.fix.xml", so every undo control name also ends with
     * FIX_CONTROL_EXTENSION; the name tests below have to exclude it explicitly.
     */
    public static final String FIX_UNDO_CONTROL_EXTENSION = FIX_UNDO + FIX_CONTROL_EXTENSION;
    public static final String FIX_VERIFIED_FILE = "fix.verified";

    public static final String DELETE_FILE = "ibm-partialapp-delete.props";
    public static final String DELETE_FILE_PATH_PREFIX = "META-INF/";
    /**
     * Built from the prefix and file name, giving the fixed in-archive location of the delete list
     * that loadDeletes can read.
     */
    public static final String DELETE_FILE_PATH = DELETE_FILE_PATH_PREFIX + DELETE_FILE;

    private final static String VERIFY_CHECKSUM_ATTRIBUTE = "checksum";
    private final static String VERIFY_VFILE_ATTRIBUTE = "vfile";
    private final static String VERIFY_DELETED_ATTRIBUTE = "deleted";
    private final static String VERIFY_FILE_ATTRIBUTE = "file";
    private final static String TESTFIX_VERIFY_ELEMENT = "verify";

    private final static String FIX_INCLUDES_ELEMENT = "includes";
    private final static String FIX_FIXENTRY_ELEMENT = "fixes";
    /**
     * Entries inside an includes element use the same tag as top-level entries, so the same writer
     * and loader code serves both places.
     */
    private final static String INCLUDE_FIXENTRY_ELEMENT = FIX_FIXENTRY_ELEMENT;
    private final static String FIXENTRY_WORKITEM_ATTRIBUTE = "workitem";
    private final static String FIXENTRY_DESCRIPTION_ATTRIBUTE = "description";
    private final static String FIX_BASE_ATTRIBUTE = "base";
    private final static String FIX_RUNTIME_BASE_LOCATION_ATTRIBUTE = "runtimeBase";
    private final static String FIX_BASE_VERSION_PATTERN_ATTRIBUTE = "basePattern";
    private final static String FIX_NAME_ATTRIBUTE = "name";
    private final static String FIX_PREFIX_ATTRIBUTE = "prefix";
    private final static String FIX_ELEMENT = "fix";

    private final static String FIX_FIX_ELEMENT = "fix";
    private final static String FIX_FIX_FILE_ATTRIBUTE = "file";

    private final static String INCLUDES_FIX_ATTRIBUTE = "fix";

    private final static String FIX_TOUCH_ELEMENT = "touches";
    private final static String FIX_TOUCH_FILE_ATTRIBUTE = "file";
    private final static String FIX_TOUCH_BASE_ATTRIBUTE = "base";
    private final static String FIX_TOUCH_INCLUDE_ATTRIBUTE = "include";
    private final static String FIX_TOUCH_EXCLUDE_ATTRIBUTE = "exclude";
    private final static String FIX_TOUCH_RECURSE_ATTRIBUTE = "recurse";

    /**
     * Group 1 captures everything after optional leading whitespace and an optional V, up to the
     * first hyphen or line end. For example, "V8.5.5-b1" yields "8.5.5". writeToXML leaves
     * basePattern out while this default is in use.
     */
    public final static String DEFAULT_BASE_VERSION_PATTERN = "\\s*V?([^\\-\r\n]+).*";

    private String patchName;
    private String patchPrefix;
    private boolean isDeprecated;
    /**
     * Starts as the empty string rather than null, and the setter keeps it that way; writeToXML
     * treats an empty value as "no base".
     */
    private String baseVersion = "";
    private String runtimeBase;
    /**
     * A non-default value is written as basePattern and read back by loadXML; readRuntimeVersion
     * is its expected consumer.
     */
    private String baseVersionPattern = DEFAULT_BASE_VERSION_PATTERN;
    private List<VerifyFile> verifies = new ArrayList<PatchControl.VerifyFile>();
    /**
     * All five lists are mutable ArrayLists that the getters hand out directly; clone relies on
     * them being ArrayLists when it casts.
     */
    private List<Include> includes = new ArrayList<PatchControl.Include>(1);

    private List<FixEntry> fixEntries = new ArrayList<PatchControl.FixEntry>(1);
    private List<Fix> fixes = new ArrayList<PatchControl.Fix>(0);
    private List<Touch> touches = new ArrayList<PatchControl.Touch>(0);

    public String getPatchName() {
        return patchName;
    }

    /**
     * Returns a fresh builder on each call, so the caller may append to it without changing
     * patchName. A null name makes the StringBuilder constructor throw, so the name must be set
     * first.
     */
    public StringBuilder getPatchNameSB() {
        return new StringBuilder(getPatchName());
    }

    public void setPatchName(String patchName) {
        this.patchName = patchName;
    }

    public void setPatchPrefix(String patchPrefix) {
        this.patchPrefix = patchPrefix;
    }

    public String getPatchPrefix() {
        return patchPrefix;
    }

    /**
     * Private, because only loadXML marks a control deprecated, and only when the root is the
     * legacy testfix element.
     */
    private void setDeprecated(boolean isDeprecated) {
        this.isDeprecated = isDeprecated;
    }

    public boolean isDeprecated() {
        return isDeprecated;
    }

    public String getBaseVersion() {
        return baseVersion;
    }

    public void setBaseVersion(String baseVersion) {
        // A null argument is stored as "", so getBaseVersion never returns null.
        this.baseVersion = (baseVersion != null ? baseVersion : "");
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
        return this.baseVersionPattern;
    }

    public List<VerifyFile> getVerifies() {
        return verifies;
    }

    public List<Include> getIncludes() {
        return includes;
    }

    public List<FixEntry> getFixEntries() {
        return fixEntries;
    }

    public List<Fix> getFixes() {
        return fixes;
    }

    public List<Touch> getTouches() {
        return touches;
    }

    // fix
    // attributes: name, prefix, base, runtimeBase, basePattern
    // children: fixes (workitem, description), includes (fix, with fixes children),
    // verify (file, deleted, vfile or checksum), fix (file), touches
    public void writeToXML(Writer writer) throws ParserConfigurationException, TransformerException {

        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

        // root elements
        Document doc = docBuilder.newDocument();
        Element testfix = doc.createElement(FIX_ELEMENT);
        doc.appendChild(testfix);
        testfix.setAttribute(FIX_NAME_ATTRIBUTE, getPatchName());
        testfix.setAttribute(FIX_PREFIX_ATTRIBUTE, getPatchPrefix());
        // The empty string is the "no base" value, so the attribute is written only when a real
        // version is present; loadXML then leaves the default "" in place.
        if (getBaseVersion().length() != 0) {
            testfix.setAttribute(FIX_BASE_ATTRIBUTE, getBaseVersion());
        }
        if (getRuntimeBase() != null) {
            testfix.setAttribute(FIX_RUNTIME_BASE_LOCATION_ATTRIBUTE, getRuntimeBase());
        }

        // Writing the pattern only when it differs keeps default documents smaller, and loadXML
        // falls back to the same default when the attribute is absent.
        if (!DEFAULT_BASE_VERSION_PATTERN.equals(getBaseVersionPattern())) {
            testfix.setAttribute(FIX_BASE_VERSION_PATTERN_ATTRIBUTE, getBaseVersionPattern());
        }

        // fixes
        outputFixEntries(fixEntries, testfix, doc, FIX_FIXENTRY_ELEMENT);

        // Each include carries its own fix entries, which are written as child elements of that
        // includes element rather than of the root.
        for (Include testFix : includes) {
            Element testFixincludes = doc.createElement(FIX_INCLUDES_ELEMENT);
            testfix.appendChild(testFixincludes);
            testFixincludes.setAttribute(INCLUDES_FIX_ATTRIBUTE, testFix.getFix());

            outputFixEntries(testFix.getFixEntries(), testFixincludes, doc, INCLUDE_FIXENTRY_ELEMENT);
        }

        for (VerifyFile vf : getVerifies()) {
            Element verify = doc.createElement(TESTFIX_VERIFY_ELEMENT);
            testfix.appendChild(verify);

            verify.setAttribute(VERIFY_FILE_ATTRIBUTE, vf.getFilePath());
            // The deleted flag is written only when true, because loadXML parses a missing
            // attribute as false.
            if (vf.isDeleted()) {
                verify.setAttribute(VERIFY_DELETED_ATTRIBUTE, "true");
            }

            // The verify type is recorded by which extra attribute is present: vfile for a jar
            // delta, checksum for a checksum record, and neither for a plain record. loadXML uses
            // the same attributes to pick the subclass when reading.
            if (vf instanceof VerifyJarDelta) {
                VerifyJarDelta vj = (VerifyJarDelta) vf;
                verify.setAttribute(VERIFY_VFILE_ATTRIBUTE, vj.getVFilePath());
            } else if (vf instanceof VerifyFileCheckSum) {
                VerifyFileCheckSum vc = (VerifyFileCheckSum) vf;
                verify.setAttribute(VERIFY_CHECKSUM_ATTRIBUTE, String.valueOf(vc.getChecksum()));
            }
        }

        for (Fix fix : fixes) {
            Element tf = doc.createElement(FIX_FIX_ELEMENT);
            testfix.appendChild(tf);
            tf.setAttribute(FIX_FIX_FILE_ATTRIBUTE, fix.getFile());
        }

        for (Touch touch : touches) {
            Element tch = doc.createElement(FIX_TOUCH_ELEMENT);
            testfix.appendChild(tch);
            // A touch has two forms. A single file is written with only the file attribute;
            // otherwise it is a pattern made of base, include, exclude and recurse. loadXML also
            // ignores the pattern attributes whenever file is present.
            if (touch.getFile() != null) {
                tch.setAttribute(FIX_TOUCH_FILE_ATTRIBUTE, touch.getFile());
            } else {
                // The base defaults to "" and is never null, so the length test alone decides
                // whether to write it.
                if (touch.getBase().length() > 0) {
                    tch.setAttribute(FIX_TOUCH_BASE_ATTRIBUTE, touch.getBase());
                }
                tch.setAttribute(FIX_TOUCH_INCLUDE_ATTRIBUTE, touch.getInclude());
                if (touch.getExclude() != null && touch.getExclude().length() > 0)
                    tch.setAttribute(FIX_TOUCH_EXCLUDE_ATTRIBUTE, touch.getExclude());

                // Recurse defaults to true, so only a false value is written; loadXML sets recurse
                // to false only when the attribute is present and not "true".
                if (!touch.isRecurse()) {
                    tch.setAttribute(FIX_TOUCH_RECURSE_ATTRIBUTE, Boolean.toString(touch.isRecurse()));
                }
            }
        }

        // write the content to the writer
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        // The indent-amount property sets four-space indentation on transformers that support it.
        // The encoding property sets the declared encoding, while the Writer decides the actual
        // bytes.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

        StreamResult result = new StreamResult(writer);
        DOMSource source = new DOMSource(doc);
        transformer.transform(source, result);
    }

    /**
     * The tag parameter lets the same code write entries at the top level and inside an includes
     * element. The description attribute is written only when the description is not null.
     */
    private void outputFixEntries(List<FixEntry> fixes, Element parent, Document doc, String tag) {
        for (FixEntry fixEntry : fixes) {
            Element fixentry = doc.createElement(tag);
            fixentry.setAttribute(FIXENTRY_WORKITEM_ATTRIBUTE, fixEntry.getWorkitem());
            if (fixEntry.getDescription() != null) {
                fixentry.setAttribute(FIXENTRY_DESCRIPTION_ATTRIBUTE, fixEntry.getDescription());
            }
            parent.appendChild(fixentry);
        }
    }

    /**
     * The reader is closed in the finally block whether parsing succeeds or throws, so the caller
     * must not use it again. Any structural problem is reported as an InvalidObjectException,
     * which is a subclass of IOException.
     */
    public static PatchControl loadXML(Reader rdr) throws IOException, ParserConfigurationException, SAXException {
        try {
            PatchControl pc = new PatchControl();

            DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
            // do not resolve external entities or DTDs
            dfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // These settings stop the parser from fetching external entities, DTDs or XIncludes,
            // so parsing reads only the given text.
            dfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dfactory.setXIncludeAware(false);
            dfactory.setExpandEntityReferences(false);
            DocumentBuilder docBuilder = dfactory.newDocumentBuilder();
            Document doc = docBuilder.parse(new InputSource(rdr));
            Element testfix = doc.getDocumentElement();

            // These two names default to the current format and are switched to "testfix" for
            // legacy documents. The child loop and the includes check read them in place of the
            // constants.
            String fixFixElement = FIX_ELEMENT;
            String includesFixAttribute = INCLUDES_FIX_ATTRIBUTE;
            // A legacy testfix root also fixes the prefix to "testFix" and marks the control
            // deprecated. Because the prefix is then non-null, the prefix attribute is never read
            // for such documents.
            if (!FIX_ELEMENT.equals(testfix.getTagName())) {
                if ("testfix".equals(testfix.getTagName())) {
                    fixFixElement = "testfix";
                    includesFixAttribute = "testfix";
                    pc.setPatchPrefix("testFix");
                    pc.setDeprecated(true);
                } else if (!FIX_ELEMENT.equals(testfix.getTagName())) {
                    throw new InvalidObjectException(new StringBuilder().append("Document root is not an fix (\"").append(testfix.getTagName()).append("\"").toString());
                }
            }

            // DOM getAttribute returns "" for a missing attribute, which is why presence is tested
            // by length here and below rather than against null.
            String pname = testfix.getAttribute(FIX_NAME_ATTRIBUTE);
            if (pname.length() == 0) {
                throw new InvalidObjectException("fix is missing the " + FIX_NAME_ATTRIBUTE);
            }
            pc.setPatchName(pname);

            // In current-format documents the prefix is required. It is already set only when the
            // legacy branch above ran.
            if (pc.getPatchPrefix() == null) {
                String prefix = testfix.getAttribute(FIX_PREFIX_ATTRIBUTE);
                if (prefix.length() == 0) {
                    throw new InvalidObjectException("fix is missing the " + FIX_PREFIX_ATTRIBUTE);
                }
                pc.setPatchPrefix(prefix);
            }
            // Base, runtimeBase and basePattern are optional. An empty value leaves the field
            // default untouched: "", null and the default pattern respectively.
            String base = testfix.getAttribute(FIX_BASE_ATTRIBUTE);
            if (base.length() != 0) {
                pc.setBaseVersion(base);
            }
            String runtimeBase = testfix.getAttribute(FIX_RUNTIME_BASE_LOCATION_ATTRIBUTE);
            if (runtimeBase.length() != 0) {
                pc.setRuntimeBase(runtimeBase);
            }
            String basePattern = testfix.getAttribute(FIX_BASE_VERSION_PATTERN_ATTRIBUTE);
            if (basePattern.length() != 0) {
                pc.setBaseVersionPattern(basePattern);
            }

            // testfix (fix) element children
            NodeList testFixElements = testfix.getChildNodes();
            int els = testFixElements.getLength();
            for (int i = 0; i < els; i++) {
                Node child = testFixElements.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    Element ce = (Element) child;
                    String tag = ce.getTagName();
                    if (FIX_INCLUDES_ELEMENT.equals(tag)) {
                        String testfixInclude = ce.getAttribute(includesFixAttribute);
                        if (testfixInclude.length() == 0) {
                            throw new InvalidObjectException(new StringBuilder().append(FIX_INCLUDES_ELEMENT).append(" is missing the ").append(includesFixAttribute).toString());
                        }
                        Include inc = new Include();
                        inc.setFix(testfixInclude);

                        // getElementsByTagName searches every descendant, not only direct
                        // children, so fixes elements nested deeper inside the includes element
                        // are also collected.
                        NodeList fixEntries = ce.getElementsByTagName(FIX_FIXENTRY_ELEMENT);
                        int flx = fixEntries.getLength();
                        for (int fi = 0; fi < flx; fi++) {
                            Element fe = (Element) fixEntries.item(fi);
                            inc.getFixEntries().add(loadFixEntry(fe));
                        }
                        pc.getIncludes().add(inc);
                    } else if (TESTFIX_VERIFY_ELEMENT.equals(tag)) {
                        String file = ce.getAttribute(VERIFY_FILE_ATTRIBUTE);
                        if (file.length() == 0) {
                            throw new InvalidObjectException("verify is missing the " + VERIFY_FILE_ATTRIBUTE);
                        }
                        VerifyFile vf;

                        // parseBoolean is true only for a case-insensitive "true"; a missing
                        // attribute ("") or any other text gives false.
                        String del = ce.getAttribute(VERIFY_DELETED_ATTRIBUTE);
                        boolean deleted = Boolean.parseBoolean(del);

                        // vfile takes precedence over checksum, and checksum over a bare deleted
                        // flag. For example, file="a.jar" checksum="42" gives a VerifyFileCheckSum
                        // with checksum 42 and deleted false. A verify element with none of these
                        // three attributes is rejected.
                        String vff = ce.getAttribute(VERIFY_VFILE_ATTRIBUTE);
                        if (vff.length() != 0) {
                            VerifyJarDelta vj;
                            vf = vj = new VerifyJarDelta();
                            vj.setVFilePath(vff);
                        } else {
                            String vc = ce.getAttribute(VERIFY_CHECKSUM_ATTRIBUTE);
                            if (vc.length() != 0) {
                                VerifyFileCheckSum vcf;
                                vf = vcf = new VerifyFileCheckSum();
                                // Long.valueOf throws NumberFormatException for non-numeric text,
                                // and that exception is not converted to InvalidObjectException.
                                vcf.setChecksum(Long.valueOf(vc));
                            } else if (deleted) {
                                vf = new VerifyFile();
                            } else {
                                throw new InvalidObjectException("verify is missing the necessary attributes to determine the type of verify.");
                            }
                        }
                        // setFilePath strips one trailing slash, so "lib/" is stored as "lib".
                        vf.setFilePath(file);
                        vf.setDeleted(deleted);

                        pc.getVerifies().add(vf);
                    } else if (FIX_FIXENTRY_ELEMENT.equals(tag)) {
                        pc.getFixEntries().add(loadFixEntry(ce));
                    } else if (fixFixElement.equals(tag)) {
                        String file = ce.getAttribute(FIX_FIX_FILE_ATTRIBUTE);
                        if (file.length() == 0) {
                            throw new InvalidObjectException(new StringBuilder().append(fixFixElement).append(" is missing the ").append(FIX_FIX_FILE_ATTRIBUTE).toString());
                        }
                        Fix tf = new Fix();
                        tf.setFile(file);
                        pc.getFixes().add(tf);
                    } else if (FIX_TOUCH_ELEMENT.equals(tag)) {
                        Touch t = new Touch();
                        String file = ce.getAttribute(FIX_TOUCH_FILE_ATTRIBUTE);
                        // With a file attribute the touch is a single-file touch and the pattern
                        // attributes are not read. Without one, include is required and base,
                        // exclude and recurse are optional.
                        if (file.length() == 0) {
                            String tchbase = ce.getAttribute(FIX_TOUCH_BASE_ATTRIBUTE);
                            if (tchbase.length() > 0) {
                                t.setBase(tchbase);
                            }
                            String include = ce.getAttribute(FIX_TOUCH_INCLUDE_ATTRIBUTE);
                            if (include.length() == 0)
                                throw new InvalidObjectException("touches is missing the " + FIX_TOUCH_INCLUDE_ATTRIBUTE);
                            String recurse = ce.getAttribute(FIX_TOUCH_RECURSE_ATTRIBUTE);
                            if (recurse.length() > 0) {
                                // Boolean.valueOf(x).toString() is "true" only for a
                                // case-insensitive "true" and "false" otherwise, so the comparison
                                // accepts just true or false in any letter case. For example,
                                // "False" gives "false", which matches, while "yes" gives "false",
                                // which does not and is rejected.
                                String trecurse = Boolean.valueOf(recurse).toString();
                                if (!recurse.equalsIgnoreCase(trecurse)) {
                                    throw new InvalidObjectException(new StringBuilder().append(recurse).append(" is invalid for the ").append(FIX_TOUCH_RECURSE_ATTRIBUTE).toString());
                                }
                            }

                            t.setInclude(include);
                            String exclude = ce.getAttribute(FIX_TOUCH_EXCLUDE_ATTRIBUTE);
                            if (exclude.length() > 0)
                                t.setExclude(exclude);

                            // Recurse is changed only for an explicit false, keeping the default
                            // of true for a missing or true attribute.
                            if (recurse.length() > 0 && !Boolean.parseBoolean(recurse)) {
                                t.setRecurse(false);
                            }
                        } else {
                            t.setFile(file);
                        }
                        pc.getTouches().add(t);
                    }
                }
            }

            return pc;
        } finally {
            rdr.close();
        }
    }

    /**
     * Shared by the top-level and include loaders. The tag name in the error message tells which
     * element was missing its workitem.
     */
    private static FixEntry loadFixEntry(Element fixEntry) throws InvalidObjectException {
        FixEntry r = new FixEntry();
        String wi = fixEntry.getAttribute(FIXENTRY_WORKITEM_ATTRIBUTE);
        if (wi == null || wi.length() <= 0) {
            throw new InvalidObjectException(new StringBuilder().append(fixEntry.getTagName()).append(" is missing the ").append(FIXENTRY_WORKITEM_ATTRIBUTE).toString());
        }
        r.setWorkitem(fixEntry.getAttribute(FIXENTRY_WORKITEM_ATTRIBUTE));
        // A description is set only when the attribute exists, so an explicit empty description
        // stays "" while a missing one stays null. writeToXML writes any non-null description, so
        // both cases survive a round trip.
        if (fixEntry.hasAttribute(FIXENTRY_DESCRIPTION_ATTRIBUTE)) {
            r.setDescription(fixEntry.getAttribute(FIXENTRY_DESCRIPTION_ATTRIBUTE));
        }
        return r;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#clone()
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies the scalar fields. Each list is then replaced by an ArrayList copy,
        // so adding to or removing from the clone's lists leaves this instance alone, but the
        // element objects inside are shared between both.
        PatchControl clone = (PatchControl) super.clone();
        clone.fixEntries = (List<PatchControl.FixEntry>) ((ArrayList<PatchControl.FixEntry>) fixEntries).clone();
        clone.includes = (List<PatchControl.Include>) ((ArrayList<PatchControl.Include>) includes).clone();
        clone.fixes = (List<PatchControl.Fix>) ((ArrayList<PatchControl.Fix>) fixes).clone();
        clone.verifies = (List<PatchControl.VerifyFile>) ((ArrayList<PatchControl.VerifyFile>) verifies).clone();
        clone.touches = (List<PatchControl.Touch>) ((ArrayList<PatchControl.Touch>) touches).clone();
        return clone;
    }

    /**
     * Reads the whole stream as UTF-8 text and returns group 1 of the first match of the pattern,
     * trimmed. MULTILINE lets ^ and $ in a custom pattern match at each line. The pattern must
     * define at least one group, or matcher.group(1) throws. Every failure, including an
     * IOException, is reported as an IllegalArgumentException.
     */
    public static String readRuntimeVersion(InputStream runtimeBaseFile, String baseVersionPattern) {
        Reader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(runtimeBaseFile, Charset.forName("UTF-8")));
            StringWriter sw = new StringWriter();
            Apply.copyReader(br, sw, new char[200], true, true);
            Matcher matcher = Pattern.compile(baseVersionPattern, Pattern.MULTILINE).matcher(sw.toString());
            if (!matcher.find()) {
                throw new IllegalArgumentException(new StringBuilder().append("Base version pattern could not match anything from base version file \"").append(runtimeBaseFile).append('"').toString());
            }

            // With the default pattern, text "  V9.0.0-x" gives group 1 "9.0.0", and the trim
            // removes any trailing spaces the character class allowed into the group.
            String baseVersion = matcher.group(1).trim();

            if (baseVersion.length() == 0) {
                throw new IllegalArgumentException(new StringBuilder().append("Base version pattern returned spaces or empty string from base version file \"").append(runtimeBaseFile)
                        .append('"').toString());
            }

            return baseVersion;
        } catch (IOException e) {
            throw new IllegalArgumentException(new StringBuilder().append("IO Exception reading base version file \"").append(runtimeBaseFile).append("\" msg=\"").append(e.getMessage())
                    .append('"').toString());
        } finally {
            // Closing the reader also closes the caller's stream, and an exception from close is
            // swallowed so it cannot hide the result or an earlier exception.
            if (br != null)
                try {
                    br.close();
                } catch (IOException e) {
                }
        }

    }

    /**
     * Adds one path to deletes for each non-blank line, read as UTF-8. Each line is trimmed first
     * and then joined to the prefix with '/'. For example, prefix "app" and line "  lib/x.jar "
     * give "app/lib/x.jar". The stream is closed on exit even when reading fails.
     */
    public static void loadDeletes(Collection<String> deletes, InputStream is, String delFileNamePrefix) throws IOException {
        try {
            // A single builder is reused for every line; createFilename restores it to the bare
            // prefix after each call.
            StringBuilder delFileSB = new StringBuilder(delFileNamePrefix);
            BufferedReader rdr = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
            String line;
            while ((line = rdr.readLine()) != null) {
                // ignore white space
                line = line.trim();
                if (line.length() > 0) {
                    deletes.add(createFilename(delFileSB, line, '/'));
                }
            }
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    public enum ControlType {
        doType, undoType, eitherType
    }

    /**
     * Decides by name suffix only; startNdx is not read here. When tfName is given, it must sit
     * directly before the extension. For example, "a/foo.fix.xml" with tfName "foo": 13 - 8 - 3 =
     * 2, and "foo" starts at index 2, so it matches. A name shorter than the suffixes gives a
     * negative offset, for which regionMatches returns false.
     */
    public static boolean isFixControl(String filename, ControlType ctype, int startNdx, String tfName) {
        switch (ctype) {
        case doType:
            // The undo extension also ends with ".fix.xml", so it must be excluded for a do-type
            // match to mean a non-undo control.
            if (filename.endsWith(FIX_CONTROL_EXTENSION) && !filename.endsWith(FIX_UNDO_CONTROL_EXTENSION)) {
                if (tfName != null) {
                    return filename.regionMatches((filename.length() - FIX_CONTROL_EXTENSION.length() - tfName.length()), tfName, 0, tfName.length());
                }
                return true;
            }
            break;
        case undoType:
            if (filename.endsWith(FIX_UNDO_CONTROL_EXTENSION)) {
                if (tfName != null) {
                    return filename.regionMatches((filename.length() - FIX_UNDO_CONTROL_EXTENSION.length() - tfName.length()), tfName, 0, tfName.length());
                }
                return true;
            }
            break;
        // Accepts either form, checking the do suffix first and then the undo suffix, with the
        // same tfName rule as the single-type cases.
        case eitherType:
            if (filename.endsWith(FIX_CONTROL_EXTENSION) && !filename.endsWith(FIX_UNDO_CONTROL_EXTENSION)) {
                if (tfName != null) {
                    // new TestFix.XML pattern, not old TestFix_Name_ver.XML
                    // pattern
                    return filename.regionMatches((filename.length() - FIX_CONTROL_EXTENSION.length() - tfName.length()), tfName, 0, tfName.length());
                }
                return true;
            } else if (filename.endsWith(FIX_UNDO_CONTROL_EXTENSION)) {
                if (tfName != null) {
                    // new TestFix.XML pattern, not old TestFix_Name_ver.XML
                    // pattern
                    return filename.regionMatches((filename.length() - FIX_UNDO_CONTROL_EXTENSION.length() - tfName.length()), tfName, 0, tfName.length());
                }
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * Recognises legacy names, which must have "testFix" at startNdx and end in plain ".xml" or
     * ".undo.xml". Names ending in ".fix.xml" belong to the current scheme and are excluded from
     * the do form. For example, "testFix_foo.xml" with startNdx 0 is a do-type control.
     */
    public static boolean isDeprecatedTestFixControl(String filename, ControlType ctype, int startNdx, String tfName) {
        if (filename.regionMatches(startNdx, "testFix", 0, "testFix".length())) {
            switch (ctype) {
            case doType:
                if (filename.endsWith(".xml") && !filename.endsWith(".undo.xml") && !filename.endsWith(FIX_CONTROL_EXTENSION)) {
                    if (tfName != null) {
                        return filename.regionMatches((filename.length() - ".xml".length() - tfName.length()), tfName, 0, tfName.length());
                    }
                    return true;
                }
                break;
            case undoType:
                if (filename.endsWith(".undo.xml")) {
                    if (tfName != null) {
                        return filename.regionMatches((filename.length() - ".undo.xml".length() - tfName.length()), tfName, 0, tfName.length());
                    }
                    return true;
                }
                break;
            case eitherType:
                if (filename.endsWith(".xml") && !filename.endsWith(".undo.xml") && !filename.endsWith(FIX_CONTROL_EXTENSION)) {
                    if (tfName != null) {
                        return filename.regionMatches((filename.length() - ".xml".length() - tfName.length()), tfName, 0, tfName.length());
                    }
                    return true;
                } else if (filename.endsWith(".undo.xml")) {
                    if (tfName != null) {
                        return filename.regionMatches((filename.length() - ".undo.xml".length() - tfName.length()), tfName, 0, tfName.length());
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Returns filename unchanged when the prefix is empty. Otherwise it returns prefix + separator
     * + filename, adding the separator only if the prefix does not already end with it. For
     * example, "META-INF" with '/' and "a.txt" give "META-INF/a.txt", and "dir/" with "a.txt"
     * gives "dir/a.txt". The finally block cuts the builder back to its original length, so the
     * caller can reuse it.
     */
    public static String createFilename(StringBuilder prefixSB, String filename, char fileSep) {
        int prefixSBLen = prefixSB.length();
        try {
            if (prefixSBLen <= 0) {
                return filename;
            }
            if (prefixSB.charAt(prefixSBLen - 1) != fileSep)
                prefixSB.append(fileSep);

            return prefixSB.append(filename).toString();
        } finally {
            prefixSB.setLength(prefixSBLen);
        }
    }

    public static class Fix {
        private String file;

        public void setFile(String file) {
            this.file = file;
        }

        public String getFile() {
            return file;
        }
    }

    /**
     * The workitem is required when loaded from XML. The description may be null (absent), empty
     * or text, and writeToXML writes it only when it is non-null.
     */
    public static class FixEntry {
        private String workitem;
        private String description;

        public String getWorkitem() {
            return workitem;
        }

        public void setWorkitem(String workitem) {
            this.workitem = workitem;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Names another fix that this one includes, together with the fix entries recorded for it.
     * Both are written under one includes element.
     */
    public static class Include {
        private String fix;
        private List<FixEntry> fixEntries = new ArrayList<PatchControl.FixEntry>(0);

        public List<FixEntry> getFixEntries() {
            return fixEntries;
        }

        public void setFix(String fix) {
            this.fix = fix;
        }

        public String getFix() {
            return fix;
        }
    }

    /**
     * Either file is set, or the pattern fields are used. With a pattern, include is the required
     * field, and base, exclude and recurse default to "", null and true.
     */
    public static class Touch {
        private String file;
        private String base = ""; // never null
        private String include;
        private String exclude;
        private boolean recurse = true;

        @Override
        public int hashCode() {
            // Combines every field that equals compares, with null strings counted as 0, so equal
            // touches get equal hashes and touches can be used in hash-based collections.
            return ((((((hash(file) * 31) + hash(base))) * 31 + hash(include)) * 31 + hash(exclude)) * 31 + Boolean.valueOf(recurse).hashCode());
        }

        private int hash(String s) {
            return s != null ? s.hashCode() : 0;
        }

        @Override
        public boolean equals(Object o) {
            // Object.equals is an identity test, so this returns early only when o is this same
            // object.
            if (super.equals(o))
                return true;

            if (!(o instanceof Touch))
                return false;

            Touch ot = (Touch) o;
            if (equal(file, ot.file) && equal(base, ot.base) && equal(include, ot.include) && equal(exclude, ot.exclude) && this.recurse == ot.recurse) {
                return true;
            }

            return false;
        }

        /**
         * Null-safe comparison: two nulls are equal, and when exactly one side is null, equals is
         * called on the non-null side, which returns false.
         */
        private boolean equal(String a, String b) {
            if (a != b) {
                if (a != null)
                    return a.equals(b);
                return b.equals(a);
            }
            return true;
        }

        public void setBase(String base) {
            this.base = base;
        }

        public String getBase() {
            return base;
        }

        public String getInclude() {
            return include;
        }

        public void setInclude(String include) {
            this.include = include;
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
     * A plain verify record, loaded only for deleted files. The subclasses add a checksum or a
     * vfile path, and writeToXML tells them apart with instanceof.
     */
    public static class VerifyFile {
        private String filePath;
        private boolean deleted;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            // Only one trailing slash is removed: "lib//" becomes "lib/". A null path throws
            // NullPointerException.
            this.filePath = !filePath.endsWith("/") ? filePath : filePath.substring(0, filePath.length() - 1);
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }

    /**
     * Chosen by loadXML when a checksum attribute is present and no vfile attribute is. The value
     * is parsed with Long.valueOf and written back with String.valueOf.
     */
    public static class VerifyFileCheckSum extends VerifyFile {
        private long checksum;

        public long getChecksum() {
            return checksum;
        }

        public void setChecksum(long checksum) {
            this.checksum = checksum;
        }
    }

    /**
     * Chosen by loadXML whenever a vfile attribute is present, regardless of checksum. The vfile
     * path is stored exactly as read, without the trailing-slash trimming that setFilePath
     * applies.
     */
    public static class VerifyJarDelta extends VerifyFile {
        private String vfilePath;

        public String getVFilePath() {
            return this.vfilePath;
        }

        public void setVFilePath(String vfilePath) {
            this.vfilePath = vfilePath;
        }

    }

}

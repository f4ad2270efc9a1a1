/*
 * Static helpers for SCM references on assets. They convert Properties to and from strings, build
 * label strings from asset id and version, unescape CR/LF sequences, read SCM data off an artifact
 * and render it as an HTML table. getSCMInformation gathers the reference, description text and
 * display properties into an SCMInformation, whose fields callers pass to appendSCMInformation.
 * Deserialized properties are ListProperties, so the rendered table lists keys in the order they
 * appear in the serialized text.
 */
package com.ibm.ram.internal.scm;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.scm.ccvs.CVSReference;
import com.ibm.ram.internal.scm.clearcase.BaseClearCaseReference;
import com.ibm.ram.scm.SCMException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.Properties;

public class Utilities {

    /**
     * Mutable result of getSCMInformation. Its defaults describe an artifact without an SCM
     * reference: no file flag, no description, empty text and empty properties.
     */
    public static class SCMInformation {
        public boolean scmFile = false;
        public boolean scmDescriptionPresent = false;
        public String scmDescriptionValue = ""; //$NON-NLS-1$
        public Properties scmProperties = new Properties();
        public Reference scmReference = null;
    }

    /**
     * Returns null for null input; otherwise it returns the Properties.store text with all leading
     * '#' lines removed.
     */
    public static String serializeProperties(Properties properties) throws IOException {
        String serialized = null;

        if (properties != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            properties.store(bos, null);

            StringBuilder sb = new StringBuilder(bos.toString());
            // remove initial comment lines as they contain current time stamp
            // which may cause that serializations are not equal
            while (sb.length() > 0 && sb.charAt(0) == '#') {
                // Finds the first character of the next line by scanning from index 1. A '\r' or
                // '\n' sets endStarted, and the next other character stops the scan. Example: for
                // "#x\nA=1", i=2 sets endStarted and i=3 breaks, so nextLine=3 and "#x\n" is
                // deleted.
                int nextLine = 0;
                boolean endStarted = false;
                // we search for the index of the first char of the next line,
                // i.e. the first char after the line break characters
                for (int i = 1; i < sb.length(); i++) {
                    nextLine = i;
                    char c = sb.charAt(i);
                    if (c == '\n' || c == '\r') {
                        endStarted = true;
                    } else {
                        if (endStarted) {
                            break;
                        }
                    }
                }
                // we remove the comment line of the properties described above
                sb.delete(0, nextLine);
            }
            serialized = sb.toString();
        }
        return serialized;
    }

    public static Properties deSerializeProperties(String serializedProperties) throws IOException {
        Properties properties = null;

        if (serializedProperties != null) {
            // subclass orders the keys (for ClearCase label convention with fallback defaultLabel)
            properties = new ListProperties();
            // Properties.load stores entries through put, so ListProperties records each key on
            // its first appearance. A null input returns null rather than empty properties.
            properties.load(new ByteArrayInputStream(serializedProperties.getBytes()));
        }
        return properties;
    }

    public static String getAssetLabel(Asset asset) {
        String id = asset.getId();
        String version = asset.getVersion();

        // Example: id "a-b.1" and version "1.0" give the label "RAM_ab1_10"; a null id or version
        // contributes an empty part.
        String newID = getOnlyLettersOrDigits(id);
        String newVersion = getOnlyLettersOrDigits(version);

        String label = "RAM_" + newID + "_" + newVersion; //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

        return label;
    }

    /**
     * Same label rule as the Asset overload, with the id taken from the identification's GUID.
     */
    public static String getAssetLabel(AssetInformation asset) {
        String id = asset.getIdentification().getGUID();
        String version = asset.getIdentification().getVersion();

        String newID = getOnlyLettersOrDigits(id);
        String newVersion = getOnlyLettersOrDigits(version);

        String label = "RAM_" + newID + "_" + newVersion; //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

        return label;
    }

    public static String getOnlyLettersOrDigits(String input) {
        StringBuffer lettersOrDigits = new StringBuffer();

        if (input != null) {

            // Character.isLetterOrDigit also keeps non-ASCII letters and digits, while '_', '-',
            // '.' and spaces are dropped. An empty input yields DONE at once and returns "".
            StringCharacterIterator cItr = new StringCharacterIterator(input);
            char c = cItr.current();
            while (c != CharacterIterator.DONE) {
                if (Character.isLetterOrDigit(c)) {
                    lettersOrDigits.append(c);
                }
                c = cItr.next();
            }
        }

        return lettersOrDigits.toString();
    }

    public static String processCRLF(String string) {

        String processed = null;
        if (string != null) {

            StringBuffer s = new StringBuffer(string);
            int rIndex;
            int nIndex;
            // These are two-character escape sequences: a backslash followed by r or n, not real
            // control characters.
            String RETURN = "\\r"; //$NON-NLS-1$
            String LINEFEED = "\\n"; //$NON-NLS-1$

            // Each replacement shrinks two chars to one, and the search resumes just after it.
            // Example: the four chars a, backslash, r, b become a, CR, b.
            for (rIndex = s.indexOf(RETURN); rIndex > -1; rIndex = s.indexOf(RETURN, rIndex + 1)) {
                s.replace(rIndex, rIndex + RETURN.length(), "\r"); //$NON-NLS-1$
            }

            for (nIndex = s.indexOf(LINEFEED); nIndex > -1; nIndex = s.indexOf(LINEFEED, nIndex + 1)) {
                s.replace(nIndex, nIndex + LINEFEED.length(), "\n"); //$NON-NLS-1$
            }
            processed = s.toString();
            return processed;
        }

        return processed;
    }

    public static SCMInformation getSCMInformation(Artifact ramArtifact) {

        SCMInformation scmInfo = new Utilities.SCMInformation();

        // Any Throwable while reading the reference counts as no reference, and a reference with a
        // null kind is ignored too. So scmFile is true only for a reference whose kind is known.
        try {
            Reference artifactReference = ramArtifact.getReference();
            if (artifactReference != null && artifactReference.getReferenceKind() != null) {
                scmInfo.scmReference = artifactReference;
            }

        } catch (Throwable e) {
            scmInfo.scmReference = null;
        }

        scmInfo.scmFile = scmInfo.scmReference != null;

        if (scmInfo.scmFile) {

            scmInfo.scmDescriptionPresent = (scmInfo.scmReference.getDescription() != null);

            if (scmInfo.scmDescriptionPresent) {
                try {
                    // An IOException falls back to empty properties, while a null result from
                    // getDisplayProperties is kept. scmDescriptionValue always keeps the raw
                    // description text.
                    scmInfo.scmProperties = getDisplayProperties(scmInfo.scmReference);

                } catch (IOException e) {
                    scmInfo.scmProperties = new Properties();
                }
                scmInfo.scmDescriptionValue = scmInfo.scmReference.getDescription().getValue();
            }
        }
        return scmInfo;
    }

    private static Properties getDisplayProperties(Reference ref) throws IOException {
        Properties p = Utilities.deSerializeProperties(ref.getDescription().getValue());
        // For cvs, a null or empty parse is replaced by the CVSReference display properties. For
        // clearcase, a non-null parse without a LABEL key is replaced by the ClearCase ones. An
        // SCMException keeps the deserialized properties, which can be null.
        if ("cvs".equals(ref.getReferenceKind().getName()) && (p == null || p.size() < 1)) { //$NON-NLS-1$
            try {
                CVSReference cvsRef = CVSReference.parseReferenceValue(ref);
                p = cvsRef.getDisplayProperties();
            } catch (SCMException e) {
                // ignore and use properties as fallback
            }
        } else if ("clearcase".equals(ref.getReferenceKind().getName()) && p != null && !p.containsKey("LABEL")) { //$NON-NLS-1$ //$NON-NLS-2$
            try {
                BaseClearCaseReference ccRef = BaseClearCaseReference.parseReferenceValue(ref, false);
                p = ccRef.getDisplayProperties();
            } catch (SCMException e) {
                // ignore and use properties as fallback
            }
        }
        return p;
    }

    public static void appendSCMInformation(StringBuffer content, boolean isSCMFile, boolean isSCMDescriptionPresent, Properties scmProperties) {

        if (isSCMFile) {

            // The heading is written for every SCM file, even when there is no description and so
            // no table follows.
            content.append("<span>" + CommonMessages.getString("Artifacts_InfopopSpanSCMProps") + "</span>");
            Properties p = null;
            // Any Throwable appends the unavailable notice after whatever was already written, so
            // a partly built table can precede it.
            try {
                if (isSCMDescriptionPresent) {
                    p = scmProperties;
                    if (p == null) {
                        p = new Properties();
                    }

                    content.append("<table border=\"0\" style=\"overflow:hidden\">");
                    Enumeration keys = p.keys();
                    while (keys.hasMoreElements()) {
                        String prop = (String) keys.nextElement();
                        String value = p.getProperty(prop);
                        // Doubles each backslash, so a\b becomes a\\b before it is written.
                        value = value.replaceAll("\\\\", "\\\\\\\\");
                        content.append("<tr>");
                        // Underscores in keys become spaces, so ARTIFACT_FILE_RELATIVE_PATH shows
                        // as ARTIFACT FILE RELATIVE PATH.
                        content.append("<td><b>" + escapeHtml(prop.replace('_', ' ')) + "</b>:</td>");
                        if (!value.startsWith("<a ")) {
                            // The escaped value fills the title attribute as is, and the visible
                            // copy also goes through addWordBreakTags.
                            String escapedValue = escapeHtml(value);
                            content.append("<td><div title=\"" + escapedValue + "\">"
                                            + com.ibm.ram.internal.common.util.Utilities.addWordBreakTags(escapedValue) + "</div></td>");
                        } else {
                            content.append("<td><b>" + value + "</b></td>");
                        }
                        content.append("</tr>");
                    }
                    content.append("</table>");
                }

            } catch (Throwable e) {
                content.append("<br><i>" + CommonMessages.getString("Artifacts_InfopopSCMCurrentlyUnavailable") + "</i>");
            }

        }
    }

    /**
     * Maps the five HTML-significant characters to entities, so a<b&"c" becomes
     * a&lt;b&amp;&quot;c&quot;. The text must not be null.
     */
    private static String escapeHtml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break; //$NON-NLS-1$
                case '>': sb.append("&gt;"); break; //$NON-NLS-1$
                case '&': sb.append("&amp;"); break; //$NON-NLS-1$
                case '"': sb.append("&quot;"); break; //$NON-NLS-1$
                case '\'': sb.append("&#39;"); break; //$NON-NLS-1$
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}

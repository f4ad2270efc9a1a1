/*
 * Builds HTTP header values for artifact downloads. getContentDisposition assembles an optional
 * disposition type, an optional size and a filename parameter. The name and extension come from
 * the arguments or, when those are null, from the stream information. A name holding characters
 * above 127 or from INVALID_CHARACTERS is encoded with RAMURLEncoder. includeContentLengthHeader
 * decides whether a Content-Length header is sent, from how exact and how large the size is.
 */
package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.util.InputStreamInformation;
import com.ibm.ram.common.util.RAMURLEncoder;

public class DownloadArtifactUtil {
    public static final int MAXIMUM_RANGE_SKIP_FAILURES = 3;
    /**
     * containsNonAscii treats any of these characters like non-ASCII, which forces encoding.
     */
    public static final String INVALID_CHARACTERS = "\\/:*?\"<>|";


    public static String getContentDisposition(String fileName, String extension, String ua,
                    InputStreamInformation isInfo, long skippedBytes, Boolean attachment) {
        // A null user agent counts as not MSIE.
        boolean isMSIE = ((ua != null) && (ua.indexOf("MSIE") != -1));

        // special characters are not allowed in the file name

        StringBuilder contentDisposition = new StringBuilder();
        // A null attachment adds no disposition type, so the value starts with the size or with
        // the filename.
        if (attachment != null) {
            if (attachment.booleanValue()) {
                contentDisposition.append("attachment; ");
            } else {
                contentDisposition.append("inline; ");
            }
        }
        if (isInfo.isKnownSize()) {
            contentDisposition.append("size=");
            contentDisposition.append(isInfo.getSize());
            contentDisposition.append("; ");
        }
        contentDisposition.append("filename");
        // Explicit arguments take precedence over the stream information.
        if (fileName == null) {
            fileName = isInfo.getFilenameBase();
        }
        if (extension == null) {
            extension = isInfo.getFilenameExtension();
        }

        // With no name at all, the value ends with a bare "filename" token, for example
        // "attachment; filename".
        if (fileName != null) {
            // Names that need encoding use the filename*=UTF-8'' form. User agents containing MSIE
            // get the quoted form instead, with the name still encoded by appendFilename.
            if (containsNonAscii(fileName) && !isMSIE) {
                // For example, "café" with "txt" gives filename*=UTF-8'' followed by both parts,
                // each encoded separately.
                contentDisposition.append("*=UTF-8''");
                appendFilename(contentDisposition, fileName);
                if (extension != null && extension.length() > 0) {
                    if (!extension.startsWith(".")) {
                        contentDisposition.append('.');
                    }
                    appendFilename(contentDisposition, extension);
                }
            } else {
                // For example, "report" and "pdf" with a known size of 42 and attachment true
                // give: attachment; size=42; filename="report.pdf".
                contentDisposition.append("=\"");
                appendFilename(contentDisposition, fileName);
                if (extension != null && extension.length() > 0) {
                    if (!extension.startsWith(".")) {
                        contentDisposition.append('.');
                    }
                    appendFilename(contentDisposition, extension);
                }
                contentDisposition.append("\"");
            }
        }
        return contentDisposition.toString();
    }
    
    /**
     * Determines if the Content-Length header should be included.
     * @param isInfo
     * @param configurationManagerContentLengthOverTwoGBEnabled
     * @return true if the Content-Length header should be included
     */
    public static boolean includeContentLengthHeader(InputStreamInformation isInfo, boolean configurationManagerContentLengthOverTwoGBEnabled)
    {
      // isInfo is dereferenced here, so it must not be null.
      return includeContentLengthHeader(isInfo, isInfo.getSize(), configurationManagerContentLengthOverTwoGBEnabled);
    }
    
    /**
     * Determines if the Content-Length header should be included.
     * @param isInfo
     * @param size
     * @param configurationManagerContentLengthOverTwoGBEnabled
     * @return true if the Content-Length header should be included
     */
    public static boolean includeContentLengthHeader(InputStreamInformation isInfo, long size, boolean configurationManagerContentLengthOverTwoGBEnabled)
    {
      // The header is omitted when the size is not exact, or when the size is at least
      // Integer.MAX_VALUE with the flag off. A null isInfo skips the exactness test. For example,
      // 3000000000 bytes with the flag off gives false.
      if (((isInfo != null)&&(!isInfo.isExactSize())) || ((!configurationManagerContentLengthOverTwoGBEnabled) && (size >= Integer.MAX_VALUE)))
      {
          return false;
      }
      else
      {
        return true;
      }
    }

    private static void appendFilename(StringBuilder sb, String filename) {
        // Only strings containing a flagged character are encoded. Other names are appended
        // unchanged.
        if (containsNonAscii(filename)) {
            sb.append(RAMURLEncoder.encode(filename));
        } else {
            sb.append(filename);
        }
    }

    /**
     * True if any character is above 127 or appears in INVALID_CHARACTERS. For example, "a/b"
     * gives true even though it is ASCII. The whole string is scanned.
     */
    private static boolean containsNonAscii(String string) {
        boolean allASCII = true;

        for (int i = 0; i < string.length(); i++) {
            char ch = string.charAt(i);
            if ((ch > 127) || (INVALID_CHARACTERS.indexOf(ch) != -1)) {
                allASCII = false;
            }
        }
        return !allASCII;
    }
}

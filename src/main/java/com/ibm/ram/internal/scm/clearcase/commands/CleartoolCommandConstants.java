/*
 * Holds the text that cleartool prints, which commands use to recognize results, as public static
 * String fields filled by a static initializer from a bundled resource. The initializer picks a
 * resource by default locale, decodes it, splits it into lines, and for each "KEY=value" line sets
 * the public field named KEY by reflection. Fields with no matching line stay null, so any command
 * that reads one depends on this class having loaded first.
 */
package com.ibm.ram.internal.scm.clearcase.commands;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * The constants output from cleartool depending on the default locale
 */
public class CleartoolCommandConstants {

	private static final Logger logger = Logger.getLogger(CleartoolCommandConstants.class);

	/**
	 * Each field name must match a key in the resource exactly, because getField looks it up by
	 * name; a field without a matching line stays null, and a key without a field is logged as a
	 * NoSuchFieldException.
	 */
	public static String ERROR;
	public static String CREATE_LABEL_TYPE;
	public static String LS_OUTPUT_RULE;
	public static String LS_OUTPUT_VIEW_PRIVATE_OBJECT;
	public static String LS_OUTPUT_VERSION;
	public static String LS_OUTPUT_CHECKEDOUT_FROM;
	public static String HOSTINFO_REGISTRY_HOST;
	public static String HOSTINFO_REGISTRY_REGION;
	public static String LSVIEW_VIEW_SEPERATOR;
	public static String LSVIEW_GLOBAL_PATH;
	public static String LSVIEW_SERVER_HOST;
	public static String LSVIEW_REGION;
	public static String LSVIEW_ACTIVE;
	public static String LSVIEW_UUID;
	public static String LSVIEW_OWNER;
	public static String LSVIEW_ATTRIBUTES;
	public static String LSVIEW_SERVER_PATH;
	public static String LSVIEW_SNAPSHOT;
	public static String LSVIEW_ACTIVE_YES;
	public static String LSVIEW_UCMVIEW;
	public static String LSVOB_VOB_SEPERATOR;
	public static String LSVOB_GLOBAL_PATH;
	public static String LSVOB_SERVER_HOST;
	public static String LSVOB_REGION;
	public static String LSVOB_ACTIVE;
	public static String LSVOB_PRIVATE_ACCESS;
	public static String LSVOB_FAMILYUUID;
	public static String LSVOB_REPLICAUUID;
	public static String LSVOB_MOUNTOPTIONS;
	public static String LSVOB_SERVER_PATH;
	public static String LSVOB_ACTIVE_YES;
	public static String LSVOB_REGISTRY_ATTRIBUTES;
	public static String LSVOB_UCMVOB;

	public static String LSPROJECT_PROJECT;
	public static String LSPROJECT_INTEGRATION_STREAM;
	public static String LSPROJECT_MODIFIABLE_COMPONENTS;
	public static String LSPROJECT_RECOMMENDED_BASELINES; 
	public static String LSPROJECT_DEFAULT_PROMO_LEVEL;
	public static String LSPROJECT_MODEL;
	public static String LSPROJECT_POLICIES;
	public static String LSPROJECT_NAMING_TEMPLATE;
	
	public static String LSBL_OWNER; 
	public static String LSBL_GROUP; 
	public static String LSBL_COMPONENT; 
	public static String LSBL_STREAM; 
	public static String LSBL_LABEL_STATUS; 
	public static String LSBL_CHANGE_SETS; 
	public static String LSBL_PROMOTION_LEVEL; 
	public static String LSBL_DEPENDS_ON;
	
	public static String DIFFBL_DIFFERENCES;
	public static String DIFFBL_DIFFNONE;
	
	public static String DELIVER_COMPLETE;
	
	public static String STREAM;
	public static String INTEGRATION;
	public static String BASELINE;
	public static String CREATED;
	public static String SET;
	public static String REMOVED;
	public static String COMPONENT;
	
	public static String LSSTREAM_OWNER;
	public static String LSSTREAM_GROUP;
	public static String LSSTREAM_PROJECT;
	public static String LSSTREAM_DEFAULT_DELIVER_STREAM;
	public static String LSSTREAM_DEVELOPMENT_STREAMS;
	public static String LSSTREAM_CONTAINS_ACTIVITIES;
	public static String LSSTREAM_FOUNDATION_BASELINES;
	public static String LSSTREAM_RECOMMENDED_BASELINES;
	public static String LSSTREAM_VIEWS;
	public static String LSSTREAM_POLICIES;
	public static String LSSTREAM_POLICIES_EFFECTIVE;
	public static String LSSTREAM_NAMING_TEMPLATE;
	
	public static String LSACTIVITY_CHANGE_SETS;
	public static String LSACTIVITY_TITLE;
	public static String LSACTIVITY_CURRENT_VIEW;
	public static String LSACTIVITY_STREAM;
	public static String LSACTIVITY_GROUP;
	public static String LSACTIVITY_OWNER;
	public static String LSACTIVITY_ACTIVITY;
	
	public static String LSCOMP_ROOTDIR;
	
	static {
		String cliContent = null;
		// Only the exact locales ja and ja_JP select the Japanese resource; every other locale
		// takes the English one.
		if (Locale.JAPANESE.equals(Locale.getDefault())
				|| Locale.JAPAN.equals(Locale.getDefault())) {
			logger.info("Using Japanese Cleartool CLI");
			InputStream is = CleartoolCommandConstants.class
					.getResourceAsStream("ja/cleartoolCLI_ja.out");

			try {
				byte[] content = readInputStream(is);
				// The Japanese resource is decoded as MS932, while the English branch uses the
				// platform default charset.
				cliContent = new String(content, "MS932");
			} catch (IOException ioe) {
				logger.error("Unable to read Cleartool CLI output for Japanese.", ioe);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException ioe) {
						logger.error("Unable to close Cleartool CLI output for Japanese.", ioe);
					}
				}
			}

		} else {
			logger.info("Using English Cleartool CLI");
			InputStream is = CleartoolCommandConstants.class
					.getResourceAsStream("cleartoolCLI.out");

			try {
				byte[] content = readInputStream(is);
				cliContent = new String(content);
			} catch (IOException ioe) {
				logger.error("Unable to read Cleartool CLI output for English.", ioe);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException ioe) {
						logger.error("Unable to close Cleartool CLI output for English.", ioe);
					}
				}
			}
		}

		// Only an IOException while reading leaves cliContent null here; class initialization then
		// fails, and the class cannot be used.
		if (cliContent == null) {
			throw new RuntimeException("Unable to read Cleartool CLI");
		}

		// Both CR and LF are delimiters, so CRLF line ends and blank lines produce no empty
		// tokens.
		StringTokenizer lineTokenizer = new StringTokenizer(cliContent,
				"\r\n");

		while (lineTokenizer.hasMoreTokens()) {
			String line = lineTokenizer.nextToken();
			// Splits at the first '=', so a value may itself contain '='; for example, "KEY=a=b"
			// gives key "KEY" and value "a=b". Each line is expected to contain '='.
			int sep = line.indexOf('=');
			String key = line.substring(0, sep);
			String value = line.substring(sep + 1);

			try {
				// getField finds public fields only, and set(null, ...) needs them static; a
				// repeated key overwrites the earlier value.
				Field f = CleartoolCommandConstants.class.getField(key);
				f.set(null, value);
			} catch (SecurityException e) {
				// Failures are logged per key and the loop goes on, so one bad line leaves only
				// that field unset.
				logger.error("Unable to set field: " + key, e);
			} catch (NoSuchFieldException e) {
				logger.error("Unable to set field: " + key, e);
			} catch (IllegalArgumentException e) {
				logger.error("Unable to set field: " + key, e);
			} catch (IllegalAccessException e) {
				logger.error("Unable to set field: " + key, e);
			}

		}

	}

	/**
	 * Reads the whole stream in chunks of 8192 bytes and returns exactly the bytes read, or null
	 * for a null stream or one already at end of input.
	 */
	private static byte[] readInputStream(InputStream is) throws IOException {
		ByteBuffer byteBuffer = null;
		if (is != null) {
			byte[] bytes = new byte[8192];
			int read = is.read(bytes);
			while (read > -1) {
				if (byteBuffer == null) {
					byteBuffer = ByteBuffer.allocate(read);
				} else {
					// Each chunk allocates a buffer sized to the old content plus the new chunk
					// and copies the old bytes in; for example, chunks of 8192 and 100 bytes give
					// buffers of 8192 and then 8292, so the returned array needs no trimming.
					ByteBuffer newBuffer = ByteBuffer.allocate(byteBuffer
							.limit()
							+ read);
					newBuffer.put(byteBuffer.array(), 0, byteBuffer.limit());
					byteBuffer = newBuffer;
				}

				byteBuffer.put(bytes, 0, read);
				read = is.read(bytes);
			}
		}

		return byteBuffer == null ? null : byteBuffer.array();
	}
}

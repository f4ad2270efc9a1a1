/*
 * Hex checksum helpers for Maven-style content, plus shared names used by Maven lookups. Both
 * checkSum overloads and CheckSumInputStream.getDigests turn MessageDigest output into the same
 * lowercase, zero-padded hex form, so their results can be compared directly.
 * checkSum(InputStream, type) reads the stream to its end and closes it. CheckSumInputStream
 * instead digests bytes as the caller reads them, and the digests are fetched once reading is
 * done. mavenAssetQuery builds a search string from group, artifact and version.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.defaultprofile.util.Utilities;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressWarnings("nls")
public class MavenUtil {

	public static final String MAVEN_SEVERLET = "/maven2";
	public static final String GROUP_ID_ATTRIBUTE = "Group.Id";
	/**
	 * The attribute name is lowercased before it is passed to formGlobalAttributeURI, so this id
	 * is built from "group.id".
	 */
	public static final String GROUP_ID_ATTRIBUTE_ID = Utilities.formGlobalAttributeURI(GROUP_ID_ATTRIBUTE.toLowerCase(), null).toString();
	public static final String DIGEST_FOLDER = ".com.ibm.ram.data/.maven/";
	public static final String DEPENDANCY_RELATION_NAME = "dependency";
	public static final String DEPENDS_ON_RELATION_NAME = "depends on";
	
	// don't instantiate
	private MavenUtil() {
	}

	// ////////////////////////////////////////////////////////////////////
	// Calculates the checksum result for the given Input stream
	// ////////////////////////////////////////////////////////////////////
	public static String checkSum(final InputStream is, String type) throws Exception {
		MessageDigest md = MessageDigest.getInstance(type);
		StringBuilder builder = new StringBuilder();
		try {
			byte[] bytes = new byte[1024];

			int read = 0;

			// Reads in 1024-byte chunks until read returns -1, and feeds only the bytes actually
			// read into the digest.
			while ((read = is.read(bytes)) != -1) {
				md.update(bytes, 0, read);
			}

			for (byte b : md.digest()) {
				// Adding 0x100 gives a value from 256 to 511, which is always three hex digits,
				// and substring(1) drops the leading 1. For example, byte 0x0A becomes 266, which
				// is "10a" and then "0a", so every byte yields exactly two digits.
				builder.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
			}
		} finally {
			// The stream is closed in every case after the try begins, including on a read error,
			// so the caller must not use it again.
			is.close();
		}
		return builder.toString();
	}

	/**
	 * FilterInputStream that updates a set of MessageDigests as entries in it are read.
	 */
	public static class CheckSumInputStream extends FilterInputStream {
		/**
		 * One digest per requested algorithm, and all of them are fed the same bytes in read
		 * order.
		 */
		private final MessageDigest[] digesters;

		/**
		 * An unknown algorithm name makes the constructor throw NoSuchAlgorithmException. With no
		 * names given, the stream passes bytes through and getDigests returns an empty array.
		 */
		public CheckSumInputStream(InputStream in, String... checkSumType) throws NoSuchAlgorithmException {
			super(in);
			digesters = new MessageDigest[checkSumType.length];
			for (int i = 0; i < checkSumType.length; i++) {
				digesters[i] = MessageDigest.getInstance(checkSumType[i]);
			}
		}

		public int read() throws IOException {
			int c = super.read();
			// The -1 end marker is a sentinel, not data, so it is not digested.
			if (c != -1) {
				for (MessageDigest digest : digesters) {
					digest.update((byte)c);
				}
			}
			return c;
		}

		public int read(byte b[], int off, int len) throws IOException {
			int read = super.read(b, off, len);
			// Only the read bytes from off are digested, so a result of 0 or -1 leaves the digests
			// unchanged.
			if (read > 0) {
				for (MessageDigest digest : digesters) {
					digest.update(b, off, read);
				}
			}
			return read;
		}

		public String[] getDigests() {
			String[] digests = new String[digesters.length];
			for (int i = 0; i < digesters.length; i++) {
				MessageDigest digest = digesters[i];
				// digest() resets the digester, so a second call to getDigests covers only bytes
				// read after the first call.
				byte[] d = digest.digest();
				StringBuilder sb = new StringBuilder(d.length * 2);
				for (byte b : d) {
					sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
				}
				digests[i] = sb.toString();
			}
			return digests;
		}
	}

	// ////////////////////////////////////////////////////////////////////
	// Calculates the checksum result for the given byte array
	// ////////////////////////////////////////////////////////////////////
	public static String checkSum(byte[] bytes, String type) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance(type);
		StringBuilder builder = new StringBuilder();
		// The whole array is digested in one update, and an empty array still yields the
		// algorithm's digest of no input.
		md.update(bytes);

		for (byte b : md.digest()) {
			builder.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
		}
		return builder.toString();
	}

	// ////////////////////////////////////////////////////////////////////
	// Creates the pattern for the maven search
	// ////////////////////////////////////////////////////////////////////
	public static String mavenAssetQuery(String groupId, String artifactId, String version) {
		// For groupId "g", artifactId "a" and version "1.0", this gives name:(a) version:(1.0)
		// attribute:('Group.Id'='g'), with values inserted exactly as given.
		return new StringBuilder()
		.append("name:(")
		.append(artifactId)
		.append(") version:(")
		.append(version)
		.append(") attribute:('")
		.append(GROUP_ID_ATTRIBUTE)
		.append("'='")
		.append(groupId)
		.append("')")
		.toString();
	}
}

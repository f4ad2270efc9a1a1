package com.ibm.ram.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * <code>InputStreamInformation</code> represents
 * an <code>InputStream</code> and information about it.
 * @see #getIs()
 * @see #getSize()
 */
public class InputStreamInformation {

	private final InputStream is;
	
	private final long size;
	
	/**
	 * Marker for an unknown size. isKnownSize compares against it, so passing -1 explicitly also
	 * counts as unknown.
	 */
	private final static long UNKNOWN_SIZE = -1l;
	
	/** Boolean indicating whether the input stream size is exactly equal
	 * to <code>size</code>
	 */
	private final boolean exactSize;

	/**
	 * Path of the file the stream reads, or null when unknown or withheld.
	 */
	private String filePath;

	/**
	 * Last modification time of the content, 0 when unknown.
	 */
	private long lastModified;

	/**
	 * Media type of the content, or null when unknown.
	 */
	private String mimeType;

	/**
	 * File name without its extension, or null when unknown.
	 */
	private String filenameBase;

	/**
	 * File name extension without the dot, or null when the name has none.
	 */
	private String filenameExtension;

	/**
	 * Construct a new InputStreamInformation using the specified information
	 */
	public InputStreamInformation(InputStream is, long size, boolean exactSize) {
		this.is = is;
		this.size = size;
		this.exactSize = exactSize;
	}

	/**
	 * Construct a new InputStreamInformation using the specified information,
	 * with the file name of the content (its base and extension are taken from it)
	 * @param filename the file name, or null when unknown
	 * @param lastModified last modification time, 0 when unknown
	 * @param mimeType media type, or null when unknown
	 * @param filePath path of the file, or null when unknown
	 */
	public InputStreamInformation(InputStream is, long size, boolean exactSize, String filename, long lastModified,
			String mimeType, String filePath) {
		this(is, size, exactSize);
		setFilename(filename);
		this.lastModified = lastModified;
		this.mimeType = mimeType;
		setFilePath(filePath);
	}

	/**
	 * Construct a new InputStreamInformation using the specified information
	 * but an unknown size
	 */
	public InputStreamInformation(InputStream is) {
		// The size is unknown and not exact.
		this(is, UNKNOWN_SIZE, false);
	}

	/**
	 * Create the information with an open stream on the file, its exact size and its path.
	 * @param file
	 * @throws FileNotFoundException
	 */
	public static InputStreamInformation create(File file) throws FileNotFoundException {
		InputStreamInformation isinfo = new InputStreamInformation(new FileInputStream(file), file.length(), true);
		isinfo.setFilePath(file.getAbsolutePath());
		return isinfo;
	}

	/**
	 * Create the information about the file, its exact size and its path, without a stream.
	 * @param file
	 */
	public static InputStreamInformation createInfoOnly(File file) {
		InputStreamInformation isinfo = new InputStreamInformation(null, file.length(), true);
		isinfo.setFilePath(file.getAbsolutePath());
		return isinfo;
	}

	/**
	 * Get the InputStream
	 * @return is
	 */
	public InputStream getIs() {
		return is;
	}
	
	/**
	 * Indicates whether the size of the input stream is known.
	 * @return true when the size is known, otherwise false
	 */
	public boolean isKnownSize() {
		if(this.getSize() != UNKNOWN_SIZE){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get the size of the InputStream
	 * @return size the size of the input stream
	 */
	public long getSize() {
		return size;
	}

	/**
	 * Boolean indicating whether the input stream size is exactly equal
	 * to <code>size</code>
	 * @return exactSize <code>true</code> when the input is exactly
	 * the specified size; <code>false</code> otherwise
	 */
	public boolean isExactSize() {
		return exactSize;
	}

	/**
	 * Close the InputStream, if any. Errors on close are ignored.
	 */
	public void closeIs() {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	/**
	 * Set the path of the file the stream reads. A non-null path also sets the filename base
	 * and extension from its last name; null clears only the path.
	 * @param filePath
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
		if (filePath != null) {
			setFilename(new File(filePath).getName());
		}
	}

	/**
	 * Split the file name into its base and extension at the last dot. A name without a dot, or
	 * with only a leading one, has no extension; null leaves both unchanged.
	 */
	private void setFilename(String name) {
		if (name != null) {
			int idx = name.lastIndexOf('.');
			if (idx > 0) {
				filenameBase = name.substring(0, idx);
				filenameExtension = name.substring(idx + 1);
			} else {
				filenameBase = name;
				filenameExtension = null;
			}
		}
	}

	/**
	 * Get the file name without its extension, e.g. "report" for "report.pdf"
	 * @return filenameBase, or null when unknown
	 */
	public String getFilenameBase() {
		return filenameBase;
	}

	/**
	 * Get the file name extension without the dot, e.g. "pdf" for "report.pdf"
	 * @return filenameExtension, or null when the name has none
	 */
	public String getFilenameExtension() {
		return filenameExtension;
	}
}

package com.ibm.ram.io.zip;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;

/**
 * Zip file whose entries are {@link ZipEntry} instances. java.util.zip does
 * the work.
 */
public class ZipFile extends java.util.zip.ZipFile {

	/**
	 * Open the zip file for reading.
	 * 
	 * @param file
	 * @throws FileNotFoundException
	 *             if the file does not exist
	 * @throws IOException
	 */
	public ZipFile(File file) throws IOException {
		super(existing(file));
	}

	private static File existing(File file) throws FileNotFoundException {
		if (!file.exists()) {
			throw new FileNotFoundException(file.getPath());
		}
		return file;
	}

	/**
	 * @return the entries, each a {@link ZipEntry}
	 */
	public Enumeration<ZipEntry> entries() {
		final Enumeration<? extends java.util.zip.ZipEntry> entries = super
				.entries();
		return new Enumeration<ZipEntry>() {
			public boolean hasMoreElements() {
				return entries.hasMoreElements();
			}

			public ZipEntry nextElement() {
				return new ZipEntry(entries.nextElement());
			}
		};
	}

	/**
	 * @param name
	 * @return the entry, or null if not found
	 */
	public ZipEntry getEntry(String name) {
		java.util.zip.ZipEntry entry = super.getEntry(name);
		return (entry == null) ? null : new ZipEntry(entry);
	}
}

package com.ibm.ram.io.zip;

/**
 * Zip entry used by the asset archive code. java.util.zip does the work.
 */
public class ZipEntry extends java.util.zip.ZipEntry {

	/**
	 * Create a new entry with the given name.
	 * 
	 * @param name
	 */
	public ZipEntry(String name) {
		super(name);
	}

	/**
	 * Create a new entry with the fields of the given one.
	 * 
	 * @param entry
	 */
	public ZipEntry(java.util.zip.ZipEntry entry) {
		super(entry);
	}

	/**
	 * Create an entry for writing the content of the given entry again under
	 * the same name.
	 * 
	 * @param entry
	 *            the source entry, e.g. from a ZipFile
	 * @return the new entry
	 * @see #createZipEntry(String, java.util.zip.ZipEntry)
	 */
	public static ZipEntry createZipEntry(java.util.zip.ZipEntry entry) {
		return createZipEntry(entry.getName(), entry);
	}

	/**
	 * Create an entry for writing the content of the given entry again under
	 * a new name. The time, comment and extra field are copied; the sizes,
	 * crc and method are not, so the content is deflated again when written.
	 * 
	 * @param name
	 *            name of the new entry
	 * @param entry
	 *            the source entry, e.g. from a ZipFile
	 * @return the new entry
	 */
	public static ZipEntry createZipEntry(String name,
			java.util.zip.ZipEntry entry) {
		ZipEntry newEntry = new ZipEntry(name);
		newEntry.setTime(entry.getTime());
		newEntry.setComment(entry.getComment());
		newEntry.setExtra(entry.getExtra());
		return newEntry;
	}
}

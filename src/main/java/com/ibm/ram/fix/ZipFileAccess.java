package com.ibm.ram.fix;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

/**
 * Access for a main file
 *
 */
public class ZipFileAccess extends ZipAccess {

	private final File zipfile;
	private File zipOutFile;

	/**
	 * @param zipfile
	 * @param copybuffer
	 * @param workDir
	 * @throws ZipException
	 * @throws IOException
	 */
	public ZipFileAccess(File zipfile, byte[] copybuffer, File workDir) throws ZipException, IOException {
		super(zipfile, copybuffer, workDir);
		this.zipfile = zipfile;
	}

	ZipFileAccess(File zipfile, FileAccess nestedFA, String path) throws ZipException, IOException {
		super(zipfile, nestedFA, path);
		this.zipfile = zipfile;
	}

	@Override
	protected ZipOutputStream createZipOutputStream() throws IOException {
		if (zipOutFile != null) {
			throw new IllegalStateException(new StringBuilder("Already created zip out stream once for this zip: ").append(zipfile.getName()).toString());
		}
		// Output is created beside the original so the later renames stay on one file system.
		this.zipOutFile = File.createTempFile(zipfile.getName(), null, zipfile.getParentFile());		
		return new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipOutFile)));
	}
	
	@Override
	public void doFinish() throws IOException {
		super.doFinish();
		// The original must be closed and the output complete before the renames.
		closeZipFile();
		closeZipout();
		if (zipOutFile != null) {
			// need to return this updated version of the file
			File tmpFile = File.createTempFile(zipfile.getName(), null, zipfile.getParentFile());
			tmpFile.delete();
			try {
				if (!zipfile.renameTo(tmpFile)) {
					throw new IOException(new StringBuilder("Couldn't rename ").append(zipfile.getName()).append(" to a backup name to allow replace update with changes.").toString());
				}
				// move the new zip over
				if (!zipOutFile.renameTo(zipfile)) {
					// If the new file cannot be moved in, the original is moved back. Clearing
					// tmpFile then keeps the backup from being deleted if it cannot be moved back.
					tmpFile.renameTo(zipfile);
					tmpFile = null;
					throw new IOException(new StringBuilder("Couldn't rename the updated file for module ").append(zipfile.getName()).append(" to replace original with updates.").toString());
				}
				// Cleared once installed, so doClose deletes the output only when replacement did
				// not happen.
				zipOutFile = null;
			} finally {
				if (tmpFile != null)
					tmpFile.delete();
			}
		}
	}

	@Override
	protected void doClose() throws IOException {
		super.doClose();
		if (zipOutFile != null) {
			zipOutFile.delete();
			zipOutFile = null;
		}
	}
}

/*
 * Reads entries from an open ZipFile and writes changes into a separate ZipOutputStream that
 * subclasses supply, then at finish copies every original entry that was neither rewritten nor
 * deleted. Each written entry goes through ZoutOutputStream, whose close records the entry name in
 * the processed set instead of closing the shared stream; doFinish uses that set to skip entries.
 * Nested archives are extracted to a temp file and opened as ZipInZipAccess, whose finish writes
 * its rebuilt archive back into the parent as an entry. Folders are served by FolderInZipAccess,
 * which prefixes names and delegates to the outer instance. NestedIS chains ZipInputStreams so a
 * file inside nested archives can be read without temp files.
 */
package com.ibm.ram.fix;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import com.ibm.ram.fix.Fixes.FileIsDirectory;

/**
 * Abstraction for zip/jar like access - still use the same general nesting mechanisms of extracting to a temp file
 */
public abstract class ZipAccess extends FileAccess {

	/**
	 * Archive being read; null once closeZipFile has run.
	 */
	private ZipFile zip;
	/**
	 * Printed before '!' in every name built by getFullname.
	 */
	private String zipname;
	/**
	 * Created lazily by getZipOut and shared by all writes, so only one entry can be open at a
	 * time.
	 */
	private ZipOutputStream zipOut;

	/**
	 * Cache filled on first use by getDirectories and never recomputed afterwards.
	 */
	private Set<String> directories;
	
	/**
	 * Set of files that have been written.  Used to get the non-updated entries at the end 
	 */
	private Set<String> processed = Collections.emptySet();

	/**
	 * Starts as an immutable empty list and is swapped for an ArrayList on the first extract;
	 * doClose deletes each file in it.
	 */
	private Collection<File> temps = Collections.emptyList();

	/**
	 * @param copybuffer
	 * @param workDir
	 * @throws ZipException
	 * @throws IOException
	 */
	protected ZipAccess(File zipfile, byte[] copybuffer, File workDir) throws ZipException, IOException {
		super(copybuffer, workDir);
		init(zipfile);
	}

	/**
	 * Constructor for nested access
	 * @param zipfile
	 * @param nestedFA
	 * @param path
	 * @throws ZipException
	 * @throws IOException
	 */
	ZipAccess(File zipfile, FileAccess nestedFA, String path) throws ZipException, IOException {
		super(nestedFA, path);
		// If init throws, close runs so the partly built instance is not left open.
		boolean inited = false;
		try {
			init(zipfile);
			inited = true;
		} finally {
			if (!inited) {
				close();
			}
		}
	}

	private void init(File zipfile) throws ZipException, IOException {
		this.zip = new ZipFile(zipfile);
		this.zipname = zipfile.toString();
	}

	protected ZipFile getZip() {
		return zip;
	}

	@Override
	public List<String> getFiles(NameFilter filter, boolean nest) {
		List<String> pcFiles = new ArrayList<String>();
		for (Enumeration<? extends ZipEntry> entries = getZip().entries(); entries.hasMoreElements();) {
			ZipEntry entry = entries.nextElement();
			if (entry.isDirectory())
				continue;
			String name = entry.getName();
			// With nest false only top-level names pass, so "a.txt" is kept and "lib/x.jar" is
			// skipped.
			if (!nest && name.indexOf('/') != -1)
				continue;
			if (filter.acceptName(this, name)) {
				pcFiles.add(name);
			}
		}
		return pcFiles;
	}
	
	@Override
	public FileType getFileType(String local) {
		// Derived directories are checked first so a folder that has no entry of its own reports
		// as a directory rather than notExist.
		if (getDirectories().contains(local))
			return FileType.directory;
		return getFileType(getZip().getEntry(local));
	}

	protected FileType getFileType(ZipEntry ze) {
		if (ze == null)
			return FileType.notExist;
		if (getDirectories().contains(ze.getName()))
			return FileType.directory;
		if (ze.isDirectory())
			return FileType.directory;
		return FileType.file;
	}

	@Override
	public InputStream getIS(String file) throws IOException, FileNotFoundException, FileIsDirectory {
		// notExist falls out of the switch and reaches the FileNotFoundException.
		switch (getFileType(file)) {
		case file:
			return getZip().getInputStream(getZip().getEntry(file));
		case directory:
			throw new FileIsDirectory(file); 
		}
		throw new FileNotFoundException(getFullname(file));
	}

	@Override
	public InputStream getNestedIS(String file) throws FileNotFoundException, FileIsDirectory, IOException {
		switch (getFileType(file)) {
		case file:
			return getIS(file);
		case directory:
			throw new FileIsDirectory(file);
		}
		// the first prefix that is a file entry is read as a nested archive
		for (int dirNdx = file.indexOf('/'); dirNdx != -1; dirNdx = file.indexOf('/', dirNdx + 1)) {
			String prefix = file.substring(0, dirNdx);
			// For "lib/x.jar/META-INF/a.txt", "lib" is tried first and skipped as a directory;
			// "lib/x.jar" is a file, so "META-INF/a.txt" is searched inside its stream.
			if (getFileType(prefix) == FileType.file)
				return new NestedIS(null, getIS(prefix)).getNestedIS(file.substring(dirNdx + 1));
		}
		throw new FileNotFoundException(getFullname(file));
	}
	
	/**
	 * Wraps the shared ZipOutputStream for one entry so callers can close their stream without
	 * ending the whole archive.
	 */
	private class ZoutOutputStream extends FilterOutputStream {

		private final String name;

		public ZoutOutputStream(ZipOutputStream zout, String name) {
			super(zout);
			this.name = name;
		}

		@Override
		public void close() throws IOException {
			// preserve the zip entry
			flush();
			// Only flushes and records the name, so doFinish will not copy the original over this
			// entry.
			getProcessed(true).add(name);
		}
	}
	
	@Override
	public OutputStream getOS(String file) throws IOException {
		// The entry stays open for the caller to write. closeZout becomes false on success, so
		// closeEntry only runs if creating the wrapper fails; w is never assigned here.
		ZipOutputStream zout = getZipOut();
		ZipEntry ze = new ZipEntry(file);
		ze.setTime(System.currentTimeMillis());
		Writer w = null;
		boolean closeZout = true;
		try {
			zout.putNextEntry(ze);
			OutputStream os = new ZoutOutputStream(zout, file);
			closeZout = false;
			return os;
		} finally {
			Apply.close(w);
			if (closeZout) {
				zout.closeEntry();
			}
		}
	}

	@Override
	public boolean touch(String file) {
		// Entries cannot be touched in place, so this always reports false.
		return false;
	}
	
	protected abstract ZipOutputStream createZipOutputStream() throws IOException;

	/**
	 * Output is only created on the first write, so an archive that is only read never gets an
	 * output stream.
	 */
	protected final ZipOutputStream getZipOut() throws IOException {
		if (zipOut == null) {
			zipOut = createZipOutputStream();
		}
		return zipOut;
	}

	/**
	 * Closes the input archive and the output stream, then deletes the files handed out by
	 * extract, ignoring the delete results.
	 */
	protected void doClose() throws IOException {
		closeZipFile();
		closeZipout();
		for (File tfile : temps) {
			tfile.delete();
		}
	}

	protected void closeZipout() {
		Apply.close(zipOut);
		// Clearing the field makes a later getZipOut ask createZipOutputStream again.
		zipOut = null;
	}

	protected void closeZipFile() {
		if (zip != null) {
			try {
				// Close errors are ignored; nulling the field makes repeated calls no-ops.
				zip.close();
			} catch (IOException e) {
				// ignore
			}
			zip = null;
		}
	}

	@Override
	public String getFullname(String name) {
		// zipname "app.ear" and name "lib/x.jar" give "app.ear!lib/x.jar"; String.valueOf prints
		// "null" if zipname is unset.
		return new StringBuilder(String.valueOf(zipname)).append('!').append(name).toString();
	}

	@Override
	public FileAccess getNested(String name) throws ZipException, IOException {
		switch (getFileType(name)) {
		case file:
		{
			// A file entry is copied to a temp archive and opened for reading and writing; if the
			// constructor fails, the finally block deletes the copy.
			File tempZip = createTempZipFile(name);
			boolean opened = false;
			try {
				FileAccess nestedZip = new ZipInZipAccess(tempZip, name);
				opened = true;
				return nestedZip;
			} finally {
				if (!opened) {
					tempZip.delete();
				}
			}
		}
		case directory:
			return new FolderInZipAccess(name);
		}
		// For "lib/x.jar/META-INF", "lib" is a directory and the loop continues; "lib/x.jar" is a
		// file, so "META-INF" is opened inside it. A non-null result from getNestedFA is reused,
		// otherwise a new nested access is opened for that prefix.
		for (int dirNdx = -1; (dirNdx = name.indexOf('/', dirNdx + 1)) != -1;) {
			String intermediateFn = name.substring(0, dirNdx);
			switch (getFileType(intermediateFn)) {
			case file: {
				// nested - use the recursive open
				FileAccess nestedFA = getNestedFA(intermediateFn);
				String nestLocalToIntermediate = name.substring(dirNdx + 1);
				return nestedFA != null ? nestedFA.getNested(nestLocalToIntermediate) : getNested(intermediateFn).getNested(nestLocalToIntermediate);
			}
			}
		}
		throw new FileNotFoundException(getFullname(name));
	}

	/**
	 * Emulate the missing directory entries
	 * 
	 * @return
	 */
	protected Set<String> getDirectories() {
		if (directories != null)
			return directories;
		return directories = calculateDirectories();
	}

	/**
	 * Entries "a/b/c.txt", "a/b/d.txt" and "a/e.txt" give {"a/b", "a"}: the first adds "a/b", then
	 * cuts at the '/' at index 1 to add "a"; the second is skipped as the same directory; the
	 * third stops because "a" is already present.
	 */
	protected final Set<String> calculateDirectories() {
		Set<String> dirs = new HashSet<String>();
		String lastDir = "";
		for (Enumeration<? extends ZipEntry> entries = getZip().entries(); entries.hasMoreElements();) {
			ZipEntry ne = entries.nextElement();
			String name = ne.getName();
			int ld;
			// Skips top-level names (no '/' or '/' at index 0) and names in the same directory as
			// the previous one.
			if ((ld = name.lastIndexOf('/')) <= 0 || ld == lastDir.length() && name.startsWith(lastDir)) {
				continue;
			}
			String dir = name.substring(0, ld);
			lastDir = dir;
			for (;;) {
				dir = dir.substring(0, ld);
				if (dirs.contains(dir)) {
					break;
				}
				dirs.add(dir);
				// Searching from ld walks up one parent per pass; the loop stops at the top or at
				// a directory already added, since its parents are then present too.
				if ((ld = dir.lastIndexOf('/', ld)) <= 0) {
					break;
				}
			}
		}
		return dirs;
	}

	/**
	 * The names of files that have been written
	 * @param updatable
	 * @return
	 */
	protected Set<String> getProcessed(boolean updatable) {
		// The shared empty set is replaced with a HashSet only when a caller wants to add.
		if (updatable && processed.isEmpty()) {
			return processed = new HashSet<String>();
		}
		return processed;
	}

	/**
	 * Returns early when nothing was written or deleted, so an untouched archive never creates
	 * output. Otherwise each original entry, directory entries included, is copied unless it was
	 * rewritten or deleted, completing the new archive.
	 */
	protected void doFinish() throws IOException {
		Set<String> processedFiles = getProcessed(false);
		if (processedFiles.isEmpty() && getDeletes().isEmpty() && getDeletePatterns().isEmpty())
			return;
		for (Enumeration<? extends ZipEntry> entries = getZip().entries(); entries.hasMoreElements();) {
			ZipEntry ze = entries.nextElement();
			String name = ze.getName();
			if (processedFiles.contains(name)) {
				// already done
				continue;
			} else if (isDeleted(name)) {
				// not to be done
				continue;
			}
			// do this one from the original
			extractTo(name, ze, getZip());
		}
	}	
	
	@Override
	public void addContents(String localName, String contents) throws IOException, FileIsDirectory {
		// Open the zip file stream
		ZipOutputStream zout = getZipOut();
		ZipEntry ze = new ZipEntry(localName);
		ze.setTime(System.currentTimeMillis());
		Writer w = null;
		try {
			zout.putNextEntry(ze);
			w = new OutputStreamWriter(new ZoutOutputStream(zout, localName), Charset.forName("UTF-8")); //$NON-NLS-1$
			Apply.copyReader(new StringReader(contents), w, new char[contents.length()], true, true);
			// Cleared after the copy so the finally block only closes w when copying failed; that
			// close reaches ZoutOutputStream, which records the name but leaves zout open.
			w = null;
		} finally {
			Apply.close(w);
			// The entry is always closed so the next putNextEntry starts cleanly.
			zout.closeEntry();
		}
		return;
	}

	@Override
	public void extractTo(String toFile, ZipEntry ze, ZipFile zip) throws IOException {
		InputStream zin = null;
		ZipOutputStream zout = getZipOut();
		try {
			// Time, extra field and comment are copied from the source entry; sizes and compressed
			// data are not, so the content is compressed again.
			ZipEntry newZE = new ZipEntry(toFile);
			newZE.setTime(ze.getTime());
			newZE.setExtra(ze.getExtra());
			newZE.setComment(ze.getComment());
			zout.putNextEntry(newZE);
			zin = zip.getInputStream(ze);
			Apply.copyStreams(zin, new ZoutOutputStream(zout, toFile), getCopybuffer(), true, true);
			zin = null;
		} finally {
			Apply.close(zin);
			zout.closeEntry();
		}
	}
	
	/**
	 * Used by ZipInZipAccess.doFinish to write a rebuilt nested archive back under its entry name,
	 * stamped with the file's modification time.
	 */
	protected void addFileToZip(String toName, File fromFile) throws IOException {
		InputStream fin = null;
		ZipOutputStream zout = getZipOut();
		try {
			ZipEntry newZE = new ZipEntry(toName);
			newZE.setTime(fromFile.lastModified());
			zout.putNextEntry(newZE);
			Apply.copyStreams(fin = new FileInputStream(fromFile), new ZoutOutputStream(zout, toName), getCopybuffer(), true, true);
			fin = null;
		} finally {
			Apply.close(fin);
			zout.closeEntry();
		}
	}

	/**
	 * View of one folder inside the outer archive: each name is joined to the folder with '/' and
	 * delegated. Close and finish do nothing because the outer instance owns the archive.
	 */
	private class FolderInZipAccess extends FileAccess {

		private StringBuilder folderSB;

		public FolderInZipAccess(String foldername) {
			super(ZipAccess.this, foldername);
			this.folderSB = new StringBuilder(foldername);
		}

		private String getFilename(String name) {
			return PatchControl.createFilename(folderSB, name, '/');
		}

		@Override
		public String getFullname(String name) {
			return ZipAccess.this.getFullname(getFilename(name));
		}

		@Override
		public InputStream getIS(String file) throws IOException, FileNotFoundException, FileIsDirectory {
			return ZipAccess.this.getIS(getFilename(file));
		}

		@Override
		public OutputStream getOS(String file) throws IOException, FileIsDirectory {
			return ZipAccess.this.getOS(getFilename(file));
		}

		@Override
		public boolean touch(String file) {
			return ZipAccess.this.touch(getFilename(file));
		}

		@Override
		public FileAccess getNested(String name) throws ZipException, IOException {
			return ZipAccess.this.getNested(getFilename(name));
		}

		@Override
		protected void doClose() {
			// no-op
		}

		@Override
		protected void doFinish() {
			// no-op
		}

		@Override
		public FileType getFileType(String name) {
			return ZipAccess.this.getFileType(getFilename(name));
		}

		@Override
		public void addContents(String name, String contents) throws IOException, FileIsDirectory {
			ZipAccess.this.addContents(getFilename(name), contents);
		}

		@Override
		public void extractTo(String name, ZipEntry ze, ZipFile zip) throws IOException {
			ZipAccess.this.extractTo(getFilename(name), ze, zip);
		}

		@Override
		public List<String> getFiles(final NameFilter filter, final boolean nest) {
			// The parent is asked with nest true so full paths reach this filter, which applies
			// the folder's own nesting rule.
			return ZipAccess.this.getFiles(new FileAccess.NameFilter() {

				@Override
				public boolean acceptName(FileAccess fa, String name) {
					// Parent names are full paths. Names outside the folder are rejected, the folder
					// prefix and its '/' are cut off, and with nest false anything below the folder's
					// direct children is rejected.
					String prefix = folderSB.toString() + '/';
					// For folder "lib", "lib/c.jar" is passed on as "c.jar", while with nest false
					// "lib/a/b.jar" is rejected.
					if (!name.startsWith(prefix))
						return false;
					if (!nest && name.indexOf('/', prefix.length()) != -1)
						return false;
					return filter.acceptName(FolderInZipAccess.this, name.substring(prefix.length()));
				}

			}, true);
		}
		
		@Override
		public void setDeletes(Collection<String> deletes) {
			super.setDeletes(deletes);
			if (deletes.isEmpty()) {
				return;
			}
			// Deletes are also forwarded to the outer instance with full names, since its doFinish
			// is the one that skips deleted entries.
			List<String> pdeletes = new ArrayList<String>(deletes.size());
			for (String delete : deletes) {
				pdeletes.add(getFilename(delete));
			}
			ZipAccess.this.setDeletes(pdeletes);
		}

		@Override
		public InputStream getNestedIS(String file) throws FileNotFoundException, FileIsDirectory, IOException {
			return ZipAccess.this.getNestedIS(getFilename(file));
		}

		@Override
		public File extract(String file) throws IOException,	FileNotFoundException, FileIsDirectory {
			return ZipAccess.this.extract(getFilename(file));
		}
	}

	/**
	 * One level of a chain of ZipInputStreams, each reading an entry of its parent; the parent
	 * link lets closing the innermost stream close every level.
	 */
	private class NestedIS {

		private final NestedIS parentIS;
		private final ZipInputStream zin;

		private NestedIS(NestedIS parentIS, InputStream nestedZip) {
			boolean ok = false;
			try {
				this.parentIS = parentIS;
				// ensure we can read it
				zin = new ZipInputStream(new BufferedInputStream(nestedZip));
				ok = true;
			} finally {
				if (!ok) {
					// If the stream cannot be built, the parents are closed so the chain is not
					// left open.
					closed();
				}
			}
		}

		private void closed() {
			// note these are being interpreted stream at a time, so this may not have had previous nested closed
			Apply.close(zin);
			if (parentIS != null) {
				parentIS.closed();
			}
		}

		public InputStream getNestedIS(String local) throws IOException {
			boolean ok = false;
			try {
				// Entries are read in order, and each match leaves zin positioned at that entry's
				// data.
				for (ZipEntry next = null; (next = zin.getNextEntry()) != null;) {
					if (next.isDirectory())
						continue;
					String nextName = next.getName();
					// if this is the one
					if (nextName.equals(local)) {
						ok = true;
						// Give it back
						return new FilterInputStream(zin) {

							@Override
							public void close() throws IOException {
								closed();
								super.close();
							}

						};
					}
					// it will be a nested IS that holds up the zin here
					if (local.startsWith(nextName) && local.charAt(nextName.length()) == '/') {
						NestedIS nis = new NestedIS(this, zin);
						InputStream nestIn = nis.getNestedIS(local.substring(nextName.length() + 1));
						ok = true; // ok if no exception thrown
						return nestIn;
					}

				}
				// not found
				throw new FileNotFoundException();
			} finally {
				if (!ok) {
					// Any failure, including not finding the entry, closes this level and its
					// parents.
					closed();
				}
			}
		}
	}

	/**
	 * Nested archive extracted to tempZip; writes go to another temp file in the work directory.
	 * At finish the parent's copy pass runs before the output is closed, and the finished file is
	 * then added to the outer archive under localZipName.
	 */
	private class ZipInZipAccess extends ZipAccess {

		private final String localZipName;
		private File tempZip;
		private File zipOutFile;

		private ZipInZipAccess(File tempZip, String localName) throws ZipException, IOException {
			super(tempZip, ZipAccess.this, localName);
			this.tempZip = tempZip;

			this.localZipName = localName;
		}

		@Override
		protected ZipOutputStream createZipOutputStream() throws IOException {
			// Only one output stream is allowed per instance, because a second would replace the
			// first file.
			if (zipOutFile != null) {
				throw new IllegalStateException(new StringBuilder("Already created zip out stream once for this zip: ").append(tempZip.getName()).toString());
			}
			zipOutFile = File.createTempFile(tempZip.getName(), null, getWorkDir());
			return new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipOutFile)));
		}

		@Override
		protected void doFinish() throws IOException {
			super.doFinish();
			closeZipFile();
			closeZipout();
			if (zipOutFile != null) {
				ZipAccess.this.addFileToZip(localZipName, zipOutFile);
			}
		}

		@Override
		protected void doClose() throws IOException {
			super.doClose();
			// Both temp files are deleted and cleared, so repeated closes do nothing more.
			if (tempZip != null) {
				tempZip.delete();
				tempZip = null;
			}
			if (zipOutFile != null) {
				zipOutFile.delete();
				zipOutFile = null;
			}
		}

	}

	/**
	 * Copies a file entry to a temp file named after its last path segment. Directories and
	 * missing entries throw, and the finally block deletes the temp file unless it is returned.
	 */
	private File createTempZipFile(String filename) throws FileIsDirectory, FileNotFoundException,
				IOException {
		File tempZip = null;
		try {
			int ndx = filename.lastIndexOf('/') + 1;
			tempZip = File.createTempFile(filename.substring(ndx), null, getWorkDir());
			// Marked for deletion at JVM exit in case no close runs.
			tempZip.deleteOnExit();
			ZipEntry ze = getZip().getEntry(filename);
			switch (getFileType(ze)) {
			case file:
				Apply.extractTo(tempZip, ze, getZip(), getCopybuffer());
				File rzip = tempZip;
				// Cleared so the finally block keeps the file being returned.
				tempZip = null;
				return rzip;
			case directory:
				throw new FileIsDirectory(getFullname(filename));
			}
			throw new FileNotFoundException(getFullname(filename));
		} finally {
			if (tempZip != null)
				tempZip.delete();
		}
	}

	@Override
	public File extract(String file) throws IOException, FileNotFoundException, FileIsDirectory {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = getIS(file);
			String prefix = file.substring(file.lastIndexOf('/') + 1);
			// File.createTempFile needs a prefix of at least three characters, so "a/b" becomes
			// prefix "b__".
			while (prefix.length() < 3)
				prefix += "_";
			File f = File.createTempFile(prefix, null, getWorkDir());
			f.deleteOnExit();
			if (temps.isEmpty()) {
				temps = new ArrayList<File>();
			}
			temps.add(f);
			os = new FileOutputStream(f);
			Apply.copyStreams(is, os, getCopybuffer(), true, true);
			is = null;
			os = null;
			return f;
		} finally {
			Apply.close(is);
			Apply.close(os);
		}
	}
}

/*
 * Gives one interface over a tree of files whose root is either a directory or a zip archive,
 * picked by createFileAccess. Nested accesses register with their parent when built, and they take
 * the copy buffer and work directory from the root. finish and close first run over the nested
 * children, keep only the first IOException, and then call the subclass hook. A closing child then
 * removes itself from its parent through nestedClosed. The keep-open flag turns both finish and
 * close into no-ops, and setDeletes feeds isDeleted with exact names and regex patterns.
 */
package com.ibm.ram.ant.patch;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public abstract class FileAccess implements Closeable {

	public enum FileType {
		file,
		directory,
		notExist,
	}
	
	public static interface NameFilter {
		public boolean acceptName(FileAccess root, String name);
	}
	
	/**
	 * An existing, readable directory gets a FolderFileAccess and any other existing, readable
	 * file is opened as a zip. A missing file throws FileNotFoundException, and an unreadable one
	 * throws IOException.
	 */
	public static FileAccess createFileAccess(
						final File file, final byte[] copybuffer,
						final File workdir)
			throws ZipException, IOException {
		if (file.exists()) {
			if (file.canRead()) {
				if (file.isDirectory())
					return new FolderFileAccess(
										file, copybuffer, workdir);
				else
					return new ZipFileAccess(
										file, copybuffer, workdir);
		
			} else
				throw new IOException("The file " + file + " cannot be read.");
		} else
			throw new FileNotFoundException(file.toString());
	}
	
	private FileAccess parentFA;
	private byte[] copybuffer;
	private File workDir;
	private final String path;
	/**
	 * Root constructor: no parent and an empty path, so getCopybuffer and getWorkDir stop here.
	 */
	protected FileAccess(
			final byte[] copybuffer,
			final File workDir) {
		this.copybuffer = copybuffer;
		this.workDir = workDir;
		this.path = "";
	}
	/**
	 * Registers with the parent under its path. A later nested access with the same path replaces
	 * the earlier one in the parent's map. Registration fails with IllegalStateException while the
	 * parent is finishing or closing.
	 */
	protected FileAccess(
			final FileAccess parentFA,
			final String path) {
		this.parentFA = parentFA;
		this.path = path;
		parentFA.addNested(this);
	}
	
	/**
	 * Walks up to the root, so every access in the tree shares one buffer. The root allocates
	 * 100000 bytes on first use when none was given.
	 */
	protected final byte[] getCopybuffer() {
		if (this.parentFA != null)
			return this.parentFA.getCopybuffer();
		else {
			byte[] copybuffer;
			if (this.copybuffer != null)
				copybuffer = this.copybuffer;
			else
				this.copybuffer =
					copybuffer =
						new byte[100000];
			return copybuffer;
		}
	}
	
	protected final File getWorkDir() {
		if (this.parentFA != null)
			return this.parentFA.getWorkDir();
		else
			return workDir;
	}
	
	/**
	 * Both stay shared empty collections until setDeletes has something to store, and then mutable
	 * ones replace them.
	 */
	private Set<String> deletes = Collections.emptySet();
	private Map<String,Pattern> deletePatterns = Collections.emptyMap();
	
	public void setDeletes(final Collection<String> deletes) {
		if (deletes.isEmpty())
			return;
		
		for (final String del : deletes) {
			// An entry wrapped as \Qlib/a.jar\E is stored as the exact name lib/a.jar. Any other
			// entry is compiled as a regex keyed by its own text, so a duplicate pattern is
			// compiled only once.
			if (del.startsWith("\\Q") && del.endsWith("\\E")) {
				if (this.deletes.isEmpty())
					this.deletes = new HashSet<String>(deletes.size());
				this.deletes.add(del.substring("\\Q".length(), del.length()-"\\E".length()));
				continue;
			} else {
				if (this.deletePatterns.isEmpty())
					this.deletePatterns = new HashMap<String,Pattern>();
				if (!this.deletePatterns.containsKey(del))
					this.deletePatterns.put(del, Pattern.compile(del));
				continue;
			}
		}
	}
	
	/**
	 * Exact names are checked first. A pattern counts only when it matches the whole name, because
	 * matches() is used rather than find().
	 */
	public final boolean isDeleted(final String filename) {
		if (this.deletes.contains(filename))
			return true;
		if (this.deletePatterns.isEmpty())
			return false;
		for (final Pattern pattern : this.deletePatterns.values()) {
			if (pattern.matcher(filename).matches())
				return true;
		}
		return false;
	}
	
	public abstract InputStream getIS(final String filename)
		throws IOException, FileNotFoundException, Fixes.FileIsDirectory;

	public abstract OutputStream getOS(final String filename)
		throws IOException, Fixes.FileIsDirectory;

	public abstract boolean touch(final String filename);

	public abstract List<String> getFiles(
		final NameFilter filter, final boolean nest);

	public abstract String getFullname(final String filename);

	/**
	 * Setting nestedItr makes addNested refuse new children during the loop. doFinish still runs
	 * when a child failed, and only the first child IOException is rethrown afterwards.
	 */
	public final void finish() throws IOException {
		if (this.isKeepOpen())
			return;
		IOException io = null;
		try {
			this.nestedItr = this.nested.values().iterator();
			while (this.nestedItr.hasNext()) {
				this.nestedNext = this.nestedItr.next();
				try {
					this.nestedNext.finish();
				} catch (final IOException ioe) {
					if (io == null)
						io = ioe;
				}
			}
		} finally {
			this.nestedItr = null;
			this.nestedNext = null;
		}
		doFinish();
		if (io != null)
			throw io;
	}
	protected abstract void doFinish() throws IOException;

	protected Set<String> getDeletes() { return this.deletes; }
	protected Collection<Pattern> getDeletePatterns() {
		return this.deletePatterns.values();
	}


	public abstract FileAccess getNested(final String filename)
		throws ZipException, IOException;

	public abstract FileType getFileType(final String filename);

	public abstract void extractTo(
		final String name, final ZipEntry ze, final ZipFile zf)
	throws IOException;

	public abstract void addContents(final String path, final String contents)
		throws IOException, Fixes.FileIsDirectory;

	private Map<String,FileAccess> nested = Collections.emptyMap();
	/**
	 * The empty map is swapped for a HashMap on the first child, because Collections.emptyMap
	 * rejects put.
	 */
	private void addNested(final FileAccess fa) {
		if (this.nestedItr != null)
			throw new IllegalStateException(
				"Cannot create a nested fileaccess " +
				"while finishing or closing the parent");
		if (this.nested.isEmpty())
			this.nested = new HashMap<String,FileAccess>();
		this.nested.put(fa.path, fa);
	}
	protected FileAccess getNestedFA(final String path) {
		return this.nested.get(path);
	}

	private Iterator<FileAccess> nestedItr;
	private FileAccess nestedNext;
	/**
	 * Children close first and the map is then cleared. The parent is told of this close in a
	 * finally block, so it forgets this child even when doClose throws.
	 */
	public final void close() throws IOException {
		if (this.isKeepOpen())
			return;
		IOException io = null;
		try {
			this.nestedItr = this.nested.values().iterator();
			while (this.nestedItr.hasNext()) {
				this.nestedNext = this.nestedItr.next();
				try {
					this.nestedNext.close();
				} catch (final IOException ioe) {
					if (io == null)
						io = ioe;
				}
			}
			this.nested.clear();
		} finally {
			this.nestedItr = null;
			this.nestedNext = null;
		}
		try {
			doClose();
			if (io != null)
				throw io;
		} finally {
			if (this.parentFA != null)
				this.parentFA.nestedClosed(this);
		}
	}

	/**
	 * While the parent is iterating in finish or close, only the entry currently visited is
	 * removed, through the iterator. This avoids a ConcurrentModificationException.
	 */
	private void nestedClosed(final FileAccess child) {
		// Called from child (the nested) when it is closed.
		if (this.nestedItr == null)
			this.nested.remove(child.path);
		else if (this.nestedNext == child)
			this.nestedItr.remove();
	}
	protected abstract void doClose() throws IOException;

	private boolean keepOpen;
	/**
	 * Returns the previous value so a caller can restore it later, as FixVerify does around an
	 * apply.
	 */
	public boolean setKeepOpen(final boolean keepOpen) {
		final boolean old = this.keepOpen;
		this.keepOpen = keepOpen;
		return old;
	}
	public boolean isKeepOpen() {
		return this.keepOpen;
	}

	public abstract InputStream getNestedIS(final String filename)
			throws FileNotFoundException, Fixes.FileIsDirectory, IOException;

	public abstract File extract(final String key)
	throws IOException, FileNotFoundException, Fixes.FileIsDirectory;
}

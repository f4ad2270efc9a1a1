/*
 * Base class for reading and writing named entries in a folder or zip archive, with child
 * instances for nested archives. A root instance owns the copy buffer and work directory, and each
 * child registers with its parent when it is built and takes both from the root. finish and close
 * first visit every registered child, then run the subclass hook. close also takes the instance
 * out of its parent. Delete rules are held as exact names or regular expressions, and keepOpen
 * turns finish and close into no-ops.
 */
package com.ibm.ram.fix;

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

import com.ibm.ram.fix.Fixes.FileIsDirectory;

public abstract class FileAccess implements Closeable{

	private byte[] copybuffer;
	private File workDir;
	private FileAccess parentFA;
	private final String path;
	
	/**
	 * Root constructor; the empty path is the root's key.
	 */
	protected FileAccess(byte[] copybuffer, File workDir){
		this.copybuffer = copybuffer;
		this.workDir = workDir;
		this.path = "";
	}
	
	/**
	 * Child constructor; copybuffer and workDir stay null here because the getters delegate to the
	 * parent.
	 */
	protected FileAccess(FileAccess parentFA,String path){
		this.parentFA = parentFA;
		this.path = path;
		parentFA.addNested(this);
	}
	protected final byte[] getCopybuffer() {
		// The buffer is created lazily, once, at the root: 100000 bytes, shared by the whole tree.
		if(parentFA!=null)return parentFA.getCopybuffer();
		byte buffer[];
		if( this.copybuffer!=null) 
			buffer = this.copybuffer;
		else
			this.copybuffer = buffer = new byte[100000];
		return buffer;
	}
	protected final File getWorkDir() {
		if(parentFA!=null)return parentFA.getWorkDir();
		return workDir;
	}

	/**
	 * Immutable empty defaults are replaced by mutable collections only on the first add, so an
	 * instance with no rules allocates nothing.
	 */
	private Set<String> deletes = Collections.emptySet();
	private Map<String, Pattern> deletePatterns = Collections.emptyMap();
	/**
	 * A name wrapped as \Q...\E is stripped and matched exactly, so "\Qa/b.txt\E" stores
	 * "a/b.txt". Any other entry is compiled as a regex keyed by its source text, so duplicates
	 * compile once. Calls add to earlier rules and never remove them.
	 */
	public void setDeletes(Collection<String> deletes) {
		if(!deletes.isEmpty()){
			for(String del: deletes){
				if(del.startsWith("\\Q") && del.endsWith("\\E")){
					if(this.deletes.isEmpty())
						this.deletes = new HashSet<>(deletes.size());
					this.deletes.add(del.substring("\\Q".length(),del.length()-"\\E".length()));
				}else{
					if(deletePatterns.isEmpty())
						deletePatterns = new HashMap<>();
					if(!deletePatterns.containsKey(del))
						deletePatterns.put(del, Pattern.compile(del));
				}
			}
		}
	}
	protected Set<String> getDeletes() {
		return deletes;
	}
	protected Collection<Pattern> getDeletePatterns() {
		return deletePatterns.values();
	}
	/**
	 * The exact set is checked first; each pattern must match the whole name, not just part of it.
	 */
	public final boolean isDeleted(String filename) {
		if(deletes.contains(filename))return true;
		if(!deletePatterns.isEmpty())
			for(Pattern p: deletePatterns.values())
				if(p.matcher(filename).matches())
					return true;
		return false;
	}
	public abstract InputStream getIS(String file) throws IOException,FileNotFoundException,FileIsDirectory;
	public abstract OutputStream getOS(String file) throws IOException, FileIsDirectory;
	public abstract boolean touch(String file);
	public abstract List<String> getFiles(NameFilter filter,boolean nest);
	public abstract String getFullname(String name);
	public abstract FileAccess getNested(String name) throws ZipException, IOException;
	public abstract FileType getFileType(String name);
	public abstract void extractTo(String name, ZipEntry ze, ZipFile zip) throws IOException;
	public abstract void addContents(String name, String contents) throws IOException, FileIsDirectory;
	public abstract InputStream getNestedIS(String file) throws FileNotFoundException, FileIsDirectory, IOException;
	public abstract File extract(String file) throws IOException,FileNotFoundException,FileIsDirectory;
	public enum FileType{file, directory, notExist};
	public interface NameFilter {boolean acceptName(FileAccess fa, String name);}

	protected FileAccess getNestedFA(String path) {
		return nested.get(path);
	}
	/**
	 * Children are keyed by path, so a second child with the same path replaces the first in this
	 * map.
	 */
	private Map<String,FileAccess> nested = Collections.emptyMap();
	/**
	 * A non-null nestedItr marks a walk over the children in progress, and nestedNext is the child
	 * being visited.
	 */
	private Iterator<FileAccess> nestedItr;
	private FileAccess nestedNext;
	private void addNested(FileAccess fa) {
		if(nestedItr!=null) throw new IllegalStateException("Cannot create a nested fileaccess while finishing or closing the parent");
		if(nested.isEmpty())nested = new HashMap<String,FileAccess>();
		nested.put(fa.path, fa);
	}
	/**
	 * Every child is finished even if one fails. Only the first IOException is kept, and it is
	 * thrown after doFinish has run.
	 */
	public final void finish() throws IOException{
		if(isKeepOpen()) return;
		IOException io = null;
		try{
			nestedItr = nested.values().iterator();
			while(nestedItr.hasNext()){
				nestedNext = nestedItr.next();
				try {
					nestedNext.finish();
				} catch (IOException e) {
					if(io==null)io=e;
				}
			}
		}finally{
			nestedItr = null;
			nestedNext = null;
		}
		doFinish();
		if(io!=null) throw io;
	}

	@Override
	public final void close() throws IOException {
		if(isKeepOpen())return;
		IOException io = null;
		try{
			nestedItr = nested.values().iterator();
			while(nestedItr.hasNext()){
				nestedNext = nestedItr.next();
				try {
					nestedNext.close();
				} catch (IOException e) {
					if(io==null)io=e;
				}
			}
			nested.clear();
		}finally{
			nestedItr = null;
			nestedNext = null;
		}
		try{
			doClose();
			if(io != null)throw io;
		}finally{
			if( parentFA!=null)parentFA.nestedClosed(this);
		}
	}

	/**
	 * Outside a walk, the child is removed by path. During a walk, only the child being visited
	 * can be removed, through the iterator, which avoids a ConcurrentModificationException.
	 */
	private void nestedClosed(FileAccess child) {
		if(nestedItr==null)
			nested.remove(child.path);
		else if(nestedNext==child)
			nestedItr.remove();
	}

	protected abstract void doFinish() throws IOException;


	protected abstract void doClose() throws IOException;



	private boolean keepOpen;
	/**
	 * The previous value is returned so a caller can restore it afterwards.
	 */
	public boolean setKeepOpen(boolean keepOpen){
		boolean old = this.keepOpen;
		this.keepOpen = keepOpen;
		return old;
	}
	public boolean isKeepOpen(){
		return this.keepOpen;
	}

	/**
	 * An existing, readable directory opens as a folder and any other readable file as a zip. A
	 * missing file throws FileNotFoundException and an unreadable one throws IOException.
	 */
	public static FileAccess createFileAccess(File file, byte[]copybuffer, File workdir) throws ZipException, IOException
	{
		if( file.exists() )  {
			if( file.canRead() ) {
				if( file.isDirectory() ) {
					return new FolderFileAccess(file, copybuffer, workdir);
				}
				
				return new ZipFileAccess(file, copybuffer, workdir);
			} else {
				throw new IOException("The file " + file + " cannot be read.");
			}
		} else {
			throw new FileNotFoundException(file.toString());
		}
		
	}
}

package com.ibm.ram.fix;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.ibm.ram.fix.Fixes.FileIsDirectory;

public class EmptyFileAccess extends FileAccess {

	public EmptyFileAccess(byte[] copybuffer, File workDir) {
		super(copybuffer, workDir);
	}
	/**
	 * Registering with the parent happens in the superclass constructor, so this throws
	 * IllegalStateException while the parent is finishing or closing.
	 */
	public EmptyFileAccess(FileAccess parentFA,String path) {
		super(parentFA,path); 
	}
	@Override
	protected void doFinish() {}
	@Override
	public boolean touch(String file) {
		// Nothing can be created here, so the touch always reports failure.
		return false;
	}
	@Override
	public List<String> getFiles(NameFilter filter, boolean nest) {
		return Collections.emptyList();
	}
	@Override
	public FileType getFileType(String name) {
		return FileType.notExist;
	}
	@Override
	protected void doClose() {}
	@Override
	public String getFullname(String name) {
		return name;
	}

	/**
	 * One shared zero-length array backs every stream, so each read hits end of stream at once.
	 */
	private static final byte EMPTY[] = new byte[0];
	@Override
	public InputStream getIS(String file) {
		return new ByteArrayInputStream(EMPTY);
	}
	@Override
	public OutputStream getOS(String file) throws IOException, FileIsDirectory {
		throw new FileNotFoundException(file);
	}
	@Override
	public File extract(String file) throws IOException {
        // Yields a new, empty temporary file in the shared work directory. The last segment of the
        // name is the prefix, padded to the three characters createTempFile requires.
        String prefix = new File(file).getName();
        while (prefix.length() < 3)
            prefix += "_";
        return File.createTempFile(prefix, null, getWorkDir()); 
	}
	@Override
	public void extractTo(String name, ZipEntry ze, ZipFile zip) {}

	@Override
	public FileAccess getNested(String name) throws IOException{
		throw new FileNotFoundException(name);
	}
	@Override
	public InputStream getNestedIS(String file) {
		return new ByteArrayInputStream(EMPTY);
	}
	@Override
	public void addContents(String name, String contents){}
}

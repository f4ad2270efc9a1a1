package com.ibm.ram.fix;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * the file access type for if the fix is a folder
 */
public class FolderFileAccess extends FileAccess
{
  /**
   * Every name handled by this access is resolved relative to this folder through getFile.
   */
  private final File folder;

  public FolderFileAccess(File folder, byte[] copybuffer, File workDir) {
    super(copybuffer, workDir);
    this.folder = folder;
  }

  /**
   * Used when this folder sits inside another access; the nested access and path are passed to the
   * base class.
   */
  FolderFileAccess(File folder, FileAccess nestedFA, String path) {
    super(nestedFA, path);
    this.folder = folder;
  }

  public File getBase() {
    return folder;
  }

  public File getFile(String name) {
    return new File(folder, name);
  }

  @Override
  public InputStream getIS(String file) throws IOException {
    File f = getFile(file);
    switch (getFileType(f)) {
      case file:
        return new FileInputStream(f);
      case directory:
        throw new Fixes.FileIsDirectory(f.toString());
      case notExist:
      default:
        throw new FileNotFoundException(f.toString());
    }
  }

  @Override
  public OutputStream getOS(String file) throws IOException, Fixes.FileIsDirectory {
    return getOS(getFile(file));
  }

  /**
   * An existing file is overwritten and a directory is rejected. For a missing file the parent
   * directories are created first, because FileOutputStream cannot create them.
   */
  protected OutputStream getOS(File file) throws IOException, Fixes.FileIsDirectory {
    switch (getFileType(file)) {
      case file:
        break;
      case directory:
        throw new Fixes.FileIsDirectory(file.toString());
      default:
        file.getParentFile().mkdirs();
    }
    return new FileOutputStream(file);
  }

  @Override
  public boolean touch(String filename) {
    return touch(getFile(filename));
  }

  /**
   * Update the last modification time of a writable file.
   * 
   * @param file
   *          the file to touch
   * @return True if the modification time was updated.
   */
  public static boolean touch(File file) {
    // Only an existing, writable, regular file is touched; anything else returns false without
    // changes.
    if (!file.exists() || !file.canWrite() || !file.isFile()) {
      return false;
    }
    if (file.setLastModified(System.currentTimeMillis()))
      return true; // assume worked, though don't verify
    // Fallback when setLastModified fails: read the first byte and write it back in place so the
    // file system records a write. Content is unchanged. An empty file makes readByte throw, so it
    // returns false.
    RandomAccessFile raf = null;
    try {
      long origTime = file.lastModified();
      raf = new RandomAccessFile(file, "rw");
      long cursor = raf.getFilePointer();
      byte b = raf.readByte();
      raf.seek(cursor);
      raf.write(b);
      raf.close();
      // True only if the modification time really changed.
      return file.lastModified() != origTime;
    } catch (Exception e) {
      // ignore.
    } finally {
      if (raf != null) {
        try {
          raf.close();
        } catch (IOException e) {
          // ignore.
        }
      }
    }
    return false;
  }

  @Override
  public List<String> getFiles(NameFilter filter, boolean nest) {
    // Names are relative to the folder and '/'-separated, for example "a/b/c.txt".
    List<String> pcFiles = new ArrayList<String>();
    getFiles(pcFiles, filter, folder, new StringBuilder(), nest);
    return pcFiles;
  }

  /**
   * The work is done inside the listFiles filter. dirSB is shared across the recursion and holds
   * the current relative directory.
   */
  private void getFiles(final List<String> pcFiles, final NameFilter filter, File dir, final StringBuilder dirSB, final boolean nest) {
    dir.listFiles(new FileFilter() {
      @Override
      public boolean accept(File pathname) {
        if (pathname.isDirectory()) {
          if (nest) {
            final int dirlen = dirSB.length();
            try {
              // Avoids a leading '/' at the root and a doubled '/' when the prefix already ends
              // with one.
              if (dirSB.length() > 0 && dirSB.charAt(dirSB.length() - 1) != '/')
                dirSB.append('/');
              dirSB.append(pathname.getName());
              getFiles(pcFiles, filter, pathname, dirSB, true);
            } finally {
              // Restores the parent prefix even if the recursion throws, so sibling entries get
              // the right path.
              dirSB.setLength(dirlen);
            }
          }
        } else {
          String fn = PatchControl.createFilename(dirSB, pathname.getName(), '/');
          if (filter.acceptName(FolderFileAccess.this, fn))
            pcFiles.add(fn);
        }
        // Nothing is collected through listFiles; names are added to pcFiles directly.
        return false;
      }
    });
  }

  @Override
  protected void doFinish() {
    // Explicit deletes run before the pattern scan.
    for (String file : getDeletes())
      Apply.deleteFiles(getFile(file));
    Collection<Pattern> delPatterns = getDeletePatterns();
    if (!delPatterns.isEmpty()) {
      deleteFiles(delPatterns, folder, new StringBuilder());
    }
  }

  /**
   * Patterns must match the whole relative path, such as "a/b.txt", not only the file name.
   * Subdirectories are scanned from inside the filter, before this directory's matches are
   * deleted. Directories themselves are never deleted.
   */
  private void deleteFiles(final Collection<Pattern> patterns, File dir, final StringBuilder rootSB) {
    if (dir.isDirectory()) {
      File[] deleteFiles = dir.listFiles(new FileFilter() {
        @Override
        public boolean accept(File file) {
          if (!file.isDirectory()) {
            for (Pattern pattern : patterns) {
              if (pattern.matcher(PatchControl.createFilename(rootSB, file.getName(), '/')).matches()) {
                return true;
              }
            }
          } else {
            final int rootlen = rootSB.length();
            try {
              if (rootSB.length() > 0 && rootSB.charAt(rootlen - 1) != '/')
                rootSB.append('/');
              rootSB.append(file.getName());
              deleteFiles(patterns, file, rootSB);
            } finally {
              rootSB.setLength(rootlen);
            }
          }
          return false;
        }
      });
      // listFiles returns null if the directory cannot be read.
      if (deleteFiles != null) {
        for (File file : deleteFiles) {
          file.delete();
        }
      }
    }
  }

  @Override
  public String getFullname(String name) {
    return getFile(name).toString();
  }

  @Override
  public FileAccess getNested(String name) throws ZipException, IOException {
    File f = getFile(name);
    switch (getFileType(f)) {
      case file:
        return new ZipFileAccess(f, this, name);
      case directory:
        return new FolderFileAccess(f, this, name);
      case notExist:
      default:
        // try to find the file
        int dirNdx = -1;
        while (true) {
          // ++dirNdx starts the search just after the previous slash; the first search starts at
          // index 0.
          if ((dirNdx = name.indexOf('/', ++dirNdx)) == -1)
            break;
          String intermediateFn = name.substring(0, dirNdx);
          // if not a directory or an exist file, loop
          if (getFileType(intermediateFn) != FileType.file) // for directories
                                                            // and for units that
                                                            // don't really
                                                            // exist check lower
                                                            // levels
            continue;
          // an existing file: use its nested file access if there is one, otherwise open it
          FileAccess nestedFA = getNestedFA(intermediateFn);
          String nestLocalToIntermediate = name.substring(dirNdx + 1);
          // An access already returned by getNestedFA is reused; otherwise the prefix is opened
          // with getNested.
          return nestedFA != null ? nestedFA.getNested(nestLocalToIntermediate) : getNested(intermediateFn).getNested(
              nestLocalToIntermediate);
        }
        // we never found the file, so throw the exception indicating the file
        // doesn't exist
        throw new FileNotFoundException(f.toString());
    }
  }

  /**
   * return the FileType for the given name
   * @param name
   * @return
   */
  @Override
  public FileType getFileType(String name) {
    return getFileType(getFile(name));
  }

  /**
   * Anything that exists but is not a regular file counts as a directory.
   */
  private FileType getFileType(File file) {
    if (file.exists()) {
      if (file.isFile())
        return FileType.file;
      return FileType.directory;
    }
    return FileType.notExist;
  }

  @Override
  public void addContents(String name, String contents) throws IOException {
    Writer w = null;
    OutputStream os = null;
    try {
      // Always UTF-8, whatever the platform default charset is.
      w = new OutputStreamWriter(os = getOS(name), Charset.forName("UTF-8"));
      Apply.copyReader(new StringReader(contents), w, new char[contents.length() * 4], true, true);
      // no need to clear out the closables use in-line to this method
    } finally {
      Apply.close(w);
      Apply.close(os);
    }
  }

  @Override
  public void extractTo(String name, ZipEntry ze, ZipFile zip) throws IOException {
    OutputStream os = null;
    InputStream zin = null;
    try {
      File to = getFile(name);
      os = getOS(to);
      zin = zip.getInputStream(ze);
      Apply.copyStreams(zin, os, getCopybuffer(), true, true);
      os = null; zin = null; // clear out so that they are not closed again below
      // ZipEntry.getTime returns -1 when the entry has no time; in that case the new file keeps
      // the time of its write.
      long mod = ze.getTime();
      if (mod >= 0)
        to.setLastModified(mod);
    } finally {
      Apply.close(os);
      Apply.close(zin);
    }
  }

  @Override
  public void doClose() {
    // nothing needs to be closed in the folder
  }

  @Override
  public InputStream getNestedIS(String local) throws FileNotFoundException, Fixes.FileIsDirectory, IOException {
    // Uses the same prefix walk as getNested. When getNestedFA already has the archive, the
    // remainder is read directly with getIS; otherwise nested lookup continues inside the opened
    // archive.
    switch (getFileType(local)) {
      case file:
        return getIS(local);
      case directory:
        throw new Fixes.FileIsDirectory(local);
      case notExist:
      default: {
        // try to find the nested file by looping over the path components
        int dirNdx = -1;
        while (true) {
          if ((dirNdx = local.indexOf('/', ++dirNdx)) == -1)
            break;
          String lfn = local.substring(0, dirNdx);
          // if not a directory or an exist file, loop
          if (getFileType(lfn) != FileType.file) // for directories and for
                                                 // units that don't really exist
                                                 // check lower levels
            continue;
          // if an existing file, get the actual nested file access to the
          // intermediate file name
          // and try to find the nested remaining componet using that access
          FileAccess nestedFA = getNestedFA(lfn);
          String nestLocal = local.substring(dirNdx + 1);
          return nestedFA == null ? getNested(lfn).getNestedIS(nestLocal) : nestedFA.getNestedIS(nestLocal);
        }
        // we never found the file, so throw the exception indicating the file
        // doesn't exist
        throw new FileNotFoundException(getFullname(local));
      }
    }
  }

  /**
   * Folder files are already on disk, so the original file is returned, not a copy. Deleting it
   * deletes the source.
   */
  @Override
  public File extract(String file) throws IOException {
    File f = getFile(file);
    switch (getFileType(f)) {
      case file:
        return f;
      case directory:
        throw new Fixes.FileIsDirectory(getFullname(file));
      case notExist:
      default:
        throw new FileNotFoundException(getFullname(file));
    }
  }

}

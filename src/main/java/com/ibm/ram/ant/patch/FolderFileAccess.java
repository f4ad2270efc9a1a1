/*
 * Gives FileAccess operations over a plain directory on disk, where names are '/'-separated paths
 * relative to that folder. Reads, writes, listings, timestamp updates and deletes all resolve
 * names against the folder with getFile, and a name that is a file inside a longer path is opened
 * as a nested archive through ZipFileAccess. getFiles and deleteFiles walk the tree by using a
 * FileFilter that always returns false as a visitor, and they build the relative path in a shared
 * StringBuilder that is cut back after each subdirectory. Deletions queued on the base class run
 * only in doFinish: listed names first, then regex patterns matched against relative paths.
 */
package com.ibm.ram.ant.patch;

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

import com.ibm.ram.ant.patch.Fixes.FileIsDirectory;

public class FolderFileAccess extends FileAccess
{
    private final File  folder;

    /**
     * The buffer and work directory go to the base class; this constructor makes a top-level
     * access, while the package-private one below ties a subfolder to its parent FileAccess and
     * path.
     */
    public FolderFileAccess(File folder, byte[] copybuffer, File workDir)
    {
        super(copybuffer, workDir);
        this.folder = folder;
    }
    FolderFileAccess(File folder, FileAccess nestedFA, String path)
    {
        super(nestedFA, path);
        this.folder = folder;
    }

    public File getBase()
    {
        return folder;
    }

    public File getFile(String name)
    {
        return new File(folder, name);
    }

    /**
     * Normalizes both absolute paths before comparing them, so a name that climbs out of the
     * folder is rejected with IOException; for example, with folder /a the name "b/../../c"
     * resolves to /c, which is not under /a. Writes through getOS(String) and extractTo go through
     * this check.
     */
    private File getFileInFolder(String name) throws IOException
    {
        File f = getFile(name);
        java.nio.file.Path base = folder.toPath().toAbsolutePath().normalize();
        if (!f.toPath().toAbsolutePath().normalize().startsWith(base))
            throw new IOException("Path is outside of " + folder + ": " + name);
        return f;
    }

    @Override
    public InputStream getIS(String file) throws IOException
    {
        File f = getFile(file);
        switch (getFileType(f))
        {
        case file:
            return new FileInputStream(f);
        case directory:
            throw new FileIsDirectory(f.toString());
        default:
            throw new FileNotFoundException(f.toString());
        }
    }

    @Override
    public OutputStream getOS(String file) throws IOException, FileIsDirectory
    {
        return getOS(getFileInFolder(file));
    }

    /**
     * A missing file gets its parent directories created first, so a write to "x/y/z.txt" works on
     * an empty folder; an existing directory is refused with FileIsDirectory.
     */
    protected OutputStream getOS(File file) throws IOException, FileIsDirectory
    {
        switch (getFileType(file)) {
        case file:
            break;
        case directory:
            throw new FileIsDirectory(file.toString());
        case notExist:
        default:
            file.getParentFile().mkdirs();
            break;
        }
        return new FileOutputStream(file);
    }

    @Override
    public boolean touch(String filename)
    {
        return touch(getFile(filename));
    }

    /**
     * Tries setLastModified first and, if that fails, reads the first byte and writes it back in
     * place, then reports success only if the modification time really changed. A file that does
     * not exist, is not writable or is not a regular file returns false. An empty file also
     * returns false, because readByte throws at end of file and the exception is caught.
     */
    public static boolean touch(File file)
    {
        if (file.exists() && file.canWrite() && file.isFile())
        {
            if (file.setLastModified(System.currentTimeMillis()))
                return true;

            try
            {
                long origTime = file.lastModified();
                RandomAccessFile raf = new RandomAccessFile(file,"rw");
                try
                {
                    long cursor = raf.getFilePointer();
                    byte b = raf.readByte();
                    raf.seek(cursor);
                    raf.write(b);
                }
                finally
                {
                    raf.close();
                }
                // The following is the real test
                if (file.lastModified() != origTime)
                    return true; // it now worked
            }
            catch (Exception e)
            {
            }
        }
        return false;
    }
    @Override
    public List<String> getFiles(final NameFilter filter, final boolean nest)
    {
        List<String> pcFiles = new ArrayList<String>();
        getFiles(pcFiles, filter, folder, new StringBuilder(), nest);
        return pcFiles;
    }

    /**
     * Recurses only when nest is true. Before each descent dirSB is extended with '/' and the
     * directory name, and the finally block restores its length, so sibling entries see the same
     * prefix even if the descent throws. The filter always returns false, so listFiles builds no
     * array and the matches are gathered in pcFiles.
     */
    private void getFiles(final List<String> pcFiles, final NameFilter filter, File dir, final StringBuilder dirSB, final boolean nest)
    {
        dir.listFiles(
                    new FileFilter()
                    {
                        public boolean	accept(File pathname)
                        {
                            if (pathname.isDirectory())
                            {
                                if (nest)
                                {
                                    int dirlen = dirSB.length();
                                    try
                                    {
                                        if (dirSB.length() > 0 && dirSB.charAt(dirSB.length()-1) != '/')
                                            dirSB.append('/');
                                        dirSB.append(pathname.getName());
                                        getFiles(pcFiles, filter, pathname, dirSB, true);
                                    }
                                    finally
                                    {
                                        dirSB.setLength(dirlen);
                                    }
                                }
                            }
                            else
                            {
                                // The name given to the filter is built by
                                // PatchControl.createFilename from the current relative directory
                                // and the file name, so nested entries are matched by their full
                                // '/'-separated path from the root.
                                String fn = PatchControl.createFilename(dirSB, pathname.getName(), '/');
                                if (filter.acceptName(FolderFileAccess.this, fn))
                                    pcFiles.add(fn);
                            }
                            return false;
                        }
                    });
    }

    /**
     * Deletes listed by exact name are removed before the pattern pass, so a pattern walk never
     * visits files that were already named for deletion.
     */
    @Override
    protected void doFinish()
    {
        for (String file : getDeletes())
        {
            Apply.deleteFiles(getFile(file));
        }
        final Collection<Pattern> delPatterns = getDeletePatterns();
        if (!delPatterns.isEmpty())
        {
            deleteFiles(delPatterns, folder, new StringBuilder());
        }
    }

    /**
     * Only regular files whose relative path fully matches a pattern are collected. Directories
     * are descended into while the listing runs and are never deleted themselves. Deletion waits
     * until listFiles returns, and the deepest folders are handled first because the recursion
     * finishes before the parent list is acted on.
     */
    private void deleteFiles(final Collection<Pattern> patterns, File dir, final StringBuilder rootSB)
    {
        if (!dir.isDirectory())
            return;

        final File[] deleteFiles = dir.listFiles(
                new FileFilter()
                {
                    public boolean accept(File file)
                    {
                        if (!file.isDirectory())
                        {
                            for (Pattern pattern : patterns)
                            {
                                String name = PatchControl.createFilename(rootSB, file.getName(), '/');
                                if (pattern.matcher(name).matches())
                                {
                                    return true;
                                }
                            }
                        }
                        else
                        {
                            int rootlen = rootSB.length();
                            try
                            {
                                if (rootSB.length() > 0 && rootSB.charAt(rootlen-1) != '/')
                                    rootSB.append('/');
                                rootSB.append(file.getName());
                                deleteFiles(patterns, file, rootSB);
                            }
                            finally
                            {
                                rootSB.setLength(rootlen);
                            }
                        }
                        return false;
                    }
                });
        // listFiles returns null when the directory cannot be read; in that case nothing is
        // deleted at this level.
        if (deleteFiles != null)
        {
            for (File file : deleteFiles)
            {
                file.delete();
            }
        }
    }

    @Override
    public String getFullname(String name)
    {
        return getFile(name).toString();
    }

    /**
     * An existing file is opened as an archive and an existing directory as a subfolder. For a
     * path that does not exist, each '/'-separated prefix is checked from the left, and the first
     * one that is a file is treated as the archive holding the rest. For example,
     * "app.war/WEB-INF/lib/x.jar" with app.war a file opens app.war and looks up
     * "WEB-INF/lib/x.jar" inside it.
     */
    @Override
    public FileAccess getNested(String name) throws ZipException, IOException
    {
        File f = getFile(name);
        switch (getFileType(f))
        {
        case file:
            return new ZipFileAccess(f, this, name);
        case directory:
            return new FolderFileAccess(f, this, name);
        default: // try break along the path to see if there is a zip and then if there is a subfolder
        {
            int dirNdx = -1;
            while ( (dirNdx = name.indexOf('/', dirNdx+1)) != -1)
            {
                String nl = name.substring(0, dirNdx);
                switch (getFileType(nl))
                {
                case file:
                    FileAccess nestedFA = getNestedFA(nl);
                    name = name.substring(dirNdx+1);
                    // Uses the FileAccess returned by getNestedFA when it is not null, and
                    // otherwise goes through nestedFA for that prefix.
                    return nestedFA == null ? nestedFA(nl).nestedFA(name) : nestedFA.nestedFA(name);
                }
            }
            throw new FileNotFoundException(f.toString());
        }
        }
    }

    @Override
    public FileType getFileType(String name)
    {
        return getFileType(getFile(name));
    }
    /**
     * Anything that exists but is not a regular file is reported as a directory.
     */
    private FileType getFileType(File file)
    {
        if (file.exists())
        {
            if (file.isFile())
                return FileType.file;
            return FileType.directory;
        }
        return FileType.notExist;
    }

    /**
     * Writes the string as UTF-8 through getOS, so the folder check applies and missing parent
     * directories are created. Both the writer and the stream are closed, writer first.
     */
    @Override
    public void addContents(String name, String contents) throws IOException
    {
        Writer w = null;
        OutputStream os = null;
        try
        {
            w = new OutputStreamWriter(os = getOS(name), Charset.forName("UTF-8"));
            Apply.copyReader(new StringReader(contents), w, new char[contents.length()*4], true, true);
        }
        finally
        {
            Apply.close(w);
            Apply.close(os);
        }
    }

    /**
     * The target name is checked against the folder before it is opened. The entry's stored time
     * is copied onto the new file only when it is not negative, because ZipEntry.getTime returns
     * -1 when the entry has no time.
     */
    @Override
    public void extractTo(String name, ZipEntry ze, ZipFile zip) throws IOException
    {
        OutputStream os = null;
        InputStream zin = null;
        try
        {
            File to = getFileInFolder(name);
            os = getOS(to);
            zin = zip.getInputStream(ze);
            Apply.copyStreams(zin, os, getCopybuffer(), true, true);
            // Both handles are set to null after the copy, so the finally block closes them only
            // when the copy did not get this far.
            os = null;
            zin = null;
            long mod = ze.getTime();
            if (mod >= 0)
                to.setLastModified(mod);
        }
        finally
        {
            Apply.close(os);
            Apply.close(zin);
        }
    }

    @Override
    public void doClose()
    {
    }
    /**
     * Like getNested, a path that does not exist is split at each '/', and the first prefix that
     * is a file is opened as an archive that supplies the rest of the path. A path in which no
     * prefix is a file throws FileNotFoundException with the full name.
     */
    @Override
    public InputStream getNestedIS(String local) throws FileNotFoundException, FileIsDirectory, IOException
    {
        switch (getFileType(local)) {
        case file:
            return getIS(local);
        case directory:
            throw new FileIsDirectory(local);
        }
        // Does not exist, we need to stop at the folders
        int dirNdx = -1;
        while ( (dirNdx = local.indexOf('/', dirNdx+1)) != -1)
        {
            String lfn = local.substring(0, dirNdx);
            switch (getFileType(lfn))
            {
            case file:
                FileAccess nestedFA = getNestedFA(lfn);
                String nestLocal = local.substring(dirNdx+1);
                return nestedFA == null ? getNested(lfn).getNestedIS(nestLocal) : nestedFA.getNestedIS(nestLocal);
            }
        }
        throw new FileNotFoundException(getFullname(local));
    }

    /**
     * A file in a folder already sits on disk, so the File itself is returned and nothing is
     * copied.
     */
    @Override
    public File extract(String file) throws IOException
    {
        File f = getFile(file);
        switch (getFileType(f))
        {
        case file:
            return f;
        case directory:
            throw new FileIsDirectory(getFullname(file));
        default:
            throw new FileNotFoundException(getFullname(file));
        }
    }
}

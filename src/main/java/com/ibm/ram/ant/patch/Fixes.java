/*
 * Finds the test fix control files at the top level of a FileAccess root, parses each into a
 * PatchControl, and reports them through the Loggable methods. getInstalledFixes asks
 * getPatchControlFiles for the candidate names, opens each through the shared FileAccess and
 * parses it as UTF-8 XML. logFixes is static and can print any collection to any Loggable. The
 * FileAccess passed to the constructor is owned by this object, and close forwards to it, so it
 * must stay open until listing and loading are done.
 */
package com.ibm.ram.ant.patch;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Class to aid with applying testfixes. Knows how to get the current
 * installed fixes for the current directory.
 */
public abstract class Fixes implements Closeable, Loggable
{
    private final FileAccess    fa;

    protected Fixes(FileAccess fa)
    {
        this.fa = fa;
    }

    /**
     * Passes false for nesting, so only names directly under the root are checked, and only those
     * that PatchControl.isTestFixControl accepts for either control type are kept.
     */
    protected final Collection<String> getPatchControlFiles ()
    {
        return fa.getFiles(
                        new FileAccess.NameFilter()
                        {
                            public boolean acceptName(FileAccess fa, String name)
                            {
                                return PatchControl.isTestFixControl(name, PatchControl.ControlType.eitherType, 0, null);
                            }
                        }, false);
    }

    /**
     * Extends FileNotFoundException so that callers catching a missing file also catch a path that
     * turned out to be a directory.
     */
    public static class FileIsDirectory extends FileNotFoundException
    {
        private static final long serialVersionUID = 1L;

        public FileIsDirectory(String msg)
        {
            super(msg);
        }
    }

    /**
     * A file that fails to read or parse is reported with warn and skipped, so the result can hold
     * fewer entries than there are control files.
     */
    public Collection<PatchControl> getInstalledFixes()
    {
        Collection<String> pcFiles = getPatchControlFiles();
        List<PatchControl> installed = new ArrayList<PatchControl>(pcFiles.size());
        for (String file : pcFiles)
        {
            Reader rdr = null;
            InputStream fileIS = null;
            try
            {
                fileIS = fa.getIS(file);
                rdr = new BufferedReader(new InputStreamReader(fileIS, "UTF-8"));
                installed.add(PatchControl.loadXML(rdr));
                // Clearing fileIS after a successful load leaves rdr, which wraps the stream, as
                // the one handle the finally block closes.
                fileIS = null;
            }
            catch (IOException e)
            {
                warn("Problem reading " + file, e);
            }
            catch (ParserConfigurationException e)
            {
                warn("Problem reading " + file, e);
            }
            catch (SAXException e)
            {
                warn("Problem reading " + file, e);
            }
            finally
            {
                Apply.close(rdr);
                Apply.close(fileIS);
            }
        }
        return installed;
    }

    /**
     * Prints the patch name of each control, followed by every test fix it lists as included; an
     * empty collection prints one line saying nothing is installed.
     */
    public static void logFixes(Collection<PatchControl> pcs, Loggable loggable)
    {
        if (!pcs.isEmpty())
        {
            loggable.info("Installed testfixes:");
            for (PatchControl pc : pcs)
            {
                loggable.info(pc.getPatchName());
                for (PatchControl.Include included : pc.getIncludes())
                {
                    loggable.info(included.getTestfix());
                }
            }
        }
        else
        {
            loggable.info("No testfixes installed.");
        }
    }

    /** Forwards the close to the underlying File Access */
    public void close()
    {
        Apply.close(fa);
    }

}

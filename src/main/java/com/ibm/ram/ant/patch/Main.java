/*
 * Runs the command-line tool: the first argument picks "apply" or "installed", and anything else,
 * or no argument, prints the usage text. For apply, the positional arguments give the test fix,
 * the target and the work directory. An optional "tomcat" keyword first checks the target's layout
 * and builds a map from module paths to the places they are found, and doApply then runs Apply and
 * prints its messages. For installed, a folder or zip access is wrapped in FixesSysout, its fixes
 * are listed through Fixes.logFixes, and the access is closed afterwards.
 */
package com.ibm.ram.ant.patch;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Main
{
    private static final String VERSION = "3.0.0.6";

    public static void main(String[] args)
    {
        int arglength = args.length;
        final String actionStr;

        if (arglength < 1)
        {
            printHelp();
            return;
        }
        if ("apply".equalsIgnoreCase(actionStr = args[0]))
        {
            Map<String, String> moduleMap = Collections.emptyMap();

            // The "tomcat" keyword shifts every later argument one place to the right, which
            // argndx accounts for, and arglength is reduced so the count checks below match the
            // plain form. For example, "apply tomcat fix.zip /srv" has arglength 4, which becomes
            // 3, giving testfix args[2], to args[3] and no work directory. With only two
            // arguments, the word "tomcat" is taken as the test fix name.
            int argndx = 0;
            boolean tomcat = false;
            if (arglength > 2 && "tomcat".equalsIgnoreCase(args[argndx+1]))
            {
                argndx = 1;
                arglength--;
                tomcat = true;
            }
            if (arglength < 2)
            {
                printHelp();
                return;
            }
            File testfix = new File(args[argndx+1]);
            File to;
            if (arglength > 2)
            {
                to = new File(args[argndx+2]);
            }
            else
            {
                to = new File(".");
            }
            File work;
            if (arglength > 3)
            {
                work = new File(args[argndx + 3]);
            }
            else
            {
                work = null;
            }
            // Two layouts are recognized. An installed server directory has shared/lib, while a
            // folder of distribution zips does not. If the target is not a directory, no layout
            // checks are made and the map stays empty.
            if (tomcat)
            {
                // Find out where the files are
                moduleMap = new HashMap<String, String>();
                if (to.isDirectory())
                {
                    File shared = new File(to, "shared/lib");
                    if (shared.exists())
                    {
                        // If the common jar is missing from shared/lib but found in common/lib,
                        // shared/lib is mapped to common/lib. If common/lib does not exist either,
                        // no mapping is added and the checks go on to the web application folders.
                        File RAMcommon = new File(shared, "com.ibm.ram.common.jar");
                        if (!RAMcommon.exists())
                        {	// RAM's jar is not in shared lib, check common lib
                            shared = new File(to, "common/lib");
                            if (shared.exists())
                            {
                                RAMcommon = new File(shared, "com.ibm.ram.common.jar");
                                if (!RAMcommon.exists())
                                {
                                    System.err.println("Cannot apply. This Tomcat installation doesn't have any of the sharedLib.zip files installed.");
                                    printHelp();
                                    return;
                                }
                                moduleMap.put("shared/lib", "common/lib");
                                System.out.println("Will process Tomcat's common/lib directory instead of shared/lib because that is where RAM's lib file were found");
                            }
                        }
                        // Both web application folders are required in the installed layout; a
                        // missing one prints help and stops before anything is applied.
                        File war = new File(to, "webapps/ram");
                        if (!war.exists())
                        {	// No webapps/ram
                            System.err.println("Couldn't find a webapps/ram to apply update to.");
                            printHelp();
                            return;
                        }
                        war = new File(to, "webapps/ram.ws");
                        if (!war.exists())
                        {	// No webapps/ram.ws
                            System.err.println("Couldn't find a webapps/ram.ws to apply update to.");
                            printHelp();
                            return;
                        }
                    }
                    else
                    {
                        // Each of the three modules is mapped to the zip that holds it, with a
                        // fallback file name for the two wars. A module with no zip is mapped to
                        // null, so its update is skipped, and nullcnt counts these. When all three
                        // are missing, nullcnt reaches 3 and the run stops.
                        int nullcnt = 0;

                        File zip = new File(to, "com.ibm.ram.repository.web.tomcat_runtime.war");
                        if (zip.exists())
                        {
                            moduleMap.put("webapps/ram", "com.ibm.ram.repository.web.tomcat_runtime.war");
                        }
                        else
                        {
                            zip = new File(to,  "ram.war");
                            if (zip.exists())
                            {
                                moduleMap.put("webapps/ram", "ram.war");
                                System.out.println("Found ram.war and will update that instead of default com.ibm.ram.repository.web.tomcat_runtime.war.");
                            }
                            else
                            {
                                moduleMap.put("webapps/ram", null);
                                System.out.println("Could not find a ram.war or com.ibm.ram.repository.web.tomcat_runtime.war so this war update will be skipped.");
                                nullcnt++;
                            }
                        }
                        zip = new File(to, "com.ibm.ram.repository.web.ws.tomcat_runtime.war");
                        if (zip.exists())
                        {
                            moduleMap.put("webapps/ram.ws", "com.ibm.ram.repository.web.ws.tomcat_runtime.war");
                        }
                        else
                        {
                            zip = new File(to,  "ram.ws.war");
                            if (zip.exists())
                            {
                                moduleMap.put("webapps/ram.ws", "ram.ws.war");
                                System.out.println("Found ram.ws.war and will update that instead of default com.ibm.ram.repository.web.ws.tomcat_runtime.war.");
                            }
                            else
                            {
                                moduleMap.put("webapps/ram.ws", null);
                                System.out.println("Could not find a ram.ws.war or com.ibm.ram.repository.web.ws.tomcat_runtime.war so this war update will be skipped.");
                                nullcnt++;
                            }
                        }
                        zip = new File(to, "sharedLib.zip" );
                        if (zip.exists())
                        {
                            moduleMap.put("shared/lib", "sharedLib.zip");
                        }
                        else
                        {
                            moduleMap.put("shared/lib", null);
                            System.out.println("Could not find sharedLib.zip so this will be skipped.");
                            nullcnt++;
                        }
                        if (nullcnt == 3)
                        {
                            System.err.println("Couldn't find any zip files to update for Tomcat.");
                            printHelp();
                            return;
                        }
                    }
                }
                // An installed layout whose jar is in shared/lib adds no entries, so the map is
                // replaced with the shared empty map, the same value plain apply passes.
                if (moduleMap.isEmpty())
                {
                    moduleMap = Collections.emptyMap();
                }
            }
            try
            {
                doApply(testfix, to, work, moduleMap);
            } catch (ZipException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        else if ("installed".equalsIgnoreCase(actionStr))
        {
            // The root defaults to the current directory when omitted
            File testfix = arglength > 1 ? new File(args[1]) : new File(".");
            if (!testfix.exists())
            {
                System.err.println("The testfix file cannot be found. " + testfix);
                printHelp();
                return;
            }
            Fixes fixes = null;
            try
            {
                // A directory target is read as a folder and anything else as a zip; the null
                // buffer and work directory are passed to the access constructors as they are.
                if (testfix.isDirectory())
                    fixes = new FixesSysout(new FolderFileAccess(testfix, (byte[]) null, (File) null));
                else
                    fixes = new FixesSysout(new ZipFileAccess(testfix, (byte[]) null, (File) null));
                System.out.println("List installed fixes for " + testfix);
                Fixes.logFixes(fixes.getInstalledFixes(), fixes);
                return;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                Apply.close(fixes);
            }
        }
        else
        {
            printHelp();
        }
    }

    /**
     * Apply.apply returns the messages for steps that did not fully succeed; an empty collection
     * means full success. Failures thrown during apply are printed as stack traces and are not
     * rethrown, so the thrown ZipException and IOException can only come from the Apply
     * constructor.
     */
    private static void doApply(File testfix, File to, File work, Map<String, String> moduleMap) throws ZipException, IOException
    {
        System.out.println("Applying testfix "+testfix+" to "+to);
        Apply apply = new Apply(testfix, to, work, moduleMap);
        try
        {
            Collection<String> msgs = apply.apply();
            if (!msgs.isEmpty())
            {
                System.out.println("Application of " +testfix+ " was not completely succesful. The messages are:");
                for (String msg : msgs)
                {
                    System.out.print(" ");
                    System.out.println(msg);
                }
            }
            else
            {
                System.out.println("Application of " +testfix+ " was succesful.");
            }
        } catch (ZipException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        } catch (ParserConfigurationException e)
        {
            e.printStackTrace();
        } catch (SAXException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Prints the version, then the usage of the tomcat apply form, the plain apply form and the
     * installed command.
     */
    private static void printHelp()
    {
        System.out.print("Version: ");
        System.out.println(VERSION);
        System.out.println();

        System.out.println("Apply Tomcat - To apply a Tomcat test fix:");
        System.out.println("Call with:");
        System.out.println("apply tomcat testfix {to} {work}");
        System.out.println("{...} means optional. Do not include the braces, they are only for showing optional.");
        System.out.println("Cannot omit an earlier argument if a trailing argument is being supplied.");
        System.out.println("If any argument contains spaces then it must be quoted on the command line.");
        System.out.println("  testfix - The tomcat test fix zip file.");
        System.out.println("  to - The directory/zip file to apply the test fix to. The current directory if omitted. Use \".\" for current directory if supplying a following argument");
        System.out.println("       This should be either a Tomcat directory (i.e. the directory that contains the shared and webapps directories) to apply to.");
        System.out.println("       Or it should be a directory containing the three GA'ed zips (the com.ibm.ram.repository.web.ws.tomcat_runtime.war, com.ibm.ram.repository.web.tomcat_runtime.war, and sharedLib.zip.");
        System.out.println("       In the case of the three zips it will update the zips to this testfix so that the zips can be used to install a new Tomcat installation with the testfix already applied.");
        System.out.println("  work - The directory where temporary work files will be created. If omitted then it defaults to \"java.io.tmpdir\" property.");
        System.out.println();
        System.out.println();

        System.out.println("Apply - To apply a test fix:");
        System.out.println("Call with:");
        System.out.println("apply testfix {to} {work}");
        System.out.println("{...} means optional. Do not include the braces, they are only for showing optional.");
        System.out.println("Cannot omit an earlier argument if a trailing argument is being supplied.");
        System.out.println("If any argument contains spaces then it must be quoted on the command line.");
        System.out.println("  testfix - The test fix zip file.");
        System.out.println("  to - The directory/zip file to apply the test fix to. The current directory if omitted. Use \".\" for current directory if supplying a following argument");
        System.out.println("  work - The directory where temporary work files will be created. If omitted then it defaults to \"java.io.tmpdir\" property.");
        System.out.println();
        System.out.println();

        System.out.println("Installed - To see what fixes are installed:");
        System.out.println("Call with:");
        System.out.println("installed {root}");
        System.out.println("{...} means optional. Do not include the braces, they are only for showing optional.");
        System.out.println("  root - The root to see what is installed. The current directory if omitted.");
    }
}

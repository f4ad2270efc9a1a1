/*
 * Reads the command-line arguments and runs one of two commands: "apply" builds an Apply for a fix
 * file and a target and prints the messages it returns, and "installed" opens a folder or zip root
 * and logs the fixes it reports as installed. For "apply tomcat", it first inspects the target to
 * build a module map from the fix's module paths to what exists there. The target is either a
 * Tomcat installation with a lib directory, or a directory holding the war and zip archives. A
 * missing argument, or a target lacking what Tomcat needs, prints the usage text and returns
 * without applying anything.
 */
package com.ibm.ram.fix;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Contains main method for command line
 */
public class Main
{
  private static final String VERSION = "3.2.2";

  /**
   * main to call into apply from the command line
   * @param args
   */
  public static void main(String[] args) {
    // Kept in a local because the tomcat branch decrements it, so later checks count only the
    // arguments after the "tomcat" keyword.
    int arglength = args.length;
    if (arglength < 1) {
      printHelp();
      return;
    }
    if ("apply".equalsIgnoreCase(args[0])) {
      Map<String, String> moduleMap = Collections.emptyMap();
      int argndx = 0;
      boolean tomcat = false;
      // Needs more than two arguments so that "apply tomcat" alone treats "tomcat" as the fix file
      // name. For example, [apply, tomcat, fix.zip, dir] sets argndx to 1 and arglength to 3, so
      // testfix is args[2] and to is args[3].
      if (arglength > 2 && "tomcat".equalsIgnoreCase(args[argndx + 1])) {
        argndx = 1;
        arglength--;
        tomcat = true;
      }
      
      if (arglength < 2) {
        printHelp();
        return;
      }
      File testfix = new File(args[argndx + 1]);
      File to;
      // After the tomcat shift, arglength counts "apply" plus the remaining arguments, so more
      // than two means a target was given.
      if (arglength > 2)
        to = new File(args[argndx + 2]);
      else
        to = new File(".");
      File work;
      // Without a fourth argument, work stays null and is passed to Apply as is.
      if (arglength > 3)
        work = new File(args[argndx + 3]);
      else
        work = null;
      
      // Both Tomcat layouts fill the map. A target that is not a directory leaves it empty, and it
      // is then reset below.
      if (tomcat) {
        moduleMap = new HashMap<String, String>();
        if (to.isDirectory()) {
          File lib = new File(to, "lib");
          // A lib directory marks an installed Tomcat. Without one, the target is treated as a
          // folder of the war and zip archives.
          if (lib.exists()) {
            // The common jar is the check that lib.zip's contents were installed, so its absence
            // stops the apply.
            if (!new File(lib, "com.ibm.ram.common.jar").exists()) {
              System.err.println("Cannot apply. This Tomcat installation doesn't have any of the lib.zip files installed.");
              printHelp();
              return;
            }
            moduleMap.put("lib", "lib");
            // lib.v6 is sent into lib only when tomcat-jdbc.jar is absent. Otherwise it maps to
            // null, meaning nothing is updated for it.
            if (!new File(lib, "tomcat-jdbc.jar").exists())
              moduleMap.put("lib.v6", "lib");
            else
              moduleMap.put("lib.v6", null);
            // Both web applications must already be deployed, or the apply stops before changing
            // anything. They get no map entry, so their paths stay as they are.
            File war = new File(to, "webapps/ram");
            if (!war.exists()) {
              System.err.println("Couldn't find a webapps/ram to apply update to.");
              printHelp();
              return;
            }
            war = new File(to, "webapps/ram.ws");
            if (!war.exists()) {
              System.err.println("Couldn't find a webapps/ram.ws to apply update to.");
              printHelp();
              return;
            }
          } else {
            // Counts the four modules (two wars and two lib zips) for which no archive was found.
            // Each missing one maps to null and is skipped.
            int nullcnt = 0;
            File zip = new File(to, "com.ibm.ram.repository.web.tomcat_runtime.war");
            if (zip.exists()) {
              // The default archive name takes precedence; ram.war is only the fallback.
              moduleMap.put("webapps/ram", "com.ibm.ram.repository.web.tomcat_runtime.war");
            } else {
              zip = new File(to, "ram.war");
              if (zip.exists()) {
                moduleMap.put("webapps/ram", "ram.war");
                System.out.println("Found ram.war and will update that instead of default com.ibm.ram.repository.web.tomcat_runtime.war.");
              } else {
                moduleMap.put("webapps/ram", null);
                System.out.println("Could not find a ram.war or com.ibm.ram.repository.web.tomcat_runtime.war so this war update will be skipped.");
                nullcnt++;
              }
            }
            
            zip = new File(to, "com.ibm.ram.repository.web.ws.tomcat_runtime.war");
            if (zip.exists()) {
              moduleMap.put("webapps/ram.ws", "com.ibm.ram.repository.web.ws.tomcat_runtime.war");
            } else {
              zip = new File(to, "ram.ws.war");
              if (zip.exists()) {
                moduleMap.put("webapps/ram.ws", "ram.ws.war");
                System.out.println("Found ram.ws.war and will update that instead of default com.ibm.ram.repository.web.ws.tomcat_runtime.war.");
              } else {
                moduleMap.put("webapps/ram.ws", null);
                System.out.println("Could not find a ram.ws.war or com.ibm.ram.repository.web.ws.tomcat_runtime.war so this war update will be skipped.");
                nullcnt++;
              }
            }
            
            zip = new File(to, "lib.zip");
            if (zip.exists()) {
              moduleMap.put("lib", "lib.zip");
            } else {
              moduleMap.put("lib", null);
              System.out.println("Could not find lib.zip so this will be skipped.");
              nullcnt++;
            }
            
            zip = new File(to, "lib.v6.zip");
            if (zip.exists()) {
              moduleMap.put("lib.v6", "lib.v6.zip");
            } else {
              moduleMap.put("lib.v6", null);
              System.out.println("Could not find lib.v6.zip so this will be skipped.");
              nullcnt++;
            }

            //make sure not all are null (no updates to make)
            if (nullcnt == 4) {
              System.err.println("Couldn't find any zip files to update for Tomcat.");
              printHelp();
              return;
            }
          }
        }
        // An empty map is swapped for the shared immutable empty map, the same value the
        // non-Tomcat path uses.
        if (moduleMap.isEmpty())
          moduleMap = Collections.emptyMap();
      }
      
      // Only the Apply constructor can raise these here, because doApply catches its own apply
      // errors. Both are printed and main returns normally.
      try {
        doApply(testfix, to, work, moduleMap);

      } catch (ZipException e) {
        e.printStackTrace();

      } catch (IOException e) {
        e.printStackTrace();
      }
    } else if ("installed".equalsIgnoreCase(args[0])) {
      //installed {root} - to see what is installed
      File testfix = arglength > 1 ? new File(args[1]) : new File(".");
      
      // The root may be a directory or a zip file, but it must exist.
      if (!testfix.exists()) {
        System.err.println("The fix file cannot be found. " + testfix);
        printHelp();
        return;
      }
      
      Fixes fixes = null;
      try {
        // A directory is read through FolderFileAccess and anything else is opened as a zip. Both
        // get no copy buffer and no work directory.
        if (testfix.isDirectory())
          fixes = new FixesSysout(new FolderFileAccess(testfix, (byte[]) null, (File) null));
        else
          fixes = new FixesSysout(new ZipFileAccess(testfix, (byte[]) null, (File) null));

        System.out.println("List installed fixes for " + testfix);
        Fixes.logFixes(fixes.getInstalledFixes(), fixes);

      } catch (IOException e) {
        e.printStackTrace();

      } finally {
        // Runs even when listing fails, so the file access opened for the root is released.
        Apply.close(fixes);
      }

    } else {
      printHelp();
    }
  }

  /**
   * apply the fix to the product
   * 
   * @param testfix
   *          the fix zip file
   * @param to
   *          where to apply to
   * @param work
   *          where to put work files
   * @param moduleMap
   *          the map to apply to tomcat filename differences
   *
   * @throws ZipException  An error occurred during apply 
   * @throws IOException   An error occurred during apply 
   */
  private static void doApply(File testfix, File to, File work, Map<String, String> moduleMap) throws ZipException,
      IOException {
    System.out.println("Applying fix " + testfix + " to " + to);
    // Built outside the try, so constructor failures reach main's handlers, while apply failures
    // are handled below.
    Apply apply = new Apply(testfix, to, work, moduleMap);
    try {
      Collection<String> msgs = apply.apply();

      // An empty message collection is taken as full success. Any messages are printed one per
      // line, each indented by a space.
      if (!msgs.isEmpty()) {
        System.out.println("Application of " + testfix + " was not completely succesful. The messages are:");
        for (String msg : msgs) {
          System.out.print(" ");
          System.out.println(msg);
        }
      } else {
        System.out.println("Application of " + testfix + " was succesful.");
      }

    } catch (ZipException e) {
      e.printStackTrace();

    } catch (IOException e) {
      e.printStackTrace();

    } catch (ParserConfigurationException e) {
      e.printStackTrace();

    } catch (SAXException e) {
      e.printStackTrace();
    }
  }

  /**
   * Print how to use the jar on the command line
   */
  private static void printHelp() {
    // Prints the version and the usage of the three command forms. It is called on every argument
    // or target error before returning.
    System.out.print("Version: ");
    System.out.println(VERSION);
    System.out.println();
    System.out.println("Apply Tomcat - To apply a Tomcat fix:");
    System.out.println("Call with:");
    System.out.println("apply tomcat fix {to} {work}");
    System.out.println("{...} means optional. Do not include the braces, they are only for showing optional.");
    System.out.println("Cannot omit an earlier argument if a trailing argument is being supplied.");
    System.out.println("If any argument contains spaces then it must be quoted on the command line.");
    System.out.println("  fix - The tomcat fix zip file.");
    System.out.println("  to - The directory/zip file to apply the test fix to. The current directory if omitted. Use \".\" for current directory if supplying a following argument");
    System.out.println("       This should be either a Tomcat directory (i.e. the directory that contains the shared and webapps directories) to apply to.");
    System.out.println("       Or it should be a directory containing the four GA'ed zips (the com.ibm.ram.repository.web.ws.tomcat_runtime.war, com.ibm.ram.repository.web.tomcat_runtime.war, lib.zip, and and lib.v6.zip.");
    System.out.println("       In the case of the four zips it will update the zips to this fix so that the zips can be used to install a new Tomcat installation with the fix already applied.");
    System.out.println("  work - The directory where temporary work files will be created. If omitted then it defaults to \"java.io.tmpdir\" property.");
    System.out.println();
    System.out.println();
    System.out.println("Apply - To apply a fix:");
    System.out.println("Call with:");
    System.out.println("apply fix {to} {work}");
    System.out.println("{...} means optional. Do not include the braces, they are only for showing optional.");
    System.out.println("Cannot omit an earlier argument if a trailing argument is being supplied.");
    System.out.println("If any argument contains spaces then it must be quoted on the command line.");
    System.out.println("  fix - The fix zip file.");
    System.out.println("  to - The directory/zip file to apply the fix to. The current directory if omitted. Use \".\" for current directory if supplying a following argument");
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

package com.ibm.ram.internal.common.logging;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Layout;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.helpers.CountingQuietWriter;
import org.apache.log4j.helpers.LogLog;

/**
 * Supports standard RollingFileAppender's feature but delete back up log file if exceed max backup number
 *
 */
public class RAMRollingFileAppender extends RollingFileAppender {
    public RAMRollingFileAppender() {
    }

    public RAMRollingFileAppender(Layout layout, String filename) throws IOException {
		super(layout, filename);
	}

	public RAMRollingFileAppender(Layout layout, String filename, boolean append) throws IOException {
		super(layout, filename, append);
	}

   /**
    * Rollover the current log file by deleting back up log files that exceed the max backup index.
    * Backup files keep the extension of the log file, e.g. name.1.log.
    */
   public void rollOver() {
      // For "app.log" with maxBackupIndex 3, this deletes app.3.log, renames app.2.log to
      // app.3.log, renames app.1.log to app.2.log, and then renames app.log to app.1.log.
      File file = null;
      
      // qw is a CountingQuietWriter while the file is open, and the size is only logged.
      long size = ((CountingQuietWriter) qw).getCount();
      LogLog.debug("rolling over count=" + size);
   
      LogLog.debug("maxBackupIndex=" + maxBackupIndex);

      // With maxBackupIndex 0 or less, no backups are kept and setFile below only truncates the
      // file.
      if (maxBackupIndex > 0) {
         // Delete back up log file
    	 // check to see if we have the extension
    	 int extNdx = fileName.lastIndexOf('.');
    	 int sepNdx = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf(File.separatorChar));
    	 String fn;
    	 String extension;
    	 if (extNdx > sepNdx) {
    		 fn = fileName.substring(0, extNdx);
    		 extension = fileName.substring(extNdx);
    	 } else {
    		 fn = fileName;
    		 extension = "";   		 
    	 }
    	 
    	 // The backup index goes before the extension, split at the last '.', so the backup keeps
    	 // the extension.
    	 file = new File(fn + '.' + maxBackupIndex + extension);
         if (file.exists()) {
            file.delete();
         }

         // Rename older backup files
         for (int i = maxBackupIndex - 1; i >= 1; i--) {
            file = new File(fn + '.' + i + extension);
            if (file.exists()) {
               File target = new File(fn + '.' + (i + 1) + extension);
               LogLog.debug("Renaming file " + file + " to " + target);
               file.renameTo(target);
            }
         }

         // Rename current active log file
         File target = new File(fn + "." + 1 + extension); //$NON-NLS-1$

         // The writer is closed before the active file is renamed.
         closeFile();

         file = new File(fileName);
         LogLog.debug("Renaming file " + file + " to " + target);
         file.renameTo(target);
      }

      // Reopens fileName with append false, so logging continues in a new, empty file.
      try {
         // This will also close the file. This is OK since multiple
         // close operations are safe.
	  setFile(fileName, false, bufferedIO, bufferSize);
      } catch (IOException e) {
         LogLog.error("setFile(" + fileName + ", false) call failed.", e); //$NON-NLS-1$
      }
   }
}

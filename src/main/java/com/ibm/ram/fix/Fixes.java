/*
 * Finds an installation's fix control files by name and parses each one into a PatchControl,
 * reporting read problems through warn. getInstalledFixes depends on getPatchControlFiles for the
 * file list. logFixes prints each fix name and the names it includes through any Loggable.
 */
package com.ibm.ram.fix;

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

public abstract class Fixes implements Closeable, Loggable  {
	private final FileAccess fa;
	
	protected Fixes(final FileAccess fa) {
		this.fa = fa;
	}
	
	protected final Collection<String> getPatchControlFiles() {
		return fa.getFiles(new FileAccess.NameFilter() {
			public boolean acceptName(final FileAccess fa, final String name) {
				// A name is accepted when either the current fix-control naming or the deprecated
				// testfix naming matches, for either control type.
				if( !PatchControl.isFixControl(name, PatchControl.ControlType.eitherType, 0, null) &&
					!PatchControl.isDeprecatedTestFixControl(name, PatchControl.ControlType.eitherType, 0, null) ) 
					return false;
				return true;
			}
		}, false);
	}
	
	/**
	 * Because it extends FileNotFoundException, any handler for that exception also catches this
	 * one unless this one is caught first.
	 */
	public static class FileIsDirectory extends FileNotFoundException {
		private static final long serialVersionUID = 1L;

		public FileIsDirectory(final String msg) {
			super(msg);
		}
	}
	
	
	/**
	 * Return a collection containing all installed fixes on this installation.
	 * @return a collection explaining all fixes installed.
	 */
	public Collection<PatchControl> getInstalledFixes() {
		final Collection<String> pcFiles = getPatchControlFiles();
		final List<PatchControl> installed = new ArrayList<PatchControl>(pcFiles.size());
		// A file that cannot be read or parsed is warned about and skipped, so the result can be
		// shorter than the file list.
		for( final String file : pcFiles ) {
			Reader rdr = null;
			InputStream fileIS = null;
			try {
				fileIS = fa.getIS(file);
				rdr = new BufferedReader(new InputStreamReader(fileIS, "UTF-8"));
				installed.add(PatchControl.loadXML(rdr));
				// Closing the reader closes the wrapped stream.
				fileIS = null;
			}
			catch (final IOException e) {
				warn("Problem reading " + file, e);
			} catch (final ParserConfigurationException e) {
				warn("Problem reading " + file, e);
			} catch (final SAXException e) {
				warn("Problem reading " + file, e);
			} finally {
				// The reader is closed first. fileIS is still set only when loading did not
				// finish, so the stream is closed here as well.
				Apply.close(rdr);
				Apply.close(fileIS);
			}
		}
		return installed;
	}
	
	/**
	 * Logs a header and then each fix name followed by the names it includes, or a single line
	 * when the collection is empty.
	 */
	public static void logFixes(final Collection<PatchControl> pcs, final Loggable loggable) {
		if( !pcs.isEmpty() ) {
			loggable.info("Installed fixes:");	// $NON-NLS-1$
			for( final PatchControl pc : pcs ) {
				loggable.info(pc.getPatchName());
				for( final PatchControl.Include included : pc.getIncludes() ) {
					loggable.info(included.getFix());
				}
			}
		}
		else {
			loggable.info("No fixes installed.");	// $NON-NLS-1$
		}
	}

	/**
	 * Close the installation being accessed.
	 */
	public void close() {
		Apply.close(fa);
	}
}

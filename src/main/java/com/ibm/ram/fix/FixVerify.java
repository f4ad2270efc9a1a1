/*
 * Checks an installation's installed fixes against the files and versions their control records
 * name, collecting error messages instead of throwing. getInstalledFixErrors first reads the
 * fix.verified marker through isVerifyNeeded, loads the fix control records through an anonymous
 * Fixes subclass, and passes each record to verifyFix. Those calls share one lazily created error
 * collection and one map of fix names to the fix that included them. The marker is written with
 * "true", and folder installs have their recorded touch lists applied, only when no fix added an
 * error. Nested testfix archives are applied with Apply, after their own folder's marker is
 * checked.
 */
package com.ibm.ram.fix;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Adler32;
import java.util.zip.ZipException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * This class verifies the installed fixes (and testfixes) of a product installation against
 * the files they recorded. Once verification succeeds, a "fix.verified" marker is written so that
 * later calls can skip the verification.
 * 
 * @param <M> Specifies the type of the messages returned to report errors found during verification
 */
public abstract class FixVerify<M> implements Closeable {
	/**
	 * Installation used for every read and write. close() releases it, and its keep-open flag is
	 * set to true around each nested Apply and restored afterwards.
	 */
	private final FileAccess fa;
	/**
	 * Looked up on each call rather than cached in a field.
	 */
	private Logger getLog() {
		return Logger.getLogger(FixVerify.class);
	}

	/**
	 * Create a Verify object to be used to verify the fixes installed at a given location.
	 * @param fa the FileAccess of the installation to verify
	 */
	public FixVerify(final FileAccess fa) {
		this.fa = fa;
	}
	
	/**
	 * Close the installation being accessed.
	 */
	public void close() throws IOException {
		Apply.close(fa);
	}
	/**
	 * Verify that the recorded files are correct for the fixes (or testfixes) applied to this install.
	 * @return Verification messages that were created due to problems found, as built by {@link #createMessage(String, Object...)}.
	 * If there are no entries in the returned collection, then verification was success.
	 */
	public Collection<M> getInstalledFixErrors() {
		boolean verifyNeeded = true;
		try {
			verifyNeeded = isVerifyNeeded(fa);
		} catch (final Fixes.FileIsDirectory e) {
			// If a directory sits where the marker file should be, that is reported as the only
			// error and no fix is verified.
			return Collections.singletonList(createMessage("WebsphereAccessInstance.notDirectory", fa.getFullname("fix.verified"))); // $NON-NLS-1$ // $NON-NLS-2$
		}
		// Stays null until the first error is added, so null after the loop means success; it
		// becomes an empty list on return.
		Collection<M> errors = null;
		if( verifyNeeded ) {
			// Routes the logging calls of Fixes to this class's logger; a warning without an
			// exception logs only the message.
			final Fixes fixes = new Fixes(fa) {
				public void info(final String msg) {
					FixVerify.this.getLog().info(msg);
				}

				public void warn(final String msg, final Throwable exception) {
					if( exception == null )
						FixVerify.this.getLog().warn(msg);
					else
						FixVerify.this.getLog().warn(msg, exception);
				}
			};
			// A control file that fails to load is only warned about inside Fixes and skipped, so
			// it produces no verification error here.
			final Collection<PatchControl> testFixes = fixes.getInstalledFixes();
			if( !testFixes.isEmpty() ) {
				// Maps each fix name seen so far to the fix that brought it in; a top-level fix
				// maps to itself. It is shared across all verifyFix calls so that later fixes can
				// detect names already claimed.
				final Map<String, String> includedTestFixes = new HashMap<String, String>();
				for( final PatchControl pc : testFixes ) {
					errors = verifyFix(pc, errors, includedTestFixes);
				}
			}
			if( errors == null ) {
				// Record the successful verification so it need not be repeated.
				Writer wrtr = null;
				OutputStream os = null;
				try {
					// The literal "true" written here is what isVerifyNeeded reads back. A write
					// failure is only logged, so the next call simply verifies again.
					os = fa.getOS("fix.verified");	// $NON-NLS-1$
					wrtr = new OutputStreamWriter(os, Charset.forName("UTF-8"));	// $NON-NLS-1$
					wrtr.write(Boolean.toString(true));
				}
				catch (final IOException e) {
					getLog().error("Couldn't create verified file.", e);	// $NON-NLS-1$
				}
				finally {
					// The writer is closed before the stream it wraps so its buffered characters
					// reach the stream first.
					Apply.close(wrtr);
					Apply.close(os);
				}
				// Touch lists are applied only for folder-based installs, relative to the folder's
				// base, and only after a verification with no errors.
				if( fa instanceof FolderFileAccess ) {
					final FolderFileAccess ffa = (FolderFileAccess)fa;
					for( final PatchControl pc : testFixes ) {
						if( !pc.getTouches().isEmpty() )
							new TouchFiles(ffa.getBase(), pc.getTouches(), null).touch();
					}
				}
			}
		}
		return errors == null ? Collections.<M>emptyList() : errors;
	}

	/**
	 * Returns false only when the marker's first line reads as true to Boolean.valueOf, which
	 * ignores case, so "TRUE" also counts. A missing marker, an empty file (readLine gives null,
	 * which is false) or a read error each mean verification is needed.
	 */
	private boolean isVerifyNeeded(final FileAccess vfa) throws Fixes.FileIsDirectory {
		boolean verifyNeeded = true;
		InputStream verifiedIS = null;
		try {
			verifiedIS = vfa.getIS("fix.verified");	// $NON-NLS-1$
			BufferedReader rdr = null;
			try {
				rdr = new BufferedReader(new InputStreamReader(verifiedIS, Charset.forName("UTF-8")));	// $NON-NLS-1$
				final String original = rdr.readLine();
				if( Boolean.valueOf(original) )
					verifyNeeded = false;
			}
			finally {
				Apply.close(rdr);
			}
		}
		catch (final Fixes.FileIsDirectory e) {
			// Rethrown so callers can report the directory. It must be caught before
			// FileNotFoundException, its superclass, or it would be silently ignored.
			throw e;
		} 
		catch (final FileNotFoundException e) {
			// Ignore
		}
		catch (final IOException e1) {
			getLog().warn("Error reading verified file.", e1);	// $NON-NLS-1$
		}
		finally {
			// Also closes the stream when building the reader failed.
			Apply.close(verifiedIS);
		}
		return verifyNeeded;
	}
	
	private boolean isEmptyString(final String teststring) {
		if( teststring == null || teststring.length() == 0 )
			return true;
		else
			return false;
	}

	/**
	 * Null-safe equality: two nulls are equal, and a null and a non-null are not.
	 */
	private boolean objectsEqual(final Object before, final Object after) {
		if( before != null )
			return before.equals(after);
		else if( after == null )
			return true;
		else
			return false;
	}

	/**
	 * Feeds the whole stream to the checksum in 100000-byte blocks, filling the buffer over
	 * several reads before each update. For example, a 250000-byte file yields two full updates
	 * and a final one of 50000 bytes. The stream is always closed here, and close errors are
	 * ignored.
	 */
	private void computeChecksum(final Adler32 checksum, final InputStream in) throws IOException {
		try {
			final byte[] buffer = new byte[100000];
			int start = 0;
			int read = 0;
			while( (read = in.read(buffer, start, buffer.length - start)) > -1 ) {
				start +=read;
				if( start >= buffer.length ) {
					checksum.update(buffer, 0, buffer.length);
					start = 0;
				}
			}
			if( start > 0 ) {
				checksum.update(buffer, 0, start);
			}
		}
		finally {
			try {in.close();} catch(final IOException e) {};
		}
	}

	/**
	 * Verify one installed fix, including detection of back-leveled fixes.
	 */
	private Collection<M> verifyFix(final PatchControl pc, Collection<M> errors, final Map<String, String> includedTestFixes) {
		// Check the required base version against the runtime version file
		if( !isEmptyString(pc.getRuntimeBase()) && !isEmptyString(pc.getBaseVersion()) ) {
			// The version check runs only when both the version-file path and the expected version
			// are set. An empty runtime version, or a missing or unreadable version file, is not
			// reported as an error.
			InputStream versionFileIS = null;
			try {
				versionFileIS = fa.getNestedIS(pc.getRuntimeBase());
				final String runtimeVersion = PatchControl.readRuntimeVersion(versionFileIS, pc.getBaseVersionPattern());
				// A mismatch adds one message naming the fix, the expected version and the version
				// found.
				if( !isEmptyString(runtimeVersion) && !objectsEqual(pc.getBaseVersion(), runtimeVersion) ) {
					errors = add(createMessage("WebsphereAccessInstance.wrongRAMVersion", pc.getPatchName(), pc.getBaseVersion(), runtimeVersion), errors); // $NON-NLS-1$
				}
			}
			catch( final IllegalArgumentException e ) {
				// A malformed version file is only logged and never becomes a verification error.
				getLog().error("Version file has an invalid format.", e);	// $NON-NLS-1$
			}
			catch( final FileNotFoundException e ) {
				getLog().debug("Error finding version file: " + e.getMessage());	// $NON-NLS-1$
			}
			catch( final IOException ioe ) {
				getLog().debug("Error reading version file: " + ioe.getMessage());	// $NON-NLS-1$
			}
			finally {
				Apply.close(versionFileIS);
			}
		}	
		
		// Look for "back-leveled" fix if it exists.
		if( includedTestFixes.containsKey(pc.getPatchName()) ) {
			// A fix already in the map was installed again or included by an earlier fix. It is
			// reported as back-leveled against the fix recorded for it, and none of its files are
			// checked.
			return add(createMessage("WebsphereAccessInstance.backleveledFile", pc.getPatchName(), includedTestFixes.get(pc.getPatchName())), errors); // $NON-NLS-1$
		}
		else {
			includedTestFixes.put(pc.getPatchName(), pc.getPatchName());
		}
		for( final PatchControl.Include included : pc.getIncludes() ) {
			// The first include that is already in the map ends verification of this fix. The map
			// entry is repointed to this fix and one back-leveled message is added. Order matters:
			// when two fixes claim the same include, only the later one skips its file checks.
			if( includedTestFixes.containsKey(included.getFix()) ) {
				// If back-level fix sub-testfix doesn't match, put in map anyway
				includedTestFixes.put(included.getFix(), pc.getPatchName());
				return add(createMessage("WebsphereAccessInstance.backleveledFile", included.getFix(), pc.getPatchName()), errors); // $NON-NLS-1$
			}
			else {
				includedTestFixes.put(included.getFix(), pc.getPatchName());
			}
		}

		// Each entry is a checksummed file, an entry inside a nested archive, or a plain existence
		// check. An IOException on one entry becomes a message, and the loop continues with the
		// next entry.
		for( final PatchControl.VerifyFile vf : pc.getVerifies() ) {
			try {
				if( vf instanceof PatchControl.VerifyFileCheckSum ) {
					final PatchControl.VerifyFileCheckSum vfcs = (PatchControl.VerifyFileCheckSum)vf;
					InputStream fIS = null;
					try {
						final Adler32 checksum = new Adler32();
						fIS = fa.getIS(vfcs.getFilePath());
						computeChecksum(checksum, fIS);
						// The recorded value is compared with the Adler-32 of the whole file.
						if( vfcs.getChecksum() != checksum.getValue() )
							errors = add(createMessage("WebsphereAccessInstance.incorrectchecksum", fa.getFullname(vfcs.getFilePath())), errors); // $NON-NLS-1$
					}
					catch( final Fixes.FileIsDirectory e ) {
						// FileIsDirectory is caught before FileNotFoundException because it is a
						// subclass of it.
						errors = add(createMessage("WebsphereAccessInstance.notDirectory", fa.getFullname(vfcs.getFilePath())), errors); // $NON-NLS-1$
					}
					catch( final FileNotFoundException e ) {
						errors = add(createMessage("WebsphereAccessInstance.filenotfound", fa.getFullname(vfcs.getFilePath())), errors); // $NON-NLS-1$							
					}
					finally {
						Apply.close(fIS);
					}
				}
				else if( vf instanceof PatchControl.VerifyJarDelta ) {
					final PatchControl.VerifyJarDelta vfjar = (PatchControl.VerifyJarDelta)vf;
					FileAccess vfj = null;
					try {
						// Opens the archive as its own access so the entry can be looked up inside
						// it; the finally block closes it.
						vfj = fa.getNested(vfjar.getFilePath());
						// A present entry is an error only if it should have been deleted, a
						// directory is always an error, and any other type is an error only if the
						// entry should exist.
						switch( vfj.getFileType(vfjar.getVFilePath()) ) {
						case file:
							if( vfjar.isDeleted() )
								errors = add(createMessage("WebsphereAccessInstance.fileinjarshouldnotexist", vfjar.getVFilePath(), fa.getFullname(vfjar.getFilePath())), errors); // $NON-NLS-1$
							break;
						case directory:
							errors = add(createMessage("WebsphereAccessInstance.notDirectory",  vfj.getFullname(vfjar.getVFilePath())), errors); // $NON-NLS-1$
							break;
						default:
							if( !vfjar.isDeleted() )
								errors = add(createMessage("WebsphereAccessInstance.fileinjarmissing", vfjar.getVFilePath(), fa.getFullname(vfjar.getFilePath())), errors); // $NON-NLS-1$
							break;
						}
					} catch( final FileNotFoundException e ) {
						errors = add(createMessage("WebsphereAccessInstance.filenotfound", fa.getFullname(vfjar.getFilePath())), errors); // $NON-NLS-1$							
					}
					finally {
						Apply.close(vfj);
					}
				}
				else {
					// Same rule as for archive entries, applied to paths directly under the
					// installation.
					switch( fa.getFileType(vf.getFilePath()) ) {
					case file:
						if( vf.isDeleted() )
							errors = add(createMessage("WebsphereAccessInstance.filemustnotexist", fa.getFullname(vf.getFilePath())), errors); // $NON-NLS-1$
						break;
					case directory:
						errors = add(createMessage("WebsphereAccessInstance.notDirectory", fa.getFullname(vf.getFilePath())), errors); // $NON-NLS-1$
						break;
					default:
						if( !vf.isDeleted() )
							errors = add(createMessage("WebsphereAccessInstance.filemustexist", fa.getFullname(vf.getFilePath())), errors); // $NON-NLS-1$
						break;
					}
				}
			}
			catch( final IOException e ) {
				getLog().error("IOException thrown while verifying file " + vf.getFilePath(), e); // $NON-NLS-1$
	    		errors = add(createMessage("WebsphereAccessInstance.ioexceptionverifying", fa.getFullname(vf.getFilePath()), e.getMessage()), errors);	// $NON-NLS-1$
			} 
		}
		
		// Cascade to check all test fix files.
		if( !pc.getFixes().isEmpty() ) {
			// Holds a nested testfix archive and the access to its containing folder until the
			// second pass; tfaRoot is null when the archive path has no folder part.
			final class FixToApply {
				public FixToApply(final PatchControl.Fix tf, final ZipAccess tfa, final FileAccess tfaRoot) {
					this.tf = tf;
					this.tfa = tfa;
					this.tfaRoot = tfaRoot;
				}
				
				final PatchControl.Fix tf;
				final ZipAccess tfa;
				final FileAccess tfaRoot;
			}
			final List<FixToApply> toApply = new ArrayList<FixToApply>(pc.getFixes().size());
			// First pass: open each nested testfix and queue only the ZIP-backed ones; all others
			// are closed and ignored.
			for( final PatchControl.Fix tf : pc.getFixes() ) {
				FileAccess tfa = null;
				FileAccess tfaRoot = null;
				boolean queued = false;
				try {
					tfa = fa.getNested(tf.getFile());
					if( tfa instanceof ZipAccess ) {
						final ZipAccess ztfa = (ZipAccess)tfa;
						// if there is no directory, cannot be recursive
						final String tffile = tf.getFile();
						final int dirndx = tffile.lastIndexOf('/');
						// dirndx > 0 requires a folder part. "tf/a.zip" gives the root "tf", while
						// "a.zip" or "/a.zip" leaves tfaRoot null, and such an archive is applied
						// against fa itself.
						if( dirndx > 0 ) {
							tfaRoot = fa.getNested(tffile.substring(0, dirndx));
							boolean isVNeeded;
							try {
								isVNeeded = isVerifyNeeded(tfaRoot);
							} catch (final Fixes.FileIsDirectory e) {
								errors = add(createMessage("WebsphereAccessInstance.notDirectory", tfaRoot.getFullname("fix.verified")), errors); // $NON-NLS-1$ // $NON-NLS-2$
								continue;
							}
							// A root whose own marker says it is verified is skipped entirely;
							// queued stays false, so the finally block closes both accesses.
							if( !isVNeeded ) {
								continue;
							}
						}
						toApply.add(new FixToApply(tf, ztfa, tfaRoot));
						queued = true;
					}
				} catch( final IOException e ) {
					getLog().error("IOException thrown while verifying nested testfix " + fa.getFullname(tf.getFile()), e);				// $NON-NLS-1$
		    		errors = add(createMessage("WebsphereAccessInstance.ioexceptionverifying", fa.getFullname(tf.getFile()), e.getMessage()), errors);	// $NON-NLS-1$
				} finally {
					// Accesses not queued for the second pass are released here.
					if( !queued ) {
						Apply.close(tfaRoot);
						Apply.close(tfa);
					}
				}
			}
			// Second pass: apply each queued archive against its root, or against fa, with an
			// empty property map. The root and the archive are closed afterwards whether or not
			// the apply succeeded.
			for( final FixToApply tfApply : toApply ) {
				final boolean oldfa = fa.setKeepOpen(true);
				boolean oldtfaroot = false;
				if( tfApply.tfaRoot != null )
					oldtfaroot = tfApply.tfaRoot.setKeepOpen(true);
				try {
					@SuppressWarnings("deprecation")
					final Apply apply = 
						new Apply(tfApply.tfa, (tfApply.tfaRoot != null) ? tfApply.tfaRoot : fa, Collections.<String, String>emptyMap() );
					final Collection<String> applyMsgs = apply.apply();
					// Apply's messages are only logged; the caller gets one message per failing
					// archive.
					if( apply.hadErrors() ) {
						getLog().error("Errors applying testfix " + fa.getFullname(tfApply.tf.getFile()) );	// $NON-NLS-1$
						for( final String msg : applyMsgs ) {
							getLog().error("  " + msg);	// $NON-NLS-1$
						}
			    		errors = add(createMessage("WebsphereAccessInstance.testfixapplyerror", fa.getFullname(tfApply.tf.getFile())), errors);	// $NON-NLS-1$
					}
				} catch( final SAXException e ) {
					getLog().error("SAXException thrown while verifying nested testfix " + fa.getFullname(tfApply.tf.getFile()), e);				// $NON-NLS-1$
		    		errors = add(createMessage("WebsphereAccessInstance.ioexceptionverifying", fa.getFullname(tfApply.tf.getFile()), e.getMessage()), errors);	// $NON-NLS-1$
				} catch( final ParserConfigurationException e ) {
					getLog().error("ParserConfigurationException thrown while verifying nested testfix " + fa.getFullname(tfApply.tf.getFile()), e);				// $NON-NLS-1$
		    		errors = add(createMessage("WebsphereAccessInstance.ioexceptionverifying", fa.getFullname(tfApply.tf.getFile()), e.getMessage()), errors);	// $NON-NLS-1$
				} catch( final RuntimeException e ) {
					// RuntimeException is caught too, so one failing apply cannot stop the
					// remaining testfixes from being processed.
					getLog().error("RuntimeException thrown while verifying nested testfix " + fa.getFullname(tfApply.tf.getFile()), e);				// $NON-NLS-1$
		    		errors = add(createMessage("WebsphereAccessInstance.ioexceptionverifying", fa.getFullname(tfApply.tf.getFile()), e.getMessage()), errors);	// $NON-NLS-1$
				} catch( final ZipException e ) {
					// ZipException must be caught before IOException, its superclass.
					getLog().error("ZipException thrown while verifying nested testfix " + fa.getFullname(tfApply.tf.getFile()), e);				// $NON-NLS-1$
		    		errors = add(createMessage("WebsphereAccessInstance.ioexceptionverifying", fa.getFullname(tfApply.tf.getFile()), e.getMessage()), errors);	// $NON-NLS-1$
				} catch( final IOException e ) {
					getLog().error("IOException thrown while verifying nested testfix " + fa.getFullname(tfApply.tf.getFile()), e);				// $NON-NLS-1$
		    		errors = add(createMessage("WebsphereAccessInstance.ioexceptionverifying", fa.getFullname(tfApply.tf.getFile()), e.getMessage()), errors);	// $NON-NLS-1$
				} finally {
					fa.setKeepOpen(oldfa);
					if( tfApply.tfaRoot != null ) {
						tfApply.tfaRoot.setKeepOpen(oldtfaroot);
					}
					Apply.close(tfApply.tfaRoot);
					Apply.close(tfApply.tfa);
				}
			}
		}
		
		// Returns the collection it received, or a new one if this call added the first error; it
		// is still null when nothing has failed so far.
		return errors;			
	}
	
	/**
	 * Create a verification error message.
	 * @param formattingString the message key
	 * @param params parameters for the message, if needed
	 * @return the created message
	 */
	protected abstract M createMessage(String formattingString, Object ...params);
	
	
	/**
	 * Creates the list only on the first error, so null keeps meaning success; callers must keep
	 * the returned reference.
	 */
	private Collection<M> add(final M error, Collection<M> errors) {
		if( errors == null )
			errors = new ArrayList<M>();
		errors.add(error);
		return errors;
	}
	
}

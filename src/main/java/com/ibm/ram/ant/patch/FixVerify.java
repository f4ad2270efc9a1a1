/*
 * Checks the test fixes installed in a FileAccess tree and returns a message for each problem
 * found. getInstalledFixErrors does nothing when a testfix.verified marker reads true. Otherwise
 * it loads the installed fixes through Fixes and runs verifyFix on each in turn, sharing a map
 * that records which fix included which. When no errors come back, it writes the marker and, for
 * folder access, touches each fix's listed files. verifyFix checks the runtime version, include
 * clashes, checksums and file presence, and then applies nested test fix zips with Apply. The
 * error list is created lazily by add, and null means no errors.
 */
package com.ibm.ram.ant.patch;

import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.util.NullOutputStream;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.common.bundles.StoredMessage;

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

public class FixVerify implements Closeable {
	private final FileAccess fa;
	
	/**
	 * Looks up the logger on every call instead of holding it in a field.
	 */
	private Logger getLog() { return Logger.getLogger(FixVerify.class); }

	public FixVerify(final FileAccess fa) {
		this.fa = fa;
	}

	public void close() throws IOException {
		Apply.close(this.fa);
	}

	/**
	 * Never returns null: it returns an empty list when all checks pass or verification is
	 * skipped. A marker that is a directory yields that single notDirectory message.
	 */
	public Collection<StoredMessage> getInstalledFixErrors() {
		boolean verifyNeeded = true;
		try {
			verifyNeeded = isVerifyNeeded(this.fa);
		} catch (final Fixes.FileIsDirectory fid) {
			return Collections.singletonList(
					new StoredMessage(
							CommonMessages.class)
					.addMessage(
							"WebsphereAccessInstance.notDirectory",
							this.fa.getFullname("testfix.verified"))
							.getStoredMessage());
		}
		
		Collection<StoredMessage> errors = null;
		if (verifyNeeded) {
			// Routes the messages from Fixes to this class's log4j logger, picking the warn
			// overload by whether an exception is present.
			final Fixes fixes = new Fixes(this.fa) {
				@Override
				public void info(String msg) {
					FixVerify.this.getLog().info(msg);
				}
				@Override
				public void warn(String msg, Throwable ex) {
					if (ex == null)
						FixVerify.this.getLog().warn(msg);
					else
						FixVerify.this.getLog().warn(msg, ex);
				}
			};
			final Collection<PatchControl> testFixes = fixes.getInstalledFixes();
			if (!testFixes.isEmpty()) {
				final Map<String,String> includedTestFixes =
						new HashMap<String,String>();
				// The errors list and the include map are threaded through every call in order. A
				// later fix that clashes with an earlier one is therefore reported against the
				// earlier one.
				for (final PatchControl pc : testFixes)
					errors = verifyFix(pc, errors, includedTestFixes);
			}
			if (errors == null) {
				// The marker is written only when there are no errors. A failure to write it is
				// logged but not reported, so the next run simply verifies again.
				Writer wrtr = null;
				OutputStream os = null;
				try {
					wrtr =
						new OutputStreamWriter(
							os = this.fa.getOS("testfix.verified"),
							Charset.forName("UTF-8"));
					wrtr.write(Boolean.toString(true));
				} catch (final IOException ioe) {
					getLog().error("Couldn't create verified file.", ioe);
				} finally {
					Apply.close(wrtr);
					Apply.close(os);
				}
				// Touching is done only for folder access, using its base directory and each fix's
				// touch list.
				if (this.fa instanceof FolderFileAccess) {
					final FolderFileAccess ffa = (FolderFileAccess)this.fa;
					for (final PatchControl pc : testFixes) {
						if (!pc.getTouches().isEmpty())
							new TouchFiles(
									ffa.getBase(),
									pc.getTouches(),
									null).touch();
					}
				}
			}
		}
		return errors == null ?
				Collections.<StoredMessage>emptyList() :
				errors;
	}
	
	/**
	 * Returns true unless the first line of the marker parses as true. Boolean.valueOf ignores
	 * case, and an empty file gives a null line, which means false. A missing marker is silent,
	 * other read errors are logged, and a marker that is a directory goes back to the caller.
	 */
	private boolean isVerifyNeeded(final FileAccess vfa) throws Fixes.FileIsDirectory {
		boolean verifyNeeded = true;
		InputStream verifiedIS = null;
		try {
			verifiedIS = vfa.getIS("testfix.verified");
			BufferedReader rdr = null;
			try {
				rdr =
					new BufferedReader(
						new InputStreamReader(
							verifiedIS,
							Charset.forName("UTF-8")));
				if (Boolean.valueOf(rdr.readLine()))
					verifyNeeded = false;
			} finally {
				Apply.close(rdr);
			}
		} catch (final Fixes.FileIsDirectory fid) {
			throw fid;
		} catch (final FileNotFoundException fnf) {
			// do nothing
		} catch (final IOException ioe) {
			getLog().warn("Error reading verified file.", ioe);
		} finally {
			Apply.close(verifiedIS);
		}
		return verifyNeeded;
	}

	/**
	 * Returns errors as passed in, or a newly created list once the first message is added, so the
	 * result stays null when this fix is clean.
	 */
	private Collection<StoredMessage> verifyFix(
			final PatchControl pc,
			Collection<StoredMessage> errors,
			final Map<String,String> includedTestFixes) {
		// The version check runs only when both the runtime base file and the expected base
		// version are set. A mismatch is reported only if a version was actually read. Missing,
		// unreadable or badly formatted version files are only logged.
		if (!UtilitiesCommon.isEmptyString(pc.getRuntimeBase())
				&& !UtilitiesCommon.isEmptyString(pc.getBaseVersion())) {
			InputStream versionFileIS = null;
			try {
				versionFileIS = this.fa.getNestedIS(pc.getRuntimeBase());
				final String runtimeVersion = 
						PatchControl.readRuntimeVersion(
								versionFileIS, pc.getBaseVersionPattern());
				if (!UtilitiesCommon.isEmptyString(runtimeVersion)
						&& !UtilitiesCommon.objectsEqual(
								pc.getBaseVersion(), runtimeVersion)) {
					errors = add(
								createMessage(
										"WebsphereAccessInstance.wrongRAMVersion",
										pc.getPatchName(),
										pc.getBaseVersion(),
										runtimeVersion),
								errors);
				}
			} catch (final IllegalArgumentException iae) {
				getLog().error("Version file has an invalid format.", iae);
			} catch (final FileNotFoundException fnf) {
				getLog().debug("Error finding version file: " + fnf.getMessage());
			} catch (final IOException ioe) {
				getLog().debug("Error reading version file: " + ioe.getMessage());
			} finally {
				Apply.close(versionFileIS);
			}
		}
		// includedTestFixes maps each seen fix name to the fix that brought it in. Example: fix A
		// includes B, so after A the map is {A:A, B:A}. When B is checked later, it is reported as
		// backleveled by A and the method returns at once, skipping its file checks and nested
		// test fixes.
		if (includedTestFixes.containsKey(pc.getPatchName())) {
			return add(
					createMessage(
							"WebsphereAccessInstance.backleveledFile",
							pc.getPatchName(),
							includedTestFixes.get(pc.getPatchName())),
					errors);
		} else {
			includedTestFixes.put(pc.getPatchName(), pc.getPatchName());
			// The first include already present in the map is recorded against the current fix and
			// reported. The method then returns, so any later includes and all verifies of this
			// fix are skipped.
			for (final PatchControl.Include included : pc.getIncludes()) {
				if (includedTestFixes.containsKey(included.getTestfix())) {
					includedTestFixes.put(included.getTestfix(), pc.getPatchName());
					return add(
							createMessage(
									"WebsphereAccessInstance.backleveledFile",
									included.getTestfix(),
									pc.getPatchName()),
							errors);
				} else {
					includedTestFixes.put(included.getTestfix(), pc.getPatchName());
				}
			}
			// Each verify entry is either a checksum check, a check of an entry inside a jar, or a
			// plain check that a file exists or does not.
			for (final PatchControl.VerifyFile vf : pc.getVerifies()) {
				try {
					if (vf instanceof PatchControl.VerifyFileCheckSum) {
						final PatchControl.VerifyFileCheckSum vfcs =
								(PatchControl.VerifyFileCheckSum)vf;
						InputStream fIS = null;
						try {
							// Computes the Adler32 by copying the whole file into a
							// NullOutputStream, then compares it with the stored value.
							final Adler32 checksum = new Adler32();
							fIS = this.fa.getIS(vfcs.getFilePath());
							UtilitiesCommon.copyStreams(fIS, new NullOutputStream(), null, true, true, checksum);
							if (vfcs.getChecksum() != checksum.getValue()) {
								errors =
										add(
												createMessage("WebsphereAccessInstance.incorrectchecksum",
														this.fa.getFullname(vfcs.getFilePath())),
												errors);
							}
						} catch (final Fixes.FileIsDirectory fid) {
							errors =
								add(
									createMessage(
										"WebsphereAccessInstance.notDirectory",
										this.fa.getFullname(vfcs.getFilePath())),
									errors);
						} catch (final FileNotFoundException fnf) {
							errors =
								add(
									createMessage(
										"WebsphereAccessInstance.filenotfound",
										this.fa.getFullname(vfcs.getFilePath())),
									errors);
						} finally {
							Apply.close(fIS);
						}
					} else if (vf instanceof PatchControl.VerifyJarDelta) {
						final PatchControl.VerifyJarDelta vfjar =
								(PatchControl.VerifyJarDelta)vf;
						FileAccess vfj = null;
						try {
							// Opens the archive at getFilePath as a nested access and looks up
							// getVFilePath inside it. An entry that exists but is marked deleted,
							// an entry that is a directory, and an absent entry that is not marked
							// deleted are each reported.
							vfj = this.fa.getNested(vfjar.getFilePath());
							switch (vfj.getFileType(vfjar.getVFilePath())) {
							case file:
								if (vfjar.isDeleted()) {
									errors =
										add(
											createMessage(
												"WebsphereAccessInstance.fileinjarshouldnotexist",
												vfjar.getVFilePath(),
												this.fa.getFullname(vfjar.getFilePath())),
											errors);
								}
								break;
							case directory:
								errors =
									add(
										createMessage(
												"WebsphereAccessInstance.notDirectory",
												vfj.getFullname(vfjar.getVFilePath())),
											errors);
								break;
							default:
								if (!vfjar.isDeleted()) {
									errors =
										add(
											createMessage(
													"WebsphereAccessInstance.fileinjarmissing",
													vfjar.getVFilePath(),
													this.fa.getFullname(vfjar.getFilePath())),
												errors);
								}
								break;
							}
						} catch (final FileNotFoundException fnf) {
							errors =
								add(
									createMessage(
											"WebsphereAccessInstance.filenotfound",
											this.fa.getFullname(vfjar.getFilePath())),
										errors);
						} finally {
							Apply.close(vfj);
						}
					} else {
						// Applies the same presence rules directly to fa: a file that should be
						// deleted, a directory, or a missing file that should exist each add a
						// message.
						switch (this.fa.getFileType(vf.getFilePath())) {
						case file:
							if (vf.isDeleted()) {
								errors =
										add(
											createMessage(
												"WebsphereAccessInstance.filemustnotexist",
												this.fa.getFullname(vf.getFilePath())),
											errors);
							}
							break;
						case directory:
							errors =
								add(
									createMessage(
										"WebsphereAccessInstance.notDirectory",
fa.getFullname(vf.getFilePath())),
									errors);
								break;
						default:
							if (!vf.isDeleted()) {
								errors =
									add(
										createMessage(
											"WebsphereAccessInstance.filemustexist",
											this.fa.getFullname(vf.getFilePath())),
										errors);
							}
							break;
						}
					}
				} catch (final IOException ioe) {
					// Any other IOException from a verify entry is logged and reported with its
					// message, and the loop moves on to the next entry.
					getLog().error(
						"IOException thrown while verifying file "
						+ vf.getFilePath(),
						ioe);
					errors =
						add(
							createMessage(
									"WebsphereAccessInstance.ioexceptionverifying",
									this.fa.getFullname(vf.getFilePath()),
									ioe.getMessage()),
								errors);
				}
			}
		}
		// Runs in two passes: the first opens and queues each nested test fix zip, and the second
		// applies the queued ones.
		if (!pc.getTestfixes().isEmpty()) {
			class TestFixToApply {
				final PatchControl.Testfix tf;
				final ZipAccess tfa;
				final FileAccess tfaRoot;
				public TestFixToApply(
						final PatchControl.Testfix tf,
						final ZipAccess tfa,
						final FileAccess tfaRoot) {
					this.tf = tf;
					this.tfa = tfa;
					this.tfaRoot = tfaRoot;
				}
			}
			final List<TestFixToApply> toApply =
				new ArrayList<TestFixToApply>(pc.getTestfixes().size());
			for (final PatchControl.Testfix tf : pc.getTestfixes()) {
				FileAccess tfa = null;
				FileAccess tfaRoot = null;
				boolean queued = false;
				try {
					// Only results that are ZipAccess are queued. For anything else queued stays
					// false, so the finally block closes what was opened.
					tfa = this.fa.getNested(tf.getFile());
					if (tfa instanceof ZipAccess) {
						final ZipAccess ztfa = (ZipAccess)tfa;
						final String tffile = tf.getFile();
						final int dirndx = tffile.lastIndexOf('/');
						// For a path such as fixes/tf1.zip, dirndx is 5 and the root is the fixes
						// folder. A path with no slash, or with its only slash at index 0, gets no
						// root and is applied against fa itself.
						if (dirndx > 0) {
							tfaRoot = this.fa.getNested(tffile.substring(0, dirndx));
							try {
								// A folder whose marker already reads true is skipped. The
								// continue still runs the finally block, which closes both
								// accesses because the entry was not queued.
								if (!isVerifyNeeded(tfaRoot)) {
									// already verified, skip
									continue;
								}
							} catch (final Fixes.FileIsDirectory fid) {
								errors =
									add(
										createMessage(
											"WebsphereAccessInstance.notDirectory",
											tfaRoot.getFullname("testfix.verified")),
										errors);
								continue;
							}
						}
						toApply.add(new TestFixToApply(tf, ztfa, tfaRoot));
						queued = true;
					}
				} catch (final IOException ioe) {
					getLog().error(
						"IOException thrown while verifying nested testfix "
						+ this.fa.getFullname(tf.getFile()),
						ioe);
					errors =
						add(
							createMessage(
									"WebsphereAccessInstance.ioexceptionverifying",
									this.fa.getFullname(tf.getFile()),
									ioe.getMessage()),
							errors);
				} finally {
					// Queued accesses are owned by the second loop, which closes them after
					// applying.
					if (!queued) {
						Apply.close(tfa);
						Apply.close(tfaRoot);
					}
				}
			}
			for (final TestFixToApply tfApply : toApply) {
				// Keep-open is set on fa and the root during the apply, so any close or finish
				// called on them in that time returns without closing them. The previous flags are
				// restored in the finally block before the root and the zip are closed.
				final boolean oldfa = this.fa.setKeepOpen(true);
				boolean oldtfaroot = false;
				if (tfApply.tfaRoot != null)
					oldtfaroot = tfApply.tfaRoot.setKeepOpen(true);
				try {
					// The target is the zip's containing folder when one was found, otherwise fa,
					// with an empty map as the last argument.
					final Apply apply =
							new Apply(
									tfApply.tfa,
									(tfApply.tfaRoot != null
									? tfApply.tfaRoot
									: this.fa),
									Collections.<String, String> emptyMap());
					final Collection<String> applyMsgs = apply.apply();
					// Apply's messages are logged only on failure, and each failing fix adds a
					// single testfixapplyerror message.
					if (apply.hadErrors()) {
						getLog().error("Errors applying testfix " +
											this.fa.getFullname(tfApply.tf.getFile()));
						for (final String msg : applyMsgs) {
							getLog().error("  " + msg);
						}
						errors =
							add(
								createMessage(
									"WebsphereAccessInstance.testfixapplyerror",
									this.fa.getFullname(tfApply.tf.getFile())),
								errors);
					}
				} catch (final SAXException saxe) {
					// Every exception type below is logged and reported as ioexceptionverifying
					// with its message. The loop then continues with the next queued fix.
					getLog().error("SAXException thrown while verifying nested testfix "
									+ this.fa.getFullname(tfApply.tf.getFile()), saxe);
					errors =
						add(
							createMessage(
									"WebsphereAccessInstance.ioexceptionverifying",
									this.fa.getFullname(tfApply.tf.getFile()),
									saxe.getMessage()),
							errors);
				} catch (final ParserConfigurationException pce) {
					getLog().error("ParserConfigurationException thrown while verifying nested testfix "
									+ this.fa.getFullname(tfApply.tf.getFile()), pce);
					errors =
						add(
							createMessage(
								"WebsphereAccessInstance.ioexceptionverifying",
								this.fa.getFullname(tfApply.tf.getFile()),
								pce.getMessage()),
							errors);
				} catch (RuntimeException rte) {
					getLog().error("RuntimeException thrown while verifying nested testfix "
									+ this.fa.getFullname(tfApply.tf.getFile()), rte);
					errors =
						add(
							createMessage(
								"WebsphereAccessInstance.ioexceptionverifying",
								this.fa.getFullname(tfApply.tf.getFile()),
								rte.getMessage()),
							errors);
				} catch (ZipException ze) {
					getLog().error("ZipException thrown while verifying nested testfix "
									+ this.fa.getFullname(tfApply.tf.getFile()), ze);
					errors =
						add(
							createMessage(
								"WebsphereAccessInstance.ioexceptionverifying",
								this.fa.getFullname(tfApply.tf.getFile()),
								ze.getMessage()),
							errors);
				} catch (final IOException ioe) {
					getLog().error("IOException thrown while verifying nested testfix "
									+ this.fa.getFullname(tfApply.tf.getFile()), ioe);
					errors =
						add(
							createMessage(
								"WebsphereAccessInstance.ioexceptionverifying",
								this.fa.getFullname(tfApply.tf.getFile()),
								ioe.getMessage()),
							errors);
				} finally {
					this.fa.setKeepOpen(oldfa);
					if (tfApply.tfaRoot != null)
						tfApply.tfaRoot.setKeepOpen(oldtfaroot);
					Apply.close(tfApply.tfaRoot);
					Apply.close(tfApply.tfa);
				}
			}
		}
		return errors;
	}
		
	/**
	 * Builds one message from the CommonMessages bundle for the given key and parameters.
	 */
	private StoredMessage createMessage(
			final String key, final Object... parms) {
		return new StoredMessage(
				CommonMessages.class).addMessage(key, parms).getStoredMessage();
	}

	/**
	 * Creates the list on the first error and returns it, so callers must keep the returned
	 * reference.
	 */
	private Collection<StoredMessage> add(
			final StoredMessage error,
			Collection<StoredMessage> errors) {
		if (errors == null)
			errors  = new ArrayList<StoredMessage>();
		errors.add(error);
		return errors;
	}
}

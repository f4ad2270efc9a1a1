/*
 * Wraps an archive file as a folder artifact of an asset and unpacks it only when needed. The
 * first call that needs the tree, such as getFolder, getChildren or addArtifact, goes through the
 * synchronized getUnzippedFolder, which extracts the archive under the session's local storage
 * folder and then forwards tree reads and edits to the resulting LocalFolderArtifact. While
 * nothing is unpacked, computeArtifactsAsFlatList can list entries straight from the archive
 * instead. The second constructor builds the archive itself by downloading an asset, copying
 * another archive, or zipping the source asset's flat artifact list, and then registers the result
 * under the target asset's root.
 */
package com.ibm.ram.client;

import com.ibm.ram.client.status.RAMStatusCodes;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.URLArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipFile;
import com.ibm.ram.io.zip.ZipOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Local version of a folder artifact backed by an archive file, whose content is unzipped on demand into a local
 * folder.
 * 
 * @deprecated archives are unzipped transparently
 */
@Deprecated
public class LocalArchiveFolderArtifact extends LocalFolderArtifact {

	private static final Logger logger = Logger.getLogger(LocalArchiveFolderArtifact.class.getName());

	/**
	 * Bytes per megabyte (1,048,576), used only to turn byte counts into the MB figure shown by
	 * copyStreamsWithProgress.
	 */
	private static int MEGA_BYTE = 1024 * 1024;

	/**
	 * Stays null until getUnzippedFolder first succeeds; once set, every delegating method works
	 * on this folder instead of the archive.
	 */
	private LocalFolderArtifact fUnzippedFolder;

	/** used when wrapping archive as artfact */
	private File fArchiveFile;

	/**
	 * Cache for computeFlatArtifactListFromArchive, filled on its first successful read and
	 * cleared by unzip, since the unpacked folder then answers instead.
	 */
	private Artifact[] fFlatArtifactList;

	/**
	 * Only records the archive; nothing is read or extracted until a tree method or getFolder is
	 * called.
	 */
	public LocalArchiveFolderArtifact(File file) {
		super(file, true);
		fArchiveFile = file;
	}

	/**
	 * The archive must exist, be readable and be a regular file; a directory or missing path fails
	 * with RAMRuntimeException before any delta or extraction work starts.
	 */
	private void assertValidArchiveFile(File file) {
		if (file.exists() && file.canRead() && file.isFile()) {
			return;
		}
		throw new RAMRuntimeException("Archive File cannot be read, doesn't exists, or is not a file (it is folder). File=" + file.toString());
	}

	public File getArchiveFile() {
		return fArchiveFile;
	}

	@Override
	public File getFolder() {
		// Calling this forces extraction, so the returned folder is the unpacked copy, not the
		// archive's location.
		return getUnzippedFolder().getFolder();
	}

	/**
	 * Synchronized so that concurrent first calls unpack only once. The archive is validated and
	 * added to the asset delta before extraction, the new folder is bound to the asset as root,
	 * then the top-level artifact bearing this archive's name is dropped before the sub solution
	 * and native children are built. An IOException is rethrown as RAMRuntimeException, and
	 * fUnzippedFolder then stays null, so a later call tries again.
	 */
	private synchronized LocalFolderArtifact getUnzippedFolder() throws RAMRuntimeException {
		if (fUnzippedFolder == null) {
			try {
				// add whole archive file contents to the delta
				assertValidArchiveFile(getArchiveFile());
				getAsset().getDeltaAssetFileBuilder().addZipFileToDelta(getArchiveFile(), null, "");
				fUnzippedFolder = unzip(new RAMStatusMonitor());
				fUnzippedFolder.setAsset(getAsset());
				fUnzippedFolder.setAsRoot(getAsset(), getAsset().getManifestBuilder().getSolution(), true);
				Solution solution = fUnzippedFolder.getInternalSolution();
				if (solution != null) {
					// remove the top level artifact named like this archive before computing tree of sub solutions
					for (int i = 0; i < solution.getArtifact().size(); i++) {
						com.ibm.ram.defaultprofile.Artifact artifact = solution.getArtifact().get(i);
						if (getName().equals(artifact.getName())) {
							solution.getArtifact().remove(i);
							break;
						}
					}
				}
				// build sub solution tree and native artifacts
				fUnzippedFolder.processSolutionChildren();
				fUnzippedFolder.processNativeChildren();
			} catch (IOException e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return fUnzippedFolder;
	}

	@Override
	public void addArtifact(Artifact artifact) throws RAMRuntimeException {
		// Like the other overrides below, this delegates to the unpacked folder, so the first call
		// on a fresh instance pays for the whole extraction.
		getUnzippedFolder().addArtifact(artifact);
	}

	@Override
	public void addArtifact(String relativePath, Artifact artifactimpl) {
		getUnzippedFolder().addArtifact(relativePath, artifactimpl);
	}

	@Override
	public Artifact[] computeArtifactsAsFlatList(IProgressMonitor monitor) {
		// Once unpacked, the folder's own listing is used; before that the archive is read
		// directly so a listing does not force extraction.
		if (fUnzippedFolder != null) {
			return getUnzippedFolder().computeArtifactsAsFlatList(monitor);
		} else {
			return computeFlatArtifactListFromArchive();
		}
	}

	/**
	 * Each zip entry goes through the manifest builder; entries for which it returns null are left
	 * out, and the rest become RAMArtifacts placed by their solution path. Any failure is only
	 * logged, the cache stays unset, and the next call reads the archive again.
	 */
	private Artifact[] computeFlatArtifactListFromArchive() {
		if (fFlatArtifactList == null) {
			try {
				ZipFile zFile = new ZipFile(getArchiveFile());
				try {

				Enumeration myEnum = zFile.entries();
				List flatList = new ArrayList();
				while (myEnum.hasMoreElements()) {
					ZipEntry entry = (ZipEntry) myEnum.nextElement();
					com.ibm.ram.defaultprofile.Artifact artifact = getAsset().getManifestBuilder().addArtifact(entry);
					if (artifact != null) {
						RAMArtifact newArtifact = new RAMArtifact(getAsset(), artifact.computePathInSolution("/"), artifact);
						flatList.add(newArtifact);
					}
				}
				fFlatArtifactList = (Artifact[]) flatList.toArray(new Artifact[flatList.size()]);
				} finally {
					// Closing in this inner finally releases the archive even when the manifest
					// builder throws partway through the entries.
					zFile.close();
				}

			} catch (Throwable e) {
				logger.error(e.getLocalizedMessage(), e);
			}
		}
		return fFlatArtifactList;
	}

	@Override
	public Artifact[] getChildren() {
		return getUnzippedFolder().getChildren();
	}

	@Override
	public boolean hasChildren() {
		return getUnzippedFolder().hasChildren();
	}

	@Override
	public Artifact getChild(String path) {
		return getUnzippedFolder().getChild(path);
	}

	@Override
	public boolean removeArtifact(Artifact artifact) {
		return getUnzippedFolder().removeArtifact(artifact);
	}

	@Override
	public boolean removeArtifact(String relativePath) {
		return getUnzippedFolder().removeArtifact(relativePath);
	}

	@Override
	public void setChildren(Artifact[] children) {
		getUnzippedFolder().setChildren(children);
	}

	/**
	 * Helper method.
	 * 
	 * @param zos
	 * @param artifact
	 * @throws RAMRuntimeException
	 */
	static void addFolderArtifact(ZipOutputStream zos, LocalFolderArtifact artifact, RAMStatusMonitor ramStatusMonitor) throws RAMRuntimeException {
		// Walks the folder recursively: subfolders recurse, URL artifacts are skipped because they
		// carry no local bytes, local files are read from disk and other RAMArtifacts are
		// downloaded. A failure on one child becomes a warning on the status monitor and the loop
		// goes on with the next child.
		Artifact[] children = artifact.getChildren();
		for (int i = 0; i < children.length; i++) {
			try {
				if (children[i] instanceof LocalFolderArtifact) {
					addFolderArtifact(zos, (LocalFolderArtifact) children[i], ramStatusMonitor);
				} else if (children[i] instanceof RAMURLArtifact) {
					// nothing we can do here, it is a link to download
				} else if (children[i] instanceof LocalFileArtifact) {
					addArtifact(zos, children[i], ((LocalFileArtifact) children[i]).getContents());
				} else if (children[i] instanceof RAMArtifact) {
					addArtifact(zos, children[i], ((RAMArtifact) children[i]).downloadContents());
				}
			} catch (Exception e) {
				String message = MessageFormat.format(ClientMessages.getString("AssetUtil.INVALID_ARTIFACT"), //$NON-NLS-1$
						new Object[] { artifact.getAsset() });
				ramStatusMonitor.appendStatus(artifact, IStatus.WARNING, RAMStatusCodes.CREATE_FAILED, message, e);
				logger.warn(message);
			}
		}
	}

	/**
	 * True for null and for strings made only of whitespace, such as "  ".
	 */
	private static boolean isBlank(String s) {
		if (s == null || s.trim().length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * returns a string suitable as filename, replacing unsuitable chars with '_'.
	 * 
	 * @param s
	 * @return
	 */
	private static String cleanFromUnsuitableFilechars(String s) {
		// Blank input gives "". Letters, digits, '_', '$' and '-' are kept and anything else
		// becomes '_', so "a.b c" gives "a_b_c"; the original string is returned when nothing
		// changed.
		if (isBlank(s)) {
			return "";
		}
		char[] chars = s.toCharArray();
		boolean mod = false;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == '-' || Character.isJavaIdentifierPart(chars[i])) {
				// ok for filename and in our case also for ZIP files.
				continue;
			}
			chars[i] = '_';
			mod = true;
		}
		return mod ? new String(chars) : s;
	}

	/**
	 * Reformat path to be inside Zip.
	 * 
	 * @param path
	 * @return
	 */
	private static String cleanPathForZip(String path) {
		// Drops one leading slash and ensures a trailing one, so "/docs" becomes "docs/" and "/"
		// becomes ""; null and "" come back unchanged, putting the entry at the zip root.
		if (path != null && path.startsWith("/")) {
			path = path.substring("/".length());
		}
		if (path != null && !path.equals("") && !path.endsWith("/")) {
			path = path + "/";
		}
		return path;
	}

	/**
	 * Helper method.
	 * 
	 * @param zos
	 * @param artifact
	 * @param contents
	 * @throws IOException
	 * @throws RAMRuntimeException
	 */
	static void addArtifact(ZipOutputStream zos, Artifact artifact, InputStream contents) throws IOException, RAMRuntimeException {
		// The entry name is the cleaned path plus the artifact name, e.g. path "/docs" and name
		// "a.txt" give "docs/a.txt". A null stream yields an empty entry; the stream and the entry
		// are closed even if writing fails.
		byte[] bytes = new byte[20 * 1024];
		String path = artifact.getPath();
		path = cleanPathForZip(path);
		ZipEntry entry = new ZipEntry(path + artifact.getName());
		zos.putNextEntry(entry);
		try {
			int read;
			while (contents != null && (read = contents.read(bytes)) > 0) {

				if (read > 0)
					zos.write(bytes, 0, read);
			}
		} finally {
			if (contents != null) {
				contents.close();
			}
			zos.closeEntry();
		}
	}

	/**
	 * Unzipped given File and return corresponding LocalFolderArtfiact.
	 * 
	 * @param monitor
	 * @return
	 * @throws IOException
	 */
	private LocalFolderArtifact unzip(IProgressMonitor monitor) throws IOException {
		// Extraction folder name joins GUID, version, path and name with '_' and passes them
		// through cleanFromUnsuitableFilechars, so each asset version and archive location gets
		// its own folder inside local storage.
		ZipFile zipFile = null;
		File unzipFolder = null;
		if (!monitor.isCanceled()) {
			monitor.beginTask("Unzip archive", 10); //$NON-NLS-1$
			unzipFolder = new File(getAsset().getSession().getLocalStorageFolder(), cleanFromUnsuitableFilechars(getAsset().getIdentification().getGUID() + "_" + getAsset().getIdentification().getVersion() + "_" + getPath() + "_" + getName())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			unzipFolder.mkdir();
			unzipFolder.deleteOnExit();

			try {
				zipFile = new ZipFile(getArchiveFile());
				// Canonical paths are compared so that entries like "../x" are judged by where
				// they really resolve.
				String unzipFolderPath = unzipFolder.getCanonicalPath();
				Enumeration zipEntries = zipFile.entries();
				while (zipEntries.hasMoreElements()) {
					ZipEntry entry = (ZipEntry) zipEntries.nextElement();
					File tmp = new File(unzipFolder, entry.getName());
					String tmpPath = tmp.getCanonicalPath();
					// Any entry resolving outside the extraction folder aborts the whole unpack
					// with IOException; entries already written stay on disk.
					if (!tmpPath.equals(unzipFolderPath) && !tmpPath.startsWith(unzipFolderPath + File.separator)) {
						throw new IOException("Archive entry is outside of the target folder: " + entry.getName()); //$NON-NLS-1$
					}
					// Parent folders are created for every entry, so files nested in directories
					// the archive never lists still have somewhere to go.
					tmp.getParentFile().mkdirs();
					if (!entry.isDirectory()) {
						// but also to exclude metadata file from zip
						if (!"manifest.rmd".equalsIgnoreCase(entry.getName())) {//$NON-NLS-1$
							// Each file is copied with an 8 KB buffer; a failure closing the entry
							// stream is ignored, while a failure closing the output file is
							// rethrown.
							InputStream zis = zipFile.getInputStream(entry);
							FileOutputStream out = null;
							try {
								out = new FileOutputStream(tmp);
								UtilitiesCommon.copyStreams(zis, out, new byte[8192], false, false);
							} catch (IOException e) {
								throw e;
							} finally {
								try {
									zis.close();
								} catch (IOException e) {
								} // ignore
								if (out != null) {
									try {
										out.close();
									} catch (IOException e) {
										throw e;
									}
								}
							}
						}
					}
				}
			} finally {
				if (zipFile != null) {
					try {
						zipFile.close();
					} catch (IOException e) {
						throw e;
					}
				}
			}
		}
		LocalFolderArtifact ret = new LocalFolderArtifact(unzipFolder, getPath(), ""); //$NON-NLS-1$
		// free unused archive file, if referenced later unzippedFolder
		fArchiveFile = null;
		// The archive reference and flat-list cache are dropped after extraction, so
		// getArchiveFile returns null from here on and only the unpacked folder is used.
		fFlatArtifactList = null;
		return ret;
	}

	/**
	 * Create a local archive folder artifact and copy source asset content in it. Once created, it is also stored in
	 * targetAsset artifacts tree.
	 * 
	 * @param monitor
	 *            OS progress report
	 * @throws IOException
	 * @throws RAMRuntimeException
	 */
	public LocalArchiveFolderArtifact(RAMAsset targetAsset, Asset sourceAsset, IProgressMonitor monitor) throws RAMRuntimeException, IOException {
		// The archive is a temporary .ras file in local storage whose prefix is the cleaned GUID;
		// File.createTempFile rejects prefixes shorter than three characters with
		// IllegalArgumentException.
		this(File.createTempFile(cleanFromUnsuitableFilechars(targetAsset.getIdentification().getGUID()), ".ras", targetAsset.getSession().getLocalStorageFolder())); //$NON-NLS-1$
		setAsset(targetAsset);

		ZipOutputStream zos = null;
		FileOutputStream fos = null;
		File rasFile = null;

		if (!monitor.isCanceled()) {

			// Progress budget of 10 units; workDone records what each branch has claimed so the
			// finally block can report only what is left.
			final int TOTAL_WORK = 10;
			int workDone = 0;

			monitor.beginTask(ClientMessages.getString("AssetUtil.16"), TOTAL_WORK); //$NON-NLS-1$

			RAMStatusMonitor ramStatusMonitor = null;
			// A plain monitor is wrapped so that warnings can be appended per artifact; a
			// RAMStatusMonitor passed in is used as is.
			if (!(monitor instanceof RAMStatusMonitor)) {
				ramStatusMonitor = new RAMStatusMonitor(monitor, TOTAL_WORK);
				ramStatusMonitor.beginTask(ClientMessages.getString("AssetUtil.16"), TOTAL_WORK); //$NON-NLS-1$
			} else {
				ramStatusMonitor = (RAMStatusMonitor) monitor;
			}
			String downloadTaskName = MessageFormat.format(ClientMessages.getString("AssetUtil.DOWNLOAD_ASSET"), sourceAsset);
			monitor.subTask(downloadTaskName);

			try {
				if (!monitor.isCanceled()) {

					RAMStatusMonitor subMonitor = new RAMStatusMonitor(ramStatusMonitor, 10);

					rasFile = getArchiveFile();
					rasFile.deleteOnExit();
					fos = new FileOutputStream(rasFile);

					// Three sources are handled: a RAMAsset is downloaded, an asset whose root is
					// already an archive has that file copied, and any other asset is zipped
					// artifact by artifact.
					if (sourceAsset instanceof RAMAsset) {
						InputStream remoteAssetStream = (((RAMAsset) sourceAsset).getContents());
						if (remoteAssetStream == null) {
							throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("Ant.Error.DownloadingAsset"), sourceAsset)); //$NON-NLS-1$
						}

						try {
							// The 10 units are counted before copying, so the final worked call
							// adds nothing even if the copy fails.
							workDone += 10;
							copyStreamsWithProgress(remoteAssetStream, fos, null, true, true, downloadTaskName, subMonitor);
						} catch (Exception e) {
							logger.error(e.getLocalizedMessage(), e);
							throw new RAMRuntimeException(ClientMessages.getString("AssetUtil.23"), e); //$NON-NLS-1$
						} finally {
							if (remoteAssetStream != null) {
								remoteAssetStream.close();
							}
							if (fos != null)
								fos.close();
							if (subMonitor != null)
								subMonitor.done();
						}
					} else if (sourceAsset.getArtifactsRoot() instanceof LocalArchiveFolderArtifact) {
						InputStream localArchiveStream = new FileInputStream(((LocalArchiveFolderArtifact) sourceAsset.getArtifactsRoot()).getArchiveFile());
						try {
							workDone += 10;
							copyStreamsWithProgress(localArchiveStream, fos, null, true, true, downloadTaskName, subMonitor);
						} catch (Exception e) {
							logger.error(e.getLocalizedMessage(), e);
							throw new RAMRuntimeException(ClientMessages.getString("AssetUtil.23"), e); //$NON-NLS-1$
						} finally {
							localArchiveStream.close();
							fos.close();
							subMonitor.done();
						}
					} else {
						// This branch spends 3 units on listing the source artifacts and 7 on
						// zipping them, e.g. 3 + 7 = 10 leaves zero for the final worked call.
						zos = new ZipOutputStream(fos);
						Artifact[] artifacts = computeArtifactsAsFlatList(sourceAsset);

						workDone += 3;
						ramStatusMonitor.worked(3);

						String message = MessageFormat.format(ClientMessages.getString("AssetUtil.BUILD_MANIEFEST_ASSET"), sourceAsset); //$NON-NLS-1$
						ramStatusMonitor.subTask(message);

						if (!monitor.isCanceled()) {
							try {
								if (zos != null) {
									// An empty manifest.rmd is written first; unzip skips an entry
									// with that name when unpacking.
									zos.putNextEntry(new ZipEntry("manifest.rmd")); //$NON-NLS-1$
									zos.closeEntry();
								}

								if (artifacts.length == 0) {
									workDone += 7;
									monitor.worked(7);
								} else {
									subMonitor = new RAMStatusMonitor(monitor, 7);

									String message1 = MessageFormat.format(ClientMessages.getString("AssetUtil.PACKAGE_ASSET_ADD_ARTIFACTS"), getAsset()); //$NON-NLS-1$ 
									subMonitor.beginTask(message1, artifacts.length);

									for (int i = 0; !monitor.isCanceled() && i < artifacts.length; i++) {
										Artifact artifact = artifacts[i];

										// Each artifact costs one tick on subMonitor whether it is
										// zipped, converted, skipped or fails.
										try {
											// skip artifacts without a valid name
											if (artifact.getName() == null || "".equals(artifact.getName())) { //$NON-NLS-1$
												String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.INVALID_ARTIFACT"), sourceAsset); //$NON-NLS-1$
												ramStatusMonitor.appendStatus(artifact, IStatus.WARNING, RAMStatusCodes.CREATE_FAILED, message2, null);
												logger.warn(message2);
												continue;
											}

											// Local folders and files are written into the zip,
											// URL artifacts and non-RAM folders are replaced by
											// RAM equivalents with the same name and path, and the
											// result is then added under the target asset's root
											// at its path. Any exception is turned into a warning
											// and the loop continues.
											if (zos != null && artifact instanceof LocalFolderArtifact) {
												addFolderArtifact(zos, (LocalFolderArtifact) artifact, ramStatusMonitor);
											} else if (artifact instanceof URLArtifact) {
												RAMURLArtifact temp = new RAMURLArtifact(((URLArtifact) artifact).getURL());
												temp.setName(artifact.getName());
												temp.setPath(artifact.getPath());
												artifact = temp;
											} else if (zos != null && artifact instanceof LocalFileArtifact) {
												addArtifact(zos, artifact, ((LocalFileArtifact) artifact).getContents());
												// convert folder artifact to ram folder
											} else if (artifact instanceof FolderArtifact && !(artifact instanceof RAMFolderArtifact)) {
												RAMFolderArtifact ramFolder = new RAMFolderArtifact(getAsset(), artifact.getPath(), null);
												ramFolder.setName(artifact.getName());
												artifact = ramFolder;
											}
											((RAMFolderArtifact) getAsset().getArtifactsRoot()).addArtifact(artifact.getPath(), artifact);
										} catch (Exception e) {
											String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.INVALID_ARTIFACT"), sourceAsset); //$NON-NLS-1$
											ramStatusMonitor.appendStatus(artifact, IStatus.WARNING, RAMStatusCodes.CREATE_FAILED, message2, e);
											logger.warn(message2);
										} finally {
											subMonitor.worked(1);
										}
									}
									workDone += 7;
								}
							} finally {
								if (zos != null) {
									zos.finish();
									zos.close();
								}
							}
						}
					}
				}
			} catch (RAMRuntimeException e) {
				// RAMRuntimeExceptions pass through unchanged; any other Throwable is wrapped so
				// callers see only RAMRuntimeException.
				throw e;
			} catch (Throwable e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			} finally {
				if (zos != null) {
					try {
						zos.finish();
						zos.close();
					} catch (IOException e) {
					} // ignore
					zos = null;
					fos = null;
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					} // ignore
				}
				// Reports the unused part of the budget, e.g. 10 - 3 = 7 when the zip branch was
				// cancelled after listing, so the monitor always ends complete.
				ramStatusMonitor.worked(TOTAL_WORK - workDone);
				ramStatusMonitor.done();
			}
		}
		((RAMFolderArtifact) targetAsset.getArtifactsRoot()).addArtifact(this);
	}

	/**
	 * The buffer is filled to capacity before each write, so output goes out in whole buffer
	 * blocks plus one final partial block. Progress shows cumulative megabytes with at least two
	 * decimals in the current locale, e.g. 1,572,864 bytes gives "1.50 MB". Reading stops at end
	 * of stream or on cancel, and the streams are closed afterwards when the flags ask for it.
	 */
	private static void copyStreamsWithProgress(InputStream in, OutputStream output, byte[] buffer, boolean closeInput, boolean closeOutput, String subProgressMessage, IProgressMonitor monitor) throws IOException {
		try {
			DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance(); // Use current locale
			format.setMinimumFractionDigits(2);

			double workDone = 0;
			monitor.beginTask(ClientMessages.getString("AssetUtil.41"), -1); //$NON-NLS-1$
			// determine best size for buffer
			if (buffer == null)
				buffer = new byte[1024 * 64]; // large-ish: 64K bytes
			int start = 0;
			int read = 0;
			// A read of 0 bytes just loops again; only -1 or a cancel ends the copy.
			while (!monitor.isCanceled() && (read = in.read(buffer, start, buffer.length - start)) > -1) {
				start += read;
				if (start >= buffer.length) {
					// buffer has been filled. write out.
					output.write(buffer);
					start = 0;
				}

				workDone += read;
				double megsDone = workDone / MEGA_BYTE;
				String megsDoneString = format.format(megsDone);
				monitor.subTask(subProgressMessage + " (" + megsDoneString + " MB)");
			}

			// write out trailer
			if (start > 0)
				output.write(buffer, 0, start);
		} finally {
			if (closeInput && in != null) {
				try {
					in.close();
				} catch (IOException e) {
				} // ignore
			}
			if (closeOutput && output != null) {
				try {
					output.close();
				} catch (IOException e) {
				} // ignore
			}
			if (monitor != null) {
				monitor.done();

			}
		}
	}

	/**
	 * Compute recursively in depth artifacts list from input root.
	 * 
	 * @param asset
	 * @return
	 */
	static Artifact[] computeArtifactsAsFlatList(Asset asset) {
		// A null artifacts root yields an empty array rather than null.
		FolderArtifact rootFolder = asset.getArtifactsRoot();
		if (rootFolder == null) {
			return new Artifact[0];
		}
		Artifact[] currentArtifacts = rootFolder.getChildren();
		List artifacts = new ArrayList();
		processArtifactChildren(currentArtifacts, artifacts);
		return (Artifact[]) artifacts.toArray(new Artifact[artifacts.size()]);
	}

	/**
	 * Depth-first and in pre-order: each artifact is added before its children, so a root holding
	 * folder A with b, then c, gives [A, b, c]. Only artifacts whose type is "folder" are
	 * descended into, and they are cast to FolderArtifact.
	 */
	private static void processArtifactChildren(Artifact[] currentArtifacts, List artifacts) {
		String type;
		Artifact artifact;
		for (int i = 0; i < currentArtifacts.length; i++) {
			artifacts.add(currentArtifacts[i]);
			artifact = currentArtifacts[i];
			type = artifact.getType();
			if ("folder".equals(type)) {
				FolderArtifact child = (FolderArtifact) artifact;
				if (child.getChildren().length > 0) {
					processArtifactChildren(child.getChildren(), artifacts);
				}
			}
		}
	}

	@Override
	public void setPath(String path) {
		// Keeps the unpacked folder's path in step with this wrapper; before extraction only the
		// wrapper changes, and unzip later copies that path into the new folder.
		super.setPath(path);
		if (fUnzippedFolder != null) {
			fUnzippedFolder.setPath(path);
		}
	}
}

package com.ibm.ram.fix;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Apply {

	private final ZipAccess testfix;
	private final FileAccess toRoot;
	private Map<String, String> moduleMap = Collections.emptyMap();
	private File workdir;

	private static File createWorkDir(File workdir) throws IOException {
		// createTempFile yields a unique name; the file is then replaced by a directory of that
		// name.
		File w = File.createTempFile("apply", null, workdir); //$NON-NLS-1$
		w.delete();
		w.mkdir();
		return w;
	}

	public Apply(File testfix, File toRoot, File workDir, Map<String,String> moduleMap) throws ZipException, IOException {
		this(testfix, toRoot, moduleMap, createWorkDir(workDir));
	}

	private Apply(File testfix, File toRoot, Map<String,String> moduleMap, File workDir) throws ZipException, IOException {
		this(new ZipFileAccess(testfix, null, workDir), FileAccess.createFileAccess(toRoot, null, workDir), moduleMap);
		// Set only on this path, so apply() deletes the work directory only when this Apply
		// created it.
		this.workdir = workDir;
	}

	Apply(ZipAccess testfix, FileAccess toRoot, Map<String,String> moduleMap) {
		this.testfix = testfix;
		this.toRoot = toRoot;
		if (moduleMap != null)
			this.moduleMap = moduleMap;
	}

	private List<String> messages = new ArrayList<String>();
	private static ModuleMap ERRORS = new ModuleMap("",""); //$NON-NLS-1$ //$NON-NLS-2$
	private static ModuleMap NOT_MAPPED = new ModuleMap("",""); //$NON-NLS-1$ //$NON-NLS-2$
	private ZipFile fix;
	private boolean hadErrors;
	private List<String> entryNames;
	private ListIterator<String> namesItr;

	private static class ModuleMap {
		public String mappedRoot;
		public String local;

		public ModuleMap(String mappedRoot, String local) {
			this.mappedRoot = mappedRoot;
			this.local = local;
		}
	}

	/**
	 * Returns NOT_MAPPED when fixRoot has no entry, and null when it is mapped to null, which
	 * means skip the module. Returns ERRORS when the mapped root is not under the parent's mapped
	 * root; otherwise it returns the mapped root and its part below the parent, e.g. parent
	 * "/pp/a/" and mapped "/pp/a/b" give local "b". ERRORS and NOT_MAPPED hold equal contents and
	 * are told apart only by ==.
	 */
	ModuleMap mapModule(String fixRoot, String local, String mappedParentModuleRoot) {
		String mappedRoot = fixRoot;
		if (moduleMap.containsKey(fixRoot)) {
			mappedRoot = moduleMap.get(fixRoot);
			if (mappedRoot != null) {
				// can't have a mapped module nested under a non-mapped module (the mapped must start with the mapped)
				// ex. // ppmapped/x/y = /ppmapped/a/b/c/y
				// ppmapped/x = /ppmapped/a/b/c  (correct)
				// ppmapped/x/y/z = /ppmapped/a/b/c  (correct)
				// ppmapped/x = /pp/a/b/c (incorrect)
				if (mappedRoot.startsWith(mappedParentModuleRoot))
					return new ModuleMap(mappedRoot, mappedRoot.substring(mappedParentModuleRoot.length()));
				messages.add("Invalid - A nested mapped module doesn't map under the parent module. Parent mapped=\"" //$NON-NLS-1$
						+ mappedParentModuleRoot + "\" and mapped=\"" + mappedRoot + '"'); //$NON-NLS-1$
				return ERRORS;  
			}
			return null;
		}
		return NOT_MAPPED;
	}

	/**
	 * Return true if errors were encountered during processing
	 * @return boolean true when errors were encountered, false otherwise.
	 */
	public boolean hadErrors() {
		return hadErrors;
	}

	/**
	 * Apply patch
	 * @throws SAXException 
	 * @throws ParserConfigurationException 
	 * @throws IOException 
	 * @throws ZipException 
	 */
	public Collection<String> apply() throws ZipException, IOException, ParserConfigurationException, SAXException {
		fix = testfix.getZip();
		Module rootModule = null;
		FileAccess fa = null;
		try {
			loadNamesSorted(testfix);
			// process module information
			namesItr = entryNames.listIterator();
			// Every string starts with "", so the root can't get ERRORS. A mapped root has local
			// equal to its whole mapped value.
			ModuleMap mapModule = mapModule("", "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (mapModule != ERRORS) {
				if (mapModule != null) {
					FileAccess moduleRoot = toRoot;
					String mappedRoot = ""; //$NON-NLS-1$
					if (mapModule != NOT_MAPPED) {
						moduleRoot = toRoot.getNested(mapModule.local);
						mappedRoot = mapModule.mappedRoot;
					}
					rootModule = new Module("", moduleRoot, mappedRoot); //$NON-NLS-1$
					rootModule.processModule();
					if (rootModule.hadErrors())
						hadErrors = true;
				} else {
					messages.add("Root module has been mapped to be skipped. Nothing applied."); //$NON-NLS-1$
				}
			}
		} finally {
			// processModule closes the module when it completes; this close covers exits by
			// exception.
			close(rootModule);
			close(fa);
			if (testfix != null)
				close(testfix);
			if (workdir != null)
				deleteFiles(workdir);
		}
		return messages;
	}

	public static void close(Closeable c) {
		try {if (c != null) c.close(); } catch (IOException e) {}
	}

	static void deleteFiles(File dirOrFile) {
		if (dirOrFile.exists()) {
			if (dirOrFile.isDirectory()) {
				// The filter deletes each child and then rejects it, so children go before their
				// directory and the returned array stays empty.
				dirOrFile.listFiles(new FileFilter() {
					public boolean accept(File file) {
						Apply.deleteFiles(file);
						return false;
					}
				});
			}
			dirOrFile.delete();
		}
	}

	/**
	 * File copy phase. When adding nested modules, this is a recursive structure.
	 */
	private class Module implements Closeable {
		protected final String moduleRoot;
		protected final String moduleRootPath;
		protected final StringBuilder moduleRootPathSB; // used to build nested paths under moduleRootPath
		protected final String mappedModuleRoot;
		protected final StringBuilder mappedModuleRootSB; // used to build nested paths under mappedModuleRoot
		protected PatchControl moduleControl;
		private boolean hadErrors;
		protected final FileAccess fa;
		protected boolean addVerified;

		/**
		 * Create a module specific file adder
		 * @param moduleRoot relative to the testfix or nested directory under it
		 * @param fa the fileaccess for the module's files
		 * @param mappedModuleRoot the mapped module root
		 */
		protected Module(String moduleRoot, FileAccess fa, String mappedModuleRoot) {
			this.moduleRoot = moduleRoot;
			moduleRootPathSB = new StringBuilder(moduleRoot);
			if (moduleRoot.length() > 0)
				moduleRootPath = moduleRootPathSB.append('/').toString();
			else
				moduleRootPath = moduleRoot;
			this.fa = fa;
			if (moduleRoot.equals(mappedModuleRoot)) {
				// Deliberately the same String instance as moduleRootPath. createModule compares
				// the two with == to tell an unmapped module from a mapped one, so this must not
				// become a copy.
				this.mappedModuleRoot = moduleRootPath;
				mappedModuleRootSB = new StringBuilder(moduleRootPath);
			}else {
				if (mappedModuleRoot.length() > 0 && mappedModuleRoot.charAt(mappedModuleRoot.length()-1) != '/')
					this.mappedModuleRoot = new StringBuilder(mappedModuleRoot).append('/').toString();
				else
					this.mappedModuleRoot = mappedModuleRoot;
				mappedModuleRootSB = new StringBuilder(this.mappedModuleRoot);
			}
		}

		public boolean hadErrors() {
			return hadErrors;
		}

		protected void markErrors() {
			hadErrors = true;
		}

		/**
		 * Set the files to be deleted on this module
		 * @param deletes
		 */
		protected void deletes(Set<String> deletes) {
			fa.setDeletes(deletes);
		}

		/**
		 * This module is done. Close out operation
		 * @throws IOException 
		 */
		private final void finish() throws IOException {
			if (addVerified) {
				// Written after nested modules and testfixes, so the value reflects their errors.
				// A fix.verified entry in the zip is never copied; it only requests this file.
				primAddFileContents("fix.verified", Boolean.toString(!hadErrors())); //$NON-NLS-1$
			}
			fa.finish();
			// Touches run only for folder targets and only after fa.finish().
			if (fa instanceof FolderFileAccess && moduleControl != null && !moduleControl.getTouches().isEmpty()) {
				processTouch(moduleControl.getTouches());
			}
		}

		public final void close() throws IOException {
			fa.close();
		}

		/**
		 * Add a file to the module.
		 * @param filename The global name
		 * @throws ParserConfigurationException 
		 * @throws SAXException 
		 */
		protected final Module addFile(String filename) throws IOException, ParserConfigurationException, SAXException {
			String local = makeLocal(filename);
			if (!fa.isDeleted(local)) {
				if ("fix.verified".equals(local)) { //$NON-NLS-1$
					addVerified = true;
				} else {
					Module m = isModule(local, filename);
					if (m != null)
						return m;
					primAddFile(local, filename);
				}
			}
			return null;
		}

		private final void primAddFile(String localName, String filename) throws IOException {
			try {
				this.fa.extractTo(localName, fix.getEntry(filename), fix);
			} catch (Fixes.FileIsDirectory e) {
				messages.add("Cannot add file " + fa.getFullname(localName) //$NON-NLS-1$
						+ " because it is a directory and cannot be replaced from the test fix."); //$NON-NLS-1$
				markErrors();
			}
		}

		protected final void primAddFileContents(String localName, String contents) throws IOException {
			try {
				this.fa.addContents(localName, contents);
			} catch (Fixes.FileIsDirectory e) {
				messages.add("Cannot add file " + fa.getFullname(localName) //$NON-NLS-1$
						+ " because it is a directory and cannot be replaced from the test fix."); //$NON-NLS-1$
				markErrors();
			}
		}

		protected String makeLocal(String filename) {
			if (this.moduleRootPath.length() > 0)
				return filename.substring(this.moduleRootPath.length());
			return filename;
		}

		/**
		 * Process this module
		 * @throws IOException 
		 * @throws SAXException 
		 * @throws ParserConfigurationException 
		 */
		public void processModule() throws IOException, ParserConfigurationException, SAXException {
			boolean skip = processControl();
			// Removed whether or not the module is skipped, so the nested-delete pass of an
			// ancestor never revisits this module.
			String delFile = deleteFiles.remove(moduleRoot);
			if (skip) {
				// Entries are sorted, so a skipped module only has to advance past its own prefix.
				// It then steps back one so the parent sees the first entry that is not its own
				// again; for the root the prefix is "" and everything is consumed.
				while (namesItr.hasNext()) {
					if (!namesItr.next().startsWith(moduleRootPath)) {
						namesItr.previous(); // need to back off first file that doesn't start with
						break;
					}
				}
			} else {
				// get deleted files
				Set<String> deletes = new HashSet<String>();
				if (delFile != null)
					PatchControl.loadDeletes(deletes, fix.getInputStream(fix.getEntry(delFile)), "");
				// With no delete file, or an empty one, setDeletes is never called.
				if (!deletes.isEmpty())
					deletes(deletes);
				deletes = null;
				while (namesItr.hasNext()) {
					String name = namesItr.next();
					if (!name.startsWith(moduleRootPath)) {
						namesItr.previous();
						break;
					}
					Module nestedModule = addFile(name);
					if (nestedModule != null) {
						try {
							// Step back so the nested module reads the entry that revealed it as
							// its own first file.
							namesItr.previous();
							nestedModule.processModule();
							if (nestedModule.hadErrors())
								markErrors();
						} finally {
							Apply.close(nestedModule);
						}
					}
				}
				if (moduleControl != null) { 
					// apply nested testfixes
					class FixToApply {
						final PatchControl.Fix f;
						final ZipAccess ta;
						final FileAccess faRoot;

						public FixToApply(PatchControl.Fix f, ZipAccess fa, FileAccess faRoot) {
							this.f = f;
							this.ta = fa;
							this.faRoot = faRoot;
						}
					}
					// need to apply later after verified - load list of tf's and tfa's
					List<FixToApply> toApply = new ArrayList<FixToApply>(moduleControl.getFixes().size());
					for (PatchControl.Fix tf : moduleControl.getFixes()) {
						// look up the nested testfix
						// only apply to zip files, not nested directories
						FileAccess tfa = null;
						FileAccess tfaRoot = null;
						try {
							tfa = testfix.getNested(tf.getFile());
							if (tfa instanceof ZipAccess) {
								ZipAccess ztfa = (ZipAccess)tfa;
								String tffile = tf.getFile();
								int dirndx = tffile.lastIndexOf('/');
								// A fix at "dir/x.zip" applies under this module's "dir"; one with
								// no '/' (or a leading one) applies to this module's own root.
								if (dirndx > 0)
									tfaRoot = fa.getNested(tffile.substring(0, dirndx));
								toApply.add(new FixToApply(tf, ztfa, tfaRoot));
							}
						} catch (FileNotFoundException e) {
							messages.add("File not found applying testfix " + testfix.getFullname(tf.getFile()) //$NON-NLS-1$
									+ " error=" + e.getMessage()); //$NON-NLS-1$
							markErrors();
						} catch (IOException e) {
							messages.add("IOException thrown while verifying nested testfix " //$NON-NLS-1$
									+ testfix.getFullname(tf.getFile()) + " msg=" + e.getMessage()); //$NON-NLS-1$
							markErrors();
						}
					}
					for (FixToApply tfApply : toApply) {
						// The nested Apply closes what it was given when it ends. Keep-open is set
						// on the outer testfix and on the target across that call, and the previous
						// flags are restored in finally.
						boolean oldfa = testfix.setKeepOpen(true);
						FileAccess target = tfApply.faRoot != null ? tfApply.faRoot : fa;
						boolean oldtfaroot = target.setKeepOpen(true);
						try {
							// The nested fix gets an empty module map, so the outer mapping does
							// not carry into it.
							Apply apply = new Apply(tfApply.ta, target, Collections.<String,String>emptyMap());
							Collection<String> applyMsgs = apply.apply();
							if (apply.hadErrors()) {
								messages.add("Errors applying testfix" + testfix.getFullname(tfApply.f.getFile()) //$NON-NLS-1$
										+ ". Messages from testfix:"); //$NON-NLS-1$
								messages.addAll(applyMsgs);
								markErrors();
							} else if (!applyMsgs.isEmpty()) {
								messages.add("Messages from testfix" + testfix.getFullname(tfApply.f.getFile()) + ":"); //$NON-NLS-1$ //$NON-NLS-2$
								messages.addAll(applyMsgs);
							}
						} catch (FileNotFoundException e) {
							messages.add("File not found applying testfix " + testfix.getFullname(tfApply.f.getFile()) //$NON-NLS-1$
									+ " error=" + e.getMessage()); //$NON-NLS-1$
							markErrors();
						} catch (SAXException e) {
							messages.add("Error thrown applying testfix " + testfix.getFullname(tfApply.f.getFile()) //$NON-NLS-1$
									+ " error=" + e.getMessage()); //$NON-NLS-1$
							markErrors();
						} catch (ParserConfigurationException e) {
							messages.add("Error thrown applying testfix " + testfix.getFullname(tfApply.f.getFile()) //$NON-NLS-1$
									+ " error=" + e.getMessage()); //$NON-NLS-1$
							markErrors();
						} catch (RuntimeException e) {
							messages.add("Error thrown applying testfix " + testfix.getFullname(tfApply.f.getFile()) //$NON-NLS-1$
									+ " error=" + e.getMessage()); //$NON-NLS-1$
							markErrors();
						} catch (ZipException e) {
							messages.add("Error thrown applying testfix " + testfix.getFullname(tfApply.f.getFile()) //$NON-NLS-1$
									+ " error=" + e.getMessage()); //$NON-NLS-1$
							markErrors();
						} catch (IOException e) {
							messages.add("Error thrown applying testfix " + testfix.getFullname(tfApply.f.getFile()) //$NON-NLS-1$
									+ " error=" + e.getMessage()); //$NON-NLS-1$
							markErrors();
						} finally {
							testfix.setKeepOpen(oldfa);
							target.setKeepOpen(oldtfaroot);
						}
					}
				}
			}
			SortedMap<String, String> nestedModuleDeletes;
			if (moduleRootPath.length() == 0) {
				nestedModuleDeletes = deleteFiles;
			} else {
				// delete files of nested modules left to be processed: keys from moduleRootPath up to
				// the module path with the trailing '/' replaced by '0', the character following '/'
				StringBuilder db = new StringBuilder(moduleRootPath);
				db.setCharAt(db.length()-1, '0');
				nestedModuleDeletes = deleteFiles.subMap(moduleRootPath, db.toString());
			}
			if (!skip) {
				// A module with only a delete file has no entries that reach addFile, so it is
				// processed here. Each key is removed after processing, so the loop ends even if
				// processModule left it in place.
				while(!nestedModuleDeletes.isEmpty()) {
					String firstModule = nestedModuleDeletes.firstKey();
					String localModule = makeLocal(firstModule);
					Module m = createModule(localModule, firstModule, getFileType(localModule));
					try {
						m.processModule();
						if (m.hadErrors())
							markErrors();
					} finally {
						Apply.close(m);
					}
					nestedModuleDeletes.remove(firstModule);
				}
				finish();
			} else {
				// A skipped module drops the pending deletes of every module under it; for the
				// root this view is the whole map.
				nestedModuleDeletes.clear();
			}
			close();
		}

		/**
		 * Process module control file
		 * A) If the module doesn't have a control file; no processing is done. 
		 * B) If the module requires a baseline and the runtime version file doesn't exist,
		 * the module is skipped.
		 * C) If the module requires a baseline with a version and the runtime version doesn't match,
		 * the module is skipped.
		 * D) Module and nested modules are applied
		 * E) Each local testfix is verified that it can apply to the current set of operations under this testfix and if
		 * it can't, it is skipped.
		 * F) All passed local testfixes are applied to this module.
		 * 
		 * @throws IOException 
		 * @throws SAXException 
		 * @throws ParserConfigurationException 
		 */
		protected boolean processControl() throws IOException, ParserConfigurationException, SAXException {
			// Control files are keyed by the directory that holds them, with "" for the root.
			String ctrl = controlFiles.remove(moduleRoot);
			boolean skip = false;
			if (ctrl != null) {
				moduleControl = PatchControl.loadXML(new BufferedReader(
						new InputStreamReader(fix.getInputStream(fix.getEntry(ctrl)), Charset.forName("UTF-8"))));
				String runtimeBase = moduleControl.getRuntimeBase();
				if (runtimeBase != null) {
					InputStream rtBaseIS = null;
					try {
						rtBaseIS = this.fa.getNestedIS(runtimeBase);
						try {
							String rtVersion = PatchControl.readRuntimeVersion(rtBaseIS, moduleControl.getBaseVersionPattern());
							if (!moduleControl.getBaseVersion().equals(rtVersion)) {
								messages.add("Cannot apply to module \"" + moduleRoot //$NON-NLS-1$
										+ "\" because versions don't match. Module version=" + rtVersion //$NON-NLS-1$
										+ " but test fix version required=" + moduleControl.getBaseVersion()); //$NON-NLS-1$
								skip = true;
							}
						} catch (IllegalArgumentException e) {
							messages.add("Cannot apply to module \"" + moduleRoot + "\" because " //$NON-NLS-1$ //$NON-NLS-2$
									+ e.getLocalizedMessage());
							skip = true;
						}
						Apply.close(rtBaseIS);
					} catch (FileNotFoundException e) {
						messages.add("Cannot apply to module \"" + moduleRoot //$NON-NLS-1$
								+ "\" because can't find the runtime base version file (relative to module) \"" //$NON-NLS-1$
								+ runtimeBase + '"');
						skip = true;
					}
				}
			}
			// A skipped module counts as an error for the whole apply.
			if (skip)
				markErrors();
			return skip;
		}

		private void processTouch(Collection<PatchControl.Touch> touches) {
			new TouchFiles(((FolderFileAccess)this.fa).getBase(), touches, moduleMap).touch();
		}

		/**
		 * Create nested module if a module is found. A path prefix is treated as a module if it has
		 * a control file or a delete file, or if it is a file in this module.
		 * @throws ZipException 
		 */
		protected final Module isModule(String local, String filename) throws ZipException, IOException {
			// ensure we don't have a direct update of an exploded module.  this would mean a partial module update which isn't valid.
			if (controlFiles.containsKey(filename) || deleteFiles.containsKey(filename)) {
				messages.add("Invalid to have a direct update of an entire module. It must be updated through the module delta updates. Module=" //$NON-NLS-1$
						+ filename);
				return new DoNothingModule(filename, fa, filename);
			}
			// Find out if a delta update is applying to the lowest level runtime...
			// Keep in mind modules may have modules nested in them. Ex ea term, com.ibm.alm
			// we need to check each hierachy to find out if it is a delta to a module like "ea" or "com.ibm.alm"  
			int dirNdx = -1;
			// Each directory prefix of local is tried, outermost first; for "x/y/z.txt" that is
			// "x" then "x/y". The first prefix that has a control or delete file, or that is a
			// plain file in the target, becomes the nested module.
			while (true) {
				dirNdx = local.indexOf('/', dirNdx+1);
				if (dirNdx == -1)
					break;
				String lfn = local.substring(0, dirNdx);
				String fn = PatchControl.createFilename(moduleRootPathSB, lfn, '/');
				boolean ismodule = controlFiles.containsKey(fn) || deleteFiles.containsKey(fn);
				FileAccess.FileType ftype = getFileType(lfn);
				if (ismodule || (ftype == FileAccess.FileType.file)) // directories do not override in the update case
					return createModule(lfn, fn, ftype);
			}
			return null;

		}

		protected Module createModule(String local, String fixRoot, FileAccess.FileType type)
				throws ZipException, IOException {
			ModuleMap mapModule = mapModule(fixRoot, local, mappedModuleRoot);
			try {
				// The == test is true only when this module was built unmapped (see the
				// constructor). In that case a nested unmapped module keeps its fix path;
				// otherwise its path is built under this module's mapped root.
				if (mapModule == NOT_MAPPED)
					return new Module(fixRoot, fa.getNested(local),
							mappedModuleRoot == moduleRootPath ? fixRoot : PatchControl.createFilename(mappedModuleRootSB, local, '/'));
				else if (mapModule == null)
					return new SkipModule(fixRoot, fa, fixRoot);
				else if (mapModule != ERRORS)
					return new Module(fixRoot, fa.getNested(mapModule.local), mapModule.mappedRoot);
				else {
					markErrors();
					return new SkipModule(fixRoot, fa, fixRoot);
				}
			} catch (FileNotFoundException e) {
				messages.add("Module " + local + " in " + fixRoot + " could not be found."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				markErrors();
				return new SkipModule(fixRoot, fa, fixRoot);
			} 
		}

		protected final FileAccess.FileType getFileType(String local) {
			return fa.getFileType(local);
		}
	}

	/**
	 * Module that is skipped and no files are applied.
	 * This module also does not process nested modules. 
	 */
	private class SkipModule extends Module {

		protected SkipModule(String moduleRoot, FileAccess fa, String mappedModuleRoot) {
			super(moduleRoot, new EmptyFileAccess(fa, moduleRoot), mappedModuleRoot);
		}

		/**
		 * Remove this module's control file and mark the module as skipped
		 */
		@Override
		protected boolean processControl() {
			// processModule still runs for a SkipModule and walks the iterator past its entries.
			// Removing the control file here consumes it without parsing it.
			controlFiles.remove(moduleRoot);
			return true;
		}		
	}

	/**
	 * This is a do nothing module.  Used to signal no processing should be done to this sub-tree
	 * like partial module deltas.
	 */
	private class DoNothingModule extends Module {

		public DoNothingModule(String moduleRoot, FileAccess fa, String mappedModuleRoot) {
			super(moduleRoot, new EmptyFileAccess(fa, moduleRoot), mappedModuleRoot);
		}

		/**
		 * Only pass over the entry that revealed this module
		 */
		@Override
		public void processModule() {
			if (namesItr.hasNext())
				namesItr.next();
		}		
	}

	private Map<String,String> controlFiles = new HashMap<String,String>();
	private SortedMap<String,String> deleteFiles = new TreeMap<String,String>();

	/**
	 * Load names
	 * @param fa
	 */
	private void loadNamesSorted(FileAccess fa) {
		entryNames = fa.getFiles(new FileAccess.NameFilter() {
			public boolean acceptName(FileAccess fa, String name) {
				// Entries with an absolute name or a ".." segment are left out and make the whole
				// apply report errors.
				if (leavesRoot(name)) {
					messages.add("Invalid entry name in test fix, it refers outside of the target root: " + name); //$NON-NLS-1$
					hadErrors = true;
					return false;
				}
				int ndx = name.lastIndexOf('/');
				int nxndx = ndx+1;
				if (PatchControl.isFixControl(name, PatchControl.ControlType.eitherType, nxndx, null))
					controlFiles.put(ndx != -1 ? name.substring(0, ndx) : "", name); //$NON-NLS-1$
				else if (name.endsWith("META-INF/ibm-partialapp-delete.props")) { //$NON-NLS-1$
					// "a/b/META-INF/ibm-partialapp-delete.props" is keyed "a/b". At the top dndx
					// is 0 and the key is "". Delete files are left out of the entry list.
					int dndx = name.length() - "META-INF/ibm-partialapp-delete.props".length(); //$NON-NLS-1$
					deleteFiles.put(dndx != 0 ? name.substring(0, dndx-1) : "", name); //$NON-NLS-1$
					return false;
				}
				return true;
			}
		}, true);
		// Sorting keeps every module's entries contiguous under its "dir/" prefix, which the
		// iterator walk in processModule relies on.
		Collections.sort(entryNames);
	}

	private static boolean leavesRoot(String name) {
		// Both separators are checked, so backslash names are caught as well.
		if (name.startsWith("/") || name.startsWith("\\")) //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		for (String segment : name.split("[/\\\\]")) { //$NON-NLS-1$
			if ("..".equals(segment)) //$NON-NLS-1$
				return true;
		}
		return false;
	}

	static void extractTo(File to, ZipEntry ze, ZipFile zip, byte[] copyBuffer) throws IOException {
		OutputStream os = null;
		InputStream zin = null;
		try {
			to.getParentFile().mkdirs();
			os = new FileOutputStream(to);
			zin = zip.getInputStream(ze);
			copyStreams(zin, os, copyBuffer, true, true);
			// copyStreams has already closed both streams; nulling them makes the closes in
			// finally do nothing.
			os = null;
			zin = null;
			// ZipEntry.getTime returns -1 when the time is unknown; the file then keeps its write
			// time.
			long mod = ze.getTime();
			if (mod >= 0)
				to.setLastModified(mod);
		} finally {
			close(os);
			close(zin);
		}
	}

	static long copyStreams(InputStream in, OutputStream output, byte[] copyBuffer, boolean closeInput, boolean closeOutput)
			throws IOException {
		try {
			int read;
			int start = 0;
			long copied = 0;
			// The buffer is filled completely before each write. With 4096 bytes and a 10000-byte
			// input, that is two full writes and then one of 1808. The return value is the total
			// byte count.
			while ((read = in.read(copyBuffer, start, copyBuffer.length - start)) > -1) {
				start += read;
				if (start >= copyBuffer.length) {
					output.write(copyBuffer);
					start = 0;
					copied += copyBuffer.length;
				}
			}
			if (start > 0) {
				output.write(copyBuffer, 0, start);
				copied += start;
			}
			return copied;
		} finally {
			if (closeInput)
				close(in);
			if (closeOutput)
				close(output);
		}
	}


	/**
	 * Same full-buffer scheme as copyStreams, for characters; no count is returned.
	 */
	static void copyReader(Reader in, Writer output, char[] buffer, boolean closeInput, boolean closeOutput)
			throws IOException {
		try {
			int read;
			int start = 0;
			while ((read = in.read(buffer, start, buffer.length - start)) > -1) {
				start += read;
				if (start >= buffer.length) {
					output.write(buffer);
					start = 0;
				}
			}
			if (start > 0) {
				output.write(buffer, 0, start);
			}
		} finally {
			if (closeInput)
				close(in);
			if (closeOutput)
				close(output);
		}
	}

}

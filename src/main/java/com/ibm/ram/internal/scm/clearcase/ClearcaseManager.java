package com.ibm.ram.internal.scm.clearcase;

import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.scm.Utilities;
import com.ibm.ram.internal.scm.clearcase.commands.AbstractListElementTypesCommand.ListTypesOutput;
import com.ibm.ram.internal.scm.clearcase.commands.CreateLabelCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CreateLabelCommand.CreateLabelOutput;
import com.ibm.ram.internal.scm.clearcase.commands.CreateLabelTypeCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CreateLabelTypeCommand.CreateLabelTypeOutput;
import com.ibm.ram.internal.scm.clearcase.commands.CreateSnapshotViewCommand;
import com.ibm.ram.internal.scm.clearcase.commands.CreateSnapshotViewCommand.ICreateSnapshotViewCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.FileCheckinCommand;
import com.ibm.ram.internal.scm.clearcase.commands.FileCheckinCommand.CheckinCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.FileCheckoutCommand;
import com.ibm.ram.internal.scm.clearcase.commands.FileCheckoutCommand.CheckoutCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.FilePathToVersionCommand;
import com.ibm.ram.internal.scm.clearcase.commands.FilePathToVersionCommand.FilePathToVersionOutput;
import com.ibm.ram.internal.scm.clearcase.commands.GetAttributesCommand;
import com.ibm.ram.internal.scm.clearcase.commands.GetAttributesCommand.GetAttributesOutput;
import com.ibm.ram.internal.scm.clearcase.commands.GetClearToolVersionCommand;
import com.ibm.ram.internal.scm.clearcase.commands.GetClearToolVersionCommand.ClearToolVersionOutput;
import com.ibm.ram.internal.scm.clearcase.commands.GetFileInfoCommand;
import com.ibm.ram.internal.scm.clearcase.commands.GetFileInfoCommand.IFileInfoCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.GetRegistryInformationCommand;
import com.ibm.ram.internal.scm.clearcase.commands.GetRegistryInformationCommand.RegistryInformationCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.GetUniversalSelectorCommand;
import com.ibm.ram.internal.scm.clearcase.commands.GetUniversalSelectorCommand.ReferenceOutput;
import com.ibm.ram.internal.scm.clearcase.commands.GetViewConfigSpecCommand;
import com.ibm.ram.internal.scm.clearcase.commands.GetViewConfigSpecCommand.ViewConfigSpecOutput;
import com.ibm.ram.internal.scm.clearcase.commands.GetViewInfoCommand;
import com.ibm.ram.internal.scm.clearcase.commands.GetViewInfoCommand.ViewInfoOutput;
import com.ibm.ram.internal.scm.clearcase.commands.ListAttributeTypesCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ListBranchTypesCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ListLabelTypesCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ListVOBCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ListVOBCommand.ListVOBOutput;
import com.ibm.ram.internal.scm.clearcase.commands.ListVersionTreeCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ListVersionTreeCommand.ListVersionTreeOutput;
import com.ibm.ram.internal.scm.clearcase.commands.ListViewsCommand;
import com.ibm.ram.internal.scm.clearcase.commands.ListViewsCommand.ListViewsOutput;
import com.ibm.ram.internal.scm.clearcase.commands.MakeAttributeTypeCommand;
import com.ibm.ram.internal.scm.clearcase.commands.MakeAttributeTypeCommand.MakeAttributeTypeCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.MakeBranchTypeCommand;
import com.ibm.ram.internal.scm.clearcase.commands.MakeBranchTypeCommand.MakeBranchTypeCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.MakeElementCommand;
import com.ibm.ram.internal.scm.clearcase.commands.MakeElementCommand.MakeElementCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.MountVOBCommand;
import com.ibm.ram.internal.scm.clearcase.commands.MountVOBCommand.MountVOBOutput;
import com.ibm.ram.internal.scm.clearcase.commands.RemoveViewCommand;
import com.ibm.ram.internal.scm.clearcase.commands.SetAttributeCommand;
import com.ibm.ram.internal.scm.clearcase.commands.SetConfigSpecCommand;
import com.ibm.ram.internal.scm.clearcase.commands.SetConfigSpecCommand.SetConfigSpecCommandOutput;
import com.ibm.ram.internal.scm.clearcase.commands.StartDynamicViewCommand;
import com.ibm.ram.internal.scm.clearcase.commands.StartDynamicViewCommand.StartDynamicViewOutput;
import com.ibm.ram.internal.scm.clearcase.commands.UniversalSelectorToPathCommand;
import com.ibm.ram.internal.scm.clearcase.commands.UniversalSelectorToPathCommand.ReferenceToPathOutput;
import com.ibm.ram.internal.scm.clearcase.commands.UpdateSnapshotViewCommand;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Interface to ClearCase functionality. Provides high level features that are used in a SCM independent way.
 * 
 */
public class ClearcaseManager {

	protected static Logger logger = Logger.getLogger(ClearcaseManager.class);

	/**
	 * These static fields are filled lazily on first use. Apart from the command timeout, this
	 * class never resets them.
	 */
	protected static String installLocation = null;
	protected static Properties configProperties = null;
	protected static ClearcaseManager manager = null;
	/**
	 * Shared by every caller through the static getter and setter; it starts at 0.
	 */
	protected static long commandTimeout = 0L;
	protected static boolean ccInstalled = false;
	/**
	 * This separates "not yet checked" from "checked and absent", since ccInstalled alone is false
	 * in both cases.
	 */
	protected static boolean ccInstalledDetermined = false;

	// name of the install location property
	private static final String KEY_CC_INSTALL_LOCATION = "CC_INSTALL_LOCATION"; //$NON-NLS-1$

	// name of ClearCase attribute used to group CC elements with assets.
	private static final String BRANCH_ATTRIBUTE_NAME = "RAM_ASSETS"; //$NON-NLS-1$

	private static String getInstallLocation() {
		// Cached once found. While the property is absent, the lookup repeats on each call against
		// the already loaded properties.
		if (installLocation == null) {
			installLocation = getConfigProperties().getProperty(KEY_CC_INSTALL_LOCATION);
		}
		return installLocation;
	}

	private static Properties getConfigProperties() {
		if (configProperties == null) {
			// The Properties object is assigned before loading. A failed load therefore leaves
			// whatever was read cached, and the file is not read again.
			configProperties = new Properties();
			InputStream in = ClearcaseManager.class.getResourceAsStream("config.properties"); //$NON-NLS-1$
			try {
				configProperties.load(in);
			} catch (IOException e) {
				logger.error("Error reading configuration", e); //$NON-NLS-1$
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						logger.warn("Error closing configuration", e); //$NON-NLS-1$
					}
				}
			}
		}

		return configProperties;
	}

	/**
	 * Determine the path to the cleartool command
	 * 
	 * @return The path to the Cleartool command
	 */
	public static String getCLIPath() {
		if (getInstallLocation() != null) {
			// The install location is concatenated without a separator, so it must end with one.
			// For example, "/opt/rational/" gives "/opt/rational/ClearCase/bin/cleartool".
			return getInstallLocation() + "ClearCase/bin/cleartool"; //$NON-NLS-1$
		} else {
			// With no install location configured, the bare command name is run instead of a full
			// path.
			return "cleartool"; //$NON-NLS-1$
		}
	}

	/**
	 * Get an instance of this class.
	 * 
	 * @return The single instance of this class or null if ClearCase is not installed
	 */
	public static ClearcaseManager getInstance() {
		// The instance is created only once cleartool has been found. While it is absent, this
		// returns null on every call, which is why callers inside this class check for null.
		if (isCleartoolInstalled() && manager == null) {
			manager = new ClearcaseManager();
		}
		return manager;
	}

	/**
	 * Get all views with the specified tag
	 * 
	 * @param viewTag
	 *            The tag of the view to find
	 * @return A list of matching views
	 * @throws ClearCaseException
	 *             Thrown if the views could not be found
	 */
	public AbstractView[] getViews(String viewTag) throws ClearCaseException {

		try {
			ListViewsCommand command = new ListViewsCommand(viewTag);
			ListViewsOutput viewsOutput = (ListViewsOutput) command.run(getCLIPath());

			return viewsOutput.getViews();
		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.views"), new Object[] //$NON-NLS-1$
					{ viewTag }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.views"), new Object[] //$NON-NLS-1$
					{ viewTag }), e);

		}
	}

	/**
	 * Get all VOBs on the specified CC host
	 * 
	 * @param hostName
	 *            The name of the host to get the VOBs from
	 * @return A list of all VOBs on the host
	 * @throws ClearCaseException
	 *             Thrown if the VOBs could not be found
	 */
	public VOB[] getVOBs(String hostName) throws ClearCaseException {

		try {
			ListVOBCommand command = new ListVOBCommand(hostName, true, false);
			ListVOBOutput vobsOutput = (ListVOBOutput) command.run(getCLIPath());

			return vobsOutput.getVOBs();
		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.vobs"), new Object[] //$NON-NLS-1$
					{ hostName }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.vobs"), new Object[] //$NON-NLS-1$
					{ hostName }), e);

		}
	}

	/**
	 * @param familyUUID
	 *            The VOB family UUID of the VOB to be returned
	 * @return The VOB with the specified family UUID. Null if the VOB was not found.
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public VOB getVOB(String familyUUID) throws ClearCaseException {
		try {
			ListVOBCommand command = new ListVOBCommand(familyUUID, false, true);
			ListVOBOutput vobsOutput = (ListVOBOutput) command.run(getCLIPath());

			VOB[] vobs = vobsOutput.getVOBs();
			// Only the first matching VOB is used. An empty listing gives null rather than an
			// exception.
			if (vobs != null && vobs.length > 0) {
				return vobs[0];
			}
		} catch (IOException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.vob.with.uuid"), new Object[] //$NON-NLS-1$
					{ familyUUID }), e);
		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.vob.with.uuid"), new Object[] //$NON-NLS-1$
					{ familyUUID }), e);
		}
		return null;
	}

	/**
	 * Resolve a ClearCase universal selector to a path name in the view
	 * 
	 * @param universalSelector
	 *            The universal selector to resolve
	 * @param viewLocation
	 *            the location to run the command from
	 * @return The file path relative to the view root. null if the reference is to an element not in a view
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public String resolveUniversalSelectorToPath(String universalSelector, File viewLocation) throws ClearCaseException {
		try {
			UniversalSelectorToPathCommand c = new UniversalSelectorToPathCommand(universalSelector, viewLocation);
			ReferenceToPathOutput out = (ReferenceToPathOutput) c.run(getCLIPath());

			String path = out.getPath();
			String viewPath = viewLocation.getAbsolutePath();
			// A letter, a colon and at least one more character mark the view location as a
			// Windows path. Other paths are returned unchanged.
			if (viewPath.length() > 2 && Character.isLetter(viewPath.charAt(0)) && ':' == viewPath.charAt(1)) {
				// windows path
				if (path != null && path.length() > 1) {
					// If the second character of the path is not a ':', prefix the drive letter of the view.
					if (':' != path.charAt(1)) {
						// Example: a view at "C:\views\v1" and a returned path "\vob\src\a.txt"
						// give "C:\vob\src\a.txt". A path that already starts with "D:" is left as
						// is.
						String prefix = new String(new char[] { viewPath.charAt(0), ':' });
						path = prefix + path;
					}
				}
			}

			return path;

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.resolve.universal.selector"), //$NON-NLS-1$
					new Object[] { universalSelector }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.resolve.universal.selector"), //$NON-NLS-1$
					new Object[] { universalSelector }), e);
		}
	}

	/**
	 * Get the element versions the specified files are related to
	 * 
	 * @param filePaths
	 *            The file paths to get the version information for
	 * @return The element versions the files are related to
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public String[] resolveFilePathToVersion(final String[] filePaths) throws ClearCaseException {
		try {
			FilePathToVersionCommand c = new FilePathToVersionCommand(filePaths);
			FilePathToVersionOutput out = (FilePathToVersionOutput) c.run(getCLIPath());

			return out.getVersion();

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.file.version"), //$NON-NLS-1$
					new Object[] { filePaths }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.file.version"), //$NON-NLS-1$
					new Object[] { filePaths }), e);
		}
	}

	/**
	 * @param viewFile
	 *            The file contained in the view
	 * @param pathInContainer
	 *            The path that the file will have in the resulting archive - should not change so the reference matching can remain the same.
	 * @return A reference for the file. Null will be returned if the file can not be referenced.
	 * @throws ClearCaseException
	 */
	public ClearCaseReference getReference(File viewFile, String pathInContainer) throws ClearCaseException {

		// This wraps a single file, so element 0 is the reference for viewFile. It is null when
		// the file is not a ClearCase element.
		return createReferences(new File[] { viewFile }, null, new String[] { pathInContainer })[0];
	}

	/**
	 * Apply the label to each of the view files.
	 * 
	 * @param viewFiles
	 *            The view files to label
	 * @param label
	 *            The label to apply to each of the view files
	 * @param isRecursive
	 *            true if recursive, otherwise false
	 * @return True if the files were labeled.
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	private boolean setLabel(final File[] viewFiles, final String label, boolean isRecursive) throws ClearCaseException {
		boolean set = false;
		try {

			CreateLabelCommand c2 = new CreateLabelCommand(viewFiles, label, isRecursive);
			CreateLabelOutput out2 = (CreateLabelOutput) c2.run(getCLIPath());

			// This reports the command's own result; the caller decides what false means.
			set = out2.isCreated();

		} catch (IOException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.set.label"), e); //$NON-NLS-1$

		} catch (InterruptedException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.set.label"), e); //$NON-NLS-1$
		}
		return set;
	}

	/**
	 * @param viewFile
	 *            The file to check
	 * @return True if the file is shared with ClearCase
	 * @throws ClearCaseException
	 *             Thrown if the the operation could not be performed
	 */
	public boolean isSharedWithClearCase(final File viewFile) throws ClearCaseException {
		boolean managed = false;
		ClearcaseManager manager = ClearcaseManager.getInstance();
		// This goes through the singleton rather than this instance. When cleartool is absent, the
		// answer is false.
		if (manager != null) {

			AbstractView view = manager.getViewAtLocation(viewFile);
			if (view != null && view.isUCM()) {
				// files in UCM views are not treated as shared
				return false;
			}

			FileInfo fi = manager.getFileInfo(viewFile);
			// A null FileInfo, or one of any other type, leaves the result false.
			if (fi != null) {

				if (fi instanceof ViewPrivateFileInfo) {
					managed = false;
				} else if (fi instanceof VersionFileInfo) {
					managed = true;
				}
			}
		}

		return managed;
	}

	/**
	 * @param viewFile
	 *            The file to check
	 * @return True if the file is checked out, otherwise false
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public boolean isCheckedOut(File viewFile) throws ClearCaseException {
		boolean checkedOut = false;
		ClearcaseManager manager = ClearcaseManager.getInstance();
		// The result is false when cleartool is absent, the file is view private, or the view does
		// not know it.
		if (manager != null) {

			FileInfo fi = manager.getFileInfo(viewFile);
			if (fi != null) {

				if (fi instanceof ViewPrivateFileInfo) {
					checkedOut = false;
				} else if (fi instanceof VersionFileInfo) {
					checkedOut = ((VersionFileInfo) fi).isCheckedOut();
				}
			}
		}

		return checkedOut;
	}

	/**
	 * @param dynamicView
	 *            The dynamic view to start
	 * @return True if the view was started
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public boolean startDynamicView(final DynamicView dynamicView) throws ClearCaseException {
		boolean started = false;
		try {

			StartDynamicViewCommand c = new StartDynamicViewCommand(dynamicView);
			StartDynamicViewOutput out = (StartDynamicViewOutput) c.run(getCLIPath());

			started = out.isStarted();

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.start.dynamic.view"), //$NON-NLS-1$
					new Object[] { dynamicView.getTag() }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.start.dynamic.view"), //$NON-NLS-1$
					new Object[] { dynamicView.getTag() }), e);
		}

		return started;
	}

	/**
	 * Get details on the view file from ClearCase if any can be found
	 * 
	 * @param viewFile
	 *            the view file
	 * @return the file information for the view file. Null will be returned if the file is not found in the view.
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public FileInfo getFileInfo(File viewFile) throws ClearCaseException {

		FileInfo file = null;
		try {

			GetFileInfoCommand c = new GetFileInfoCommand(new String[] { viewFile.getAbsolutePath() });
			IFileInfoCommandOutput out = (IFileInfoCommandOutput) c.run(getCLIPath());

			// A single path goes in, so entry 0 is this file's information. It may be null when
			// the file is not in the view.
			file = out.getFileInfo()[0];

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.get.file.info"), //$NON-NLS-1$
					new Object[] { viewFile.getAbsolutePath() }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.get.file.info"), //$NON-NLS-1$
					new Object[] { viewFile.getAbsolutePath() }), e);
		}
		return file;
	}

	/**
	 * Get details on the view files from ClearCase if any can be found
	 * 
	 * @param viewFiles
	 *            the view files
	 * @return The file information for the view files in the same order as requested. If one of the view files
	 *         cannot be found in the view, its value in the output array will be null.
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public FileInfo[] getFileInfos(File[] viewFiles) throws ClearCaseException {

		FileInfo[] file = null;
		try {
			// One path is passed per input, in input order, so the output array can be read with
			// the caller's indexes. The placeholder path below keeps a missing, unreadable or null
			// file from shifting later positions.
			String[] paths = new String[viewFiles.length];
			for (int c = 0; c < viewFiles.length; c++) {

				if (viewFiles[c] != null && viewFiles[c].exists() && viewFiles[c].canRead()) {
					paths[c] = viewFiles[c].getAbsolutePath();
				} else {
					paths[c] = "/"; // if the file doesn't exist will return error - assume will be ignored in results //$NON-NLS-1$
				}

			}
			GetFileInfoCommand c = new GetFileInfoCommand(paths);
			IFileInfoCommandOutput out = (IFileInfoCommandOutput) c.run(getCLIPath());

			file = out.getFileInfo();

		} catch (IOException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.get.view.file.info"), e); //$NON-NLS-1$

		} catch (InterruptedException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.get.view.file.info"), e); //$NON-NLS-1$
		}
		return file;
	}

	/**
	 * 
	 * @return not implemented yet
	 */
	public DynamicView createDynamicView() {
		return null;
	}

	/**
	 * Create a snapshot ClearCase view at the given path
	 * 
	 * @param viewTag
	 *            The tag to use for the view
	 * @param destinationPath
	 *            the destination of the snapshot
	 * @return the new view or an existing view if the tag is used
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public SnapshotView createSnapshotView(final String viewTag, final String destinationPath) throws ClearCaseException {

		SnapshotView snapshotView = null;

		try {
			ListViewsCommand c1 = new ListViewsCommand(viewTag);
			ListViewsOutput out1 = (ListViewsOutput) c1.run(getCLIPath());

			AbstractView[] views = out1.getViews();
			if (views != null) {
				for (int vc = 0; vc < views.length; vc++) {
					if (views[vc] instanceof SnapshotView) {
						SnapshotView sv = (SnapshotView) views[vc];
						// Only a snapshot view whose tag equals viewTag exactly is reused. Another
						// kind of view with that tag does not count.
						if (viewTag.equals(sv.getTag())) {
							snapshotView = sv;
							break;
						}
					}

				}
			}
		} catch (IOException e) {
			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.determine.existing.views"), e); //$NON-NLS-1$
		} catch (InterruptedException e) {
			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.determine.existing.views"), e); //$NON-NLS-1$
		}

		// create the view
		if (snapshotView == null) {
			ICreateSnapshotViewCommandOutput out = null;
			try {
				CreateSnapshotViewCommand c = new CreateSnapshotViewCommand(viewTag, destinationPath);
				out = (ICreateSnapshotViewCommandOutput) c.run(getCLIPath());
				// A null output or a false isCreated becomes an exception carrying cleartool's
				// error stream. It is not one of the caught types, so it reaches the caller
				// unchanged.
				if (out == null || !out.isCreated()) {
					throw new ClearCaseException(MessageFormat
							.format(CommonMessages.getString("ccManager.unable.to.create.view"), new Object[] { c.getErrorStreamContent() })); //$NON-NLS-1$
				}

			} catch (IOException e) {

				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.snapshot.view"), //$NON-NLS-1$
						new Object[] { viewTag }), e);

			} catch (InterruptedException e) {

				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.snapshot.view"), //$NON-NLS-1$
						new Object[] { viewTag }), e);
			}

			if (out.isCreated()) {
				try {

					// The view object is obtained by listing the views again, not from the
					// creation output. If the new tag does not show up, null is returned.
					ListViewsCommand c2 = new ListViewsCommand(viewTag);
					ListViewsOutput out2 = (ListViewsOutput) c2.run(getCLIPath());
					AbstractView[] views = out2.getViews();
					if (views != null) {
						for (int vc = 0; vc < views.length; vc++) {
							if (views[vc] instanceof SnapshotView) {
								SnapshotView sv = (SnapshotView) views[vc];
								if (viewTag.equals(sv.getTag())) {
									snapshotView = sv;
									break;
								}
							}

						}
					}
				} catch (IOException e) {

					throw new ClearCaseException(
							MessageFormat
									.format(CommonMessages.getString("ccManager.unable.to.determine.newly.created.view"), new Object[] { viewTag }), e); //$NON-NLS-1$

				} catch (InterruptedException e) {

					throw new ClearCaseException(
							MessageFormat
									.format(CommonMessages.getString("ccManager.unable.to.determine.newly.created.view"), new Object[] { viewTag }), e); //$NON-NLS-1$
				}
			}
		}

		return snapshotView;
	}

	/**
	 * Determine whether cleartool is installed; the result is determined once and cached.
	 * 
	 * @return true if cleartool reports a version, otherwise false
	 */
	public static boolean isCleartoolInstalled() {

		if (!ccInstalledDetermined) {
			ccInstalled = false;
			// The flag is set before the probe runs. A probe that throws is therefore not retried,
			// and the answer stays false for the life of the class.
			ccInstalledDetermined = true;
			try {

				GetClearToolVersionCommand c = new GetClearToolVersionCommand();
				ClearToolVersionOutput out = (ClearToolVersionOutput) c.run(getCLIPath());

				// Any non-blank version string counts as installed. A null output or a blank
				// version counts as absent.
				ccInstalled = (out != null && out.getVersion() != null && out.getVersion().trim().length() > 0);

			} catch (IOException e) {

				logger.info("Unable to determine if ClearCase is installed: " + e.getLocalizedMessage()); //$NON-NLS-1$

			} catch (InterruptedException e) {

				logger.info("Unable to determine if ClearCase is installed: " + e.getLocalizedMessage()); //$NON-NLS-1$
			}

		}

		return ccInstalled;
	}

	/**
	 * Set the configuration of the view to the specified configuration file
	 * 
	 * @param view
	 *            the view to configure
	 * @param configSpecFile
	 *            The configuration for the view. Views that are configured using a file require this file to be located within the view. If so, the view
	 *            location needs to be provided so the configuration file can be specified using a relative path.
	 * @param viewLocation
	 *            The location of the view
	 * @return true if set otherwise false
	 * @throws ClearCaseException
	 *             If the view config could not be set
	 */
	public boolean setConfigSpec(final AbstractView view, final File configSpecFile, final File viewLocation) throws ClearCaseException {
		boolean set = false;
		try {
			SetConfigSpecCommand c = new SetConfigSpecCommand(view, configSpecFile, viewLocation);
			SetConfigSpecCommandOutput out = (SetConfigSpecCommandOutput) c.run(getCLIPath());

			set = out.isSet();
		} catch (IOException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.set.config.spec.for.view"), //$NON-NLS-1$
					new Object[] { view.getTag() }), e);
		} catch (InterruptedException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.set.config.spec.for.view"), //$NON-NLS-1$
					new Object[] { view.getTag() }), e);
		}
		return set;
	}

	/**
	 * Update the snapshot view
	 * 
	 * @param sv
	 *            The snapshot view to update
	 * @throws ClearCaseException
	 *             Thrown if the view cannot be updated
	 */
	public void updateSnapshotView(SnapshotView sv) throws ClearCaseException {
		try {
			UpdateSnapshotViewCommand c = new UpdateSnapshotViewCommand(sv);
			c.run(getCLIPath());

		} catch (IOException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.update.snapshot.view"), //$NON-NLS-1$
					new Object[] { sv.getTag() }), e);
		} catch (InterruptedException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.update.snapshot.view"), //$NON-NLS-1$
					new Object[] { sv.getTag() }), e);
		}
	}

	/**
	 * Make a branch type
	 * 
	 * @param branchType
	 *            the branch type to create
	 * @param vob
	 *            the VOB to make the branch type in
	 * @return True if the branch type was made or already existed
	 * @throws ClearCaseException
	 *             Thrown if the branch type could not be made
	 */
	public boolean makeBranchType(final String branchType, final VOB vob) throws ClearCaseException {

		// Checking first makes repeated calls harmless. An existing branch type returns true
		// without the make command running.
		boolean created = isBranchTypePresent(branchType, vob);
		if (!created) {
			try {
				MakeBranchTypeCommand c1 = new MakeBranchTypeCommand(branchType, vob);
				MakeBranchTypeCommandOutput out1 = (MakeBranchTypeCommandOutput) c1.run(getCLIPath());

				// This value is overwritten by the re-check below, so the returned result reflects
				// the VOB's branch type list rather than the command output.
				created = out1.isCreated();
			} catch (IOException e) {

				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.branch"), //$NON-NLS-1$
						new Object[] { branchType }), e);

			} catch (InterruptedException e) {

				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.branch"), //$NON-NLS-1$
						new Object[] { branchType }), e);
			}

			// check again
			created = isBranchTypePresent(branchType, vob);
		}

		return created;
	}

	/**
	 * @param branchType
	 *            The branch to check for in the VOB
	 * @param vob
	 *            The VOB to check in
	 * @return True if the branch is present
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	private boolean isBranchTypePresent(String branchType, VOB vob) throws ClearCaseException {
		boolean created = false;
		ListBranchTypesCommand c = new ListBranchTypesCommand(vob);
		try {
			ListTypesOutput out = (ListTypesOutput) c.run(getCLIPath());

			String[] existingTypes = out.getTypes();
			if (existingTypes != null) {
				for (int ltc = 0; ltc < existingTypes.length; ltc++) {
					// Exact, case-sensitive match against each listed type name.
					if (branchType.equals(existingTypes[ltc])) {
						created = true;
						break;
					}
				}
			}

		} catch (IOException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.determine.branch.type.list"), e); //$NON-NLS-1$

		} catch (InterruptedException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.determine.branch.type.list"), e); //$NON-NLS-1$
		}
		return created;
	}

	/**
	 * Get ClearCase information on the specified view.
	 * 
	 * @param viewLocation
	 *            The file in the view
	 * @return null if it is not a view, otherwise ClearCase information on the view.
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public AbstractView getViewAtLocation(final File viewLocation) throws ClearCaseException {

		AbstractView view = null;
		try {
			GetViewInfoCommand c = new GetViewInfoCommand(viewLocation);
			ViewInfoOutput out = (ViewInfoOutput) c.run(getCLIPath());

			// A null command output gives null, the same result as a location outside any view.
			if (out != null) {
				view = out.getView();
			}
		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.view.at.location"), //$NON-NLS-1$
					new Object[] { viewLocation.getAbsolutePath() }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.view.at.location"), //$NON-NLS-1$
					new Object[] { viewLocation.getAbsolutePath() }), e);
		}
		return view;
	}

	/**
	 * Make the file editable in a dynamic view
	 * 
	 * @param file
	 *            the file within a dynamic view to make editable
	 * @param isFolder
	 *            only applies if the file is not already in ClearCase
	 * @throws ClearCaseException
	 */
	public void makeEditableInDynamicView(File file, boolean isFolder) throws ClearCaseException {
		// get the file from view

		FileInfo fileInfo = this.getFileInfo(file);

		// There are three cases. A view-private file is added and then checked out. An element is
		// checked out unless it already is. A file unknown to the view has its parents made
		// editable first, then becomes an element and is checked out.
		if (fileInfo != null) {

			if (fileInfo instanceof ViewPrivateFileInfo) {
				// not in scm
				addToSourceControl(new File[] { file });
				checkout(file);
			} else if (fileInfo instanceof VersionFileInfo) {
				VersionFileInfo versionFileInfo = (VersionFileInfo) fileInfo;
				if (!versionFileInfo.isCheckedOut()) {
					// checkout
					checkout(file);
				}
			}

		} else {
			// not in view
			// make element

			// recurse through the parents first

			makeEditableInDynamicView(file.getParentFile(), true);

			// ensure add to source control completes before doing checkout
			createElement(new File[] { file }, isFolder);

			// The recursive call has already made each missing ancestor a folder element and
			// checked it out, so this element is made inside a checked-out parent.
			checkout(file);
		}
	}

	/**
	 * Create elements for the specified files or folders
	 * 
	 * @param filesToAdd
	 *            the new files or folders to add to source control
	 * @param isFolder
	 *            true if the entries are folders
	 * @return the input files if the elements were made, otherwise null
	 * @throws ClearCaseException
	 */
	private File[] createElement(File[] filesToAdd, boolean isFolder) throws ClearCaseException {

		try {
			MakeElementCommand coCommand = new MakeElementCommand(MakeElementCommand.MODE_CREATE, filesToAdd, isFolder, "RAM Create Element"); //$NON-NLS-1$

			MakeElementCommandOutput co = (MakeElementCommandOutput) coCommand.run(getCLIPath());

			// A failed make returns null rather than throwing. Only I/O or interruption errors
			// become exceptions.
			if (!co.areElementsMade()) {
				return null;
			}
		} catch (IOException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.elements"), //$NON-NLS-1$
					new Object[] { new Integer(filesToAdd.length) }), e);
		} catch (InterruptedException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.elements"), //$NON-NLS-1$
					new Object[] { new Integer(filesToAdd.length) }), e);
		}

		return filesToAdd;
	}

	/**
	 * Check out the file from ClearCase
	 * 
	 * @param file
	 *            the file to be checked out
	 * @return true if the file is checked out
	 * @throws ClearCaseException
	 */
	public boolean checkout(File file) throws ClearCaseException {

		boolean checkedOut = false;

		// ensure is an element and not view private
		FileInfo fi = getFileInfo(file);

		// A null FileInfo also fails this test, so a file unknown to the view is reported as not
		// checked in rather than as missing.
		if (fi instanceof VersionFileInfo) {

			VersionFileInfo vfi = (VersionFileInfo) fi;
			// A file that is already checked out counts as success without the checkout command
			// running.
			if (vfi.isCheckedOut()) {
				checkedOut = true;
			} else {
				checkedOut = primCheckout(file);
			}

		} else {
			// not an element that can be checked out
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.file.not.checkedin.to.checkout"), //$NON-NLS-1$
					new Object[] { file.getAbsolutePath() }));
		}
		return checkedOut;
	}

	/**
	 * Create a ClearCase folder - only runs if checked out or can be checked out.
	 * 
	 * @param folder
	 *            The folder to create
	 * @return True if the folder was created, otherwise false
	 * @throws ClearCaseException
	 *             If the directory could not be created.
	 */
	public boolean createFolder(final File folder) throws ClearCaseException {

		boolean created = false;
		if (folder != null) {
			// An existing folder is rejected before anything in ClearCase is touched.
			if (folder.exists()) {
				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.cc.cannot.create.already.existing.folder"), //$NON-NLS-1$
						new Object[] { folder.getAbsolutePath() }));
			}
			File parentFolder = folder.getParentFile();
			if (!parentFolder.exists()) {
				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.locate.parent.folder"), //$NON-NLS-1$
						new Object[] { parentFolder.getAbsolutePath() }));
			}

			FileInfo parentFileInfo = getFileInfo(parentFolder);
			// instanceof is also false for a null FileInfo, so a parent unknown to the view is
			// rejected here as well.
			if (!(parentFileInfo instanceof VersionFileInfo)) {
				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.parent.folder.not.in.scm"), //$NON-NLS-1$
						new Object[] { parentFolder.getAbsolutePath() }));
			}

			VersionFileInfo version = (VersionFileInfo) parentFileInfo;
			// The parent is checked out first if needed. Failing to check it out aborts before any
			// element is made.
			if (!version.isCheckedOut()) {
				boolean checkedOut = primCheckout(parentFolder);
				if (!checkedOut) {
					throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.checkout.parent.folder"), //$NON-NLS-1$
							new Object[] { parentFolder.getAbsolutePath() }));
				}
			}

			try {
				// The finally block checks the parent in whether creation succeeded or threw. It
				// does so even when the parent was already checked out before this call.
				File[] createdFolderElement = createElement(new File[] { folder }, true);
				if (createdFolderElement == null) {
					throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.folder.element"), //$NON-NLS-1$
							new Object[] { folder.getAbsolutePath() }));
				} else {
					created = true;
				}
			} finally {
				// tidy up by checking in the parent.
				primCheckin(new File[] { parentFolder });
			}
		}
		return created;
	}

	/**
	 * Create a ClearCase file - only runs if the parent folder is checked out or can be checked out.
	 * 
	 * @param file
	 *            The file to create
	 * @return True if the file was created, otherwise false
	 * @throws ClearCaseException
	 *             If the file could not be created.
	 */
	public boolean createFile(final File file) throws ClearCaseException {

		boolean created = false;
		if (file != null) {
			File parentFolder = file.getParentFile();
			if (!parentFolder.exists()) {
				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.locate.parent.folder"), //$NON-NLS-1$
						new Object[] { parentFolder.getAbsolutePath() }));
			}

			FileInfo parentFileInfo = getFileInfo(parentFolder);
			if (!(parentFileInfo instanceof VersionFileInfo)) {
				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.parent.folder.not.in.scm"), //$NON-NLS-1$
						new Object[] { parentFolder.getAbsolutePath() }));
			}

			VersionFileInfo version = (VersionFileInfo) parentFileInfo;
			if (!version.isCheckedOut()) {
				boolean checkedOut = primCheckout(parentFolder);
				if (!checkedOut) {
					throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.checkout.parent.folder"), //$NON-NLS-1$
							new Object[] { parentFolder.getAbsolutePath() }));
				}
			}

			try {
				// Same sequence as createFolder, except that the element is made as a file.
				File[] createdFolderElement = createElement(new File[] { file }, false);
				if (createdFolderElement == null) {
					throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.folder.element"), //$NON-NLS-1$
							new Object[] { file.getAbsolutePath() }));
				} else {
					created = true;
				}
			} finally {
				// tidy up by checking in the parent.
				primCheckin(new File[] { parentFolder });
			}
		}
		return created;
	}
	
	/**
	 * Update a ClearCase file - only runs if the parent folder is checked out or can be checked out.
	 * 
	 * @param file
	 *            The file to update
	 * @param callback
	 *            Performs the update of the file
	 * @return false
	 * @throws ClearCaseException
	 *             If the parent folder could not be prepared.
	 */
	public boolean updateFile(final File file, IFileUpdateCallback callback) throws ClearCaseException {

		boolean created = false;
		if (file != null) {
			File parentFolder = file.getParentFile();
			if (!parentFolder.exists()) {
				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.locate.parent.folder"), //$NON-NLS-1$
						new Object[] { parentFolder.getAbsolutePath() }));
			}

			FileInfo parentFileInfo = getFileInfo(parentFolder);
			if (!(parentFileInfo instanceof VersionFileInfo)) {
				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.parent.folder.not.in.scm"), //$NON-NLS-1$
						new Object[] { parentFolder.getAbsolutePath() }));
			}

			VersionFileInfo version = (VersionFileInfo) parentFileInfo;
			if (!version.isCheckedOut()) {
				boolean checkedOut = primCheckout(parentFolder);
				if (!checkedOut) {
					throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.checkout.parent.folder"), //$NON-NLS-1$
							new Object[] { parentFolder.getAbsolutePath() }));
				}
			}

			try {
				// The callback runs while the parent is checked out. The parent is checked in
				// afterwards even if the callback throws.
				callback.performUpdate(file);
			} finally {
				// tidy up by checking in the parent.
				primCheckin(new File[] { parentFolder });
			}
		}
		return created;
	}
	
	/**
	 * Lets the caller perform the actual write while updateFile holds the parent directory checked
	 * out.
	 */
	public static interface IFileUpdateCallback {
		void performUpdate(final File file);
	}

	/**
	 * Check in the files
	 * 
	 * @param file
	 *            the files to be checked in
	 * @return an array of the new versions of the input files. If any of the files were not checked out, then the current version will be reported.
	 * @throws ClearCaseException
	 */
	public String[] checkin(File[] file) throws ClearCaseException {

		// Stays null for an empty input. Otherwise it holds one version per input file, in input
		// order.
		String[] checkIn = null;

		// get the file info and determine if checked out
		FileInfo[] fi = getFileInfos(file);
		// LinkedHashMap keeps insertion order. The key set handed to primCheckin and the index
		// values therefore iterate in the same order, which lets the results be written back by
		// position.
		LinkedHashMap fileToIndexMap = new LinkedHashMap();
		for (int fc = 0; fc < fi.length; fc++) {

			if (fi[fc] instanceof VersionFileInfo) {
				VersionFileInfo vfi = (VersionFileInfo) fi[fc];
				if (vfi.isCheckedOut()) {

					// need to check in
					fileToIndexMap.put(file[fc], new Integer(fc));

				} else {
					// report existing version
					if (checkIn == null) {
						// The result array is created only when some file is not checked out,
						// because only then does the checkin output fail to cover every position.
						checkIn = new String[file.length];
					}
					checkIn[fc] = vfi.getVersion();
				}
			} else {
				// A non-element aborts the call before anything is checked in. This includes a
				// file unknown to the view, whose info is null.
				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.file.not.element.to.checkin"), //$NON-NLS-1$
						new Object[] { file[fc].getAbsolutePath() }));
			}
		}

		// checkin the files checked out
		if (fileToIndexMap.size() > 0) {

			String[] checkedIn = primCheckin((File[]) fileToIndexMap.keySet().toArray(new File[fileToIndexMap.size()]));
			// Equal length means every input was checked out, so the checkin output already lines
			// up with the input array.
			if (checkedIn.length == file.length) {
				// all were checked in
				checkIn = checkedIn;
			} else {
				// need to align checked in results to the checkIn array
				int i = 0;
				// Example: inputs A, B, C with only B not checked out give the map {A=0, C=2}. The
				// checkin returns [vA, vC], written to slots 0 and 2. Slot 1 already holds B's
				// current version.
				for (Iterator itr = fileToIndexMap.values().iterator(); itr.hasNext();) {

					Integer ndx = (Integer) itr.next();
					checkIn[ndx.intValue()] = checkedIn[i++];
				}
			}
		}

		return checkIn;
	}

	/**
	 * @param f
	 *            The view file to get the version for
	 * @return The version of the file
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public String getVersion(File f) throws ClearCaseException {

		// ensure is an element and not view private
		FileInfo fi = getFileInfo(f);

		if (fi instanceof VersionFileInfo) {
			VersionFileInfo vfi = (VersionFileInfo) fi;
			return vfi.getVersion();

		} else {
			// not an element that can have a version
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.file.not.element.that.can.have.version"), //$NON-NLS-1$
					new Object[] { f.getAbsolutePath() }));
		}
	}

	/**
	 * Check out the file from ClearCase
	 * 
	 * @param file
	 *            the file to be checked out
	 * @return true if the file was successfully checked out
	 * @throws ClearCaseException
	 */
	private boolean primCheckout(final File file) throws ClearCaseException {

		try {
			FileCheckoutCommand coCommand = new FileCheckoutCommand(file, "RAM Checkout"); //$NON-NLS-1$

			CheckoutCommandOutput co = (CheckoutCommandOutput) coCommand.run(getCLIPath());
			return co.isCheckedOut();

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.checkout.file"), //$NON-NLS-1$
					new Object[] { file.getAbsolutePath() }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.checkout.file"), //$NON-NLS-1$
					new Object[] { file.getAbsolutePath() }), e);
		}
	}

	/**
	 * Checkin new or updated files to ClearCase
	 * 
	 * @param files
	 *            the new and updated files to be checked in
	 * @return the versions of the checked in files
	 * @throws ClearCaseException
	 */
	private String[] primCheckin(final File[] files) throws ClearCaseException {

		try {
			FileCheckinCommand coCommand = new FileCheckinCommand(files, "RAM Checkin"); //$NON-NLS-1$

			CheckinCommandOutput co = (CheckinCommandOutput) coCommand.run(getCLIPath());
			return co.getVersions();

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.checkin.files"), //$NON-NLS-1$
					new Object[] { files }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.checkin.files"), //$NON-NLS-1$
					new Object[] { files }), e);
		}

	}

	/**
	 * Get all the branches of a particular file
	 * 
	 * @param file
	 *            - the file for the branches to be retrieved
	 * @return the branch names for this file
	 * @throws ClearCaseException
	 */
	public String[] getBranches(File file) throws ClearCaseException {

		try {
			ListVersionTreeCommand coCommand = new ListVersionTreeCommand(file);

			ListVersionTreeOutput co = (ListVersionTreeOutput) coCommand.run(getCLIPath());
			return co.getBranches();

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.file.branches"), //$NON-NLS-1$
					new Object[] { file.getAbsolutePath() }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.file.branches"), //$NON-NLS-1$
					new Object[] { file.getAbsolutePath() }), e);
		}
	}

	/**
	 * get all branches in this VOB
	 * 
	 * @param vob
	 *            - the VOB which all the branches will be retrieved from
	 * @return the branch names for this VOB
	 * @throws ClearCaseException
	 */
	public String[] getBranches(VOB vob) throws ClearCaseException {

		try {
			ListBranchTypesCommand coCommand = new ListBranchTypesCommand(vob);

			ListTypesOutput co = (ListTypesOutput) coCommand.run(getCLIPath());
			return co.getTypes();

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.all.vob.branches"), //$NON-NLS-1$
					new Object[] { vob.getTag() }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.all.vob.branches"), //$NON-NLS-1$
					new Object[] { vob.getTag() }), e);
		}
	}

	/**
	 * Remove a view from ClearCase
	 * 
	 * @param viewTag
	 *            The view tag to remove, used to check if removed
	 * @param viewFolder
	 *            The location of the view to remove
	 * @return True if the view was removed.
	 */
	public boolean removeSnapshotView(final String viewTag, final File viewFolder) throws ClearCaseException {

		boolean removed = false;
		try {

			RemoveViewCommand coCommand = new RemoveViewCommand(viewFolder, true);

			coCommand.run(getCLIPath());

			// Success is judged by the tag no longer being listed after the remove command, not by
			// the command output.
			boolean found = false;
			AbstractView[] views = getViews(viewTag);
			if (views != null) {
				for (int vc = 0; vc < views.length; vc++) {
					if (viewTag.equals(views[vc].getTag())) {
						found = true;
						break;
					}
				}
			}

			if (!found) {
				removed = true;
			}

		} catch (IOException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.remove.snapshot.view.at"), //$NON-NLS-1$
					new Object[] { viewFolder.getAbsolutePath() }), e);
		} catch (InterruptedException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.remove.snapshot.view.at"), //$NON-NLS-1$
					new Object[] { viewFolder.getAbsolutePath() }), e);
		}

		return removed;
	}

	/**
	 * @return the commandTimeout
	 */
	public static long getCommandTimeout() {
		return commandTimeout;
	}

	/**
	 * Sets a timeout to use when sending out commands
	 * 
	 * @param commandTimeout
	 *            the commandTimeout to set
	 */
	public static void setCommandTimeout(long commandTimeout) {
		// The field is static, so a new value applies to every user of ClearcaseManager.
		ClearcaseManager.commandTimeout = commandTimeout;
	}

	/**
	 * Get Clearcase registry information.
	 * 
	 * @return the registry information
	 */
	public RegistryInformation getRegistryInformation() throws ClearCaseException {
		try {

			GetRegistryInformationCommand coCommand = new GetRegistryInformationCommand();

			RegistryInformationCommandOutput co = (RegistryInformationCommandOutput) coCommand.run(getCLIPath());
			return co.getRegistryInformation();

		} catch (IOException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.determine.registry.info"), e); //$NON-NLS-1$

		} catch (InterruptedException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.determine.registry.info"), e); //$NON-NLS-1$
		}
	}

	/**
	 * @param attributeName
	 *            The attribute to find
	 * @param inVob
	 *            The VOB the attribute should be defined in
	 * @return True if the attribute has already been defined, otherwise false
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	private boolean isAttributeTypePresent(String attributeName, VOB inVob) throws ClearCaseException {

		boolean attributeTypeExists = false;
		try {
			ListAttributeTypesCommand atTypeCommand = new ListAttributeTypesCommand(inVob);
			ListTypesOutput atts = (ListTypesOutput) atTypeCommand.run(getCLIPath());
			// A null output or a null type list counts as not present.
			if (atts != null && atts.getTypes() != null) {
				for (int ac = 0; ac < atts.getTypes().length; ac++) {
					if (atts.getTypes()[ac].equals(attributeName)) {
						attributeTypeExists = true;
						break;
					}
				}
			}
		} catch (IOException e) {
			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.attribute.in.vob"), //$NON-NLS-1$
					new Object[] { attributeName, inVob.getTag() }));

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.attribute.in.vob"), //$NON-NLS-1$
					new Object[] { attributeName, inVob.getTag() }));
		}
		return attributeTypeExists;
	}

	/**
	 * Make an attribute type
	 * 
	 * @param attributeType
	 *            the attribute type to create
	 * @param comment
	 *            Comment describing the attribute type
	 * @param vob
	 *            the VOB to make the attribute type in
	 * @return True if the attribute type was made or already existed
	 * @throws ClearCaseException
	 *             Thrown if the attribute type could not be made
	 */
	private boolean makeAttributeType(final String attributeType, String comment, final VOB vob) throws ClearCaseException {

		// An existing attribute type short-circuits creation and returns true.
		boolean created = isAttributeTypePresent(attributeType, vob);
		if (!created) {
			try {
				MakeAttributeTypeCommand c1 = new MakeAttributeTypeCommand(attributeType, comment, vob);
				MakeAttributeTypeCommandOutput out1 = (MakeAttributeTypeCommandOutput) c1.run(getCLIPath());

				created = out1.isCreated();
			} catch (IOException e) {

				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.attribute.type"), //$NON-NLS-1$
						new Object[] { attributeType }), e);

			} catch (InterruptedException e) {

				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.attribute.type"), //$NON-NLS-1$
						new Object[] { attributeType }), e);
			}

			// As in makeBranchType, the result comes from a fresh listing of the VOB rather than
			// from the command output.
			created = isAttributeTypePresent(attributeType, vob);
		}

		return created;
	}

	/**
	 * Add the specified files and folders to source control
	 * 
	 * @param files
	 *            the new files and folders to add to source control
	 * @return true if all of the files and folders were added to source control successfully
	 * @throws ClearCaseException
	 */

	public boolean addToSourceControl(File[] files) throws ClearCaseException {

		boolean added = true;
		try {

			// sort the files with the shortest paths first.  This should ensure parent folders are
			// processed before children
			Arrays.sort(files, new Comparator() {
				public int compare(Object o1, Object o2) {

					File file1 = (File) o1;
					File file2 = (File) o2;

					String path1 = file1.getAbsolutePath();
					String path2 = file2.getAbsolutePath();
					// Only lengths are compared, so "/v/a" (4 characters) sorts before "/v/a/b"
					// (6). Equal-length paths keep their relative order because Arrays.sort on
					// objects is stable. The caller's array is sorted in place.
					if (path1.length() < path2.length()) {
						return -1;
					} else if (path1.length() > path2.length()) {
						return 1;
					}

					return 0;
				}
			});

			// separate the directories and files as the make element command is run
			// separately for each type.
			List directoryList = new ArrayList();
			List fileList = new ArrayList();
			for (int c = 0; c < files.length; c++) {

				if (files[c].isDirectory()) {
					directoryList.add(files[c]);
				} else {
					fileList.add(files[c]);
				}
			}

			// Directories are processed before files, so any directory given in the same call is
			// an element before the files are added.
			if (directoryList.size() > 0) {

				boolean[] parentFoldersCheckedout = new boolean[directoryList.size()];
				File[] parentFolders = new File[directoryList.size()];
				for (int pc = 0; pc < parentFoldersCheckedout.length; pc++) {

					parentFolders[pc] = ((File) directoryList.get(pc)).getParentFile();

				}
				// Parent check-out states are captured before the elements are made. Afterwards,
				// only parents that went from checked in to checked out are checked back in;
				// parents already checked out beforehand are left alone.
				FileInfo[] beforeMakeElementFileInfos = getFileInfos(parentFolders);

				File[] dirs = (File[]) directoryList.toArray(new File[directoryList.size()]);

				// create elements for the directories
				MakeElementCommand coCommand = new MakeElementCommand(MakeElementCommand.MODE_EXISTING_RESOURCE, dirs, true, "RAM Create Element"); //$NON-NLS-1$

				MakeElementCommandOutput co = (MakeElementCommandOutput) coCommand.run(getCLIPath());

				added = co.areElementsMade();
				if (!added) {

					FileInfo[] afterMakeElementFileInfos = getFileInfos(parentFolders);

					List parentsToCheckinList = new ArrayList();
					for (int fic = 0; fic < afterMakeElementFileInfos.length; fic++) {

						// Both snapshots come from getFileInfos over the same parentFolders array,
						// so index fic refers to the same parent in each.
						if (beforeMakeElementFileInfos[fic] instanceof VersionFileInfo && afterMakeElementFileInfos[fic] instanceof VersionFileInfo) {

							VersionFileInfo beforeFileInfo = (VersionFileInfo) beforeMakeElementFileInfos[fic];
							VersionFileInfo afterFileInfo = (VersionFileInfo) afterMakeElementFileInfos[fic];

							if (!beforeFileInfo.isCheckedOut() && afterFileInfo.isCheckedOut()) {

								parentsToCheckinList.add(parentFolders[fic]);
							}

						}

					}
					if (parentsToCheckinList.size() > 0) {

						// check in the parents that were checked out by the make element command
						checkin((File[]) parentsToCheckinList.toArray(new File[parentsToCheckinList.size()]));
						// Once those parents are checked back in, the directory step counts as
						// successful even though the make element command reported failure.
						added = true;
					}

					logger.warn("addToSourceControl: " + coCommand.getErrorStreamContent()); //$NON-NLS-1$

				}

			}

			if (fileList.size() > 0) {

				File[] fs = (File[]) fileList.toArray(new File[fileList.size()]);

				// process files
				MakeElementCommand coCommand = new MakeElementCommand(MakeElementCommand.MODE_EXISTING_RESOURCE, fs, false, "RAM Create Element"); //$NON-NLS-1$

				MakeElementCommandOutput co = (MakeElementCommandOutput) coCommand.run(getCLIPath());
				boolean areElementsMade = co.areElementsMade();
				if (!areElementsMade) {
					logger.warn("addToSourceControl-mkelement: " + coCommand.getErrorStreamContent()); //$NON-NLS-1$
				}
				// Files are still attempted after a directory failure. The overall result is true
				// only if both steps succeeded.
				added = added && areElementsMade;
			}

		} catch (IOException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.add.to.source.control"), e); //$NON-NLS-1$

		} catch (InterruptedException e) {

			throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.add.to.source.control"), e); //$NON-NLS-1$
		}

		return added;
	}

	/**
	 * @param asset
	 *            The asset to associate with the branch
	 * @param branchName
	 *            The branch to associate to the asset
	 * @param vob
	 *            The VOB the branches live in
	 * @return True if it is associated
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public boolean associateAssetWithBranch(Asset asset, String branchName, VOB vob) throws ClearCaseException {

		// An asset that is already listed returns true without the attribute being rewritten.
		boolean associated = false;
		String assetLabel = Utilities.getAssetLabel(asset);

		try {

			// The attribute type is ensured first. If it cannot be made, the method returns false
			// without touching the branch.
			if (makeAttributeType(BRANCH_ATTRIBUTE_NAME, "Attribute listing all RAMs assets in branch", vob)) { //$NON-NLS-1$

				// retrieve the existing attribute, if it already exist
				String currentValue = getBranchAssetsAttributeValue(branchName, vob);
				if (currentValue != null) {
					// The attribute holds asset labels joined by ':'. A match must equal a whole
					// token exactly.
					StringTokenizer colonSeparator = new StringTokenizer(currentValue, ":", false); //$NON-NLS-1$
					while (colonSeparator.hasMoreTokens()) {
						String label = colonSeparator.nextToken();
						if (label.equals(assetLabel)) {
							associated = true;
							break;
						}
					}
				}

				if (!associated) {
					// Example: the current value "a1:a2" and label "a3" give "a1:a2:a3". With no
					// current value, the label alone is written.
					String newValue = (currentValue == null ? (assetLabel) : (currentValue + ":" + assetLabel));

					// associate the attribute with the branch
					SetAttributeCommand sac = new SetAttributeCommand(BRANCH_ATTRIBUTE_NAME, newValue, branchName, vob, "RAM Assets in branch"); //$NON-NLS-1$

					// The command output is not inspected. Success is judged only by re-reading
					// the attribute below.
					sac.run(getCLIPath());

					// verify association
					currentValue = getBranchAssetsAttributeValue(branchName, vob);
					if (currentValue != null) {
						StringTokenizer colonSeparator = new StringTokenizer(currentValue, ":", false); //$NON-NLS-1$
						while (colonSeparator.hasMoreTokens()) {
							String label = colonSeparator.nextToken();
							if (label.equals(assetLabel)) {
								associated = true;
								break;
							}
						}
					}
				}

			}

		} catch (IOException e) {

			throw new ClearCaseException(
					MessageFormat.format(CommonMessages.getString("ccManager.unable.to.associate.branch.with.asset"), new Object[] { branchName, asset.getName() })); //$NON-NLS-1$

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.associate.branch.with.asset"), //$NON-NLS-1$
					new Object[] { branchName, asset.getName() }));
		}
		return associated;
	}

	/**
	 * @param branchName
	 *            The branch to get the attribute values from
	 * @param vob
	 *            The VOB the attribute is on
	 * @return The attribute value, null if the value has not been defined
	 * @throws ClearCaseException
	 *             Thrown if the value could not be obtained
	 */
	private String getBranchAssetsAttributeValue(String branchName, VOB vob) throws ClearCaseException {
		String currentValue = null;

		try {
			GetAttributesCommand gac = new GetAttributesCommand(branchName, vob);
			GetAttributesOutput out = (GetAttributesOutput) gac.run(getCLIPath());

			Properties attributes = out.getAttributes();
			if (attributes != null) {
				// An absent attribute yields null, which callers treat as no assets associated
				// yet.
				if (attributes.containsKey(BRANCH_ATTRIBUTE_NAME)) {
					currentValue = attributes.getProperty(BRANCH_ATTRIBUTE_NAME);

					// remove leading and trailing quotes
					if (currentValue.charAt(0) == '"' && currentValue.endsWith("\"")) { //$NON-NLS-1$
						// Example: "\"a1:a2\"" becomes "a1:a2". A value quoted on one side only is
						// kept as is.
						currentValue = currentValue.substring(1, currentValue.length() - 1);
					}
				}
			}

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.assets.attribute.on.branch"), //$NON-NLS-1$
					new Object[] { branchName }));
		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.assets.attribute.on.branch"), //$NON-NLS-1$
					new Object[] { branchName }));
		}
		return currentValue;
	}

	/**
	 * @param asset
	 *            The asset to get the branch symbolic names associated with the assets
	 * @param vob
	 *            The VOB to get the branch for
	 * @return All the branch symbolic names associated with the assetLabel
	 * @throws ClearCaseException
	 *             Thrown if the branches could not be determined
	 */
	public String[] getAssetAssociatedBranches(Asset asset, VOB vob) throws ClearCaseException {
		List branchesList = new ArrayList();
		// A failure to list the branch types propagates to the caller. Failures on individual
		// branches are contained inside the loop.
		String[] allBranches = getBranches(vob);
		if (allBranches != null) {

			for (int bc = 0; bc < allBranches.length; bc++) {
				try {
					String attributeValue = getBranchAssetsAttributeValue(allBranches[bc], vob);
					// A branch with no attribute value is not associated with any asset.
					if (attributeValue != null) {
						String assetLabel = Utilities.getAssetLabel(asset);
						StringTokenizer colonSeparator = new StringTokenizer(attributeValue, ":", false); //$NON-NLS-1$
						while (colonSeparator.hasMoreTokens()) {
							String label = colonSeparator.nextToken();
							if (label.equals(assetLabel)) {
								branchesList.add(allBranches[bc]);
								break;
							}
						}
					}
				} catch (ClearCaseException e) {
					// branches whose attribute cannot be read are skipped
				}
			}
		}

		return (String[]) branchesList.toArray(new String[branchesList.size()]);
	}

	/**
	 * Mount the specified VOB
	 * 
	 * @param vob
	 *            the VOB to mount
	 * @return True if it is mounted successfully
	 * @throws ClearCaseException
	 *             If the VOB could not be mounted
	 */
	public boolean mountVOB(VOB vob) throws ClearCaseException {

		boolean added = false;
		try {
			MountVOBCommand coCommand = new MountVOBCommand(vob);

			MountVOBOutput co = (MountVOBOutput) coCommand.run(getCLIPath());
			added = co.isMounted();

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.mount.vob"), //$NON-NLS-1$
					new Object[] { vob.getTag() }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.mount.vob"), //$NON-NLS-1$
					new Object[] { vob.getTag() }), e);
		}

		return added;
	}

	/**
	 * Create references to the files that are managed as ClearCase elements; other files get no reference.
	 * 
	 * @param viewFiles
	 *            The files to create references for
	 * @param label
	 *            The label to store in each of the references, if not null
	 * @param pathInContainers
	 *            The path that each of the viewFiles will have in the resulting archive - should not change so the reference matching can remain the same,
	 *            the inputs have to match the viewFiles structure.
	 * @return Create the reference in the same order as viewFiles
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public ClearCaseReference[] createReferences(final File[] viewFiles, String label, final String[] pathInContainers) throws ClearCaseException {

		ClearCaseReference[] references = null;
		// Null or empty input returns null rather than an empty array.
		if (viewFiles != null && viewFiles.length > 0) {

			List viewFilesList = Arrays.asList(viewFiles);

			references = new ClearCaseReference[viewFiles.length];

			// ensure view file (1) all in ClearCase, and (2) managed as an element not view private
			ClearcaseManager manager = ClearcaseManager.getInstance();

			List inSCMFileList = new ArrayList();
			// Only VersionFileInfo entries get a reference. View-private files, and files
			// getFileInfos could not find, are skipped.
			FileInfo[] viewFileInfos = manager.getFileInfos(viewFiles);
			for (int vfc = 0; vfc < viewFileInfos.length; vfc++) {

				if (viewFileInfos[vfc] instanceof VersionFileInfo) {

					inSCMFileList.add(viewFiles[vfc]);
				}
			}

			if (inSCMFileList.size() > 0) {

				// Each element file takes two adjacent slots: index 2*fc holds its version
				// selector and 2*fc+1 its element selector. With three files, the second file uses
				// slots 2 and 3, and the command output is read back with the same stride.
				String[] univSelectorPaths = new String[inSCMFileList.size() * 2];

				String[] filePaths = new String[inSCMFileList.size()];
				String[] branches = new String[inSCMFileList.size()];
				for (int fc = 0; fc < inSCMFileList.size(); fc++) {

					File file = (File) inSCMFileList.get(fc);

					filePaths[fc] = file.getAbsolutePath();

					// the version selector is the plain path, the element selector the path followed by "@@"
					String versionFilePath = filePaths[fc];
					String elementFilePath = filePaths[fc] + "@@"; //$NON-NLS-1$

					univSelectorPaths[2 * fc] = versionFilePath;
					univSelectorPaths[2 * fc + 1] = elementFilePath;

					// The branch comes from the view's config spec. It is null when no RAM banner
					// or -mkbranch rule is found.
					branches[fc] = determineRAMBranch(file);
				}

				// process universal selectors
				String[] univSelectors = null;
				try {

					GetUniversalSelectorCommand guc = new GetUniversalSelectorCommand(univSelectorPaths);
					ReferenceOutput out = (ReferenceOutput) guc.run(getCLIPath());

					univSelectors = out.getUniversalSelector();

				} catch (InterruptedException e) {

					throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.resolve.univ.selectors"), e); //$NON-NLS-1$
				} catch (IOException e) {

					throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.resolve.univ.selectors"), e); //$NON-NLS-1$
				}

				// versionPaths is indexed like filePaths and branches, one entry per element file,
				// so index rc below matches all three.
				String[] versionPaths = resolveFilePathToVersion(filePaths);

				// determine the VOBs from this information
				HashMap uuidToVOBMap = new HashMap();
				VOB[] vobs = new VOB[inSCMFileList.size()];
				for (int vc = 0; vc < vobs.length; vc++) {

					String versionUniversalSelector = univSelectors[2 * vc];

					// extract the VOB UUID
					final String VOBSEP = "@vobuuid:"; //$NON-NLS-1$
					// Everything after the marker, up to the end of the version selector, is taken
					// as the VOB UUID. A selector without the marker leaves vobs[vc] null, and
					// that reference is built without a VOB.
					int vobIndex = versionUniversalSelector.indexOf(VOBSEP);
					if (vobIndex > -1) {
						String vobUID = versionUniversalSelector.substring(vobIndex + VOBSEP.length());

						// have we got the VOB yet?
						if (uuidToVOBMap.containsKey(vobUID)) {
							vobs[vc] = (VOB) uuidToVOBMap.get(vobUID);
						} else {

							// The result is stored even when getVOB returns null, so an unknown
							// UUID is looked up only once per call.
							VOB vob = getVOB(vobUID);
							uuidToVOBMap.put(vobUID, vob);
							vobs[vc] = vob;
						}
					}
				}

				// The registry host is read once and shared by every reference built in this call.
				// It is null when no registry information comes back.
				RegistryInformation regInfo = getRegistryInformation();
				String registryHost = (regInfo != null ? regInfo.getRegistryHost() : null);

				// An absent label is stored as an empty string, so every reference carries a
				// non-null label. A missing version path gets the same treatment below.
				if (label == null) {
					label = ""; //$NON-NLS-1$
				}
				for (int rc = 0; rc < inSCMFileList.size(); rc++) {

					File file = (File) inSCMFileList.get(rc);
					// inSCMFileList holds only the element files, so each position is mapped back
					// to the caller's index. References for files that are not elements stay null
					// in the returned array.
					int viewFileIndex = viewFilesList.indexOf(file);
					String versionUniversalSelector = univSelectors[2 * rc];
					String elementUniversalSelector = univSelectors[2 * rc + 1];

					String fileLabel = label;
					String versionPath = versionPaths[rc];
					VOB vob = vobs[rc];
					if (versionPath == null) {
						versionPath = ""; //$NON-NLS-1$
					}

					references[viewFileIndex] = new ClearCaseReference(versionUniversalSelector, elementUniversalSelector, fileLabel, versionPath, branches[rc],
							vob, registryHost, file.isDirectory(), pathInContainers[viewFileIndex]);

				}
			}
		}

		return references;
	}

	/**
	 * Determine the RAM branch from the view root
	 * 
	 * @param viewFile
	 *            A file contained by the view
	 * @return The branch name. Null will be returned if the branch could not be determined.
	 */
	private String determineRAMBranch(File viewFile) {

		String branchName = null;
		try {

			// determine the RAM defined elements of the CS
			String configSpec = getViewConfigSpec(viewFile);
			// Only the region between the RAM start and end banners is searched; rules outside it
			// have no effect on the result.
			if (configSpec != null && configSpec.length() > 0) {

				String BANNER_START = "# RAM Rich Client configuration start"; //$NON-NLS-1$
				int indexRAMConfigStart = configSpec.indexOf(BANNER_START);
				if (indexRAMConfigStart > -1) {

					String BANNER_END = "# RAM Rich Client configuration end"; //$NON-NLS-1$
					// The end banner is searched from the start banner onward, so an end banner
					// earlier in the spec is ignored.
					int indexRAMConfigEnd = configSpec.indexOf(BANNER_END, indexRAMConfigStart);
					if (indexRAMConfigEnd > -1 && indexRAMConfigEnd > indexRAMConfigStart) {

						String ramConfig = configSpec.substring(indexRAMConfigStart, indexRAMConfigEnd);

						// The spaces on both sides keep the search from matching text that merely
						// contains the option name. Only the first occurrence inside the banners
						// is used.
						String MAKEBRANCH_PARAM = " -mkbranch "; //$NON-NLS-1$
						int indexOfMakeBranch = ramConfig.indexOf(MAKEBRANCH_PARAM);
						if (indexOfMakeBranch > -1) {

							int eol = ramConfig.indexOf("\n", indexOfMakeBranch); //$NON-NLS-1$

							// This takes the rest of that line. Example: "element * /main/LATEST
							// -mkbranch ram_dev" followed by a newline gives "ram_dev".
							branchName = ramConfig.substring(indexOfMakeBranch + MAKEBRANCH_PARAM.length(), eol).trim();
						}
					}
				}
			}
		} catch (ClearCaseException e) {
			// A failure is logged and reported as null, so a reference can still be built without
			// a branch.
			logger.warn("Unable to determine branch name for view file:" + viewFile.getAbsolutePath(), e); //$NON-NLS-1$
		}
		return branchName;
	}

	/**
	 * @param viewFile
	 *            The ClearCase file to get the view config spec for
	 * @return The view config spec
	 * @throws ClearCaseException
	 *             Thrown if the information could not be read
	 */
	private String getViewConfigSpec(File viewFile) throws ClearCaseException {
		String configSpec = null;

		try {

			GetViewConfigSpecCommand c = new GetViewConfigSpecCommand(viewFile);
			ViewConfigSpecOutput out = (ViewConfigSpecOutput) c.run(getCLIPath());
			configSpec = out.getViewConfigSpec();

		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.get.file.info"), //$NON-NLS-1$
					new Object[] { viewFile.getAbsolutePath() }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.get.file.info"), //$NON-NLS-1$
					new Object[] { viewFile.getAbsolutePath() }), e);
		}

		return configSpec;

	}

	/**
	 * Create the label type in the VOB if it does not exist yet
	 * 
	 * @param vob
	 * @param label
	 * @return true if the label type exists
	 * @throws ClearCaseException
	 */
	private boolean createLabelInVOB(final VOB vob, final String label) throws ClearCaseException {
		boolean labelTypeExists = false;
		try {

			ListLabelTypesCommand c = new ListLabelTypesCommand(vob);
			ListTypesOutput out = (ListTypesOutput) c.run(getCLIPath());

			String[] exisitingTypes = out.getTypes();
			if (exisitingTypes != null) {
				for (int ltc = 0; ltc < exisitingTypes.length; ltc++) {
					if (label.equals(exisitingTypes[ltc])) {
						labelTypeExists = true;
						break;
					}
				}
			}
		} catch (IOException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.existing.labels"), //$NON-NLS-1$
					new Object[] { vob.getTag() }), e);

		} catch (InterruptedException e) {

			throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.determine.existing.labels"), //$NON-NLS-1$
					new Object[] { vob.getTag() }), e);
		}

		// This method never returns false: either the label type exists, or creating it succeeds,
		// or an exception is thrown.
		if (!labelTypeExists) {
			try {

				CreateLabelTypeCommand c = new CreateLabelTypeCommand(label, vob);
				CreateLabelTypeOutput out = (CreateLabelTypeOutput) c.run(getCLIPath());

				if (out.isCreated()) {
					labelTypeExists = true;
				} else {

					throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.label.type"), //$NON-NLS-1$
							new Object[] { label }));
				}
			} catch (IOException e) {

				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.label.type"), //$NON-NLS-1$
						new Object[] { label }), e);

			} catch (InterruptedException e) {

				throw new ClearCaseException(MessageFormat.format(CommonMessages.getString("ccManager.unable.to.create.label.type"), //$NON-NLS-1$
						new Object[] { label }), e);
			}
		}
		return labelTypeExists;
	}

	/**
	 * Apply the label to each of the view files.
	 * 
	 * @param viewFiles
	 *            The view files to label
	 * @param label
	 *            The label to apply to each of the view files
	 * @param isRecursive
	 *            true if recursive, otherwise false
	 * @throws ClearCaseException
	 *             Thrown if the operation could not be performed
	 */
	public void applyLabel(final File[] viewFiles, final String label, boolean isRecursive) throws ClearCaseException {

		if (viewFiles != null && viewFiles.length > 0) {

			List viewFilesList = Arrays.asList(viewFiles);

			// ensure view files exist
			List validViewFileList = new ArrayList();
			List filePaths = new ArrayList();
			for (Iterator fileItr = viewFilesList.iterator(); fileItr.hasNext();) {
				File file = (File) fileItr.next();
				// Missing, unreadable or null files are dropped before any cleartool command runs.
				// From here on, indexes refer to validViewFileList, not to viewFiles.
				if (file != null && file.exists() && file.canRead()) {
					validViewFileList.add(file);
					filePaths.add(file.getAbsolutePath());
				}
			}

			if (validViewFileList.size() > 0) {

				String[] universalSelectors = null;
				try {
					final GetUniversalSelectorCommand getUSCommand = new GetUniversalSelectorCommand((String[]) filePaths.toArray(new String[filePaths.size()]));
					ReferenceOutput out = (ReferenceOutput) getUSCommand.run(getCLIPath());

					universalSelectors = out.getUniversalSelector();
				} catch (IOException e) {
					throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.determine.uuids"), e); //$NON-NLS-1$
				} catch (InterruptedException e) {
					throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.determine.uuids"), e); //$NON-NLS-1$
				}

				// A null or empty selector array skips labeling without an error.
				if (universalSelectors != null && universalSelectors.length > 0) {
					// ensure labels created in the VOB
					List vobUUIDs = new ArrayList();
					List filesWithUnivSelectorList = new ArrayList();
					for (int sc = 0; sc < universalSelectors.length; sc++) {

						if (universalSelectors[sc] != null && universalSelectors[sc].trim().length() > 0) {
							// universalSelectors is read with the same index as validViewFileList.
							// Files with a blank selector get no label.
							filesWithUnivSelectorList.add(validViewFileList.get(sc));

							// extract the VOB UUID
							final String VOBSEP = "@vobuuid:"; //$NON-NLS-1$
							int vobIndex = universalSelectors[sc].indexOf(VOBSEP);
							if (vobIndex > -1) {
								String vobUID = universalSelectors[sc].substring(vobIndex + VOBSEP.length());
								// Each VOB UUID is handled once per call: its label type is
								// ensured the first time the UUID is seen.
								if (!vobUUIDs.contains(vobUID)) {
									vobUUIDs.add(vobUID);

									// get the VOB from the UUID
									VOB vob = getVOB(vobUID);

									// create label in the vob
									createLabelInVOB(vob, label);
								}
							}
						}
					}

					// All files with a selector are labeled in one command. A false result becomes
					// an exception here, whereas setLabel itself only returns it.
					if (!setLabel((File[]) filesWithUnivSelectorList.toArray(new File[filesWithUnivSelectorList.size()]), label, isRecursive)) {

						throw new ClearCaseException(CommonMessages.getString("ccManager.unable.to.set.labels.on.cc.files")); //$NON-NLS-1$
					}
				}
			}
		}
	}
}

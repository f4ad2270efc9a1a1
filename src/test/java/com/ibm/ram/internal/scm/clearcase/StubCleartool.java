package com.ibm.ram.internal.scm.clearcase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Points ClearcaseManager at a private copy of the cleartool stand-in, as CC_INSTALL_LOCATION
 * would: the copy goes to &lt;folder&gt;/ClearCase/bin/cleartool and keeps its state beside it, so
 * each test starts with no VOBs and no views (CLEARTOOL_STATE, which would move that state, must
 * not be set). The stand-in is stubs/cleartool (relative to the working folder) or the file named
 * by the system property cleartool.stub.
 */
public class StubCleartool {

	private final File cleartool;

	public StubCleartool(File installFolder) throws IOException {
		File bin = new File(installFolder, "ClearCase/bin");
		bin.mkdirs();
		cleartool = new File(bin, "cleartool");
		Files.copy(new File(System.getProperty("cleartool.stub", "stubs/cleartool")).toPath(), cleartool.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		cleartool.setExecutable(true);
		useInstallLocation(installFolder);
	}

	/**
	 * Sets the install location the managers read from config.properties and forgets the cached
	 * cleartool check, so the next getInstance() looks again.
	 */
	public static void useInstallLocation(File installFolder) {
		ClearcaseManager.installLocation = installFolder.getAbsolutePath() + "/";
		ClearcaseManager.manager = null;
		ClearcaseManager.ccInstalledDetermined = false;
	}

	/**
	 * Runs the stand-in in the given folder (null: the working folder), e.g. to make the VOBs a
	 * test needs. Fails when it exits non-zero.
	 */
	public String run(File folder, String... args) throws IOException, InterruptedException {
		String[] command = new String[args.length + 1];
		command[0] = cleartool.getAbsolutePath();
		System.arraycopy(args, 0, command, 1, args.length);
		Process p = new ProcessBuilder(command).directory(folder).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = p.getInputStream();
		byte[] buffer = new byte[8192];
		for (int n = in.read(buffer); n > -1; n = in.read(buffer)) {
			out.write(buffer, 0, n);
		}
		if (p.waitFor() != 0) {
			throw new IOException("cleartool " + String.join(" ", args) + ": " + out);
		}
		return out.toString();
	}
}

package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.InputStreamInformation;
import com.ibm.ram.defaultprofile.Artifact;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * A file as local URL. Use java.io.File underlying.
 */
public class LocalFileArtifact extends RAMArtifact {
	/* file with the content */
	private File fLocalFile;

	/**
	 * Package constructor binding the file to an asset and its internal artifact.
	 */
	LocalFileArtifact(File file, RAMAsset ramAsset, String path, com.ibm.ram.defaultprofile.Artifact artifact) {
		super(ramAsset, path, artifact);
		fLocalFile = file;
	}

	/**
	 * A null file is accepted and leaves the name unset; reading contents then fails with
	 * RAMRuntimeException.
	 */
	public LocalFileArtifact(File file) {
		fLocalFile = file;
		if (file != null) {
			setName(file.getName());
		}
	}

	/**
	 * Get local file content as stream.
	 * 
	 * @return
	 */
	public InputStream getContents() throws RAMRuntimeException {
		// Every failure, including a missing file, surfaces as RAMRuntimeException. The caller
		// owns the returned stream and must close it.
		InputStream ret = null;
		try {
			ret = new FileInputStream(getFile());
		} catch (Throwable e) {
			if (e instanceof RAMRuntimeException) {
				throw (RAMRuntimeException) e;
			} else {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return ret;
	}

	/**
	 * Get local file content as {@link InputStreamInformation}, with the stream or only the information. The
	 * <i>filePath</i> is cleared.
	 * 
	 * @param infoOnly
	 *            if true, only information is gathered
	 */
	public InputStreamInformation getContents(boolean infoOnly) {
		try {
			InputStreamInformation isinfo;
			if (!infoOnly) {
				isinfo = InputStreamInformation.create(getFile());
			} else {
				isinfo = InputStreamInformation.createInfoOnly(getFile());
			}
			// Clearing the path keeps the local file location out of the returned information.
			isinfo.setFilePath(null);
			return isinfo;
		} catch (Throwable e) {
			if (e instanceof RAMRuntimeException) {
				throw (RAMRuntimeException) e;
			} else {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
	}

	/**
	 * Get underlying file.
	 * 
	 * @return
	 */
	public File getFile() {
		return fLocalFile;
	}

	/**
	 * Get last file modification date in millis.
	 * 
	 * @return
	 */
	@Override
	public long getCreationDate() {
		// This is the last-modified time, or 0 if the file does not exist.
		return fLocalFile.lastModified();
	}

	/**
	 * Get file size in bytes.
	 * 
	 * @return
	 */
	@Override
	public long getSize() {
		// Gives 0 if the file does not exist.
		return fLocalFile.length();
	}
}

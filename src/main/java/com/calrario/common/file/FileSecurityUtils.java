/*
 * Rejects a file whose canonical location falls outside a given directory. Every failure,
 * including an I/O error while resolving either path, reaches the caller as an unchecked
 * SecurityException.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

/**
 * This methods allows to verify if the file point to the directory.
 */
public class FileSecurityUtils {
	private static final XTMLogger logger = new XTMLogger(FileSecurityUtils.class);

	private FileSecurityUtils() {
	}

	/**
	 * Verifies if the file is pointing to the directory, by checking, if it is starting with the given directory path.
	 * If the file is not inside the directory, it means that some hacking attempt was performed.
	 */
	public static void verifyFileInDir(File file, File directory) {
		try {
			// The canonical form resolves ".." and symbolic links, so client/a/../../x becomes
			// data/x and is caught by the check below.
			Path filePath = file.getCanonicalFile().toPath();
			Path directoryPath = directory.getCanonicalFile().toPath();
			
			// Path.startsWith compares whole name elements, so /data/client2/f is not inside
			// /data/client.
			if (!filePath.startsWith(directoryPath)) {
				throw new SecurityException("The file is located outside specified directory. This might be a security breach attempt! File="
						+ file + ", directory=" + directory);
			}
		} catch (IOException e) {
			logger.errorFull(
					"Exception when checking file against directory: file=" + file + ", directory=" + directory,
					e);
			throw new SecurityException(e);
		}
	}
}

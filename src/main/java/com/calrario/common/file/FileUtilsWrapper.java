/*
 * Lists files through commons-io, but gives an empty collection for a directory that does not
 * exist instead of failing, so callers can probe optional directories.
 */
package com.calrario.common.file;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

public class FileUtilsWrapper {

	/**
	 * Files under the directory whose extension is one of the given ones (all files for null),
	 * searched recursively when asked.
	 */
	public static Collection<File> listFiles(File directory, String[] extensions, boolean recursive) {
		if (directory == null || !directory.isDirectory()) {
			return Collections.emptyList();
		}
		return org.apache.commons.io.FileUtils.listFiles(directory, extensions, recursive);
	}
}

/*
 * Deletes everything below a start directory except entries whose File is in a skip set, using the
 * commons-io DirectoryWalker callbacks. The start directory itself is kept, and so is everything
 * inside a skipped subdirectory.
 */
package com.calrario.common.file.walkers;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Set;

import org.apache.commons.io.DirectoryWalker;
import org.apache.commons.io.FileUtils;

/**
 * Helper to clean directory with skip some files from cleaning.
 */
public class CleanDirectoryWithSkipFiles extends DirectoryWalker<Object> {
	/**
	 * Matched with File.equals, which compares paths, so entries must use the same path form as
	 * the children the walker lists from startDirectory.
	 */
	private Set<File> skipFiles;
	private File startDirectory;

	public CleanDirectoryWithSkipFiles(File startDirectory, Set<File> skipFiles) {
		this.startDirectory = startDirectory;
		this.skipFiles = skipFiles;
	}

	public void clean() throws IOException {
		walk(startDirectory, null);
	}

	/**
	 * Depth 0 is the start directory, and returning true lets the walk go into it. Every nested
	 * directory returns false, so the walker never enters it: it is either deleted whole or, if
	 * skipped, left untouched with all its content.
	 */
	protected boolean handleDirectory(File directory, int depth,
			Collection results) throws IOException {
		if (depth == 0) {
			return true;
		} else {
			if (skipFiles != null) {
				if (!skipFiles.contains(directory)) {
					// directory is not to be skipped, so delete it with all its content
					FileUtils.deleteDirectory(directory);
				}
			} else {
				// we don't have files to skip, so we can delete this directory
				FileUtils.deleteDirectory(directory);
			}

			return false;
		}
	}

	/**
	 * A null skip set makes every file at the top level a deletion target.
	 */
	protected void handleFile(File file, int depth, Collection results)
			throws IOException {
		if (skipFiles != null) {
			if (!skipFiles.contains(file)) {
				// found a file to clean
				file.delete();
			}
		} else {
			// no files to skip, so we can remove files always
			file.delete();
		}
	}
}

/*
 * Lists custom filter definition files from an ordered list of directories and caches the result
 * after the first scan. Directory order is kept in the output, so files from earlier, more
 * specific directories come first. The jars path is stored as given and never read here.
 */
package com.calrario.tmapi.customfilters;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

public class CustomFilterSimpleProvider implements ICustomFilterProvider {

	private static final long serialVersionUID = 1251577030134833496L;
	private static final XTMLogger logger = new XTMLogger(CustomFilterSimpleProvider.class);
	/**
	 * Ordered most specific first; this order is kept in the listed files.
	 */
	private List<String> customFilterDirectories;
	/**
	 * Cache of the scan result; null means no scan has run yet, and the setter can preset it or
	 * reset it to null to force a rescan.
	 */
	private List<String> customFilterFiles;
	private String jarsPath;

	public CustomFilterSimpleProvider() {
	}

	public CustomFilterSimpleProvider(String jarsPath, List<String> customFilterDirectories) {
		this.jarsPath = jarsPath;
		this.customFilterDirectories = customFilterDirectories;
	}

	@Override
	public List<String> getCustomFilterDefinitionFiles() {
		// Scans only on the first call; later changes to the directory list have no effect while a
		// cached list exists.
		if (customFilterFiles == null) {
			List<String> customFilterFiles = Lists.newArrayList();
			if (ArrayUtils.isNotEmpty(customFilterDirectories)) {
				for (String directoryAsString : customFilterDirectories) {
					Path directory = Paths.get(directoryAsString);
					File directoryFile = directory.toFile();
					// A missing path, or a path that is a plain file, is skipped without logging.
					if (directoryFile.exists() && directoryFile.isDirectory()) {
						// Try-with-resources closes the directory stream; Files.list does not
						// promise any order for entries within one directory.
						try (Stream<Path> files = Files.list(directory)) {
							// Keeps only regular files, so subdirectories are not read, and drops
							// editor ".swp" swap files.
							files.filter(path -> Files.isRegularFile(path))
									.filter(file -> !file.getFileName().toString().endsWith(".swp")).map(Path::toString)
									.forEachOrdered(customFilterFiles::add);

						} catch (IOException e) {
							// A listing failure drops only this directory; the rest are still
							// scanned and the partial list is cached.
							logger.errorFull("Can not list files in custom filter directory: " + directory, e);
						}
					}
				}
			} // if directories not empty
			// An empty list is also cached, so directories that are missing or empty are not
			// scanned again.
			this.customFilterFiles = customFilterFiles;
		}

		return customFilterFiles;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CustomFilterSimpleProvider [customFilterDirectories=");
		builder.append(customFilterDirectories);
		// The files appear in the text only once a scan has run or a list has been set.
		if (customFilterFiles != null) {
			builder.append(",customFilterFiles=");
			builder.append(customFilterFiles);
		}
		builder.append("]");
		return builder.toString();
	}

	@Override
	public String getJarsPath() {
		return jarsPath;
	}

	public List<String> getCustomFilterDirectories() {
		return customFilterDirectories;
	}

	public void setCustomFilterDirectories(List<String> customFilterDirectories) {
		this.customFilterDirectories = customFilterDirectories;
	}

	public List<String> getCustomFilterFiles() {
		return customFilterFiles;
	}

	public void setCustomFilterFiles(List<String> customFilterFiles) {
		this.customFilterFiles = customFilterFiles;
	}

	public void setJarsPath(String jarsPath) {
		this.jarsPath = jarsPath;
	}

}

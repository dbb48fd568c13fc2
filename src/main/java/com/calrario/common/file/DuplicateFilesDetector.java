/*
 * Detects files in one directory that name the same artifact once version and build numbers are
 * removed. verifyUniqueness checks that the path is an existing directory; if it is not, it only
 * logs a warning and returns. Otherwise collectFiles maps each name with the prefix and extension
 * to a shortened key, and check fails when two names share a key. The two flags keep build or
 * version numbers in the key, which makes files that differ only in those numbers count as
 * distinct.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.BasicConfigurator;

/**
 * Searches directory (based on the specified location) for multi occurrence of
 * files with the same prefix, with respect of the same file extensions. NOTE :
 * files should have version number suffix or/and version number.
 * 
 */
public class DuplicateFilesDetector {
	private static final String DEFAULT_PREFIX = "calrario-";
	private static final String DEFAULT_FILE_EXTENSION = ".jar";
	/**
	 * Matches a build marker such as "-b45"; when buildNumberWildcard is false, the key is cut at
	 * its first match.
	 */
	private static final Pattern BUILD_NUMBER_PATTERN = Pattern.compile("-b[0-9]+");
	/**
	 * Matches a "-major.minor" part such as "-2.1"; when versionNumberWildcard is false, a match
	 * that ends the key is cut off.
	 */
	private static final Pattern VERSION_NUMBER_PATTERN = Pattern.compile("-[0-9]+\\.[0-9]+");
	private static final XTMLogger LOGGER = new XTMLogger(DuplicateFilesDetector.class);

	private String validatedDirectoryPath;
	private final String prefix;
	private final String fileExtension;
	/**
	 * Full file name to shortened key; rebuilt from scratch by each collectFiles call and read by
	 * check.
	 */
	private Map<String, String> filesMap;
	private boolean buildNumberWildcard;
	private boolean versionNumberWildcard;

	public DuplicateFilesDetector(String validatedDirectoryPath) {
		this(validatedDirectoryPath, DEFAULT_PREFIX, DEFAULT_FILE_EXTENSION, false, false);
	}

	public DuplicateFilesDetector(String validatedDirectoryPath, String prefix, String fileExtension,
			boolean buildNumberWildcard, boolean versionNumberWildcard) {
		this.validatedDirectoryPath = validatedDirectoryPath;
		this.prefix = prefix;
		this.fileExtension = fileExtension;
		this.buildNumberWildcard = buildNumberWildcard;
		this.versionNumberWildcard = versionNumberWildcard;
	}

	/**
	 * Throws only when two or more files share a key; a bad location is a warning, not an error.
	 */
	public void verifyUniqueness() throws DuplicateFilesException {
		File libDir = new File(validatedDirectoryPath);

		if (validateLocation(libDir)) {
			collectFiles(libDir);
			check();
		}
	}

	/**
	 * Keeps the first full name seen for each key and logs every later clash against it. The
	 * exception is thrown only after all clashes are logged. HashMap iteration order is
	 * unspecified, so which name of a pair is reported first can vary.
	 */
	private void check() throws DuplicateFilesException {
		Map<String, String> uniqueFilesMap = new HashMap<String, String>();

		boolean unique = true;
		for (String fileFullName : filesMap.keySet()) {
			String fileShortenName = filesMap.get(fileFullName);
			if (uniqueFilesMap.containsKey(fileShortenName)) {
				unique = false;
				LOGGER.fatal("Duplicates detected: " + fileFullName + " and "
						+ uniqueFilesMap.get(fileShortenName));
			} else {
				uniqueFilesMap.put(fileShortenName, fileFullName);
			}
		}
		if (!unique) {
			throw new DuplicateFilesException("Duplicate files detected");
		}
	}

	private void collectFiles(File libDir) {
		filesMap = new HashMap<String, String>();
		for (String file : libDir.list()) {
			if (file.startsWith(prefix) && file.endsWith(fileExtension)) {
				// Cuts at the first occurrence of the extension and then drops the prefix:
				// "calrario-core-2.1-b45.jar" becomes "core-2.1-b45".
				String strippedFileName = file.substring(0, file.indexOf(fileExtension))
						.substring(prefix.length());

				if (!buildNumberWildcard) {
					Matcher matcher = BUILD_NUMBER_PATTERN.matcher(strippedFileName);
					// Everything from the first build marker onward is dropped: "core-2.1-b45"
					// becomes "core-2.1".
					if (matcher.find()) {
						String matched = matcher.group();
						strippedFileName = strippedFileName.substring(0,
								strippedFileName.indexOf(matched));
					}
				}

				if (!versionNumberWildcard) {
					Matcher matcher = VERSION_NUMBER_PATTERN.matcher(strippedFileName);
					// The matcher still scans the text as it was before any cut, and only a match
					// that ends the current key is removed. So "core-2.1" becomes "core", while
					// "core-2.1-3.4" becomes "core-2.1".
					while (matcher.find()) {
						String matched = matcher.group();
						if (strippedFileName.endsWith(matched)) {
							strippedFileName = strippedFileName.substring(0,
									strippedFileName.lastIndexOf(matched));
						}
					}
				}

				// Equal keys are stored under their distinct full names; check is what finds them.
				filesMap.put(file, strippedFileName);
			}
		}
	}

	private boolean validateLocation(File libDir) {
		boolean validLocation = false;

		if (libDir.exists()) {
			if (libDir.isDirectory()) {
				validLocation = true;
			} else {
				LOGGER.warn("Given location: '" + validatedDirectoryPath + "' is not a directory");
			}
		} else {
			LOGGER.warn("Given location: '" + validatedDirectoryPath + "' does not exists");
		}
		return validLocation;
	}

	/**
	 * Configures log4j's basic console logging and checks a fixed local directory with the default
	 * prefix and extension.
	 */
	public static void main(String[] args) throws DuplicateFilesException {
		BasicConfigurator.configure();
		DuplicateFilesDetector djd = new DuplicateFilesDetector("c:/testjars");
		djd.verifyUniqueness();
		System.out.println("done");
	}
}

/*
 * Static helpers that rewrite and compare path strings. They convert separators and make paths
 * absolute, test prefix, equality and containment, and insert a prefix or parent directory around
 * the file name. They also compute relative paths and URLs against a base, pick collision-free
 * names against existing path lists, and resolve '../' references against a containing file. No
 * state is shared, and the only outside input is the working directory that File.getAbsolutePath
 * reads. The comparison methods all pass both sides through normalize before a plain String test,
 * and the unique-name methods flatten their inputs into one list and hand it to findUniquePath.
 */
package com.calrario.common.file;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.conversion.FileRelativeConvertion;
import com.calrario.common.patterns.GlobalPatterns;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.NameUtils;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Class contains the most usefull methods.
 *
 *
 */
public class FilePathUtils {

	/**
	 * Converts separators in the path to the platform ones and returns the absolute path.
	 *
	 * @param path
	 * @return
	 */
	public static String normalize(String path)  {
		String normalizedPath = path;

		if (path != null) {
			// The separator is chosen by the running platform, so the same input gives different
			// strings on '/' and '\' systems; a relative input is then resolved against the
			// working directory by getAbsolutePath. A null path is returned as null.
			if (File.separator.equals("/")) {
				// Linux sparatators
				normalizedPath = path.replaceAll("\\\\", "/");
			} else { 
				// Windows separators
				normalizedPath = path.replaceAll("/", "\\\\");
			}
			File file = new File(normalizedPath);
			normalizedPath = file.getAbsolutePath();
		}

		return normalizedPath;
	}
	
	/**
	 * Normalizes separators in a relative path.
	 * @param relativePath
	 * @return
	 */
	public static String normalizeRelativePath(String relativePath)  {
		String normalizedPath = relativePath;

		if (relativePath != null) {
			// Same separator rewrite as normalize, but without getAbsolutePath, so a relative path
			// stays relative and the working directory is never consulted.
			if (File.separator.equals("/")) {
				// Linux sparatators
				normalizedPath = relativePath.replaceAll("\\\\", "/");
			} else { 
				// Windows separators
				normalizedPath = relativePath.replaceAll("/", "\\\\");
			}

		}

		return normalizedPath;
	}

	/**
	 * Returns true if path starts with shortPath. Method normalizes paths before
	 * comparing them.
	 *
	 * @param path
	 * @param shortPath
	 * @return
	 */
	public static boolean startsWith(String path, String shortPath) {
		boolean resp = false;

		// Null or empty on either side gives false, including when both are null.
		if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(shortPath)) {
			String normalizedPath = normalize(path);
			String normalizedShortPath = normalize(shortPath);
			// The test is a plain string prefix after normalizing, not a comparison of path
			// components, so a shortPath of /a/b also matches /a/bc.
			resp =normalizedPath.startsWith(normalizedShortPath);
		}

		return resp;
	}

	/**
	 * Returns true if paths are the same. Paths are verified and normalized before
	 * comparison.
	 *
	 * @param path1
	 * @param path2
	 * @return
	 */
	public static boolean equals(String path1, String path2) {
		boolean resp = false;

		// Two null or empty paths compare as not equal, because resp stays false.
		if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(path2)) {
			String normalizedPath1 = normalize(path1);
			String normalizedPath2 = normalize(path2);
			// Because both sides went through normalize, "c:/d1/d2\file.xml" and
			// "c:\d1\d2\file.xml" compare equal.
			resp = normalizedPath1.equals(normalizedPath2);
		}

		return resp;
	}

	/**
	 * Returns true if path2 is contained in path1. Paths are verified and normalized before
	 * comparison.
	 *
	 * @param path1
	 * @param path2
	 * @return
	 */
	public static boolean contains(String path1, String path2) {
		boolean resp = false;

		if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(path2)) {
			String normalizedPath1 = normalize(path1);
			String normalizedPath2 = normalize(path2);
			// Substring test on the normalized strings, so path2 may match anywhere in path1, not
			// only at the start.
			resp = normalizedPath1.contains(normalizedPath2);
		}

		return resp;
	}

	/**
	 * Adds prexif to the filenames part of a relative path.
	 *
	 * <p>
	 * For wxample: <br/>
	 * prefix: 232<br/>
	 * relativeFileName: new/prefixed/file.txt<br/>
	 * result: new/prefixed/232_file.txt<br/>
	 * </p>
	 * @param prefix
	 * @param relativeFileName
	 * @return
	 */
	public static String addPrefixToFilename(String prefix, String relativeFileName) {
		String result =  addPrefixBeforeFileName(prefix, relativeFileName, "_");
		return result;
	}

	/**
	 * Adds parent directory to a file path, directly above the file.
	 *
	 * <p>
	 * For wxample: <br/>
	 *
	 * newParentDir: 232<br/>
	 * filePath: new/prefixed/file.txt<br/>
	 * result: new/prefixed/232/file.txt<br/>
	 * </p>
	 * @param newParentDir
	 * @param filePath
	 * @return
	 */
	public static String addParentDirToFilepath(String newParentDir, String filePath) {
		// Using the platform separator as the joining text turns the prefix into a directory
		// level: 232 with new/prefixed/file.txt gives new/prefixed/232/file.txt.
		String result = addPrefixBeforeFileName(newParentDir, filePath, File.separator);
		return result;
	}

	/**
	 * Adds prefix to the name of the file related with a path.
	 * 
	 * @param prefix	Prefix put before the file name
	 * @param filePath
	 * @param separator	Text put between the prefix and the file name
	 * @return
	 */
	private static String addPrefixBeforeFileName(String prefix, String filePath, String separator) {
		String result = filePath;

		if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(filePath)) {
			// File drops a trailing separator, so getName returns the last component even for
			// "/xtm/path/to/dir/", giving "dir".
			File file = new File(filePath);
			String prefixFileName = prefix + separator + file.getName();
			// For a bare name such as "filename.ext" getParentFile is null, and the File(null,
			// child) form yields just the child, so the result is "parent_dir/filename.ext" style
			// without a leading directory.
			File prefixFile = new File(file.getParentFile(), prefixFileName);
			result = prefixFile.getPath();
		}
		
		return result;
	}

	/**
	 * Adds prefix to the file name before extension.
	 *
	 * <p>
	 * 	For example: <br/>
	 * 	prefix = "002"<br/>
	 * 	file: windy_wednsday.txt<br/>
	 * 	result: windy_wednsday002.txt<br/>
	 * <p>
	 * @param prefix
	 * @param file
	 * @return
	 */
	public static File addPrefixBeforeExtension(String prefix, File file) {
		// The whole absolute path is the working string, but only a dot after the last
		// separator, inside the file name, counts as the extension dot.
		String result = file.getAbsolutePath();
		String filePath = file.getAbsolutePath();
		if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(filePath)) {
			if (filePath.lastIndexOf(".") > filePath.lastIndexOf(File.separator)) {
				// The last dot in the file name splits name from extension, so "a.tar.gz" with
				// prefix 002 becomes "a.tar002.gz".
				int dotPosition = filePath.lastIndexOf(".");
				String fileNamePart = filePath.substring(0, dotPosition);
				String extensionPart = filePath.substring(dotPosition);
				result = fileNamePart + prefix + extensionPart;
			} else {
				result = filePath + prefix;
			}
		}

		return new File(result);
	}

	/**
	 * Adds prefix to the file name before extension.
	 *
	 * <p>
	 * 	For example: <br/>
	 * 	prefix = "002"<br/>
	 * 	filePath: windy_wednsday.txt<br/>
	 * 	result: windy_wednsday002.txt<br/>
	 * </p>
	 * @param prefix
	 * @param filePath
	 * @return
	 */
	public static String addPrefixBeforeExtension(String prefix, String filePath) {
		String result = filePath;
		if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(filePath)) {
			// With prefix "001", "D:/praca/workspace/filename.ext" becomes
			// "D:/praca/workspace/filename001.ext" and "filename" (no dot) becomes "filename001".
			// Empty prefix or path returns filePath unchanged.
			if (filePath.lastIndexOf(".") > Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'))) {
				int dotPosition = filePath.lastIndexOf(".");
				String fileNamePart = filePath.substring(0, dotPosition);
				String extensionPart = filePath.substring(dotPosition);
				result = fileNamePart + prefix + extensionPart;
			} else {
				result = filePath + prefix;
			}
		}

		return result;
	}

	/**
	 * Adds prefix to the file name before given extension. Anything after the
	 * first occurrence of the extension is dropped.
	 *
	 *
	 * <p>
	 * 	For example: <br/>
	 * 	prefix = "002"<br/>
	 *
	 *  filePath: c:\\dir1\\dir2\\dir3\\file.txt<br/>
	 *  extension: .txt<br/>
	 * 	result: c:\\dir1\\dir2\\dir3\\file002.txt<br/>
	 * </p>
	 *
	 * @param prefix
	 * @param filePath
	 * @param extension
	 * @return
	 */
	public static String addPrefixBeforeExtension(String prefix, String filePath, String extension) {
		String result = filePath;
		if (!TextUtils.isAllEmpty(prefix, filePath, extension)) {

			if (!TextUtils.isEmpty(extension) && filePath.indexOf(extension) != -1) {
				// indexOf finds the first occurrence of the given extension, and everything after
				// it is dropped: "c:\dir\file.txt.bak" with ".txt" and "002" gives
				// "c:\dir\file002.txt".
				int dotPosition = filePath.indexOf(extension);
				String fileNamePart = filePath.substring(0, dotPosition);
				result = fileNamePart + prefix + extension;
			} else {
				// When the extension is empty or does not occur, the prefix is appended to the
				// end of the whole path.
				result = filePath + prefix;
			}
		}

		return result;
	}


	/**
	 * Converts file path to relative path to base directory.
	 *
	 *
	 * @param baseDirectory
	 * @param file
	 * @return
	 */
	public static String getRelativePath(File baseDirectory, File file) {
		String relativeFilePath = file.getAbsolutePath();

		if (baseDirectory != null && file != null) {
			// Both sides are normalized so the prefix test below sees the same separators on each.
			String baseDirectoryPath = normalize(baseDirectory.getAbsolutePath());
			String filePath = normalize(file.getAbsolutePath());

			// This is a prefix test on whole path components. A file outside the base keeps the
			// initial absolute path, which was not normalized.
			if (filePath.equals(baseDirectoryPath) || filePath.startsWith(
					baseDirectoryPath.endsWith(File.separator) ? baseDirectoryPath : baseDirectoryPath + File.separator)) {
				relativeFilePath = filePath.substring(baseDirectoryPath.length());

				// removes file separator prefix
				if (relativeFilePath.startsWith("/") || relativeFilePath.startsWith("\\")) {
					relativeFilePath = relativeFilePath.substring(1);
				}
			}
		}

		return relativeFilePath;
	}


	/**
	 * Converts file path to proper relative URL to base directory.
	 * 
	 * @param baseDirectory
	 * @param file
	 * @return
	 */
	public static String getRelativeURL(File baseDirectory, File file) {
		String relativeFileURL = getRelativePath(baseDirectory, file);
		// Backslashes become '/' and a leading '/' is added, so a relative path "a\b.xml" becomes
		// "/a/b.xml".
		relativeFileURL = '/' + relativeFileURL.replaceAll("\\\\", "/");

		return relativeFileURL;
	}

	/**
	 * Finds a path name that is not currentPaths list. If in currentPaths list there
	 * is newPath, suffix i added to the newPath and if needed i is increased and 
	 * checked.
	 * 
	 * @param currentPaths
	 * @param newPath
	 * @return
	 */
	public static String findUniquePathFromMapOfLists(Map<String, List<FileRelative>> currentPaths
			, String newPath) {
		String uniqueName = newPath;

		// All inner lists are merged into one list of strings by the FileRelativeConvertion
		// converter before the uniqueness check.
		List<String> combinedPaths = ArrayUtils.listFromMapOfListsWithConversion(currentPaths, new FileRelativeConvertion());
		uniqueName = findUniquePath(combinedPaths, newPath);

		return uniqueName;
	}
	
	/**
	 * Finds a path name that is not currentPaths list. If in currentPaths list there
	 * is newPath, suffix i added to the newPath and if needed i is increased and 
	 * checked.
	 * 
	 * @param currentPaths
	 * @param newPath
	 * @return
	 */
	public static String findUniquePathFromListOfLists(List<List<String>> currentPaths
			, String newPath) {
		String uniqueName = newPath;

		// The inner lists are merged into one list so that a name anywhere in them counts as
		// taken.
		List<String> combinedPaths = ArrayUtils.listFromListOfLists(currentPaths);
		uniqueName = findUniquePath(combinedPaths, newPath);

		return uniqueName;
	}



	/**
	 * Finds a path name that is not currentPaths list. If in currentPaths list there
	 * is newPath, suffix i added to the newPath and if needed i is increased and 
	 * checked.
	 * 
	 * @param currentPaths
	 * @param newPath
	 * @return
	 */
	public static String findUniquePath(List<String> currentPaths, String newPath) {
		String uniqueName = newPath;

		if (currentPaths != null && newPath != null) {
			for (String name : currentPaths) {
				// The collision check is an exact, case-sensitive string match on the full name
				// including extension, and the loop stops at the first hit.
				if (name.equals(newPath)) {
					// On a collision, every existing entry is reduced to its name without
					// extension, so base names are compared whatever extension each entry has.
					List<String> currentFileNames = obtainFileNamesWithoutExtensions(currentPaths);
					String newPathWithoutExtension = obtainFileNameWithoutExtension(newPath);
					String newPathExtension = FileExtensionsUtils.obtainFileExtensionName(newPath);
					// NameUtils.getNextFreeName picks the suffixed base, joined with "_". In the
					// tests, "name.odt" against name.odt and name_1.odt to name_4.odt yields base
					// "name_5".
					uniqueName = NameUtils.getNextFreeName(currentFileNames, newPathWithoutExtension, "_");
					// A name without extension gets no trailing dot, so "name" colliding with
					// "name" gives "name_1".
					if (newPathExtension != null) {
						uniqueName = uniqueName + "." + newPathExtension;
					}

					break;
				}
			}
		}

		return uniqueName;
	}

	/**
	 * Obtains file names without extensions from full file names.
	 *
	 * <p>
	 * Ex:<br/>[full file name]: file.xml
	 * [result]: file
	 * </p>
	 *
	 * @param fullFileNames
	 * @return
	 */
	public static List<String> obtainFileNamesWithoutExtensions(List<String> fullFileNames) {
		List<String> filenamesWithoutExtensions = new ArrayList<String>();

		if (fullFileNames != null) {
			for (String fullName : fullFileNames) {
				String withoutExtension = obtainFileNameWithoutExtension(fullName);
				// Null entries give null from obtainFileNameWithoutExtension and are skipped, so
				// the result can be shorter than the input; order is otherwise preserved.
				if (withoutExtension != null) {
					filenamesWithoutExtensions.add(withoutExtension);
				}
			}
		}

		return filenamesWithoutExtensions;
	}

	/**
	 * Obtains file name without extension from full file name.
	 *
	 * <p>
	 * Ex:<br/>[full file name]: file.xml
	 * [result]: file
	 * </p>
	 *
	 * @param fullFileName
	 * @return
	 */
	public static String obtainFileNameWithoutExtension(String fullFileName) {
		String withoutExtension = fullFileName;
		if (fullFileName != null) {
			// GlobalPatterns.FILE_PATTERN is searched with find, and its first group is taken as
			// the name without extension.
			Matcher nameMatcher = GlobalPatterns.FILE_PATTERN.matcher(fullFileName);
			if (nameMatcher.find()) {
				// When the pattern does not match, the input is returned unchanged.
				withoutExtension = nameMatcher.group(1);
			}
		}

		return withoutExtension;
	}
	
	/**
	 * Replaces reserved chars with allowed char.
	 * <p>
	 * Replaces \ / : ? * " &lt; &gt; | with "-" and spaces with "_".<br/>
	 * </p>
	 * 
	 * @param path
	 * @return
	 */
	public static String replaceReservedChars(String path) {
		// Each call is a regex replace, which is why ?, * and | are escaped. The replacement
		// characters '-' and '_' are not targets themselves, so the order of the calls does not
		// change the result: "a b/c:d" becomes "a_b-c-d".
		path = path.replaceAll("\\\\", "-");
		path = path.replaceAll("/", "-");
		path = path.replaceAll(":", "-");
		path = path.replaceAll("\\?", "-");
		path = path.replaceAll("\\*", "-");
		path = path.replaceAll("\"", "-");
		path = path.replaceAll("<", "-");
		path = path.replaceAll(">", "-");
		path = path.replaceAll("\\|", "-");
		path = path.replaceAll(" ", "_");
		
		return path;
	}

	/**
	 * Obtains parent directory for the path.
	 * <p>
	 * [path]: C:/extract/some/file.xml
	 * [result]: C:/extract/some
	 * </p>
	 * 
	 * @param path
	 * @return
	 */
	public static String obtainParentDirecotryFromPath(String path) {
		String parentDir = "";
		// Both separator kinds become '/', so the result always uses '/':
		// "C:\extract\some\file.xml" gives "C:/extract/some".
		path = path.replaceAll("[\\\\/]", "/");
		int lastSeparatorPosition = path.lastIndexOf("/");
		// A path with no separator has no parent and yields the empty string; a trailing separator
		// makes the parent the path without it, "a/b/" giving "a/b".
		if (lastSeparatorPosition > -1) {
			parentDir = path.substring(0, lastSeparatorPosition);
		}

		return parentDir;
	}

	/**
	 * Changes relative path to path related with a resource contained in.
	 * rootPath: C:/extract/some/file.xml
	 * relativePath: ../file2.xml
	 * return: C:/extract/file2.xml
	 *  
	 * @param rootPath
	 * @param relativePath
	 * @return
	 */
	public static String resolveRelativeFilePath(String rootPath, String relativePath) {
		// The starting point is the directory holding rootPath, not rootPath itself.
		String currentMapParentDir = obtainParentDirecotryFromPath(rootPath);
		relativePath = relativePath.replaceAll("[\\\\/]", "/");
		// Each leading "../" climbs one level and is removed from the relative path.
		// C:/extract/some/file.xml with ../file2.xml climbs once from C:/extract/some to
		// C:/extract, leaving file2.xml.
		while (relativePath.startsWith("../")) {
			currentMapParentDir = obtainParentDirecotryFromPath(currentMapParentDir);
			relativePath = relativePath.replaceFirst("\\.\\./", "");
		}
		String referenceFilePath;
		// When climbing has used up every level, the parent is empty and the remaining relative
		// path is returned alone rather than prefixed with "/".
		if ("".equals(currentMapParentDir)) {
			referenceFilePath = relativePath;
		} else {
			referenceFilePath = currentMapParentDir + "/" + relativePath;
		}
		return referenceFilePath;
	}

}

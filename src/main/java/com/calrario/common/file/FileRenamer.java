/*
 * Builds a new path for a file by applying a name pattern in which _NAME_ stands for the file name
 * without extension and _EXT_ for the extension. renameFile splits the name at its last dot,
 * substitutes both tokens, and rejoins the result with the original parent directory. addSuffix
 * and addPrefix only build a pattern and delegate. Only a string is produced; nothing on disk is
 * renamed.
 */
package com.calrario.common.file;

import java.io.File;
import java.util.regex.Matcher;

/**
 * Contains method for renaming files. New file contains pattern of an old file.
 *
 *
 */
public class FileRenamer {
	
	public static final String PATTERN_NAME = "_NAME_";	
	public static final String PATTERN_EXT = "_EXT_";
	
	/**
	 * Rename file to the new value...
	 * 
	 * Pattern is applied to the filename
	 * _NAME_ is replaced by real file name without extension
	 * _EXT_ is replaced by the file extension 
	 * 
	 * @param path
	 * @param pattern
	 * @return
	 */
	public static String renameFile(String path, String pattern) {
		File file = new File(path);
		String parentPath = file.getParent();
		String name = file.getName();
		
		String realName = name;
		String extension = "";
		
		int lastDotPosition = name.lastIndexOf(".");
		// The dot must be after position 0, so a name like ".hidden" keeps its whole name and gets
		// an empty extension.
		if (lastDotPosition > 0) {
			realName = name.substring(0, lastDotPosition);
			if (name.length() > lastDotPosition) {
				extension = name.substring(lastDotPosition + 1);
			}
		}
		
		// The tokens are used as regex patterns, and quoteReplacement keeps any '$' or '\' in the
		// file name literal. With "office.its", pattern "_NAME__345__EXT_._EXT_" gives
		// "office_345_its.its".
		pattern = pattern
			.replaceAll(PATTERN_NAME, Matcher.quoteReplacement(realName))
			.replaceAll(PATTERN_EXT, Matcher.quoteReplacement(extension));
		
		// A bare file name has no parent, so the pattern result is returned without a directory.
		if (parentPath!= null) {
			return parentPath + File.separator + pattern;
		} else {
			return pattern;
		}
	}

	/**
	 * Add a given suffix to the file name (before .extension).
	 * 
	 * @param path
	 * @param suffix
	 * @return
	 */
	public static String addSuffix(String path, String suffix) {
		String newFileString = FileRenamer.PATTERN_NAME + suffix + extensionDot(path) + FileRenamer.PATTERN_EXT;
		return renameFile(path, newFileString);
	}
	
	public static String addPrefix(String path, String prefix) {
		// For "office.its" and prefix "012_" the pattern is "012__NAME_._EXT_", giving
		// "012_office.its".
		String newFileString = prefix + FileRenamer.PATTERN_NAME + extensionDot(path) + FileRenamer.PATTERN_EXT;
		return renameFile(path, newFileString);
	}	

	/**
	 * The dot that separates _NAME_ from _EXT_, or nothing when renameFile finds no extension.
	 */
	private static String extensionDot(String path) {
		return new File(path).getName().lastIndexOf(".") > 0 ? "." : "";
	}
	
	
}

/*
 * Serializable holder pairing a file's path relative to some root directory with its absolute
 * path. The File is built from the absolute path only when obtainFile is first called and is then
 * cached. obtainFileNameWithRelativePath joins the relative path with that file's name. Both paths
 * are set independently and nothing checks that they agree.
 */
package com.calrario.common.file;

import java.io.File;
import java.io.Serializable;

/**
 * Object contains implementation that allows to keep file name relative to base directory on
 * some proejt map and whole absolute path to the file as well.
 * Such structure allows to work just as with a file, but keep and expose relative path at
 * the same time.
 *
 *
 */
public class FileRelative implements Serializable {
	
	
	private static final long serialVersionUID = -878444638339181150L;

	/**
	 * Relative path to file related to map root directory.
	 */
	private String fileRelativePath;
	
	/**
	 * Absolute path to file related.
	 */
	private String absolutePath;

	/**
	 * File created lazily from absolutePath.
	 */
	private File file;
	
	/**
	 * Redundant and empty constructor to make this type of object serializable.
	 */
	public FileRelative() {	}
	
	/**
	 * Default constructor
	 * 
	 * @param fileAbsolutePath
	 * @param fileRelativePath
	 */
	public FileRelative(String fileAbsolutePath, String fileRelativePath) {
		this.absolutePath = fileAbsolutePath;
		this.fileRelativePath = fileRelativePath;
	}
	
	
	/**
	 * Default constructor
	 * 
	 * @param file
	 * @param fileRelativePath
	 */
	public FileRelative(File file, String fileRelativePath) {
		// Only the absolute path string is stored; the passed File is not kept as the cache, and
		// obtainFile builds a new one.
		this(file.getAbsolutePath(), fileRelativePath);
	}

	/**
	 * Sets the fileRelativePath
	 * 
	 * @param fileRelativePath the fileRelativePath to set
	 */
	public void setFileRelativePath(String fileRelativePath) {
		this.fileRelativePath = fileRelativePath;
	}

	/**
	 * Returns the fileRelativePath
	 * 
	 * @return the fileRelativePath
	 */
	public String getFileRelativePath() {
		return fileRelativePath;
	}

	/**
	 * Returns the absolutePath.
	 * 
	 * @return the absolutePath
	 */
	public String getAbsolutePath() {
		return absolutePath;
	}

	/**
	 * Sets the absolutePath.
	 * 
	 * @param absolutePath the absolutePath to set
	 */
	public void setAbsolutePath(String absolutePath) {
		this.absolutePath = absolutePath;
		this.file = null;
	}

	/**
	 * Obtains real file from absolutePath.
	 * 
	 * @return
	 */
	public File obtainFile() {
		if (file == null) {
			// Builds the File on first use and reuses it afterwards.
			file = new File(absolutePath);
		}
		
		return file;
	}
	
	/**
	 * Method joins relative path and the name of the file related with absolutePath.
	 * 
	 * @return
	 */
	public String obtainFileNameWithRelativePath() {
		String fileName = getFileRelativePath();
		
		File file = obtainFile();
		if (file != null) {
			// Appends the platform separator and the last component of the absolute path: relative
			// "docs" with absolute "/base/docs/a.xml" gives "docs/a.xml" on '/' platforms.
			fileName += File.separator + file.getName();
		}
		
		return fileName;
	}

	@Override
	public String toString() {
		// Only the relative path appears in the text; the absolute path is left out.
		return toCustomString();
	}
	
	

	/**
	 * Returns a prepared String, which is composed by values contained by fields.
	 * 
	 * @return
	 */
	public String toCustomString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FileRelative [fileRelativePath=");
		builder.append(fileRelativePath);
		builder.append("]");
		return builder.toString();
	}
	
	
}

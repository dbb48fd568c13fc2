/*
 * Serializable key and value pair that links a relative-path key to a FileRelative, with a
 * no-argument constructor and setters for bean-style serialization. The key is stored as given and
 * is not derived from or checked against the FileRelative's own relative path.
 */
package com.calrario.common.file;

import java.io.Serializable;

/**
 * Ds keeps relative path of a file as a key and an instance of a FileRelative
 * related with a file inside a FileRelative instance.
 * 
 *
 */
public class FileRelativeMap implements Serializable {
	
	private static final long serialVersionUID = 5776573057102560564L;

	/**
	 * Stored as given; nothing keeps it in step with fileRelative.getFileRelativePath().
	 */
	private String key;
	private FileRelative fileRelative;
	
	/**
	 * Empty constructor allows to use this DS in cases in which serialization is necessary 
	 * (eg. into Xml). 
	 */
	public FileRelativeMap() {}
	
	/**
	 * Default constructor setting key and the value of FileRelativeMap.
	 * 
	 * @param key
	 * @param fileRelative
	 */
	public FileRelativeMap(String key, FileRelative fileRelative) {
		this.key = key;
		this.fileRelative = fileRelative;
	}
	
	
	/**
	 * Returns the key.
	 * 
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
	/**
	 * Sets the key.
	 * 
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}
	/**
	 * Returns the fileRelative.
	 * 
	 * @return the fileRelative
	 */
	public FileRelative getFileRelative() {
		return fileRelative;
	}
	/**
	 * Sets the fileRelative.
	 * 
	 * @param fileRelative the fileRelative to set
	 */
	public void setFileRelative(FileRelative fileRelative) {
		this.fileRelative = fileRelative;
	}
	
	

}

/*
 * A file chosen in Dropbox: its name and the link to download it from.
 */
package com.calrario.common.file;

import java.io.Serializable;

public class DropboxFileTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String fileName;
	private final String link;

	public DropboxFileTO(String fileName, String link) {
		this.fileName = fileName;
		this.link = link;
	}

	public String getFileName() {
		return fileName;
	}

	public String getLink() {
		return link;
	}
}

/*
 * File handler that reads from a URL: each getInputStream call opens a new stream with
 * URL.openStream, or returns null for a null URL. The original file name is always null.
 */
package com.calrario.common.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FileHandlerURL implements IFileHandler {
	private String fileName;
	private URL fileURL;

	public FileHandlerURL(String fileName, URL fileURL) {
		this.fileName = fileName;
		this.fileURL = fileURL;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return fileURL != null ? fileURL.openStream() : null;
	}

	@Override
	public String getOriginalFileName() {
		return null;
	}
}

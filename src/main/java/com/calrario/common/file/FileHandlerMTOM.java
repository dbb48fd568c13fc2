/*
 * File handler backed by a javax.activation DataHandler: getInputStream delegates to the handler
 * on each call, or returns null when none was given. The two-argument constructor leaves the
 * original file name null.
 */
package com.calrario.common.file;

import java.io.IOException;
import java.io.InputStream;

import javax.activation.DataHandler;

public class FileHandlerMTOM implements IFileHandler {
	private String fileName;
	private String originalFileName;
	private DataHandler dataHandler;

	public FileHandlerMTOM(String fileName, DataHandler dataHandler) {
		this.fileName = fileName;
		this.dataHandler = dataHandler;
	}

	public FileHandlerMTOM(String fileName, String originalFileName, DataHandler dataHandler) {
		this.fileName = fileName;
		this.originalFileName = originalFileName;
		this.dataHandler = dataHandler;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return dataHandler != null ? dataHandler.getInputStream() : null;
	}

	@Override
	public String getOriginalFileName() {
		return originalFileName;
	}
}

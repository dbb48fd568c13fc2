/*
 * Download entry that stands for a failed job: it has no file name, and any attempt to read it
 * throws.
 */
package com.calrario.webappcommon.utilities.dto;

import java.io.InputStream;

public class ExceptionDownloadTO implements IGeneralDownload {
	
	private final Exception cause;
	
	public ExceptionDownloadTO(Exception cause){
		this.cause = cause;
	}

	@Override
	public String getFileName() {
		return null;
	}
	
	@Override
	public InputStream getInputStream() {
		// Rethrows the stored exception as the cause, so whoever streams the download sees the
		// original failure.
		throw new RuntimeException("Cannot download file, exception occurred during processing", cause);
	}
	
}

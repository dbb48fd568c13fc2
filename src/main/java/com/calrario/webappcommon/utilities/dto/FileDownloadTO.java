/*
 * File-backed download entry built on FileZipEntry, with an optional original file name alongside
 * the entry name.
 */
package com.calrario.webappcommon.utilities.dto;

import com.calrario.common.zip.FileZipEntry;

import java.io.File;

public class FileDownloadTO extends FileZipEntry implements IGeneralDownload {
	
	private String originalFileName;
	
	public FileDownloadTO() {
		// nothing to do
	}

	public FileDownloadTO(String entryFileName, File file) {
		// Empty error message and showStackTrace true, the same defaults the three-argument
		// constructor uses.
		super(entryFileName, file, "", true);
	}
	
	/**
	 * Use this when the entry name differs from the name the file first had; the original name is
	 * kept only here.
	 */
	public FileDownloadTO(String entryFileName, File file, String originalFileName) {
		super(entryFileName, file, "", true);
		setOriginalFileName(originalFileName);
	}
	
	public FileDownloadTO(String entryFileName, File file, String errorMessage, boolean showStackTrace) {
		super(entryFileName, file, errorMessage, showStackTrace);
	}

	public String getOriginalFileName() {
		return originalFileName;
	}

	public void setOriginalFileName(String originalFileName) {
		this.originalFileName = originalFileName;
	}

	@Override
	public File getFile() {
		return super.getFile();
	}
	
	@Override
	public String toString() {
		// Output shows the original name and file name, not the file path.
		StringBuilder builder = new StringBuilder();
		builder.append("FileDownloadTO [originalFileName=");
		builder.append(originalFileName);
		builder.append(", getFileName()=");
		builder.append(getFileName());
		builder.append("]");
		return builder.toString();
	}
}

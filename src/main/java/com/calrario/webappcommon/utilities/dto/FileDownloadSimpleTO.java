/*
 * Holds a file download as just an entry name and absolute path, and converts to and from
 * FileDownloadTO.
 */
package com.calrario.webappcommon.utilities.dto;

import java.io.File;

public class FileDownloadSimpleTO {

	private String entryFileName;
	private String filePath;

	public static FileDownloadSimpleTO create(IGeneralDownload downloadTO) {
		// The argument must be a FileDownloadTO; any other IGeneralDownload throws
		// ClassCastException.
		FileDownloadTO fileTO = (FileDownloadTO)downloadTO;
		FileDownloadSimpleTO instance = new FileDownloadSimpleTO();
		instance.setEntryFileName(fileTO.getEntryFileName());
		instance.setFilePath(fileTO.getFile().getAbsolutePath());
		return instance;
	}

	public static IGeneralDownload convertToGeneralTO(FileDownloadSimpleTO dto) {
		// Rebuilds through the two-argument constructor, so the original file name and any error
		// settings are not carried over.
		File file = new File(dto.getFilePath());
		IGeneralDownload generalTO = new FileDownloadTO(dto.getEntryFileName(), file);
		return generalTO;
	}

	public String getEntryFileName() {
		return entryFileName;
	}

	public void setEntryFileName(String entryFileName) {
		this.entryFileName = entryFileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public String toString() {
		return "FileDownloadSimpleTO [entryFileName=" + entryFileName + ", filePath=" + filePath + "]";
	}

}

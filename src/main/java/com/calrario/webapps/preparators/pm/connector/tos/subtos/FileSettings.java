/*
 * Holds three optional Long limits on files as a plain bean with no checks or defaults; the
 * no-argument constructor leaves every limit null, so readers must handle null before comparing or
 * unboxing.
 */
package com.calrario.webapps.preparators.pm.connector.tos.subtos;

public class FileSettings {
	private Long maxFileSize;
	private Long maxFilesSize;
	private Long maxFilesNumber;

	public FileSettings() {
	}

	/**
	 * Stores each argument as given, null included.
	 */
	public FileSettings(Long maxFileSize, Long maxFilesSize, Long maxFilesNumber) {
		this.maxFileSize = maxFileSize;
		this.maxFilesSize = maxFilesSize;
		this.maxFilesNumber = maxFilesNumber;
	}

	public Long getMaxFileSize() {
		return maxFileSize;
	}

	public void setMaxFileSize(Long maxFileSize) {
		this.maxFileSize = maxFileSize;
	}

	public Long getMaxFilesSize() {
		return maxFilesSize;
	}

	public void setMaxFilesSize(Long maxFilesSize) {
		this.maxFilesSize = maxFilesSize;
	}

	public Long getMaxFilesNumber() {
		return maxFilesNumber;
	}

	public void setMaxFilesNumber(Long maxFilesNumber) {
		this.maxFilesNumber = maxFilesNumber;
	}
}

/*
 * The result of importing one file into a memory: the file's URL and name, whether the import
 * succeeded, and the status that processStatus derives from that ("success" or "error", as the
 * servlet responses write it).
 */
package com.calrario.webservices.mediators.tmmanager.results;

public class ImportMemory {

	private String fileURL;
	private String fileName;
	private boolean success;
	private String status;

	public void processStatus() {
		status = success ? "success" : "error";
	}

	public String getFileURL() {
		return fileURL;
	}

	public void setFileURL(String fileURL) {
		this.fileURL = fileURL;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getStatus() {
		return status;
	}
}

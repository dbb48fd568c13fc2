/*
 * JSON payload for a status poll, naming the requested entry, its status, any content to return
 * and an error message.
 */
package com.calrario.webappcommon.utilities.download;

import com.calrario.webappcommon.utilities.download.RequestedFileTO.FileStatus;

public class RequestedFileStatusResponse {
	private String requestedFileId;
	private FileStatus fileStatus;
	/**
	 * Only filled for non-OTHER_FILE types, where the content itself goes back in the poll
	 * response.
	 */
	private Object file;
	private String errorMessage;
	
	public String getRequestedFileId() {
		return requestedFileId;
	}
	
	public void setRequestedFileId(String requestedFileId) {
		this.requestedFileId = requestedFileId;
	}
	
	public FileStatus getFileStatus() {
		return fileStatus;
	}
	
	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}
	
	public Object getFile() {
		return file;
	}
	
	public void setFile(Object file) {
		this.file = file;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
}

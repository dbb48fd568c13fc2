/*
 * Tracks one file being prepared for a user: an immutable id and type, plus a status and content
 * that change while the work runs.
 */
package com.calrario.webappcommon.utilities.download;

public class RequestedFileTO {
	private final String id;
	private final FileType fileType;
	private FileStatus fileStatus;
	private Object file;
	
	public RequestedFileTO(String id, FileType fileType){
		this.id = id;
		this.fileType = fileType;
		// Every new entry starts IN_PROGRESS; the status poll keeps it in the session map until
		// this changes.
		this.fileStatus = FileStatus.IN_PROGRESS;
	}

	public String getId() {
		return id;
	}
	
	public FileType getFileType() {
		return fileType;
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
	
	/**
	 * True only for an OTHER_FILE that is READY and has content; the other types are returned
	 * inline by the status poll.
	 */
	public boolean canBeDownloaded(){
		return FileType.OTHER_FILE.equals(fileType) && FileStatus.READY.equals(fileStatus) && file != null;
	}
	
	@Override
	public String toString() {
		return "RequestedFileTO [id=" + id + ", fileType=" + fileType + ", fileStatus=" + fileStatus + ", file=" + file + "]";
	}
	
	public static enum FileType {
		HTML, XML, JSON, OTHER_FILE, TEXT
	}
	
	public static enum FileStatus {
		IN_PROGRESS, READY, ERROR
	}

}

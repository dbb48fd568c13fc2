/*
 * Response holder for the start of a document import: the set of imported file ids, a success
 * flag, an error key and a localized message. All values come only from setters, so a new instance
 * reports success false and nulls.
 */
package com.calrario.webapps.preparators.editor;

import java.util.Set;

public class ImportDocumentsStartResponse {
	/**
	 * Stored as given, and the getter hands back that same Set object, so callers share it.
	 */
	private Set<String> importedFilesId;
	private boolean success;
	private String errorKey;
	private String localizedMessage;
	
	/**
	 * @return the importedFilesId
	 */
	public Set<String> getImportedFilesId() {
		return importedFilesId;
	}
	/**
	 * @param importedFilesId the importedFilesId to set
	 */
	public void setImportedFilesId(Set<String> importedFilesId) {
		this.importedFilesId = importedFilesId;
	}
	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		return success;
	}
	/**
	 * @param success the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
	/**
	 * @return the errorKey
	 */
	public String getErrorKey() {
		return errorKey;
	}
	/**
	 * @param errorKey the errorKey to set
	 */
	public void setErrorKey(String errorKey) {
		this.errorKey = errorKey;
	}
	/**
	 * @return the localizedMessage
	 */
	public String getLocalizedMessage() {
		return localizedMessage;
	}
	/**
	 * @param localizedMessage the localizedMessage to set
	 */
	public void setLocalizedMessage(String localizedMessage) {
		this.localizedMessage = localizedMessage;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints success, errorKey and localizedMessage only; the id set is left out.
		return "ImportDocumentsServletResponse [success=" + success + ", errorKey=" + errorKey + ", localizedMessage="
				+ localizedMessage + "]";
	}
	
}

/*
 * Holds an import status together with a text error key and a localized message; all three stay
 * null until set.
 */
package com.calrario.webapps.preparators.editor;

public class ImportDocumentProgressResponse {

	private ImportDocumentStatusEnum status;

	/**
	 * A plain String here, unlike ImportDocumentResult, where the error key is an
	 * ImportDocumentErrorEnum.
	 */
	private String errorKey;

	private String localizedMessage;

	public String getErrorKey() {
		return errorKey;
	}

	public void setErrorKey(String errorKey) {
		this.errorKey = errorKey;
	}

	public String getLocalizedMessage() {
		return localizedMessage;
	}

	public void setLocalizedMessage(String localizedMessage) {
		this.localizedMessage = localizedMessage;
	}

	public ImportDocumentStatusEnum getStatus() {
		return status;
	}

	public void setStatus(ImportDocumentStatusEnum status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "ImportDocumentProgressResponse [status=" + status
				+ ", errorKey=" + errorKey + ", localizedMessage="
				+ localizedMessage + "]";
	}

}

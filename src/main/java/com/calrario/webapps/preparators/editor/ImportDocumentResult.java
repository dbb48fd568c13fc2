/*
 * Records how an import ended: a status, an error key from ImportDocumentErrorEnum and a localized
 * error text, each null until set.
 */
package com.calrario.webapps.preparators.editor;

public class ImportDocumentResult {

	private ImportDocumentStatusEnum status;

	private String localizedError;

	private ImportDocumentErrorEnum errorKey;

	public String getLocalizedError() {
		return localizedError;
	}

	public void setLocalizedError(String localizedError) {
		this.localizedError = localizedError;
	}

	public ImportDocumentErrorEnum getErrorKey() {
		return errorKey;
	}

	public void setErrorKey(ImportDocumentErrorEnum errorKey) {
		this.errorKey = errorKey;
	}

	/**
	 * The status is printed under the label success, so log lines show success=DONE or
	 * success=ERROR rather than a status label.
	 */
	@Override
	public String toString() {
		return "ImportDocumentResult [success=" + status
				+ ", localizedError=" + localizedError + ", errorKey="
				+ errorKey + "]";
	}

	public ImportDocumentStatusEnum getStatus() {
		return status;
	}

	public void setStatus(ImportDocumentStatusEnum success) {
		this.status = success;
	}
}

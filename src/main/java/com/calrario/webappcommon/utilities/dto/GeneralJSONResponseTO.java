/*
 * Base of the JSON responses sent to the editor: whether the request succeeded and, if not, the
 * error message.
 */
package com.calrario.webappcommon.utilities.dto;

public class GeneralJSONResponseTO {

	private boolean success;
	private String errorMessage;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}

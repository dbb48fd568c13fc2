/*
 * Collects error and success messages for one action, skipping null input.
 */
package com.calrario.webappcommon.utilities.dto;

import java.util.ArrayList;
import java.util.List;

public class GeneralActionMessagesTO {

	private final List<String> errorMessages = new ArrayList<>();
	private final List<String> successMessages = new ArrayList<>();

	public void addErrorMessages(List<String> errorMessages) {
		// A null list is ignored rather than failing; null items inside a non-null list are still
		// added.
		if (errorMessages != null) {
			this.errorMessages.addAll(errorMessages);
		}
	}
	
	public void addErrorMessage(String errorMessage){
		if (errorMessage != null) {
			this.errorMessages.add(errorMessage);
		}
	}
	
	public void addSuccessMessages(List<String> successMessages) {
		if (successMessages != null) {
			this.successMessages.addAll(successMessages);
		}
	}
	
	public void addSuccessMessage(String successMessage) {
		if (successMessage != null) {
			this.successMessages.add(successMessage);
		}
	}
	
	/**
	 * Returns the live internal list, so changes by the caller show up in this object.
	 */
	public List<String> getErrorMessages() {
		return errorMessages;
	}

	public List<String> getSuccessMessages() {
		return successMessages;
	} 
	
}

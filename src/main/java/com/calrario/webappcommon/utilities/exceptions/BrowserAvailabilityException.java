/*
 * Checked exception that can carry a separate localized message next to the ordinary one.
 */
package com.calrario.webappcommon.utilities.exceptions;

public class BrowserAvailabilityException extends Exception {

	private static final long serialVersionUID = -8106597656139705983L;
	
	private String localizedMessage;
	
	public BrowserAvailabilityException(String msg) {
		super(msg);
	}
	
	public BrowserAvailabilityException(String msg, String localizedMessage) {
		super(msg);
		this.localizedMessage = localizedMessage;
	}
	
	public BrowserAvailabilityException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public BrowserAvailabilityException(Throwable cause) {
		super(cause);
	}
	
	@Override
	public String getLocalizedMessage() {
		// Only the two-string constructor sets localizedMessage; with the other constructors it
		// stays null and the Throwable default is returned.
		return this.localizedMessage != null ? this.localizedMessage : super.getLocalizedMessage();
	}

}

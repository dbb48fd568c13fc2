/*
 * Checked exception, extended by SegmentIdNewConfigurationException, with message-and-cause,
 * message-only and cause-only constructors that pass straight to Exception.
 */
package com.calrario.common.text.segment;

public class SegmentInfoProviderException extends Exception {

	private static final long serialVersionUID = 4044843463803690942L;

	public SegmentInfoProviderException(String message, Throwable cause) {
		super(message, cause);
	}

	public SegmentInfoProviderException(String message) {
		super(message);
	}

	public SegmentInfoProviderException(Throwable cause) {
		super(cause);
	}

	
}

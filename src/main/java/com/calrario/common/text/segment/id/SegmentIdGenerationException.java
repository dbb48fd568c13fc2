/*
 * Exception raised when loading ID configuration or building a segment ID fails; both constructors
 * take the underlying cause to wrap.
 */
package com.calrario.common.text.segment.id;

import com.calrario.common.text.segment.SegmentInfoProviderException;

public class SegmentIdGenerationException extends SegmentInfoProviderException {

	public SegmentIdGenerationException(String message, Throwable cause) {
		super(message, cause);
	}

	public SegmentIdGenerationException(Throwable cause) {
		super(cause);
	}

	private static final long serialVersionUID = 4152866199717272963L;

}

/*
 * Signals a bad comment configuration entry or a failure while generating comments; being a
 * SegmentInfoProviderException, it is caught by handlers of that type.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.text.segment.SegmentInfoProviderException;

/**
 * Thrown on comments generation issue.
 *
 */
public class CommentsGenerationException extends SegmentInfoProviderException {

	private static final long serialVersionUID = -3818808189760553360L;

	public CommentsGenerationException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommentsGenerationException(String message) {
        super(message);
    }

}

/*
 * Checked exception for length failures, such as an XPath that cannot be evaluated or
 * configuration XML that cannot be read; it can carry the underlying cause.
 */
package com.calrario.common.text.segment.length;

import com.calrario.common.text.segment.SegmentInfoProviderException;

/**
 * This class represent exceptions for all errors that occur during segment length generation.<br/>
 * <br/>
 * 
 * @see com.calrario.common.text.segment.length.ISegmentLengthProvider ISegmentLengthProvider
 */
public class SegmentLengthGenerationException extends SegmentInfoProviderException
{
    private static final long serialVersionUID = -3765713285886796161L;

    public SegmentLengthGenerationException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public SegmentLengthGenerationException(String message)
    {
        super(message);
    }

}

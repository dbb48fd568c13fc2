/*
 * Checked exception for segmentation failures, built from either a message or an underlying cause.
 */
package com.calrario.common.text.segment;

/******************************************************************************
 * Defines the Segment Exception
 *****************************************************************************/
public class SegmentException extends Exception
{
    /** Constant for serialization */
    private static final long serialVersionUID = -3611166474994504417L;

    /**************************************************************************
     * Creates an exception object using the provided text message
     *
     * @param msg - A text message that is the reason for this exception
     *************************************************************************/
    public SegmentException(final String msg)
    {
       // No cause is recorded with this form.
       super(msg);
    }

    /**************************************************************************
     * Creates an exception object from a throwable object
     *
     * @param err - A throwable object that is the reason for this exception
     *************************************************************************/
    public SegmentException(final Throwable err)
    {
       // With only a cause, Exception takes the cause's toString() as the message, so getMessage()
       // is non-null whenever err is non-null.
       super (err);
    }
}

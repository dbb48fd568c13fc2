/*
 * Base runtime exception carrying the HTTP status that RestExceptionMapper puts on the response.
 * The ignore flag stays false unless a subclass sets it; when true, that mapper logs at info
 * instead of error.
 */
package com.calrario.webservices.rest.exceptions;

public class RestAbstractHttpException extends RuntimeException
{

    private static final long serialVersionUID = 1L;

    private final int code;

    protected boolean ignore;

    public RestAbstractHttpException(final int code, final String message)
    {
        super(message);
        this.code = code;
    }

    public RestAbstractHttpException(final int code)
    {
        super();
        this.code = code;
    }

    public int code()
    {
        return code;
    }

    public boolean isIgnore()
    {
        return ignore;
    }

}

/*
 * Signals a client error. Both constructors fix the status at 400, and the mapper returns the
 * message, when one is given, as the response body.
 */
package com.calrario.webservices.rest.exceptions;

import javax.servlet.http.HttpServletResponse;

public class RestBadRequestException extends RestAbstractHttpException
{
    private static final long serialVersionUID = 1L;

    public RestBadRequestException(final String message) 
    {
        super(HttpServletResponse.SC_BAD_REQUEST, message);
    }

    public RestBadRequestException()
    {
        super(HttpServletResponse.SC_BAD_REQUEST);
    }
}

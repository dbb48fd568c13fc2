/*
 * Fixes the status at 401. Thrown anywhere in request handling, it reaches the client through
 * RestExceptionMapper, with the optional message as the body.
 */
package com.calrario.webservices.rest.exceptions;

import javax.servlet.http.HttpServletResponse;

public class RestUnauthorizedException extends RestAbstractHttpException
{
    private static final long serialVersionUID = 1L;

    public RestUnauthorizedException() 
    {
        super(HttpServletResponse.SC_UNAUTHORIZED);
    }

    public RestUnauthorizedException(final String message) 
    {
        super(HttpServletResponse.SC_UNAUTHORIZED, message);
    }
    
}

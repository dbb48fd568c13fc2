/*
 * Fixes the status at 404. RestNotFoundIgnoredException reuses the no-message constructor and
 * changes only how the failure is logged.
 */
package com.calrario.webservices.rest.exceptions;

import javax.servlet.http.HttpServletResponse;

public class RestNotFoundException extends RestAbstractHttpException
{

    private static final long serialVersionUID = 1L;

    public RestNotFoundException() 
    {
        super(HttpServletResponse.SC_NOT_FOUND);
    }

    public RestNotFoundException(final String message) 
    {
        super(HttpServletResponse.SC_NOT_FOUND, message);
    }

}

/*
 * Fixes the status at 500 for server-side failures. When built without a message, the mapped
 * response has a null entity and so no body.
 */
package com.calrario.webservices.rest.exceptions;

import javax.servlet.http.HttpServletResponse;

public class RestInternalServerErrorException extends RestAbstractHttpException
{

    public RestInternalServerErrorException(final String message) 
    {
        super(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, message);
    }

    public RestInternalServerErrorException()
    {
        super(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
    private static final long serialVersionUID = 1L;

}

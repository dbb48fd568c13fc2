/*
 * Turns framework WebApplicationExceptions into responses and logs the underlying cause when one
 * exists. Parse and argument failures become a bare 400; any other exception keeps the status and
 * entity it already carries.
 */
package com.calrario.webservices.rest.exceptions.mapper;

import com.calrario.common.XTMLogger;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

public class RestCxfWebApplicationExceptionMapper implements ExceptionMapper<WebApplicationException>
{
    private static final XTMLogger logger = new XTMLogger(RestCxfWebApplicationExceptionMapper.class);

    @Override
    public Response toResponse(final WebApplicationException e)
    {
        // Unwraps only one level, so a cause nested deeper is not examined.
        Throwable o = e;
        if(e.getCause()!=null){
            o = e.getCause();
        }

        logger.warnVeryShort(o.getMessage(),o);

        // Number parsing and argument errors are reported as bad requests
        if (o instanceof NumberFormatException || o instanceof IllegalArgumentException) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }

        return e.getResponse();
    }
}

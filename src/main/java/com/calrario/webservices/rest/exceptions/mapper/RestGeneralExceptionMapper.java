/*
 * Because it is registered for Exception, it is chosen only when no mapper for a closer type
 * applies, such as the two sibling mappers. The exception's message is never sent to the client.
 */
package com.calrario.webservices.rest.exceptions.mapper;

import com.calrario.common.XTMLogger;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

/**
 * Catch-all exception mapper: logs the exception and answers with an
 * internal server error (500).
 */
public class RestGeneralExceptionMapper implements ExceptionMapper<Exception>
{
    private static final XTMLogger logger = new XTMLogger(RestGeneralExceptionMapper.class);

    @Override
    public Response toResponse(final Exception e)
    {
        logger.warn(e.getMessage(),e);

        final Response response = Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
        return response;
    }
}

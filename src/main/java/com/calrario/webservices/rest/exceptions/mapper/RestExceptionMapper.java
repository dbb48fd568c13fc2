/*
 * Maps every RestAbstractHttpException subclass to a response with that exception's own status and
 * message. Ignored exceptions are logged at info and all others at error.
 */
package com.calrario.webservices.rest.exceptions.mapper;

import com.calrario.common.XTMLogger;
import com.calrario.webservices.rest.exceptions.RestAbstractHttpException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

public class RestExceptionMapper implements ExceptionMapper<RestAbstractHttpException>
{
    private static final XTMLogger logger = new XTMLogger(RestExceptionMapper.class);

    @Override
    public Response toResponse(final RestAbstractHttpException e)
    {
        if (e.isIgnore())
        {
            logger.info(e,new Object[]{""});
        }
        else
        {
            logger.error(e,new Object[]{""});
        }

        // A null message yields a response without an entity.
        final Response response = Response.status(e.code()).entity(e.getMessage()).build();
        return response;
    }
}

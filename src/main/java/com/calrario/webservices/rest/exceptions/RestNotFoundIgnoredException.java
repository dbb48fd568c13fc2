/*
 * A 404 with no message, whose ignore flag makes the mapper log it at info.
 */
package com.calrario.webservices.rest.exceptions;

public class RestNotFoundIgnoredException extends RestNotFoundException
{

    private static final long serialVersionUID = 1L;

    public RestNotFoundIgnoredException() 
    {
        ignore = true;
    }

}

/*
 * A TM-manager-specific subtype of WebServiceUrlNotFoundException that adds only message and cause
 * constructors. Catch blocks written for the parent type also catch it.
 */
package com.calrario.webservices.mediators.tmmanager;

import com.calrario.webservices.factories.WebServiceUrlNotFoundException;

public class TmUrlNotFoundException extends WebServiceUrlNotFoundException
{
    public TmUrlNotFoundException(String msg)
    {
        super(msg);
    }
    public TmUrlNotFoundException(Throwable err)
    {
        super(err);
    }

}

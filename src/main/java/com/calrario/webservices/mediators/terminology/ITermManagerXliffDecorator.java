/*
 * Narrow contract for decorating terminology in an uploaded XLIFF file. Because
 * ITermManagerWebServiceMethods extends it, code that needs only XLIFF decoration and the URL can
 * depend on this smaller type.
 */
package com.calrario.webservices.mediators.terminology;

import com.calrario.xtmterm.to.TermDecorationAPI;

public interface ITermManagerXliffDecorator {

    /**
     * A method which performs decorating of terminology in uploaded xliff file.
     *
     * @param request - is an object which represents the request to function.
     * @return urls to file list
     * @throws TermmanagerWebserviceMethodsException
     */
    String decorateXliff(TermDecorationAPI request) throws TermmanagerWebserviceMethodsException;

    String getURL();

}

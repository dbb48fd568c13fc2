/*
 * Terminology web service client variant that the factory chooses when the registry asks for the
 * simple service; it adds nothing to the inherited client beyond its constructor.
 */
package com.calrario.webservices.mediators.terminology;

import com.calrario.proxy.terminology.TermManagerWebserviceMethods;
import com.calrario.webservice.term.api.TermLoginAPI;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

/**
 * Simple terminology extraction service methods.
 * <p>
  * For interface description see ITermManagerWebServiceMethods
 *
 * @see com.calrario.proxy.terminology.TermManagerWebserviceMethods
 *
 */
public class TermmanagerSimpleServiceMethods extends TermManagerWebserviceMethods {

    /**
     * Only the connection timeout is taken from the options, and no HTTP session is involved.
     */
    public TermmanagerSimpleServiceMethods(TermLoginAPI termLoginAPI, String termServiceUrl, WebServiceMethodConfigOption options) {
        super(termLoginAPI, termServiceUrl,options.getConnectionTimeout());
    }
}

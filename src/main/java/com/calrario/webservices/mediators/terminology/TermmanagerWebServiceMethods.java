/*
 * Full terminology web service client; each constructor only forwards its arguments to the
 * inherited client, which does all the work. The factory uses the session-based constructor and
 * wraps the result in a proxy before handing it out.
 */
package com.calrario.webservices.mediators.terminology;

import com.calrario.common.XTMLogger;
import com.calrario.proxy.terminology.TermManagerWebserviceMethods;
import com.calrario.webservice.term.api.TermLoginAPI;
import com.calrario.webservices.factories.WebServiceUrlNotFoundException;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

import javax.servlet.http.HttpSession;

/**
 * Real implementation of Terminology Webservice Client.
 * <p>
 * For interface description see ITermManagerWebServiceMethods
 *
 * @see TermManagerWebserviceMethods
 */
public class TermmanagerWebServiceMethods extends TermManagerWebserviceMethods {
    private static XTMLogger logger = new XTMLogger(TermmanagerWebServiceMethods.class);

    /**
     * Constructor that create instance without user context(for example no loggedUser)
     *
     */
    public TermmanagerWebServiceMethods(String serviceUrl, WebServiceMethodConfigOption options) {
        // Passes the whole options object up, unlike the login-based constructor, which takes only
        // a timeout.
        super(serviceUrl, options);
    }


    /**
     * Constructor that create instance web service methods instance
     *
     * @param session HTTPSession object of the user
     * @param termServiceUrl terminology server address
     * @param options web service method configuration
     * @param termLoginAPI information about client and database
     * @throws WebServiceUrlNotFoundException when the service url cannot be found
     */
    public TermmanagerWebServiceMethods(HttpSession session, String termServiceUrl, WebServiceMethodConfigOption options,
                                        TermLoginAPI termLoginAPI)
            throws WebServiceUrlNotFoundException {
        // Used by the factory's non-simple path; a service address that cannot be found surfaces
        // as WebServiceUrlNotFoundException, which the factory converts to InstantiationException.
        super(session, termServiceUrl, options, termLoginAPI);
    }

    /**
     * Constructor that create instance web service methods instance
     *
     * @param loginAPI information about client and database.
     */
    public TermmanagerWebServiceMethods(TermLoginAPI loginAPI,String url,int timeout) {
        // Takes a bare timeout instead of an options object, and no session.
        super(loginAPI,url,timeout);
    }
}

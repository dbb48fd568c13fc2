/*
 * Picks and builds the terminology web service client. A registry flag decides between the simple
 * client and the full client. The full client is returned wrapped in a proxy rather than directly.
 * The second createInstance only assembles login data and delegates to the first with no session.
 */
package com.calrario.webservices.mediators.terminology;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.proxy.AbstractProxy;
import com.calrario.proxy.terminology.TermmanagerWsMethodsProxy;
import com.calrario.webservice.term.api.TermLoginAPI;
import com.calrario.webservices.factories.WebServiceUrlNotFoundException;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;
import com.calrario.xtmcommon.registry.BaseXTMRegistry;

import javax.servlet.http.HttpSession;

/**
 * Factory encapsulating detail of creation terminology extraction web service methods implementation.
 *
 * @see com.calrario.proxy.terminology.TermManagerWebserviceMethods
 */
public class TermmanagerWebserviceMethodsFactory {
    /**
     * Creates instance of TermmanagerWebService interface depending on context
     * @param termLoginAPI information about client and database
     * @param session HTTP session of the user, may be null
     * @param url terminology server address
     * @param options web service method configuration
     * @return terminology web service methods instance
     * @throws InstantiationException when the service url cannot be found
     * @throws IllegalAccessException when the proxy cannot be created
     */
    public static ITermManagerWebServiceMethods createInstance(final TermLoginAPI termLoginAPI, final HttpSession session,
        final String url, final WebServiceMethodConfigOption options) throws InstantiationException, IllegalAccessException {
        ITermManagerWebServiceMethods termmanagerWebServiceMethods = null;
        // The registry is consulted on every call, so each new instance follows the flag's current
        // value.
        if (isSimpleService()) {
            // The session is ignored on this path, and the object is returned without a proxy.
            termmanagerWebServiceMethods = new TermmanagerSimpleServiceMethods(termLoginAPI,url,options);
        } else {
            try {
                TermmanagerWebServiceMethods  termmanagerWebServiceMethodsPlain = new TermmanagerWebServiceMethods(session,url,options,termLoginAPI);
                // The plain client is wrapped by AbstractProxy with TermmanagerWsMethodsProxy, and
                // the cast relies on the result exposing ITermManagerWebServiceMethods;
                // IllegalAccessException from this step passes straight to the caller.
                termmanagerWebServiceMethods = (ITermManagerWebServiceMethods)AbstractProxy.
                    newInstance(termmanagerWebServiceMethodsPlain, TermmanagerWsMethodsProxy.class);
            } catch (WebServiceUrlNotFoundException e) {
                // Only the stack trace text survives, as the message; the original exception is
                // not attached as a cause.
                throw new InstantiationException(ExceptionUtil.getStackTrace(e));
            }
        }

        return termmanagerWebServiceMethods;
    }

    public static ITermManagerWebServiceMethods createInstance(final String client,
        final DBConnectionProps terminologyConnectionProps,
        final String url, final WebServiceMethodConfigOption options)
        throws InstantiationException, IllegalAccessException {
        // Builds login data from just the client name and connection properties, and passes a null
        // session because there is no user context.
        final TermLoginAPI termLoginAPI = new TermLoginAPI();
        termLoginAPI.setClient(client);
        termLoginAPI.setConnectionProps(terminologyConnectionProps);
        return createInstance(termLoginAPI, null, url, options);
    }
    

    private static boolean isSimpleService() {
        boolean simpleService = false;
        try {
            IRegistryContext context = BaseXTMRegistry.getPublicContext();
            simpleService = context.getBoolean("webervice/use-simple-term");
        } catch (Exception e) {
            // Any exception while reading the flag means the full, proxied client is used.
            simpleService = false;
        }
        return simpleService;

    }

}

/*
 * Wraps realExecute in a session check, so subclasses put their work in realSecuredExecute
 * instead. That method runs only when the session's "authorized" attribute is Boolean true; any
 * other caller gets a logged warning and an error appended to the request's output buffer.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.XTMLogger;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Provides security issue for servlet to be executed only for authorized
 * (logged) users
 *
 */
public abstract class GeneralSecuredServlet extends GeneralServlet {

    public static final String AUTHORIZED = "authorized";

    private static XTMLogger logger = new XTMLogger(GeneralSecuredServlet.class);

    /**
     * Declared final, so a subclass cannot replace this check and must do its work in
     * realSecuredExecute.
     */
    @Override
    public final void realExecute(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Boolean authorized = (Boolean) getSession(request).getAttribute(AUTHORIZED);
        // Boolean.TRUE.equals also covers a missing attribute: null or false both fall to the
        // error branch.
        if (Boolean.TRUE.equals(authorized)) {
            realSecuredExecute(request, response);
        } else {
            logger.warn("Unauthorized attempt to access the servlet " + getRealClassName());
            getOutputString(request).append(ServletResponseUtils
                    .prepareErrorResponse("Unauthorized attempt to access the servlet. This will be noted in logs."));
        }
    }

    protected abstract void realSecuredExecute(HttpServletRequest request, HttpServletResponse response);
}

/*
 * Answers a ping by passing the uuid parameter to
 * BrowserAvailabilityManager.updateLastInternalAppPingTime and returning that call's result inside
 * a sessionResponse element of a success response. It replaces the inherited process outright. As
 * a result realExecute is never called, shutdown mode is not checked, no thread parameters are
 * cleared, and no no-cache or X-Frame-Options header is set.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.servlet.ServletResponseUtility;
import com.calrario.webappcommon.utilities.BrowserAvailabilityManager;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Update session servlet responsible for updating the last internal application ping time
 *
 */
public class GeneralUpdateSessionServlet extends GeneralSimpleServlet {

    public static final String UPDATE_SESSION_SERVLET_NAME = "/updateSession.serv";

    public static final String UUID = "uuid";


    @Override
    protected void process(HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // A missing uuid parameter arrives as null and is passed on unchanged.
        String uuid = request.getParameter(UUID);
        String result = BrowserAvailabilityManager.getInstance().updateLastInternalAppPingTime(uuid);
        // set the content type into the response stream which will be returned
        response.setContentType("application/xml; charset=UTF-8");
        ServletResponseUtility.setSecurityHeaders(request, response);
        PrintWriter out = response.getWriter();
        // The reply goes straight to the writer rather than through getOutputString, since the
        // inherited buffer printing does not run here.
        out.append(ServletResponseUtils.prepareSuccessResponse("<sessionResponse>" + result + "</sessionResponse>"));
    }

    /**
     * An empty body is needed because the class is concrete, and the overridden process never
     * calls it.
     */
    @Override
    public void realExecute(HttpServletRequest request, HttpServletResponse response) throws Exception {
    }


}

/*
 * Receives Content Security Policy violation reports posted by browsers and writes the raw request
 * body to the log as a warning. It runs with no session check and with CSRF protection off,
 * because these reports are sent by the browser itself and not from a page form.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;

public class CspReportServlet extends GeneralServlet {

    private static XTMLogger logger = new XTMLogger(CspReportServlet.class);

    @Override
    public boolean isSessionExpired(HttpServletRequest request) {
        // Always false, so a report is logged even without a logged-in session.
        return false;
    }

    @Override
    public void realExecute(HttpServletRequest request, HttpServletResponse response) throws Exception {
        try {
            // The body is read whole as UTF-8 text and logged unparsed. A read failure is logged
            // and the request still completes.
            String message = IOUtils.toString(request.getInputStream(), "UTF-8");
            logger.warn("----- CSP security policy issue: " + message);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace("IOException when preparing CSP report: " + e.getMessage()));
        }
    }

    @Override
    protected boolean isCSRFProtectionDisabled() {
        return true;
    }
}

/*
 * Servlet filter that blocks a request whose xcbid parameter differs from the browserSessionUUID
 * stored in the HTTP session. Instead of running the chain, it answers with a small JSON
 * session-expired marker. Requests without a usable xcbid, and non-HTTP responses, always pass.
 */
package com.calrario.webappcommon.filters;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.utilities.response.ResponseErrorType;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

public class SessionFilter implements Filter {
    private static XTMLogger logger = new XTMLogger(SessionFilter.class);

    @Override
    public void doFilter(ServletRequest request,
            ServletResponse response,
            FilterChain chain) throws IOException, ServletException {
        if (response instanceof HttpServletResponse) {
            HttpServletRequest httpRequest = (HttpServletRequest) request;
            HttpServletResponse httpResponse = (HttpServletResponse) response;

            if (isProperSession(httpRequest)) {
                chain.doFilter(request, response);
            } else {
                logger.info("UUID is not compatible with current session, process session expired.");
                processSessionExpired(httpResponse);
            }

        } else {
            chain.doFilter(request, response);
        }
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        // nothing to do for now

    }

    @Override
    public void destroy() {
        // nothing to do for now

    }

    /**
     * Returns false only when xcbid is non-empty, is not the text "null", and differs from the
     * session value. For example, xcbid abc against a stored abc passes, but against def it fails.
     */
    private boolean isProperSession(HttpServletRequest httpRequest) {
        boolean result = true;
        // getSession() creates a session when none exists. A fresh session has no
        // browserSessionUUID, so any real xcbid then fails the check.
        HttpSession session = httpRequest.getSession();
        String browserSessionUUID = (String) session.getAttribute("browserSessionUUID");
        String xcbid = httpRequest.getParameter("xcbid");

        if (!TextUtils.isEmpty(xcbid) && !xcbid.equals("null")) {
            if (!xcbid.equals(browserSessionUUID)) {
                result = false;
                logger.info("xcbid is not compatible with browserSessionUUID!");
            }
        }

        return result;
    }

    /**
     * Writes a one-key JSON object, the SESSION_EXPIRED string value mapped to true, to the body
     * without setting a status. The client has to read the JSON to detect expiry.
     */
    private void processSessionExpired(HttpServletResponse httpResponse)  throws IOException {
        JSONObject obj = new JSONObject();
        obj.put(ResponseErrorType.SESSION_EXPIRED.getStringValue(), new Boolean(true));
        httpResponse.getWriter().append(obj.toString());
    }
}

/*
 * Answers a browser keep-alive ping: it records the ping time against the caller's session, adds
 * the shared security headers and replies with an empty JSON object. process is overridden
 * directly, so the empty realExecute is never called from here.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.servlet.ServletResponseUtility;
import com.calrario.webappcommon.utilities.BrowserAvailabilityManager;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class GeneralSayHelloToServerServlet extends GeneralSimpleServlet {

	@Override
	public void realExecute(HttpServletRequest request, HttpServletResponse response) throws Exception {
	}

	@Override
	protected void process(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
		HttpSession session = request.getSession();
		BrowserAvailabilityManager.getInstance().updateLastBrowserPingTime(session);
		response.setContentType("application/json; charset=UTF-8");
		ServletResponseUtility.setSecurityHeaders(request, response);
		response.getWriter().append("{}");
	}
}

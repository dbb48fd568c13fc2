/*
 * Lets the JSON work run only when the session attribute "authorized" is exactly Boolean.TRUE. Any
 * other value, including a missing one, is logged as a warning and answered with a fixed message
 * in the JSON output. executeJSON is final, so subclasses put their work in realJSONSecuredExecute
 * and cannot skip the check.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.XTMLogger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class GeneralJSONSecuredServlet extends GeneralJSONServlet {

	private static XTMLogger logger = new XTMLogger(GeneralJSONSecuredServlet.class);
	
	@Override
	public final void executeJSON(HttpServletRequest httpRequest, HttpServletResponse httpResponse) {
		Boolean authorized = (Boolean) getSession(httpRequest).getAttribute("authorized");
		if (Boolean.TRUE.equals(authorized)) {
			realJSONSecuredExecute(httpRequest, httpResponse);
		} else {
			logger.warn("Unauthorized attempt to access the servlet " + getRealClassName());
			getOutputString(httpRequest).append("{message: \"Unauthorized attempt to access the servlet. This will be noted in logs.\"}");
		}
	}

	protected abstract void realJSONSecuredExecute(HttpServletRequest httpRequest, HttpServletResponse httpResponse);
}

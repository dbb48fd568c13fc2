/*
 * Keeps a session active by touching it on each request. realExecute writes a fresh session
 * attribute and replies with a success response through the request's output buffer.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.XTMLogger;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet update the session so that does not timeout automatically.
 * 
 */
public class SessionExtenderServlet extends GeneralServlet {
	
	//initialize the logger 
	private static XTMLogger logger = new XTMLogger(SessionExtenderServlet.class);
	

	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = -1639457486262318368L;


	@Override
	public boolean isSessionExpired(HttpServletRequest request) {
		// Always reports the session as live, whatever its real state.
		return false;
	}
	/* (non-Javadoc)
	 * @see GeneralServlet#realExecute(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void realExecute(HttpServletRequest request,
			HttpServletResponse response) {
		logger.xtmdebug("Session has been extended");
		//update and extend the session
        getSession(request).setAttribute("session-extender", "extended" + new Date());
		// The stored value includes the current date, so it differs on each call. The success text
		// is then appended to the request's output buffer.
		getOutputString(request).append(ServletResponseUtils.prepareSuccessResponse("Session has been extended"));
	}

}

/*
 * Base servlet for image responses: GET and POST both go through process, which sets a no-cache
 * image/jpeg response and then either runs the subclass's realExecute or writes an error body.
 * Output meant for the caller is gathered in a per-request ByteArrayOutputStream kept as a request
 * attribute, and it is copied to the response stream once, after the work is done. Subclasses
 * supply the class name used in log lines, the session expiry test and the real work. The log
 * helpers read that name back from a request attribute that process sets first.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.servlet.ServletResponseUtility;
import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.passwordedservlets.ShutdownManager;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class GeneralImageServlet extends HttpServlet {

	private static XTMLogger logger = new XTMLogger(GeneralImageServlet.class);

	/**
	 * Request attribute key under which getOutput keeps the buffer, so every call during one
	 * request returns the same stream.
	 */
	public static final String SERVLET_OUTPUT_MESSAGES = "servlet_output_messages";
	public static final String LOCALE = "locale";

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
		process(req, res);
	}

	public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
		process(req, res);
	}

	/**
	 * Handles an incoming request and either invokes the target or writes an
	 * error response if the session is expired or the server is shutting down
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	private void process(HttpServletRequest request, HttpServletResponse response) throws IOException {

		try {
			OutputStream output = response.getOutputStream();

			// prepares the name of servlet real class for logging
			String realClassName = getRealClassName();
			// Set before any other step so the logError, logInfo and logDebug helpers can prefix
			// their messages with the subclass name; on a request that never went through process
			// they would print null.
			request.setAttribute("real_class_name", realClassName);

			try {

				// sets content type and caching
				preSetContentTypeAndCaching(response);

				// in case session is expired or shutdown mode is on, only an
				// error response is written
				if (!ShutdownManager.isShutdownMode()) {
					if (!isSessionExpired(request)) {
						realExecute(request, response);
					} else {
						// The error body starts with a single zero byte, followed by the error
						// response text encoded as UTF-8.
						getOutput(request).write(0);
						getOutput(request).write(ServletResponseUtils.prepareErrorResponse("Session expired.").toString().getBytes("UTF-8"));
					}
				} else {
					getOutput(request).write(0);
					getOutput(request).write(ServletResponseUtils.prepareErrorResponse("Session expired.").toString().getBytes("UTF-8"));
				}
			} catch (Exception e) {
				logger.error("Error", e);
				getOutput(request).reset();
				getOutput(request).write(0);
				getOutput(request).write(ServletResponseUtils.prepareErrorResponse("Error occured.").toString().getBytes("UTF-8"));
			}

			// Only what went into the request buffer is copied here; anything a subclass wrote
			// straight to the response stream was sent before this line.
			output.write(getOutput(request).toByteArray());
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw (new IOException(e));
		}
	}

	/**
	 * @param response
	 */
	protected void preSetContentTypeAndCaching(HttpServletResponse response) {
		// set the parameters
		response.setContentType("image/jpeg");
		ServletResponseUtility.setNoCache(response);
	}

	public abstract String getRealClassName();

	public abstract boolean isSessionExpired(HttpServletRequest httpRequest);

	public abstract void realExecute(HttpServletRequest httpRequest, HttpServletResponse httpResponse);

	protected HttpSession getSession(HttpServletRequest request) {
		return request.getSession();
	}

	/**
	 * Return a buffer into which we output messages destined for the servlet's
	 * caller.
	 * 
	 * @return
	 */
	protected ByteArrayOutputStream getOutput(HttpServletRequest httpRequest) {
		// Created lazily and stored back into the request, so the first call in a request makes
		// the buffer and later calls reuse it.
		ByteArrayOutputStream output = (ByteArrayOutputStream) httpRequest
				.getAttribute(SERVLET_OUTPUT_MESSAGES);

		if (output == null) {
			output = new ByteArrayOutputStream();
			httpRequest.setAttribute(SERVLET_OUTPUT_MESSAGES, output);
		}
		return output;
	}

	/**
	 * Method used for obtaining the locale object for the client in the
	 * session.
	 * 
	 * @param httpRequest
	 * @return
	 */
	protected IMessages getLocale(HttpServletRequest httpRequest) {
		return (IMessages) httpRequest.getSession().getAttribute(LOCALE);
	}

	/**
	 * Method used for storing the locale object for the client in the
	 * session.
	 * 
	 * @param httpRequest
	 * @param messages
	 */
	protected void setLocale(HttpServletRequest httpRequest, IMessages messages) {
		httpRequest.getSession().setAttribute(LOCALE, messages);
	}

	/**
	 * @param request
	 * @param e
	 */
	public void logError(HttpServletRequest request, Exception e) {
		String realClassName = (String) request.getAttribute("real_class_name");
		logger.error(realClassName, e);
	}

	/**
	 * @param request
	 * @param e
	 */
	public void logInfo(HttpServletRequest request, Exception e) {
		String realClassName = (String) request.getAttribute("real_class_name");
		logger.info(realClassName + ": " + e.getMessage());
	}

	/**
	 * @param request
	 * @param e
	 */
	public void logDebug(HttpServletRequest request, Exception e) {
		String realClassName = (String) request.getAttribute("real_class_name");
		logger.debug(realClassName + ": " + e.getMessage());
	}

	/**
	 * @param request
	 * @param msg
	 */
	public void logError(HttpServletRequest request, String msg) {
		String realClassName = (String) request.getAttribute("real_class_name");
		logger.error(realClassName + ": " + msg);
	}

	/**
	 * @param request
	 * @param msg
	 */
	public void logInfo(HttpServletRequest request, String msg) {
		String realClassName = (String) request.getAttribute("real_class_name");
		logger.info(realClassName + ": " + msg);
	}

	/**
	 * @param request
	 * @param msg
	 */
	public void logDebug(HttpServletRequest request, String msg) {
		String realClassName = (String) request.getAttribute("real_class_name");
		logger.debug(realClassName + ": " + msg);
	}

}

/*
 * Serves file downloads over GET and POST through one shared path. It sets the download and
 * security headers, then asks the subclass for a GeneralDownloadPack; if the session has expired
 * or the subclass throws, it builds an error pack instead. GeneralDownloadServletUtils turns the
 * pack into a file name and a stream. A browser-specific Content-Disposition header is set before
 * the stream is copied into the body, because headers cannot change once the body is written.
 * Subclasses supply the pack, the client and the session check.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.servlet.ServletResponseUtility;
import com.calrario.webappcommon.utilities.dto.GeneralDownloadPack;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class GeneralDownloadServlet extends GeneralCommonServlet {

	/**
	 * SerialVersionUID.
	 */
	private static final long serialVersionUID = 8302987985489688222L;

	/**
	 * Error file name.
	 */
	public final static String ERROR_FILE_NAME = "download_error.txt";

	/**
	 * Session expired error message.
	 */
	private static final String SESSION_EXPIRED = "Session expired";

	/**
	 * Splits file names on single spaces so encodeFileName can join the encoded parts with %20.
	 */
	private static final Pattern SPACE_PATTERN = Pattern.compile(" ");

	private static XTMLogger logger = new XTMLogger(GeneralDownloadServlet.class);

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		process(request, response);
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		process(request, response);
	}

	/**
	 * Process request.
	 * 
	 * @param request
	 *            Http request.
	 * @param response
	 *            Http response.
	 * @throws IOException
	 *             IO exception.
	 */
	private void process(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The octet-stream type set below is only a default: checkSingleFileDownloadPossibility
		// and two branches of setBrowserDependentResponse can replace it with application/zip.
		final String utf8 = "UTF-8";

		// set response content
		response.setContentType("application/octet-stream; charset=" + utf8);

		// set no cache
		ServletResponseUtility.setNoCache(response);

		// set x-frame options
		ServletResponseUtility.setXFrameOptions(response, shouldSetXFrameOptions());

		// set security headers
		ServletResponseUtility.setSecurityHeaders(request, response);

		// ensure we are using utf-8
		setUTF8Encoding(request);

		GeneralDownloadPack downloadPack = null;

		// An expired session skips both the access-time update and the subclass, and the user gets
		// an error file with the fixed, untranslated text of SESSION_EXPIRED.
		if (!isSessionExpired(request)) {

			// update availability time
			BrowserAvailabilityManager.getInstance().updateLastUserAccessTime(request.getSession());

			// Any Exception from the subclass is logged and replaced by an error pack with the
			// localized DOWNLOAD_FILE_ERROR text, so the request still ends in a downloadable
			// file.
			try {
				// call implementing class
				downloadPack = mainExecute(request);
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));

				String errorMessage = getMessage(request, "COMMON", "DOWNLOAD_FILE_ERROR");
				downloadPack = GeneralDownloadServletUtils.createErrorDownloadPack(errorMessage);
			} catch (IllegalAccessError e) {
				// IllegalAccessError is an Error, not an Exception, so the previous catch does not
				// take it; it gets the same logging and error pack.
				logger.error(ExceptionUtil.getStackTrace(e));

				String errorMessage = getMessage(request, "COMMON", "DOWNLOAD_FILE_ERROR");
				downloadPack = GeneralDownloadServletUtils.createErrorDownloadPack(errorMessage);
			}
		} else {
			downloadPack = GeneralDownloadServletUtils.createErrorDownloadPack(SESSION_EXPIRED);
		}

		// Runs on whichever pack was chosen, error packs included; those do not set the
		// simple-files flag, so they switch the content type to application/zip here.
		checkSingleFileDownloadPossibility(downloadPack, response);

		// Process download pack
		GeneralDownloadServletUtils.OutputFileDetails processResult = GeneralDownloadServletUtils.process(downloadPack,
				getClient(request));

		// Prepare response header
		prepareResponse(request, response, processResult.getFileName());

		// Write file to output stream
		GeneralDownloadServletUtils.writeToOutputStream(processResult.getInputStream(), response.getOutputStream());
	}

	/**
	 * Ensure using utf-8 encoding
	 * 
	 * @param request
	 *            Http request.
	 */
	private void setUTF8Encoding(HttpServletRequest request) {
		try {
			// Must come before any request parameter is read, as mainExecute may do, because the
			// servlet container ignores an encoding set after parameters are parsed.
			request.setCharacterEncoding("UTF-8");
		} catch (UnsupportedEncodingException e1) {
			logger.fatal("UTF-8 is not supported: " + e1.getLocalizedMessage(), e1);
		}
	}

	/**
	 * Prepare http response.
	 * 
	 * @param request
	 *            Http request.
	 * @param response
	 *            Http response.
	 * @param outputFileName
	 *            output file name.
	 * @throws UnsupportedEncodingException
	 *             Encode file name was unsuccessful.
	 */
	private void prepareResponse(HttpServletRequest request, HttpServletResponse response, String outputFileName)
			throws UnsupportedEncodingException {
		// get useragent
		String userAgent = getUserAgent(request);
		DetectBrowser detectBrowser = new DetectBrowser(request);

		// Both the raw and the encoded name are passed on, because the last browser branch writes
		// the raw one.
		String encodedOutputFileName = encodeFileName(outputFileName);
		setBrowserDependentResponse(response, userAgent, detectBrowser, outputFileName, encodedOutputFileName);
	}

	/**
	 * Set header according to browser
	 * 
	 * @param response
	 *            Http response.
	 * @param userAgent
	 *            User agent string.
	 * @param detectBrowser
	 *            Browser detector.
	 * @param outputFileName
	 *            output file name.
	 * @param encodedOutputFileName
	 *            encoded output file name.
	 */
	private void setBrowserDependentResponse(HttpServletResponse response, String userAgent,
			DetectBrowser detectBrowser, String outputFileName, String encodedOutputFileName) {
		// check browser for different handling and set properties accordingly
		if (userAgent.contains("MSIE")) {
			// The MSIE test must stay first: Internet Explorer user agents also contain Mozilla
			// and would otherwise get the filename* form.
			response.setHeader("Content-Disposition", "attachment;filename=" + encodedOutputFileName);
			response.setHeader("Pragma", "public");
			response.setHeader("Cache-Control", "max-age=0");
		} else if (userAgent.contains("Mozilla")) {
			// filename*=UTF-8'' marks the name as percent-encoded UTF-8, so 'my report.zip' is
			// sent as my%20report.zip.
			response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + encodedOutputFileName + ";");
		} else if (detectBrowser.isSafari()) {
			// Reached only when the user agent has neither MSIE nor Mozilla and DetectBrowser
			// reports Safari; the content type becomes application/zip whatever the pack held.
			response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + encodedOutputFileName);
			response.setContentType("application/zip; charset=UTF-8");
			response.setHeader("Expires", "0");
		} else {
			// Any other client, including one that sent no User-Agent, gets the unencoded name,
			// spaces and non-ASCII characters included.
			response.setHeader("Content-Disposition", "attachment;filename=" + outputFileName);
			response.setContentType("application/zip; charset=UTF-8");
			response.setHeader("Expires", "0");

		}
	}

	/**
	 * Get user agent from http request.
	 * 
	 * @param request
	 *            Http request.
	 * @return User agent in String.
	 */
	private String getUserAgent(HttpServletRequest request) {
		final String userAgent = request.getHeader("USER-AGENT");
		// A missing header becomes the empty string, so the contains checks never see null.
		return (userAgent != null) ? userAgent : "";
	}

	/**
	 * Encode file name.
	 * 
	 * @param outputFileName
	 *            output file name.
	 * @return Encoded file name.
	 * @throws UnsupportedEncodingException
	 *             In case of unsuccessful encoding.
	 */
	private String encodeFileName(String outputFileName) throws UnsupportedEncodingException {
		// encode outputFileName
		final StringBuilder encodedFileName = new StringBuilder();
		// URLEncoder turns a space into '+', so spaces are split out first and rejoined as %20.
		// For example, 'my report.zip' splits into 'my' and 'report.zip' and becomes
		// my%20report.zip. Trailing spaces are dropped by split, and a name without spaces is
		// encoded whole.
		final String[] texts = SPACE_PATTERN.split(outputFileName);

		encodedFileName.append(URLEncoder.encode(texts[0], "UTF8"));

		for (int i = 1; i < texts.length; ++i) {

			encodedFileName.append("%20");
			encodedFileName.append(URLEncoder.encode(texts[i], "UTF8"));
		}
		return encodedFileName.toString();
	}

	/**
	 * Allows control single file download
	 * 
	 * @param pack
	 *            Download pack.
	 * @param response
	 *            Http response.
	 */
	private void checkSingleFileDownloadPossibility(GeneralDownloadPack pack, HttpServletResponse response) {
		// With the simple-files flag set, the type is left as it was, even if process later zips
		// several entries, unless a browser branch replaces it.
		if (!pack.isDownloadSimpleFiles()) {
			response.setContentType("application/zip; charset=UTF-8");
		}
	}

	/**
	 * Method for real implementation of download functionality. Implement in
	 * child class.
	 * 
	 * @param request
	 *            Http request.
	 * @return Download pack.
	 */
	public abstract GeneralDownloadPack mainExecute(HttpServletRequest request);

	/**
	 * Get client from HTTP request.
	 * 
	 * @param request
	 *            Http request.
	 * @return Client.
	 */
	protected abstract String getClient(HttpServletRequest request);

	/**
	 * Is session expired ? Implement in child class.
	 * 
	 * @param request
	 *            Http request.
	 * @return True if session is expired.
	 */
	public abstract boolean isSessionExpired(HttpServletRequest request);

	/**
	 * @return Flag if x-frame options should be set. By default it should be
	 *         set.
	 */
	protected boolean shouldSetXFrameOptions() {
		return true;
	}
}

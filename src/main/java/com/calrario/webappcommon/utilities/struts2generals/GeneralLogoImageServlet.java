/*
 * Streams a client's logo image as the response body. realExecute picks the big or small logo from
 * parameter "t", resolves the client name and asks XTMLogosProvider for the logo. When none comes
 * back it falls back to obtainFallbackLogo, then copies the bytes straight to the response output
 * stream. Session expiry never applies to logos. The theme-based overload loads a theme image file
 * into memory for subclasses that call it.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.themes.XTMLogoTypeEnum;
import com.calrario.common.themes.XTMLogosProvider;
import com.calrario.common.themes.XTMTheme;
import com.calrario.common.themes.exceptions.ThemeManagerException;
import com.calrario.webappcommon.utilities.CookieUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;

public abstract class GeneralLogoImageServlet extends GeneralImageServlet {

	private static XTMLogger logger = new XTMLogger(GeneralLogoImageServlet.class);

	@Override
	public void realExecute(HttpServletRequest httpRequest, HttpServletResponse httpResponse) {

		String logoTypeStr = httpRequest.getParameter("t");

		String clientName = findFinalClientName(httpRequest);

		// Only "big", in any letter case, selects LOGO_BIG; a missing or other value gives
		// LOGO_SMALL.
		XTMLogoTypeEnum logoType = ("big".equalsIgnoreCase(logoTypeStr)) ? XTMLogoTypeEnum.LOGO_BIG
				: XTMLogoTypeEnum.LOGO_SMALL;

		ServletOutputStream os = null;

		try {

			InputStream logoStream = XTMLogosProvider.provideLogo(clientName, logoType, getCheckCacheOnlyDecision());

			if (logoStream == null) {
				logoStream = obtainFallbackLogo(httpRequest, logoType);
			}

			if (logoStream != null) {
				os = httpResponse.getOutputStream();
				StreamUtils.copy(logoStream, os);

				// the stream is reset after copying, except for
				// AutoCloseInputStream instances
				if (!logoStream.getClass().getSimpleName().equals("AutoCloseInputStream")) {
					logoStream.reset();
				}
			}

		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace("Cannot prepare logo", e));
		} finally {
			StreamUtils.closeCloseable(os);
		}

	}

	/**
	 * Method used for obtaining the final client / domain name for the logo
	 * 
	 * @param httpRequest
	 * @return
	 */
	protected String findFinalClientName(HttpServletRequest httpRequest) {
		// The client name is taken from the "c" parameter, then from the subclass lookup, then
		// from the "client" cookie; the result may still be null.
		String clientName = httpRequest.getParameter("c");
		// without the "c" parameter, the application lookup is used and then
		// the client cookie
		if (clientName == null) {
			clientName = findClientName(httpRequest);
			if (clientName == null) {
				clientName = CookieUtils.findCookieValue(httpRequest.getCookies(), "client");
			}
		}
		return clientName;
	}

	/**
	 * Method used for obtaining the client name based on the request. It should
	 * be implemented on concrete application level
	 * 
	 * @param httpRequest
	 * @return
	 */
	protected abstract String findClientName(HttpServletRequest httpRequest);

	/**
	 * Method used to obtain the check cache only decision
	 * 
	 * @return
	 */
	protected boolean getCheckCacheOnlyDecision() {
		// Passed unchanged to XTMLogosProvider.provideLogo; subclasses override it to change that
		// choice.
		return false;
	}

	/**
	 * Provides the default full path to the logo; returns null by default
	 * 
	 * @return
	 */
	@Deprecated
	protected String getDefaultLogoFullPath() {
		return null;
	}

	/**
	 * Method used for obtaining the fallback logo. By default is not
	 * implemented - return null
	 * 
	 * @return
	 */
	protected InputStream obtainFallbackLogo(HttpServletRequest httpRequest, XTMLogoTypeEnum logoType) {
		// Called only when the provider returns no logo; returning null leaves the response body
		// empty.
		return null;
	}

	/**
	 * @param theme
	 * @param logoType
	 * @param forceLoadLogo
	 * @return
	 */
	protected ByteArrayInputStream obtainFallbackLogo(XTMTheme theme, XTMLogoTypeEnum logoType,
			boolean forceLoadLogo) {
		// Nothing is read unless forceLoadLogo is true and a theme is given. The whole file at the
		// theme's image path for the logo type is loaded into memory; a missing file gives null,
		// and path or read errors are logged and also give null.
		ByteArrayInputStream logoStream = null;
		if (forceLoadLogo && theme != null) {
			try {
				String logoFullPath = theme.getImageAbsolutePath(logoType.getThemeKey());

				File logoToCheck = new File(logoFullPath);
				if (logoToCheck.exists()) {
					byte[] logoBytes = FileUtils.readFileToByteArray(logoToCheck);
					logoStream = new ByteArrayInputStream(logoBytes);
				}

			} catch (ThemeManagerException e) {
				logger.error(ExceptionUtil.getStackTrace("Cannot obtain fallback logo path", e));
			} catch (IOException e) {
				logger.error(ExceptionUtil.getStackTrace("Cannot obtain fallback logo", e));
			}
		}
		return logoStream;
	}

	@Override
	public boolean isSessionExpired(HttpServletRequest httpRequest) {
		// for logo images, session is always not expired
		return false;
	}

	@Override
	public String getRealClassName() {
		// The runtime subclass name, which the base class uses as the prefix of its log lines.
		return this.getClass().getName();
	}

}

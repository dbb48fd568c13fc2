/*
 * Reads portal settings from the registry context held by the base helper, each getter looking up
 * one fixed key. Getters that declare NotFoundException pass a missing key up to the caller. The
 * others either use a fallback value or catch the exception and return null. Only the shared
 * context and a logger are used, so the calls need no particular order.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class PortalPublicContextHelper extends AContextHelper implements PublicContextHelperConstants {

	private static final long serialVersionUID = 6806558464754001992L;
	private static XTMLogger logger = new XTMLogger(PortalPublicContextHelper.class);
	
	public PortalPublicContextHelper(IRegistryContext registryContext) {
		super(registryContext);
	}
	
	public String getFormConfigurationsDirectory() throws NotFoundException {
		return context
				.getString("form-configuration-directory");
	}

	public String getDefaultContentFilesPath() throws NotFoundException {
		return context.getString("default-content-files-path");
	}

	public String getSpecificContentFilesPath() throws NotFoundException {
		return context.getString("specific-content-files-path");
	}

	public String getCounterFilePath() throws NotFoundException {
		return context.getString("counter-file-path");
	}

	public String getDefaultClientName() throws NotFoundException {
		return context
				.getString("default-client-name");
	}

	/**
	 * The lookup passes null as its fallback, and Boolean.parseBoolean gives false for null and
	 * for any text other than "true" in any letter case, so only a value like "true" or "TRUE"
	 * turns on one-client mode.
	 */
	public boolean isOneClientSystem() throws NotFoundException {
		String result = context.getStringSilently("one-client-system", null);
		return Boolean.parseBoolean(result);
	}

	/**
	 * Passes true as the fallback, so captcha stays on unless the registry sets it otherwise.
	 */
	public boolean isUseCaptcha() {
		boolean useCaptcha = context.getBooleanSilently("use-captcha", true);
		return useCaptcha;
	}

	public String getAllowedStartupTomcatNameSilently() {
		return context.getString("allowed-startup-tomcat-name", "");
	}

	/**
	 * A missing key is logged with its stack trace and null is returned, so callers must handle
	 * null here rather than an exception.
	 */
	public String getGeneratedHTMLDirectoryPath() {
		String name = null;
		try {
			name = context.getString("generated-html-path");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return name;
	}
	
	public String getXtrfExternalFilesPath() throws NotFoundException {
		return context
				.getString("xtrf-files");
	}

	public String getAllowedScriptDomains() {
		return context.getString(
				"allowed-script-domains", "");
	}

	public String getAllowedStylesDomains() {
		return context.getString("allowed-styles-domains", "");
	}

}

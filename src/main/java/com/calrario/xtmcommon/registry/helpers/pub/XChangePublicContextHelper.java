/*
 * Reads xchange settings from the registry context held by AContextHelper, one getter per key. The
 * string getters turn a missing key (NotFoundException) into a logged stack trace and a null
 * return, so callers must handle null, while the twitter getters throw instead. Keys are the
 * constants declared below plus a few literals used inline.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.google.common.base.Splitter;
import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.cfg.XTMRegistryContextUtils;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Public context helper for xchange.
 *
 */
public class XChangePublicContextHelper extends AContextHelper implements PublicContextHelperConstants {

	private static XTMLogger logger = new XTMLogger
	    (XChangePublicContextHelper.class);

	private static final String EMAILS_TEMPLATES_DIRECTORY = "emails-templates-directory";
	private static final String EMAILS_SPECIFIC_TEMPLATES_DIRECTORY = "emails-specific-templates-directory";
	private static final String REMIND_PASSWORD_LINK_DURATION = "remind-password-link-duration";
	private static final String SALES_EMAIL = "sales-email";
	private static final String XCHANGE_UPLOADED_FILES_BASE_PATH = "xchange-uploaded-files-base-path";
	private static final String ALLOWED_EXTERNAL_DOMAINS = "allowed-external-domains";

	public XChangePublicContextHelper(IRegistryContext context) {
		super(context);
	}

	public Map<String, DBConnectionProps> getDBConnectionProps()
	throws ProcessorException {

		Map<String, DBConnectionProps> dbConnectionPropss = null;

		// Passes a null list and an empty prefix to the converter. Any exception is logged in full
		// and rethrown as a ProcessorException that carries only its message, so the original
		// cause is not attached.
		try {
			dbConnectionPropss = DBConnectionPropsConverter.convert
			    ((List) null, context, "", null, false);
		} catch (final Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new ProcessorException(e.getMessage());
		}

		return dbConnectionPropss;
	}

	public String getEmailTemplatesDirectory() {

		String value = null;

		// A missing key is logged, not rethrown, and value stays null.
		try {
			value = context.getString(EMAILS_TEMPLATES_DIRECTORY);
		} catch (final NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}

		return value;
	}

	public String getEmailSpecificTemplatesDirectory() {

		String value = null;

		try {
			value = context.getString(EMAILS_SPECIFIC_TEMPLATES_DIRECTORY);
		} catch (final NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}

		return value;
	}

	public String getSalesEmail() {

		String value = null;

		try {
			value = context.getString(SALES_EMAIL);
		} catch (final NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}

		return value;
	}

	public String getRemindPasswordLinkDuration() {

		String value = null;

		try {
			value = context.getString(REMIND_PASSWORD_LINK_DURATION);
		} catch (final NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}

		return value;
	}

	public boolean isUsingSimplePassword() {
		// Uses getBoolean with false as the default argument and declares no NotFoundException,
		// unlike the string getters.
		boolean useSimplePassword =
		    context.getBoolean("use-simple-password", false);
		return useSimplePassword;
	}

	public String getUploadedFilesBasePath() {

		String value = null;

		try {
			value = context.getString(XCHANGE_UPLOADED_FILES_BASE_PATH);
		} catch (final NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}

		return value;
	}

	public IRegistryContext getTwitterContext ()
	throws NotFoundException {
		final DynamicContext twitterCtx = new DynamicContext ("twitter-context");
		final String path = "twitter/";
		// Builds a fresh context on every call from the keys listed under twitter/, handing that
		// prefix to rewriteEntries along with the source context.
		XTMRegistryContextUtils.rewriteEntries(twitterCtx, context, context.listKeys(path), path);
		return twitterCtx;
	}

	public String getTwitterNewJobMessage ()
	throws NotFoundException {
		// Throws NotFoundException to the caller when the key is absent, rather than returning
		// null.
		final String newJobMessage = context.getString("twitter/new-job-message");
		return newJobMessage;
	}

	public String getLoginKeyPathSilently() {
		// Passes null as the default argument of getStringSilently.
		String value = context.getStringSilently
			("login-key-path", null);
		return value;
	}

	public Set<String> getAllowedExternalDomains() {
		String valuesStr = context.getStringSilently(ALLOWED_EXTERNAL_DOMAINS,"");
		// Splits on commas and trims each entry, so "a, b,a" gives {"a", "b"} because duplicates
		// collapse in the set. Empty entries are skipped, so an empty setting gives an empty set.
		Set<String> values = Sets.newHashSet(Splitter.on(',').trimResults().omitEmptyStrings().split(valuesStr));
		return values;
	}
}

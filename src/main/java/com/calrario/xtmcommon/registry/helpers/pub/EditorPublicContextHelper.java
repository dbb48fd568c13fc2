/*
 * Reads editor settings from the registry context: browser blocking, footer visibility,
 * segments-per-page limits, spellchecker thread counts and timeouts, terminology and TM
 * web-service timeouts, and external view and include paths. Three lookup styles are mixed.
 * getString without a default throws NotFoundException when the key is absent, while
 * getStringSilently and the defaulted overloads take a fallback. Many numeric settings come back
 * as strings for callers to parse.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class EditorPublicContextHelper extends AContextHelper implements
		PublicContextHelperConstants {
	private static final long serialVersionUID = 5075835957332353247L;

	public EditorPublicContextHelper(IRegistryContext context) {
		super(context);
	}

	/**
	 * Blocking incompatible browsers is on unless the registry turns it off, while the footer
	 * stays hidden unless the registry enables it.
	 */
	public boolean blockIncompatibleBrowsers() {
		return context.getBoolean("block-incompatible-browsers", true);
	}

	public boolean layoutFooterVisible() {
		return context.getBoolean("layout/footer-visibility", false);
	}

	/**
	 * These two getters have no fallback, so a registry without these keys makes callers handle
	 * NotFoundException.
	 */
	public String getSegmentsPerPageDefaultNumber() throws NotFoundException {
		return context.getString("segments-per-page-default-number");
	}

	public String getSegmentsPerPageAvailableNumbers() throws NotFoundException {
		return context.getString("segments-per-page-available-numbers");
	}

	/**
	 * Thread counts and per-browser page limits are returned as text. The values shown, such as 20
	 * spellchecker threads and 22 client threads, are the fallbacks passed to getStringSilently.
	 */
	public String getNumberOfSpellcheckerThreads() {
		return context.getStringSilently("number-of-spellchecker-threads", "20");
	}

	public String getNumberOfSpellcheckerClientThreads() {
		return context.getStringSilently("number-of-spellchecker-client-threads", "22");
	}

	public String getMaxSegmentsPerPageNumberIE7() {
		return context.getStringSilently("max-segments-per-page-number-ie7", "50");
	}

	public String getMaxSegmentsPerPageNumberIE8() {
		return context.getStringSilently("max-segments-per-page-number-ie8", "200");
	}

	public String getMaxSegmentsPerPageNumberIE9() {
		return context.getStringSilently("max-segments-per-page-number-ie9", "200");
	}

	public String getMaxNumberOfSaveWorkers() {
		String numberOfMaxNumberOfSaveWorkers =
				context.getStringSilently("max-number-of-save-workers", "50");
		return numberOfMaxNumberOfSaveWorkers;
	}


	public String getTimeToSleep() {
		String timeToSleepBySpellThread =
				context.getString("time-to-sleep-spell-thread", "30");
		return timeToSleepBySpellThread;
	}

	public String getGeneralThreadThreshold() {
		String generalThreadThreshold =
				context.getString("general-thread-threshold", "3");
		return generalThreadThreshold;
	}

	/**
	 * -1 is the fallback for both spellchecker timeouts, so callers cannot tell an unset key from
	 * an explicit -1 in the registry.
	 */
	public int getConnectionTimeout() {
		int result = context.getInteger("spellchecker-connection-timeout", -1);
		return result;
	}

	public int getReceiveTimeout() {
		int result = context.getInteger("spellchecker-receive-timeout", -1);
		return result;
	}

	public boolean shouldTryGoogleTranslateV1API() {
		boolean result = context.getBoolean("should-try-google-translate-v1", false);
		return result;
	}

	/**
	 * The terminology and TM web-service timeouts fall back to 10; the unit is not fixed here.
	 */
	public int getTermConnectionTimeout() {
		int result = context.getInteger("term_webservice_timeout", 10);
		return result;
	}

	public int getTMConnectionTimeout() {
		int result = context.getInteger("tm_webservice_timeout", 10);
		return result;
	}

	public int getMaxElementsInAsyncResponses() {
		int result = context.getInteger("max-elements-async-response", 10);
		return result;
	}

	public String getSlimViewHostUrl() {
		String result = context.getStringSilently("slimview-host-url",
				"http://slim.falcon.easyling.com/");
		return result;
	}

	public String getSlimViewHostParams() {
		String result = 
				context.getStringSilently("slimview-host-params",
						"[PROJECT_CODE]?targetLanguage=[LANGUAGE_CODE]"+
								"&url=[SOME_URL]&viewId=[VIEW_ID]");
		return result;
	}

	public String getWebIncludesPath() throws NotFoundException {
		String result = context.getString("web-includes-path");
		return result;
	}

	/**
	 * Whether inlines are displayed is a text value whose fallback is no.
	 */
	public String getDisplayInlines() {
		String fallback = "no";
		String result =
				context.getString("display-inlines", fallback);
		return result;
	}

	/**
	 * Null is passed as the fallback, so callers receive null when this value is not configured.
	 */
	public String getRigiAuthenticationData() {
		final String rigiAuthenticationData =
				context.getStringSilently("rigi-authentication-data", null);
		return rigiAuthenticationData;
	}

}

/*
 * Reads web-service switches, connection timeouts and REST output-logging settings from the shared
 * registry context, all under the "webervice/" key prefix. Every getter uses a silent lookup with
 * a fallback value, so none of them throws for a missing key.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PublicContextHelper extends AContextHelper implements PublicContextHelperConstants {

	private static final long serialVersionUID = 4853567306520084280L;

	private static XTMLogger logger = new XTMLogger(PublicContextHelper.class);

	public PublicContextHelper(IRegistryContext registryContext) {
		super(registryContext);
	}

	public boolean isWorkflowSimpleWebservice() {
		boolean simpleService = context.getBooleanSilently("webervice/use-simple-workflow", false);
		return simpleService;
	}

	public boolean isXTMFlowSimpleWebservice() {
		boolean simpleService = context.getBooleanSilently("webervice/use-simple-xtmflow", false);
		return simpleService;
	}

	/**
	 * The int lookup is widened to long, with 0 passed as the fallback value.
	 */
	public long getXtmFlowShortConnectionTimeout() {
		long timeout = context.getIntegerSilently("webervice/xtmflow-short-connection-timeout", 0);
		return timeout;
	}

	public long getXtmFlowLongConnectionTimeout() {
		long timeout = context.getIntegerSilently("webervice/xtmflow-long-connection-timeout", 0);
		return timeout;
	}

	public boolean isRestV2OutputLogging() {
		boolean enable = context.getBooleanSilently("webervice/rest-v2-output-logging", false);
		return enable;
	}

	/**
	 * Splits on commas without trimming, so "a,b," gives [a, b] while "a, b" keeps the space in "
	 * b". The Arrays.asList result is fixed-size and the empty list is immutable, so callers must
	 * not add to either.
	 */
	public List<String> getRestOutputLoggingMethods() {
		String restOutputLoggingMethodsString = context.getStringSilently("webervice/rest-output-logging-methods", "");
		List<String> restOutputLoggingMethods = !TextUtils.isEmpty(restOutputLoggingMethodsString)
				? Arrays.asList(restOutputLoggingMethodsString.split(",")) : Collections.emptyList();
		return restOutputLoggingMethods;
	}
}

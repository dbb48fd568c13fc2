/*
 * Maps XTM-side values such as currency codes, workflow names and country codes to XTRF-side
 * values. Each key is a path prefix followed by the caller's argument. The currency, workflow,
 * country and branch lookups catch NotFoundException, log the stack trace and return null. The
 * other getters pass NotFoundException on to the caller. The two rate getters fall back to "0" and
 * parse the text as BigDecimal.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;

import java.math.BigDecimal;

public class XtrfWsContextHelper extends AContextHelper {

	private static final long serialVersionUID = -6394383370436433261L;
	private static XTMLogger logger = new XTMLogger(
			XtrfWsContextHelper.class);

	/**
	 * The prefixes end in a slash so that prefix plus argument forms a key path: CURRENCIES +
	 * "EUR" gives "currencies/EUR". EXTERNAL_SYSTEM_NAME is the fixed key "external-system/name".
	 */
	private static final String COUNTRIES = "countries/";
	private static final String CURRENCIES = "currencies/";
	private static final String WORKFLOWS = "workflows/";
	private static final String ACTIVITIES = "activities/";
	private static final String ACTIVITY_RATES = "activity-perpage-rates/";
	private static final String ACTIVITY_MINIMUM_CHARGE = "activity-perpage-minimumcharge/";
	private static final String CALCULATION_UNIT = "calculation-unit";
	private static final String PAGES_CALCULATION_UNIT = "pages-calculation-unit";
	private static final String EXTERNAL_SYSTEM = "external-system/";
	private static final String EXTERNAL_SYSTEM_NAME = EXTERNAL_SYSTEM + "name";
	private static final String BRANCH_NAME = "branch-name";

	public static enum XTRFActivities {
		TRANSLATION,
		PROOFREADING,
		DTP
	}

	public XtrfWsContextHelper(IRegistryContext xtrfWsContext) {
		super(xtrfWsContext);
	}

	/**
	 * A missing mapping only logs an error and returns null, so the caller must handle null rather
	 * than an exception.
	 */
	public String getXtrfCurrency(String xtmCurrency) {
		String currency = null;
		try {
			currency = context.getString(CURRENCIES + xtmCurrency);
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return currency;
	}

	public String getXtrfWorkflow(String workflowSimpleName) {
		String workflow = null;
		try {
			workflow = context.getString(WORKFLOWS + workflowSimpleName);
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return workflow;
	}

	public String getXtrfCountryName(String countryCode) {
		String country = null;
		try {
			country = context.getString(COUNTRIES + countryCode);
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return country;
	}
	
	/**
	 * Reads a single fixed key with no argument, and returns null after logging if it is absent.
	 */
	public String getXtrfBranchName() {
		String country = null;
		try {
			country = context.getString(BRANCH_NAME);
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return country;
	}

	/**
	 * The key uses the enum's string form, for example "activities/TRANSLATION". A missing key
	 * throws.
	 */
	public String getActivityName(XTRFActivities activityId) throws NotFoundException {
		String activity = context.getString(ACTIVITIES + activityId);
		return activity;
	}
	
	public BigDecimal getActivityPerPageRate(XTRFActivities activityId) throws NotFoundException {
		// A missing key yields "0", so the rate is zero. Stored text that is not a decimal number
		// makes the BigDecimal constructor throw NumberFormatException.
		BigDecimal rate = new BigDecimal(context.getString(ACTIVITY_RATES + activityId, "0"));
		return rate;
	}
	
	public BigDecimal getActivityPerPageMinimumCharge(XTRFActivities activityId) throws NotFoundException {
		BigDecimal rate = new BigDecimal(context.getString(ACTIVITY_MINIMUM_CHARGE + activityId, "0"));
		return rate;
	}

	public String getCalculationUnit() throws NotFoundException {
		String calcUnit = context.getString(CALCULATION_UNIT);
		return calcUnit;
	}

	public String getPagesCalculationUnit() throws NotFoundException {
		String calcUnit = context.getString(PAGES_CALCULATION_UNIT);
		return calcUnit;
	}

	public String getExternalSystemName() throws NotFoundException {
		String calcUnit = context.getString(EXTERNAL_SYSTEM_NAME);
		return calcUnit;
	}

	/**
	 * The key has no slash between "vat" and the name: vatName "23" gives "vats/vat23".
	 */
	public String getVatStr(String vatName) throws NotFoundException {
		String vatStr = context.getString("vats/vat" + vatName);
		return vatStr;
	}

}

/*
 * Derives table names through Hibernate's component-safe default strategy, then swaps a few
 * derived names for fixed table names from a static lookup; every other name passes through
 * unchanged.
 */
package com.calrario.common.hibernate.strategy;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.cfg.DefaultComponentSafeNamingStrategy;

public class XtmDefaultNamingStrategy extends DefaultComponentSafeNamingStrategy {
	/**
	 * Keys are names as the parent strategy returns them, not fully qualified class names; filled
	 * once in the static block.
	 */
	static private Map<String,String> mapTable = new HashMap<String, String>();
	static {
		mapTable.put("ProjectAutoEstimateFactorBases", "estimates_projectfactorbases_auto");
		mapTable.put("ProjectIndividualAutoEstimateResults", "estimates_projectindividuals_auto");
		mapTable.put("PMDBEditorSegmentFilterDefAvailability", "pmeditorsegmentfilterdefavailability");
	}

	/**
	 * The application name takes no part in the default mapping.
	 */
	public XtmDefaultNamingStrategy(final String applicationName) {
		super();
	}

	@Override
	public String classToTableName(String aClassName) {
		String tableName = super.classToTableName(aClassName);
		// Example: a derived "ProjectAutoEstimateFactorBases" becomes
		// "estimates_projectfactorbases_auto".
		if(mapTable.containsKey(tableName)) {
			tableName = mapTable.get(tableName);
		}
		return tableName;
	}
}

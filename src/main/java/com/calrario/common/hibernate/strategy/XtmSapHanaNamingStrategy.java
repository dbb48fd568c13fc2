/*
 * SAP HANA naming strategy on XtmBaseNamingStrategy that quotes the column name "key", reports
 * "values" and "key" as forbidden with an underscore prefix, and has no table of shorter names.
 */
package com.calrario.common.hibernate.strategy;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

public class XtmSapHanaNamingStrategy extends XtmBaseNamingStrategy {

	private static final long serialVersionUID = -5181509856103891397L;

	public XtmSapHanaNamingStrategy(final String applicationName) {
		super(applicationName);
	}
	
	/**
	 * Replaces every dot with an underscore, then lower-cases the result, so "Order.ItemKey"
	 * becomes "order_itemkey"; null is returned unchanged.
	 */
	protected static String addUnderscores(final String name) {
		if (name == null) {
			return null;
		}
		return name.replace('.', '_').toLowerCase();
	}

	/**
	 * Read by isQuotedColumns with an exact, case-sensitive match, so "Key" or "KEY" is not
	 * quoted.
	 */
	private List<String> addingName = Lists.newArrayList("key");
	private List<String> forbiddenColumnName = Lists.newArrayList("values", "key");
	private static final String PREFIX = "_";
	
	@Override
	public List<String> getForbiddenColumnName() {
		return forbiddenColumnName;
	}

	/* (non-Javadoc)
	 * @see com.calrario.common.hibernate.strategy.XtmBaseNamingStrategy#getShortnessColumns()
	 */
	@Override
	public Map<String, String> getShortnessColumns() {
		// Returns null rather than an empty map, unlike the Postgres strategy.
		return null;
	}

	@Override
	public boolean isQuotedColumns(String columnName) {
		return addingName.contains(columnName);
	}

	@Override
	protected String getPrefixForbiddenColumnName() {
		return PREFIX;
	}
}

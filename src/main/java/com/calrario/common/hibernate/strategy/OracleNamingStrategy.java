/*
 * Oracle naming strategy on XtmBaseNamingStrategy: column names that Oracle reserves are
 * prefixed; no table of shorter names.
 */
package com.calrario.common.hibernate.strategy;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

public class OracleNamingStrategy extends XtmBaseNamingStrategy {

	private static final long serialVersionUID = 1L;

	/**
	 * Matched on the lower-cased name by XtmBaseNamingStrategy.toPhysicalColumnName, so a column
	 * named "Order" becomes "xtm_Order" and keeps its own case after the prefix.
	 */
	private List<String> forbiddenColumnName = Lists.newArrayList("access", "comment", "date", "file", "group", "index", "level", "mode", "number", "order", "resource", "session", "size", "start", "uid", "user");
	/**
	 * Empty, so isQuotedColumns returns false for every name and no column is quoted.
	 */
	private List<String> quotedColumnName = Lists.newArrayList();

	public OracleNamingStrategy(final String applicationName) {
		super(applicationName);
	}

	@Override
	public List<String> getForbiddenColumnName() {
		return forbiddenColumnName;
	}

	@Override
	public Map<String, String> getShortnessColumns() {
		// null makes the base class's shorten step leave every table and column name as it is.
		return null;
	}

	@Override
	public boolean isQuotedColumns(String columnName) {
		return quotedColumnName.contains(columnName.toLowerCase());
	}
}

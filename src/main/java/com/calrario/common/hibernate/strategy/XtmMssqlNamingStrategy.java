/*
 * Microsoft SQL Server naming strategy on XtmBaseNamingStrategy: column names that Microsoft SQL Server reserves are
 * quoted; no table of shorter names.
 */
package com.calrario.common.hibernate.strategy;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

public class XtmMssqlNamingStrategy extends XtmBaseNamingStrategy {

	private static final long serialVersionUID = 1L;

	private List<String> forbiddenColumnName = Lists.newArrayList();
	private List<String> quotedColumnName = Lists.newArrayList("file", "group", "index", "key", "order", "user");

	public XtmMssqlNamingStrategy(final String applicationName) {
		super(applicationName);
	}

	@Override
	public List<String> getForbiddenColumnName() {
		return forbiddenColumnName;
	}

	@Override
	public Map<String, String> getShortnessColumns() {
		return null;
	}

	@Override
	public boolean isQuotedColumns(String columnName) {
		return quotedColumnName.contains(columnName.toLowerCase());
	}
}

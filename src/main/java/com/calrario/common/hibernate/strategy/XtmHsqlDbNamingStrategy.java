/*
 * HSQLDB naming strategy on XtmBaseNamingStrategy: column names that HSQLDB reserves are
 * quoted; no table of shorter names.
 */
package com.calrario.common.hibernate.strategy;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

public class XtmHsqlDbNamingStrategy extends XtmBaseNamingStrategy {

	private static final long serialVersionUID = 1L;

	/**
	 * Empty, so no column gets the xtm_ prefix; reserved words are quoted instead.
	 */
	private List<String> forbiddenColumnName = Lists.newArrayList();
	/**
	 * Checked after the prefix step on the lower-cased name, so "Value" and "VALUES" both match
	 * and come out as quoted identifiers.
	 */
	private List<String> quotedColumnName = Lists.newArrayList("group", "order", "position", "user", "value", "values");

	public XtmHsqlDbNamingStrategy(final String applicationName) {
		super(applicationName);
	}

	@Override
	public List<String> getForbiddenColumnName() {
		return forbiddenColumnName;
	}

	@Override
	public Map<String, String> getShortnessColumns() {
		// null leaves names unshortened, because shorten in the base class skips a null map.
		return null;
	}

	@Override
	public boolean isQuotedColumns(String columnName) {
		return quotedColumnName.contains(columnName.toLowerCase());
	}
}

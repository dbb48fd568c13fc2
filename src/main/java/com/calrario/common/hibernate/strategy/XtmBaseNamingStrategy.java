/*
 * Base of the database-specific physical naming strategies: a table or column name found in
 * getShortnessColumns is replaced by its shorter name, a column name that the database forbids
 * gets a prefix, and a column that isQuotedColumns names is quoted.
 */
package com.calrario.common.hibernate.strategy;

import java.util.List;
import java.util.Map;

import org.hibernate.boot.model.naming.Identifier;
import org.hibernate.boot.model.naming.PhysicalNamingStrategyStandardImpl;
import org.hibernate.engine.jdbc.env.spi.JdbcEnvironment;

public abstract class XtmBaseNamingStrategy extends PhysicalNamingStrategyStandardImpl {

	private static final long serialVersionUID = 1L;

	/**
	 * The application name takes no part in the mapping.
	 */
	public XtmBaseNamingStrategy(final String applicationName) {
	}

	/** Lower-case column names the database does not accept. */
	public abstract List<String> getForbiddenColumnName();

	/** Names replaced by shorter ones; may be null. */
	public abstract Map<String, String> getShortnessColumns();

	public abstract boolean isQuotedColumns(String columnName);

	protected String getPrefixForbiddenColumnName() {
		return "xtm_";
	}

	@Override
	public Identifier toPhysicalTableName(Identifier name, JdbcEnvironment context) {
		return shorten(name);
	}

	@Override
	public Identifier toPhysicalColumnName(Identifier name, JdbcEnvironment context) {
		Identifier result = shorten(name);
		if (result == null) {
			return null;
		}
		String text = result.getText();
		List<String> forbidden = getForbiddenColumnName();
		if (forbidden != null && forbidden.contains(text.toLowerCase())) {
			result = Identifier.toIdentifier(getPrefixForbiddenColumnName() + text, result.isQuoted());
		}
		if (isQuotedColumns(result.getText())) {
			result = Identifier.quote(result);
		}
		return result;
	}

	private Identifier shorten(Identifier name) {
		Map<String, String> shortNames = getShortnessColumns();
		if (name != null && shortNames != null && shortNames.containsKey(name.getText())) {
			return Identifier.toIdentifier(shortNames.get(name.getText()), name.isQuoted());
		}
		return name;
	}
}

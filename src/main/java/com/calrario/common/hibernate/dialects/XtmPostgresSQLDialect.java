/*
 * Keeps varchar up to 4000 characters, uses text beyond, and adds an HQL epoch function.
 */
package com.calrario.common.hibernate.dialects;

import java.sql.Types;

import org.hibernate.dialect.PostgreSQL9Dialect;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.type.StandardBasicTypes;

public class XtmPostgresSQLDialect extends PostgreSQL9Dialect {
	public XtmPostgresSQLDialect() {
		super();

		registerColumnType(Types.VARCHAR, 4000L, "varchar($l)");
		registerColumnType(Types.VARCHAR, "text");
		// PostgreSQL's extract yields fractional seconds; the template only declares INTEGER as
		// the result type.
		registerFunction("epoch", new SQLFunctionTemplate(StandardBasicTypes.INTEGER, "extract('epoch' from ?1)"));
	}
}

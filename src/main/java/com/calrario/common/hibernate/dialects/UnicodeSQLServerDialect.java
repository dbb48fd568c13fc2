/*
 * Switches SQL Server character types to their Unicode n-forms and adds epoch and customCast HQL
 * functions.
 */
package com.calrario.common.hibernate.dialects;

import java.sql.Types;

import org.hibernate.dialect.SQLServer2008Dialect;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.type.StandardBasicTypes;

public class UnicodeSQLServerDialect extends SQLServer2008Dialect {
	public UnicodeSQLServerDialect() {
		super();

		// Hibernate picks the capacity-limited entry when a length fits. Lengths up to 4000 become
		// nvarchar(length), for example 255 gives nvarchar(255). Longer lengths fall to the plain
		// entry below, nvarchar(max).
		registerColumnType(Types.VARCHAR, 4000L, "nvarchar($l)");

		registerColumnType(Types.VARCHAR, "nvarchar(max)");
		registerColumnType(Types.CHAR, "nchar(1)");
		registerColumnType(Types.CLOB, "nvarchar(max)");
		registerColumnType(Types.LONGVARCHAR, "nvarchar(max)");
		registerColumnType(Types.BIGINT, "bigint");
		registerColumnType(Types.BIT, "bit");

		registerFunction("epoch", new SQLFunctionTemplate(StandardBasicTypes.INTEGER, "DATEDIFF(SECOND,'1970-01-01 00:00:00',?1)"));
		registerFunction("customCast", new SQLFunctionTemplate(StandardBasicTypes.STRING, "cast(?1 as nvarchar)"));
	}
}

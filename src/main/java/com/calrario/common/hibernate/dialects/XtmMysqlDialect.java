/*
 * Maps VARCHAR to varchar up to 4000 characters and to longtext beyond, matching LONGVARCHAR.
 */
package com.calrario.common.hibernate.dialects;

import java.sql.Types;

import org.hibernate.dialect.MySQL5InnoDBDialect;

public class XtmMysqlDialect extends MySQL5InnoDBDialect {
	protected void registerVarcharTypes() {
		registerColumnType(Types.VARCHAR, "longtext");
		registerColumnType(Types.VARCHAR, 4000L, "varchar($l)");

		registerColumnType(Types.LONGVARCHAR, "longtext");
	}
}

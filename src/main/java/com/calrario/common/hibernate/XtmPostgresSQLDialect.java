/*
 * Keeps VARCHAR columns of length up to 4000 as varchar(n) and maps longer ones to text.
 */
package com.calrario.common.hibernate;

import java.sql.Types;

import org.hibernate.dialect.PostgreSQLDialect;

public class XtmPostgresSQLDialect extends PostgreSQLDialect 
{
	public XtmPostgresSQLDialect()
	{
		super();
		// Hibernate picks the smallest registered capacity that fits, so length 255 gives
		// varchar(255) and 5000 falls through to text.
		registerColumnType( Types.VARCHAR, 4000, "varchar($l)" );
		registerColumnType( Types.VARCHAR, "text" );
	}
}

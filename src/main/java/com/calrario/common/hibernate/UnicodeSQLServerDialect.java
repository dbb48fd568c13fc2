/*
 * Makes Hibernate schema generation for SQL Server store character types as Unicode nchar/nvarchar
 * columns.
 */
package com.calrario.common.hibernate;

import java.sql.Types;

import org.hibernate.dialect.SQLServerDialect;

public class UnicodeSQLServerDialect extends SQLServerDialect {
    public UnicodeSQLServerDialect() {
        super();

        // Lengths up to 4000 get nvarchar with that length; longer ones use the nvarchar(max)
        // fallback below.
        registerColumnType(Types.VARCHAR, 4000, "nvarchar($l)");
        registerColumnType(Types.VARCHAR, "nvarchar(max)");
        registerColumnType(Types.CHAR, "nchar(1)");
        registerColumnType(Types.CLOB, "nvarchar(max)");
        registerColumnType(Types.LONGVARCHAR, "nvarchar(max)");

        registerColumnType(Types.BIGINT, "bigint");
        registerColumnType(Types.BIT, "bit");
    }
}

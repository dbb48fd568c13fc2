/*
 * Holds one JDBC URL template per database type, with the host and schema placeholders from
 * DBConnectionPropsConverter. getFullURL replaces those placeholders. MYSQL appends
 * "?useServerPrepStmts=false", and SAP_HANA appends "?autocommit=false" and has no schema
 * placeholder.
 */
package com.calrario.common.db;

public enum DBConnectionStringEnum {

	POSTGRES("jdbc:postgresql://" + DBConnectionPropsConverter.HOST + "/"
			+ DBConnectionPropsConverter.SCHEMA_NAME),
	MYSQL("jdbc:mysql://" + DBConnectionPropsConverter.HOST + "/"
			+ DBConnectionPropsConverter.SCHEMA_NAME
			+ "?useServerPrepStmts=false"),
	MSSQL("jdbc:sqlserver://" + DBConnectionPropsConverter.HOST + ";databaseName="
			+ DBConnectionPropsConverter.SCHEMA_NAME),
	ORACLE("jdbc:oracle:thin:@" + DBConnectionPropsConverter.HOST + ":"
			+ DBConnectionPropsConverter.SCHEMA_NAME),
	HSQL("jdbc:hsqldb:" + DBConnectionPropsConverter.HOST + ":"
			+ DBConnectionPropsConverter.SCHEMA_NAME),
	SAP_HANA("jdbc:sap://" + DBConnectionPropsConverter.HOST + "?autocommit=false");

	private String connectionString;

	DBConnectionStringEnum(String connectionString) {
		this.connectionString = connectionString;
	}

	/**
	 * @return the connectionString
	 */
	public String getConnectionString() {
		return connectionString;
	}
}

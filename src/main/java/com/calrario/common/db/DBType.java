/*
 * Database kinds, each tied to a driver and a connection string constant of the same name.
 */
package com.calrario.common.db;

public enum DBType {
	POSTGRES,
	MYSQL,
	MSSQL,
	HSQL,
	ORACLE,
	SAP_HANA;
	
	/**
	 * valueOf looks the constant up by name, so every DBType needs matching constants in
	 * DBDriverEnum and DBConnectionStringEnum, or initializing the enum fails.
	 */
	private DBDriverEnum driver=DBDriverEnum.valueOf(name());
	private DBConnectionStringEnum connectionString=DBConnectionStringEnum.valueOf(name());

	public DBDriverEnum getDriver() {
		return driver;
	}

	public DBConnectionStringEnum getConnectionString() {
		return connectionString;
	}
}

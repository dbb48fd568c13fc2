/*
 * Pairs each database type with its JDBC driver class name and an optional connection test query
 * (null for most types). It also offers a reverse lookup from driver class name to constant.
 */
package com.calrario.common.db;

import java.util.HashMap;
import java.util.Map;

public enum DBDriverEnum {
	POSTGRES("org.postgresql.Driver", "select 1"),
	MYSQL("com.mysql.jdbc.Driver", null),
	MSSQL("com.microsoft.sqlserver.jdbc.SQLServerDriver", null),
	ORACLE("oracle.jdbc.driver.OracleDriver", "select 1 from dual"),
	HSQL("org.hsqldb.jdbcDriver", null),
	SAP_HANA("com.sap.db.jdbc.Driver", null);

	private String driverName;
	private String testQuery;
	/**
	 * Filled once in the static block, which runs after all constants exist. Only POSTGRES, MYSQL,
	 * MSSQL and ORACLE are registered, so getDriver returns null for any other driver name.
	 */
	private static Map<String, DBDriverEnum> instances = new HashMap<>();
	static {
		instances.put(POSTGRES.getDriverName(), POSTGRES);
		instances.put(MYSQL.getDriverName(), MYSQL);
		instances.put(MSSQL.getDriverName(), MSSQL);
		instances.put(ORACLE.getDriverName(), ORACLE);
	}

	DBDriverEnum(String driverName, String testQuery) {
		this.driverName = driverName;
		this.testQuery = testQuery;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getTestQuery() {
		return testQuery;
	}

	public static DBDriverEnum getDriver(String driverName) {
		return instances.get(driverName);
	}

}

/*
 * Contract for creating a database from connection details, an owner and a character set.
 */
package com.calrario.common.db;

public interface IDatabaseCreator {
	public void createDB(String host, String hostPort, String hostPortPass, String databaseName, String databaseOwner, String databaseCharset) throws DBCreationException;
}

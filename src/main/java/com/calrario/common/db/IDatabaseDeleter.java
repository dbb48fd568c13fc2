/*
 * Contract for dropping a database named by its connection details.
 */
package com.calrario.common.db;

public interface IDatabaseDeleter {
	public void deleteDB(String host, String hostPort, String hostPortPass, String databaseName) throws DBCreationException;
}

/*
 * Contract for dumping a database into the named file.
 */
package com.calrario.common.db;

public interface IDatabaseDumper {
	public void dump(String host, String hostPort, String hostPortPass, String databaseName, String fileName) throws DBCreationException;
}

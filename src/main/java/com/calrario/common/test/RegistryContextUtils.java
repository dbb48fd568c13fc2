/*
 * Builds connection properties for an in-memory HSQL database named after the given string. Schema
 * updates and session factory creation are enabled, and the Lucene directory lies under the
 * current test directory of the TestUtility.
 */
package com.calrario.common.test;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBType;
import com.calrario.common.db.lucene.LucenePathService;

/**
 * Builds in-memory HSQL database connection properties for tests.
 */
public class RegistryContextUtils {

	private TestUtility tu;

	public RegistryContextUtils(final TestUtility tu) {
		this.tu = tu;
	}

	public DBConnectionProps getTmDBConnectionProps(final String name) {
		final DBConnectionProps connectionProps = new DBConnectionProps();
		connectionProps.setDatabaseId(name);
		connectionProps.setType(DBType.HSQL);
		connectionProps.setDriver(DBType.HSQL.getDriver().getDriverName());
		connectionProps.setHost("mem");
		connectionProps.setSchemaName(name + "");
		connectionProps.setUsername("sa");
		connectionProps.setPassword("");
		connectionProps.setUpdateDB(true);
		connectionProps.setCreateSessionFactory(true);

		final LucenePathService lucenePathService = new LucenePathService(this.tu.getCurrentTestDir());
		connectionProps.setLuceneDirName(lucenePathService.getLuceneFilePath(name));

		final String fullUrlTemplate = DBType.HSQL.getConnectionString().getConnectionString();
		// The driver's URL template is filled by plain text replacement of [SCHEMA_NAME] with the
		// schema name and [HOST] with mem, so the URL differs for each name.
		final String fullURL = fullUrlTemplate.replace("[SCHEMA_NAME]", connectionProps.getSchemaName()).replace("[HOST]",
				connectionProps.getHost());
		connectionProps.setFullUrl(fullURL);
		return connectionProps;
	}

}

/*
 * Static JDBC and Hibernate helpers. They open connections from connection properties and read
 * table names through database metadata. Those names are used to check whether a language table, a
 * history table or a column exists. Each existence check runs inside a Hibernate session's doWork
 * and reads the table list again.
 */
package com.calrario.common.db;

import com.google.common.collect.Sets;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.locale.LocaleUtils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.jdbc.Work;

public class DatabaseUtils {

	/**
	 * Null catalog and schema patterns match every catalog and schema, so a table of the same name
	 * in two schemas yields one entry. Names are lower-cased for case-insensitive lookups.
	 */
	public static Set<String> getTablesFromDatabase(final Connection conn) throws SQLException {
		final DatabaseMetaData metadata = conn.getMetaData();
		final Set<String> databaseTables = Sets.newHashSet();
		try (ResultSet rs = metadata.getTables(null, null, null, new String[] { "TABLE" })) {
				while (rs.next()) {
					final String tableName = rs.getString("TABLE_NAME");
					databaseTables.add(tableName.toLowerCase());
				}
		}
		return databaseTables;
	}

	/**
	 * The driver class is loaded through both Class.forName and the context class loader before
	 * DriverManager is asked, and either load can throw ClassNotFoundException. The caller owns
	 * the returned connection and must close it.
	 */
	public static Connection getConnectionFromProps(final DBConnectionProps connectionProps) throws ClassNotFoundException, SQLException {
		Class.forName(connectionProps.getDriver());
		Thread.currentThread().getContextClassLoader().loadClass(connectionProps.getDriver());
		Connection connection = DriverManager.getConnection(connectionProps.getFullUrl(), connectionProps.getUsername(), connectionProps.getPassword());
		return connection;
	}
	
	public static Connection getConnectionFromContext(IRegistryContext context) throws NotFoundException, ClassNotFoundException, SQLException {
		final DBConnectionProps props = DBConnectionPropsConverter.convertToSingle(context);
		Connection connectionFromProps = getConnectionFromProps(props);
		return connectionFromProps;
	};
	
	/**
	 * A varianted code is matched as given, while any other code is normalized first. Either way
	 * the code is lower-cased and compared with the lower-cased table names, because the tables
	 * are named after language codes.
	 */
	public static boolean targetLanguageExists(final String tgtLang ,final Session session) {
		final Set<String> databaseTables = Sets.newHashSet();
		String normalizedLangCode;
		if(LocaleUtils.isVarianted(tgtLang)){
			normalizedLangCode = tgtLang;
		}
		else{
			normalizedLangCode = LocaleUtils.getNormalizedLangCode(tgtLang);
		}
		session.doWork(new Work() {
			@Override
			public void execute(Connection conn) throws SQLException {
				databaseTables.addAll(getTablesFromDatabase(conn));
			}

		});
		// The whole table list is fetched on every call, so callers that check many languages may
		// prefer the cached DatabaseUtilsV2.
		return databaseTables.contains(normalizedLangCode.toLowerCase());
	}
	
	public static boolean targetLanguageHistoryExists(final String tgtLangHistoryTable ,final Session session) {
		final Set<String> databaseTables = Sets.newHashSet();
		session.doWork(new Work() {
			@Override
			public void execute(Connection conn) throws SQLException {
				databaseTables.addAll(getTablesFromDatabase(conn));
			}
		});
		// The history table name is compared as given, only lower-cased, without any language-code
		// normalization.
		return databaseTables.contains(tgtLangHistoryTable.toLowerCase());
	}
	
	// Looks the column up both in lower case and with the names as given
	public static boolean columnExists(DatabaseMetaData metadata, String tableName, String column) throws SQLException
    {
        boolean result = false;
        try (ResultSet rs = metadata.getColumns(null, null, tableName.toLowerCase(), column.toLowerCase())) {
                if (rs.next()) {
                    result = true; 
                }
        }
        try (ResultSet rs = metadata.getColumns(null, null, tableName, column)) {
            if (rs.next()) {
                result = true; 
            }
    }
  
        return result;
    }

}

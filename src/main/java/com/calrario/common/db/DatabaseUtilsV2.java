/*
 * Caches the database's lower-cased table names once and answers existence checks for language and
 * history tables from that cache, without further database calls. init must run before any lookup,
 * or every check returns false.
 */
package com.calrario.common.db;

import com.google.common.collect.Sets;
import com.calrario.common.locale.LocaleUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.jdbc.Work;

public class DatabaseUtilsV2 {
	private Set<String> databaseTables = Sets.newHashSet();

	private boolean initialize = false;

	/**
	 * Only the first call loads the table list. Later calls do nothing, even with another session,
	 * so tables created afterwards are never seen.
	 */
	public void init(final Session session) {
		if (!initialize){
			session.doWork(new Work() {
				@Override
				public void execute(Connection conn) throws SQLException {
					databaseTables.addAll(DatabaseUtils.getTablesFromDatabase(conn));
				}
			});
			initialize=true;

		}
	}

	public boolean targetLanguageExists(final String tgtLang ) {
		String normalizedLangCode;
		if (LocaleUtils.isVarianted(tgtLang)) {
			normalizedLangCode = tgtLang;
		} else {
			normalizedLangCode = LocaleUtils.getNormalizedLangCode(tgtLang);
		}
	return databaseTables.contains(normalizedLangCode.toLowerCase());
	}

	public boolean targetLanguageHistoryExists(String tgtLangHistoryTable) {
		return databaseTables.contains(tgtLangHistoryTable.toLowerCase());
	}

}

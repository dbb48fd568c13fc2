/*
 * Reads server-monitoring settings and turns them into connections for the term and TM monitoring
 * databases; it also returns SaaS monitoring credentials. The name and credential getters use
 * Silently lookups with an empty-string fallback. Both connection methods share the engine type,
 * which defaults to POSTGRES, and the host, which defaults to localhost. Each reads its own
 * database name, username and password keys. getTmRegistryContext goes one step further and
 * converts the properties into a registry context.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.db.DBType;
import com.calrario.common.db.lucene.ILucenePathService;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.xtmcommon.registry.constants.ServerAvailabilityContextConstants;

public class ServerAvailabilityContextHelper extends AContextHelper implements ServerAvailabilityContextConstants {

    public ServerAvailabilityContextHelper(IRegistryContext context) {
        super(context);
    }

    public String getPmServerMonitoringDatabaseName() {
        String result = context.getStringSilently("pm-server-monitoring-database-name", "");
        return result;
    }

    public String getTmServerMonitoringDatabaseName() {
        String result = context.getStringSilently("tm-server-monitoring-database-name", "");
        return result;
    }

    public String getTermServerMonitoringDatabaseName() {
        String result = context.getStringSilently("term-server-monitoring-database-name", "");
        return result;
    }

    public DBConnectionProps getTermConnectionProps(ILucenePathService lucenePathService) {
        // EnumUtilities maps the text of server-monitoring-db-engine to a DBType. POSTGRES's name
        // is passed as the fallback text for a missing key.
        DBType dbType = EnumUtilities.getEnum(DBType.class,
                context.getStringSilently("server-monitoring-db-engine", DBType.POSTGRES.name()));
        String host = context.getString("server-monitoring-db-host", "localhost");
        // Reuses the getter so the term database name and its empty fallback come from one place.
        String databaseName = getTermServerMonitoringDatabaseName();
        String dbUser = context.getString("term-server-monitoring-database-username", "");
        String dbPass = context.getString("term-server-monitoring-database-password", "");

        DBConnectionProps connectionProps = DBConnectionPropsConverter.convert(dbType, lucenePathService, host,
                databaseName, dbUser, dbPass, true);

        return connectionProps;
    }

    /**
     * Builds connection properties the same way as getTermConnectionProps but with the TM keys. It
     * then converts them into an IRegistryContext, so callers read the TM monitoring database
     * through the registry interface rather than raw properties.
     */
    public IRegistryContext getTmRegistryContext(ILucenePathService lucenePathService) {
        DBType dbType = EnumUtilities.getEnum(DBType.class,
                context.getStringSilently("server-monitoring-db-engine", DBType.POSTGRES.name()));
        String host = context.getString("server-monitoring-db-host", "localhost");
        String databaseName = getTmServerMonitoringDatabaseName();
        String dbUser = context.getString("tm-server-monitoring-database-username", "");
        String dbPass = context.getString("tm-server-monitoring-database-password", "");

        DBConnectionProps connectionProps = DBConnectionPropsConverter.convert(dbType, lucenePathService, host,
                databaseName, dbUser, dbPass, true);

        IRegistryContext tmDbContext = DBConnectionPropsConverter.convert(connectionProps);

        return tmDbContext;
    }

    /**
     * The client name, username and password below all fall back to an empty string, so callers
     * cannot tell a missing key from an empty one.
     */
    public String getSaaSClientName() {
        String clientName = context.getStringSilently("saas-monitoring-client-name", "");
        return clientName;
    }

    public String getSaaSUsermame() {
        String username = context.getStringSilently("saas-monitoring-user-name", "");
        return username;
    }

    public String getSaaSPassword() {
        String passwrod = context.getStringSilently("saas-monitoring-password", "");
        return passwrod;
    }

}

/*
 * Provides database connections through HikariCP pools, one per database URL, kept in a static
 * concurrent map keyed by the pool name derived from the URL. The base class asks
 * getDataSourceByName for the map entry and calls createConnection only when it is missing.
 * createConnection builds the data source, stores it and then borrows its first connection.
 * clearConnectionPool closes the data source registered for the given connection properties.
 */
package com.calrario.common.hibernate.pool;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.db.DBDriverEnum;
import com.calrario.common.db.DbException;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.synchronization.ObjectIdSynchron;
import com.calrario.common.synchronization.SynchronProvider;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.sql.DataSource;

public class HikariPool extends XTMHibernatePool {

    /**
     * Shared by all instances and the only record of the pools this class created; lookups never
     * ask HikariCP itself.
     */
    private static final Map<String, HikariDataSource> DATA_SOURCE = Maps.newConcurrentMap();
    private static final XTMLogger logger = new XTMLogger( HikariPool.class );

    @Override
    protected synchronized DataSource getDataSourceByName(String poolName) {
        HikariDataSource hikariDataSource = DATA_SOURCE.get(poolName);
        return hikariDataSource;
    }

    @Override
    protected Connection createConnection(IRegistryContext ctx, String dbUrl, DBPoolConfigurationTO poolConfigurationTO) throws NotFoundException, PropertyVetoException, SQLException, ProcessorException {
        //create the data source and get a connection from it
        String driver = ctx.getString("database/driver");
        String username = ctx.getString("database/user/name");
        String password = ctx.getString("database/user/password");
        String poolName = getPoolDataSourceName(dbUrl);
        HikariConfig cfg = new HikariConfig();
        cfg.setDriverClassName(driver);
        cfg.setJdbcUrl( dbUrl );
        cfg.setPoolName( poolName );
        cfg.setUsername(username);
        cfg.setPassword(password);
        // With a minimum idle count of zero, every idle connection can be retired after the idle
        // timeout. HikariCP takes that timeout in milliseconds, so the default 60 s becomes 60000.
        cfg.setMinimumIdle( 0 );
        cfg.setIdleTimeout( poolConfigurationTO.getMaxIdleTimeMili() );
        cfg.setMaximumPoolSize( poolConfigurationTO.getMaxPoolSize() );

        Integer databaseMaxStatements = poolConfigurationTO.getMaxStatement();
        logger.info("Current database-max-statements value: " + databaseMaxStatements );
        // These are handed to the driver's data source as properties. prepStmtCacheSize reuses the
        // same max-statements value that c3p0 uses for its statement cache.
        cfg.addDataSourceProperty("cachePrepStmts", "true");
        cfg.addDataSourceProperty("prepStmtCacheSize", databaseMaxStatements );
        cfg.addDataSourceProperty("prepStmtCacheSqlLimit", "2048" );
        cfg.addDataSourceProperty("autosave", poolConfigurationTO.getAutoSave() );

        DBDriverEnum dbDriverEnum = DBDriverEnum.getDriver(driver);

        // the data source copies the configuration, so the test query must be set before it is created
        if (dbDriverEnum != null) {
            cfg.setConnectionTestQuery( dbDriverEnum.getTestQuery() );
        }

        HikariDataSource ds = new HikariDataSource(cfg);

        logger.info("Current database pool configuration: " + poolConfigurationTO);
        // The pool is stored before the first connection is borrowed, so it stays registered even
        // when getConnection throws.
        DATA_SOURCE.put(poolName, ds);
        Connection conn = ds.getConnection();
        return conn;
    }

    @Override
    public void clearConnectionPool(DBConnectionProps connectionProps) throws NotFoundException, DbException {
        DynamicContext ctx = DBConnectionPropsConverter.convert(connectionProps);
        String dbUrl = ctx.getString("database/url");
        if ("".equals(dbUrl)) {
            throw new IllegalArgumentException("DB URL is empty.");
        }
        String poolDataSourceName = getPoolDataSourceName(dbUrl);

        try (ObjectIdSynchron synchron = SynchronProvider.getSynchron(HikariPool.class, dbUrl)) {
            synchronized (synchron) {
                HikariDataSource ds = DATA_SOURCE.remove(poolDataSourceName);
                // Closing shuts down the pool and its connections; the data source is taken out
                // of DATA_SOURCE so a new pool is built on the next request.
                if (ds != null) {
                    ds.close();
                }
            } //end synchronized
        }
    }
}

/*
 * Provides database connections through c3p0 pools, one per database URL. The base class calls
 * getDataSourceByName first and createConnection only when no pool is found. createConnection
 * builds and names a ComboPooledDataSource, so later lookups in C3P0Registry find it under the
 * name derived from the URL. Each lookup may also log pool statistics at most about once a minute,
 * using a static timestamp shared by all instances. clearConnectionPool resets the pool that
 * belongs to a given set of connection properties.
 */
package com.calrario.common.hibernate.pool;

import com.mchange.v2.c3p0.C3P0Registry;
import com.mchange.v2.c3p0.ComboPooledDataSource;
import com.mchange.v2.c3p0.PooledDataSource;
import com.mchange.v2.c3p0.impl.AbstractPoolBackedDataSource;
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

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

public class C3P0Pool extends XTMHibernatePool {

    private static XTMLogger logger = new XTMLogger(C3P0Pool.class);

    /**
     * Shared by all instances and set when the class loads, so the first statistics line is
     * written only after a minute has passed.
     */
    private static long lastLogTime = System.currentTimeMillis();

    @Override
    protected DataSource getDataSourceByName(String poolName) {
        //get current pools
        PooledDataSource pooledDataSource = C3P0Registry.pooledDataSourceByName(poolName);
        // Statistics are attempted on every lookup, even when no pool is registered; logPoolData
        // skips a null data source.
        logPoolData(pooledDataSource);
        return pooledDataSource;
    }

    @Override
    protected Connection createConnection(IRegistryContext ctx, String dbUrl, DBPoolConfigurationTO poolConfiguration) throws NotFoundException, PropertyVetoException, SQLException, ProcessorException {
        //create the pooled data source and get a connection from it
        String driver = ctx.getString("database/driver");
        String username = ctx.getString("database/user/name");
        String password = ctx.getString("database/user/password");
        ComboPooledDataSource cpds = new ComboPooledDataSource();

        String poolName = getPoolDataSourceName( dbUrl );
        // A pool still registered under this name is the broken one being replaced: it is released,
        // and connections still checked out from it stay usable and are destroyed when they come back.
        PooledDataSource brokenPool = C3P0Registry.pooledDataSourceByName( poolName );
        if ( brokenPool != null ) {
            ( (AbstractPoolBackedDataSource) brokenPool ).resetPoolManager( false );
            C3P0Registry.markClosed( brokenPool );
        }
        // C3P0Registry.pooledDataSourceByName looks pools up by this name. It must match
        // getPoolDataSourceName for the same URL, or every call would build a new pool.
        cpds.setDataSourceName( poolName );
        cpds.setDriverClass(driver);
        cpds.setJdbcUrl(dbUrl);
        cpds.setUser(username);
        cpds.setPassword(password);

        cpds.setInitialPoolSize( poolConfiguration.getInitialPoolSize() );
        cpds.setMinPoolSize( poolConfiguration.getMinPoolSize() );
        cpds.setMaxPoolSize( poolConfiguration.getMaxPoolSize() );
        // c3p0 reads the test period and the max idle time in seconds and the checkout timeout in
        // milliseconds, so the defaults give 60 s, 60 s and 10000 ms. Each getter returns an
        // Integer, and a null value throws on unboxing here.
        cpds.setIdleConnectionTestPeriod( poolConfiguration.getIldeConnectionTestPeriod() );
        cpds.setMaxIdleTime( poolConfiguration.getMaxIdleTime() );
        cpds.setBreakAfterAcquireFailure( poolConfiguration.getBreakAfterAquireFailure() );
        cpds.setCheckoutTimeout( poolConfiguration.getCheckoutTimeout() );
        cpds.setMaxStatements(poolConfiguration.getMaxStatement() );

        String devEnv = System.getProperty( "xtm.dev.env" );

        // Only when the JVM runs with xtm.dev.env set to true: connections held longer than 600
        // seconds are reclaimed, and the stack trace of the code that checked them out is logged.
        if ( "true".equals( devEnv ) ) {
            cpds.setDebugUnreturnedConnectionStackTraces( true );
            cpds.setUnreturnedConnectionTimeout( 600 );
        }

        DBDriverEnum dbDriverEnum = DBDriverEnum.getDriver( driver );

        // A driver not known to DBDriverEnum gets no preferred test query and keeps c3p0's default
        // connection test.
        if ( dbDriverEnum != null ) {
            cpds.setPreferredTestQuery( dbDriverEnum.getTestQuery() );
        }

        logger.info( "Current database pool configuration: " + poolConfiguration );

        // c3p0 starts the pool on the first checkout, so bad settings or credentials surface here
        // as a SQLException.
        Connection conn = cpds.getConnection();
        return conn;
    }

    private void logPoolData(PooledDataSource ds) {
        if ( ds != null ) {
            long currentTime = System.currentTimeMillis();
            // Integer division keeps whole seconds, so the gap must reach 61 s. A gap of 60999 ms
            // gives 60 and skips; a gap of 61000 ms gives 61 and logs.
            if ( ( currentTime - lastLogTime ) / 1000 > 60 ) {

                // The timestamp moves before the statistics are read, so a failing read still
                // waits another minute before it is tried again.
                lastLogTime = currentTime;

                try {

                    int poolSize = ds.getNumConnectionsAllUsers();
                    int idleSize = ds.getNumIdleConnectionsAllUsers();
                    int busySize = ds.getNumBusyConnectionsAllUsers();
                    int statemetSize = ds.getStatementCacheNumStatementsAllUsers();
                    int statementCheckoutSize = ds.getStatementCacheNumCheckedOutStatementsAllUsers();
                    int statementConnSize = ds.getStatementCacheNumConnectionsWithCachedStatementsAllUsers();

                    logger.info( "DBPool size: " + poolSize + " # idle: " + idleSize + " # busy: " + busySize + " # st: " + statemetSize + " # stCheck: " + statementCheckoutSize + " # stConn: " + statementConnSize );

                } catch ( SQLException e ) {
                    logger.warn( "cannot get pool data" );
                }
            }
        }
    }

    @Override
    public void clearConnectionPool(DBConnectionProps connectionProps) throws NotFoundException, DbException {
        DynamicContext ctx = DBConnectionPropsConverter.convert( connectionProps );
        String dbUrl = ctx.getString("database/url");

        if ("".equals(dbUrl)) {
            throw new IllegalArgumentException("DB URL is empty.");
        }

        String poolDataSourceName = getPoolDataSourceName( dbUrl );

        // The lock object comes from this class and the URL and is released by the
        // try-with-resources block.
        try (ObjectIdSynchron synchron = SynchronProvider.getSynchron(C3P0Pool.class, dbUrl)) {
            synchronized( synchron ) {
                PooledDataSource ds = C3P0Registry.pooledDataSourceByName( poolDataSourceName );
                if ( ds == null ) {
                    return;
                }
                try {
                    ds.softResetAllUsers();
                } catch ( SQLException e ) {
                    throw new DbException("Unable to reset the pool.", e);
                }
            } //end synchronized
        }
    }

}

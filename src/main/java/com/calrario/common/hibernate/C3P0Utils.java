/*
 * Hands out JDBC connections from c3p0 pools kept one per database URL in the c3p0 registry,
 * building a pool on first use and rebuilding one whose pool layer has failed. getConnection reads
 * the URL from the registry context, takes a lock keyed by that URL, finds the pool by a name
 * derived from the URL, and either borrows from it or builds a new ComboPooledDataSource through
 * createConnection. clearConnectionPool uses the same lock and name, so a reset cannot interleave
 * with a lookup or creation for that URL. The only shared mutable state is lastLogTime, which
 * throttles the pool statistics log.
 */
package com.calrario.common.hibernate;

import com.mchange.v2.c3p0.C3P0Registry;
import com.mchange.v2.c3p0.ComboPooledDataSource;
import com.mchange.v2.c3p0.PooledDataSource;
import com.mchange.v2.c3p0.impl.AbstractPoolBackedDataSource;
import com.mchange.v2.resourcepool.ResourcePoolException;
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
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.SQLException;

public class C3P0Utils {

  private static XTMLogger logger = new XTMLogger(C3P0Utils.class);
  /**
   * Time of the last statistics line. It is a single static shared by every pool, so at most about
   * one line per minute is logged across all URLs.
   */
  private static long lastLogTime = System.currentTimeMillis();

  public static Connection getConnection(IRegistryContext ctx) throws DbException {
    Connection conn = getConnectionFromC3P0(ctx);
    return conn;
  }

  private static Connection getConnectionFromC3P0(IRegistryContext ctx) throws DbException {
    Connection conn = null;
    PooledDataSource ds = null;
    // A missing url key yields "", which is rejected just below as a DbException before any pool
    // lookup.
    String dbUrl = ctx.getStringSilently("database/url", "");
    try {
      if ("".equals(dbUrl)) {
        throw new DbException("DB URL is empty.");
      }
      // The lock object is keyed by this class and the URL, so only callers for the same database
      // wait on each other. The synchron is closed when the try block ends.
      try (ObjectIdSynchron synchron =
          SynchronProvider.getSynchron(C3P0Utils.class, dbUrl)) {
        synchronized (synchron) {
          String poolDataSourceName = getPoolDataSourceName(dbUrl);
          // Pools are not held in a field. createConnection gives each pool this same name via
          // setDataSourceName, which is how a later call for the URL finds it here.
          ds = C3P0Registry.pooledDataSourceByName(poolDataSourceName);
          if (ds != null) {
            logPoolData(ds);
            conn = ds.getConnection();
          } else {
            // First request for this URL: builds the pool and returns its first connection.
            conn = createConnection(ctx, dbUrl);
          }
        }
      }
    } catch (NotFoundException | ProcessorException | PropertyVetoException e) {
      throw new DbException(e);
    } catch (SQLException e) {
      // Only a ResourcePoolException cause counts as a broken pool. Any other SQL failure is
      // wrapped and rethrown.
      if (!(e.getCause() instanceof ResourcePoolException)) {
        throw new DbException(e);
      }
      // The pool is broken: build a fresh one for this url
      try {
        logger.info("Attempting to recreate broken pool");
        // Builds a new pool under the same name. If that fails, the original SQLException e is
        // wrapped, not e1.
        try (ObjectIdSynchron synchron =
            SynchronProvider.getSynchron(C3P0Utils.class, dbUrl)) {
          synchronized (synchron) {
            PooledDataSource current =
                C3P0Registry.pooledDataSourceByName(getPoolDataSourceName(dbUrl));
            if (current != null && current != ds) {
              // Another caller already rebuilt the pool for this url
              conn = current.getConnection();
            } else {
              if (ds != null) {
                // Connections still checked out from the old pool stay usable and are destroyed
                // when they come back; close() would break them.
                ((AbstractPoolBackedDataSource) ds).resetPoolManager(false);
                C3P0Registry.markClosed(ds);
              }
              conn = createConnection(ctx, dbUrl);
            }
          }
        }
      } catch (Exception e1) {
        throw new DbException(e);
      }
    }
    return conn;
  }

  public static void clearConnectionPool(DBConnectionProps connectionProps)
      throws NotFoundException, DbException {
    DynamicContext ctx = DBConnectionPropsConverter.convert(connectionProps);
    String dbUrl = ctx.getString("database/url");
    if ("".equals(dbUrl)) {
      // An empty URL is an IllegalArgumentException here, unlike the DbException thrown by
      // getConnectionFromC3P0.
      throw new IllegalArgumentException("DB URL is empty.");
    }
    String poolDataSourceName = getPoolDataSourceName(dbUrl);
    try (ObjectIdSynchron synchron =
        SynchronProvider.getSynchron(C3P0Utils.class, dbUrl)) {
      synchronized (synchron) {
        PooledDataSource ds =
            C3P0Registry.pooledDataSourceByName(poolDataSourceName);
        try {
          if (ds != null) {
            // c3p0 lets checked-out connections finish while it replaces the rest. If there is no
            // pool for the URL, nothing is reset.
            ds.softResetAllUsers();
          }
        } catch (SQLException e) {
          throw new DbException("Unable to reset the pool.", e);
        }
      }
    }
  }

  private static Connection createConnection(IRegistryContext ctx, String dbUrl)
      throws NotFoundException, PropertyVetoException, SQLException, ProcessorException {
    String driver = ctx.getString("database/driver");
    String username = ctx.getString("database/user/name");
    String password = ctx.getString("database/user/password");
    // The pool starts empty and grows to at most 100 connections. Idle connections are tested
    // every 60 s and dropped after 60 s idle, and a checkout waits at most 5000 ms. After an
    // acquire failure the pool declares itself broken, which is the case the ResourcePoolException
    // recovery in getConnectionFromC3P0 handles.
    ComboPooledDataSource cpds = new ComboPooledDataSource();
    String poolName = getPoolDataSourceName(dbUrl);
    cpds.setDataSourceName(poolName);
    cpds.setDriverClass(driver);
    cpds.setJdbcUrl(dbUrl);
    cpds.setUser(username);
    cpds.setPassword(password);
    cpds.setInitialPoolSize(0);
    cpds.setMinPoolSize(0);
    cpds.setMaxPoolSize(100);
    cpds.setIdleConnectionTestPeriod(60);
    cpds.setMaxIdleTime(60);
    cpds.setBreakAfterAcquireFailure(true);
    cpds.setCheckoutTimeout(5000);

    // When the system property xtm.dev.env is "true", connections held longer than 600 s are
    // reclaimed and their checkout stack traces are logged.
    String devEnv = System.getProperty("xtm.dev.env");
    if ("true".equals(devEnv)) {
      cpds.setDebugUnreturnedConnectionStackTraces(true);
      cpds.setUnreturnedConnectionTimeout(600);
    }
    // A driver unknown to DBDriverEnum keeps c3p0's default connection test.
    DBDriverEnum dbDriverEnum = DBDriverEnum.getDriver(driver);
    if (dbDriverEnum != null) {
      cpds.setPreferredTestQuery(dbDriverEnum.getTestQuery());
    }
    boolean available = BaseXTMRegistryHelpers.isRegistryAvailable();
    // The statement cache size comes from the common registry when that registry is available,
    // otherwise 200.
    Integer databaseMaxStatements = available ? BaseXTMRegistryHelpers.getCommonContextHelper()
        .getDatabaseMaxStatements().intValue() : 200;
    logger.info("Current database-max-statements value: " + databaseMaxStatements);
    cpds.setMaxStatements(databaseMaxStatements);
    // Asking for the first connection also starts the pool, and the caller receives that
    // connection directly.
    Connection conn;
    try {
      conn = cpds.getConnection();
    } catch (SQLException e) {
      if (e.getCause() instanceof ResourcePoolException) {
        cpds.close();
      }
      throw e;
    }
    return conn;
  }

  private static void logPoolData(PooledDataSource ds) {
    long currentTime = System.currentTimeMillis();
    // Whole elapsed seconds must exceed 60. For example, 60999 ms gives 60 and does not log, while
    // 61000 ms gives 61 and does.
    if ((currentTime - lastLogTime) / 1000 > 60) {
      lastLogTime = currentTime;
      try {
        int poolSize = ds.getNumConnectionsAllUsers();
        int idleSize = ds.getNumIdleConnectionsAllUsers();
        int busySize = ds.getNumBusyConnectionsAllUsers();
        int statemetSize = ds.getStatementCacheNumStatementsAllUsers();
        int statementCheckoutSize = ds.getStatementCacheNumCheckedOutStatementsAllUsers();
        int statementConnSize = ds.getStatementCacheNumConnectionsWithCachedStatementsAllUsers();
        logger.info("DBPool size: " + poolSize + " # idle: " + idleSize + " # busy: " + busySize
            + " # st: " + statemetSize + " # stCheck: " + statementCheckoutSize + " # stConn: "
            + statementConnSize);
      } catch (SQLException e) {
        logger.warn("cannot get pool data");
      }
    }
  }

  /**
   * <p>
   * Gets the name of a pool datasource based on a db url.
   * </p>
   * 
   * @param dbUrl db url
   * @return String
   */
  private static String getPoolDataSourceName(String dbUrl) {
    // Strips every ':' and '=' from the URL. For example, jdbc:hsqldb:mem:test becomes
    // jdbchsqldbmemtest.
    String poolName = dbUrl.replaceAll(":", "").replaceAll("=", "");
    return poolName;
  }
}

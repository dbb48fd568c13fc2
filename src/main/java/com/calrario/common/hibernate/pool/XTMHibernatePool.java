/*
 * Lets callers obtain pooled connections without depending on the pool library. getConnection
 * reads the URL from the registry context and derives a pool name. Under a lock held per URL, it
 * asks the subclass for an existing data source and borrows from it if one is found; otherwise the
 * subclass creates the pool and its first connection. A SQLException caused by c3p0's
 * ResourcePoolException triggers one attempt to rebuild the pool, and other failures are wrapped
 * in DbException.
 */
package com.calrario.common.hibernate.pool;

import com.mchange.v2.resourcepool.ResourcePoolException;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.synchronization.ObjectIdSynchron;
import com.calrario.common.synchronization.SynchronProvider;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

public abstract class XTMHibernatePool {

    private static XTMLogger logger = new XTMLogger( XTMHibernatePool.class );

    protected abstract DataSource getDataSourceByName(String poolName);

    protected abstract Connection createConnection(IRegistryContext ctx, String dbUrl, DBPoolConfigurationTO poolConfigurationTO) throws NotFoundException, PropertyVetoException, SQLException, ProcessorException;

    public abstract void clearConnectionPool(DBConnectionProps connectionProps) throws NotFoundException, DbException;
    
    /**
     * Use this method to get connection
     * @param ctx
     * @param poolConfigurationTO
     * @return 
     * @throws com.calrario.common.db.DbException
     */
    public Connection getConnection(IRegistryContext ctx, DBPoolConfigurationTO poolConfigurationTO) throws DbException {

        Connection conn = getConnectionFromContext(ctx, poolConfigurationTO);

        return conn;
    }

    /*****************************************************************
     *                      P R I V A T E                            *
     *****************************************************************/

    private Connection getConnectionFromContext(IRegistryContext ctx, DBPoolConfigurationTO poolConfigurationTO) throws DbException {
        Connection conn = null;
        DataSource ds = null;
        // A missing URL reads as the empty string, which is rejected below before any lock or pool
        // name is built.
        String dbUrl = ctx.getStringSilently("database/url", "");

        try {
            if ("".equals(dbUrl)) {
                throw new DbException("DB URL is empty.");
            }
            // Lookup and creation share one lock per URL so that, for the same URL, checking for a
            // pool and creating it happen as one step.
            try (ObjectIdSynchron synchron = SynchronProvider.getSynchron(XTMHibernatePool.class, dbUrl)) {
                synchronized (synchron) {

                    String poolDataSourceName = getPoolDataSourceName(dbUrl);

                    ds = getDataSourceByName(poolDataSourceName);
                    if (ds != null) {
                        conn = ds.getConnection();
                    } else {
                        //create datasource and connection
                        conn = createConnection(ctx, dbUrl, poolConfigurationTO);
                    }

                } //end synchronized
            }
        } catch (NotFoundException | ProcessorException | PropertyVetoException e) {
            throw new DbException(e);
        } catch (SQLException e) {
            // The rebuild runs under the same lock and is attempted only once.
            if (e.getCause() instanceof ResourcePoolException) {
                try (ObjectIdSynchron synchron = SynchronProvider.getSynchron(XTMHibernatePool.class, dbUrl)) {
                    synchronized (synchron) {
                        logger.info( "Attempting to recreate broken pool" );
                        DataSource current = getDataSourceByName(getPoolDataSourceName(dbUrl));
                        if (ds != null && current != null && current != ds) {
                            // Another caller already rebuilt the pool for this url
                            conn = current.getConnection();
                        } else {
                            conn = createConnection(ctx, dbUrl, poolConfigurationTO);
                        }
                    }
                } catch (Exception ex) {
                    throw new DbException( e ); //for now we return the SQL exception instead
                }
            } else {
                throw new DbException(e);
            }
        }
        return conn;
    }
    
    protected String getPoolDataSourceName( String dbUrl ){
        String poolName = dbUrl.replaceAll(":", "").replaceAll("=", "");
        return poolName;
    }
}

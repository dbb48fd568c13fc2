/*
 * Hibernate connection provider that hands out JDBC connections from the application's own pools.
 * configure copies the driver, URL, user name and password from the Hibernate properties into a
 * DynamicContext. Each getConnection call then asks PoolConfigurationFactory for the current pool
 * configuration, picks the pool from its pool type, and obtains a connection for that context.
 * configure must therefore run before the first getConnection. The provider never closes pools and
 * offers no unwrapping.
 */
package com.calrario.common.hibernate;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.pool.DBPoolConfigurationTO;
import com.calrario.common.hibernate.pool.IPoolConfigurationFactory;
import com.calrario.common.hibernate.pool.PoolConfigurationFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.service.spi.Configurable;

/**
 * Connection provider for hibernate which uses XTM connection pools.
 *
 */
public class PooledConnectionProvider implements ConnectionProvider, Configurable {

    private static final long serialVersionUID = -535380424552453748L;

    /** The dbcontext. */
    private IRegistryContext dbContext;

    /**
     * Configures ConnectionProvider.
     *
     * @param props Parameters defined from hibernate configuration
     *
     * @throws HibernateException the hibernate exception
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void configure(Map props) throws HibernateException {
        DynamicContext ctx = new DynamicContext("");
        // Each Hibernate property is copied under a database/... context key. A property missing
        // from the map is stored as null rather than rejected here.
        ContextEntry ce = new ContextEntry("database/driver", (String)props.get("hibernate.connection.driver_class"));
        ctx.updateEntry(ce);
        ce = new ContextEntry("database/url", (String)props.get("hibernate.connection.url"));
        ctx.updateEntry(ce);
        ce = new ContextEntry("database/user/name", (String)props.get("hibernate.connection.username"));
        ctx.updateEntry(ce);
        ce = new ContextEntry("database/user/password", (String)props.get("hibernate.connection.password"));
        ctx.updateEntry(ce);

        // The context is assigned only after all four entries are filled in, and it is reused for
        // every later connection request.
        dbContext = ctx;
    }

    /**
     * Get connection from the pool.
     *
     * @return the connection
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public Connection getConnection() throws SQLException {
        try {
            // The pool configuration is looked up anew on each request, not cached in this
            // provider.
            IPoolConfigurationFactory factory = PoolConfigurationFactory.newOf();
            DBPoolConfigurationTO poolConfiguration = factory.getPoolConfiguration();

            Connection connection = poolConfiguration
                .getConnectionPoolType()
                .getConnectionPool().getConnection(dbContext, poolConfiguration);

            return connection;
        } catch (DbException e) {
            // Pool errors are rethrown as SQLException with the DbException as cause, since the
            // interface method declares only SQLException.
            throw new SQLException(e);
        }
    }

    /**
     * Closes connection to the connection pool.
     *
     * @param conn - the connection closed.
     *
     * @throws SQLException the SQL exception
     */
    @Override
    public void closeConnection(Connection conn) throws SQLException {
        // Release is left entirely to the connection's own close; the provider keeps no record of
        // the connections it handed out.
        conn.close();
    }

    /**
     * Does nothing; the connection pool is not closed here.
     *
     */
    public void close() {
        // currently pools are not closed in the life of the application
    }

    /**
     * Is aggressive release supported?.<br>
     * Has not been implemented yet.
     *
     * @return boolean - true if aggressive release is supported by this provider
     */
    @Override
    public boolean supportsAggressiveRelease() {
        return false;
    }

    @Override
    public boolean isUnwrappableAs(Class paramClass) {
        // This and unwrap give fixed answers, so no underlying pool object can be reached through
        // this provider.
        return false;
    }

    @Override
    public <T> T unwrap(Class<T> paramClass) {
        return null;
    }
}// end of class

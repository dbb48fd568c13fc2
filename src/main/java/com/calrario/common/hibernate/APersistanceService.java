/*
 * Holds one Hibernate Session and its current transaction per service instance. An initialize
 * overload obtains the session from HibernateUtils and begins a transaction at once, and commit
 * and rollbackAndNewTransaction begin a fresh one afterwards, so between initialization and close
 * the service normally has an active transaction. The close variants end it by committing,
 * committing with a status, or rolling back. They then release the JDBC connection, close and
 * unregister the session, and call markAsClosed so the finalizer stays quiet.
 */
package com.calrario.common.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;

import java.io.Closeable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.hibernate.CacheMode;
import org.hibernate.FlushMode;
import org.hibernate.Interceptor;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class APersistanceService extends APersistanceAutoCloseableService implements Closeable
{
    private static XTMLogger logger = new XTMLogger(APersistanceService.class);
    /**
     * Both stay null until initialization succeeds; tx is replaced after each commit and
     * rollbackAndNewTransaction, so callers should not cache it.
     */
    private Session session = null;
    private Transaction tx = null;
    /**
     * Their simple names label the session passed to HibernateUtils; requesterClass is also read
     * by the finalizer's log message.
     */
    private Class<?> serviceClass;
    private Class<?> requesterClass;
    private DatabaseRestrictions databaseRestrictions;

    @SuppressWarnings("unused")
    protected void initialize(IRegistryContext context, ClassesConfigurator cfg, Class<?> requesterClass, Class<?> serviceClass) throws DbException
    {
        try
        {
            // Both classes must be set before initSession, which reads their simple names to label
            // the session.
            this.requesterClass = requesterClass;
            this.serviceClass = serviceClass;
            initSession(context, cfg);
        }
        catch (Exception e)
        {
            logger.error(ExceptionUtil.getStackTrace("Can't initialize registry file for Project manager. " + context, e));
            throw new DbException(e);
        }
    }

    /**
     * Initializes the session; additional entries are added to the dynamic context built from the connection
     * properties.
     *
     * @param dbConnectionProps  db connection configuration
     * @param additionalEntries  additional context entries
     * @param cfg                hibernate configuration definition
     * @param requesterClass     class of the requester
     * @param serviceClass       class of the service
     * @throws DbException in case something unexpected happens
     */
    protected void initialize(DBConnectionProps dbConnectionProps, List<ContextEntry> additionalEntries, ClassesConfigurator cfg, Class<?> requesterClass, Class<?> serviceClass) throws DbException
    {
        // Same as the interceptor overload with a null interceptor.
        initialize(dbConnectionProps, additionalEntries, cfg, requesterClass, serviceClass, null);
    }

    /**
     * Initializes the session; additional entries are added to the dynamic context built from the connection
     * properties.
     *
     * @param dbConnectionProps  db connection configuration
     * @param additionalEntries  additional context entries
     * @param cfg                hibernate configuration definition
     * @param requesterClass     class of the requester
     * @param serviceClass       class of the service
     * @param interceptor        interceptor to be set to session
     * @throws DbException in case something unexpected happens
     */
    protected void initialize(DBConnectionProps dbConnectionProps, List<ContextEntry> additionalEntries, ClassesConfigurator cfg, Class<?> requesterClass, Class<?> serviceClass, Interceptor interceptor) throws DbException
    {
        try
        {
            // The restrictions come from the raw connection properties before the context is
            // built, so they exist even if session creation fails.
            initDatabaseRestrictor(dbConnectionProps);
            this.requesterClass = requesterClass;
            this.serviceClass = serviceClass;

            DynamicContext dynamicContext = DBConnectionPropsConverter.convert(dbConnectionProps);
            // A null list means no extra entries; otherwise each entry is applied to the context
            // in list order.
            if (additionalEntries != null)
            {
                for (ContextEntry contextEntry : additionalEntries)
                    dynamicContext.updateEntry(contextEntry);
            }

            initSession(dynamicContext, cfg, interceptor);
        }
        catch (Exception e)
        {
            logger.error(ExceptionUtil.getStackTrace("Can't initialize registry file for Project manager. " + dbConnectionProps, e));
            // Marks the service closed so the finalizer does not report this failed service as
            // holding an open session.
            markAsClosed();
            throw new DbException(e);
        }
    }

    protected void initDatabaseRestrictor(DBConnectionProps dbConnectionProps)
    {
        databaseRestrictions = new DatabaseRestrictions(dbConnectionProps);
    }

    private void initSession(IRegistryContext context, ClassesConfigurator cfg) throws DbException
    {
        initSession(context, cfg, null);
    }

    private void initSession(IRegistryContext context, ClassesConfigurator cfg, Interceptor interceptor) throws DbException
    {
        // The session label is the requester's simple name followed by
        // ExceptionUtil.getCurrentThreadStack(), with the service's simple name passed alongside.
        Session session = HibernateUtils.getSession(context, cfg, this.requesterClass.getSimpleName() + ExceptionUtil.getCurrentThreadStack(), this.serviceClass.getSimpleName(), interceptor);
        // The session is stored before the transaction starts so the failure path below can close
        // it.
        this.setSession(session);
        try
        {
            this.setTransaction(this.getSession().beginTransaction());
        }
        catch (Exception e)
        {
            // A session without a transaction is closed at once; the field still refers to it, so
            // isOpen reports false.
            closeSession(this.getSession());
            String message = "Something strange has happened, transaction could not be started";
            logger.error(ExceptionUtil.getStackTrace(message + context, e));
            throw new DbException(message, e);
        }
    }

    // Reopens the session if the current one has been closed.
    public void open(IRegistryContext context, ClassesConfigurator cfg)
    {
        // Only a closed session is replaced, and no transaction is begun, so tx still refers to
        // the old session's transaction and isActive reflects that one.
        if (!this.getSession().isOpen())
        {
            try
            {
                this.setSession(HibernateUtils.getSession(context, cfg, this.requesterClass.getSimpleName() + ExceptionUtil.getCurrentThreadStack(), this.serviceClass.getSimpleName()));
            }
            catch (DbException e)
            {
                // A DbException is only logged; the service then keeps its closed session.
                logger.error("Can't initialize registry file for Project manager.");
            }
        }
    }

    public boolean isOpen()
    {
        // Null-safe: a service whose initialization failed before setSession reports false.
        boolean opened = (this.getSession() != null && this.getSession().isOpen());
        return opened;
    }

    public static void closeService(APersistanceService service)
    {
        if (service != null)
            service.close();
    }

    public static void closeService(Closeable service)
    {
        if (service != null)
        {
            // APersistanceService instances use their own close, which handles commit failures;
            // other Closeables have close exceptions logged, not thrown.
            if (service instanceof APersistanceService)
                closeService((APersistanceService) service);
            else
            {
                try
                {
                    service.close();
                }
                catch (Exception e)
                {
                    logger.error("it won't be closed", e);
                }
            }
        }
    }

    public static void closeReadOnlyService(APersistanceService service)
    {
        if (service != null)
            service.closeReadOnly();
    }

    public static void closeSession(Session session)
    {
        if (session != null && session.isOpen())
        {
            // disconnect detaches the JDBC connection from the session and returns it, or null, so
            // it can be closed explicitly here.
            final Connection conn = session.disconnect(); // close jdbc connection
            try
            {
                if (conn != null && ! conn.isClosed())
                {
                    conn.close();
                }
            }
            catch (SQLException e)
            {
                logger.warn("Cannot close jdbc session: " + e.getMessage());
            }
            finally
            {
                // In finally so the session is closed even when closing the connection fails.
                session.close();
            }

            // Runs only for sessions that were open, so closing an already closed session again
            // does nothing.
            HibernateUtils.unregisterSession(session);
        }
    }

    public static void closeSessionWithOutConnection(Session session)
    {
        if (session != null && session.isOpen())
        {
            // Unlike closeSession, no disconnect step runs, so the JDBC connection is left to the
            // session's own close.
            session.close();
            HibernateUtils.unregisterSession(session);
        }
    }

    public static boolean closeSessionSilently(Session session)
    {
        boolean result = false;
        try
        {
            closeSession(session);
            result = true;
        }
        catch (Throwable e)
        {
            logger.error(ExceptionUtil.getStackTrace("Cannot close jdbc session: ", e));
        }
        return result;
    }

    public void commit()
    {
        // Does nothing without an active transaction, for example after rollback or a failed
        // initialization.
        if (this.isActive())
        {
            // Flush then clear detaches every loaded entity, so callers must reload or merge
            // objects they keep using after commit.
            this.session.flush();
            this.session.clear();
            this.tx.commit();
            // A new transaction begins right after the commit so the service keeps working in a
            // transaction until close.
            this.tx = session.beginTransaction();

        }
    }

    // Flushes pending changes and clears the session cache without committing.
    public void flush()
    {
        if (this.isActive())
        {
            this.session.flush();
            this.session.clear();
        }
    }

    public boolean commitSilently()
    {
        boolean result = false;

        try
        {
            commit();
            result = true;
        }
        catch (Throwable e)
        {
            logger.error(ExceptionUtil.getStackTrace("Cannot commit transaction", e));
            result = false;
        }

        return result;
    }

    public void commit(boolean ifAllow)
    {
        if (ifAllow)
            this.commit();
    }

    public void rollback()
    {
        // No new transaction is begun, so afterwards isActive is false and commit, flush and
        // rollback do nothing until setTransaction supplies one.
        if (this.isActive())
            this.tx.rollback();
    }

    public void rollbackAndNewTransaction()
    {
        if (this.isActive())
        {
            this.tx.rollback();
            // Clearing drops entities whose in-memory state may still hold the rolled-back changes
            // before the fresh transaction starts.
            this.session.clear();
            this.tx = session.beginTransaction();
        }
    }

    @Override
    public void close()
    {
        try
        {
            // tx.commit is called directly, without the flush and clear of commit(), and no new
            // transaction follows.
            if (isActive())
                this.tx.commit();
        }
        catch (Exception e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
            try
            {
                // A rollback failure is logged too; the finally block still closes the session.
                this.rollback();
            }
            catch (Exception eR)
            {
                logger.error(ExceptionUtil.getStackTrace(eR));
            }
        }
        finally
        {
            // Runs on every path, so the session is released and the finalizer silenced even when
            // commit and rollback both fail.
            closeSession(this.session);
            markAsClosed();
        }
    }

    public boolean closeWithStatus()
    {
        boolean result = true;

        try
        {
            if (isActive())
            {
                this.tx.commit();
            }
        }
        catch (Exception e)
        {
            // false reports that the commit threw; a rollback was then attempted.
            result = false;
            logger.error(ExceptionUtil.getStackTrace(e));
            try
            {
                this.rollback();
            }
            catch (Exception eR)
            {
                logger.error(ExceptionUtil.getStackTrace(eR));
            }
        }
        finally
        {
            closeSession(this.session);
            markAsClosed();
        }

        return result;
    }

    public void closeReadOnly()
    {
        try
        {
            // Rolls back instead of committing, so pending changes are discarded; with no active
            // transaction this does nothing before the session is closed.
            this.rollback();
        }
        catch (Exception e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        finally
        {
            closeSession(this.session);
            markAsClosed();
        }
    }

    public void clear()
    {
        this.session.clear();
    }

    public Session getSession()
    {
        return session;
    }

    protected Transaction getTransaction()
    {
        return tx;
    }

    protected Transaction getNewTransaction()
    {
        // The new transaction is not stored in tx; pass it to setTransaction if commit, rollback
        // and close should act on it.
        Transaction transaction = getSession().beginTransaction();
        return transaction;
    }

    protected void setTransaction(Transaction tx)
    {
        this.tx = tx;
    }

    protected void setSession(Session session) throws DbException
    {
        this.session = session;
    }

    protected DatabaseRestrictions getDatabaseRestrictions()
    {
        return databaseRestrictions;
    }

    protected void setDatabaseRestrictions(DatabaseRestrictions databaseRestrictions)
    {
        this.databaseRestrictions = databaseRestrictions;
    }

    /**
     * Will change the default flush mode of the session.
     *
     * @param flushMode flush mode to set
     */
    public void setFlushMode(FlushMode flushMode)
    {
        this.session.setFlushMode(flushMode);
    }

    /**
     * Will change the default cache mode of the session.
     *
     * @param cacheMode cache mode to set
     */
    public void setCacheMode(CacheMode cacheMode)
    {
        this.session.setCacheMode(cacheMode);
    }

    public void optimizeSessionForManySaves()
    {
        //Switch the default cache mode, so that no entities are being stored in the first level session cache
        //but the very same time, objects identities are still kept.
        this.setCacheMode(CacheMode.IGNORE);
    }

    /**
     * Checks if the transaction is already started.
     *
     * @return true if transaction is already started.
     */
    public boolean isActive()
    {
        boolean result = false;
        if (this.tx != null)
        {
            // Only ACTIVE counts; a committed, rolled-back or rollback-only transaction makes
            // every commit, flush and rollback guard skip its work.
            result = this.tx.getStatus() == TransactionStatus.ACTIVE;
        }
        return result;
    }

    protected Class<?> getRequesterClass()
    {
        return requesterClass;
    }
}

/*
 * Builds a test persistence setup on an in-memory HSQL database, registers the entity classes
 * supplied by a ClassesConfigurator, and on construction opens one session with an active
 * transaction. The Configuration is created first, then the SessionFactory is built lazily from
 * it, and the session and transaction are opened from that factory. Callers save entities through
 * the helper, then use commit, rollback or one of the close methods; commit and
 * rollbackAndNewTransaction always leave a fresh transaction open. All methods share the single
 * session and transaction fields, and isOpen, open and clear assume the session was created.
 */
package com.calrario.common.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;

import org.hibernate.MappingException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;
import org.hibernate.resource.transaction.spi.TransactionStatus;
import org.hibernate.service.ServiceRegistry;

public class HibernateTestHelper {
	private Session session;
	private ClassesConfigurator classesConfigurator;
	private Transaction transaction;
	private SessionFactory sessionFactory;
	private Configuration configuration;
	private static XTMLogger logger = new XTMLogger(HibernateTestHelper.class);

	public HibernateTestHelper(ClassesConfigurator classesConfigurator) throws DbException {
		this.classesConfigurator = classesConfigurator;
		this.initializeSession();
	}

	/**
	 * A DbException from the configurator is only logged, so session and transaction stay null;
	 * getSession calls this again while session is null.
	 */
	private void initializeSession() {
		this.configuration = this.getConfiguration();
		try {
			// Classes are added before the factory is built, because the factory takes its
			// mappings from the Configuration at build time.
			this.classesConfigurator.getAnnotatedClasses().forEach(this.configuration::addAnnotatedClass);
			this.session = this.getSessionFactory().openSession();
			this.transaction = this.session.beginTransaction();
		} catch (DbException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}

	}

	private void initializeFactory(Configuration configuration) {
		// The registry is built from the configuration's own properties, so the HSQL settings set
		// in getConfiguration take effect here.
		ServiceRegistry serviceRegistry = new StandardServiceRegistryBuilder().applySettings(configuration.getProperties()).build();
		this.sessionFactory = configuration.buildSessionFactory(serviceRegistry);

	}

	private SessionFactory getSessionFactory() {
		if (this.sessionFactory == null) {
			this.initializeFactory(this.configuration);
		}

		return this.sessionFactory;
	}

	private Configuration getConfiguration() {
		if (this.configuration == null) {
			// The schema is created when the factory opens and dropped when it closes
			// ("create-drop"), and the database is in memory, so each helper run starts from an
			// empty schema.
			this.configuration = (new Configuration()).setProperty("hibernate.dialect", "org.hibernate.dialect.HSQLDialect").setProperty("hibernate.connection.driver_class", "org.hsqldb.jdbcDriver").setProperty("hibernate.connection.url", "jdbc:hsqldb:mem:workflow").setProperty("hibernate.connection.username", "sa").setProperty("hibernate.connection.password", "").setProperty("hibernate.connection.pool_size", "1").setProperty("hibernate.connection.autocommit", "true").setProperty("hibernate.cache.provider_class", "org.hibernate.cache.HashtableCacheProvider").setProperty("hibernate.hbm2ddl.auto", "create-drop").setProperty("hibernate.show_sql", "false");
		}

		return this.configuration;
	}



	/**
	 * Membership is by exact runtime class, so a subclass of a registered entity is rejected; a
	 * configurator failure is logged and counts as not valid.
	 */
	private boolean checkAnnotatedClasses(Object object) {
		boolean isValid = false;
		try {
			isValid = this.classesConfigurator.getAnnotatedClasses().contains(object.getClass());
		} catch (DbException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return isValid;
	}

	public void save(Object object) {
		if (this.checkAnnotatedClasses(object)) {
			this.getSession().save(object);
		} else {
			// Rejected objects never reach the session, so nothing is queued for flush.
			throw new MappingException("not found class");
            }
        }

	public Session getSession() {
		if (this.session == null) {
			this.initializeSession();
		}

		return this.session;
	}

	public boolean isOpen() {
		boolean isOpen = this.session.isOpen();
		return isOpen;
	}

	public void open() {
		boolean isNotOpen = !this.isOpen();
		if (isNotOpen) {
			this.session = this.getSessionFactory().openSession();
			this.transaction = this.session.beginTransaction();
		}

	}

	public void commit() {
		if (this.isActive()) {
			// Flushing before clearing writes pending changes; clearing first would drop them
			// without writing them.
			this.session.flush();
			this.session.clear();
			this.transaction.commit();
			// A new transaction is begun at once so the helper stays usable after commit.
			this.transaction = this.session.beginTransaction();
		}

	}

	public void close() {
		try {
			// Commit is tried only when a transaction is active; if it fails, the rollback is
			// attempted and its own failure is only logged, and the session is closed in every
			// case.
			if (this.isActive()) {
                    this.transaction.commit();
                }
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));

			try {
				this.rollback();
			} catch (Exception eR) {
				logger.error(ExceptionUtil.getStackTrace(eR));
			}
		} finally {
			APersistanceService.closeSession(this.session);
			this.closeFactory();
		}

	}

	private void closeFactory() {
		if (this.sessionFactory != null) {
			this.sessionFactory.close();
			this.sessionFactory = null;
		}
	}

	/**
	 * Same sequence as close, but returns false when the commit threw and true otherwise,
	 * including when no transaction was active.
	 */
	public boolean closeWithStatus() {
		boolean result = true;

		try {
			if (this.isActive()) {
                    this.transaction.commit();
                }
		} catch (Exception e) {
			result = false;
			logger.error(ExceptionUtil.getStackTrace(e));

			try {
				this.rollback();
			} catch (Exception eR) {
				logger.error(ExceptionUtil.getStackTrace(eR));
			}
		} finally {
			APersistanceService.closeSession(this.session);
			this.closeFactory();
		}

		return result;
	}

	/**
	 * Discards any active work by rolling back instead of committing, then always closes the
	 * session.
	 */
	public void closeReadOnly() {
		try {
			this.rollback();
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} finally {
			APersistanceService.closeSession(this.session);
			this.closeFactory();
		}

	}

	public void clear() {
		this.session.clear();
	}

	protected Transaction getTransaction() {
		return this.transaction;
	}

	/**
	 * False when no transaction was ever started, for example after a failed initializeSession.
	 */
	public boolean isActive() {
		boolean result = false;
		if (this.transaction != null) {
			result = this.transaction.getStatus() == TransactionStatus.ACTIVE;
		}

		return result;
	}

	public void rollback() {
		if (this.isActive()) {
			this.transaction.rollback();
		}

	}

	/**
	 * Clearing after rollback drops entities loaded during the discarded transaction before the
	 * new one starts.
	 */
	public void rollbackAndNewTransaction() {
		if (this.isActive()) {
			this.transaction.rollback();
			this.session.clear();
			this.transaction = this.session.beginTransaction();
		}

	}
}

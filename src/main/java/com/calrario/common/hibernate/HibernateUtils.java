/*
 * Builds and caches Hibernate SessionFactory instances from registry settings and hands out
 * sessions bound to connections taken from a configurable pool. configure turns a registry context
 * and a list of entity classes into a factory: it loads the XML config, overlays connection and
 * dialect properties chosen from the JDBC driver name, sets naming, Lucene index and sharding
 * properties, guards against schema drops, and adds an integrator. getSessionFactory picks a cache
 * key and either reuses a factory from the shared map or creates one, and getSession opens a
 * session from it on a pooled connection and registers it. clearSessionFactories and
 * clearAllSessionFactory close cached factories and remove them from the map.
 */
package com.calrario.common.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBDriverEnum;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.hibernate.lucene.XTMIntegrator;
import com.calrario.common.hibernate.pool.DBPoolConfigurationTO;
import com.calrario.common.hibernate.pool.IPoolConfigurationFactory;
import com.calrario.common.hibernate.pool.PoolConfigurationFactory;
import com.calrario.common.hibernate.pool.XTMHibernatePool;
import com.calrario.common.hibernate.strategy.XtmImplictNameStrategy;
import com.calrario.xtmcommon.filesmanager.FileManagerDirectoriesEnum;
import com.calrario.xtmcommon.filesmanager.XTMFileService;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.HibernateException;
import org.hibernate.Interceptor;
import org.hibernate.Session;
import org.hibernate.SessionBuilder;
import org.hibernate.SessionFactory;
import org.hibernate.boot.model.naming.PhysicalNamingStrategy;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;
import org.hibernate.integrator.internal.IntegratorServiceImpl;
import org.hibernate.integrator.spi.Integrator;
import org.hibernate.integrator.spi.IntegratorService;

public class HibernateUtils {
	public static final String XTMHIBERNATE_CFG_XML = "xtmhibernate.cfg.xml";
	public static final String XTMHIBERNATE_UPDATE_CFG_XML = "xtmhibernate.update-cfg.xml";
	/**
	 * Cache shared by every caller in the JVM; entries are added by createSessionFactory and
	 * closed and removed by the clear methods.
	 */
	private static Map<SessionFactoryKey, SessionFactory> sessionFactories = new ConcurrentHashMap<>();
	private static XTMLogger logger = new XTMLogger(HibernateUtils.class);

	/**
	 * Entity classes are added before configure() loads the XML file, and the registry properties
	 * are added after it, so for keys present in both the registry values win.
	 */
	private static SessionFactory configure(IRegistryContext ctx, List<Class<?>> annotatedClasses, boolean useLuceneIndex, String applicationName) throws DbException {
		try {
			Configuration conf = new Configuration();
			Iterator<Class<?>> iterator = annotatedClasses.iterator();

			while (iterator.hasNext()) {
				Class<?> clazz = iterator.next();
				conf.addAnnotatedClass(clazz);
			}

			try {
				String dbHibernateConf = ctx.getString("database/hibernate-conf");
				conf.configure(dbHibernateConf);
				logger.info("System have used spcific hibernate conf: " + dbHibernateConf);
			} catch (NotFoundException e) {
				// With no "database/hibernate-conf" entry, the default XTMHIBERNATE_CFG_XML
				// resource is used.
				conf.configure(XTMHIBERNATE_CFG_XML);
			}

			String driver = ctx.getString("database/driver");
			String dbUrl = ctx.getString("database/url");
			String username = ctx.getString("database/user/name");
			String password = ctx.getString("database/user/password");
			Properties props = new Properties();
			props.put("hibernate.connection.driver_class", driver);
			props.put("hibernate.connection.url", dbUrl);
			props.put("hibernate.connection.username", username);
			props.put("hibernate.connection.password", password);
			props.put("hibernate.connection.provider_class", "com.calrario.common.hibernate.PooledConnectionProvider");
			DBDriverEnum driverEnum = null;
			// The dialect follows the driver class name; any driver that matches none of these
			// branches, including an unrecognised one, is treated as Postgres.
			if ("com.microsoft.sqlserver.jdbc.SQLServerDriver".equals(driver)) {
				props.put("hibernate.dialect", "com.calrario.common.hibernate.dialects.UnicodeSQLServerDialect");
				props.put("hibernate.id.new_generator_mappings", "false");
				driverEnum = DBDriverEnum.MSSQL;
			} else if ("org.hsqldb.jdbcDriver".equalsIgnoreCase(driver)) {
				props.put("hibernate.dialect", "org.hibernate.dialect.HSQLDialect");
				driverEnum = DBDriverEnum.HSQL;
			} else if (DBDriverEnum.ORACLE.getDriverName().equalsIgnoreCase(driver)) {
				props.put("hibernate.dialect", "com.calrario.common.hibernate.dialects.Oracle11gDialect");
				// For Oracle, statement caching and JDBC batching are set to zero and result sets
				// are wrapped.
				props.put("hibernate.statement_cache.size", 0);
				props.put("hibernate.jdbc.batch_size", 0);
				props.put("hibernate.dbcp.ps.maxIdle", 0);
				props.put("hibernate.jdbc.wrap_result_sets", true);
				driverEnum = DBDriverEnum.ORACLE;
			} else if (DBDriverEnum.MYSQL.getDriverName().equalsIgnoreCase(driver)) {
				props.put("hibernate.dialect", "com.calrario.common.hibernate.dialects.XtmMysqlDialect");
				driverEnum = DBDriverEnum.MYSQL;
			} else if ("com.sap.db.jdbc.Driver".equals(driver)) {
				props.put("hibernate.dialect", "com.calrario.common.hibernate.dialects.SapHanaDialect");
				driverEnum = DBDriverEnum.SAP_HANA;
			} else {
				props.put("hibernate.dialect", "com.calrario.common.hibernate.dialects.XtmPostgresSQLDialect");
				driverEnum = DBDriverEnum.POSTGRES;
			}

			prepareNamingStrategy(conf, ctx, driverEnum, applicationName);
			String luceneUrl = null;
			String dataDir = null;

			try {
				luceneUrl = BaseXTMRegistryHelpers.getCommonContextHelper().getLucenePath();
				dataDir = XTMFileService.getFinalBaseDataDirectory(logger, FileManagerDirectoriesEnum.MAIN_LUCENE);
			} catch (Throwable e) {
				luceneUrl = ctx.getString("database/lucene-url");
				dataDir = luceneUrl;
			}

			System.out.println("Configured lucene: " + luceneUrl);
			props.put("hibernate.search.default.indexBase", luceneUrl);
			prepareShardingStrategy(annotatedClasses, props, dataDir);
			if (!useLuceneIndex) {
				// With indexing off, entity changes are not indexed automatically.
				props.put("hibernate.search.indexing_strategy", "manual");
			}

			conf.addProperties(props);
			// Runs before the factory is built, so a disallowed drop setting stops the process
			// before any schema work.
			checkHibernateDBDropProtection(conf);
			StandardServiceRegistryBuilder builder = (new StandardServiceRegistryBuilder()).applySettings(conf.getProperties());
			IntegratorServiceImpl service = (IntegratorServiceImpl)builder.getBootstrapServiceRegistry().getService(IntegratorService.class);

			// addIntegrator is not public, so it is invoked reflectively
			try {
				// The integrator is added to the bootstrap registry that the service registry
				// below is built from; if the reflective call fails, the error is only logged and
				// the factory is still built, without that integrator.
				Method declaredMethod = service.getClass().getDeclaredMethod("addIntegrator", Integrator.class);
				declaredMethod.setAccessible(true);
				declaredMethod.invoke(service, new XTMIntegrator());
				declaredMethod.setAccessible(false);
			} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				logger.error(ExceptionUtil.getStackTrace("Can't initialize XTM integrator. Lucene not working now.", e));
			}

			SessionFactory sessionFactory = conf.buildSessionFactory(builder.build());
			return sessionFactory;
		} catch (NotFoundException e) {
			throw new DbException(e);
		} catch (HibernateException e) {
			throw new DbException(e);
		}
	}

	/**
	 * Checks both the prefixed and the unprefixed key. Example: "hibernate.hbm2ddl.auto" set to
	 * "create-drop" with no "xtm.hibernate.dropdb.allow" system property, or with that property
	 * set to anything except "true", logs the error and ends the JVM with exit status 0.
	 */
	public static void checkHibernateDBDropProtection(Configuration conf) {
		if ((conf.getProperties().containsKey("hibernate.hbm2ddl.auto") && conf.getProperty("hibernate.hbm2ddl.auto").equals("create-drop") || conf.getProperties().containsKey("hbm2ddl.auto") && conf.getProperty("hbm2ddl.auto").equals("create-drop")) && (!System.getProperties().containsKey("xtm.hibernate.dropdb.allow") || !System.getProperty("xtm.hibernate.dropdb.allow").equals("true"))) {
			logger.error(String.format("System property %s is obligatory when Hibernate property 'hibernate.hbm2ddl.auto' is set to 'create-drop'.", "xtm.hibernate.dropdb.allow"));
			System.exit(0);
		}

	}

	private static void prepareNamingStrategy(Configuration conf, IRegistryContext ctx, DBDriverEnum driver, String applicationName) {
		boolean namingStrategy = readNamingStrategy(ctx);
		// The physical strategy depends on the driver, the application name and the registry flag;
		// the implicit strategy is always XtmImplictNameStrategy.
		PhysicalNamingStrategy strategy = XtmNamingStrategyFactory.createPhisicalNamingStrategy(driver, applicationName, namingStrategy);
		conf.setImplicitNamingStrategy(new XtmImplictNameStrategy());
		conf.setPhysicalNamingStrategy(strategy);
	}

	/**
	 * For each matching class this writes three keys. Example: for a class named
	 * com.calrario.tm.db.tu.X it sets "hibernate.search.com.calrario.tm.db.tu.X.sharding_strategy",
	 * sets "nbr_of_shards" to "1", and points shard 0's indexBase at dataDir. Classes matching
	 * neither prefix get no sharding keys.
	 */
	public static void prepareShardingStrategy(List<Class<?>> annotatedClasses, Properties props, String dataDir) {
		Iterator<Class<?>> iterator = annotatedClasses.iterator();

		while (iterator.hasNext()) {
			Class<?> clazz = iterator.next();
			if (clazz.getName().startsWith("com.calrario.tm.db.tu")) {
				props.put("hibernate.search." + clazz.getName() + ".sharding_strategy", "com.calrario.common.db.hibernate.ClientShardingProvider");
				props.put("hibernate.search." + clazz.getName() + ".sharding_strategy.nbr_of_shards", "1");
				props.put("hibernate.search." + clazz.getName() + ".0.sharding_strategy.indexBase", dataDir);
			} else if (clazz.getName().startsWith("com.calrario.termmanager.hibernate.entities.DBTerm")) {
				props.put("hibernate.search." + clazz.getName() + ".sharding_strategy", "com.calrario.common.db.hibernate.TermClientShardingProvider");
				props.put("hibernate.search." + clazz.getName() + ".sharding_strategy.nbr_of_shards", "1");
				props.put("hibernate.search." + clazz.getName() + ".0.sharding_strategy.indexBase", dataDir);
			}
		}
	}

	private static boolean readNamingStrategy(IRegistryContext ctx) {
		boolean namingStrategy = false;

		try {
			// A missing "hibernate.safe.naming_strategy" entry counts as false.
			namingStrategy = ctx.getBoolean("hibernate.safe.naming_strategy");
		} catch (NotFoundException e) {
			namingStrategy = false;
		}

		return namingStrategy;
	}

	private static SessionFactory getSessionFactory(IRegistryContext ctx, ClassesConfigurator cfg, boolean useLuceneIndex) throws DbException {
		String ctxId = ctx.getContextId();
		if (!useLuceneIndex) {
			ctxId = ctxId + "_no_index";
		}

		// With "create-session-factory" false or absent, the key uses an empty context id, so all
		// contexts share one factory per configurator. The "_no_index" suffix is then ignored, and
		// whichever useLuceneIndex value the first caller passed decides the indexing of the
		// shared factory. When the flag is true, context "abc" without indexing gets key
		// "abc_no_index".
		boolean createSessionFactories = ctx.getBooleanSilently("create-session-factory", false);
		SessionFactoryKey key;
		if (!createSessionFactories) {
			key = new SessionFactoryKey("", cfg);
		} else {
			key = new SessionFactoryKey(ctxId, cfg);
		}

		SessionFactory sessionFactory;
		if (sessionFactories.containsKey(key)) {
			sessionFactory = sessionFactories.get(key);
		} else if (createSessionFactories) {
			sessionFactory = getSessionFactoryWithSynch(ctx, cfg, useLuceneIndex, key, createSessionFactories);
		} else {
			// The shared factory is created only through the synchronized method, which checks the
			// map again under the lock so that concurrent first callers build it only once.
			sessionFactory = getSessionFactoryWithSynch(ctx, cfg, useLuceneIndex, key, createSessionFactories);
		}

		return sessionFactory;
	}

	private static synchronized SessionFactory getSessionFactoryWithSynch(IRegistryContext ctx, ClassesConfigurator cfg, boolean useLuceneIndex, SessionFactoryKey key, boolean createSessionFactories) throws DbException {
		SessionFactory sessionFactory;
		if (sessionFactories.containsKey(key)) {
			sessionFactory = sessionFactories.get(key);
		} else {
			sessionFactory = createSessionFactory(ctx, cfg, useLuceneIndex, key, createSessionFactories);
		}

		return sessionFactory;
	}

	private static SessionFactory createSessionFactory(IRegistryContext ctx, ClassesConfigurator cfg, boolean useLuceneIndex, SessionFactoryKey key, boolean createSessionFactories) throws DbException {
		logger.info("SESSION FACTORY CREATE: cSF=" + createSessionFactories + ", ctx=" + ctx + ", an=" + cfg.getApplicationName());
		if (createSessionFactories) {
			// Logs the calling thread's stack so the code path that created each per-context
			// factory can be traced.
			logger.info(ExceptionUtil.getCurrentThreadStack());
		}

		SessionFactory sessionFactory = configure(ctx, cfg.getAnnotatedClasses(), useLuceneIndex, cfg.getApplicationName());
		// Stored only after configure succeeds; a DbException leaves the map unchanged, and the
		// next call tries again.
		sessionFactories.put(key, sessionFactory);
		return sessionFactory;
	}

	/**
	 * Convenience overloads fill in defaults: indexing on, no isolation change, no interceptor.
	 */
	public static Session getSession(IRegistryContext ctx, ClassesConfigurator cfg, String requesterClassName, String serviceClassName) throws DbException {
		return getSession(ctx, cfg, requesterClassName, serviceClassName, true);
	}

	public static Session getSession(IRegistryContext ctx, ClassesConfigurator cfg, String requesterClassName, String serviceClassName, Interceptor interceptor) throws DbException {
		return getSession(ctx, cfg, requesterClassName, serviceClassName, true, null, interceptor);
	}

	public static Session getSession(IRegistryContext ctx, ClassesConfigurator cfg, String requesterClassName, String serviceClassName, boolean useLuceneIndex) throws DbException {
		return getSession(ctx, cfg, requesterClassName, serviceClassName, useLuceneIndex, null);
	}

	public static Session getSession(IRegistryContext ctx, ClassesConfigurator cfg, String requesterClassName, String serviceClassName, boolean useLuceneIndex, Integer isolationLevel) throws DbException {
		return getSession(ctx, cfg, requesterClassName, serviceClassName, useLuceneIndex, isolationLevel, null);
	}

	public static Session getSession(IRegistryContext ctx, ClassesConfigurator cfg, String requesterClassName,
			String serviceClassName, boolean useLuceneIndex, Integer isolationLevel, Interceptor interceptor)
			throws DbException {
		try {
			IPoolConfigurationFactory poolConfigurationFactory = PoolConfigurationFactory.newOf();
			DBPoolConfigurationTO poolConfig = poolConfigurationFactory.getPoolConfiguration();
			XTMHibernatePool poolConnection = poolConfig.getConnectionPoolType().getConnectionPool();
			SessionFactory sessionFactory = getSessionFactory(ctx, cfg, useLuceneIndex);
			java.sql.Connection conn = poolConnection.getConnection(ctx, poolConfig);
			// A null isolation level leaves the pooled connection's level as it is; otherwise the
			// level is set on the JDBC connection before the session is bound to it.
			if (null != isolationLevel) {
				try {
					conn.setTransactionIsolation(isolationLevel);
				} catch (SQLException e) {
					conn.close();
					throw e;
				}
				logger.info(serviceClassName + " changed isolation level to: " + isolationLevel);
			}
			SessionBuilder sessionBuilder = sessionFactory.withOptions();
			// The session runs on the pooled connection passed in here rather than one Hibernate
			// obtains itself.
			sessionBuilder.connection(conn);
			Session session = ((null == interceptor) ? sessionBuilder.openSession()
					: sessionBuilder.interceptor(interceptor).openSession());
			try {
				registerSession(ctx, session, requesterClassName, serviceClassName);
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(
						"Something strange has happened, session could not be registered, lets live with this " + ctx, e));
			}
			return session;
		} catch (SQLException e) {
			throw new DbException("Can't set isolation level: " + isolationLevel, e);
		}

	}

	private static void registerSession(IRegistryContext ctx, Session session, String requesterClassName, String serviceClassName) {
		OpenedDbSessionsRegistry.getInstance().registerSession(ctx.getContextId(), session, requesterClassName, serviceClassName);
	}

	public static void unregisterSession(Session session) {
		OpenedDbSessionsRegistry.getInstance().unregisterSession(session);
	}

	public static void clearSessionFactories(String contextId) {
		Set<SessionFactoryKey> keySet = sessionFactories.keySet();
		Set<SessionFactoryKey> keysToRemove = new HashSet<>();
		Iterator<SessionFactoryKey> iterator = keySet.iterator();

		while (iterator.hasNext()) {
			SessionFactoryKey key = iterator.next();
			// Matches both the indexed and the "_no_index" factory of the context; shared
			// factories keyed by the empty id are left alone unless contextId is empty.
			if (contextId.equals(key.getContextId()) || key.getContextId().equals(contextId + "_no_index")) {
				SessionFactory sessionFactory = sessionFactories.get(key);
				keysToRemove.add(key);
				sessionFactory.close();
			}
		}
		// Keys are collected first and removed in a second pass, after every matching factory has
		// been closed.
		iterator = keysToRemove.iterator();

		while (iterator.hasNext()) {
			SessionFactoryKey key = iterator.next();
			sessionFactories.remove(key);
		}

	}

	public static void clearAllSessionFactory() {
		Set<SessionFactoryKey> keySet = sessionFactories.keySet();
		Iterator<SessionFactoryKey> iterator = keySet.iterator();

		while (iterator.hasNext()) {
			SessionFactoryKey key = iterator.next();
			SessionFactory sessionFactory = sessionFactories.get(key);
			// Every factory is closed before the map is emptied.
			sessionFactory.close();
		}

		sessionFactories.clear();
	}

	/**
	 * Public access always asks for the indexing variant of the factory.
	 */
	public static SessionFactory getSessionFactory(IRegistryContext ctx, ClassesConfigurator cfg) throws DbException {
		SessionFactory sessionFactory = getSessionFactory(ctx, cfg, true);
		return sessionFactory;
	}
}

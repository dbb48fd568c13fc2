/*
 * Startup check that a required schema version is recorded in the database. When the system-init
 * framework calls init, process fills a query template with the table and column names. For each
 * configured connection it then opens a persistence service and looks for a row whose version
 * column equals the required version. A missing row stops the system through SystemExitUtils,
 * while a database error is only logged as fatal and startup continues.
 */
package com.calrario.common.dbUpgrade.version;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.dbUpgrade.exceptions.DbVersionException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.ClassesConfigurator;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.common.systeminit.BaseSystemInit;
import com.calrario.common.systeminit.ISystemInitItem;
import com.calrario.common.systeminit.SystemExitUtils;
import com.calrario.common.systeminit.SystemInitPriority;
import com.calrario.common.systeminit.SystemItemInitOptions;
import com.calrario.common.systeminit.SystemItemWhenRun;
import com.calrario.xtmcommon.utils.DevMachineUtils;

import java.util.List;
import java.util.Map;

public class DBVersionChecker extends BaseSystemInit implements ISystemInitItem
{

   private static XTMLogger logger = new XTMLogger(DBVersionChecker.class);

   /**
    * _TABLE_ and _VERSION_ are replaced as text in process, and :version is bound as a query
    * parameter.
    */
   private static final String CHECK_DATABASE_VERSION_QUERY = "SELECT _VERSION_ from _TABLE_ where _VERSION_=:version";

   private ClassesConfigurator cfg;
   private String tableName;
   private String requiredVersion;
   private Class<?> requesterClass;
   /**
    * Only the values are used; each connection in the map is checked and the keys are ignored.
    */
   private Map<String, DBConnectionProps> dbConnectionPropss;
   private List<ContextEntry> additionalEntries;
   /**
    * Column holding version strings; the six-argument constructor sets it to "version".
    */
   private String versionColumnName;

   @Override
   public void init()
   {
      try
      {
         this.process();
      }
      catch (final DbVersionException e)
      {
         SystemExitUtils.stopProcessing(DBVersionChecker.class, SystemExitUtils.SystemExitCauseEnum.SYSTEM_NOT_UPDATED, "", e);
      }
      catch (final DbException e)
      {
         // Connection or query problems do not stop the system; only a confirmed missing version
         // does.
         logger.fatal("!!!!!!!!!!!!!!!!!!!!!!UNABLE TO CONNECT TO DATABASE TO CHECK VERSION. PLEASE CHEK MANUALLY IF EVERYTHING IS FINE!!!!!!!!!!!!!!", e);
      }
   }

   public DBVersionChecker(final ClassesConfigurator cfg,
                           final String tableName,
                           final String requiredVersion,
                           final Class<?> requesterClass,
                           final Map<String, DBConnectionProps> dbConnectionPropss,
                           final List<ContextEntry> additionalEntries,
                           final String versionColumnName)
   {
      // The priority comes from DevMachineUtils starting from RUN_NOW, and SystemItemWhenRun.BOTH
      // is passed as the run mode.
      super(new SystemItemInitOptions(DevMachineUtils.getSystemInitPriorityForNotNecessary(SystemInitPriority.RUN_NOW),
                                      SystemItemWhenRun.BOTH));
      this.cfg = cfg;
      this.tableName = tableName;
      this.requiredVersion = requiredVersion;
      this.requesterClass = requesterClass;
      this.dbConnectionPropss = dbConnectionPropss;
      this.additionalEntries = additionalEntries;
      this.versionColumnName = versionColumnName;
   }

   public DBVersionChecker(final ClassesConfigurator cfg,
                           final String tableName,
                           final String requiredVersion,
                           final Class<?> requesterClass,
                           final Map<String, DBConnectionProps> dbConnectionPropss,
                           final List<ContextEntry> additionalEntries)
   {
      // Same as the full constructor with the version column fixed to "version".
      this(cfg, tableName, requiredVersion, requesterClass, dbConnectionPropss, additionalEntries, "version");
   }

   public void process() throws DbVersionException, DbException
   {
      String queryStr = CHECK_DATABASE_VERSION_QUERY.replace("_TABLE_", tableName);
      // replaceAll treats versionColumnName as a regex replacement string, so a '$' or '\' in it
      // is interpreted rather than copied. For example, table "db_version" and column "version"
      // give "SELECT version from db_version where version=:version".
      queryStr = queryStr.replaceAll("_VERSION_", versionColumnName);
      String logMessage = "tableName: " + tableName + " , checked version: " + requiredVersion;
      // Connections are checked one after another. The first failure throws, and the remaining
      // connections are not checked.
      for (DBConnectionProps dbConnectionProps : dbConnectionPropss.values())
      {
         DBVersionCheckerPersistanceService persistanceService = null;
         try
         {
            persistanceService = new DBVersionCheckerPersistanceService(dbConnectionProps, additionalEntries, cfg, requesterClass);
            final XTMHibernateQuery query = XTMHibernateQuery.createQuery(persistanceService.getSession(), queryStr);
            query.setString("version", requiredVersion);
            // A null result means no row holds the required version. Any matching row is enough to
            // pass.
            final String version = (String) query.uniqueResult();
            if (version == null)
            {
               throw new DbVersionException("Required database version is not installed - " + logMessage);
            }
         }
         catch (final DbVersionException e)
         {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw e;
         }
         catch (final DbException e)
         {
            logger.error("Cannot manage db when checking database version - " + logMessage, e);
            throw e;
         }
         finally
         {
            // Runs for every connection on success or failure, so each service is closed before
            // the next one is created. persistanceService is still null here if its constructor
            // threw.
            APersistanceService.closeReadOnlyService(persistanceService);
         }
      }
   }
}

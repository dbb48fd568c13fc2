/*
 * Minimal persistence service that DBVersionChecker uses to get a session against one connection.
 * The constructor hands all setup to the inherited initialize, passing this class alongside the
 * requester class. Setup failures propagate as DbException, which DBVersionChecker logs and
 * rethrows.
 */
package com.calrario.common.dbUpgrade.version;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.ClassesConfigurator;

import java.util.List;

public class DBVersionCheckerPersistanceService extends APersistanceService
{

   public DBVersionCheckerPersistanceService(final DBConnectionProps dbConnectionProps,
                                             final List<ContextEntry> additionalEntries,
                                             final ClassesConfigurator cfg, final Class<?> requesterClass)
   throws DbException

   {
      this.initialize(dbConnectionProps, additionalEntries, cfg, requesterClass, DBVersionCheckerPersistanceService.class);
   }
}

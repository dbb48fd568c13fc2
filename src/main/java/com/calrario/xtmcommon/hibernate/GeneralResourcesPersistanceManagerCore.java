/*
 * Holds the database connection properties shared by every service the manager creates, and can
 * load them from the general-resources registry helper. The class is package-private, so only
 * classes in this package can extend it.
 */
package com.calrario.xtmcommon.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.hibernatef.exceptions.GeneralResourcesPersistanceInitException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

class GeneralResourcesPersistanceManagerCore {
	
    private static XTMLogger logger = new XTMLogger(GeneralResourcesPersistanceManagerCore.class);

    
    private DBConnectionProps dbConnectionProps;


	protected void setDBConnectionProps(DBConnectionProps dbConnectionProps) {
		this.dbConnectionProps = dbConnectionProps;
	}


	public DBConnectionProps getDbConnectionProps() {
		return dbConnectionProps;
	}


	protected void createDBConnectionProps() throws GeneralResourcesPersistanceInitException  {
		try {
			// Any exception is logged with its full stack trace and then wrapped, so callers see
			// one checked type. On failure, dbConnectionProps keeps its earlier value.
			dbConnectionProps = BaseXTMRegistryHelpers.getGeneralResourcesContextHelper().getConnectionProps();
		} catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
    		throw new GeneralResourcesPersistanceInitException(e);
		}
	}    
}

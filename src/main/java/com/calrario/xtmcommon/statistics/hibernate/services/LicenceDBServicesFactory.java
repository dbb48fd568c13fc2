/*
 * Builds a new IDBExcelLicenceService on the general resources database connection that the
 * registry helper supplies.
 */
package com.calrario.xtmcommon.statistics.hibernate.services;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.GeneralResourcesContextHelper;

public class LicenceDBServicesFactory {
    public static IDBExcelLicenceService getExcelLicenceService(final Class<?> requesterClass) throws DbException {
	try {
	    GeneralResourcesContextHelper generalResourcesContextHelper = BaseXTMRegistryHelpers
		    .getGeneralResourcesContextHelper();
	    DBConnectionProps generalResourcesConnectionProps = generalResourcesContextHelper.getConnectionProps();

	    return new DBExcelLicenceService(generalResourcesConnectionProps, requesterClass);
	} catch (Exception e) {
	    throw new DbException(e);
	}
    }

}

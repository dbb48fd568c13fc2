/*
 * Adds a lazily built OpenId service to the general resources services, using the requester class
 * and the general resources entity set.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.xtmcommon.hibernate.GeneralResourcesDBServicesHelper;
import com.calrario.xtmcommon.hibernate.GeneralResourcesPersistanceManager;

public class GeneralResourcesDBServices extends GeneralResourcesDBServicesHelper {
	private DBOpenIdService openIdService;
	public GeneralResourcesDBServices(GeneralResourcesPersistanceManager persistanceManager, Class<?> requesterClass,
			DBConnectionProps dbConnectionProps) {
		super(persistanceManager, requesterClass, dbConnectionProps);
	}

	/**
	 * The first call builds the service and hands it to releaseService; later calls return that
	 * same cached instance.
	 */
	public IOpenIdService getOpenIdService() throws DbException {
		if(this.openIdService == null) {
			this.openIdService = new DBOpenIdService(new GeneralResourcesClassesConfigurator(), this.getRequesterClass());
			releaseService(openIdService);
		}
		return this.openIdService;
	}

}

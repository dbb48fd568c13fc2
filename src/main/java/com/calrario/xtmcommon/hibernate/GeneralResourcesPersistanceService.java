/*
 * Base for general-resources persistence services. It adds the safe naming-strategy context
 * entries and a GeneralResourcesClassesConfigurator to the generic APersistanceService setup.
 * Subclasses call initialize with the connection properties, the requester class and the mapped
 * class. The static providers let the same entries and configurator be used outside an instance.
 */
package com.calrario.xtmcommon.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.ClassesConfigurator;
import com.calrario.common.hibernate.HibernateConfigurationUtils;
import com.calrario.xtmcommon.messages.services.GeneralResourcesClassesConfigurator;
import com.calrario.xtmcommon.messages.services.ICommonDBService;

import java.util.List;

public abstract class GeneralResourcesPersistanceService extends APersistanceService implements ICommonDBService{

	private static XTMLogger logger = new XTMLogger(GeneralResourcesPersistanceService.class);

	private IRegistryContext ctx;

	protected void initialize(DBConnectionProps dbConnectionProps, Class<?> requesterClass, Class<?> clazz) throws DbException {
		List<ContextEntry> additionalEntries = provideAdditionalContextEntries();

		// A new configurator is created on every call, so initializations share no configurator
		// state.
		initialize(dbConnectionProps, additionalEntries, new GeneralResourcesClassesConfigurator(), requesterClass, clazz);
	}


	public void open() {
		open(ctx, provideClassesConfigurator());
	}
	
	/**
	 * Provides the safe naming strategy context entries
	 * 
	 * @return
	 */
	public static List<ContextEntry> provideAdditionalContextEntries() {
		// The entries come straight from HibernateConfigurationUtils, and whatever list it returns
		// is passed on unchanged.
		List<ContextEntry> contextEntries = HibernateConfigurationUtils.getSafeNamingStrategy();
		return contextEntries;
	}

	public static ClassesConfigurator provideClassesConfigurator() {
		return new GeneralResourcesClassesConfigurator();
	}

}

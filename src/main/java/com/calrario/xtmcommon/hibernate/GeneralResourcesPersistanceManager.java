/*
 * Sets up the connection properties for general-resources database access, loading them from the
 * registry when none are supplied. It hands out a new GeneralResourcesDBServices for each
 * requester class, and each one shares this manager's properties. The initialized flag records
 * whether the registry load worked.
 */
package com.calrario.xtmcommon.hibernate;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.xtmcommon.hibernatef.exceptions.GeneralResourcesPersistanceInitException;
import com.calrario.xtmcommon.messages.services.GeneralResourcesDBServices;

public class GeneralResourcesPersistanceManager extends GeneralResourcesPersistanceManagerCore {
	private boolean initialized;

    public GeneralResourcesPersistanceManager() {
        this((DBConnectionProps)null);
    }


	protected GeneralResourcesPersistanceManager(DBConnectionProps dbConnectionProps) {
		setDBConnectionProps(dbConnectionProps);
		init();
	}
    
    
	private void init() {
    	// The registry is only read when no properties were given; when properties are supplied,
    	// initialized keeps its default of false.
    	if (getDbConnectionProps() == null) { //If we do not have here DB props we try to create them
			try {
		        createDBConnectionProps();
		        this.initialized = true;
			} catch (GeneralResourcesPersistanceInitException e) {
				// A failed load is swallowed, so the properties stay null and callers learn of it
				// only through isInitialized.
				this.initialized = false;
				return;
			}
    	}
	}
	
	
	public boolean isInitialized() {
		return initialized;
	}


	public GeneralResourcesDBServices getServices(Class<?> requestedClass) {
		// A new services object is created on each call, and nothing is pooled here.
		GeneralResourcesDBServices dbServices = new GeneralResourcesDBServices(this, requestedClass, getDbConnectionProps());
		return dbServices;
	}
	
    public boolean hasManySchemas() {
        //always false
        return false;
    }
	

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GeneralResourcesPersistanceManager [initialized=");
		builder.append(initialized);
		builder.append("]");
		return builder.toString();
	}

}

/*
 * Single-instance factory that hands TMManager to the default IWebServiceFactory lookups.
 */
package com.calrario.webservices.factories;

import com.calrario.webservice.tm.manager.TMManager;

public enum TMManagerFactory implements IWebServiceFactory {

    INSTANCE();
    
    @Override
    public Class<?> getWebServiceObjectClass() {
        return TMManager.class;
    }

}

/*
 * Single-instance factory that hands IXCProjectWebService to the default IWebServiceFactory
 * lookups.
 */
package com.calrario.webservices.factories;

import com.calrario.webservice.xchange.IXCProjectWebService;

public enum XChangeWsFactory implements IWebServiceFactory {

    INSTANCE();
    
    @Override
    public Class<?> getWebServiceObjectClass() {
        return IXCProjectWebService.class;
    }

}

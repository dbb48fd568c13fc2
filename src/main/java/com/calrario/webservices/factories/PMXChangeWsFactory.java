/*
 * Single-instance factory, constant INSTNACE, that hands IPMXchangeService to the default
 * IWebServiceFactory lookups.
 */
package com.calrario.webservices.factories;

import com.calrario.webservice.pmxchange.IPMXchangeService;

public enum PMXChangeWsFactory implements IWebServiceFactory {

    INSTNACE();
    
    @Override
    public Class<?> getWebServiceObjectClass() {
        return IPMXchangeService.class;
    }

}

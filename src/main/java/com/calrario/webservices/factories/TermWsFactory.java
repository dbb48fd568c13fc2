/*
 * Single-instance factory that hands TermManager to the default IWebServiceFactory lookups.
 */
package com.calrario.webservices.factories;

import com.calrario.webservice.term.TermManager;

public enum TermWsFactory  implements IWebServiceFactory{

    INSTANCE();
    
    @Override
    public Class<?> getWebServiceObjectClass() {
        return TermManager.class;
    }

}

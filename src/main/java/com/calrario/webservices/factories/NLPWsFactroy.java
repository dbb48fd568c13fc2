/*
 * Single-instance factory that hands INLPManager to the default IWebServiceFactory lookups.
 */
package com.calrario.webservices.factories;

import com.calrario.nlpservice.webservice.INLPManager;

public enum NLPWsFactroy implements IWebServiceFactory {

    INSTANCE();
    
    @Override
    public Class<?> getWebServiceObjectClass() {
        return INLPManager.class;
    }

}

/*
 * Single-instance factory that hands Statistics to the default IWebServiceFactory lookups.
 */
package com.calrario.webservices.factories;

import com.calrario.statistics.webservice.Statistics;

public enum StatisticsWsFactory implements IWebServiceFactory {

    INSTANCE();
    
    @Override
    public Class<?> getWebServiceObjectClass() {
        return Statistics.class;
    }

}

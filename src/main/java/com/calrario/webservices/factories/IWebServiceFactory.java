/*
 * Factories that obtain a service client for a URL from ServiceLocator.INSTANCE. Each
 * implementation only names the service class, and the default methods cast the result to the
 * caller's type without a check.
 */
package com.calrario.webservices.factories;

import com.calrario.common.webservices.ServiceLocator;

public interface IWebServiceFactory {

    default <X> X createObject(String url, int connectionTimeout) {
        return (X) ServiceLocator.INSTANCE.getService(url, connectionTimeout,  getWebServiceObjectClass());
    }
    
    default <X> X createObject(String url, int connectionTimeout, int receiveTimeout, boolean mtomEnable) {
        return (X) ServiceLocator.INSTANCE.getService(url, connectionTimeout, receiveTimeout, getWebServiceObjectClass(), null,  mtomEnable);
    }
    
    Class<?> getWebServiceObjectClass();
}

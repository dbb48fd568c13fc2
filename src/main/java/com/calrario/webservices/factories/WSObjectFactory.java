/*
 * Caches web service client objects per service type and per pair of URL and connection timeout,
 * building missing ones through the supplied producer. Both lookup methods are synchronized on the
 * class, so two callers cannot build the same entry at the same time.
 */
package com.calrario.webservices.factories;

import com.google.common.collect.Maps;
import com.calrario.common.collections.Tuple;

import java.util.Map;

public class WSObjectFactory {
    

    /**
     * The outer key is the service type; the inner key is the URL with the connection timeout
     * clamped to zero or more.
     */
    private static Map<ETypeWebService, Map<Tuple<String, Integer>, Object>> webServiceObject = Maps.newConcurrentMap();

    public static synchronized <X> X createOrGetWebserviceObject(ETypeWebService typeWebService, IWSObjectProducer<X> wsObjectProducer, String webServiceUrl, int connectionTimeout, int receiveTimeout){
        // This overload always creates objects without MTOM.
        return createOrGetWebserviceObject(typeWebService, wsObjectProducer, webServiceUrl, connectionTimeout, receiveTimeout, false);
    }

    public static synchronized <X> X createOrGetWebserviceObject(ETypeWebService typeWebService, IWSObjectProducer<X> wsObjectProducer, String webServiceUrl, int connectionTimeout, int receiveTimeout, boolean mtomEnable){


        X webResult = null;
        // Negative timeouts share the cache entry for 0, so -5 and 0 map to the same key, while
        // the producer still receives the original value.
        Integer connTimeOut = (connectionTimeout < 0) ? 0 : connectionTimeout;
        Tuple<String, Integer> key = new Tuple<>(webServiceUrl, connTimeOut);

        // The inner map is created on first use of a type. Receive timeout and MTOM flag are not
        // part of the key, so the first object built for a key is returned to later calls whatever
        // values they pass.
        Map<Tuple<String, Integer>, Object> webServiceMap = webServiceObject.getOrDefault(typeWebService, Maps.newConcurrentMap());
        webServiceObject.putIfAbsent(typeWebService, webServiceMap);

        if(webServiceMap.containsKey(key)) {
            webResult = (X)webServiceMap.get(key);
        }

        if (webResult == null) {
            webResult = createServiceObject(wsObjectProducer, webServiceUrl, connectionTimeout, receiveTimeout, mtomEnable);
            webServiceMap.put(key, webResult);
        }

        return webResult;
    }

    private static <X> X createServiceObject(IWSObjectProducer<X> wsObjectProducer, String webServiceUrl, int connectionTimeOut, int receiveTimeout, boolean mtomEnable) {
        X webResult = wsObjectProducer.createWSObject(webServiceUrl, connectionTimeOut, receiveTimeout, mtomEnable);

        return webResult;
    }
}

/*
 * Callback that builds a client object from a URL, two timeouts and an MTOM flag.
 */
package com.calrario.webservices.factories;

@FunctionalInterface
public interface IWSObjectProducer<X> {

    X createWSObject(String webServiceUrl, int connectionTimeout, int receiveTimeout, boolean mtomEnable);

}

/*
 * Supplies proxy settings and the request timeout read by HttpConnector and ProxyAuthenticator.
 * Implementers must provide every proxy accessor.
 */
package com.calrario.common.http;

import java.util.concurrent.TimeUnit;

public interface IHttpConfiguration {
    boolean isProxyServer();

    String getProxyHost();

    Integer getProxyPort();

    String getProxyUsername();

    String getProxyPassword();

    /**
     * The default is 15 minutes, or 900000 ms. executePostMethod uses it as both the connect and
     * the read timeout.
     */
    default public int getTimeoutMillis() {
         return (int) TimeUnit.MINUTES.toMillis(15);
    }
}

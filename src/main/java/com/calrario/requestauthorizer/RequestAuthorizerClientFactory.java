/*
 * Creates the web service client of the request authorizer served at a URL.
 */
package com.calrario.requestauthorizer;

import com.calrario.common.webservices.ServiceLocator;

public class RequestAuthorizerClientFactory {

    private static final long TIMEOUT = 60 * 1000;

    private RequestAuthorizerClientFactory() {
    }

    public static RequestAuthorizer getInstance(String url) {
        return ServiceLocator.INSTANCE.getService(url, TIMEOUT, RequestAuthorizer.class);
    }
}

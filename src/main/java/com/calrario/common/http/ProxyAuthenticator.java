/*
 * Answers java.net proxy authentication challenges with the configured proxy username and password, and
 * replaces a null password with an empty one.
 */
package com.calrario.common.http;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class ProxyAuthenticator extends Authenticator {
    private IHttpConfiguration httpConfiguration;

    public ProxyAuthenticator(IHttpConfiguration httpConfiguration) {
        this.httpConfiguration = httpConfiguration;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // Credentials are fetched from the configuration on each challenge rather than cached, and
        // the username is passed on unchanged.
        if (getRequestorType() != Authenticator.RequestorType.PROXY) {
            return null;
        }
        String password = httpConfiguration.getProxyPassword() == null ? "" : httpConfiguration.getProxyPassword();
        return new PasswordAuthentication(
                httpConfiguration.getProxyUsername(), password.toCharArray()
        );
    }
}

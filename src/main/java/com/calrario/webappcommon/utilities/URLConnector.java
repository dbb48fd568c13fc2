/*
 * Abstracts obtaining an HttpURLConnection from a URL string, so code that depends on it can be
 * given another implementation.
 */
package com.calrario.webappcommon.utilities;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

/**
 * Helper interface for getting HTTP URL connections.
 *
 */
public interface URLConnector {

  public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException;
}

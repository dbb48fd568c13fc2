/*
 * Default URLConnector that parses the string and opens a connection, without contacting the
 * server until the connection is used.
 */
package com.calrario.webappcommon.utilities;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class URLConnectorHelper implements URLConnector {

  @Override
  public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
    // A malformed string throws MalformedURLException, and a URL whose scheme does not give an
    // HttpURLConnection fails the cast with ClassCastException.
    return (HttpURLConnection) (new URL(url).openConnection());
  }

}

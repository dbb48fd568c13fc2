/*
 * Prepares an HTTP POST connection that sends a JSON body; the caller must still write the body
 * and read the response, because openConnection does not contact the server.
 */
package com.calrario.webappcommon.utilities;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Contains methods with common functionality for calls to REST based
 * webservices.
 *
 */
public class RestWebserviceUtils {

  public static HttpURLConnection preparePostJsonConnection(URL url) throws IOException {
    HttpURLConnection result = (HttpURLConnection) url.openConnection();
    result.setRequestMethod("POST");
    // Enables getOutputStream on the connection, which a POST needs to send its body.
    result.setDoOutput(true);
    result.setRequestProperty("Content-Type", "application/json");
    return result;
  }
}

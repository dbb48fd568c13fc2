package com.calrario.webappcommon.utilities;

import java.util.Map;

/**
 * Utilities to load the content of remote URLs.
 *
 */
public interface IRemoteConnectionUtils {
  /**
   * Loads the content of an http URL.
   * 
   * @param urlString url to download.
   * @return String Returns the content of the call loaded into String
   */
  public abstract String obtainSite(String urlString, String encoding,
      String remoteHost, int remotePort);
  
  /**
   * Loads the content of an http URL.
   * 
   * @param urlString url to download.
   * @param encoding content encoding charset
   * @param timeoutInSeconds  timeout (in seconds)
   * @return String Returns the content of the call loaded into String
   */
  public abstract String obtainSite(String urlString, String encoding,
      int timeoutInSeconds, boolean logs);
  
  /**
   * Loads the content of an http URL.
   * 
   * @param urlString url to download.
   * @param encoding content encoding charset
   * @param timeoutInSeconds  timeout (in seconds)
   * @param headers a map with the headers to be passed in the request
   * @param logs, if true disables logs
   * @return String Returns the content of the call loaded into String
   */
  public abstract String obtainSite(String urlString, String encoding,
      int timeoutInSeconds, Map<String, String> headers, boolean logs);
  
  /**
   * Loads the content of an http URL.
   * 
   * @param urlString url to download.
   * @param encoding content encoding charset
   * @param timeoutInSeconds  timeout (in seconds)
   * @param headers a map with the headers to be passed in the request
   * @param logs if true disables logs
   * @param followRedirects if true follow the redirects
   * @return String Returns the content of the call loaded into String
   */
  public abstract String obtainSite(String urlString, String encoding,
      int timeoutInSeconds, Map<String, String> headers, boolean logs, boolean followRedirects);
  
  /**
   * Loads the content of an http URL.
   * 
   * @param urlString url to download.
   * @param encoding content encoding charset
   * @param timeoutInSeconds  timeout (in seconds)
   * @return String Returns the content of the call loaded into String
   */
  public abstract String obtainSite(String urlString, String encoding,
      int timeoutInSeconds);
  
  /**
   * Loads the content of an http URL.
   * 
   * @param urlString url to download.
   * @param timeoutInSeconds  timeout (in seconds)
   * @return String Returns the content of the call loaded into String
   */
  public abstract String obtainSite(String urlString, int timeoutInSeconds);
  
  /**
   * Loads the content of an http URL.
   * 
   * @param rct, RemoteConnectionTO
   * @return String Returns the content of the call loaded into String
   */
  public String obtainSite(RemoteConnectionTO rct);
}

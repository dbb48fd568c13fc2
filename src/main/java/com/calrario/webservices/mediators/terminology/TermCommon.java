/*
 * Holds string keys for the terminology web service: its URL, the object name, the authentication
 * company, username and password, a separate company name and username, and the login API. The
 * private constructor prevents instantiation.
 */
package com.calrario.webservices.mediators.terminology;

public final class TermCommon {

  public final static String TERM_WEBSERVICE_URL= "term-webservice-url";

  public final static String TERM_WEBSERVICE_OBJECT = "terminology";

  public final static String TERM_WEBSERVICE_AUTH_COMPANY_NAME = "term-webservice-auth-company-name";
  public final static String TERM_WEBSERVICE_AUTH_USERNAME = "term-webservice-auth-username";
  public final static String TERM_WEBSERVICE_AUTH_PASSWORD = "term-webservice-auth-password";

  public final static String TERM_WEBSERVICE_COMPANY_NAME = "term-webservice-company-name";
  public final static String TERM_WEBSERVICE_USERNAME = "term-webservice-username";

  public final static String TERM_LOGIN_API = "term-login-api";

  private TermCommon() {

  }
}

/*
 * Static building blocks for the service-account LDAP flow: building the JNDI environment, opening
 * a directory context, creating search controls and escaped filters, running searches and turning
 * the first hit into a DN. The helper keeps no state of its own, but the SSL overload writes
 * JVM-wide keystore system properties. LdapAuthenticator chains these calls in order: environment,
 * context, filter and controls, search, then DN.
 */
package com.calrario.common.ldap;

import com.calrario.common.XTMLogger;
import com.calrario.common.ldap.exceptions.LdapConnectionException;
import com.calrario.common.ldap.to.LdapConnectionDetailsTO;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

public class LdapAuthenticatorHelper {

  /**
   * Uses the LdapAuthenticator class for the logger, so these messages appear under that class's
   * logger name.
   */
  private static XTMLogger logger = new XTMLogger(LdapAuthenticator.class);

  // Common
  public final static String SAMACCOUNTNAME = "sAMAccountName";
  public final static String USER_PRINCIPAL_NAME = "userPrincipalName";
  public final static String CN = "cn";
  public final static String SURNAME = "sn";
  public final static String USER_ID = "uid";
  public final static String OU = "OU=";
  public static final String UID = "uid";

  public static final String SN = "sn";
  public static final String GIVEN_NAME = "givenName";
  public static final String COMPANY = "company";
  public static final String DESCRIPTION = "description";
  private final static String KEY_STORE = "javax.net.ssl.keyStore";
  private final static String KEY_STORE_PASSWORD = "javax.net.ssl.keyStorePassword";

  public final static String LDAP_CTX_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";
  public final static String SECURITY_AUTHENTICATION_SIMPLE = "simple";

  /**
   * Builds a simple-auth environment for the JNDI LDAP factory. Hashtable rejects null values, so
   * a null host, principal or password throws NullPointerException here.
   */
  public static Hashtable<String, String> createEnvironment(String host, String principal, String password) {
    Hashtable<String, String> env = new Hashtable<>();
    env.put(Context.INITIAL_CONTEXT_FACTORY, LDAP_CTX_FACTORY);
    env.put(Context.PROVIDER_URL, host);
    env.put(Context.SECURITY_AUTHENTICATION, SECURITY_AUTHENTICATION_SIMPLE);

    env.put(Context.SECURITY_PRINCIPAL, principal);
    env.put(Context.SECURITY_CREDENTIALS, password);
    return env;
  }

  /**
   * For SSL, adds the ssl protocol to the environment and sets the keystore path and password as
   * process-wide system properties, which stay set after the call.
   */
  public static Hashtable<String, String> createEnvironment(LdapConnectionDetailsTO ldapConnectionDetails, String host,
      String principal, String password) {

    Hashtable<String, String> env = createEnvironment(host, principal, password);

    if (ldapConnectionDetails.isSSL()) {
      System.setProperty(KEY_STORE, ldapConnectionDetails.getKeystorePath());
      System.setProperty(KEY_STORE_PASSWORD, ldapConnectionDetails.getKeystorePassword());
      env.put(Context.SECURITY_PROTOCOL, "ssl");
    }
    return env;
  }

  /**
   * Creating InitialDirContext opens the connection and performs the bind. Any NamingException,
   * including bad credentials, is rethrown as LdapConnectionException.
   */
  public static DirContext initialDirContext(Hashtable<String, String> environment) throws LdapConnectionException {
    DirContext ctx = null;
    try {
      ctx = new InitialDirContext(environment);
    } catch (NamingException e) {
      logger.error("Cannot Initial Dir Contex " + environment.get(Context.PROVIDER_URL));
      throw new LdapConnectionException(e);
    }
    return ctx;
  }

  public static SearchControls createSearchControls(String[] returningAttributes, int scope) {
    SearchControls searchControls = new SearchControls();
    searchControls.setReturningAttributes(returningAttributes);
    searchControls.setSearchScope(scope);
    return searchControls;
  }

  /**
   * Reads only the first hit and returns its name relative to the search base. A null or empty
   * enumeration raises a message-less NamingException.
   */
  public static String obtainDnFromAnswer(NamingEnumeration<SearchResult> searchDirContext) throws NamingException {
    String dn = null;

    if ((searchDirContext != null) && searchDirContext.hasMoreElements()) {
      SearchResult sr = searchDirContext.next();
      dn = sr.getName();
      return dn;
    } else {
      logger.error(" Not found object ");
      throw new NamingException();
    }
  }

  /**
   * For example, uid and a*b give (&(objectClass=user)(uid=a\2ab)).
   */
  public static String createFilter(String userUnigueIdAttribute, String userUnigueIdAttributeValue) {
    return String.format("(&(objectClass=user)(%s=%s))", userUnigueIdAttribute,
        escapeFilterValue(userUnigueIdAttributeValue));
  }

  // Escapes the characters that have a special meaning in an LDAP search filter
  static String escapeFilterValue(String value) {
    // A null value passes through unchanged, and String.format then writes it as null.
    if (value == null) {
      return null;
    }
    StringBuilder escaped = new StringBuilder();
    // Each character is handled once, so backslashes added by earlier replacements are never
    // escaped again. For example, x(1)\ becomes x\281\29\5c.
    for (char c : value.toCharArray()) {
      switch (c) {
      case '\\':
        escaped.append("\\5c");
        break;
      case '*':
        escaped.append("\\2a");
        break;
      case '(':
        escaped.append("\\28");
        break;
      case ')':
        escaped.append("\\29");
        break;
      case '\0':
        escaped.append("\\00");
        break;
      default:
        escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Joins with a comma and does no escaping, so the first part must already be valid DN text. A
   * null part is written as null.
   */
  public static String createPrincipalWithDn(String userSubDn, String dn) {

    return String.join(",", userSubDn, dn);
  }

  /**
   * Passes straight through to DirContext.search; a NamingException propagates unchanged.
   */
  public static NamingEnumeration<SearchResult> searchDirContext(DirContext ctx, String baseDn, String filter,
      SearchControls searchCtrls) throws NamingException, LdapConnectionException {
    NamingEnumeration<SearchResult> search = null;
    search = ctx.search(baseDn, filter, searchCtrls);

    return search;
  }

}

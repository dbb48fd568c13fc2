/*
 * Checks LDAP credentials in one of two modes, chosen by whether a service-account login and
 * password are configured. With a service account, it binds as that account and searches the base
 * DN for the user's entry. It then builds that entry's full DN and binds again with the user's
 * password. Without a service account, it binds directly as a principal built from the unique-id
 * attribute, the user's CN and the users search base, then searches for the same entry. The three
 * settings objects are fixed at construction and only read. Naming errors surface as
 * LdapConnectionException, while an empty password returns false without contacting the server.
 */
package com.calrario.common.ldap;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.ldap.exceptions.LdapConnectionException;
import com.calrario.common.ldap.to.LdapCommonSearchDetailsTO;
import com.calrario.common.ldap.to.LdapConnectionDetailsTO;
import com.calrario.common.ldap.to.LdapUserAttributesTO;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.password.PasswordUtils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.Rdn;

public class LdapAuthenticator implements ILdapAuthenticator {

  private static XTMLogger logger = new XTMLogger(LdapAuthenticator.class);

  private final LdapConnectionDetailsTO ldapConnectionDetails;

  private final LdapCommonSearchDetailsTO ldapCommonSearchDetails;

  private final LdapUserAttributesTO ldapUserAttributes;

  public LdapAuthenticator(LdapConnectionDetailsTO ldapConnectionDetails,
      LdapCommonSearchDetailsTO ldapCommonSearchDetails, LdapUserAttributesTO ldapUserAttributes) {
    this.ldapConnectionDetails = ldapConnectionDetails;
    this.ldapCommonSearchDetails = ldapCommonSearchDetails;
    this.ldapUserAttributes = ldapUserAttributes;
  }

  /**
   * Both service-account values must be non-empty to pick the two-step path. For example, a login
   * with an empty password falls back to the direct-bind path. The credential line is logged
   * before either path runs.
   */
  @Override
  public boolean authenticate(String user, String firstName, String lastName, String pass)
      throws LdapConnectionException {
    boolean success = false;
    logger.info(showCredential(user, firstName, lastName, pass));

    boolean isConnectWithServiceAccount = TextUtils.isAllNotEmpty(
        ldapConnectionDetails.getUserLoginServiceAccountLdap(), ldapConnectionDetails.getPasswordServiceAccountLdap());
    success = isConnectWithServiceAccount ? authenticate(user, pass)
        : authenticateWithoutServiceAccount(user, firstName, lastName, pass);
    if (!success) {
      logger.error("No user found in LDAP database: " + user);
    }

    return success;
  }

  /**
   * Binds directly as the built principal with the user's password, then searches the users search
   * base. Success means the first search hit came back with an attributes object. A wrong password
   * fails the bind with a NamingException, which is rethrown as LdapConnectionException rather
   * than returned as false.
   */
  public boolean authenticateWithoutServiceAccount(String user, String firstName, String lastName, String pass)
      throws LdapConnectionException {

    // LDAP treats a simple bind with an empty password as an unauthenticated bind. This check
    // keeps such a bind from being taken as proof of the password.
    if (!TextUtils.isNotEmpty(pass)) {
      logger.error("Empty password given for user: " + user);
      return false;
    }

    Map<String, Object> amap = null;
    String[] returnedAtts = { ldapUserAttributes.getUserUniqueIdAttribute() };

    // Matches person/user entries whose unique-id attribute equals the user's CN, after filter
    // escaping. For example, a CN of Ann (x) is sent as Ann \28x\29.
    String searchFilter = String.format("(&(objectCategory=person)(objectClass=user)((%s=%s)))",
        ldapUserAttributes.getUserUniqueIdAttribute(),
        LdapAuthenticatorHelper.escapeFilterValue(ldapUserAttributes.getUserCn(user, firstName, lastName)));
    // The principal is escaped with Rdn.escapeValue (DN syntax), while the filter uses filter
    // escaping, because DNs and filters treat different characters as special.
    String principal = getPrincipal(user, firstName, lastName);

    SearchControls searchCtls = new SearchControls();
    searchCtls.setReturningAttributes(returnedAtts);
    searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

    Hashtable<String, String> env = new Hashtable<>();
    env.put(Context.INITIAL_CONTEXT_FACTORY, LdapAuthenticatorHelper.LDAP_CTX_FACTORY);
    env.put(Context.PROVIDER_URL, ldapConnectionDetails.getHost());
    env.put(Context.SECURITY_AUTHENTICATION, LdapAuthenticatorHelper.SECURITY_AUTHENTICATION_SIMPLE);
    env.put(Context.SECURITY_PRINCIPAL, principal);
    env.put(Context.SECURITY_CREDENTIALS, pass);

    // The keystore settings are JVM-wide system properties, so they apply to every SSL connection
    // in the process, not only this one, and they remain set afterwards.
    if (ldapConnectionDetails.isSSL()) {
      System.setProperty("javax.net.ssl.keyStore", ldapConnectionDetails.getKeystorePath());
      System.setProperty("javax.net.ssl.keyStorePassword", ldapConnectionDetails.getKeystorePassword());
      env.put(Context.SECURITY_PROTOCOL, "ssl");
    }

    LdapContext ctxGC = null;
    NamingEnumeration<?> answer = null;
    logger.info("SearchFilter : " + searchFilter + " principal : " + principal + " host: "
        + ldapConnectionDetails.getHost() + " " + ldapCommonSearchDetails.getUsersSearchBase());
    try {
      // Creating the context performs the bind with the principal and password, so bad credentials
      // fail here.
      ctxGC = new InitialLdapContext(env, null);
      answer = ctxGC.search(ldapCommonSearchDetails.getUsersSearchBase(), searchFilter,
          searchCtls);

      // Only the first hit is examined, and of each attribute only its first value is stored.
      if (answer.hasMoreElements()) {
        SearchResult sr = (SearchResult) answer.next();
        Attributes attrs = sr.getAttributes();
        if (attrs != null) {
          amap = new HashMap<String, Object>();
          NamingEnumeration<?> ne = attrs.getAll();
          while (ne.hasMore()) {
            Attribute attr = (Attribute) ne.next();
            amap.put(attr.getID(), attr.get());
          }
          ne.close();
        }
      }
    } catch (NamingException ex) {
      logger.error(ExceptionUtil.getStackTrace(ex));
      throw new LdapConnectionException(ex);
    } finally {
      closeQuietly(answer, ctxGC);
    }
    // True when a map was created, that is, when a hit with attributes was found, even if the map
    // stayed empty.
    return amap != null;
  }

  /**
   * Two-step check: bind as the service account, find the user by unique-id attribute under the
   * base DN, build the full DN, bind again as that DN with the user's password, then read cn from
   * that entry. Returns true only if a non-empty cn value is found.
   */
  public boolean authenticate(String user, String passwordToUserLdap) throws LdapConnectionException {
    boolean isAuth = false;

    if (!TextUtils.isNotEmpty(passwordToUserLdap)) {
      logger.error("Empty password given for user: " + user);
      return isAuth;
    }

    String host = ldapConnectionDetails.getHost();
    String baseDn = ldapCommonSearchDetails.getBaseDn();

    Hashtable<String, String> environment = LdapAuthenticatorHelper.createEnvironment(ldapConnectionDetails, host,
        ldapConnectionDetails.getUserLoginServiceAccountLdap(), ldapConnectionDetails.getPasswordServiceAccountLdap());

    DirContext dirContext = null;
    NamingEnumeration<SearchResult> searchDirContext = null;
    try {
      dirContext = LdapAuthenticatorHelper.initialDirContext(environment);

      String filter = LdapAuthenticatorHelper.createFilter(ldapUserAttributes.getUserUniqueIdAttribute(), user);
      String[] returningAttributes = { "memberOf" };
      SearchControls searchCtrls = LdapAuthenticatorHelper.createSearchControls(returningAttributes,
          SearchControls.SUBTREE_SCOPE);

      searchDirContext = LdapAuthenticatorHelper.searchDirContext(dirContext, baseDn,
          filter, searchCtrls);
      // Throws NamingException when nothing matches, so an unknown user ends up as a thrown
      // LdapConnectionException rather than false.
      String dnFromAnswer = LdapAuthenticatorHelper.obtainDnFromAnswer(searchDirContext);
      // The search result name is relative to the search base, so the base DN is appended. For
      // example, CN=Ann,OU=Staff plus DC=ex,DC=com gives CN=Ann,OU=Staff,DC=ex,DC=com.
      String principal = LdapAuthenticatorHelper.createPrincipalWithDn(dnFromAnswer, baseDn);

      closeQuietly(searchDirContext, dirContext);
      // bind again as the found user to verify the password
      environment = LdapAuthenticatorHelper.createEnvironment(ldapConnectionDetails, host, principal,
          passwordToUserLdap);
      // A wrong user password fails here, inside the helper, as LdapConnectionException, which the
      // catch below wraps again.
      dirContext = LdapAuthenticatorHelper.initialDirContext(environment);

      String[] commonName = { "cn" };
      searchCtrls = LdapAuthenticatorHelper.createSearchControls(commonName, SearchControls.SUBTREE_SCOPE);

      logger.info("Principal " + principal + "  returned DN: " + dnFromAnswer + " Filter " + filter);

      // The user's own DN is used as the search base, so only that entry and anything beneath it
      // can match.
      searchDirContext = LdapAuthenticatorHelper.searchDirContext(dirContext, principal, filter, searchCtrls);

      while (searchDirContext.hasMoreElements()) {
        SearchResult sr = searchDirContext.next();
        Attributes attrs = sr.getAttributes();
        if (attrs != null) {
          NamingEnumeration<?> ae = attrs.getAll();
          while (ae.hasMoreElements()) {
            Attribute attr = (Attribute) ae.next();
            String attrId = attr.getID();
            for (Enumeration<?> vals = attr.getAll(); vals.hasMoreElements();) {
              String attrVal = (String) vals.nextElement();
              logger.info("Found " + attrId + ": " + attrVal);

              // Overwritten for every value seen, so the result reflects the last value read. An
              // entry without a cn value leaves it false.
              isAuth = TextUtils.isNotEmpty(attrVal);
            }
          }
        }
      }

      dirContext.close();
    } catch (NamingException | LdapConnectionException e) {
      isAuth = false;
      logger.error(ExceptionUtil.getStackTrace(e));
      throw new LdapConnectionException(e);
    } finally {
      closeQuietly(searchDirContext, dirContext);
    }

    return isAuth;
  }

  /**
   * Builds attribute=escapedCN,usersSearchBase. For example, with attribute cn, CN ann and base
   * OU=Users,DC=ex,DC=com, it gives cn=ann,OU=Users,DC=ex,DC=com.
   */
  private String getPrincipal(String user, String firstName, String lastName) {
    String principal = ldapUserAttributes.getUserUniqueIdAttribute() + "="
        + Rdn.escapeValue(ldapUserAttributes.getUserCn(user, firstName, lastName)) + ","
        + ldapCommonSearchDetails.getUsersSearchBase();
    return principal;
  }

  private static void closeQuietly(NamingEnumeration<?> enumeration, Context context) {
    try {
      if (enumeration != null) {
        enumeration.close();
      }
    } catch (NamingException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
    }
    try {
      if (context != null) {
        context.close();
      }
    } catch (NamingException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
    }
  }

  /**
   * Builds the one-line log entry for a login attempt. The password goes through String.valueOf,
   * so null is handed to PasswordUtils.showOnlyChars as the text null instead of throwing. With 0
   * characters to show, no character of the password is written, only the mask.
   */
  private String showCredential(String user, String firstName, String lastName, String pass) {
    StringBuilder infoBuilder = new StringBuilder();
    infoBuilder.append("User: ").append(user).append(" ; ");
    infoBuilder.append(firstName).append(" ; ").append(lastName).append(" ; ");
    infoBuilder.append("password: ");

    infoBuilder.append(PasswordUtils.showOnlyChars(0, String.valueOf(pass)));
    return infoBuilder.toString();
  }

}

/*
 * Per-client entry point for LDAP login. On every authentication it re-reads that client's LDAP
 * configuration through LdapConfigurator. It then picks either LdapAuthenticator or the
 * always-true LdapNotActiveAuthenticator and delegates to it. A rejection or failure becomes an
 * AuthenticationException, which authenticateSilenlty turns into false.
 */
package com.calrario.common.ldap;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.ldap.exceptions.LdapConfigurationException;
import com.calrario.common.ldap.exceptions.LdapConnectionException;
import com.calrario.common.ldap.to.LdapCommonSearchDetailsTO;
import com.calrario.common.ldap.to.LdapConnectionDetailsTO;
import com.calrario.common.ldap.to.LdapUserAttributesTO;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.helpers.LdapConfigurator;

import javax.naming.AuthenticationException;

public class XTMLdapAuthenticator {
  private static XTMLogger logger = new XTMLogger(XTMLdapAuthenticator.class);

  /**
   * Reassigned on every getAuthenticator call, so it holds only the authenticator chosen most
   * recently.
   */
  private ILdapAuthenticator ldapAuthenticator;

  private String client;

  public XTMLdapAuthenticator(String client) {
    this.client = client;
  }

  public boolean isActiveSilently() {
    boolean active = LdapConfigurator.isLdapActiveSilently(client);
    return active;
  }

  /**
   * Rejected credentials, configuration errors and connection errors all arrive as
   * AuthenticationException, so all three come back as false here.
   */
  public boolean authenticateSilenlty(String user, String firstName, String lastName, String pass) {
    boolean success = false;
    try {

      success = authenticate(user, firstName, lastName, pass);
    } catch (AuthenticationException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
    }
    return success;
  }

  /**
   * Never returns false: it either returns true or throws AuthenticationException, carrying the
   * message of the wrapped cause when there is one.
   */
  public boolean authenticate(String user, String firstName, String lastName, String pass)
      throws AuthenticationException {
    boolean authenticated = false;
    try {
      ILdapAuthenticator authenticator = getAuthenticator();

      authenticated = authenticator.authenticate(user, firstName, lastName, pass);

      if (!authenticated) {
        String message = "User is not authenticated by LDAP service: " + user;
        logger.error(message);
        throw new AuthenticationException(message);
      }
    } catch (LdapConnectionException | LdapConfigurationException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
      throw new AuthenticationException(e.getMessage());
    }

    return authenticated;
  }

  /**
   * Configuration is read fresh on every call, so changes take effect at the next login. A
   * ProcessorException becomes LdapConfigurationException, and any other exception becomes
   * LdapConnectionException.
   */
  private ILdapAuthenticator getAuthenticator() throws LdapConnectionException, LdapConfigurationException {

    boolean isActive = false;
    try {
      isActive = LdapConfigurator.isLdapActiveSilently(client);

      if (isActive) {
        LdapConnectionDetailsTO ldapConnectionDetails = LdapConfigurator.getConnectionDetails(client);
        LdapCommonSearchDetailsTO ldapCommonSearchDetails = LdapConfigurator.getCommonSearchDetails(client);
        LdapUserAttributesTO ldapUserAttributes = LdapConfigurator.getLdapUserAttributes(client);

        logger.info(ldapCommonSearchDetails + ";" + ldapConnectionDetails + ";" + ldapUserAttributes);

        ldapAuthenticator = new LdapAuthenticator(ldapConnectionDetails, ldapCommonSearchDetails, ldapUserAttributes);
      } else {
        ldapAuthenticator = new LdapNotActiveAuthenticator();
      }

    } catch (ProcessorException e) {
      logger.error("Ldap won't be used due to this error", e);
      isActive = false;
      ldapAuthenticator = new LdapNotActiveAuthenticator();
      throw new LdapConfigurationException(e);
    } catch (Exception e) {
      logger.error(ExceptionUtil.getStackTrace(e));
      isActive = false;
      throw new LdapConnectionException(e);
    }

    return ldapAuthenticator;
  }

}

/*
 * Accepts every credential without checking it, always returning true; XTMLdapAuthenticator picks
 * it when LDAP is off for a client.
 */
package com.calrario.common.ldap;

import com.calrario.common.ldap.exceptions.LdapConnectionException;

public class LdapNotActiveAuthenticator implements ILdapAuthenticator {

  @Override
  public boolean authenticate(String user, String firstName, String lastName, String pass)
      throws LdapConnectionException {

    return true;
  }

}

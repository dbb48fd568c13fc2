/*
 * Contract for checking a user's LDAP credentials: true means accepted, and connection problems
 * are thrown.
 */
package com.calrario.common.ldap;

import com.calrario.common.ldap.exceptions.LdapConnectionException;

public interface ILdapAuthenticator {
  boolean authenticate(String user, String firstName, String lastName, String pass) throws LdapConnectionException;

}

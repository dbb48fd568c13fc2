/*
 * Reads LDAP connection and user-lookup settings from the registry context held by the base
 * helper, one key per getter. Every getter first checks that context is not null: the boolean
 * getters then yield false, and the string getters yield null. Only the settings read through
 * getBooleanSilently, or through getString with a fallback argument, supply a default when the
 * registry is asked. The remaining string getters call getString with the key alone, which is why
 * they declare NotFoundException.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.LdapContextConstants;

public class LdapContextHelper extends AContextHelper implements LdapContextConstants {

	private static final long serialVersionUID = 6254379191562845991L;

	public LdapContextHelper(IRegistryContext context) {
		super(context);
	}

	public boolean isActive() {
		// Both a null context and a false stored value give false, so callers cannot tell an
		// absent context from a disabled one.
		final boolean value = context != null && context.getBooleanSilently("active", false);
		return value;
	}

	public boolean isSSL() throws NotFoundException {
		final boolean value = context != null && context.getBooleanSilently("ssl", false);
		return value;
	}

	public boolean shouldRefreshSettings() throws NotFoundException {
		final boolean value = context != null && context.getBooleanSilently("refresh-settings", false);
		return value;
	}

	public boolean isTest() throws NotFoundException {
		final boolean value = context != null && context.getBooleanSilently("test", false);
		return value;
	}

	public String getHost(boolean test) throws NotFoundException {
		// The flag only picks which key is read: true reads "test-host" and false reads "host".
		// Callers would typically pass isTest() here.
		final String value = context != null ? context.getString(test ? "test-host" : "host") : null;
		return value;
	}

	public String getKeystorePath() throws NotFoundException {
		final String value = context != null ? context.getString("keystore_path") : null;
		return value;
	}

	public String getKeystorePassword() throws NotFoundException {
		final String value = context != null ? context.getString("keystore_password") : null;
		return value;
	}

	public String getBaseDn() throws NotFoundException {
		final String value = context != null ? context.getString("base-dn") : null;
		return value;
	}

	public String getUsersSubDn() throws NotFoundException {
		final String value = context != null ? context.getString("users-sub-dn") : null;
		return value;
	}

	public String getUsersSubDnSilently(final String fallback) throws NotFoundException {
		// The fallback is passed to the registry only when a context exists. With no context the
		// result is null, not the fallback: getUsersSubDnSilently("ou=x") returns null in that
		// case.
		final String value = context != null ? context.getString("users-sub-dn", fallback) : null;
		return value;
	}

	public String getUserUniqueIdAttribute() throws NotFoundException {
		final String value = context != null ? context.getString("user-unique-id-attribute") : null;
		return value;
	}

	public String getUserCnType() throws NotFoundException {
		final String value = context != null ? context.getString("user-cn-type") : null;
		return value;
	}

	public String getUserLoginServiceAccountLdap() throws NotFoundException {
		// The empty-string fallback is passed with the key, unlike the plain getters. A present
		// context therefore asks for "" as the default, while a null context still gives null.
		final String value = context != null ? context.getString("user-login-service-account-ldap", "") : null;
		return value;
	}

	public String getPasswordServiceAccountLdap() throws NotFoundException {
		final String value = context != null ? context.getString("password-service-account-ldap", "") : null;
		return value;
	}

}

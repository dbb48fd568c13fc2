/*
 * Resolves each LDAP setting for a client. It parses the client's LDAP JSON from
 * ClientPropertiesHelper into an LdapConfigurationTO and falls back to the global
 * LdapContextHelper when the client value is missing. A missing value is a null flag or a null or
 * empty string. Every getter parses the JSON again, with no cached state, so each call sees the
 * client properties as they are at that moment. The composite getters build connection, search and
 * user-attribute transfer objects by calling several single-value getters in turn. Only the
 * activity check reads a separate client-properties flag instead of the JSON.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.ldap.to.LdapCommonSearchDetailsTO;
import com.calrario.common.ldap.to.LdapConfigurationTO;
import com.calrario.common.ldap.to.LdapConnectionDetailsTO;
import com.calrario.common.ldap.to.LdapUserAttributesTO;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

/**
 * Load LDAP configuration property in a generic and simple way. All getters
 * methods return the ldap configuration value. First the getters retrieve the
 * ldap configuration from the client properties, if it is not set then get it
 * from the LDAP context helper.
 *
 */

public class LdapConfigurator {

    /**
     * Return true if LDAP is active for the given client. False if not.
     * <p>
     * Note: The value from the client properties is taken first. If there's no
     * such value, the one from the LDAP context helper will be used.
     *
     * @param client
     */
    public static boolean isLdapActiveSilently(String client) {
        Boolean isActive = null;
        // The client-level flag wins; null means the client has not set it, and only then is the
        // context helper asked. This flag is separate from the ldap-config JSON that the other
        // getters read.
        Boolean activeFromClientConf = getClientPropertiesHelper(
                client).isLdapActiveSilently();
        if (activeFromClientConf != null) {
            isActive = activeFromClientConf;
        } else {
            isActive = getLdapContextHelper().isActive();
        }
        return isActive;
    }

    /**
     * Checks whether the link for reminding the password should be visible.
     * It is always visible for an empty or default client, otherwise only when
     * LDAP is not active for the client.
     *
     * @param client
     */
    public static boolean isVisibleLinkRemindPassword(String client) {
        boolean canRemindPassword = false;
        // Empty and "_default" client names short-circuit to true without reading any LDAP
        // setting. For any other client the link is shown only while LDAP is off, so a client
        // whose properties flag is true gets false even if the context helper reports LDAP
        // inactive.
        if (TextUtils.isEmpty(client)
                || String.valueOf(client).equals(
                        "_default")) {
            canRemindPassword = true;
        } else {
            boolean ldapActiveSilently = isLdapActiveSilently(client);
            // LDAP users cannot remind the password.
            canRemindPassword = !ldapActiveSilently;
        }

        return canRemindPassword;
    }

    /**
     * Boolean settings fall back only when the client JSON is absent or the field is null. An
     * explicit false in the client JSON therefore overrides a true from the context helper.
     */
    public static boolean isRefreshSettings(String client)
            throws ProcessorException, NotFoundException {
        Boolean isRefresh = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null
                && ldapConfiguration.isRefreshSettings() != null) {
            isRefresh = ldapConfiguration.isRefreshSettings();
        } else {
            isRefresh = getLdapContextHelper().shouldRefreshSettings();
        }
        return isRefresh;
    }

    /**
     * Uses the same null-only fallback as isRefreshSettings. getHost(client) and
     * getConnectionDetails never consult this flag; a caller wanting the test host must call
     * getTestHost itself.
     */
    public static boolean isTest(String client)
            throws ProcessorException, NotFoundException {
        Boolean isTest = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null && ldapConfiguration.isTest() != null) {
            isTest = ldapConfiguration.isTest();
        } else {
            isTest = getLdapContextHelper().isTest();
        }
        return isTest;
    }

    public static String getTestHost(String client)
            throws ProcessorException, NotFoundException {
        boolean isTest = true;
        // Uses the shared host lookup with isTest true, so it reads the client's testHost or the
        // context helper's test host.
        String testHost = getHost(client, isTest);
        return testHost;
    }

    public static String getHost(String client)
            throws ProcessorException, NotFoundException {
        String host = null;
        boolean isTest = false;
        host = getHost(client, isTest);
        return host;
    }

    public static boolean isSSL(String client)
            throws ProcessorException, NotFoundException {
        Boolean isSSL = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null && ldapConfiguration.isSsl() != null) {
            isSSL = ldapConfiguration.isSsl();
        } else {
            isSSL = getLdapContextHelper().isSSL();
        }
        return isSSL;
    }

    public static String getKeystorePath(String client)
            throws ProcessorException, NotFoundException {
        String keystorePath = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        // String settings fall back when the client value is null or empty, so an empty
        // keystorePath in the client JSON still yields the context helper's path. The same pattern
        // repeats in the getters down to getUserCnType.
        if (ldapConfiguration != null && TextUtils
                .isNotEmpty(ldapConfiguration.getKeystorePath())) {
            keystorePath = ldapConfiguration.getKeystorePath();
        } else {
            keystorePath = getLdapContextHelper().getKeystorePath();
        }
        return keystorePath;
    }

    public static String getKeystorePassword(String client)
            throws ProcessorException, NotFoundException {
        String keystorePassword = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null && TextUtils
                .isNotEmpty(ldapConfiguration.getKeystorePassword())) {
            keystorePassword = ldapConfiguration.getKeystorePassword();
        } else {
            keystorePassword = getLdapContextHelper().getKeystorePassword();
        }
        return keystorePassword;
    }

    public static String getBaseDn(String client)
            throws ProcessorException, NotFoundException {
        String baseDn = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null
                && TextUtils.isNotEmpty(ldapConfiguration.getBaseDn())) {
            baseDn = ldapConfiguration.getBaseDn();
        } else {
            baseDn = getLdapContextHelper().getBaseDn();
        }
        return baseDn;
    }

    public static String getUsersSubDn(String client)
            throws ProcessorException, NotFoundException {
        String usersSubDn = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null && TextUtils
                .isNotEmpty(ldapConfiguration.getUsersSubDn())) {
            usersSubDn = ldapConfiguration.getUsersSubDn();
        } else {
            usersSubDn = getLdapContextHelper().getUsersSubDn();
        }
        return usersSubDn;
    }

    public static String getUserUniqueIdAttribute(String client)
            throws ProcessorException, NotFoundException {
        String uniqueIdAttr = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null && TextUtils
                .isNotEmpty(ldapConfiguration.getUserUnigueIdAttribute())) {
            uniqueIdAttr = ldapConfiguration.getUserUnigueIdAttribute();
        } else {
            uniqueIdAttr = getLdapContextHelper().getUserUniqueIdAttribute();
        }
        return uniqueIdAttr;
    }

    public static String getUserCnType(String client)
            throws ProcessorException, NotFoundException {
        String userCnType = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null && TextUtils
                .isNotEmpty(ldapConfiguration.getUserCnType())) {
            userCnType = ldapConfiguration.getUserCnType();
        } else {
            userCnType = getLdapContextHelper().getUserCnType();
        }
        return userCnType;
    }

    public static LdapConnectionDetailsTO getConnectionDetails(String client)
            throws ProcessorException, NotFoundException {
        LdapConnectionDetailsTO details = null;
        boolean isTest = false;
        // Always the production host, even for a client whose test flag is set. Each of the six
        // lookups below parses the client JSON again, and each falls back independently, so the
        // details can mix client and context helper values.
        String host = getHost(client, isTest);
        boolean isSSL = isSSL(client);
        String keystorePath = getKeystorePath(client);
        String keystorePassword = getKeystorePassword(client);
        String userLogon = getUserLoginToServiceAccount(client);
        String password = getPasswordToServiceAccount(client);
        details = new LdapConnectionDetailsTO(host, isSSL, keystorePath,
                keystorePassword, userLogon, password);
        return details;
    }

    public static LdapCommonSearchDetailsTO getCommonSearchDetails(
            String client) throws ProcessorException, NotFoundException {
        LdapCommonSearchDetailsTO commonSearchDetails = null;
        // Base DN and users sub-DN are resolved separately. For example, a client JSON with only
        // baseDn set pairs it with the context helper's users sub-DN.
        String baseDn = getBaseDn(client);
        String usersSubDn = getUsersSubDn(client);
        commonSearchDetails = new LdapCommonSearchDetailsTO(baseDn, usersSubDn);
        return commonSearchDetails;
    }

    public static LdapUserAttributesTO getLdapUserAttributes(String client)
            throws ProcessorException, NotFoundException {
        LdapUserAttributesTO userAttr = null;
        // The two attributes fall back independently in the same way as the search details.
        String userUniqueIdAttribute = getUserUniqueIdAttribute(client);
        String userCnType = getUserCnType(client);
        userAttr = new LdapUserAttributesTO(userUniqueIdAttribute, userCnType);
        return userAttr;
    }

    /**
     * Given a client name it will retrieve the host value (or the test host
     * value) from the client's LDAP configuration. If there's no client LDAP
     * configuration then get the value from the LDAP context helper.
     *
     * @param client
     * @param isTest
     */
    private static String getHost(String client, boolean isTest)
            throws ProcessorException, NotFoundException {
        String host = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        // Here the context helper is asked when the whole client configuration is missing or the
        // chosen host field in the client JSON is empty.
        // Example: a client JSON with host "h1" and no testHost gives "h1" from getHost and the
        // context helper's test host from getTestHost.
        if (ldapConfiguration != null) {
            if (isTest) {
                if (TextUtils.isNotEmpty(ldapConfiguration.getTestHost())) {
                    host = ldapConfiguration.getTestHost();
                }
            } else {
                if (TextUtils.isNotEmpty(ldapConfiguration.getHost())) {
                    host = ldapConfiguration.getHost();
                }
            }
        }
        if (host == null) {
            host = getLdapContextHelper().getHost(isTest);
        }
        return host;

    }

    public static String getUserLoginToServiceAccount(String client)
            throws NotFoundException {
        String userLoginToServiceAccountLdap = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null && TextUtils
                .isNotEmpty(ldapConfiguration
                        .getUserLoginServiceAccountLdap())) {
            userLoginToServiceAccountLdap = ldapConfiguration
                    .getUserLoginServiceAccountLdap();
        } else {
            userLoginToServiceAccountLdap = getLdapContextHelper()
                    .getUserLoginServiceAccountLdap();
        }
        // Unlike the host and keystore getters, the result passes through TextUtils.emptyIfNull
        // before it reaches LdapConnectionDetailsTO.
        return TextUtils.emptyIfNull(userLoginToServiceAccountLdap);

    }

    public static String getPasswordToServiceAccount(String client)
            throws NotFoundException {
        String passwordToServiceAccount = null;
        LdapConfigurationTO ldapConfiguration = getLdapClientConfiguration(
                client);
        if (ldapConfiguration != null && TextUtils
                .isNotEmpty(ldapConfiguration
                        .getPasswordServiceAccountLdap())) {
            passwordToServiceAccount = ldapConfiguration
                    .getPasswordServiceAccountLdap();
        } else {
            passwordToServiceAccount = getLdapContextHelper()
                    .getPasswordServiceAccountLdap();
        }
        return TextUtils.emptyIfNull(passwordToServiceAccount);
    }

    /**
     * Called once by every single-value getter, so the JSON is read and parsed per setting.
     * Whatever JsonUtils returns is used as is; a null here makes every getter take its context
     * helper branch.
     */
    private static LdapConfigurationTO getLdapClientConfiguration(String client) {
        LdapConfigurationTO ldapConfig = null;
        String ldapConfigurationJson = getClientPropertiesHelper(
                client).getLdapClientConfiguration();
        ldapConfig = (LdapConfigurationTO) JsonUtils.fromJson(
                ldapConfigurationJson,
                LdapConfigurationTO.class);
        return ldapConfig;
    }

    /**
     * Retrieve the LdapContextHelper instance from the registry helpers.
     */
    public static LdapContextHelper getLdapContextHelper() {
        // Every fallback branch goes through this registry lookup, once for each setting that
        // falls back.
        LdapContextHelper ldapContextHelper = BaseXTMRegistryHelpers
                .getLdapContextHelperSilently();
        return ldapContextHelper;
    }

    public static ClientPropertiesHelper getClientPropertiesHelper(
            String client) {
        // Looked up from the registry on each call. Both the activity flag and the ldap-config
        // JSON are read through it.
        ClientPropertiesHelper clientPropertiesHelper = BaseXTMRegistryHelpers
                .getClientPropertiesHelper(client);
        return clientPropertiesHelper;
    }

}

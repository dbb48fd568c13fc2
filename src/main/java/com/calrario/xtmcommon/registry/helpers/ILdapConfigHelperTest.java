/*
 * Builds LDAP transfer objects from plain values, copies their fields into one
 * LdapConfigurationTO, and serializes that to JSON through JsonUtils.toGson. The typical path is
 * to create the search-details, user-attributes and connection-details objects first, then pass
 * them to createLdapConfigurator, then to getConfigurationJson. The interface also holds string
 * constants: configuration keys, file names, and relative paths used when locating or writing LDAP
 * and client-properties XML.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.ldap.to.LdapCommonSearchDetailsTO;
import com.calrario.common.ldap.to.LdapConfigurationTO;
import com.calrario.common.ldap.to.LdapConnectionDetailsTO;
import com.calrario.common.ldap.to.LdapUserAttributesTO;
import com.calrario.common.text.JsonUtils;

import java.io.File;

public interface ILdapConfigHelperTest {

    /**
     * Flattens three detail objects plus the three explicit arguments into a single configuration.
     * A null detail object fails with a NullPointerException on its first getter. The userCnType
     * stored in ldapUserAttributesTO is not read here; only the userCnType parameter reaches the
     * result. The service-account login and password come from the connection details.
     */
    default LdapConfigurationTO createLdapConfigurator(Boolean refreshSettings,
                                               Boolean test,
                                               String testHost,
                                               LdapUserAttributesTO ldapUserAttributesTO,
                                               LdapCommonSearchDetailsTO ldapCommonSearchDetailsTO,
                                               LdapConnectionDetailsTO ldapConnectionDetailsTO,
                                               String userCnType) {
        Boolean ssl = ldapConnectionDetailsTO.isSSL();
        String host = ldapConnectionDetailsTO.getHost();
        String keystorePath = ldapConnectionDetailsTO.getKeystorePath();
        String keystorePassword = ldapConnectionDetailsTO.getKeystorePassword();
        String baseDn = ldapCommonSearchDetailsTO.getBaseDn();
        String usersSubDn = ldapCommonSearchDetailsTO.getUsersSubDn();
        String userUnigueIdAttribute = ldapUserAttributesTO.getUserUniqueIdAttribute();

        LdapConfigurationTO ldapConfigurationTO = new LdapConfigurationTO(refreshSettings,
                                                                          test,
                                                                          ssl,
                                                                          host,
                                                                          testHost,
                                                                          keystorePath,
                                                                          keystorePassword,
                                                                          baseDn,
                                                                          usersSubDn,
                                                                          userUnigueIdAttribute,
                                                                          userCnType,
                                                                          ldapConnectionDetailsTO.getUserLoginServiceAccountLdap(),
                                                                          ldapConnectionDetailsTO.getPasswordServiceAccountLdap());
        return ldapConfigurationTO;
    }


    default LdapCommonSearchDetailsTO createLdapCommonSearchDetailsTO(String baseDn, String usersSubDn) {
        LdapCommonSearchDetailsTO ldapCommonSearchDetailsTO = new LdapCommonSearchDetailsTO(baseDn, usersSubDn);
        return ldapCommonSearchDetailsTO;
    }

    default LdapUserAttributesTO createLdapUserAttributesTO(String userUnigueIdAttribute, String userCnType) {
        LdapUserAttributesTO ldapUserAttributesTO = new LdapUserAttributesTO(userUnigueIdAttribute, userCnType);
        return ldapUserAttributesTO;
    }

    /**
     * The last two constructor arguments are always empty strings, so objects built here carry no
     * service-account values.
     */
    default LdapConnectionDetailsTO createLdapConnectionDetailsTO(String host,
                                                          boolean ssl,
                                                          String keystorePath,
                                                          String keystorePassword) {
        LdapConnectionDetailsTO ldapConnectionDetailsTO = new LdapConnectionDetailsTO(host,
                                                                                      ssl,
                                                                                      keystorePath,
                                                                                      keystorePassword,
                                                                                      "",
                                                                                      "");
        return ldapConnectionDetailsTO;
    }

    /**
     * Any LdapConfigurationTO, including one from createLdapConfigurator, can be passed; the JSON
     * shape is whatever JsonUtils.toGson produces for its fields.
     */
    default String getConfigurationJson(LdapConfigurationTO to) {
        String gson = JsonUtils.toGson(to);
        return gson;
    }

    String PROJECT_TEST_CONFIG_DIR = "common.test.config.dir";
    String APP_NAME = "common";
    /**
     * Built with File.separator, so on a slash-separated system it reads /xtm/data.
     */
    String XTM_DATA = File.separator + "xtm" + File.separator + "data";
    String PATH_TO_SKL_TEMPLATE = "../../calrario-common/xtmresources/extract-templates/xtm-skl-template.xml";
    String LDAP_CONF_XML_PATH_FROM_COMMON = "/../xtmconfs/common/ldap-conf.xml";

    /**
     * Key names must match the stored configuration text exactly as spelled, including
     * user-unigue-id-attribute below.
     */
    String ACTIVE_KEY = "active";
    String REFRESH_SETTINGS_KEY = "refresh-settings";
    String TEST_KEY = "test";
    String HOST_KEY = "host";
    String TEST_HOST_KEY = "test-host";
    String SSL_KEY = "ssl";
    String KEYSTORE = "keystore";
    String KEYSTORE_PATH_KEY = "keystore_path";
    String KEYSTORE_PASSWORD = "keystore_password";
    String BASE_DN = "base-dn";
    String USERS_SUB_DN = "users-sub-dn";
    String USER_UNIQUE_ID_ATTRIBUTE = "user-unigue-id-attribute";
    String USER_CN_TYPE = "user-cn-type";
    String LDAP_CONFIG = "ldap-config";
    /**
     * Expands to the opening fragment <ldap-config text='{, so the JSON object sits inside a
     * single-quoted text attribute.
     */
    String LDAP_CONFIG_TEXT = "<" + LDAP_CONFIG + " text='{";
    /**
     * Opens an ldap-active element whose text attribute is double-quoted, unlike the single quotes
     * used for ldap-config.
     */
    String LDAP_ACTIVE_TEXT = "<ldap-active text= \"";

    String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
    String CLIENT_PROPERTIES = "client-properties";
    /**
     * Start and end tags are derived from CLIENT_PROPERTIES so the wrapper element name changes in
     * one place.
     */
    String CLIENT_PROPERTIES_START = "<" + CLIENT_PROPERTIES + ">";
    String CLIENT_PROPERTIES_END = "</" + CLIENT_PROPERTIES + ">";
    String CLIENT_PROPERTIES_CONF_FILE = "client-properties-conf.xml";
    String LDAP = "ldap";
    String LDAP_CONF = LDAP + "-conf";
    /**
     * Resolves to ldap-conf.xml, the same file name that ends LDAP_CONF_XML_PATH_FROM_COMMON.
     */
    String LDAP_CONF_FILE = LDAP_CONF + ".xml";
}

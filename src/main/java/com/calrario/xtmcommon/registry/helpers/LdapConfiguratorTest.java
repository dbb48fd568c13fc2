/*
 * Checks how LdapConfigurator resolves LDAP settings for one client by combining the system
 * ldap-conf context with a per-client client-properties-conf.xml file. A one-time setup writes a
 * client file with LDAP active, registers the common, ldap and data-directory contexts, fills
 * ldap-conf from the helper's default map and prepares the common registry. Each test then
 * rebuilds ldap-conf through the shared context builder, rewrites the client file, or both, and
 * asserts which source each configurator getter reports. Helper, builder and client name are
 * static and shared, so configuration written by one test stays visible to the next.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.ldap.LdapUserCnTypeEnum;
import com.calrario.common.ldap.to.LdapCommonSearchDetailsTO;
import com.calrario.common.ldap.to.LdapConfigurationTO;
import com.calrario.common.ldap.to.LdapConnectionDetailsTO;
import com.calrario.common.ldap.to.LdapUserAttributesTO;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.test.CommonRegistryForTestPreparator;
import com.calrario.common.test.RegistryContextBuilder;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.filesmanager.FileManagerException;

import java.io.File;
import java.nio.file.Path;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test methods read and overwrite static state built once in beforeTest, so they all run against
 * one registry and one client data directory.
 */
public class LdapConfiguratorTest implements ILdapConfigHelperTest{
    /**
     * Shared test environment; its current test directory is registered as the xtm-data-directory
     * context in beforeTest.
     */
    private static TestUtility testUtility;
    /**
     * Builds the ldap-conf and client-properties maps, turns them into configuration or file text,
     * and writes the client file; every test goes through it.
     */
    private static LdapConfiguratorTestHelper ldapConfigHelper;
    private static CommonRegistryForTestPreparator commonRegistryForTestPreparator;
    /**
     * Kept after setup so tests can restart the ldap-conf context and rebuild it from altered
     * maps.
     */
    private static RegistryContextBuilder contextBuilder;
    /**
     * Client name used for every configurator lookup and for the data path the client file is
     * written to.
     */
    private static String client;
    
    @BeforeClass
    public static void beforeTest() throws ProcessorException {
        // Set first because the helper needs it to compute the client's data path a few lines
        // below.
        client = "TestLdapClient";
        try {
            testUtility = new TestUtility(LdapConfiguratorTest.class.getName(), "common.test.config.dir");
            ldapConfigHelper = new LdapConfiguratorTestHelper(testUtility);
            // The client file with LDAP active is written before any context is registered, so it
            // is already on disk when the registry is prepared.
            Boolean isLdapActive = Boolean.TRUE;
            Map<String, Object> clientConfMap = ldapConfigHelper.getLdapConfigMapForClientProperties();
            String clientPropertiesConf = ldapConfigHelper.buildClientPropertiesConfig(isLdapActive, clientConfMap);
            Path xtmDataPath = ldapConfigHelper.getXtmDataPath(client);
            ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesConf);
            
            commonRegistryForTestPreparator = new CommonRegistryForTestPreparator(testUtility);
            contextBuilder = commonRegistryForTestPreparator.contextBuilder();
            contextBuilder.addSystemContext("common", "common/common-conf.xml");
            contextBuilder.addSystemContext("ldap", "ldap-conf.xml");
            contextBuilder.addSystemContext("xtm-data-directory", testUtility.getCurrentTestDir());
            // Opens the ldap-conf context so buildLdapConfiguration fills it with the default map;
            // the registry is prepared only after that, so the defaults exist before the first
            // test runs.
            contextBuilder.startContext("ldap-conf");
            ldapConfigHelper.buildLdapConfiguration(contextBuilder, ldapConfigHelper.getLdapConfigMap());
            commonRegistryForTestPreparator.prepareCustomCommonRegistryForCurrentTest("common");
        } catch (TestUtilityException e) {
            // A TestUtilityException from setup becomes a failure carrying its message;
            // ProcessorException is declared on the method and propagates instead.
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testVisibleLinkToRemindPassword() {
        // Every test writes under the same client, so the client's property files are deleted
        // before the name-based checks.
        ldapConfigHelper.deleteAllProperties(client);
        /*      Check isVisibleLinkRemindPassword for default, empty and cyrillic client names
         *        If client name is the default one*/
        boolean visibleLinkRemindPassword = LdapConfigurator.isVisibleLinkRemindPassword("_default");
        Assert.assertTrue(visibleLinkRemindPassword);
        /*        If client name is empty*/
        visibleLinkRemindPassword = LdapConfigurator.isVisibleLinkRemindPassword("");
        Assert.assertTrue(visibleLinkRemindPassword);
        /*        If client name is cyrillic*/
        visibleLinkRemindPassword = LdapConfigurator.isVisibleLinkRemindPassword("АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ");
        Assert.assertTrue(visibleLinkRemindPassword);


        LinkedHashMap<String,Object>  ldapConfMap = ldapConfigHelper.getLdapConfigMap();
        LinkedHashMap<String,Object> clientConfMap = ldapConfigHelper.getLdapConfigMapForClientProperties();
        // Check states of link visibility
        /*         Change values in ldap configuration*/
        String hostChanged = "host changed for ldap config_" + new Date().getTime();
        ldapConfMap.replace("host", hostChanged);
        ldapConfMap.replace("active", Boolean.FALSE);
        // Restarting the context before building replaces ldap-conf with the altered map; here
        // LDAP is switched off system-wide.
        contextBuilder.startContext("ldap-conf");
        ldapConfigHelper.buildLdapConfiguration(contextBuilder, ldapConfMap);
        /*        Check link visibility: 'ldap.active=FALSE' --> visible=TRUE*/
        visibleLinkRemindPassword = LdapConfigurator.isVisibleLinkRemindPassword(client);
        Assert.assertTrue(visibleLinkRemindPassword);
        /*        Check link visibility: 'client.ldap.active=TRUE' --> visible=FALSE*/
        Boolean isLdapActive = Boolean.TRUE;
        String clientPropertiesConf = ldapConfigHelper.buildClientPropertiesConfig(isLdapActive, clientConfMap);
        Path xtmDataPath = ldapConfigHelper.getXtmDataPath(client);
        ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesConf);
        //checking
        visibleLinkRemindPassword = LdapConfigurator.isVisibleLinkRemindPassword(client);
        // The client file now sets LDAP active while ldap-conf still says inactive, and the link
        // is expected hidden, so the client value takes precedence for this check.
        Assert.assertFalse(visibleLinkRemindPassword);
        /*        Check link visibility: 'client.ldap.active=FALSE' --> visible=TRUE*/
        isLdapActive = Boolean.FALSE;
        clientPropertiesConf = ldapConfigHelper.buildClientPropertiesConfig(isLdapActive, clientConfMap);
        ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesConf);
        //checking
        visibleLinkRemindPassword = LdapConfigurator.isVisibleLinkRemindPassword(client);
        // Flipping only the client flag back to false makes the link visible again, confirming the
        // result follows the client value.
        Assert.assertTrue(visibleLinkRemindPassword);
    }

    @Test
    public void testChangeValueForLdapConf() {
        // Fresh maps are fetched; the ldap-conf map is altered below while the client map keeps
        // its defaults, so each assertion expects the client value rather than the altered one.
        LinkedHashMap<String,Object> ldapConfMap = ldapConfigHelper.getLdapConfigMap();
        LinkedHashMap<String,Object> clientConfMap = ldapConfigHelper.getLdapConfigMapForClientProperties();
        Boolean isLdapActive = Boolean.TRUE;
        String clientPropertiesConf = ldapConfigHelper.buildClientPropertiesConfig(isLdapActive, clientConfMap);
        Path xtmDataPath = ldapConfigHelper.getXtmDataPath(client);
        ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesConf);

        String hostChanged = "host changed for ldap config_" + new Date().getTime();
        ldapConfMap.replace("host", hostChanged);
        // Flips the stored flag by unboxing, negating and boxing again, e.g. true becomes false; a
        // null entry would throw NullPointerException on unboxing.
        Boolean refreshSettingsChanged = (Boolean) ! ((Boolean)ldapConfMap.get("refresh-settings"));
        ldapConfMap.replace("refresh-settings", refreshSettingsChanged);
        String baseDnChanged = "Base dn chaged for ldap config_" + new Date().getTime();
        ldapConfMap.replace("base-dn", baseDnChanged);
        String keystorePasswordChanged = "Keystore password changed for ldap config_" + new Date().getTime();
        ldapConfMap.replace("keystore_password", keystorePasswordChanged);
        Boolean isSSLFromLdapConf = (Boolean) ldapConfMap.get("ssl");
        // Same flip for ssl, so ldap-conf now holds the opposite of its default.
        ldapConfMap.replace("ssl", !isSSLFromLdapConf);
        String userIdAttrChanged = "User id unique attributes chaged for ldap config";
        ldapConfMap.replace("user-unigue-id-attribute", userIdAttrChanged);
        String keystorePathChanged = "Keystore Path changed for ldap config_" + new Date().getTime();
        ldapConfMap.replace("keystore_path", keystorePathChanged);
        String userCnTypeChanged = LdapUserCnTypeEnum.FIRSTNAME_LASTNAME.name();
        ldapConfMap.replace("user-cn-type", userCnTypeChanged);
        // Switches LDAP off in ldap-conf while the client file written above keeps it on.
        ldapConfMap.replace("active", !isLdapActive);
        contextBuilder.startContext("ldap-conf");
        ldapConfigHelper.buildLdapConfiguration(contextBuilder,ldapConfMap);
        try {
            /*Getting LDAP configurator*/
            /*        isActiveLdap*/
            boolean ldapActiveSilently = LdapConfigurator.isLdapActiveSilently(client);
            // Both sides are compared as Boolean objects; the expected TRUE is the client value,
            // since ldap-conf was just set to false.
            Assert.assertEquals(ldapActiveSilently,isLdapActive);
            /*        testHost*/
            String testHost = LdapConfigurator.getTestHost(client);
            // convertLdapKeyToClientPropertiesConf maps an ldap-conf key to its key in the client
            // map, so the expected value is the one written into the client file.
            String testHostFromClientConf = (String) clientConfMap.get(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("test-host"));
            Assert.assertEquals(testHost,testHostFromClientConf);
            /*        Check LdapUserAttributes*/
            LdapUserAttributesTO ldapUserAttributes = LdapConfigurator.getLdapUserAttributes(client);
            Assert.assertNotNull(ldapUserAttributes);
            String userUniqueIdAttribute = ldapUserAttributes.getUserUniqueIdAttribute();
            String userIdAttrFromClientConf = (String) clientConfMap.get(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("user-unigue-id-attribute"));
            Assert.assertNotNull(userUniqueIdAttribute);
            Assert.assertTrue(TextUtils.isNotEmpty(userUniqueIdAttribute));
            Assert.assertEquals(userUniqueIdAttribute,userIdAttrFromClientConf);
            /*        Check LdapConnectionDetails*/
            LdapConnectionDetailsTO connectionDetails = LdapConfigurator.getConnectionDetails(client);
            Assert.assertNotNull(connectionDetails);
            String keystorePassword = connectionDetails.getKeystorePassword();
            String keystorePasswordFromClientConf = (String) clientConfMap.get(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("keystore_password"));
            Assert.assertNotNull(keystorePassword);
            Assert.assertTrue(TextUtils.isNotEmpty(keystorePassword));
            Assert.assertEquals(keystorePassword, keystorePasswordFromClientConf);
            // Host is only checked for presence here, not compared with either map.
            String host = connectionDetails.getHost();
            Assert.assertNotNull(host);
            Assert.assertTrue(TextUtils.isNotEmpty(host));
            String keystorePath = connectionDetails.getKeystorePath();
            String keystorePathFromClientConf = (String) clientConfMap.get(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("keystore_path"));
            Assert.assertNotNull(keystorePath);
            Assert.assertTrue(TextUtils.isNotEmpty(keystorePath));
            Assert.assertEquals(keystorePath,keystorePathFromClientConf);
            /*        Check LdapCommonSearchDetailsTO*/
            LdapCommonSearchDetailsTO commonSearchDetails = LdapConfigurator.getCommonSearchDetails(client);
            Assert.assertNotNull(commonSearchDetails);
            Assert.assertTrue(TextUtils.isNotEmpty(commonSearchDetails.toString()));
            // Users search base is likewise only checked for presence.
            String usersSearchBase = commonSearchDetails.getUsersSearchBase();
            Assert.assertNotNull(usersSearchBase);
            Assert.assertTrue(TextUtils.isNotEmpty(usersSearchBase));
            String usersSubDn = commonSearchDetails.getUsersSubDn();
            String usersSubDnFromClientConf = (String) clientConfMap.get(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("users-sub-dn"));
            Assert.assertNotNull(usersSubDn);
            Assert.assertTrue(TextUtils.isNotEmpty(usersSubDn));
            Assert.assertEquals(usersSubDn, usersSubDnFromClientConf);
            String baseDn = commonSearchDetails.getBaseDn();
            String baseDnFromClientConf = (String) clientConfMap.get(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("base-dn"));
            Assert.assertNotNull(baseDn);
            Assert.assertTrue(TextUtils.isNotEmpty(baseDn));
            Assert.assertEquals(baseDn,baseDnFromClientConf);
        }
        catch (ProcessorException | NotFoundException e) {
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testGetTOsFromLdapConfigurator() {
        // Builds ldap-conf from defaults and writes an active client file, then checks that every
        // getter returns populated transfer objects; fields are checked for presence, not against
        // the maps.
        HashMap<String,Object> ldapConfMap = ldapConfigHelper.getLdapConfigMap();
        ldapConfigHelper.buildLdapConfiguration(contextBuilder, ldapConfMap);
        Boolean isLdapActive = true;
        LinkedHashMap<String,Object> clientPropertiesConfMap = ldapConfigHelper.getLdapConfigMapForClientProperties();
        String clientPropertiesConf = ldapConfigHelper.buildClientPropertiesConfig(isLdapActive, clientPropertiesConfMap);
        Path xtmDataPath = ldapConfigHelper.getXtmDataPath(client);
        ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesConf);
        try {
            /*Getting LDAP configurator*/
            /*        Check LdapUserAttributes*/
            LdapUserAttributesTO ldapUserAttributes = LdapConfigurator.getLdapUserAttributes(client);
            Assert.assertNotNull(ldapUserAttributes);
            // A non-empty toString is required as well as a non-null object.
            Assert.assertTrue(TextUtils.isNotEmpty(ldapUserAttributes.toString()));
            String userUniqueIdAttribute = ldapUserAttributes.getUserUniqueIdAttribute();
            Assert.assertNotNull(userUniqueIdAttribute);
            Assert.assertTrue(userUniqueIdAttribute.length() > 0);
            /*        Check LdapConnectionDetails*/
            LdapConnectionDetailsTO connectionDetails = LdapConfigurator.getConnectionDetails(client);
            Assert.assertNotNull(connectionDetails);
            Assert.assertTrue(TextUtils.isNotEmpty(connectionDetails.toString()));
            String keystorePassword = connectionDetails.getKeystorePassword();
            Assert.assertNotNull(keystorePassword);
            Assert.assertTrue(TextUtils.isNotEmpty(keystorePassword));
            String host = connectionDetails.getHost();
            Assert.assertNotNull(host);
            Assert.assertTrue(TextUtils.isNotEmpty(host));
            String keystorePath = connectionDetails.getKeystorePath();
            Assert.assertNotNull(keystorePath);
            Assert.assertTrue(TextUtils.isNotEmpty(keystorePath));
            /*        Check LdapCommonSearchDetailsTO*/
            LdapCommonSearchDetailsTO commonSearchDetails = LdapConfigurator.getCommonSearchDetails(client);
            Assert.assertNotNull(commonSearchDetails);
            Assert.assertTrue(TextUtils.isNotEmpty(commonSearchDetails.toString()));
            String usersSearchBase = commonSearchDetails.getUsersSearchBase();
            Assert.assertNotNull(usersSearchBase);
            Assert.assertTrue(TextUtils.isNotEmpty(usersSearchBase));
            String usersSubDn = commonSearchDetails.getUsersSubDn();
            Assert.assertNotNull(usersSubDn);
            Assert.assertTrue(TextUtils.isNotEmpty(usersSubDn));
            String baseDn = commonSearchDetails.getBaseDn();
            Assert.assertNotNull(baseDn);
            Assert.assertTrue(TextUtils.isNotEmpty(baseDn));
        }
        catch (ProcessorException | NotFoundException e) {
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testLdapConf() throws FileManagerException {
        // Verifies the active flag when both sources hold default values and the client file says
        // active.
        Map<String,Object> ldapConfMap = ldapConfigHelper.getLdapConfigMap();
        ldapConfigHelper.buildLdapConfiguration(contextBuilder, ldapConfMap);
        Boolean isLdapActive = true;
        LinkedHashMap<String,Object> clientPropertiesConfMap = ldapConfigHelper.getLdapConfigMapForClientProperties();
        String clientPropertiesConf = ldapConfigHelper.buildClientPropertiesConfig(isLdapActive, clientPropertiesConfMap);
        Path xtmDataPath = ldapConfigHelper.getXtmDataPath(client);
        ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesConf);
        boolean ldapActiveSilently = LdapConfigurator.isLdapActiveSilently(client);
        // The == compares a primitive with a Boolean, which unboxes isLdapActive; here both are
        // true.
        Assert.assertTrue(ldapActiveSilently == isLdapActive);
    }

    @Test
    public void testLdapConfWithClientPropertiesConf(){
        // Writes only the client file and reads refresh-settings, active, host and base-dn back,
        // expecting each to match the client map.
        LinkedHashMap<String,Object> clientPropertiesConfMap = ldapConfigHelper.getLdapConfigMapForClientProperties();
        Boolean isLdapActive = true;
        String clientPropertiesConf = ldapConfigHelper.buildClientPropertiesConfig(isLdapActive, clientPropertiesConfMap);
        Path xtmDataPath = ldapConfigHelper.getXtmDataPath(client);
        ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesConf);
        try {
            Boolean refreshSettingsFromMap = (Boolean) clientPropertiesConfMap.get(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("refresh-settings"));
            boolean refreshSettings = LdapConfigurator.isRefreshSettings(client);
            // assertEquals boxes the primitive result and compares with Boolean.equals, so a
            // missing map entry would fail the assertion rather than throw.
            Assert.assertEquals(refreshSettings, refreshSettingsFromMap);
            boolean ldapActiveSilently = LdapConfigurator.isLdapActiveSilently(client);
            Assert.assertEquals(ldapActiveSilently, isLdapActive);
            String hostFromMap = (String) clientPropertiesConfMap.get(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("host"));
            String host = LdapConfigurator.getHost(client);
            Assert.assertEquals(host, hostFromMap);
            String baseDnFromMap = (String) clientPropertiesConfMap.get(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("base-dn"));
            String baseDn = LdapConfigurator.getBaseDn(client);
            Assert.assertEquals(baseDn, baseDnFromMap);
        }
        catch (ProcessorException | NotFoundException e) {
            Assert.fail(e.getMessage());
        }

    }

    @Test
    public void testSmallClientProperties (){
        // Checks fallback: ssl and test are removed from the client map, so the written client
        // file lacks them, and isSSL and isTest are expected to return the ldap-conf values.
        Map<String,Object> ldapConfMap = ldapConfigHelper.getLdapConfigMap();
        contextBuilder.startContext("ldap-conf");
        ldapConfigHelper.buildLdapConfiguration(contextBuilder, ldapConfMap);
        LinkedHashMap<String,Object> clientConfMap = ldapConfigHelper.getLdapConfigMapForClientProperties();
        // Expected values are read from the ldap-conf map before the removals, so they reflect
        // only the system configuration.
        Boolean isSSLFromMap = (Boolean) ldapConfMap.get("ssl");
        Boolean isTestFromMap = (Boolean) ldapConfMap.get("test");
        clientConfMap.remove(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("ssl"));
        clientConfMap.remove(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("test"));
        Boolean isLdapActive = true;
        String clientPropertiesConf = ldapConfigHelper.buildClientPropertiesConfig(isLdapActive, clientConfMap);
        Path xtmDataPath = ldapConfigHelper.getXtmDataPath(client);
        ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesConf);
        try {
            boolean ssl = LdapConfigurator.isSSL(client);
            boolean test = LdapConfigurator.isTest(client);
            Assert.assertEquals(ssl,isSSLFromMap);
            Assert.assertEquals(test,isTestFromMap);
        }
        catch (ProcessorException | NotFoundException e) {
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testChangedValueForClientPropertiesConf () {
        // Counterpart of testChangeValueForLdapConf: the client map is altered while ldap-conf
        // keeps its defaults, and the getters are expected to return the altered client values.
        Map<String,Object> ldapConfMap = ldapConfigHelper.getLdapConfigMap();
        ldapConfigHelper.buildLdapConfiguration(contextBuilder, ldapConfMap);
        LinkedHashMap<String,Object> clientConfMap = ldapConfigHelper.getLdapConfigMapForClientProperties();
        // Bracketed and underscored values check that such characters come back unchanged from the
        // client file; getHost must return exactly [localhost].
        String hostChanged = "[localhost]";
        clientConfMap.replace(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("host"), hostChanged);

        // Negated from the ldap-conf value, so the expected result differs from ldap-conf and a
        // value taken from ldap-conf would fail the assertion.
        Boolean refreshSettingsChanged = (Boolean) !((Boolean) ldapConfMap.get("refresh-settings"));
        clientConfMap.replace(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("refresh-settings"), refreshSettingsChanged);

        String baseDnChanged = "New_[Base]-[dn]-[value]_change";
        clientConfMap.replace(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("base-dn"), baseDnChanged);

        String keystorePasswordChanged = "New_[keystore]-[password]-[value]_change";
        clientConfMap.replace(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("keystore_password"), keystorePasswordChanged);

        Boolean isSSLFromLdapConf = (Boolean) ldapConfMap.get("ssl");
        // Same approach for ssl: the client value is the opposite of the ldap-conf one.
        clientConfMap.replace(ldapConfigHelper.convertLdapKeyToClientPropertiesConf("ssl"),!isSSLFromLdapConf );
        
        Boolean isLdapActive = Boolean.TRUE;
        String clientPropertiesConf = ldapConfigHelper.buildClientPropertiesConfig(isLdapActive, clientConfMap);
        Path xtmDataPath = ldapConfigHelper.getXtmDataPath(client);
        ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesConf);
        try {
            boolean refreshSettings = LdapConfigurator.isRefreshSettings(client);
            //check refresh-settings value
            Assert.assertEquals(refreshSettings,refreshSettingsChanged);
            //check ssl value
            boolean ssl = LdapConfigurator.isSSL(client);
            Assert.assertEquals(ssl, !isSSLFromLdapConf );
            String host = LdapConfigurator.getHost(client);
            //check host value
            Assert.assertEquals(host,hostChanged);
            String baseDn = LdapConfigurator.getBaseDn(client);
            //check base-dn value
            Assert.assertEquals(baseDn, baseDnChanged);
        }
        catch (ProcessorException | NotFoundException e) {
            Assert.fail(e.getMessage());
        }

    }
    
    @Test
    public void testOnlyLdapConf () {
        // Rebuilds ldap-conf from defaults and expects isLdapActiveSilently to equal that map's
        // active flag; this test writes no client file.
        ldapConfigHelper.deleteAllProperties(client);
        Map<String,Object> fullLdapConfigMap = ldapConfigHelper.getLdapConfigMap();
        Boolean isLdapActive = (Boolean) fullLdapConfigMap.get("active");
        ldapConfigHelper.buildLdapConfiguration(contextBuilder, fullLdapConfigMap);
        boolean ldapActiveSilently = LdapConfigurator.isLdapActiveSilently(client);
        Assert.assertEquals(ldapActiveSilently,isLdapActive);
    }
    
    @Test
    public void checkClientProperties () {
        Boolean ssl = true;
        Boolean refreshSettings= true;
        Boolean test = true;
        String testHost = ".";
        String keystorePath = ".";
        String keystorePassword = ".";
        String baseDn = "zxcvbbnn";
        String usersSubDn = ".";
        String userUnigueIdAttribute = ".";
        // The user CN type is passed by enum name, the same form used when ldap-conf is altered in
        // testChangeValueForLdapConf.
        String userCnType = LdapUserCnTypeEnum.USERNAME.name();
        LdapCommonSearchDetailsTO ldapCommonSearchDetailsTO = ldapConfigHelper.createLdapCommonSearchDetailsTO(baseDn, usersSubDn);
        String commonSearchDetailsToString = ldapCommonSearchDetailsTO.toString();
        LdapConnectionDetailsTO ldapConnectionDetailsTO = ldapConfigHelper.createLdapConnectionDetailsTO(testHost, ssl, keystorePath, keystorePassword);
        String connectionDetailsToString = ldapConnectionDetailsTO.toString();
        LdapUserAttributesTO ldapUserAttributesTO = ldapConfigHelper.createLdapUserAttributesTO(userUnigueIdAttribute, userCnType);
        String userAttrToString = ldapUserAttributesTO.toString();
        // userCnType goes in twice, inside the user attributes and on the configuration object
        // itself.
        LdapConfigurationTO ldapConfigurator = ldapConfigHelper.createLdapConfigurator(refreshSettings, test, testHost, ldapUserAttributesTO,
                ldapCommonSearchDetailsTO, ldapConnectionDetailsTO, userCnType);
        String clientPropertiesBody = ldapConfigHelper.createClientPropertiesFileFull(true, ldapConfigurator);
        Path xtmDataPath = ldapConfigHelper.getXtmDataPath(client);
        // Written to the same client path and file name as every other test.
        ldapConfigHelper.createFileProperties(xtmDataPath, "client-properties-conf.xml", clientPropertiesBody);
        try {
            LdapCommonSearchDetailsTO commonSearchDetailsFromLdap = LdapConfigurator.getCommonSearchDetails(client);
            String commonSearchDetailsFromLdapToString = commonSearchDetailsFromLdap.toString();
            LdapUserAttributesTO ldapUserAttributesFromLdap = LdapConfigurator.getLdapUserAttributes(client);
            String userAttrFromLdapToString = ldapUserAttributesFromLdap.toString();
            LdapConnectionDetailsTO connectionDetailsFromLdap = LdapConfigurator.getConnectionDetails(client);
            String connectionDetailsFromLdapToString = connectionDetailsFromLdap.toString();
            // Comparing toString output means the check covers exactly the fields each transfer
            // object prints, no more.
            Assert.assertEquals(commonSearchDetailsToString, commonSearchDetailsFromLdapToString);
            Assert.assertEquals(connectionDetailsToString, connectionDetailsFromLdapToString);
            Assert.assertEquals(userAttrToString, userAttrFromLdapToString);
        }
        catch (NotFoundException | ProcessorException e) {
            Assert.fail(e.getMessage());
        }
        // The assertion checks only that a File object was returned for the name.
        File testFile = testUtility.getTestFile("client-properties-conf.xml");
        Assert.assertNotNull(testFile);
    }
}

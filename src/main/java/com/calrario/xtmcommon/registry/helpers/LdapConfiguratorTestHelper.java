/*
 * Supports LDAP configuration tests by producing one fixed set of settings in two shapes. The
 * first shape uses hyphenated registry keys written into a RegistryContextBuilder. The second is a
 * client-properties XML body whose ldap-config attribute holds hand-built JSON with camelCase
 * keys. getFullLdapConfigMap supplies the values in either key style, and the string builders wrap
 * them in client-properties markup. createFileProperties writes the text to disk under paths
 * derived from TestUtility's current test directory, and deleteConf removes those files between
 * tests.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.calrario.common.ldap.LdapUserCnTypeEnum;
import com.calrario.common.ldap.to.LdapConfigurationTO;
import com.calrario.common.test.RegistryContextBuilder;
import com.calrario.common.test.TestUtility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Assert;

/**
 * This is a helper class for Ldap Configuration JUnit tests. It can do such
 * things as:
 * <ol>
 * <li>Add or changing configuration to registry</li>
 * <li>Create a new Dir folder to xtm-data folder</li>
 * <li>Delete properties files.</li>
 * </ol>
 *
 */

public class LdapConfiguratorTestHelper implements ILdapConfigHelperTest {

    /**
     * The only state held. It supplies the current test directory and test-file lookup that every
     * path helper below resolves against.
     */
    private TestUtility testUtility;

    public LdapConfiguratorTestHelper(TestUtility testUtility) {
        this.testUtility = testUtility;

    }

    /**
     * Add or replace in xml registry configuration the properties included in
     * ldapConfMap map. Boolean values are set as "yes"/"no", string values as
     * text.
     *
     * @param contextBuilder
     * @param ldapConfMap
     */
    public void buildLdapConfiguration(RegistryContextBuilder contextBuilder,
            Map<String, Object> ldapConfMap) {
        // Keys are passed to the builder unchanged, so this expects registry-style names such as
        // "test-host", as produced by getLdapConfigMap, not the camelCase map.
        for (Map.Entry<String, Object> entry : ldapConfMap.entrySet()) {
            addOrChangeVariableLdapConf(contextBuilder, entry.getKey(),
                    entry.getValue());
        }
    }

    private LinkedHashMap<String, Object> getFullLdapConfigMap(
            boolean isClientPropertiesConf) {
        // Insertion order is kept, and createJsonForClientProperties relies on it to close the
        // JSON after whichever entry comes last. The JSON fields therefore appear in the order of
        // the puts below.
        LinkedHashMap<String, Object> ldapConfMap = Maps.newLinkedHashMap();
        // Keys are converted only for the client-properties form. For example, "refresh-settings"
        // becomes "refreshSettings" and "keystore_path" becomes "keystorePath". The keys "active",
        // "test", "host" and "ssl" contain no separator and stay as they are.
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "active")
                        : "active",
                Boolean.TRUE);
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "refresh-settings")
                        : "refresh-settings",
                Boolean.TRUE);
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "test")
                        : "test",
                Boolean.FALSE);
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "host")
                        : "host",
                "host_value");
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "test-host")
                        : "test-host",
                "test_host_value");
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "ssl")
                        : "ssl",
                Boolean.FALSE);
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "keystore_path")
                        : "keystore_path",
                "keystore_path_path_value");
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "keystore_password")
                        : "keystore_password",
                "keystore_password_value");
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "base-dn")
                        : "base-dn",
                "base_dn_value");
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "users-sub-dn")
                        : "users-sub-dn",
                "users_sub_dn_value");
        // In the client-properties form this key becomes "userUnigueIdAttribute".
        ldapConfMap.put(
                isClientPropertiesConf
                        ? convertLdapKeyToClientPropertiesConf(
                                "user-unigue-id-attribute")
                        : "user-unigue-id-attribute",
                "user_unique_id_attribute_value");
        // Stored as the enum constant's name, a String, so addOrChangeVariableLdapConf sets it as
        // text and addEntry writes it quoted.
        ldapConfMap
                .put(
                        isClientPropertiesConf
                                ? convertLdapKeyToClientPropertiesConf(
                                        "user-cn-type")
                                : "user-cn-type",
                        LdapUserCnTypeEnum.USERNAME.name());
        return ldapConfMap;
    }

    public LinkedHashMap<String, Object> getLdapConfigMap() {
        return getFullLdapConfigMap(false);
    }

    public LinkedHashMap<String, Object> getLdapConfigMapForClientProperties() {
        return getFullLdapConfigMap(true);
    }

    /**
     * Create a string (body of properties) with properties based on ldapConfig
     * map. The "active" key is removed from the map; the ldap-active element is
     * written only when isLdapActiveValue is not null. Note: Please remember to
     * convert the key names with "convertLdapKeyToClientPropertiesConf" before
     * you create a body properties file. E.g.
     * convertLdapKeyToClientPropertiesConf("test-host")
     * 
     * @param isLdapActiveValue
     * @param ldapConfigMap
     * @return
     */
    public String buildClientPropertiesConfig(Boolean isLdapActiveValue,
            Map<String, Object> ldapConfigMap) {
        // This removes the key from the caller's own map, so that map is changed after the call.
        // Because "active" has no separator, the removal works for both key styles. Activity is
        // expressed only through the separate ldap-active element.
        if (ldapConfigMap.get("active") != null) {
            ldapConfigMap.remove("active");
        }
        StringBuilder configBuilder = new StringBuilder();
        configBuilder.append(createSchemaClientPropertiesBeforeJson());
        // A null flag omits the ldap-active element entirely, which lets a test cover a client
        // that sets no activity flag.
        if (isLdapActiveValue != null) {
            configBuilder.append(createPartOfLdapActive(isLdapActiveValue));
        }
        configBuilder.append("\n");
        configBuilder.append(startOfLdapConfig());
        // Nothing else closes the ldap-config element; the last entry written by addEntry supplies
        // the closing text.
        configBuilder.append(createJsonForClientProperties(ldapConfigMap));
        configBuilder.append(endOfProperties());
        return configBuilder.toString();
    }

    public String createJsonForClientProperties(
            Map<String, Object> ldapConfigMap) {
        StringBuilder configBuilder = new StringBuilder();
        // An explicit iterator is used so that calling hasNext() after taking an entry tells
        // addEntry whether to add a comma or the closing text. Example with two entries:
        // "host":"h", followed by "ssl":false}' />. An empty map writes nothing, and the opening
        // from startOfLdapConfig is then left without its closing text.
        Iterator<Map.Entry<String, Object>> iterator = ldapConfigMap.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            configBuilder.append(
                    addEntry(entry.getKey(), entry.getValue(),
                            iterator.hasNext()));
            // This indentation also follows the last entry, just before endOfProperties adds its
            // own newline.
            configBuilder.append("\n").append("\t\t\t\t\t");
        }

        return configBuilder.toString();
    }

    private String createSchemaClientPropertiesBeforeJson() {
        StringBuilder clientPropertiesBuilder = new StringBuilder();
        clientPropertiesBuilder
                .append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        clientPropertiesBuilder.append("\n");
        clientPropertiesBuilder.append("<client-properties>");
        clientPropertiesBuilder.append("\n");
        return clientPropertiesBuilder.toString();
    }

    private String createPartOfLdapActive(boolean isldapActiveValue) {
        // String concatenation renders the flag as "true" or "false", e.g. <ldap-active text=
        // "true" />.
        String partLdapActive = "<ldap-active text= \"" + isldapActiveValue + "\" />";
        return partLdapActive;
    }

    private String endOfProperties() {
        StringBuilder clientPropertiesBuilder = new StringBuilder();
        clientPropertiesBuilder.append("\n");
        clientPropertiesBuilder.append("</client-properties>");
        return clientPropertiesBuilder.toString();
    }

    private String startOfLdapConfig() {
        // Opens both the XML attribute and the JSON object; the matching "}' />" comes from
        // addEntry on the last entry.
        return "<ldap-config text='{";
    }

    /**
     * Create full body client.properties file including ldap configuration
     * serialized from the given transfer object.
     * 
     * @param isLdapActive
     * @param ldapConfiguratorTo
     * @return
     */
    public String createClientPropertiesFileFull(boolean isLdapActive,
            LdapConfigurationTO ldapConfiguratorTo) {
        // Unlike buildClientPropertiesConfig, the JSON here comes from a transfer object rather
        // than a map, and this method writes the closing quote and "/>" itself.
        String ldapConfigJson = getConfigurationJson(ldapConfiguratorTo);
        StringBuilder clientPropertiesBuilder = new StringBuilder();
        clientPropertiesBuilder
                .append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        clientPropertiesBuilder.append("\n");
        clientPropertiesBuilder.append("<client-properties>");
        clientPropertiesBuilder.append("\n");
        clientPropertiesBuilder.append(
                "<ldap-active text= \"").append(isLdapActive).append("\" />");
        clientPropertiesBuilder.append("\n");
        // Removing the brace turns the shared opening text into just <ldap-config text=' so that
        // only the serialized JSON follows inside the attribute.
        clientPropertiesBuilder.append(
                "<ldap-config text='{".replace("{", ""));
        clientPropertiesBuilder.append(ldapConfigJson);
        clientPropertiesBuilder.append("'");
        clientPropertiesBuilder.append("/>");
        clientPropertiesBuilder.append("\n");
        clientPropertiesBuilder.append("</client-properties>");
        return clientPropertiesBuilder.toString();
    }

    private void addOrChangeVariableLdapConf(RegistryContextBuilder contextBuilder,
            String key, Object value) {

        // Booleans become "yes" or "no" through setBoolean. The comparison is by identity with
        // Boolean.TRUE and Boolean.FALSE, so any other Boolean instance yields an empty string.
        // Values that are neither Boolean nor String are skipped.
        if (value instanceof Boolean) {
            String valueString = null;
            if (value == Boolean.TRUE) {
                valueString = "yes";
            } else if (value == Boolean.FALSE) {
                valueString = "no";
            } else {
                valueString = "";
            }
            contextBuilder.setBoolean(key, valueString);
        } else if (value instanceof String) {
            contextBuilder.setText(key, (String) value);
        }

    }

    private String addEntry(String key, Object value, boolean isNext) {
        StringBuilder sb = new StringBuilder();
        // Keys and string values are wrapped in double quotes with no escaping, so they must not
        // contain double quotes or the apostrophe that delimits the attribute. Booleans are
        // written bare as true or false.
        sb.append("\"" + key + "\"").append(":");
        if (value instanceof Boolean) {
            sb.append(value);
        } else if (value instanceof String) {
            sb.append("\"" + value + "\"");
        }

        // isNext false marks the last entry and closes both the JSON object and the ldap-config
        // element.
        if (isNext) {
            sb.append(",");
        } else {
            sb.append("}' />");
        }
        return sb.toString();
    }

    /**
     * Create a new file in path and write out a body of properties. However if
     * path is null then the file is looked up in the test folder by its file
     * name.
     * 
     * @param path
     * 
     * @param fileName
     * @param bodyOfProperties
     * @return
     */
    public File createFileProperties(Path path, String fileName,
            String bodyOfProperties) {
        File fileProperties = null;
        // With no directory, the file is resolved by name through TestUtility.getTestFile.
        // Otherwise any missing directories are created first and the file is placed directly
        // inside the given path.
        if (path == null) {
            fileProperties = getFilePathByFileName(fileName).toFile();
        } else {
            File file = path.toFile();
            if (!file.exists()) {
                file.mkdirs();
            }
            fileProperties = new File(
                    path.toAbsolutePath().toString() + File.separator + fileName);
        }

        try {
            // createNewFile leaves an existing file alone, and Guava's Files.write replaces its
            // contents either way. getBytes uses the platform default charset. An IOException
            // fails the running test through Assert.fail instead of propagating.
            fileProperties.createNewFile();
            Files.write(bodyOfProperties.getBytes(), fileProperties);
        } catch (IOException e) {
            Assert.fail(e.getMessage());
        }
        return fileProperties;
    }

    public String createClientPropertiesConfigMin() {
        String createSchemaClientPropertiesBeforeJson = createSchemaClientPropertiesBeforeJson();
        String createPartOfLdapActive = createPartOfLdapActive(true);
        String startOfLdapConfig = startOfLdapConfig();
        // The result is ldap-active true followed by {"refreshSettings":true,"host":"localhost"}'
        // />. The JSON comes straight after the opening, with no indentation between its entries.
        String refreshSettings = addEntry("refreshSettings", Boolean.TRUE,
                true);
        String host = addEntry("host", "localhost", false);
        String endOfProperties = endOfProperties();
        StringBuilder configBuilder = new StringBuilder();
        configBuilder.append(createSchemaClientPropertiesBeforeJson);
        configBuilder.append(createPartOfLdapActive);
        configBuilder.append("\n");
        configBuilder.append(startOfLdapConfig);
        configBuilder.append(refreshSettings);
        configBuilder.append(host);
        configBuilder.append(endOfProperties);
        return configBuilder.toString();
    }

    /**
     * This method converts a key to client.properties configuration e.g. if
     * key is "test-host" then key will be "testHost". Hyphens and underscores
     * are not allowed.
     *
     * @param key
     * @return
     */
    public String convertLdapKeyToClientPropertiesConf(String key) {
        String result = key;
        String minusChar = "-";
        String underscoreChar = "_";
        int indexOfMinusChar = key.indexOf(minusChar);
        // A separator counts only after the first character, because the index must be greater
        // than zero; "-x" is therefore left as is. Each cutKey call starts from the original key,
        // so when both separators occur the underscore split is the one returned: "a-b_c" gives
        // "a-bC".
        boolean isMinusChar = (indexOfMinusChar > 0);
        int indexOfUnderscoreChar = key.indexOf(underscoreChar);
        boolean isUnderscoreChar = (indexOfUnderscoreChar > 0);
        if (isMinusChar) {
            result = cutKey(key, minusChar);
        }
        if (isUnderscoreChar) {
            result = cutKey(key, underscoreChar);
        }
        return result;
    }

    private String cutKey(String key, String charToSplit) {
        String result = null;
        // split takes a regular expression, and both separators are literal there. Every inner
        // segment must be non-empty, because its first character is upper-cased. Example:
        // "keystore_path" splits into ["keystore", "path"] and is joined as "keystorePath".
        String[] keyCut = key.split(charToSplit);
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(keyCut[0]);
        for (int i = 1; i < keyCut.length; i++) {
            keyBuilder.append(keyCut[i].substring(0, 1).toUpperCase()).append(
                    keyCut[i].substring(1));
        }
        result = keyBuilder.toString();
        return result;
    }

    public Path getXtmDataPath(String client) {
        // Joined by string concatenation rather than as Paths.get segments, so no separator is
        // inserted between the test directory and XTM_DATA. That constant is inherited from
        // ILdapConfigHelperTest.
        Path path = Paths.get(
                testUtility.getCurrentTestDir() + XTM_DATA + File.separator
                        + client);
        return path;
    }

    public Path getCommonDir() {
        // Resolves to the current test directory plus registry-dir/common, which is where
        // deleteConf looks for ldap-conf.xml.
        Path commonDir = Paths
                .get(testUtility.getCurrentTestDir(), "registry-dir", "common");
        return commonDir;
    }

    public Path getFilePathByFileName(String fileName) {
        Path path = Paths.get(testUtility.getTestFile(fileName).getAbsolutePath());
        return path;
    }

    public boolean deleteAllProperties(String client) {
        // With null, both the client's client-properties-conf.xml and the shared ldap-conf.xml
        // under the common directory are removed.
        boolean isDeleted = deleteConf(client, null);
        return isDeleted;
    }

    public boolean deleteConf(String client, Boolean isClientProperties) {
        Path clientPropertiesPath = Paths.get(
                getXtmDataPath(client).toAbsolutePath().toString(),
                "client-properties-conf.xml");

        Path ldapConfPath = Paths.get(
                getCommonDir().toAbsolutePath().toString(), "ldap-conf.xml");
        boolean isDeleted = false;
        // null targets both files, true targets only the client file under the client's xtm-data
        // path, while false targets only the shared ldap-conf.xml.
        if (isClientProperties == null) {
            isDeleted = deleteFile(clientPropertiesPath, true)
                    | deleteFile(ldapConfPath, true);
        } else if (isClientProperties) { // only client properties
            isDeleted = deleteFile(clientPropertiesPath, true);
        } else if (!isClientProperties) { // only ldap-conf.xml
            isDeleted = deleteFile(ldapConfPath, true);
        }
        return isDeleted;
    }

    private boolean deleteFile(Path path, boolean isXml) {
        boolean isDeleted = false;
        if (path != null) {
            File file = path.toFile();
            // Deletes only an existing regular file whose extension is exactly "xml", compared
            // case-sensitively. It returns false when the file is absent, is a directory or has
            // another extension, and also when File.delete fails.
            if (file.isFile()) {
                String extension = Files
                        .getFileExtension(file.getAbsolutePath());
                if (extension.equals("xml")) {
                    isDeleted = file.delete();
                }
            }
        }
        return isDeleted;
    }
}

/*
 * Builds a throwaway configuration tree for one test and points the CommonRegistry singleton at
 * it. On construction it gathers a map of variables from three sources, in this order: fixed paths
 * relative to the test base dir, an optional xtm-paths-conf.xml in the current test dir, and
 * either junit-db-conf.xml or built-in HSQL defaults. Callers may then add variables and contexts.
 * Preparing wipes and recreates the registry-dir folder, writes every variable into a new
 * xtm-paths-conf.xml, and copies the source registry.xml with its placeholders substituted. It
 * then appends entries for builder contexts and recreates the registry instance. After
 * preparation, checkState rejects further changes, so each instance serves one preparation only.
 */
package com.calrario.common.test;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.XTMRegistryContextUtils;
import com.calrario.common.collections.Tuple;
import com.calrario.common.db.DBType;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.file.FileRuntimeException;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLRuntimeException;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.common.xml.simplexml.SimpleXmlItem;
import com.calrario.common.xml.simplexml.SimpleXmlParser;
import com.calrario.xtmcommon.filesmanager.FileManagerException;
import com.calrario.xtmcommon.registry.BaseXTMRegistry;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Prepares test environment for tests using CommonRegistry.
 * <br>
 * This class offers a collection of variables for simple templating of xtm-paths-conf.xml and registry.xml, and
 * default database settings for the test environment.
 * <br>
 * Method {@link CommonRegistryForTestPreparator#prepareCustomCommonRegistryForCurrentTest()} is designed for typical
 * JUnit tests. Method {@link CommonRegistryForTestPreparator#prepareCustomCommonRegistryForCurrentTest(String)} helps
 * in such cases, when for example <code>infrastructure</code> resources are needed, we can use:
 * 
 * <pre>
 * prepareCustomCommonRegistryForCurrentTest(&quot;infrastructure&quot;);
 * </pre>
 * 
 * <p>
 * <b>xtm-paths-conf.xml and other templates</b>
 * <p>
 * Resource and configuration directories are resolved relative to the base directory of the test. It means, that it
 * is expected, that testable project would be a subproject (sibling) of calrario-common project.
 * <p>
 * <b>registry.xml</b>
 * <p>
 * This class is responsible for resolving variables in the paths of registry.xml entries. Paths without variables are
 * made relative to the location of the original registry.xml.
 */
public final class CommonRegistryForTestPreparator {
    
    /**
     * Failures while reading the optional variable and database files are logged here rather than
     * thrown, so construction continues with whatever variables were already collected.
     */
    private static final XTMLogger LOGGER = new XTMLogger(CommonRegistryForTestPreparator.class);
    
    /**
     * Default name of the source registry, resolved against the current test dir, and also the
     * fixed name of the registry file written into the application directory.
     */
    private static final String     REGISTRY_XML_DEFAULT_PATH        = "registry.xml";
    
    /**
     * The same name is read from the current test dir and written into the confs dir, so a test's
     * own variables are re-emitted merged with all the others.
     */
    private static final String     XTM_PATHS_CONF_DEFAULT_PATH        = "xtm-paths-conf.xml";
    /**
     * Looked up in the shared confs directory derived from the base dir, not in the test dir.
     */
    private static final String     XTM_JUNIT_DB_CONF_DEFAULT_PATH     = "junit-db-conf.xml";
    
    /**
     * Supplies the base dir and the current test dir, and resolves test-relative file names
     * through setTestFile.
     */
    private final TestUtility   pathsProvider;
    /**
     * Either absolute or relative to the current test dir; its directory part is also used to
     * re-anchor registry entries that contain no placeholder.
     */
    private final String                    pathToRegistryXML;
    
    /** Variables to save to file xtm-paths-conf.xml */
    private final Map<String, String>       addedVariables = new HashMap<String, String>();
    
    /**
     * Created lazily by prepareContextBuilder; when it stays null, no extra entries or context
     * files are written during preparation.
     */
    private RegistryContextBuilder      contextBuilder = null;
    
    /**
     * Set at the start of preparation and never reset.
     */
    private boolean                         prepared       = false;
    
    /**
     * Constructor.
     * 
     * @param pathsProvider
     */
    public CommonRegistryForTestPreparator(TestUtility pathsProvider) {
        // Resolves registry.xml inside the current test dir.
        this(pathsProvider, REGISTRY_XML_DEFAULT_PATH);
    }
    
    /**
     * Constructor.
     * <p>
     * Path to original registry.xml will be retrieved via this.pathToRegistryXML
     * This will be useful in two cases:
     * <ol>
     * <li>When test data are loaded from different locations
     * <li>When registry.xml is used with custom file path/name 
     * </ol>
     * @param pathsProvider
     *            {@link TestUtility}
     * @param registryXMLRelativePath
     *            path to registry.xml, relative to the test directory or absolute
     */
    public CommonRegistryForTestPreparator(TestUtility pathsProvider, String registryXMLRelativePath) {
        this.pathsProvider = pathsProvider;
        this.pathToRegistryXML = registryXMLRelativePath;        
        
        // Variables are gathered once, here, from the provider's current test dir; files changed
        // later are not re-read, and later addVariable calls override these values.
        addPredefinedVariables();
    }
    
    /**
     * @return associated {@link TestUtility} instance
     */
    public TestUtility getPathsProvider() {
        return pathsProvider;
    }
    
    /**
     * Adds predefined path variables and variables read from configuration files.
     */
    private void addPredefinedVariables() {
        // The base dir is concatenated without inserting a separator, so it is expected to end
        // with one.
        final String baseDir = pathsProvider.getBaseDir();
        
        // When the base dir ends with /src/test/, one more ../ climbs out of the module. For
        // example, ".../proj/src/test/" + "../" + "../../calrario-common" goes up three levels to
        // the parent of proj, reaching a sibling project.
        final String baseDirSuffix = (isMavenProject(baseDir) ? "../" : "");
        
        final String xtmResourcesDir = baseDir + baseDirSuffix + "../../calrario-common/xtmresources";
        final String xtmConfsDir = baseDir + baseDirSuffix + "../../calrario-common/xtmconfs";
        final String xtmDbUpgradeResources = baseDir + baseDirSuffix + "../../calrario-db-upgrade/resources";
        
        final String currentTestDataDir = pathsProvider.getCurrentTestDir();
        
        // These defaults go in first, so the test's xtm-paths-conf.xml and the database
        // configuration, read next, overwrite any variable of the same name.
        addedVariables.put("xtm-resources-dir", xtmResourcesDir);
        addedVariables.put("xtm-confs-dir", xtmConfsDir);
        addedVariables.put("test-dir", currentTestDataDir);
        // Unlike the other entries, this one joins its parts with the platform separator rather
        // than a forward slash.
        addedVariables.put("xtm-base-dir", currentTestDataDir + File.separator + "xtm");
        addedVariables.put("xtm-db-upgrade-resources", xtmDbUpgradeResources);
        
        // -----------------------------------------------------
        // define additional variables (variables from VM argument and variables defined in file
        // -----------------------------------------------------
        readVariablesFromFileIfExists();
        // Database variables are read last and so take precedence over xtm-paths-conf.xml; for an
        // unset or HSQL type this sets the built-in defaults instead.
        readVariablesFromJUnitDbConf(xtmConfsDir);
    }
    
    private boolean isMavenProject(String baseDir) {
        // Backslashes are normalized so Windows-style paths match too; the test is case-sensitive
        // and needs the trailing slash.
        final String normalizedBaseDir = baseDir.replace('\\', '/');
        final boolean isMavenProject = normalizedBaseDir.endsWith("/src/test/");
        
        return isMavenProject;
    }
    
    /**
     * Reads variables from file
     */
    private void readVariablesFromFileIfExists() {
        try {
            // setTestFile resolves the name inside the current test dir; the file is optional and
            // silently skipped when absent.
            final String xtmVariablesConfFullPath = pathsProvider.setTestFile(XTM_PATHS_CONF_DEFAULT_PATH);
            final File xtmVariablesConfFile = new File(xtmVariablesConfFullPath);
            if (xtmVariablesConfFile.exists()) {
                
                Document xtmVariablesConfXml = XMLUtils.readDocumentFromFile(xtmVariablesConfFile, true);
                
                Element root = xtmVariablesConfXml.getDocumentElement();
                Element variableConfiguration;
                // Each direct child of the root becomes one variable, with the tag name as key and
                // the text attribute as value; for example, <db-host text="h1"/> yields
                // db-host=h1. A child without that attribute still adds its key, with the value
                // DOM getAttribute returns.
                for (variableConfiguration = XMLUtils.findFirstChildElement(root); variableConfiguration != null; variableConfiguration = XMLUtils
                        .findNextSiblingElement(variableConfiguration)) {
                    String variableName = variableConfiguration.getTagName();
                    String variableValue = variableConfiguration.getAttribute("text");
                    addedVariables.put(variableName, variableValue);
                }
            }
        } catch (XMLUtilsException e) {
            // Parsing fails before any put, so a malformed file adds no variables and construction
            // continues.
            LOGGER.error("Cannot read XML content from file xtm-paths-conf.xml", e);
        }
    }
    
    /**
     * Reads variables from junit-db-conf.xml 
     */
    private void readVariablesFromJUnitDbConf(String xtmConfsDir) {
        // The junitDbType system property selects the database section; unset, empty or HSQL in
        // any letter case falls through to the HSQL defaults.
        String junitDbType = System.getProperty("junitDbType");
        
        if (!TextUtils.isEmpty(junitDbType)
                && !junitDbType.equalsIgnoreCase(DBType.HSQL.name())) {
            File junitDbVariablesConfFile = new File(xtmConfsDir, XTM_JUNIT_DB_CONF_DEFAULT_PATH);
            if (junitDbVariablesConfFile.exists()) {
                XTMFileInputStream fileInputStream = null;
                try {
                    fileInputStream = new XTMFileInputStream(junitDbVariablesConfFile);
                    SimpleXmlParser xmlParser = new SimpleXmlParser();
                    // Only elements named after the lower-cased type are taken; for example,
                    // -DjunitDbType=Foo reads the first <foo> element and ignores any later ones.
                    List<SimpleXmlItem> nodes = xmlParser.getNodes(fileInputStream, junitDbType.toLowerCase(), false);
                    SimpleXmlItem dbNode = (!ArrayUtils.isEmpty(nodes))? nodes.get(0) : null;
                    if (dbNode != null && !ArrayUtils.isEmpty(dbNode.getChildrenList())) {
                        // Same naming scheme as xtm-paths-conf.xml: child tag name to text
                        // attribute, overriding earlier values of the same name.
                        for (SimpleXmlItem simpleXmlItem : dbNode.getChildrenList()) {
                            String variableName = simpleXmlItem.getNodeName();
                            String variableValue = simpleXmlItem.getAttributeValue("text");
                            addedVariables.put(variableName, variableValue);
                        }
                    } else {
                        // Not thrown; the preparator continues without any database variables.
                        LOGGER.error(ExceptionUtil.getStackTrace("DB connection properties not found in junit-db-conf.xml file: " 
                                                                    + junitDbVariablesConfFile));
                    }
                } catch (Exception e) {
                    // Any failure is only logged; variables put before the failure remain in the
                    // map.
                    LOGGER.error(ExceptionUtil.getStackTrace("Cannot read junit-db-conf.xml file: " 
                                                                + junitDbVariablesConfFile, e));
                } finally {
                    // Runs on every path; the stream can still be null if opening the file failed.
                    StreamUtils.closeCloseable(fileInputStream);
                }
            } else {
                // In this branch no database variables are set at all, not even the HSQL defaults.
                LOGGER.error("junitDbType VM argument is set but junit-db-conf.xml does not exist: " 
                                + junitDbVariablesConfFile);
            }
        } else {
            prepareHsqlConfig();
        }
    }
    
    /**
     * @param key
     *            variable name e.g. db-engine...
     * @param defaultValue 
     *            default value returned if key is not found
     * @return value associated with key or defaultValue if  key is not found
     */
    public String getVariable(final String key, final String defaultValue) {
        // Reads the live map, so values from addVariable are visible; there is no checkState, so
        // this also works after preparation.
        final String value = addedVariables.get(key);
        
        // A key explicitly mapped to null also yields defaultValue.
        return (value == null) ? defaultValue : value;
    }
    
    /**
     * Initalizes context builder, that can also be used for adding different contexts then registered in this class.
     * <p>
     * First call will prepare {@link RegistryContextBuilder}, all later calls return the same instance. This method
     * does nothing with registry, it just prepares instance for adding contexts to registry.
     * 
     * @return previously initialized or newly created {@link RegistryContextBuilder} instance.
     */
    public RegistryContextBuilder contextBuilder() {
        // Handing out the builder is refused after preparation, since contexts added then would
        // never reach registry.xml.
        checkState();
        
        prepareContextBuilder();
        
        return contextBuilder;
    }
    
    /**
     * Prepares {@link RegistryContextBuilder} instance, that can be later filled with contexts for test.
     * <p>
     * First call will init creation of that instance. Second call (and all later) will return the same instance and
     * that will give caller, ability to free usage of context builder in multiple methods.
     * 
     * @return existing, or newly created context builder.
     */
    private RegistryContextBuilder prepareContextBuilder() {
        // The same instance is shared with addVariableToClientPropertiesConf, which reaches it
        // without the checkState guard.
        if (contextBuilder == null) {
            contextBuilder = new RegistryContextBuilder();
        }
        return contextBuilder;
    }
    
    /**
     * @return initialized {@link RegistryContextUtils} based on {@link TestUtility} for test specific stuff.
     */
    public RegistryContextUtils contextUtils() {
        // A new instance is created on every call; nothing is cached.
        return new RegistryContextUtils(pathsProvider);
    }
    
    /**
     * Checks preconditions of common registry preparator.
     * 
     * @throws IllegalStateException
     *             in case, that current instance of preparator is already prepared - wrong usage
     */
    private void checkState() {
        if (prepared) {
            // Thrown by every mutating entry point once prepared is true.
            throw new IllegalStateException("common registry is alredy prepared - no operation allowed and this instance"
                    + " should be destroyed.");
        }
    }
    
    /**
     * Adds variable/key to underlying map, which is later used for preparation of registry.xml and xtm-paths-conf.xml
     * conf files. Simply said, variable will be applied as value in registry.xml to contexts referencing such key and
     * original value will be saved into xtm-paths-conf.xml.
     * 
     * @param name
     *            variable name (ie. key for value).
     * @param value
     *            value assigned to given key.
     */
    public void addVariable(String name, String value) {
        // Overrides predefined, file-read and database values of the same name; it only takes
        // effect in files written by a later preparation.
        checkState();
        addedVariables.put(name, value);
    }
    
    /** Delegates call to {@link #prepareCustomCommonRegistryForCurrentTest(String)} with default application name: 'test' */
    public void prepareCustomCommonRegistryForCurrentTest() {
        // Builds the application directory registry-dir/test.
        prepareCustomCommonRegistryForCurrentTest("test");
    }
    
    /**
     * Prepares custom (test specific) common registry with file registry.xml, xtm-paths-conf.xml and many others.
     * <p>
     * This method prepares registry for specific test method. As parameter, expects application name for which registry
     * is created. Please do not confuse this parameter with file registry.xml!
     * 
     * @param appName
     *            name of the application for which test registry is prepared
     */
    public void prepareCustomCommonRegistryForCurrentTest(String appName) {
        checkState();
        
        // The flag is set before any file is written, so even if file creation throws, the
        // instance stays unusable and a retry needs a new preparator.
        prepared = true;
        
        // -----------------------------------------------------
        // recreate test folder for this test
        // -----------------------------------------------------
        createTestRegistryFiles(appName);
        
        // -----------------------------------------------------
        // recreate exising instance
        // -----------------------------------------------------
        CommonRegistry.createInstance(appName, pathsProvider.getCurrentTestDir());
    }

    /**
     * Prepares custom common registry for the current test with default HSQL database settings.
     * 
     * @param appName
     *            name of application
     */
    public void prepareCustomCommonRegistryForCurrentTestWithDB(String appName) {
        // HSQL defaults overwrite any database variables collected at construction, and any
        // same-named values given through addVariable, before the files are generated.
        prepareHsqlConfig();
        prepareCustomCommonRegistryForCurrentTest(appName);
        
    }
    
    /**
     * Add variable to client-properties-conf.xml.
     * 
     * @param client
     * @param contextEntry
     * @throws FileManagerException
     */
    public void addVariableToClientPropertiesConf(String client, ContextEntry contextEntry) throws FileManagerException {
        try {
            // Looked up through BaseXTMRegistry for the given client, so the registry is expected
            // to be initialized already.
            IRegistryContext clientPropertiesContext = BaseXTMRegistry.getClientPropertiesContext(client);
            // clone context, so we don't change original instance
            DynamicContext finalClientPropertiesContext = new DynamicContext(clientPropertiesContext.getContextId());
            XTMRegistryContextUtils.rewriteEntries(finalClientPropertiesContext, clientPropertiesContext,
                    clientPropertiesContext.listKeys("*"), null);
            finalClientPropertiesContext.updateEntry(contextEntry);
            // Uses the shared builder without checkState, so this also works after preparation.
            prepareContextBuilder();
            contextBuilder.startContext("client-properties-conf.xml");
            Collection<ContextEntry> entries = finalClientPropertiesContext.getEntries();
            for (ContextEntry entry : entries) {
                contextBuilder.addEntry(entry);
            }
            // The document is built from the builder's context named client-properties-conf.xml,
            // now holding every copied entry plus the new one.
            Document contextDocument = contextBuilder.createContextDocument("client-properties-conf.xml");
            File clientPropertiesFile = BaseXTMRegistry.getClientPropertiesFile(client);
            // Missing parent directories are created first, since the client's file may live in a
            // directory that does not yet exist.
            clientPropertiesFile.getParentFile().mkdirs();
            XMLUtils.serializeDocumentToFile(contextDocument, true, clientPropertiesFile.getAbsolutePath());
            // The cache is evicted only after the file is written, so the next lookup reads the
            // updated file.
            BaseXTMRegistry.removeClientPropertiesFromCache(client);
        } catch (Exception e) {
            LOGGER.errorFull("Cannot manage client properties conf", e);
            // Every failure, including runtime exceptions, is logged in full and rethrown wrapped
            // in FileManagerException.
            throw new FileManagerException(e);
        }
    }
    
    /**
     * Configure default database HSQL
     */
    private void prepareHsqlConfig() {
        // Each put overwrites any existing value, so calling this after other database variables
        // were loaded replaces them.
        LOGGER.info("Default HSQLDB settings.");
        // The key is used exactly as written; only variables whose names match it are affected in
        // templates.
        addedVariables.put("stanalone-schemas", "test;sql.syntax_pgs=true;hsqldb.tx=mvcc");
        addedVariables.put("db-engine", "HSQL");
        addedVariables.put("db-host", "mem");
        addedVariables.put("db-saas", "SaasTests");
        addedVariables.put("db-user", "sa");
        addedVariables.put("db-pass", "");
        addedVariables.put("db-generalresources", "generalresources;sql.syntax_pgs=true");
        addedVariables.put("db-root-user", "postgres");
        addedVariables.put("db-term", "test");
        addedVariables.put("db-tm", "test");
        addedVariables.put("db-workflow", "test");
    }
    
    // ======================================================================
    // INTERNAL METHODS
    // ======================================================================
    
    /**
     * Creates test specific files for {@link CommonRegistry} singleton. Recreates confs folder every time and save all
     * contexts to it (registry.xml, xtm-paths-conf.xml, ...).
     * <p>
     * Also sets system property xtm.confs.dir to the path of the confs folder.
     * <p>
     * Creates registry.xml with all contexts definitions in the application folder.
     */
    private void createTestRegistryFiles(String appName) {
        try {
            // reset Confs directory
            String confsDirPath = pathsProvider.setTestFile("registry-dir");
            // registry-dir is resolved inside the current test dir and deleted first, so files
            // from earlier runs of the same test cannot leak in.
            recreateConfsDirectory(confsDirPath);
            
            // Written before the registry so it reflects the final variable map, including
            // addVariable values.
            createVariablesFile(confsDirPath);
            
            // prepare application directory for test context
            String applicationDirPath = confsDirPath + "/" + appName;
            // Application contexts live one level below the confs dir, at registry-dir/appName.
            createApplicationDirectory(applicationDirPath);
            
            // Placeholders are substituted while reading, so the map must be complete by this
            // point.
            Document registry = readOriginalRegistryFile();
            
            // Without a builder, only the copied original entries end up in the output registry.
            if (contextBuilder != null) {
                saveAddedContexts(applicationDirPath, registry);
            }
            
            // Written last, after the builder's entries have been appended to the document.
            saveRegistryTempFile(registry, applicationDirPath);
        } catch (IOException e) {
            // Checked exceptions are turned into runtime ones so the test setup fails at once.
            throw new FileRuntimeException(String.format("cannot recreate confs directory: 'registry-dir'"), e);
        } catch (XMLUtilsException e) {
            throw new XMLRuntimeException("error with XML", e);
        }
    }
    
    /**
     * Deletes confs directory with its contents, recreates it and sets system property xtm.confs.dir to its path.
     * 
     * @param confsDirPath
     * @throws IOException
     */
    private void recreateConfsDirectory(String confsDirPath) throws IOException {
        File confsDir = new File(confsDirPath);
        // Removes the whole tree; commons-io returns quietly when the directory does not exist.
        FileUtils.deleteDirectory(confsDir);
        confsDir.mkdirs();
        // The system property is JVM-wide and remains pointing at this test's confs dir after the
        // test ends.
        System.setProperty("xtm.confs.dir", confsDirPath);
    }
    
    /**
     * Creates variables file xtm-paths-conf.xml. If file already exists it is overridden
     * 
     * @param confsDirPath
     * @throws XMLUtilsException
     */
    private void createVariablesFile(String confsDirPath) throws XMLUtilsException {
        // prepare document for store variables
        Document variablesDocument = XMLUtils.createEmptyDocument("xtm-paths-conf");
        // The root is named xtm-paths-conf, matching the layout readVariablesFromFileIfExists
        // expects.
        Element variablesRootElement = variablesDocument.getDocumentElement();
        
        // iterate variables and store them into variables document
        Iterator<String> variablesIterator = addedVariables.keySet().iterator();
        // HashMap order is unspecified, so the order of elements in the file varies. Variable
        // names become tag names and must be valid XML names, or createElement throws an unchecked
        // DOMException.
        while (variablesIterator.hasNext()) {
            String variableName = variablesIterator.next();
            String variableValue = addedVariables.get(variableName);
            
            Element variableElement = variablesDocument.createElement(variableName);
            variableElement.setAttribute("text", variableValue);
            
            variablesRootElement.appendChild(variableElement);
        }
        
        // write xml document to folder
        String variablesFilePath = confsDirPath + "/" + XTM_PATHS_CONF_DEFAULT_PATH;
        // Placed directly in the confs dir, not in the application dir.
        XMLUtils.serializeDocumentToFile(variablesDocument, true, variablesFilePath);
    }
    
    /**
     * Creates directory for application specific context files.
     * 
     * @param applicationDirPath
     */
    private void createApplicationDirectory(String applicationDirPath) {
        File applicationDir = new File(applicationDirPath);
        // A single mkdir is enough because the confs dir was just recreated as its parent.
        applicationDir.mkdir();
    }
    
    /**
     * Reads provided registry.xml file, or creates an empty registry if it does not exist. Updates its entries to use
     * testable xml file paths (replace all xtm variables as standard paths).
     * 
     * @return Original registry document with updated links.
     * 
     * @throws XMLUtilsException
     * @throws IOException
     */
    private Document readOriginalRegistryFile() throws XMLUtilsException, IOException {
        // read original registry.xml
        File registryXML = new File(pathToRegistryXML);
        String originalRegistryFilePath;
        // An absolute path is used as it is; a relative one is resolved against the current test
        // dir.
        if (registryXML.isAbsolute()) {
            originalRegistryFilePath = pathToRegistryXML;
        } else {
            originalRegistryFilePath = pathsProvider.setTestFile(pathToRegistryXML);
        }
        File originalRegistryFile = new File(originalRegistryFilePath);
        
        Document registry = null;
        if (!originalRegistryFile.exists()) {
            // A missing source gives an empty <registry> root, so only builder contexts end up in
            // the output.
            registry = XMLUtils.createEmptyDocument("registry");
        } else {
            registry = XMLUtils.readDocumentFromFile(originalRegistryFile, true);
        }
        
        // update paths in registry to match xtm resources path
        updateRegistryEntries(registry);
        
        return registry;
    }
    
    /**
     * Updates paths of all files specified in registry by replacing variables; paths without variables are made
     * relative to the location of the original registry.xml.
     * 
     * @param registry
     *            xml document
     */
    private void updateRegistryEntries(Document registry) {
        // read registry entries definitions
        Element registryRootElement = registry.getDocumentElement();
        // getElementsByTagName matches <xml> elements at any depth, not just direct children of
        // the root.
        NodeList entriesNodes = registryRootElement.getElementsByTagName("xml");
        
        // iterate all entries and update links
        int len = entriesNodes.getLength();
        for (int i = 0; i < len; i++) {
            Element entry = (Element) entriesNodes.item(i);
            
            // --
            // read entry path
            String path = entry.getAttribute("path");
            
            // --
            // replace paths in entry's path attribute
            String newPath = replaceVariablesInPath(path);
            
            // in some cases we need to add possible relative path to original registry xml
            if (path.equals(newPath))
            {
                // An unchanged path means no placeholder matched, so it is relative to the source
                // registry.xml. Output lives two levels below that, in registry-dir/appName, hence
                // the ../../ prefix plus the source's own subdirectory. For example, source
                // "sub/registry.xml" and entry "a.xml" give "../../sub/a.xml".
                String possibleAdditionalRelativePathToOriginalRegistryXML = obtainPosiibleAdditionalRelativePathToOriginalRegistryXML();
                // When the source registry path is absolute, its directory is prepended without
                // ../../.
                boolean absolutePath = (new File(possibleAdditionalRelativePathToOriginalRegistryXML)).isAbsolute();
                newPath = (absolutePath ? "" : "../../") + possibleAdditionalRelativePathToOriginalRegistryXML + newPath;
            }
            
            entry.setAttribute("path", newPath);
        }
    }
    
    /**
     * @return directory part of currently utilized path to registry XML, for example: subdir/ or empty string ""
     */
    private String obtainPosiibleAdditionalRelativePathToOriginalRegistryXML()
    {
        // Stays empty when the registry path has no directory part.
        String possibleAdditionalRelativePathToOriginalRegistryXML = "";
        String utilizedRegistryXmlPath = FilePathUtils.normalizeRelativePath(pathToRegistryXML);
        // The path is split on the platform separator after normalizeRelativePath; the result
        // keeps the trailing separator, such as "sub/" on a forward-slash system.
        int lastPathSign = utilizedRegistryXmlPath.lastIndexOf(File.separatorChar);
        if (-1 != lastPathSign)
        {
            possibleAdditionalRelativePathToOriginalRegistryXML = utilizedRegistryXmlPath.substring(0, lastPathSign + 1);
        }
        return possibleAdditionalRelativePathToOriginalRegistryXML;
    }
    
    /**
     * Replaces ${variable} placeholders in a path with current variable values.
     * 
     * @param path
     *            in which variables may occur
     * @return initial path with proper replacement for variables
     */
    private String replaceVariablesInPath(String path) {
        // Each variable name is tried once, and only its first occurrence in the path is
        // substituted.
        for (String pathVariable : addedVariables.keySet()) {
            if (path.contains("${" + pathVariable + "}")) {
                String replacementValue = addedVariables.get(pathVariable);
                // position of the variable name inside its placeholder
                int indexOf = path.indexOf("${" + pathVariable + "}") + 2;
                if (indexOf > -1) {
                    StringBuilder repSb = new StringBuilder(path);
                    repSb.replace((indexOf - 2), (indexOf + pathVariable.length() + 1), replacementValue);
                    path = repSb.toString();
                }
            }
        }
        
        return path;
    }
    
    /**
     * Store context built by {@link RegistryContextBuilder} to folder with file other application specific context
     * files
     * 
     * @param applicationDirPath
     * @param registry
     * @throws XMLUtilsException
     */
    private void saveAddedContexts(String applicationDirPath, Document registry) throws XMLUtilsException {
        // -----------------------------------------------------
        // update registry.xml for created contexts
        // -----------------------------------------------------
        
        Element registryRootElement = registry.getDocumentElement();
        
        // iterate all created contexts
        Iterator<Tuple<String, String>> contextsIterator = contextBuilder.iterator();
        // Each builder tuple holds the context name and an optional explicit file name.
        while (contextsIterator.hasNext()) {
            Tuple<String, String> contextDefinition = contextsIterator.next();
            String contextName = contextDefinition.getLeft();
            // The default name is relative and is written into the application directory beside
            // the new registry.xml.
            String contextFileName = (contextDefinition.getRight() == null) ? contextName + ".xml" : contextDefinition
                    .getRight();
            
            // create new registry.xml entry
            Element contextRegistryElement = registry.createElement("xml");
            // The context name becomes the registry id, so a duplicate of an original entry's id
            // results in two entries with the same id.
            contextRegistryElement.setAttribute("id", contextName);
            
            // replace variables in context path
            contextFileName = replaceVariablesInPath(contextFileName);
            
            // write path to registry.xml
            contextRegistryElement.setAttribute("path", contextFileName);
            
            // append new entry to registry.xml document
            registryRootElement.appendChild(contextRegistryElement);
            
            // create new context files in application folder if there is no specified file name
            if (contextDefinition.getRight() == null) {
                Document context = contextBuilder.createContextDocument(contextName);
                // Uses the default name, which needs no substitution.
                String contextFilePath = applicationDirPath + "/" + contextFileName;
                XMLUtils.serializeDocumentToFile(context, true, contextFilePath);
            }
        }
    }
    
    /**
     * Store whole registry settings to applicationDir/registry.xml file.
     * 
     * @param registry
     * @param applicationDirPath
     * @throws XMLUtilsException
     */
    private void saveRegistryTempFile(Document registry, String applicationDirPath) throws XMLUtilsException {
        // The output file is always called registry.xml, whatever the source file was named.
        String registryFilePath = new StringBuilder().append(applicationDirPath).append("/").append(REGISTRY_XML_DEFAULT_PATH).toString();
        XMLUtils.serializeDocumentToFile(registry, true, registryFilePath);
    }
}

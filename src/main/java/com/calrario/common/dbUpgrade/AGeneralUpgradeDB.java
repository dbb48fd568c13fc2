/*
 * Base for a single upgrade command. provideData supplies the registry context, XML items,
 * configuration directory and connection properties. From these, the command runs optional before
 * and after SQL scripts, found under the configuration directory by database type and class name.
 * runSQLScript executes a script as one batch inside a transaction and then restores the
 * connection. Helper methods read settings from general-upgrade-conf.xml. provideData must run
 * first, because paths, connections and these helpers all depend on its fields.
 */
package com.calrario.common.dbUpgrade;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.cfg.XmlContext;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBType;
import com.calrario.common.db.DatabaseUtils;
import com.calrario.common.dbUpgrade.exceptions.UpgradeProcessException;
import com.calrario.common.file.URLUtils;
import com.calrario.common.hibernate.C3P0Utils;
import com.calrario.common.hibernate.classes.IClassesProvider;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.sql.SQLUtils;
import com.calrario.common.systeminit.SystemInitException;
import com.calrario.common.xml.simplexml.SimpleXmlItem;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;

public abstract class AGeneralUpgradeDB implements IGeneralUpgradeDB {

    /**
     * Logger to be used in subclasses.
     */
    protected static XTMLogger logger = new XTMLogger(AGeneralUpgradeDB.class);

    /**
     * Context to be saved.
     */
    private IRegistryContext context;

    /**
     * List of items being saved.
     */
    private List<SimpleXmlItem> items;

    /**
     * Script name suffix of the script run before the upgrade. {@value #BEFORE}.
     */
    private static final String BEFORE = "-before";

    /**
     * Script name suffix of the script run after the upgrade. {@value #AFTER}.
     */
    private static final String AFTER = "-after";

    /**
     * SQL constant.
     */
    private static final String SQL = "SQL";

    /**
     * SQL extension.
     */
    private static final String SQL_EXT = "." + SQL.toLowerCase();

    /**
     * Connection props to access database.
     */
    private DBConnectionProps connectionProps;
    
    /**
     * Root URL against which the script paths and general-upgrade-conf.xml are resolved.
     */
    private URL configurationDirectory;
    
    /**
     * Starts true; ADatabaseUpgradeManager sets it false before running a command against an
     * existing database.
     */
    private boolean isNewClient = true;

    /**
     * Stores the given references as they are; until it is called, getContext and getItems throw
     * UpgradeProcessException.
     */
    public void provideData(IRegistryContext context, List<SimpleXmlItem> items, URL configurationDirectory, DBConnectionProps connectionProps) {
        this.context = context;
        this.items = items;
        this.configurationDirectory = configurationDirectory;
        this.connectionProps = connectionProps;

    }

    protected IRegistryContext getContext() throws UpgradeProcessException {
        if (context == null) {
            throw new UpgradeProcessException("Context doesn't exist and upgrader called " + this.getClass().getSimpleName()
                    + " requires its context");
        }
        return context;
    }

    /**
     * @return the items
     */
    protected List<SimpleXmlItem> getItems() throws UpgradeProcessException {
        // An empty list counts as missing, the same as null.
        if (items == null || items.size() == 0) {
            throw new UpgradeProcessException("Items doesn't exist and upgraded called " + this.getClass().getSimpleName()
                    + " requires its items.");
        }
        return items;
    }

    /**
     * Prepares script path based on given location.
     *
     * @param suffix
     *            Suffix to add during searching of script.
     * @return Database script file.
     * @throws URISyntaxException Problem with URI. 
     */
    protected File prepareScriptPath(String suffix) throws URISyntaxException {
        // E.g. class FooUpgrade with suffix -before resolves to SQL/<type>/FooUpgrade-before.sql,
        // where <type> is the database type's toString. Only the simple class name is used, so two
        // commands with the same simple name share scripts.
        String pathToConcat = SQL + File.separator + connectionProps.getType().toString() + File.separator + 
                            getClass().getSimpleName() + suffix + SQL_EXT;
        URL fileUrl = URLUtils.concatURL(configurationDirectory, pathToConcat);

        // new File(URI) accepts only file: URIs, so the configuration directory must be a local
        // file URL.
        return new File(fileUrl.toURI());
    }

    @Override
    public boolean runSQLScript(boolean beforeUpgrade) throws SystemInitException {
        // True only when a script file existed and its batch ran; a missing script returns false
        // without opening a connection.
        boolean result = false;
        String suffix;
        if (beforeUpgrade) {
            suffix = BEFORE;
        } else {
            suffix = AFTER;
        }
        // Restored in the finally block; it starts true in case reading the real setting fails
        // after the connection opens.
        boolean autoCommitOld = true;
        Connection connection = null;
        try {
            File scriptFile = prepareScriptPath(suffix);
            logger.info("Script path: " + scriptFile.getAbsolutePath() + ", exists: " + scriptFile.exists());
            if (scriptFile.exists()) {
                connection = prepareConnection();
                autoCommitOld = connection.getAutoCommit();
                // Auto-commit is turned off so that the whole batch commits as one unit or is
                // rolled back.
                connection.setAutoCommit(false);
                String[] sqlScripts = SQLUtils.prepareSQLScripts(scriptFile, getDBType());
                try (Statement statement = connection.createStatement()) {
                    // Every statement prepared for this database type goes into one batch, sent in
                    // a single executeBatch call.
                    for (String script : sqlScripts) {
                        statement.addBatch(script);
                    }
                    try {
                        statement.executeBatch();
                        connection.commit();
                    } catch (SQLException e) {
                        // SQL state 0100E is tolerated
                        if (!"0100E".equals(e.getSQLState())) {
                            throw e;
                        }
                    }
                }
                result = true;
            }

        } catch (SQLException e) {            
            // SQL errors, including those rethrown from the batch, are logged with their state and
            // wrapped as SystemInitException.
            logger.info("SQL STATE: " + e.getSQLState());
            throw new SystemInitException(e.getMessage(), e);
        } catch (URISyntaxException e) {
            throw new SystemInitException(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            throw new SystemInitException("Unable to load database driver during update.", e);
        } catch (IOException e) {
            throw new SystemInitException("Unable to read SQL script file.", e);
        } finally {
            if (connection != null) {
                try {
                    // Rolls back whenever the script did not reach the end of its run; it then
                    // restores auto-commit, closes the connection and clears the pool for these
                    // properties. Any failure here replaces the exception already in flight.
                    try {
                        if (!result) {
                            connection.rollback();
                        }
                        connection.setAutoCommit(autoCommitOld);
                    } finally {
                        connection.close();
                    }
                    C3P0Utils.clearConnectionPool(connectionProps);
                } catch (Exception e) {
                    throw new SystemInitException("Unable to close connection", e);
                }
            }
        }
        return result;
    }

    /**
     * Tries to create a new connection related to given connections.
     *
     * @throws ClassNotFoundException
     *             If invoked class is not found.
     * @throws SQLException
     *             If problem with SQL occurs.
     */
    protected Connection prepareConnection() throws ClassNotFoundException, SQLException {
        // Opens a new connection on each call; runSQLScript closes it when done.
        Connection connection = DatabaseUtils.getConnectionFromProps(connectionProps);
        return connection;
    }

    @Override
    public IClassesProvider getClassesProvider() {
        return null;
    }

    /**
     * @return Connection properties to database.
     */
    protected DBConnectionProps getConnectionProps() {
        return connectionProps;
    }

    /**
     * @return Configuration directory (with data and resources).
     */
    protected URL getConfigurationDirectory() {
        return configurationDirectory;
    }
    
    /**
     * Indicates that upgrader is only for init data for new customer. Such upgraders will not be used for existing
     * client.
     *
     * @return <code>true</code> if given upgrader is only for init data purpose - without any modifications in
     *         database structures. <code>false</code> otherwise.
     */
    @Override
    abstract public boolean isInitItem();

    /**
     * Indicates that upgrader is only for upgrading existing database. Such upgraders will not be used for new client.
     *
     * @return <code>true</code> if method is used for upgrading existing database and does not have initialization
     *         purpose - for both new and old client. <code>false</code> otherwise.
     */
    @Override
    public boolean isUpgradeItem() {
        // Defaults to true, so the upgrade manager executes every command unless a subclass
        // overrides this.
        return true;
    }

    public DBType getDBType() {
        // Null until provideData has supplied connection properties.
        DBType dbType = null;
        if (connectionProps != null) {
            dbType = connectionProps.getType();
        }
        return dbType;
    }
    
    protected String getDummyLucenePath() throws NotFoundException, ProcessorException {
        // Parses the general section of general-upgrade-conf.xml on every call; nothing is cached.
        URL pathToGeneral = URLUtils.concatURL(configurationDirectory, "general-upgrade-conf.xml");        
        IRegistryContext ctx = new XmlContext(pathToGeneral, "general");
        ctx.process();
        String luceneFiles = ctx.getString("lucene-files");
        return luceneFiles;
    }
    
    protected String getResourceDirectory() throws ProcessorException, NotFoundException, MalformedURLException {
        URL pathToGeneral = URLUtils.concatURL(configurationDirectory, "general-upgrade-conf.xml");
        IRegistryContext ctx = new XmlContext(pathToGeneral, "general", new HashMap());
        ctx.process();
        // Unlike getDummyLucenePath, a missing xtm-resources-dir yields an empty string instead of
        // a lookup failure.
        String resourceDirectory = ctx.getString("xtm-resources-dir", "");
        return resourceDirectory;
    }
       
    @Override
    public boolean isNewClient() {
        return isNewClient;
    }
    
    @Override
    public void setIsNewClient(boolean isNewClient) {
        this.isNewClient = isNewClient;
    }
}

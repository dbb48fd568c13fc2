/*
 * Builds DBConnectionProps from registry keys under database/ (optionally prefixed), from explicit
 * arguments, or from a flat context, and turns props back into a DynamicContext. The list-level
 * convert finds schema names, then calls the per-schema convert for each. That call reads type,
 * host and credentials and fills the URL template from DBConnectionStringEnum through getFullURL.
 * The DynamicContext writer uses the same keys that convertToSingle reads, so props written out
 * can be read back.
 */
package com.calrario.common.db;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.lucene.ILucenePathService;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DBConnectionPropsConverter {

  private static XTMLogger logger = new XTMLogger(DBConnectionPropsConverter.class);
  public static final String SCHEMA_NAME = "[SCHEMA_NAME]";
  public static final String HOST = "[HOST]";
  private static final String LUCENE_DIR = "[LUCENE]";

  /**
   * Reads every schema listed under database/schemas with no key prefix and gives each the same
   * updateDB flag.
   */
  public static Map<String, DBConnectionProps> convert(IRegistryContext registryContext, ILucenePathService luceneService,
      boolean updateDB) throws NotFoundException {
    return convert((List<String>) null, registryContext, "", luceneService, updateDB);
  }

  public static Map<String, DBConnectionProps> convert(List<String> schemaNames, IRegistryContext registryContext, String prefix,
      ILucenePathService luceneService, boolean updateDB) throws NotFoundException {
    // LinkedHashMap keeps schemas in registry order; a name listed twice overwrites its earlier
    // entry.
    Map<String, DBConnectionProps> connectionProps = new LinkedHashMap<>();
    // A null list means "take all schemas from the registry", whereas a caller-supplied list is
    // used as given.
    if (schemaNames == null) {
      schemaNames = findAllSchemaNames(registryContext, prefix);
    }
    // findAllSchemaNames returns null when the key is absent, and then no schema is built and the
    // map comes back empty.
    if (!ArrayUtils.isEmpty(schemaNames)) {
      for (String schemaName : schemaNames) {
        DBConnectionProps connectionSchemaProps = convert(schemaName, registryContext, prefix, luceneService);
        // The per-schema convert never sets updateDB, so it is applied here after construction.
        connectionSchemaProps.setUpdateDB(updateDB);
        connectionProps.put(schemaName, connectionSchemaProps);
      }
    }
    return connectionProps;
  }

  /**
   * If the registry lists exactly one non-empty schema and keepSchemaName is false, that schema
   * replaces the given name. For example, database/schemas "xtm" turns a request for "other" into
   * "xtm".
   */
  public static DBConnectionProps convert(String schemaName, IRegistryContext registryContext, ILucenePathService luceneService,
      boolean keepSchemaName) throws NotFoundException {
    DBConnectionProps connectionProps = null;
    if (registryContext != null) {
      List<String> schemaNames = findAllSchemaNames(registryContext, "");
      if (!keepSchemaName && ArrayUtils.isSize1(schemaNames) && !"".equals(schemaNames.get(0))) {
        schemaName = schemaNames.get(0);
      }
    }
    connectionProps = convert(schemaName, registryContext, "", luceneService);
    return connectionProps;
  }

  /**
   * Both databaseId and schemaName take the schema name. A null prefix counts as empty, so keys
   * are read as "database/..." without a prefix.
   */
  public static DBConnectionProps convert(String schemaName, IRegistryContext registryContext, String prefix, ILucenePathService luceneService)
      throws NotFoundException {
    DBConnectionProps connectionProps = new DBConnectionProps();
    if (registryContext != null) {
      prefix = prefix == null ? "" : prefix;
      connectionProps.setDatabaseId(schemaName);
      connectionProps.setSchemaName(schemaName);
      String luceneUrl;
      // A missing database/lucene-url key falls back to the Lucene service's path for this schema;
      // other missing keys propagate NotFoundException.
      try {
        luceneUrl = registryContext.getString(prefix + "database/lucene-url");
      }
      catch (NotFoundException e) {
        luceneUrl = luceneService.getLuceneFilePath(schemaName);
      }
      connectionProps.setLuceneDirName(luceneUrl);

      String databaseType = registryContext.getString(prefix + "database/type");
      // The type is upper-cased before the enum lookup, so "postgres" matches POSTGRES; an unknown
      // name throws IllegalArgumentException from valueOf.
      DBType type = DBType.valueOf(databaseType.toUpperCase());

      DBDriverEnum driver = type.getDriver();
      DBConnectionStringEnum connectionString = type.getConnectionString();

      connectionProps.setType(type);
      connectionProps.setDriver(driver.getDriverName());
      String host = registryContext.getString(prefix + "database/host");
      String fullURL = getFullURL(connectionString.getConnectionString(), host, schemaName);
      connectionProps.setFullUrl(fullURL);
      connectionProps.setHost(host);
      connectionProps.setUsername(registryContext.getString(prefix + "database/user/name"));
      connectionProps.setPassword(registryContext.getString(prefix + "database/user/password"));
    }
    else {
      // A null registry cannot supply any keys, so it is reported as not found instead of
      // returning empty props.
      throw new NotFoundException(registryContext, "object", null);
    }
    return connectionProps;
  }

  /**
   * Creates {@link DBConnectionProps} from given parameters.
   * Attribute <b>hibernateShouldCreateSession</b> is set to false.
   */
  public static DBConnectionProps convert(DBType dbType, ILucenePathService luceneService, String url, String schemaName, String username,
      String password) {
    return convert(dbType, luceneService, url, schemaName, username, password, false);
  }

  /**
   * Creates {@link DBConnectionProps} from given parameters.
   * Param. <b>hibernateShouldCreateSession</b> is stored as the create-session-factory flag.
   */
  public static DBConnectionProps convert(DBType dbType, ILucenePathService luceneService, String url, String schemaName, String username,
      String password, boolean hibernateShouldCreateSession) {
    // The url argument is used as the host: it fills the template's host placeholder and is stored
    // as host.
    DBConnectionProps connectionProps = new DBConnectionProps();
    connectionProps.setDatabaseId(schemaName);
    connectionProps.setSchemaName(schemaName);
    connectionProps.setDriver(dbType.getDriver().getDriverName());
    // The Lucene path always comes from the service here, since no registry is consulted.
    connectionProps.setLuceneDirName(luceneService.getLuceneFilePath(schemaName));
    String fullURL = getFullURL(dbType.getConnectionString().getConnectionString(), url, schemaName);
    connectionProps.setFullUrl(fullURL);
    connectionProps.setHost(url);
    connectionProps.setUsername(username);
    connectionProps.setPassword(password);
    connectionProps.setType(dbType);
    connectionProps.setCreateSessionFactory(hibernateShouldCreateSession);
    return connectionProps;
  }

  /**
   * Splits on commas without trimming, so "a,b" gives [a, b] while "a, b" keeps " b" with its
   * space. The list from Arrays.asList is fixed-size; a missing key gives null.
   */
  public static List<String> findAllSchemaNames(IRegistryContext registryContext, String prefix) throws NotFoundException {
    List<String> schemaNames = null;
    String schemasStr = registryContext.getStringSilently(prefix + "database/schemas", null);
    if (schemasStr != null) {
      schemaNames = Arrays.asList(schemasStr.split(","));
    }
    return schemaNames;
  }

  /**
   * Plain text replacement of both placeholders; a template without a placeholder, such as
   * SAP_HANA without the schema, is left unchanged at that spot.
   */
  public static String getFullURL(String baseURL, String host, String schemaName) {
    String fullURL = baseURL.replace(SCHEMA_NAME, schemaName);
    fullURL = fullURL.replace(HOST, host);
    return fullURL;
  }

  /**
   * The context is named after databaseId and gets one entry per setting. Host and schema name are
   * not written; they survive only inside the URL.
   */
  public static DynamicContext convert(DBConnectionProps connectionProps) {
    DynamicContext dynamicContext = new DynamicContext(connectionProps.getDatabaseId());
    ContextEntry driverEntry = new ContextEntry("database/driver", connectionProps.getDriver());
    dynamicContext.updateEntry(driverEntry);

    ContextEntry luceneEntry = new ContextEntry("database/lucene-url", connectionProps.getLuceneDirName());
    dynamicContext.updateEntry(luceneEntry);

    ContextEntry urlEntry = new ContextEntry("database/url", connectionProps.getFullUrl());
    dynamicContext.updateEntry(urlEntry);

    ContextEntry usernameEntry = new ContextEntry("database/user/name", connectionProps.getUsername());
    dynamicContext.updateEntry(usernameEntry);

    ContextEntry passwordEntry = new ContextEntry("database/user/password", connectionProps.getPassword());
    dynamicContext.updateEntry(passwordEntry);

    // The type entry is written only when present, matching convertToSingle, which treats
    // database/type as optional.
    if (connectionProps.getType() != null) {
      ContextEntry typeEntry = new ContextEntry("database/type", connectionProps.getType().toString());
      dynamicContext.updateEntry(typeEntry);
    }
    ContextEntry sessionFactory = new ContextEntry("create-session-factory", Boolean.toString(connectionProps.isCreateSessionFactory()));
    dynamicContext.updateEntry(sessionFactory);
    // updateDB switches the Hibernate configuration file to the update variant, which makes
    // Hibernate update tables.
    if (connectionProps.isUpdateDB()) {
      ContextEntry updateDB = new ContextEntry("database/hibernate-conf", "xtmhibernate.update-cfg.xml");
      dynamicContext.updateEntry(updateDB);
      // Logs the caller's stack so the place that asked for table updates can be traced; this is
      // skipped under JUnit.
      if (!TextUtils.isJUnit()) {
        logger.info("Hibernate was setup to update tables", ExceptionUtil.getCurrentThreadStack());
      }
    }
    return dynamicContext;
  }

  /**
   * Converts {@link IRegistryContext} to a map of {@link DBConnectionProps} with only
   * one member, stored under the key "default".
   */
  public static Map<String, DBConnectionProps> convert(IRegistryContext ctx) throws NotFoundException {
    // The single-entry map works with DBConnectionPropsUtils, which returns the only value when no
    // client is given.
    DBConnectionProps connectionProps = convertToSingle(ctx);
    HashMap<String, DBConnectionProps> resultMap = Maps.newHashMap();
    resultMap.put("default", connectionProps);
    return resultMap;
  }

  /**
   * Creates {@link DBConnectionProps} by reading data from given {@link IRegistryContext}.
   */
  public static DBConnectionProps convertToSingle(IRegistryContext ctx) throws NotFoundException {
    DBConnectionProps connectionProps = new DBConnectionProps();
    // create-session-factory defaults to true when absent, unlike the explicit-argument convert,
    // which defaults to false.
    connectionProps.setCreateSessionFactory(ctx.getBooleanSilently("create-session-factory", true));
    connectionProps.setDatabaseId("from_context");
    connectionProps.setDriver(ctx.getString("database/driver"));
    connectionProps.setFullUrl(ctx.getString("database/url"));
    connectionProps.setLuceneDirName(ctx.getString("database/lucene-url"));
    connectionProps.setPassword(ctx.getString("database/user/password"));
    connectionProps.setUsername(ctx.getString("database/user/name"));

    // This lookup uses the stored text unchanged, with no upper-casing, so it matches values
    // written by the DynamicContext converter from DBType.toString.
    String dbType = ctx.getStringSilently("database/type", null);
    if (dbType != null) {
      connectionProps.setType(DBType.valueOf(dbType));
    }
    return connectionProps;
  }

}

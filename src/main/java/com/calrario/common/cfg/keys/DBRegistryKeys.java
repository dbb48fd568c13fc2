/*
 * Names the slash-separated registry paths under which database connection and setup settings are
 * looked up. Each constant is only a key string; the values themselves are stored elsewhere.
 */
package com.calrario.common.cfg.keys;

/**
 * 
 * Database settings constants.
 * 
 */

public interface DBRegistryKeys {
    static final String DB_DRIVER = "database/driver";

    static final String DB_TYPE = "database/type";

    static final String DB_URL = "database/url";

    static final String DB_HOST = "database/host";

    static final String DB_SCHEMAS = "database/schemas";

    static final String DB_LUCENE_URL = "database/lucene-url";

    /**
     * The user name and password share the database/user branch.
     */
    static final String DB_USERNAME = "database/user/name";

    static final String DB_PASSWORD = "database/user/password";

    static final String DB_CREATE_SESSION_FACTORY = "database/create-session-factory";

    static final String DB_UPDATEDB = "database/updatedb";

}

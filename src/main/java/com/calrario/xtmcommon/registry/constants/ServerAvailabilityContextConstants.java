/*
 * Names the keys for server-monitoring connection settings. One engine key and one host key are
 * shared, followed by a database-name key per server. The TM, terminology and workflow databases
 * each also have their own user-name and password keys, while the Project Manager database has
 * only a name key here. SaaS monitoring has a separate client, user and password trio. All values
 * are flat hyphenated keys without a section prefix. Like every interface field they are
 * compile-time constants, so callers compiled against them embed the text and must be rebuilt to
 * see a change.
 */
package com.calrario.xtmcommon.registry.constants;

@SuppressWarnings("unused")
public interface ServerAvailabilityContextConstants {
    /**
     * Type of database engine.
     */
    String SERVER_MONITORING_DB_ENGINE = "server-monitoring-db-engine";

    /**
     * Host address on which database is hosted.
     */
    String SERVER_MONITORING_DB_HOST = "server-monitoring-db-host";

    /**
     * Name of Project Manager database.
     */
    String PM_SERVER_MONITORING_DATABASE_NAME = "pm-server-monitoring-database-name";

    /**
     * Name of TM database.
     */
    String TM_SERVER_MONITORING_DATABASE_NAME = "tm-server-monitoring-database-name";

    /**
     * Database user name of TM database.
     */
    String TM_SERVER_MONITORING_DATABASE_USERNAME = "tm-server-monitoring-database-username";

    /**
     * Database password of TM database.
     */
    String TM_SERVER_MONITORING_DATABASE_PASSWORD = "tm-server-monitoring-database-password";

    /**
     * Name of Terminology database.
     */
    String TERM_SERVER_MONITORING_DATABASE_NAME = "term-server-monitoring-database-name";

    /**
     * Database user name of Terminology database.
     */
    String TERM_SERVER_MONITORING_DATABASE_USERNAME = "term-server-monitoring-database-username";

    /**
     * Database password of Terminology database.
     */
    String TERM_SERVER_MONITORING_DATABASE_PASSWORD = "term-server-monitoring-database-password";

    /**
     * Name of Workflow Server database.
     */
    String WORKFLOW_SERVER_MONITORING_DATABASE_NAME = "workflow-server-monitoring-database-name";

    /**
     * Database user name of Workflow Server database.
     */
    String WORKFLOW_SERVER_MONITORING_DATABASE_USERNAME = "workflow-server-monitoring-database-username";

    /**
     * Database password of Workflow Server database.
     */
    String WORKFLOW_SERVER_MONITORING_DATABASE_PASSWORD = "workflow-server-monitoring-database-password";

    /**
     * Client name for SaaS monitoring.
     */
    String SAAS_MONITORING_CLIENT_NAME = "saas-monitoring-client-name";

    /**
     * User name for SaaS monitoring.
     */
    String SAAS_MONITORING_USER_NAME = "saas-monitoring-user-name";

    /**
     * Password for SaaS monitoring.
     */
    String SAAS_MONITORING_PASSWORD = "saas-monitoring-password";
}

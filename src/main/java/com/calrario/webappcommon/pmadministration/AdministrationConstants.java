/*
 * Key names and the list separator used by the administration actions. CLIENT, MESSAGE_TITLE,
 * MESSAGE_CONTENT and ROLES are looked up in additionalParameters by the connector, and
 * ENTRIES_SEPARATOR splits the list-valued ones.
 */
package com.calrario.webappcommon.pmadministration;

public class AdministrationConstants {
    public static final String ACTION = "action";

    public static final String CLIENT = "client";

    public static final String ENTRIES_SEPARATOR = ",";

    public static final String MESSAGE_TITLE = "message-title";

    public static final String MESSAGE_CONTENT = "message-content";

    public static final String CLUSTER_ID = "clusterId";

    public static final String TOMCAT_ID = "tomcatId";

    public static final String ROLES = "roles";
}

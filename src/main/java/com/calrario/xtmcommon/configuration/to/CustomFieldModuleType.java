/*
 * Lists the four module kinds a custom field can belong to.
 */
package com.calrario.xtmcommon.configuration.to;

public enum CustomFieldModuleType {
    PROJECT_MANAGER, TERM_MANAGER, CUSTOMER, USER
}

/*
 * How added translation files are matched with the files of the project.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

/**
 * Match type of added translation files.
 */
public enum XTM_PROJECT_FILES_MATCH {

    /** Files are matched by their name. */
    FILE_NAME
}

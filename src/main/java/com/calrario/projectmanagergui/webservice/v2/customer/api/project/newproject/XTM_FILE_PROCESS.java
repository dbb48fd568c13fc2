/*
 * How the files of a new project are processed: joined into one job per language or kept as one
 * job per file.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

/**
 * File process type of a new project.
 */
public enum XTM_FILE_PROCESS {

    /** The files are joined. */
    JOIN,

    /** Each file is processed on its own. */
    SEPARATE
}

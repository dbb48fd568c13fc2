/*
 * Types of the files that are generated for a whole project in one target language.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate;

/**
 * Type of a project file.
 */
public enum GENERATED_PROJECT_FILE_TYPE {

    /** XLIFF file of the project. */
    XLIFF,

    /** Extended table of the project. */
    EXTENDED_TABLE
}

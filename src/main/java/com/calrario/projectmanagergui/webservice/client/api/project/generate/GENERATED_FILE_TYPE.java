/*
 * Types of the files that are generated or downloaded for a job (source, target, XLIFF or extended
 * table). XTMGenerateJobFileOptionsAPI carries the options of the last two.
 */
package com.calrario.projectmanagergui.webservice.client.api.project.generate;

/**
 * Type of a job file.
 */
public enum GENERATED_FILE_TYPE {

    /** Source file of the job. */
    SOURCE,

    /** Target (translated) file of the job. */
    TARGET,

    /** XLIFF file of the job; see XTMXliffOptionsAPI. */
    XLIFF,

    /** Extended table of the job; see XTMExtendedTableOptionsAPI. */
    EXTENDED_TABLE
}

/*
 * Formats in which the metrics of a project can be downloaded: "xml", "csv" or "excel2R".
 */
package com.calrario.projectmanagergui.webservice.client.api.project.metrics;

/**
 * Format of a metrics file.
 */
public enum METRICS_FILE_TYPE {

    /** Metrics as XML. */
    XML,

    /** Metrics as CSV. */
    CSV,

    /** Metrics as an Excel workbook. */
    EXCEL2R
}

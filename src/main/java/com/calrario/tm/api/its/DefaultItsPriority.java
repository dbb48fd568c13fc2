/*
 * Three fixed values; AnalyseFilesSpecs starts its defaultItsPriority field at FIRST.
 */
package com.calrario.tm.api.its;

public enum DefaultItsPriority {
    FIRST,
    LAST,
    NONE
}

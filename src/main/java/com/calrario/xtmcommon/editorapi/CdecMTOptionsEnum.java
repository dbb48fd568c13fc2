/*
 * Lists the two states of the Cdec MT option: NOTHING or CDEC_DEFAULT_ON.
 */
package com.calrario.xtmcommon.editorapi;

public enum CdecMTOptionsEnum {
    NOTHING,
    CDEC_DEFAULT_ON,
}

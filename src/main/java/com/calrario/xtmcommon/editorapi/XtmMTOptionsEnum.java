/*
 * XTM MT on/off setting; valueOf(Boolean) gives XTM_MT_DEFAULT_ON only for Boolean.TRUE, and
 * NOTHING otherwise, including for null.
 */
package com.calrario.xtmcommon.editorapi;

public enum XtmMTOptionsEnum {
    NOTHING,
    XTM_MT_DEFAULT_ON;

    public static XtmMTOptionsEnum valueOf(Boolean v) {
        return Boolean.TRUE.equals(v) ? XTM_MT_DEFAULT_ON : NOTHING;
    }

}

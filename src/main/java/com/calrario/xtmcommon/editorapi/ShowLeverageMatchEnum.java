/*
 * Leverage match display: yes, no, or three status-dependent variants using XTM status, XLIFF
 * status, or both.
 */
package com.calrario.xtmcommon.editorapi;

public enum ShowLeverageMatchEnum {
    LEVERAGE_YES,
    LEVERAGE_XTM_STATUS_HIGHER_ICE_STATUS,
    LEVERAGE_XLIFF_STATUS_HIGHER_ICE_STATUS,
    LEVERAGE_XTM_XLIFF_STATUS_HIGHER_ICE_STATUS,
    LEVERAGE_NO;
}

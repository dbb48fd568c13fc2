/*
 * Fuzzy match display: yes, no, or three status-dependent variants using XTM status, XLIFF status,
 * or both.
 */
package com.calrario.xtmcommon.editorapi;

public enum ShowFuzzyMatchEnum {
    FUZZY_YES,
    FUZZY_XTM_STATUS_HIGHER_ICE_LEVERAGE_STATUS,
    FUZZY_XLIFF_STATUS_HIGHER_ICE_LEVERAGE_STATUS,
    FUZZY_XTM_XLIFF_STATUS_HIGHER_ICE_LEVERAGE_STATUS,
    FUZZY_NO;

}

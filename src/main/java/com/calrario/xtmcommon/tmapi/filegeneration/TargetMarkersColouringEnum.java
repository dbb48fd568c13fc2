/*
 * Names the two families that TargetMarkersTypeEnum groups its marker types into: match rate and
 * XLIFF document status.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

/**
 * This enum indicates all possible colouring options
 * based on which sub-element of <txp:trans-unit-markers> will be used.
 */
public enum TargetMarkersColouringEnum {
    MATCHRATE,
    XLIFFDOCSTATUS;
}

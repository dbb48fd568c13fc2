/*
 * Names the three origins a webapp request can come from.
 */
package com.calrario.webapps.preparators;

/**
 * Defines where request originated
 */
public enum WebappRequestOrigin {
    
    API,
    LOCAL_SYSTEM,
    SUBCONTRACTOR;
}

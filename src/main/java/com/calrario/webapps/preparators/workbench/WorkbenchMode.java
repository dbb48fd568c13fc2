/*
 * Two modes that a login DTO can carry in its mode field.
 */
package com.calrario.webapps.preparators.workbench;

public enum WorkbenchMode {
    STANDARD , VISUAL ;

}

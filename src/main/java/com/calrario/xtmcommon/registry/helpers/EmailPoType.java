/*
 * Two constants, SUBTRACTION and ADDITION, with no fields or behaviour attached.
 */
package com.calrario.xtmcommon.registry.helpers;

public enum EmailPoType {
    SUBTRACTION,
    ADDITION
}

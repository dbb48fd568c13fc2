/*
 * Declares an enum type with no constants, so no values exist.
 */
package com.calrario.xtmcommon.s2template;

public enum S2TGroupNameEnum {
}

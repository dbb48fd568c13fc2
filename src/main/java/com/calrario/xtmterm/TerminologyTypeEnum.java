/*
 * Enumerates terminology kinds, with NONE among the three choices.
 */
package com.calrario.xtmterm;

public enum TerminologyTypeEnum {
    NONE,
    XTM_TERMINOLOGY,
    TERM_WEB;
}

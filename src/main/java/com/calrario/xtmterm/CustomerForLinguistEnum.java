/*
 * Lists the three ways a customer name can be shown to linguists.
 */
package com.calrario.xtmterm;

public enum CustomerForLinguistEnum {
    SHOW_REAL_NAME,
    SHOW_NICKNAME,
    HIDE;
}

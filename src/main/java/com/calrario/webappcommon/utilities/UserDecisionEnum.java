/*
 * The three answers a user can give in a dialog.
 */
package com.calrario.webappcommon.utilities;

/**
 * User dialog decisions.
 */
public enum UserDecisionEnum {
    CANCEL, NO, YES;
}

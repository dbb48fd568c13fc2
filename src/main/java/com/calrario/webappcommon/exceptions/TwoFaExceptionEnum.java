/*
 * Lists the two-factor authentication failure kinds and maps a name to its constant. The match is
 * exact, so AUTH_CODE_MISSING resolves to its constant while auth_code_missing or any unknown name
 * gives null.
 */
package com.calrario.webappcommon.exceptions;

import com.google.common.base.Enums;

public enum TwoFaExceptionEnum{
    AUTH_CODE_NOT_SETUP,
    AUTH_CODE_MISSING,
    AUTH_CODE_INVALID;
    
    public static TwoFaExceptionEnum fromString(final String enumName) {
        final TwoFaExceptionEnum twoFaExceptionEnum = Enums.getIfPresent(TwoFaExceptionEnum.class, enumName).orNull();
        return twoFaExceptionEnum;
    }
}

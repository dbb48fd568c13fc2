package com.calrario.webappcommon.utilities;

/**
 * Constants describing browser availability states.
 */
public abstract class BrowsersAvailabilityConstants {
    /**
     * Constant <code>SESSION_EXPIRED="SESSION_EXPIRED"</code>
     */
    public static final String SESSION_EXPIRED = "SESSION_EXPIRED";
    /**
     * Constant <code>USER_ACCESS="USER_ACCESS"</code>
     */
    public static final String USER_ACCESS = "USER_ACCESS";
    /**
     * Constant <code>NO_USER_ACCESS="NO_USER_ACCESS"</code>
     */
    public static final String NO_USER_ACCESS = "NO_USER_ACCESS";
}

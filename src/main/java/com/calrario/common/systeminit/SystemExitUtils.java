/*
 * Terminates the JVM after logging a framed error message. The three shorter stopProcessing
 * overloads turn an enum cause into its message text or supply a null throwable. All of them end
 * in the four-argument form, which logs through a logger for the given class and then calls
 * System.exit(-1).
 */
package com.calrario.common.systeminit;

import com.calrario.common.XTMLogger;

public class SystemExitUtils {

    /**
     * Predefined causes whose text is passed as the general-message argument.
     */
    public enum SystemExitCauseEnum {
        CANNOT_UPDATE_SYSTEM("System cannot be updated"),
        SYSTEM_NOT_UPDATED("System is not properly updated"),
        SYSTEM_CANNOT_BE_INITIALIZED("System cannot be initialized"),
        RC_SYSTEM_CANNOT_BE_INITIALIZED("RC system cannot be initialized");

        private String message;

        SystemExitCauseEnum(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static void stopProcessing(Class<?> processClass, SystemExitCauseEnum cause, String message) {
        stopProcessing(processClass, cause.getMessage(), message, null);
    }

    public static void stopProcessing(Class<?> processClass, SystemExitCauseEnum cause, String message, Throwable t) {
        stopProcessing(processClass, cause.getMessage(), message, t);
    }

    public static void stopProcessing(Class<?> processClass, String generalMessage, String message) {
        stopProcessing(processClass, generalMessage, message, null);
    }

    /**
     * The logged text is a banner showing generalMessage, with message inserted after the last "---" and followed by
     * a closing line of stars. The throwable, when non-null, is passed to the logger with it.
     */
    public static void stopProcessing(Class<?> processClass, String generalMessage, String message, Throwable t) {
        String finalMessage =
                "\n*************************************************************************************************************************************************\n"
                        + "*************************************************************************************************************************************************\n"
                        + "*************** --- " + generalMessage + " (see above/below logs for details) --- **************************\n"
                        + "*************** ---"
                        + message
                        + "\n"
                        + "*************************************************************************************************************************************************";

        new XTMLogger(processClass).error(finalMessage, t);
        // System.exit does not return, so code after a stopProcessing call never runs. Registered
        // shutdown hooks still run, and POSIX shells report status -1 as 255.
        System.exit(-1);
    }
}

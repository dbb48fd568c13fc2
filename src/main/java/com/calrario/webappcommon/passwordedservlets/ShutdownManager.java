/*
 * Tells the servlets and actions whether the server is shutting down. Shutdown mode starts when the
 * JVM begins its shutdown, from then on requests get the session-expired answer.
 */
package com.calrario.webappcommon.passwordedservlets;

public class ShutdownManager {

    private static volatile boolean shutdownMode = false;

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> shutdownMode = true));
    }

    private ShutdownManager() {
    }

    public static boolean isShutdownMode() {
        return shutdownMode;
    }
}

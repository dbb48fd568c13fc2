/*
 * Names one setting key for the REST API context; as an interface field it is implicitly public,
 * static and final.
 */
package com.calrario.xtmcommon.registry.constants;

@SuppressWarnings("unused")
public interface RestAPIContextConstants {

    /**
     * Indicates if execution duration should be marked in headers for REST API headers.
     * {@code "true"} if enabled, {@code "false"} in otherwise.
     */
    String ENABLE_EXECUTION_TIME_LOGGER = "enable-execution-time-logger";
}

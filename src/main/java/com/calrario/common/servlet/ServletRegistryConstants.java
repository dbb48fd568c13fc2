/*
 * Holds string constants that name registries, their contexts and registry keys for generated
 * files and the default shortcuts file; the class is final and marked deprecated.
 */
package com.calrario.common.servlet;

@Deprecated
public final class ServletRegistryConstants {

    public static final String CALRARIO_AUTH_REGISTRY="calrario-auth-registry";

    /**
     * Same value as CALRARIO_AUTH_REGISTRY, so either constant names the same registry.
     */
    public static final String AUTH_REGISTRY="calrario-auth-registry";
    public static final String AUTH_CONTEXT="auth";

    public static final String REMOTE_LOGGER_REGISTRY="calrario-remote-logger-registry";
    public static final String REMOTE_LOGGER_CONTEXT="remote-logger";



    public static final String WEBPAGE_PLUGINS_REGISTRY="calrario-webpage-plugins-registry";
    public static final String WEBPAGE_PLUGINS_CONTEXT="webpage-plugins";



    public static final String GENERATED_PFD_DIRECTORY_PATH = "generated-pdf-path";
    public static final String GENERATED_PFD_FILES = "generated-pdf-files";
    public static final String GENERATED_HTML_DIRECTORY_PATH = "generated-html-path";
    public static final String GENERATED_HTML_FILES = "generated-html-files";
    public static final String DEFAULT_SHORTCUTS_FILE = "default-shortcuts-file";

}

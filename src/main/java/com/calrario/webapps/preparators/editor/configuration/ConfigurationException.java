/*
 * Checked exception for configuration failures, built from a message or a wrapped cause.
 */
package com.calrario.webapps.preparators.editor.configuration;

public class ConfigurationException extends Exception {

    public ConfigurationException(final String msg) {
        super(msg);
    }

    public ConfigurationException(final Throwable err) {
        super(err);
    }

}

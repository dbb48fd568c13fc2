/*
 * Message keys for configuration problems: a group name plus keys for failures reading, writing or
 * creating the configuration and shortcuts files. It also holds the string xml.
 */
package com.calrario.webapps.preparators.editor.configuration.localization;

public interface ConfigurationGropuCommon {

    String CONFIGURATION_GROUP = "CONFIGURATION";
    String CANNOT_WRITE_CONFIGURATION_FILE = "CANNOT_WRITE_CONFIGURATION_FILE";
    String CANNOT_READ_CONFIGURATION_FILE = "CANNOT_READ_CONFIGURATION_FILE";
    String CANNOT_READ_SHORTCUTS_FILE = "CANNOT_READ_SHORTCUTS_FILE";
    String CANNOT_CREATE_CONFIGURATION_FILE = "CANNOT_CREATE_CONFIGURATION_FILE";
    String CANNOT_CREATE_SHORTCUTS_FILE = "CANNOT_CREATE_SHORTCUTS_FILE";
    
    String XML = "xml";
}

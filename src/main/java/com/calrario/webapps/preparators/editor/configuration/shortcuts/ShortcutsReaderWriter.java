/*
 * Contract for loading and saving shortcut settings through a ConfigurationSaver, with a separate
 * read from a named defaults file. Every operation reports problems as
 * ConfigurationParserException.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

import com.calrario.webapps.preparators.editor.configuration.ConfigurationParserException;
import com.calrario.webapps.preparators.editor.configuration.ConfigurationSaver;

public interface ShortcutsReaderWriter {
    void readShortcutsSettingsFile (ConfigurationSaver saver)
                     throws ConfigurationParserException;

    void writeShortcutsSettingsFile(ConfigurationSaver saver)
                     throws ConfigurationParserException;

    void readDefaultShortcutsSettingsFile(ConfigurationSaver saver, String defaultShortcutsFile)
                     throws ConfigurationParserException;
}

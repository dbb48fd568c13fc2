/*
 * The two operations for changing user shortcuts: add and remove.
 */
package com.calrario.webapps.preparators.editor.configuration;

/**
 * Contains ways of modifying user shortcuts.
 * 
 *
 */

public enum ConfigurationSaverShortcutOperation {
    ADD,
    REMOVE;
}

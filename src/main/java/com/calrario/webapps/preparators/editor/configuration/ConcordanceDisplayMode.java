/*
 * Lists three concordance display modes and the keys naming this setting in the interface and the
 * configuration file.
 */
package com.calrario.webapps.preparators.editor.configuration;

/**
 * Contains concordance display modes.
 * 
 *
 */
public enum ConcordanceDisplayMode {
    
    DOCKED,
    NEW_WINDOW,
    POPUP;
    
    public static final String INTERFACE_NAME = "concordanceDisplayMode";
    public static final String CONF_FILE_ATTR_NAME = "concordance-display-mode";
}

/*
 * Docked panel states, plus the keys naming them in the interface and the configuration file.
 */
package com.calrario.webapps.preparators.editor.configuration;

public enum DockedPanelVisibilityEnum {

    MAXIMIZED, MINIMIZED;

    public static final String INTERFACE_NAME = "dockedPanelVisibility";
    public static final String CONF_FILE_ATTR_NAME = "docked-panel-visibility";

}

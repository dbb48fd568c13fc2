/*
 * Holds the project manager module name, an underscore separator and the name with the separator
 * appended. The class cannot be instantiated.
 */
package com.calrario.webappcommon.utilities;

/**
 * Place for project-level constants.
 */
public class XTMModules {

    public static final String PROJECT_MANAGER_GUI = "project-manager-gui";
    public static final String MODULE_SEPARATOR = "_";
    public static final String PROJECT_MANAGER_GUI_WITH_SEPARATOR = PROJECT_MANAGER_GUI + MODULE_SEPARATOR;

    private XTMModules(){
        
    }
}

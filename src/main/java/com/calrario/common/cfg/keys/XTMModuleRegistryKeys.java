/*
 * Holds the slash-separated registry path of one module-level setting.
 */
package com.calrario.common.cfg.keys;

/**
 * 
 * Contains names of settings of an XTM module.
 * 
 */

public interface XTMModuleRegistryKeys {
    static final String USE_GOOGLE_TRANSLATION = "general/uses-google-translation";
}

/*
 * Names the key for the themes test-mode flag, nested under a "themes/" section.
 */
package com.calrario.xtmcommon.registry.constants;

@SuppressWarnings("unused")
public interface ThemesContextConstants {

    /**
     * Defines whether the themes should be tested. {@code true} if yes, {@code false} otherwise
     */
    String THEMES_TEST_MODE = "themes/test-mode";

}

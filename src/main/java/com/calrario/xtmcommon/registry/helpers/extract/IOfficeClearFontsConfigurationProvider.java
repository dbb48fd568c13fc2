/*
 * Declares four independent switches for clearing the ASCII, HAnsi, East Asia and CS font
 * settings.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

public interface IOfficeClearFontsConfigurationProvider {

    public abstract boolean clearAsciiFonts();

    public abstract boolean clearHAnsiFonts();

    public abstract boolean clearEastAsiaFonts();

    public abstract boolean clearCSFonts();
}

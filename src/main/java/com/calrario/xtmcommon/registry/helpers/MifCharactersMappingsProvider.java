package com.calrario.xtmcommon.registry.helpers;

import java.util.Map;

/**
 * Provides the mapping for MIF special characters.
 */
public interface MifCharactersMappingsProvider
{
    /**
     * Returns, for each character of the Symbol and Wingdings fonts in MIF, the character it is mapped to.
     */
    public Map<Character, Character> getMifCharactersMappingsForSymbolAndWingdingsFonts();
}

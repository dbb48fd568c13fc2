/*
 * Declares two boolean JSON extraction switches: pretty printing of output and use of the ICU
 * parser.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

public interface IExtractJsonRegistrySettings {

    /**
     * Gets the pretty printing value.
     * 
     * @return true if pretty printing should be applied.
     */
    boolean getPrettyPrinting();

    /**
     * Gets if icu parser is on.
     * 
     * @return true if icu parser is on.
     */
    boolean isIcuParserOn();
}

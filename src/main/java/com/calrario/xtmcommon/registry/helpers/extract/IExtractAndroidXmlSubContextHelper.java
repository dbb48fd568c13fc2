/*
 * Declares three independent registry decisions for Android XML extraction: turning quotes
 * typographic, processing plural forms, and always putting a backslash before apostrophes.
 * Implementers answer each one as a plain boolean read from the registry.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

public interface IExtractAndroidXmlSubContextHelper {

    /**
     * Returns the decision from registry about quote processing
     * 
     * @return true - if quotes shall be processed (replaced with typographic), false - otherwise
     */
    public boolean getProcessQuotesDecision();

    /**
     * Returns the decision from registry about plural forms processing
     * 
     * @return true - if plural forms shall be processed, false - otherwise
     */
    public boolean getProcessPluralFormsDecision();

    /**
     * Returns the decision from registry about apostrophes processing
     * 
     * @return true - if apostrophes shall be processed (backslash will be added before apostrophe), false - otherwise
     */
    public boolean getAlwaysEscapeApostrophes();

}

package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.xml.XMLUtilsException;

/**
 * This interface contains the methods for getting information about plural
 * forms for particular languages.
 *
 */
public interface ILanguagesPluralFormsProvider {

    /**
     * Returns language plural forms configuration.
     *
     */
    ILanguagesPluralForms getLanguagesPluralForms() throws XMLUtilsException;
}

package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.locale.LocaleException;

import java.util.List;

/**
 * This interface contains the methods for getting information about plural
 * forms for particular languages.
 *
 */
public interface ILanguagesPluralForms {

    /**
     * Get plural forms for given language.
     *
     * @param lang an ISO language code, e.g. "en", "ru" 
     *
     * @return list of plural forms names, e.g. zero, one, two, few, many, other, etc.
     *
     * @throws LocaleException if given language is unknown
     */
    List<String> getPluralFormsForLanguage(String lang) throws LocaleException;

}

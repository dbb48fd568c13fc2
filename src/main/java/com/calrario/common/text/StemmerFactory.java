/*
 * Builds a Snowball-based stemmer for a language code, mapping nl_BE to the nl_NL stemmer and
 * passing every other code through unchanged.
 */
package com.calrario.common.text;

import com.calrario.common.locale.LocaleIANACodes;

/**
 * StemmerFactory responsible of giving proper stemmers.
 */
public final class StemmerFactory {

    /**
     * The sole purpose of this private constructor is to prevent instantiation of the class.
     */
    private StemmerFactory() {
    }

    /**
     * Constructs a stemmer, based on a language code (e.g en, nl...). Stemmers based on Snowball.
     * Special case: for nl_BE, the nl_NL stemmer is taken.
     * 
     * @param languageCode language code
     * @return stemmer
     * @throws TextUtilsException
     */
    public static Stemmer getStemmer(String languageCode) throws TextUtilsException {
        Stemmer stemmer = null;
        // The code must not be null, since equals is called on it. Only an exact nl_BE match is
        // remapped, so any other code reaches SnowballStemmer as given.
        if (languageCode.equals(LocaleIANACodes.LANGUAGE_CODE.nl_BE.name())) {
            languageCode = LocaleIANACodes.LANGUAGE_CODE.nl_NL.name();
        }
        stemmer = new SnowballStemmer(languageCode);

        return stemmer;
    }
}

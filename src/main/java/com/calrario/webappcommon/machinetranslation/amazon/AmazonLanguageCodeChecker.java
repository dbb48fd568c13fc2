/*
 * Decides whether a source and target language pair can go to Amazon translation, and turns a
 * language code into the string sent in the request. A language counts as supported when its full
 * dashed code is in a fixed set or, failing that, its base language code is. A pair passes only
 * when one side is English and the other side is supported.
 */
package com.calrario.webappcommon.machinetranslation.amazon;

import com.google.common.collect.ImmutableSet;
import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.common.locale.LocaleUtils;

import java.util.Set;

/**
 * Validate if a language pair is supported on Amazon for translation. Pairs
 * where none of the languages is English are not supported. In other terms User
 * can translate only from English to one of the supported target languages or
 * from a supported language to English.
 *
 */

public class AmazonLanguageCodeChecker {
    /**
     * Matched exactly, so "zh-TW" survives as a full code while every other entry is a base code,
     * and English is absent, which makes an English-to-English pair fail.
     */
    private static final Set<String> SUPPORTED_LANGUAGES = ImmutableSet.<String> builder()
            .add("ar")
            .add("zh")
            .add("zh-TW")
            .add("cs")
            .add("fr")
            .add("de")
            .add("it")
            .add("ja")
            .add("pt")
            .add("ru")
            .add("es")
            .add("tr")
            .build();

    /**
     * Verify if a language pair can be translated on Amazon.
     * 
     * @param srcLanguage
     *            The source language code.
     * @param tgtLanguage
     *            The target language code.
     * @return true if one of the languages is English and the other one is
     *         supported.
     */
    public static boolean isLanguagePairSupported(LANGUAGE_CODE srcLanguage, LANGUAGE_CODE tgtLanguage) {
        // English is recognised only by the "en-" prefix of the dashed code, so en_DE counts as
        // English. Either direction is accepted: for example, ja_JP to en_DE passes through the
        // second branch.
        return (srcLanguage.getDashedCode().startsWith("en-") && isLanguageSupported(tgtLanguage)) ||
                (isLanguageSupported(srcLanguage) && (tgtLanguage.getDashedCode().startsWith("en-")));
    }

    /**
     * Keeps the full dashed code when it is listed and otherwise falls back to the base language
     * code, without checking support. The tests show zh_TW gives "zh-TW", zh_HK gives "zh" and
     * en_GB gives "en".
     */
    public static String getLanguageStringRepresentation(LANGUAGE_CODE language) {
        final String dashedCode = language.getDashedCode();
        final boolean languageSupported = SUPPORTED_LANGUAGES.contains(dashedCode);
        final String langCode = languageSupported ? dashedCode : LocaleUtils.getLanguageCode(dashedCode);
        return langCode;
    }

    private static boolean isLanguageSupported(LANGUAGE_CODE languageCode) {
        String dashedCode = languageCode.getDashedCode();
        boolean languageSupported = SUPPORTED_LANGUAGES.contains(dashedCode);

        // The base-code fallback is what lets regional variants such as it_CH match the plain "it"
        // entry.
        if (!languageSupported) {
            String langCode = LocaleUtils.getLanguageCode(dashedCode);
            languageSupported = SUPPORTED_LANGUAGES.contains(langCode);
        }

        return languageSupported;
    }
}

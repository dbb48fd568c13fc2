/*
 * Decides whether a language can go to Google translation. The request carries the base language
 * code (see GoogleMTClientImpl), so a language counts as supported when its base code is one of
 * the codes that the Google Translation v2 API documents.
 */
package com.calrario.webappcommon.machinetranslation.google;

import com.google.common.collect.ImmutableSet;
import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.common.locale.LocaleUtils;

import java.util.Set;

public class GoogleMTLanguageCodeChecker {

    private static final Set<String> SUPPORTED_LANGUAGES = ImmutableSet.of(
            "af", "am", "ar", "az", "be", "bg", "bn", "bs", "ca", "ceb", "co", "cs", "cy", "da", "de",
            "el", "en", "eo", "es", "et", "eu", "fa", "fi", "fr", "fy", "ga", "gd", "gl", "gu", "ha",
            "haw", "he", "hi", "hmn", "hr", "ht", "hu", "hy", "id", "ig", "is", "it", "iw", "ja", "jv",
            "jw", "ka", "kk", "km", "kn", "ko", "ku", "ky", "la", "lb", "lo", "lt", "lv", "mg", "mi",
            "mk", "ml", "mn", "mr", "ms", "mt", "my", "ne", "nl", "no", "ny", "or", "pa", "pl", "ps",
            "pt", "ro", "ru", "rw", "sd", "si", "sk", "sl", "sm", "sn", "so", "sq", "sr", "st", "su",
            "sv", "sw", "ta", "te", "tg", "th", "tk", "tl", "tr", "tt", "ug", "uk", "ur", "uz", "vi",
            "xh", "yi", "yo", "zh", "zu");

    public static boolean isLanguageSupported(LANGUAGE_CODE languageCode) {
        return SUPPORTED_LANGUAGES.contains(LocaleUtils.getLanguageCode(languageCode.getDashedCode()));
    }
}

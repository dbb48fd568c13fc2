/*
 * Translates a locale enum constant into the language code the Bing (Microsoft) translator
 * expects, using one static lookup table filled once when the class loads. obtainLanguage first
 * looks up the constant's full name, such as zh_HK. If that misses, it looks up the bare language
 * part taken from the dashed form of the code. If both miss, it sends that language part unchanged
 * and logs a warning. The table and the unsupported list are not private because the test reads
 * them directly to compare against the list of languages the live service reports.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.ImmutableList;
import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BingMachineTranslationLanguageCodeProvider {
    /**
     * Keys are what obtainLanguage looks up: an enum constant name such as sr_RS_Cyrl or a bare
     * language code such as de. Values are Bing codes and may repeat, so going from a Bing code
     * back to a key is not one-to-one.
     */
    protected static final Map<String, String> XTM_TO_BING_LANGUAGES = new HashMap<>();
    // Bing language codes that deliberately have no XTM mapping: Tahitian, Cantonese
    public static final List<String> UNSUPPORTED_LANGUAGES = ImmutableList.of("ty", "yue");
    private static final XTMLogger logger = new XTMLogger(BingMachineTranslationLanguageCodeProvider.class);

    static {
        XTM_TO_BING_LANGUAGES.put("af", "af"); // Afrikaans
        XTM_TO_BING_LANGUAGES.put("am", "am"); // Amharic
        XTM_TO_BING_LANGUAGES.put("ar", "ar"); // Arabic
        XTM_TO_BING_LANGUAGES.put("as", "as"); // Assamese
        XTM_TO_BING_LANGUAGES.put("az_AZ_Latn", "az-Latn"); // Azerbaijani (Latin)
        XTM_TO_BING_LANGUAGES.put("be", "be"); // Belarusian
        XTM_TO_BING_LANGUAGES.put("bg", "bg"); // Bulgarian
        XTM_TO_BING_LANGUAGES.put("bn", "bn"); // Bengali
        XTM_TO_BING_LANGUAGES.put("bn_BD", "bn-BD"); // Bangla (Bangladesh)
        XTM_TO_BING_LANGUAGES.put("bn_IN", "bn-IN"); // Bangla (India)
        // Bosnian is keyed only by the bare language, so every Bosnian locale resolves here
        // whatever its script; the tests expect bs_BA_Cyrl to give bs-Latn too.
        XTM_TO_BING_LANGUAGES.put("bs", "bs-Latn"); // Bosnian
        XTM_TO_BING_LANGUAGES.put("ca", "ca"); // Catalan
        XTM_TO_BING_LANGUAGES.put("ca-ES-valencia", "ca-ES-valencia"); // Catalan (Valencia)
        XTM_TO_BING_LANGUAGES.put("cs", "cs"); // Czech
        XTM_TO_BING_LANGUAGES.put("cy", "cy"); // Welsh
        XTM_TO_BING_LANGUAGES.put("da", "da"); // Danish
        XTM_TO_BING_LANGUAGES.put("de", "de"); // German

        XTM_TO_BING_LANGUAGES.put("el", "el"); // Greek


        XTM_TO_BING_LANGUAGES.put("en", "en"); // English

        // Because en_US is keyed by its full name, it yields en-US, while every other English
        // locale misses that lookup and falls back to plain en.
        XTM_TO_BING_LANGUAGES.put("en_US", "en-US"); // English (United States)

        XTM_TO_BING_LANGUAGES.put("es", "es"); // Spanish

        XTM_TO_BING_LANGUAGES.put("es_US", "es-US"); // Spanish (United States)

        XTM_TO_BING_LANGUAGES.put("es_MX", "es-MX"); // Spanish (Mexico)
        XTM_TO_BING_LANGUAGES.put("et", "et"); // Estonian
        XTM_TO_BING_LANGUAGES.put("eu", "eu"); // Basque
        XTM_TO_BING_LANGUAGES.put("fa", "fa"); // Persian
        XTM_TO_BING_LANGUAGES.put("fi", "fi"); // Finnish
        XTM_TO_BING_LANGUAGES.put("fil", "fil"); // Filipino
        XTM_TO_BING_LANGUAGES.put("fj", "fj"); // Fijian
        XTM_TO_BING_LANGUAGES.put("fr", "fr"); // French

        XTM_TO_BING_LANGUAGES.put("fr_CA", "fr-CA"); // Canadian French

        XTM_TO_BING_LANGUAGES.put("ga", "ga"); // Irish
        XTM_TO_BING_LANGUAGES.put("gd", "gd-Latn"); // Scots Gaelic
        XTM_TO_BING_LANGUAGES.put("gl", "gl"); // Galician
        XTM_TO_BING_LANGUAGES.put("gu", "gu"); // Gujarati
        XTM_TO_BING_LANGUAGES.put("ha", "ha-Latn"); // Hausa
        XTM_TO_BING_LANGUAGES.put("he", "he"); // Hebrew
        XTM_TO_BING_LANGUAGES.put("hi", "hi"); // Hindi
        XTM_TO_BING_LANGUAGES.put("hr", "hr"); // Croatian
        XTM_TO_BING_LANGUAGES.put("ht", "ht"); // Haitian Creole
        XTM_TO_BING_LANGUAGES.put("hu", "hu"); // Hungarian
        XTM_TO_BING_LANGUAGES.put("id", "id"); // Indonesian
        XTM_TO_BING_LANGUAGES.put("ig", "ig-Latn"); // Igbo
        XTM_TO_BING_LANGUAGES.put("is", "is"); // Icelandic
        XTM_TO_BING_LANGUAGES.put("it", "it"); // Italian
        XTM_TO_BING_LANGUAGES.put("ja", "ja"); // Japanese
        XTM_TO_BING_LANGUAGES.put("ka", "ka"); // Georgian
        XTM_TO_BING_LANGUAGES.put("kk", "kk"); // Kazakh
        XTM_TO_BING_LANGUAGES.put("km", "km"); // Khmer
        XTM_TO_BING_LANGUAGES.put("kn", "kn"); // Kannada
        XTM_TO_BING_LANGUAGES.put("ko", "ko"); // Korean
        XTM_TO_BING_LANGUAGES.put("kok", "kok");  // Konkani
        // ku catches any locale whose language part is ku, such as ku_IQ or ku_TR. kmr and ckb are
        // separate keys, yet all three send the same Bing code.
        XTM_TO_BING_LANGUAGES.put("ku", "ku-Arab");  // Kurdish
        XTM_TO_BING_LANGUAGES.put("kmr", "ku-Arab"); // Northern Kurdish
        XTM_TO_BING_LANGUAGES.put("ckb", "ku-Arab"); // Central Kurdish
        XTM_TO_BING_LANGUAGES.put("ky", "ky-Cyrl");  // Kyrgyz (Cyrillic)
        XTM_TO_BING_LANGUAGES.put("lb", "lb"); // Luxembourgish
        XTM_TO_BING_LANGUAGES.put("lt", "lt"); // Lithuanian
        XTM_TO_BING_LANGUAGES.put("lv", "lv"); // Latvian
        XTM_TO_BING_LANGUAGES.put("mg", "mg"); // Malagasy
        XTM_TO_BING_LANGUAGES.put("mi", "mi-Latn"); // Maori
        XTM_TO_BING_LANGUAGES.put("mk", "mk"); // Macedonian
        XTM_TO_BING_LANGUAGES.put("ml", "ml"); // Malayalam
        XTM_TO_BING_LANGUAGES.put("mn", "mn-Cyrl"); // Mongolian (Cyrillic)
        XTM_TO_BING_LANGUAGES.put("mr", "mr"); // Marathi
        XTM_TO_BING_LANGUAGES.put("ms", "ms"); // Malay
        XTM_TO_BING_LANGUAGES.put("mt", "mt"); // Maltese
        XTM_TO_BING_LANGUAGES.put("hmn", "mww"); // Hmong Daw
        // Only full names are keyed for Bokmål and Nynorsk. A locale with a different name whose
        // language part is not a key reaches the fallback branch and is sent unchanged.
        XTM_TO_BING_LANGUAGES.put("nb_NO", "nb"); // Norwegian Bokmal
        XTM_TO_BING_LANGUAGES.put("ne", "ne"); // Nepali
        XTM_TO_BING_LANGUAGES.put("nl", "nl"); // Dutch
        XTM_TO_BING_LANGUAGES.put("no", "no"); // Norwegian
        XTM_TO_BING_LANGUAGES.put("nn_NO", "nn"); // Norwegian Nynorsk

        XTM_TO_BING_LANGUAGES.put("nso", "nso"); // Sesotho sa Leboa (Northern Sotho)

        XTM_TO_BING_LANGUAGES.put("otq", "otq"); // Queretaro Otomi
        XTM_TO_BING_LANGUAGES.put("or", "or"); // Oriya
        XTM_TO_BING_LANGUAGES.put("pa", "pa"); // Punjabi
        XTM_TO_BING_LANGUAGES.put("pa_PK", "pa-Arab"); // Punjabi (Arab)
        XTM_TO_BING_LANGUAGES.put("pl", "pl"); // Polish
        XTM_TO_BING_LANGUAGES.put("prs", "prs-Arab");  // Dari
        XTM_TO_BING_LANGUAGES.put("pt", "pt"); // Portuguese

        XTM_TO_BING_LANGUAGES.put("pt_PT", "pt-PT"); // Portuguese (Portugal)

        XTM_TO_BING_LANGUAGES.put("pt_BR", "pt-BR"); // Portuguese (Brazil)
        XTM_TO_BING_LANGUAGES.put("qut-Latn", "qut-Latn"); // Quechua (Guatemala)
        XTM_TO_BING_LANGUAGES.put("qu", "quz"); // Quechua (Peru)

        XTM_TO_BING_LANGUAGES.put("ro", "ro"); // Romanian
        XTM_TO_BING_LANGUAGES.put("ru", "ru"); // Russian
        XTM_TO_BING_LANGUAGES.put("rw", "rw");  // Kinyarwanda

        XTM_TO_BING_LANGUAGES.put("sd", "sd-Arab"); // Sindhi
        XTM_TO_BING_LANGUAGES.put("si", "si"); // Sinhala /Sinhalese
        XTM_TO_BING_LANGUAGES.put("sk", "sk"); // Slovak
        XTM_TO_BING_LANGUAGES.put("sl", "sl"); // Slovenian
        XTM_TO_BING_LANGUAGES.put("sm", "sm"); // Samoan
        XTM_TO_BING_LANGUAGES.put("sq", "sq"); // Albanian

        XTM_TO_BING_LANGUAGES.put("sr_BA_Cyrl", "sr-Cyrl-BA"); // Bosnia(Cyrillic) - Serbian
        XTM_TO_BING_LANGUAGES.put("sr_RS_Cyrl", "sr-Cyrl");    // Serbia(Cyrillic) - Serbian
        XTM_TO_BING_LANGUAGES.put("sr_RS_Latn", "sr-Latn");    // Serbia(Latin) - Serbian


        XTM_TO_BING_LANGUAGES.put("sv", "sv"); // Swedish
        XTM_TO_BING_LANGUAGES.put("sw", "sw"); // Swahili

        XTM_TO_BING_LANGUAGES.put("ta", "ta"); // Tamil

        XTM_TO_BING_LANGUAGES.put("te", "te"); // Telugu
        XTM_TO_BING_LANGUAGES.put("tg", "tg-Cyrl"); // Tajik (Cyrillic)
        XTM_TO_BING_LANGUAGES.put("th", "th"); // Thai
        XTM_TO_BING_LANGUAGES.put("ti", "ti"); // Tigrinya

        XTM_TO_BING_LANGUAGES.put("tk", "tk-Latn"); // Turkmen
        XTM_TO_BING_LANGUAGES.put("tn", "tn"); // Tswana
        XTM_TO_BING_LANGUAGES.put("to", "to"); // Tongan
        XTM_TO_BING_LANGUAGES.put("tr", "tr"); // Turkish
        XTM_TO_BING_LANGUAGES.put("tt", "tt-Cyrl"); // Tatar (Cyrillic)
        XTM_TO_BING_LANGUAGES.put("tlh", "tlh"); // Klingon
        XTM_TO_BING_LANGUAGES.put("tlh-Qaak", "tlh-Qaak"); // Klingon (plqaD)
        XTM_TO_BING_LANGUAGES.put("ug", "ug-Arab"); // Uyghur
        XTM_TO_BING_LANGUAGES.put("uk", "uk"); // Ukrainian
        XTM_TO_BING_LANGUAGES.put("ur", "ur"); // Urdu
        XTM_TO_BING_LANGUAGES.put("uz_UZ_Latn", "uz-Latn"); // Uzbek (Latin)
        XTM_TO_BING_LANGUAGES.put("vi", "vi"); // Vietnamese
        XTM_TO_BING_LANGUAGES.put("wo", "wo"); // Wolof
        XTM_TO_BING_LANGUAGES.put("xh", "xh"); // isiXhosa
        XTM_TO_BING_LANGUAGES.put("yo", "yo-Latn"); // Yoruba
        XTM_TO_BING_LANGUAGES.put("yua", "yua"); // Yucatec Maya
        // No bare zh key exists, so only these four Chinese constants are converted. Any other
        // Chinese locale reaches the fallback branch.
        XTM_TO_BING_LANGUAGES.put("zh_CN", "zh-CHS"); // Chinese Simplified
        XTM_TO_BING_LANGUAGES.put("zh_SG", "zh-CHS"); // Chinese Simplified (Singapore)
        XTM_TO_BING_LANGUAGES.put("zh_TW", "zh-CHT"); // Chinese Traditional (Taiwan)
        XTM_TO_BING_LANGUAGES.put("zh_HK", "zh-CHT"); // Chinese Traditional (Hong Kong)
        XTM_TO_BING_LANGUAGES.put("zu", "zu"); // isiZulu
    }

    /**
     * Always returns a value. A code found in neither lookup is still returned, as its language
     * part, so callers cannot tell a mapped code from an unmapped one by the result.
     */
    static String obtainLanguage(LocaleIANACodes.LANGUAGE_CODE languageCode) {
        String result;
        // Worked out before either lookup because the second lookup and the fallback both need it.
        // The tests expect en_GB to give en here, and af_ZA to give af.
        String language = LocaleUtils.getLanguageCode(languageCode.getDashedCode());
        // check the full locale code (xx_XX) first
        if (XTM_TO_BING_LANGUAGES.containsKey(languageCode.name())) {

            result = XTM_TO_BING_LANGUAGES.get(languageCode.name());

            // otherwise check if this language is in our “languages supported by MS translator” list.

        } else if (XTM_TO_BING_LANGUAGES.containsKey(language)){
            // Example: de_AT is not a key, its language part de is, so the result is de.
            result = XTM_TO_BING_LANGUAGES.get(language);

        } else {
            // Example: la has no entry, so la is returned as is and a warning is logged on every
            // call. The call that uses this code is left to accept or reject it.
            result = language;
            logger.warn("Language not supported by Bing: " + language);
        }
        return  result;
    }
}

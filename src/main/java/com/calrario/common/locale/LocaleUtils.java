/*
 * Converts, normalizes and classifies locale codes written as language_REGION, language-REGION,
 * bare language codes, or with a script and variant suffix. Most queries first pass the input
 * through getNormalizedLangCode. That method splits the input with getLanguageCode and
 * getCountryCode, checks the dashed pair against LocaleIANACodes.LANGCODES and falls back to a
 * default region from getIANAFor2LettersLangCode, giving an underscored code that the predicates
 * compare with literal strings or LANGUAGE_CODE names. Static state is built once during class
 * initialization: a map from regional variants to their base language, its inverse multimap, and
 * regex patterns that move the region and script parts between the XTM and BCP 47 layouts. Further
 * helpers build LanguageCode lists and maps with localized descriptions and turn codes into
 * java.util.Locale objects.
 */
package com.calrario.common.locale;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.EnumUtils;

/**
 * Every member is static; nothing is kept per instance.
 */
public class LocaleUtils {

    /**
     * Language codes that getMTFLangCode extends with a region suffix. Entries must be upper case
     * because they are compared with the already upper-cased language part, which is why the
     * three-letter Scots code is listed as "SCO".
     */
    public static final String[] MULTI_DIALECT_LANGS = {"AR", "AZ", "DE", "EN", "ES", "FR", "GA", "IT", "KO", "MS", "NL",
            "NO", "PT", "RO", "RU", "SCO", "SH", "SV", "UZ", "ZH"};

    /**
     * Maps each regional variant to its base language code, for example en_GB to "en". It is
     * declared before the static block because static initializers run in textual order, so the
     * map already exists when prepareLanguageVariantsMap fills it.
     */
    public static final Map<LANGUAGE_CODE, String> LANGUAGE_VARIANTS_TO_LANGUAGE = Maps.newHashMap();

    /**
     * Inverse of LANGUAGE_VARIANTS_TO_LANGUAGE, for example "en" to all English variants, computed
     * once in the static block. Later changes to the forward map are not reflected here, and the
     * values under one key follow HashMap iteration order rather than the order of the put calls.
     */
    public static final Multimap<String, LANGUAGE_CODE> LANGUAGE_TO_LANGUAGE_VARIANTS;

    /**
     * Fills the variant map. It must run before prepareLanguageToLangaugeVariantsMap, which copies
     * only what has been put here into the inverse multimap.
     */
    private static void prepareLanguageVariantsMap() {
        // English variants
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_US, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_GB, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_142, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_CA, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_AU, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_ZA, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_CH, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_HK, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_IN, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_IE, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_CH, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_SG, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_AE, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_DE, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_NL, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_NZ, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_AT, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_NT, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_CY, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_KE, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_BS, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_MY, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_PK, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_PH, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_LU, "en");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.en_NG, "en");

        // Spanish variants
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_ES, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_AR, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_BO, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_CL, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_CO, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_CR, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_CU, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_DO, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_EC, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_SV, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_GT, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_HN, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_419, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_MX, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_NI, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_PA, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_PY, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_PR, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_UY, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_US, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_VE, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_PE, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_001, "es");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.es_NT, "es");

        // French variants
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.fr_FR, "fr");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.fr_CA, "fr");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.fr_CH, "fr");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.fr_BE, "fr");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.fr_LU, "fr");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.fr_MA, "fr");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.fr_SN, "fr");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.fr_CG, "fr");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.fr_CM, "fr");

        // German variants
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.de_DE, "de");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.de_AT, "de");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.de_BE, "de");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.de_CH, "de");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.de_LU, "de");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.de_NL, "de");

        // Arabic
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_AA, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_AE, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_BH, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_DZ, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_EG, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_EH, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_IQ, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_JO, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_KW, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_LB, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_LY, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_MA, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_MR, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_OM, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_PS, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_QA, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_SA, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_SD, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_SY, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_TD, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_TN, "ar");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.ar_YE, "ar");

        // Portuguese
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.pt_BR, "pt");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.pt_PT, "pt");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.pt_MZ, "pt");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.pt_AO, "pt");

        // Italian
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.it_IT, "it");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.it_CH, "it");

        // Scots
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.sco_GB, "sco");
        LANGUAGE_VARIANTS_TO_LANGUAGE.put(LANGUAGE_CODE.sco_IE, "sco");
    }

    /**
     * Looks up the description column of LocaleIANACodes.LANGCODES by an exact, case-sensitive
     * match on the first column after underscores become dashes, so "en_US" is looked up as
     * "en-US". Returns an empty string, not null, when nothing matches; lang must not be null
     * because replace is called on it first.
     */
    public static String getLangDesc(String lang) {
        String desc = "";
        String thelang = lang.replace('_', '-');

        for (String[] element : LocaleIANACodes.LANGCODES) {
            if (thelang.equals(element[0])) {
                desc = element[1];
                break;
            }
        }

        return desc;
    }

    static {
        // The forward map is filled first because the inversion iterates it, and the multimap is
        // created between the two calls because prepareLanguageToLangaugeVariantsMap writes into
        // it. The Pattern fields declared further down are still null while this block runs, so
        // nothing here may call the regex-based methods.
        prepareLanguageVariantsMap();
        LANGUAGE_TO_LANGUAGE_VARIANTS = ArrayListMultimap.<String, LANGUAGE_CODE>create();
        prepareLanguageToLangaugeVariantsMap();
    }

    /**
     * Inverts the variant map one entry at a time, so a base language with N variants ends up with
     * N values under its key.
     */
    private static void prepareLanguageToLangaugeVariantsMap() {
        for (Entry<LANGUAGE_CODE, String> entry : LANGUAGE_VARIANTS_TO_LANGUAGE.entrySet()) {
            LANGUAGE_TO_LANGUAGE_VARIANTS.put(entry.getValue(), entry.getKey());
        }
    }

    // <language>(_<region>|_<country>)(_<script>)(_(arevela|arevmda))
    // Where region/script/country is *optional*
    private static final String LANG_PART = "(?<lang>[a-z]{2,4})";
    /**
     * A '-' or '_' followed by two or three upper-case letters or digits, so both "_US" and "-419"
     * match. The delimiter is inside the named group, which lets convertLanguageCode move the
     * region together with its separator.
     */
    private static final String REGION_PART = "(?<region>[\\-_][A-Z0-9]{2,3})?";
    /**
     * Same as REGION_PART, but the named group holds only the region characters because the
     * delimiter sits in an unnamed group, and lower-case letters are accepted; this is what lets
     * extractCountryCode return "us" from "en-us".
     */
    private static final String REGION_PART_WITHOUT_DELIMITER = "(([\\-_])(?<region>[A-Za-z0-9]{2,3}))?";
    /**
     * Only the Cyrl, Latn and Hans scripts are recognised; a code with any other script does not
     * match and is left in its original order by the conversions.
     */
    private static final String SCRIPT_PART = "(?<script>[\\-_](Cyrl|Latn|Hans))?";
    /**
     * Optional variant suffix with its delimiter; it stays last in both the XTM and the BCP 47
     * layout.
     */
    private static final String VARIANT_PART = "(?<variant>[\\-_](arevela|arevmda))?";
    /**
     * XTM layout: language, then region, then script, then variant, e.g. zh_CN_Hans.
     */
    private static final Pattern XTM_LANGUAGE_CODE_PATTERN = Pattern
            .compile(LANG_PART + REGION_PART + SCRIPT_PART + VARIANT_PART);
    /**
     * Group order used to rebuild a code in the XTM layout from a BCP 47 match.
     */
    private static final List<String> XTM_LANGUAGE_CODE_ORDER = Lists.newArrayList("lang", "region", "script", "variant");
    /**
     * Used only by extractCountryCode, and with find(), so it may match a substring of the input
     * rather than the whole string.
     */
    private static final Pattern XTM_LANGUAGE_CODE_WITHOUT_DELIMITER_PATTERN = Pattern
            .compile(LANG_PART + REGION_PART_WITHOUT_DELIMITER + SCRIPT_PART + VARIANT_PART);

    /**
     * A null locale gives null without calling LocaleScriptUtility; any other value gives whatever
     * LocaleScriptUtility.getScript returns.
     */
    public static String obtainIso15924ScriptCode(String locale) {
        String result = locale == null ? null : LocaleScriptUtility.getScript(locale);
        return result;
    }

    /**
     * Returns the first column of LocaleIANACodes.LANGCODES in table order and in its stored
     * dashed form; a new list is built on every call.
     */
    public static List<String> obtainLanguageCodesList() {
        List<String> languageCodes = new ArrayList<String>();
        for (final String[] element : LocaleIANACodes.LANGCODES) {
            languageCodes.add(element[0]);

        }
        return languageCodes;
    }

    /**
     * Turns an input code into the underscored form used throughout this class. Five- or
     * six-character inputs are split into language and region; if that dashed pair is not in
     * LANGCODES, the language's default IANA code replaces both parts when one exists, so "en_XX"
     * becomes "en_US" through the "en" alias whenever en-XX is not listed. Two- or three-character
     * inputs take the language's default code, e.g. "jp" gives "ja_JP". Every other case falls
     * back to the input with dashes made underscores, so non-null input never gives null; null
     * input fails on length().
     */
    public static String getNormalizedLangCode(String locale) {

        String result = null;

        if ((locale.length() == 5) || (locale.length() == 6)) {
            // Probably in the form ll_cc or lll_cc / ll_rrr, lowercase l for language
            String country = getCountryCode(locale);
            String language = getLanguageCode(locale);
            String iana = language + "-" + country;

            if (!isValidIANACode(iana)) {
                iana = getIANAFor2LettersLangCode(language);
                // If iana was found, we can assume that it is complex entry - else assume original is correct.
                if (iana != null) {
                    country = getCountryCode(iana);
                    language = getLanguageCode(iana);
                }
            }
            // Both parts are needed. For an input such as "abcde", which has no separator,
            // getLanguageCode returns null, so result stays null and the fallback below returns
            // the input unchanged.
            if ((language != null) && (country != null)) {
                result = language + "_" + country;
            }
        } else if ((locale.length() == 2) || (locale.length() == 3)) {
            // Probably in the form ll or lll
            result = getIANAFor2LettersLangCode(locale);
        }
        // IANA codes taken from LANGCODES are dashed, so they are converted here; the input itself
        // is used only when no code could be built.
        if (result != null) {
            result = result.replace('-', '_');
        } else if (locale != null) {
            result = locale.replace("-", "_");
        }

        return result;

    }

    /**
     * Null passes through as null; "pt_BR" becomes "pt-BR", and a code without an underscore is
     * returned unchanged.
     */
    public static String convertToDash(String code) {
        return convert(code, '_', '-');
    }

    /**
     *
     * @param code
     *            the string to be converted.
     * @param toReplace
     *            the character that is removed.
     * @param replacement
     *            the character to be added.
     * @return the converted string if the code is non-null.
     */
    private static String convert(String code, char toReplace, char replacement) {
        String result = null;
        if (code != null) {
            result = code.replace(toReplace, replacement);
        }
        return result;
    }

    /**
     * Inverse of convertToDash: "pt-BR" becomes "pt_BR", and null stays null.
     */
    public static String convertFromDash(String code) {
        return convert(code, '-', '_');
    }

    /**
     * Takes the language part by position rather than by parsing. It takes two characters when the
     * input is two long or has a separator at index 2, three when the input is three long or has a
     * separator at index 3, and the whole input when it is four long. The result is lower-cased,
     * so "EN-us" gives "en" and "syr_TR" gives "syr". Any other shape, such as "english", returns
     * null, and null input fails on length().
     */
    public static String getLanguageCode(String locale) {
        String language = null;

        if ((locale.length() == 2) || (locale.indexOf('_') == 2) || (locale.indexOf('-') == 2)) {
            // 2 chars for Language and rest is country
            language = locale.substring(0, 2).toLowerCase();
        } else if ((locale.length() == 3) || (locale.indexOf('_') == 3) || (locale.indexOf('-') == 3)) {
            // 3 chars for Language and rest is country
            language = locale.substring(0, 3).toLowerCase();
        } else if (locale.length() == 4) {
            // 4 chars for the language
            language = locale.toLowerCase();
        }

        return language;
    }

    /**
     * Returns the region characters without their delimiter and in their original case, e.g.
     * "de_DE" gives "DE" and "en-us" gives "us". The pattern needs a lower-case language, so an
     * all-upper-case input such as "EN_US" returns null, as does a bare language code.
     */
    public static String extractCountryCode(String locale) {
        String countryCode = null;

        Matcher m = LocaleUtils.XTM_LANGUAGE_CODE_WITHOUT_DELIMITER_PATTERN.matcher(locale);
        if (m.find()) {
            countryCode = m.group("region");
        }
        return countryCode;
    }

    /**
     * Works by length, like getLanguageCode. Five characters give everything from index 3. Six
     * give everything after a separator at index 3, or else from index 3, which covers "syr_TR"
     * and "es_419". Eleven with a separator at index 3 give the region plus the rest, e.g.
     * "abc_de_Latn" gives "DE_Latn". Other inputs longer than six assume a two-letter language,
     * e.g. "uz-UZ-Cyrl" gives "UZ-Cyrl". In the long forms only the two region characters are
     * upper-cased; shorter inputs return null.
     */
    public static String getCountryCode(String locale) {
        String country = null;

        if (locale.length() == 5) {
            // 2 chars for the language and 2 chars for country
            country = locale.substring(3).toUpperCase();
        } else if (locale.length() == 6) {
            // 2 chars for country and 3 chars for the language
            if ((locale.indexOf('_') == 3) || (locale.indexOf('-') == 3)) {
                country = locale.substring(4).toUpperCase();
            } else {
                country = locale.substring(3).toUpperCase();
            }
        } else if ((locale.length() == 11) && ((locale.indexOf("_") == 3) || (locale.indexOf("-") == 3))) {
            // We have LLL_CC_SSSS, return CC_SSSS
            country = locale.substring(4, 6).toUpperCase() + locale.substring(6);
        } else if (locale.length() > 6) {
            // We have LL_CC... return CC...
            country = locale.substring(3, 5).toUpperCase() + locale.substring(5);
        }

        return country;
    }

    /**
     * Uses the same positional rules as getCountryCode, except that any input longer than six
     * keeps only the two characters at index 3 and 4, e.g. "uz-UZ-Cyrl" gives "UZ". Null input, or
     * input shorter than five characters, gives null.
     */
    public static String get2LetterCountryCode(String locale) {
        String country = null;
        if (locale != null) {
            if (locale.length() == 5) {
                // 2 chars for the language and 2 chars for country
                country = locale.substring(3).toUpperCase();
            } else if (locale.length() == 6) {
                // 2 chars for country and 3 chars for the language
                if ((locale.indexOf('_') == 3) || (locale.indexOf('-') == 3)) {
                    country = locale.substring(4).toUpperCase();
                } else {
                    country = locale.substring(3).toUpperCase();
                }
            } else if (locale.length() > 6) {
                // We have LL_CC... return CC
                country = locale.substring(3, 5).toUpperCase();
            }
        }

        return country;
    }

    /**
     * Maps a short language code to one full IANA code from LANGCODES. A few inputs are handled by
     * fixed aliases before the table search: "jp" gives "ja-JP", "kr" gives "ko-KR", and the
     * five-character "sh-hr" and "sh-sr" give "hr-HR" and "sr-YU". All other inputs take the first
     * table entry whose part before the first dash equals the lower-cased input, so table order
     * decides the default region. Null input, or no match, gives null.
     */
    public static String getIANAFor2LettersLangCode(String locale) {
        String lang = null;
        String ianaCode = null;

        if (locale != null) {

            lang = locale.toLowerCase();

            // There are some codes that are using different naming convention so we need to handle them separately:
            if ("en".equals(lang)) {
                // English
                ianaCode = "en-US";
            } else if ("de".equals(lang)) {
                // German
                ianaCode = "de-DE";
            } else if ("es".equals(lang)) {
                // Spanish
                ianaCode = "es-ES";
            } else if ("sh-hr".equals(lang)) {
                // Croatian
                ianaCode = "hr-HR";
            } else if ("sh-sr".equals(lang)) {
                // Serbian
                ianaCode = "sr-YU";
            } else if ("jp".equals(lang)) {
                // Japanese JPN
                ianaCode = "ja-JP";
            } else if ("kr".equals(lang)) {
                // Korean
                ianaCode = "ko-KR";
            } else {
                // Not a special case, perform generic search
                for (String[] element : LocaleIANACodes.LANGCODES) {
                    int indexOf = element[0].indexOf('-');
                    // An entry without a dash is compared as a whole, so a bare code in the table
                    // can match a bare input.
                    if (indexOf < 0) {
                        indexOf = element[0].length();
                    }
                    // Only the table side is lower-cased here because lang was lower-cased above,
                    // so the comparison ignores case on both sides.
                    String shortCode = element[0].toLowerCase().substring(0, indexOf);
                    if (shortCode.equals(lang)) {
                        // The first match wins, so later entries for the same language are never
                        // returned by this method.
                        ianaCode = element[0];
                        break;
                    }
                }
            }
        }

        return ianaCode;
    }

    /**
     * Returns every LANGCODES entry whose language part equals the input, in table order, without
     * the aliases used by getIANAFor2LettersLangCode; an input such as "jp" therefore matches only
     * if the table itself has that prefix. Null or unmatched input gives an empty list, never
     * null.
     */
    public static List<String> getIANAsFor2LettersLangCode(String locale) {
        List<String> ianaCode = new ArrayList<String>();
        String lang = null;

        if (locale != null) {
            lang = locale.toLowerCase();

            // Not a special case, perform generic search
            for (String[] element : LocaleIANACodes.LANGCODES) {
                int indexOf = element[0].indexOf('-');
                if (indexOf < 0) {
                    indexOf = element[0].length();
                }
                String shortCode = element[0].toLowerCase().substring(0, indexOf);
                if (shortCode.equals(lang)) {
                    ianaCode.add(element[0]);
                }
            }

        }

        return ianaCode;
    }

    /**
     * Exact, case-sensitive match on the first LANGCODES column, so the dashed form is expected:
     * "en-US" can match, while "en_US" or "en-us" match only if the table stores them that way.
     */
    public static boolean isValidIANACode(String langCode) {
        boolean result = false;
        for (String[] element : LocaleIANACodes.LANGCODES) {
            if (element[0].equals(langCode)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Check if given IANA or short language code is for a RTL language.
     *
     * @param langCode
     *            IANA (or short) language code.
     * @return true if file for given input code is in RTL language otherwise false.
     */
    public static boolean isRTL(String langCode) {
        boolean rtl = false;
        // Check if IANA code is for a RTL language, e.g.:
        // he_IL : Hebrew
        // syr_TR : Syriac
        // ur_IN : Urdu
        // ur_PK : Urdu
        // yi : Yiddish
        // yi_IL : Yiddish
        // ps : Pashto
        // ps_PK : Pashto
        // fa_IR : Farsi (Persian)

        if (!TextUtils.isEmpty(langCode)) {
            // Normalization lets dashed, lower-case or bare inputs reach the literal comparisons
            // below. The bare codes listed there, such as "yi", "ps" and "ckb", match only when
            // normalization leaves them bare.
            langCode = getNormalizedLangCode(langCode);
            // Any normalized code beginning with "ar_" counts. Every other language counts only
            // when its normalized form equals one of the listed strings exactly.
            if (((langCode != null) && langCode.startsWith("ar_")) || "he_IL".equals(langCode)
                    || "syr_TR".equals(langCode) || "ur_IN".equals(langCode) || "ur_PK".equals(langCode)
                    || "yi".equals(langCode) || "yi_IL".equals(langCode) || "ps".equals(langCode)
                    || "ps_PK".equals(langCode) || "fa_IR".equals(langCode) || "dv_IN".equals(langCode)
                    || "pa_PK".equals(langCode) || "ckb".equals(langCode) || "prs_AF".equals(langCode)
                    || "ku_TR".equals(langCode)) {
                rtl = true;
            }
        }
        return rtl;
    }

    /**
     * Checks if given language is a complex script language. This is an alias of {@link #isRTL(String)}.
     *
     * @param langCode Language code
     * @return {@code true} if language is a complex script language, {@code false} otherwise
     */
    public static boolean isCsLang(final String langCode) {
        final boolean isCs = isRTL(langCode);
        return isCs;
    }

    /**
     * Checks if given language is an East-Asian language. This currently means CJK (Chinese, Japanese, Korean)
     *
     * @param langCode Language code
     * @return {@code true} if language is an East Asian language, {@code false} otherwise
     */
    public static boolean isEaLang(final String langCode) {
        final boolean isEastAsia = isCJK(langCode);
        return isEastAsia;
    }

    /**
     * Case-insensitive prefix test on the raw input, with no normalization: "EN-gb" and "eng" both
     * return true, and null returns false.
     */
    public static boolean isEnLang(String langCode) {
        final boolean isEnglish = langCode != null ? langCode.toLowerCase().startsWith("en") : false;
        return isEnglish;
    }

    /**
     * Builds an upper-case code in three steps: the upper-cased language part, then fixed
     * replacements for four exact dashed inputs, then a "-REGION" suffix for languages in
     * MULTI_DIALECT_LANGS. For example, "pt-BR" gives "PT-BR" and "ja-JP" gives "JA". The special
     * cases are tested first because uz is itself multi-dialect; otherwise "uz-UZ-Cyrl" would
     * become "UZ-UZ-CYRL". A bare multi-dialect code such as "en" has no region part and gives
     * just "EN".
     */
    public static String getMTFLangCode(String locale) {
        String langCode = null;

        if (locale != null) {
            String langCodeTemp = LocaleUtils.getLanguageCode(locale);
            if (langCodeTemp != null) {
                langCode = langCodeTemp.toUpperCase();
                if ("uz-UZ-Cyrl".equals(locale)) {
                    langCode = "UZ-CY";
                } else if ("uz-UZ-Latn".equals(locale)) {
                    langCode = "UZ-LT";
                } else if ("hr-HR".equals(locale)) {
                    langCode = "SH-HR";
                } else if ("sr-YU".equals(locale)) {
                    langCode = "SH-SR";
                } else if (Arrays.asList(MULTI_DIALECT_LANGS).contains(langCode) && LocaleUtils.getCountryCode(locale) != null) {
                    langCode = langCode + "-" + LocaleUtils.getCountryCode(locale).toUpperCase();
                }

            }
        }

        return langCode;
    }

    /**
     * This method is used to prepare "map of selected languages". It parsing given list of
     * selectedLanguages and takes relevant description for each language from the given
     * fullLanguagesMap. It's important to note that both fullLanguagesMap and selectedLanguages
     * should use similar format for language codes - e.g. langCode_country instead of
     * langCode-country.
     *
     * If selectedLanguages argument is null, an empty map is returned.
     *
     * @param fullLanguagesMap
     *            Map containing languages codes and descriptions. Key in this map should be language
     *            code (e.g. eng or en_us) and value should be language description (e.g. EN or
     *            English (USA)).
     * @param selectedLanguages
     *            List of selected languages. This list should already be parsed and prepared (so we
     *            don't care about format of selectedLanguages, it should match format of
     *            fullLanguagesMap (e.g. langCode_country instead of langCode-country).
     * @return
     */
    public static Map<String, String> prepareSelectedLanguagesMap(
            Map<String, String> fullLanguagesMap, String selectedLanguages, String separator) {
        Map<String, String> selectedLanguagesMap = null;
        if (selectedLanguages != null) {
            // String.split treats the separator as a regular expression, so characters such as "|"
            // or "." must be escaped by the caller. An empty string yields one map entry with an
            // empty key rather than an empty map.
            String[] selectedLanguageCodes = selectedLanguages.split(separator);
            selectedLanguagesMap = prepareSelectedLanguagesMap(fullLanguagesMap, selectedLanguageCodes);
        } else {
            // no languages - return empty map.
            selectedLanguagesMap = new HashMap<String, String>();
        }
        return selectedLanguagesMap;
    }

    /**
     * Every selected code becomes a key even when fullLanguagesMap lacks it, in which case its
     * value is null, and repeated codes collapse into one entry. The lookup is exact, so codes
     * must use the same separator and case as the map's keys.
     */
    public static Map<String, String> prepareSelectedLanguagesMap(
            Map<String, String> fullLanguagesMap, String[] selectedLanguages) {
        Map<String, String> selectedLanguagesMap = new HashMap<String, String>();
        for (String selectedLanguage : selectedLanguages) {
            selectedLanguagesMap.put(selectedLanguage, fullLanguagesMap.get(selectedLanguage));
        }
        return selectedLanguagesMap;
    }

    /**
     * This method is used to prepare "list of selected languages". It parsing given list of
     * selectedLanguages and takes relevant description for each language from the given
     * fullLanguagesMap. It's important to note that both fullLanguagesMap and selectedLanguages
     * should use similar format for language codes - e.g. langCode_country instead of
     * langCode-country.
     *
     * If selectedLanguages argument is null, an empty list is returned.
     *
     * @param fullLanguagesMap
     *            Map containing languages codes and descriptions. Key in this map should be language
     *            code (e.g. eng or en_us) and value should be language description (e.g. EN or
     *            English (USA)).
     * @param selectedLanguages
     *            List of selected languages. This list should already be parsed and prepared (so we
     *            don't care about format of selectedLanguages, it should match format of
     *            fullLanguagesMap (e.g. langCode_country instead of langCode-country).
     * @return
     */
    public static List<LanguageCode> prepareSelectedLanguagesList(
            Map<String, String> fullLanguagesMap, String selectedLanguages, String separator) {
        List<LanguageCode> selectedLanguagesList = null;
        if (selectedLanguages != null) {
            // As in the map variant, the separator is a regular expression; null input yields an
            // empty list.
            String[] selectedLanguageCodes = selectedLanguages.split(separator);
            selectedLanguagesList = prepareSelectedLanguagesList(fullLanguagesMap, selectedLanguageCodes);
        } else {
            // no languages - return empty list.
            selectedLanguagesList = new ArrayList<LanguageCode>();
        }
        return selectedLanguagesList;
    }

    /**
     * Unlike the map variant, this keeps the input order and any repeated codes, one LanguageCode
     * per element; a code missing from fullLanguagesMap gets a null description.
     */
    public static List<LanguageCode> prepareSelectedLanguagesList(
            Map<String, String> fullLanguagesMap, String[] selectedLanguages) {
        List<LanguageCode> selectedLanguagesList = new ArrayList<LanguageCode>();
        for (String selectedLanguage : selectedLanguages) {
            selectedLanguagesList.add(new LanguageCode(selectedLanguage, fullLanguagesMap.get(selectedLanguage)));
        }
        return selectedLanguagesList;
    }

    /**
     * Sorts in place by description, ignoring case, so "english" comes before "German". Entries
     * whose description is null are placed after all others.
     */
    public static void sortLanguagesByDescription(List<LanguageCode> languages) {
        Collections.sort(languages, new Comparator<LanguageCode>() {
            @Override
            public int compare(LanguageCode o1, LanguageCode o2) {
                final String str1 = o1.getLanguageDescription();
                final String str2 = o2.getLanguageDescription();
                if ((str1 != null) && (str2 != null)) {
                    return str1.compareToIgnoreCase(str2);
                }
                if (str1 == str2) {
                    return 0;
                }
                return str1 == null ? 1 : -1;
            }
        });
    }

    /**
     * True for a normalized ko_KR, ja_JP or any zh_ code; the "kr" and "jp" aliases normalize to
     * ko_KR and ja_JP, so they count as well. Null input returns false.
     */
    public static boolean isCJK(String tgtLang) {

        boolean result = false;

        if (tgtLang != null) {
            String normalizedLang = getNormalizedLangCode(tgtLang);
            if ("ko_KR".equals(normalizedLang) || isNormalizedCodeChinese(normalizedLang)
                    || isNormalizedCodeJapanese(normalizedLang)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Compares only the language part of the raw input, so any region or letter case works:
     * "FR_ca" and "it-CH" both return true. No normalization is applied, and the input must not be
     * null.
     */
    public static boolean isFrenchItalian(String tgtLang) {
        boolean result = false;
        String normalizedLang = getLanguageCode(tgtLang);
        if ("fr".equals(normalizedLang) || "it".equals(normalizedLang)) {
            result = true;
        }

        return result;
    }

    /**
     * Any normalized code starting with "zh_" counts, whatever its region or script; "zh-Hans",
     * for instance, falls through normalization to "zh_Hans". Null gives false.
     */
    public static boolean isChinese(String tgtLang) {
        boolean result = false;

        if (tgtLang != null) {
            final String normalizedLang = getNormalizedLangCode(tgtLang);
            if (normalizedLang != null && isNormalizedCodeChinese(normalizedLang)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Expects a normalized, underscored code; a bare "zh" does not match, which is why callers
     * normalize first.
     */
    private static boolean isNormalizedCodeChinese(final String normalizedLang) {
        return normalizedLang.startsWith("zh_");
    }

    /**
     * A bare "de" normalizes to de_DE through the alias in getIANAFor2LettersLangCode, so it
     * counts as German; null gives false.
     */
    public static boolean isGerman(final String lang) {
        boolean result = false;

        if (lang != null) {
            String normalizedLang = getNormalizedLangCode(lang);
            result = (normalizedLang != null) && normalizedLang.startsWith("de_");
        }

        return result;
    }

    /**
     * Matches only the normalized form fr_CA, compared with the enum constant's name; "fr-ca"
     * qualifies when LANGCODES lists fr-CA, because normalization then yields fr_CA.
     */
    public static boolean isFrenchCanadian(final String lang) {
        boolean result = false;

        if (lang != null) {
            String normalizedLang = getNormalizedLangCode(lang);
            result = LANGUAGE_CODE.fr_CA.name().equals(normalizedLang);
        }

        return result;

    }

    /**
     * Same test as isFrenchCanadian, made against fr_CH.
     */
    public static boolean isFrenchSwiss(final String lang) {
        boolean result = false;
        if (lang != null) {
            final String normalizedLang = getNormalizedLangCode(lang);
            result = LANGUAGE_CODE.fr_CH.name().equals(normalizedLang);
        }

        return result;
    }

    /**
     * Only ja_JP counts after normalization, and the "jp" alias normalizes to it.
     */
    public static boolean isJapanese(String tgtLang) {
        boolean result = false;

        if (tgtLang != null) {
            final String normalizedLang = getNormalizedLangCode(tgtLang);
            if (normalizedLang != null && isNormalizedCodeJapanese(normalizedLang)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Exact match, so a normalized Japanese code with any other region returns false.
     */
    private static boolean isNormalizedCodeJapanese(final String normalizedLang) {
        return "ja_JP".equals(normalizedLang);
    }

    /**
     * Normalizes first, so "kr" reaches ko_KR through its alias, and "ko-kr" reaches it when
     * LANGCODES lists ko-KR.
     */
    public static boolean isKorean(final String tgtLang) {
        boolean result = false;
        final String normalizedLang = getNormalizedLangCode(tgtLang);
        if (normalizedLang != null && "ko_KR".equals(normalizedLang)) {
            result = true;
        }

        return result;
    }

    /**
     * Exact comparison of the normalized input with the tr_TR constant's name.
     */
    public static boolean isTurkish(final String lang) {
        boolean result = false;
        final String normalizedLang = getNormalizedLangCode(lang);
        result = LANGUAGE_CODE.tr_TR.name().equals(normalizedLang);

        return result;
    }

    /**
     * Compares against th_TH's underscored code, which has the same underscored shape that
     * getNormalizedLangCode produces.
     */
    public static boolean isThai(final String tgtLang) {
        boolean result = false;

        if (tgtLang != null) {
            final String normalizedLang = getNormalizedLangCode(tgtLang);
            if ((normalizedLang != null)
                    && LANGUAGE_CODE.th_TH.getUnderscoredCode().equals(normalizedLang)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Translate list of languages codes (underscored) to LanguageCode.LANGUAGE_CODE enum values.
     *
     * @param languagesStr
     *            Codes separated by given separator.
     * @param separator
     *            Separator to be used when converting string to array (e.g. , or ;).
     * @return List of parsed LANGUAGE_CODE objects (e.g. en_US, de_de etc.).
     */
    public static List<LANGUAGE_CODE> getLanguageEnumList(String languagesStr,
            String separator) {
        List<LANGUAGE_CODE> languageCodes = null;
        if (languagesStr != null) {
            // A null separator falls back to ","; the separator is a regular expression and
            // entries are not trimmed. In "en_US, de_DE" the second entry therefore keeps its
            // leading space, and getLanguageEnum then throws IllegalArgumentException. Null input
            // returns null, not an empty list.
            String[] languagesSeparated = languagesStr.split(separator == null ? "," : separator);
            List<String> languages = Arrays.asList(languagesSeparated);

            languageCodes = getLanguageEnumList(languages);
        }
        return languageCodes;
    }

    /**
     * Translate list of languages codes (underscored) to LanguageCode.LANGUAGE_CODE enum values.
     *
     * @param languages
     *            List of codes (e.g en_US, de_de etc.)
     * @return List of parsed LANGUAGE_CODE objects (e.g. en_US, de_de etc.)
     */
    public static List<LANGUAGE_CODE> getLanguageEnumList(List<String> languages) {
        // The first code that getLanguageEnum cannot resolve ends the call with
        // IllegalArgumentException, so no partial list is returned. Output order follows the input
        // with duplicates kept, and null input gives null.
        List<LANGUAGE_CODE> languageCodes = null;
        if (languages != null) {
            languageCodes = Lists.newArrayList();
            for (String language : languages) {
                LANGUAGE_CODE languageEnum = getLanguageEnum(language);
                languageCodes.add(languageEnum);
            }
        }

        return languageCodes;
    }

    /**
     * Translate language code (underscored preffered) to LanguageCode.LANGUAGE_CODE enum values.
     *
     * @param languageCode
     *            Language code (e.g en_US, de_de etc.)
     * @return Parsed LANGUAGE_CODE object (e.g. en_US, de_de etc.)
     */
    public static LANGUAGE_CODE getLanguageEnum(String languageCode) {
        // Normalizes first, so "en-us" can resolve to en_US. Enum.valueOf throws
        // IllegalArgumentException when no constant has the normalized name, and isValidCode
        // relies on that exception.
        String dashedCode = getNormalizedLangCode(languageCode);
        LANGUAGE_CODE code = Enum.valueOf(LANGUAGE_CODE.class, dashedCode);
        return code;
    }

    /**
     * Translate language code to LanguageCode.LANGUAGE_CODE enum value. If code is not
     * recognised, return null instead of throwing exception.
     *
     * @param languageCode
     *            Code to be parsed (eg. en_US)
     * @return Enum representation of given code or null if code can not be recognised. For example
     *         (en_us will be normalized to en_US)
     */
    public static LANGUAGE_CODE getLanguageEnumOrNull(String languageCode) {
        LANGUAGE_CODE code = null;
        // Unlike getLanguageEnum, EnumUtils.getEnum returns null instead of throwing for an
        // unknown name; input rejected by TextUtils.isNotEmpty is not normalized at all and gives
        // null.
        if (TextUtils.isNotEmpty(languageCode)) {
            String dashedCode = getNormalizedLangCode(languageCode);
            code = EnumUtils.getEnum(LANGUAGE_CODE.class, dashedCode);
        }
        return code;
    }

    /**
     * Find all languages from LANGUAGE_CODE enum that are for RTL languages.
     *
     * @return List of language codes that are for RTL languages.
     */
    public static List<String> obtainRTLLanguagesCodes() {
        List<String> rtlLangs = new ArrayList<String>();
        // Tests each constant's toString form with isRTL in declaration order; every test
        // normalizes and may scan LANGCODES, so the cost grows with both the enum and the table.
        for (LANGUAGE_CODE langCode : LANGUAGE_CODE.values()) {
            if (isRTL(langCode.toString())) {
                rtlLangs.add(langCode.toString());
            }
        }
        return rtlLangs;
    }

    /**
     * For given list of language codes prefixes return list of possible (valid) language codes. For
     * example when user gives en and ja prefixes this method will return list of all languages that
     * starts with en or ja.
     *
     * @param languageCodePrefixes
     *            Prefixes that should be used to find possible languages.
     * @return List of possible languages that starts with given prefixes.
     */
    public static List<String> obtainPossibleLanguages(Collection<String> languageCodePrefixes) {
        List<String> possibleLanguages = Lists.newArrayList();
        if (languageCodePrefixes != null) {
            // Prefixes are deduplicated first. The match is a case-sensitive startsWith on each
            // constant's toString form, so "en" matches en_US and any other constant beginning
            // with "en". Null input gives an empty list.
            Set<String> prefixes = Sets.newHashSet(languageCodePrefixes);

            for (LANGUAGE_CODE langCode : LANGUAGE_CODE.values()) {
                for (String langPrefix : prefixes) {
                    if (langCode.toString().startsWith(langPrefix)) {
                        possibleLanguages.add(langCode.toString());
                        // once we found a match there is no need to search for other prefixes
                        break;
                    }
                }
            }
        }

        return possibleLanguages;
    }

    /**
     * Creates standard Java locale for given LocaleData.
     *
     * @param localeData
     * @return
     */
    public static Locale getJavaLocale(LocaleData localeData) {
        // Delegates to the String overload, which can return null, unlike the LANGUAGE_CODE
        // overload.
        return getJavaLocale(localeData.getIANALocale());
    }

    /**
     * Creates standard Java locale for given LANGUAGE_CODE enum
     *
     * @param code
     * @return
     */
    public static Locale getJavaLocale(LANGUAGE_CODE code) {
        // Goes through the fallback variant, so this overload never returns null: an unusable code
        // gives getDefaultJavaLocale.
        return getJavaLocaleWithDefaultFallback(code.toString());
    }

    /**
     * Converts 'normal' TM locale (dash or underscored) to java locale.
     *
     * @param language
     *            locale (e.g. en_US, en-US)
     * @return
     */
    public static Locale getJavaLocale(final String language) {
        Locale locale = null;

        if (!TextUtils.isEmpty(language)) {
            String languageCode = getLanguageCode(language);
            String countryCode = null;
            // The four special cases match only these exact underscored inputs and swap in a real
            // ISO country, so "es_419" becomes Locale es_MX; "es-419" is not caught and keeps
            // country "419".
            if ("sq_SQ".equals(language)) {
                countryCode = "AL"; // Albanian
            } else if ("ar_AA".equals(language)) {
                countryCode = "SA"; // Arabic
            } else if ("sr_YU".equals(language)) {
                countryCode = "CS";
            } else if ("es_419".equals(language)) {
                countryCode = "MX";
            } else {
                // For long codes only the first two region characters are kept, so "uz-UZ-Cyrl"
                // yields Locale uz_UZ and the script is dropped; a bare code gives null here.
                countryCode = LocaleUtils.get2LetterCountryCode(language);
            }

            // A missing country gives a language-only Locale, e.g. "en" gives Locale("en"). If the
            // language part cannot be read either, null is returned.
            if ((languageCode != null) && (countryCode != null)) {
                locale = new Locale(languageCode, countryCode);
            } else if (languageCode != null) {
                locale = new Locale(languageCode);
            }
        }
        return locale;
    }

    /**
     * Converts TM locale (dash or underscored) to java locale with default values upon failure.
     *
     * @param languageCode
     *            language locale (e.g. en_US, en-US)
     * @return found Java locale for given {@code languageCode} or default locale if {@code languageCode} code is invalid.
     */
    public static Locale getJavaLocaleWithDefaultFallback(final String languageCode) {
        Locale locale = getJavaLocale(languageCode);
        if (locale == null) {
            locale = getDefaultJavaLocale();
        }
        return locale;
    }

    /**
     * Returns Java locale representation for default locale
     * @return
     */
    public static Locale getDefaultJavaLocale() {
        // Always Locale.UK; this is the fallback used by getJavaLocaleWithDefaultFallback and by
        // the LANGUAGE_CODE overload of getJavaLocale.
        return Locale.UK;
    }

    // prints language codes that are not known as Java ISO languages
    public static void main(String[] args) {
        // Locale.getISOLanguages lists two-letter codes, so every constant with a three-letter
        // language part is printed, along with any two-letter one the JDK does not list.
        List<String> javaCodes = Arrays.asList(Locale.getISOLanguages());
        System.out.println(javaCodes);

        for (LANGUAGE_CODE fullCode : LANGUAGE_CODE.values()) {
            // The value is the constant's language part, e.g. "syr" for a code like syr_TR, and it
            // is printed after a semicolon.
            String countryCode = getLanguageCode(fullCode.toString());
            if (!javaCodes.contains(countryCode)) {
                System.out.println(fullCode + ";" + countryCode);
            }
        }
    }

    public static Set<LANGUAGE_CODE> getVariantedLanguageCodes() {
        // Returns the map's live key set, not a copy, so removing from it removes entries from
        // LANGUAGE_VARIANTS_TO_LANGUAGE without updating the inverse multimap.
        return LANGUAGE_VARIANTS_TO_LANGUAGE.keySet();
    }

    public static boolean isVarianted(LANGUAGE_CODE code) {
        // True only for the codes put in prepareLanguageVariantsMap; a null code gives false.
        return LANGUAGE_VARIANTS_TO_LANGUAGE.containsKey(code);
    }

    public static boolean isVarianted(String langCode) {
        boolean result = false;
        if (TextUtils.isNotEmpty(langCode)) {
            langCode = getNormalizedLangCode(langCode);
            // An unknown normalized code becomes null here, and containsKey(null) is false, so
            // such input returns false instead of throwing.
            LANGUAGE_CODE code = EnumUtils.getEnum(LANGUAGE_CODE.class, langCode);
            result = isVarianted(code);
        }
        return result;
    }

    /**
     * Create list of all available languages that tm supports.
     *
     * @return List of <code>LanguageCode</code> objects that contains all
     *         known available languages.
     */
    public static List<LanguageCode> obtainLanguageCodesList(ILocalizationProvider locale) {
        // The localization provider is asked for a description keyed by the underscored code, and
        // the LANGCODES description is used when it returns null. Every table row is kept,
        // including any repeats, and the list is sorted by LanguageCode's natural order.
        String[][] langcodes = LocaleIANACodes.LANGCODES;
        List<LanguageCode> langList = new ArrayList<LanguageCode>(langcodes.length);
        for (String[] langcode : langcodes) {
            String code = langcode[0].replace('-', '_');
            String desc = locale.getMessage("LANGUAGE_CODE", code);
            if (desc == null) desc = langcode[1];
            LanguageCode langCode = new LanguageCode(code, desc);
            langList.add(langCode);
        }

        sortLanguages(langList);

        return langList;
    }

    /**
     * Builds entries only for the given enum codes, keyed by their underscored form. A set
     * collects them, so codes that LanguageCode's equals treats as the same appear once. Unlike
     * the table-wide variant, a missing localized description is not replaced; it stays whatever
     * getMessage returns.
     */
    public static List<LanguageCode> obtainLanguageCodesList(List<LANGUAGE_CODE> languages,
            ILocalizationProvider locale) {
        List<LanguageCode> langList = null;
        Set<LanguageCode> langSet = Sets.newHashSet();
        for (final LANGUAGE_CODE languageCode : languages) {
            final String code = languageCode.getUnderscoredCode();
            final String desc = locale.getMessage("LANGUAGE_CODE", code);
            final LanguageCode langCode = new LanguageCode(code, desc);
            langSet.add(langCode);
        }
        langList = Lists.newArrayList(langSet);
        sortLanguages(langList);
        return langList;
    }

    private static void sortLanguages(List<LanguageCode> langList) {
        // natural order of LanguageCode
        Collections.sort(langList);
    }

    /**
     * Exact, case-sensitive comparison with each entry's code, so "en-US" is not found in a list
     * holding en_US; a null list or a null code gives false.
     */
    public static boolean isLangsListContainsLanguage(List<LanguageCode> languagesList, String langCodeStr) {
        boolean contains = false;
        if ((languagesList != null) && (langCodeStr != null)) {
            for (LanguageCode langCode : languagesList) {
                if (langCodeStr.equals(langCode.getLanguageCode())) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Same as the LANGUAGE_CODE overload, but the strings are used as given, with no underscoring
     * or normalization, so they must already match the keys the localization provider uses.
     */
    public static List<LanguageCode> obtainLanguageCodesList(Set<String> languages,
            final ILocalizationProvider locale) {
        List<LanguageCode> langList = null;
        final Set<LanguageCode> langSet = Sets.newHashSet();
        for (final String code : languages) {
            final String desc = locale.getMessage("LANGUAGE_CODE", code);
            final LanguageCode langCode = new LanguageCode(code, desc);
            langSet.add(langCode);
        }
        langList = Lists.newArrayList(langSet);
        sortLanguages(langList);

        return langList;
    }

    public static String getIso639Language(LANGUAGE_CODE language) {
        // Gives the lower-cased language part of the dashed code, e.g. "pt" for pt_BR, or all
        // three letters for a three-letter language.
        String iso639 = LocaleUtils.getLanguageCode(language.getDashedCode());
        return iso639;
    }

    /**
     * Validate given language code.
     *
     * @param languageCode
     *            String to be parsed as language (e.g. en_US or de_de).
     * @return true if code is in valid form (e.g. en_US) or false otherwise.
     */
    public static boolean isValidCode(String languageCode) {
        boolean isValid = false;
        try {
            // getLanguageEnum either returns a constant or throws, so isValid is true exactly when
            // the normalized code names a LANGUAGE_CODE constant; normalization lets "de_de"
            // validate as well. Null skips the lookup and stays false.
            LANGUAGE_CODE langCode = languageCode != null ? LocaleUtils.getLanguageEnum(languageCode) : null;
            isValid = langCode != null;
        } catch (IllegalArgumentException e) {
            // we don't need to do anything - isValid is already false.
        }
        return isValid;
    }

    /**
     * Reshapes the current code to match the separator style of a reference code. A dashed
     * reference gives the dashed form, a reference without "-" or "_" gives just the language
     * part, and an underscored or empty reference leaves the code unchanged. For example, with
     * current "pt_BR", the references "de-DE", "de" and "de_DE" give "pt-BR", "pt" and "pt_BR".
     */
    public static String adjustTargetLanguageFormat(String currentTargetLanguageCode,
                                                    String languageCodeForFormatChecking) {
        String result = currentTargetLanguageCode;
        if (TextUtils.isNotEmpty(languageCodeForFormatChecking)) {
            if (languageCodeForFormatChecking.contains("-")) {
                // language with - : use the dashed form
                result = LocaleUtils.convertToDash(result);
            } else if (!languageCodeForFormatChecking.contains("_")) {
                // if language is NOT with -, and NOT with _, then it should be just language code (no country part)
                result = LocaleUtils.getLanguageCode(result);
            }
        }
        return result;
    }

    /**
     * Copies the reference's letter case onto the final code. A reference with no upper-case
     * characters lower-cases it, one with upper-case but no lower-case characters upper-cases it,
     * and a mixed reference leaves it unchanged. For example, "pt-BR" becomes "pt-br" for "de-de",
     * becomes "PT-BR" for "DE-DE", and stays "pt-BR" for "de-DE". A reference with no letters
     * counts as lower case, and neither argument may be null.
     */
    public static String adjustTargetLanguageLetterCase(String languageCodeForFormatChecking,
                                                   String finalTargetLanguage) {
        String result = finalTargetLanguage;
        // check full language letter case
        final boolean shouldBeLowercased = languageCodeForFormatChecking.chars().noneMatch(Character::isUpperCase);
        // Evaluated only when shouldBeLowercased is false, which already guarantees at least one
        // upper-case character, so an all-digit reference never lands here.
        final boolean shouldBeUppercased = !shouldBeLowercased && languageCodeForFormatChecking
                .chars().noneMatch(Character::isLowerCase);
        if (shouldBeLowercased) {
            // das => dAs -> das
            result = finalTargetLanguage.toLowerCase();
        } else if (shouldBeUppercased){
            // DAS => DAs -> DAS
            result = finalTargetLanguage.toUpperCase();
        }
        return result;
    }

    /**
     * Takes the input filename link and finds the target language from it
     * or add the new one if the target is missing.
     *
     * @param fileName
     * @param sourceLanguageCode
     * @param targetLanguageCode
     * @param searchForShortCodes
     * @return
     */
    public static String addOrUpdateLanguage(
            final String fileName,
            final String sourceLanguageCode,
            final String targetLanguageCode,
            boolean searchForShortCodes)
    {
        // searchForShortCodes is passed as the helper's first argument, because the helper takes
        // its parameters in a different order from this method.
        String newFileName = DefinableTargetLanguageExtension.addOrUpdateLanguageCodeToFileName(
                searchForShortCodes, fileName, sourceLanguageCode, targetLanguageCode);
        return newFileName;
    }

    /**
     * True for a normalized ja_JP or any zh_ code; unlike isCJK, Korean is excluded. Null gives
     * false.
     */
    public static boolean isScriptoContinuaLanguage(final String languageCode) {
        boolean result = false;
        if (languageCode != null) {
            final String normalizedLanguageCode = getNormalizedLangCode(languageCode);
            result = isNormalizedCodeJapanese(normalizedLanguageCode)
                    || isNormalizedCodeChinese(normalizedLanguageCode);
        }
        return result;
    }

    /**
     * Reorders a code that has a script from the XTM layout to the BCP 47 layout, then turns every
     * underscore into a dash. "zh_CN_Hans" matches as lang "zh", region "_CN" and script "_Hans",
     * becomes "zh_Hans_CN" and finally "zh-Hans-CN". Codes without a recognised script, or that do
     * not match, are only dashed, so "en_US" gives "en-US".
     */
    public static String convertXTMToBCP47LanguageCode(final String languageCode) {
        String convertedCode = convertLanguageCode(languageCode,
                XTM_LANGUAGE_CODE_PATTERN, BCP47_LANGUAGE_CODE_ORDER);
        convertedCode = convertedCode.replace('_', '-');
        return convertedCode;
    }

    /**
     * Reassembles the named groups in the given order, each still carrying its own leading
     * delimiter, and skips groups that are absent. The whole input must match and a script must be
     * present; otherwise the input is returned as it is, which keeps codes such as "en_US" out of
     * any reordering.
     */
    private static String convertLanguageCode(String languageCode,
                                              final Pattern pattern,
                                              final List<String> partsOrder) {
        Matcher matcher = pattern.matcher(languageCode);
        String result;
        // matches() requires the whole string to fit, so any text after the variant part prevents
        // reordering.
        if (matcher.matches() && matcher.group("script") != null) {
            StringBuilder builder = new StringBuilder();
            for (final String partName : partsOrder) {
                String part = matcher.group(partName);
                if (part != null) builder.append(part);
            }
            result = builder.toString();
        } else {
            result = languageCode;
        }
        return result;
    }

    /* Returns true if "languageCode" matches the XTM form: language, optional region,
     * optional script and optional variant.
     * Examples:
     * zh_CN_Hans returns true
     * zh_Hans_CN returns false
     * */
    public static boolean isXTMLanguageCode(String languageCode) {
        // A full match is required and the region must be upper case, so "en_us" returns false
        // while "en_US" and "en-US" return true.
        return XTM_LANGUAGE_CODE_PATTERN.matcher(languageCode).matches();
    }
    public static boolean isBCP47LanguageCode(String languageCode) {
        // Accepts language, optional script, optional region and optional variant, each part after
        // the first preceded by '-' or '_', so "zh-Hans-CN" matches and so does "en_US".
        return BCP47_LANGUAGE_CODE_PATTERN.matcher(languageCode).matches();
    }
    /**
     * Declared after the methods that use it; as a static field it is still set during class
     * initialization before any outside caller can reach those methods, though not before the
     * static block above runs.
     */
    private static final Pattern BCP47_LANGUAGE_CODE_PATTERN = Pattern
            .compile(LANG_PART + SCRIPT_PART + REGION_PART + VARIANT_PART);
    /**
     * Group order used to rebuild a code in the BCP 47 layout from an XTM match.
     */
    private static final List<String> BCP47_LANGUAGE_CODE_ORDER = Lists.newArrayList("lang", "script", "region", "variant");

    public static String convertBCP47ToXTMLanguageCode(String languageCode) {
        // Inverse of convertXTMToBCP47LanguageCode: "zh-Hans-CN" is reordered to "zh-CN-Hans" and
        // then becomes "zh_CN_Hans". Codes without a recognised script only have their dashes
        // turned into underscores.
        String convertedCode = convertLanguageCode(languageCode, BCP47_LANGUAGE_CODE_PATTERN,
                XTM_LANGUAGE_CODE_ORDER);
        convertedCode = convertedCode.replace('-', '_');
        return convertedCode;
    }

    /**
     * Replaces codes of language variants in given list with their base language code
     * (e.g. en_US with en).
     *
     * @param listLanguages
     *            List of languages to be fixed/normalized - this list is also updated by this method.
     * @return set of updated languages (i.e. listLanguages)
     */
    public static Set<String> filterLanguageCode(List<String> listLanguages) {
        // String-keyed copy of the variant map, keyed by each constant's toString form and rebuilt
        // on every call.
        final Map<String, String> mapLang = LANGUAGE_VARIANTS_TO_LANGUAGE.entrySet().stream()
                .collect(Collectors.toMap(entry -> entry.getKey().toString(), entry -> entry.getValue()));
        // Rewrites the caller's list in place, so the list must be mutable. Codes are matched
        // exactly, so "en-US" or "en_us" are left as they are, while ["en_US", "en_GB", "de"]
        // becomes ["en", "en", "de"].
        listLanguages.replaceAll(s -> mapLang.getOrDefault(s, s));
        // The LinkedHashSet drops repeats but keeps first-occurrence order, giving {"en", "de"}
        // for the example above.
        final Set<String> setLang = Sets.newLinkedHashSet(listLanguages);
        return setLang;
    }

    /**
     * Normalizes the input, then rebuilds it with a dash: "de" becomes "de_DE" through the alias
     * and then "de-DE". When no region can be read, as for an unknown bare code such as "xx", only
     * the language part is returned.
     */
    public static String getIANALocale(final String locale) {
        final String normalizedLocale = getNormalizedLangCode(locale);
        final String languageCode = getLanguageCode(normalizedLocale);
        final String countryCode = getCountryCode(normalizedLocale);
        final String ianaLocale = countryCode != null ? languageCode + '-' + countryCode : languageCode;
        return ianaLocale;
    }
}

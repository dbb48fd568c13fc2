/*
 * Matches a partial, user-typed search string against the localized display names of languages,
 * countries and enum constants, and returns the codes, names, ordinals or constants of the
 * matches. The language and country lookups scan lists built for the given IMessages and keep
 * entries whose name contains the search text. All enum lookups go through the private
 * findPossibleEnums, which fetches each constant's translation from IMessages under a group and an
 * optional key prefix. It hands every match to a MatchingEnumsCollector, and each public variant
 * supplies a collector that appends to its own result list. Results keep the order of the scanned
 * list or of the enum's declaration.
 */
package com.calrario.webappcommon.utilities.searcherutils;

import com.google.common.collect.Lists;
import com.calrario.common.countries.Country;
import com.calrario.common.locale.LanguageCode;
import com.calrario.common.text.ArrayUtils;
import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.locale.CountriesLocalization;
import com.calrario.webappcommon.locale.LanguageCodes;

import java.util.ArrayList;
import java.util.List;

public class XTMSearcherHelper {

    /**
     * Shortcut for the case-insensitive search.
     */
    public static List<String> getPossibleLanguageCodes(String languageNameLike, IMessages calrarioLocale) {
        return getPossibleLanguageCodes(languageNameLike, calrarioLocale, false);
    }

    /**
     * languageNameLike must not be null, because it is dereferenced either by toLowerCase or by
     * contains. In the case-insensitive mode both sides are lower-cased, so "pol" matches
     * "Polish". An empty search string matches every language whose description is not null.
     */
    public static List<String> getPossibleLanguageCodes(String languageNameLike, IMessages calrarioLocale,
            boolean caseSensitive) {
        if (!caseSensitive) {
            languageNameLike = languageNameLike.toLowerCase();
        }
        List<String> possibleLanguages = new ArrayList<>();
        // The list is built for the given locale, so descriptions are matched in that locale's
        // language, not against the codes.
        ArrayList<LanguageCode> languageCodeList = LanguageCodes.languageCodesList(calrarioLocale);
        for (LanguageCode LC : languageCodeList) {
            String langDescr = LC.getLanguageDescription();
            if (!caseSensitive && (langDescr != null)) {
                langDescr = langDescr.toLowerCase();
            }
            String langCode = LC.getLanguageCode();
            if (langDescr != null) {
                // A plain substring test, not a prefix test: "ish" matches both "English" and
                // "Polish", and each adds its code once per list entry.
                if (langDescr.contains(languageNameLike)) {
                    possibleLanguages.add(langCode);
                }
            }
        }
        return possibleLanguages;
    }

    /**
     * Method returning enums matching a provided string. If the enum constant is not found nothing happens.
     * 
     * @param enumNameLike partial enum constant name
     * @param enumClass enum class
     * @param calrarioLocale current locale
     * @param enumLocaleGroup group where the value is stored in the locale
     * @param collector class performing application of the action on each of the found Enum constants
     */
    private static void findPossibleEnums(String enumNameLike, Class<? extends Enum> enumClass,
            IMessages calrarioLocale, String enumLocaleGroup, MatchingEnumsCollector collector, String localePrefix) {

        // A null prefix is treated as empty, so the lookup key is just the constant name.
        localePrefix = (localePrefix != null) ? localePrefix : "";
        final Enum<?>[] allEnums = enumClass.getEnumConstants();

        // find all enums matching the provided "enumNameLike" string by going through all possible constants of the Enum
        // and matching its name
        if (!ArrayUtils.isEmpty(allEnums) && (enumNameLike != null)) {
            // Only the search string is lower-cased here and the translation is lower-cased below,
            // so enum matching is always case-insensitive, unlike the language and country
            // lookups.
            enumNameLike = enumNameLike.toLowerCase();
            for (Enum<?> enumConstant : allEnums) {
                String enumName = enumConstant.name();
                // The key is prefix plus constant name. For example, prefix "status_" and constant
                // ACTIVE look up "status_ACTIVE" in enumLocaleGroup. Matching uses this
                // translation, never the raw constant name.
                String localizedEnumName = calrarioLocale.get(enumLocaleGroup, localePrefix + enumName);
                // if there is no such locale value as value of certain enum - let's ignore it
                if (localizedEnumName != null) {
                    // Constants without a translation can never match, even when the search string
                    // is empty.
                    localizedEnumName = localizedEnumName.toLowerCase();
                    // if provided partial search string matches the translation - put it into the list
                    if (localizedEnumName.contains(enumNameLike)) {
                        // Called once per matching constant, in declaration order.
                        collector.collect(enumConstant);
                    }
                }
            }
        }
    }

    /**
     * Method returning list of enum names matching a provided string.
     * 
     * @param enumNameLike partial enum constant name search string
     * @param enumClass enum class
     * @param calrarioLocale current locale
     * @param enumLocaleGroup group where the value is stored in the locale
     * @return list of names of Enum constants matching provided enumNameLike
     * @see #getPossibleEnumNames(String, Class, IMessages, String, boolean)
     */
    public static List<String> getPossibleEnumNames(String enumNameLike, Class<? extends Enum> enumClass,
            IMessages calrarioLocale, String enumLocaleGroup) {
        // Names are returned as declared, and an empty prefix means keys are the bare constant
        // names.
        return getPossibleEnumNames(enumNameLike, enumClass, calrarioLocale, enumLocaleGroup, false, "");
    }

    /**
     * Method returning list of enum names matching a provided string.
     * 
     * @param enumNameLike partial enum constant name search string
     * @param enumClass enum class
     * @param calrarioLocale current locale
     * @param enumLocaleGroup group where the value is stored in the locale
     * @param lowerCased if true found enum constants will be returned as lower-cased
     * @return list of names of Enum constants matching provided enumNameLike
     * @see #getPossibleEnumNames(String, Class, IMessages, String, boolean, String)
     */
    public static List<String> getPossibleEnumNames(String enumNameLike, Class<? extends Enum> enumClass,
            IMessages calrarioLocale, String enumLocaleGroup, final boolean lowerCased) {
        return getPossibleEnumNames(enumNameLike, enumClass, calrarioLocale, enumLocaleGroup, lowerCased, "");
    }

    /**
     * Method returning list of enum names matching a provided string.
     * 
     * @param enumNameLike partial enum constant name search string
     * @param enumClass enum class
     * @param calrarioLocale current locale
     * @param enumLocaleGroup group where the value is stored in the locale
     * @param lowerCased if true found enum constants will be returned as lower-cased
     * @return list of names of Enum constants matching provided enumNameLike
     */
    public static List<String> getPossibleEnumNames(String enumNameLike, Class<? extends Enum> enumClass,
            IMessages calrarioLocale, String enumLocaleGroup, final boolean lowerCased, final String localePrefix) {
        // The anonymous collector closes over this list and over lowerCased, so the list is filled
        // as a side effect of findPossibleEnums and is complete once that call returns.
        final List<String> enumNames = new ArrayList<>();
        MatchingEnumsCollector nameCollector = new MatchingEnumsCollector() {
            @Override
            public void collect(Enum e) {
                // Only the returned name is lower-cased; the matching itself has already happened
                // on the translation.
                if (lowerCased) {
                    enumNames.add(e.name().toLowerCase());
                } else {
                    enumNames.add(e.name());
                }
            }
        };

        findPossibleEnums(enumNameLike, enumClass, calrarioLocale, enumLocaleGroup, nameCollector, localePrefix);

        return enumNames;
    }

    /**
     * Method returning list of enum ordinals matching a provided string
     * 
     * @param enumNameLike partial enum constant name search string
     * @param enumClass enum class
     * @param calrarioLocale current locale
     * @param enumLocaleGroup group where the value is stored in the locale
     * @param localePrefix  prefix used to distinguish localization keys
     * @return list of ordinals of Enum constants matching provided enumNameLike
     */
    public static List<Integer> getPossibleEnumOrdinals(String enumNameLike, Class<? extends Enum> enumClass,
            IMessages calrarioLocale, String enumLocaleGroup, String localePrefix) {
        // Ordinals follow declaration order, so reordering or inserting constants changes the
        // numbers returned for the same match.
        final List<Integer> enumOrdinals = new ArrayList<>();
        MatchingEnumsCollector ordinalCollector = new MatchingEnumsCollector() {
            @Override
            public void collect(Enum e) {
                enumOrdinals.add(e.ordinal());
            }
        };
        findPossibleEnums(enumNameLike, enumClass, calrarioLocale, enumLocaleGroup, ordinalCollector, localePrefix);

        return enumOrdinals;
    }

    /**
     * Method returning list of enum ordinals matching a provided string
     * 
     * @param enumNameLike partial enum constant name search string
     * @param enumClass enum class
     * @param calrarioLocale current locale
     * @param enumLocaleGroup group where the value is stored in the locale
     * @return list of ordinals of Enum constants matching provided enumNameLike
     * @see #getPossibleEnumOrdinals(String, Class, IMessages, String, String)
     */
    public static List<Integer> getPossibleEnumOrdinals(String enumNameLike, Class<? extends Enum> enumClass,
            IMessages calrarioLocale, String enumLocaleGroup) {
        // Same search with no key prefix.
        return getPossibleEnumOrdinals(enumNameLike, enumClass, calrarioLocale, enumLocaleGroup, "");
    }

    /**
     * Method returning list of enum objects matching a provided string
     * 
     * @param enumNameLike partial enum constant name search string
     * @param enumClass enum class
     * @param calrarioLocale current locale
     * @param enumLocaleGroup group where the value is stored in the locale
     * @param localePrefix used to distinguish between enums from one big Enum
     * @return list of Enum constants matching provided enumNameLike
     */
    public static <X extends Enum<X>> List<X> getPossibleEnums(
            String enumNameLike, final Class<X> enumClass,
            IMessages calrarioLocale, String enumLocaleGroup, String localePrefix) {

        // Unlike the name and ordinal variants, this one keeps the constants themselves and keeps
        // the enum's type parameter.
        final List<X> result = Lists.newArrayList();
        MatchingEnumsCollector enumCollector = new MatchingEnumsCollector() {
            @Override
            public void collect(Enum e) {
                // The cast holds because findPossibleEnums only passes constants taken from
                // enumClass.
                result.add((X) e);
            }
        };
        findPossibleEnums(enumNameLike, enumClass, calrarioLocale, enumLocaleGroup, enumCollector, localePrefix);
        return result;

    }

    /**
     * Shortcut for the case-insensitive search.
     */
    public static List<String> getPossibleCountryCodes(String countryNameLike, IMessages calrarioLocale) {
        return getPossibleCountryCodes(countryNameLike, calrarioLocale, false);
    }

    /**
     * Method returning codes of countries matching a provided string
     * 
     * @param countryNameLike partial country name search string
     * @param calrarioLocale current locale
     * @param caseSensitive if given value should be matched taking in account the case
     * @return list of codes of countries matching provided countryNameLike
     */
    public static List<String> getPossibleCountryCodes(String countryNameLike, IMessages calrarioLocale,
            boolean caseSensitive) {
        List<String> possibleCountries = new ArrayList<>();
        // Null input gives an empty list instead of an exception.
        if ((countryNameLike == null) || (calrarioLocale == null)) {
            return possibleCountries;
        }
        if (!caseSensitive) {
            countryNameLike = countryNameLike.toLowerCase();
        }
        List<Country> countryList = CountriesLocalization.getCountries(calrarioLocale);
        for (Country country : countryList) {
            String countryName = country.getName();
            if (countryName == null) {
                // Countries without a name are skipped rather than matched.
                continue;
            }
            if (!caseSensitive) {
                countryName = countryName.toLowerCase();
            }
            // The full code is what gets returned, not the name that was matched.
            String countryCode = country.getFullCode();

            // The search text is trimmed on each comparison, which the language lookup does not
            // do. For example, " pol " is compared as "pol". It is trimmed after lower-casing, and
            // an all-blank string matches every named country.
            if (countryName.contains(countryNameLike.trim())) {
                possibleCountries.add(countryCode);
            }
        }
        return possibleCountries;
    }

}

/*
 * Static helpers that translate country code strings using CountriesCodes' map and enum, with a
 * shared XTMLogger recording codes that don't resolve.
 */
package com.calrario.common.countries;

import com.calrario.common.XTMLogger;
import com.calrario.common.countries.CountriesCodes.COUNTRY_CODE;
import com.calrario.common.text.TextUtils;

/**
 * Helper for countries data  
 */
public class CountriesUtils
{
    private static XTMLogger logger = new XTMLogger(CountriesUtils.class);

    /**
     * Return 2 letters country code if 3 letters country code was given, or
     * original code otherwise
     * @param code
     * @return 2 letters code, the original code, or null for an unknown 3 letters code
     */
    public static String get2LettersCode(String code)
    {
        String twoLettersCode = code;

        // Only length-3 strings are looked up, so "USA" becomes "US" and "XYZ" becomes null, while
        // "US" or "France" are returned unchanged.
        if (null != twoLettersCode && twoLettersCode.length() == 3)
        {
            twoLettersCode = CountriesCodes.COUNTRY_FUL_CODES_TO_ISO3166_CODES_MAP.get(twoLettersCode);
        }
        return twoLettersCode;
    }

    /**
     * Returns enum COUNTRY_CODE object for given code (of String representation). 
     * If code may be empty, or an invalid code, which has no corresponding enum in {@link CountriesCodes}
     * the null will be returned and proper warning will be written into log
     * 
     * @param countryCodeStr
     * @return {@link COUNTRY_CODE} object or null
     */
    public static COUNTRY_CODE findCountryEnumCodeSilently(String countryCodeStr)
    {
        COUNTRY_CODE enumCode = null;
        // Only text that TextUtils.isNotEmpty accepts reaches valueOf, which throws on null.
        if (TextUtils.isNotEmpty(countryCodeStr))
        {
            try
            {
                // valueOf matches constant names exactly and case-sensitively, so "USA" resolves
                // while "usa" is logged and gives null.
                enumCode = COUNTRY_CODE.valueOf(countryCodeStr);
            }
            catch (IllegalArgumentException e)
            {
                logger.warn("Not existing country code " + countryCodeStr);
            }
        }
        return enumCode;
    }

}

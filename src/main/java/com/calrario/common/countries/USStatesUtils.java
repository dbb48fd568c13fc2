/*
 * Turns a US state value into a two-letter code using USStates.USSTATE_NAMES_TO_CODES_MAP.
 */
package com.calrario.common.countries;

/**
 * Helper for states data  
 */
public class USStatesUtils
{
    /**
     * Return 2 letters state code if a state name was given, or
     * the original value if it already has 2 letters
     * @param stateName
     * @return 2 letters state code, the original value, or null for an unknown name
     */
    public static String get2LettersCode(String stateName)
    {
        String twoLettersCode = stateName;

        // Any length other than 2, including an empty string, is looked up; a two-character value
        // such as "XX" is returned as given.
        if (twoLettersCode != null && twoLettersCode.length() != 2)
        {
            twoLettersCode = USStates.USSTATE_NAMES_TO_CODES_MAP.get(twoLettersCode);
        }
        return twoLettersCode;
    }
}

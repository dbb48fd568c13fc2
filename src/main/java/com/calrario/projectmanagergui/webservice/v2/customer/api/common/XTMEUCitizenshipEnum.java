/*
 * Sorts a country into EU or outside-EU membership. Membership is tested against the
 * CountriesCodes.EU_COUNTRIES set. The caller supplies the answer to use when no country is known.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import com.calrario.common.countries.CountriesCodes;

/**
 * Enum defining the selection between countries:
 * 1. one from EU
 * 2. one from outside of EU
 * 
 *
 */

public enum XTMEUCitizenshipEnum {
    /**
     * Returned only when the given country is in CountriesCodes.EU_COUNTRIES.
     */
    EU,
    OUTSIDE_EU;
    
    /** 
     * Get whether the country is in EU or outside of the EU.
     * Gets XTMEUCitizenshipEnum (EU or OUTSIDE_EU) value according to the current value of the given country.
     * If the current value of given country is null then value of the given fallback is returned.
     * @param country the current value of the country for which we try to identify whether it is in EU
     * @param fallback the value which is returned if the current value of country is null
     * @return the selected whether country is in EU or outside of the EU
     */
    public static XTMEUCitizenshipEnum getEUCitizenship(CountriesCodes.COUNTRY_CODE country,
            XTMEUCitizenshipEnum fallback) {
        XTMEUCitizenshipEnum citizenshipType;
        // The fallback is passed through unchecked, so a null fallback with a null country yields
        // null.
        if (null == country) {
            // country is not given, let's use the defined fallback!
            citizenshipType = fallback;
        } else {
            // we have country, so we calculate the citizenship type from it
            citizenshipType = CountriesCodes.EU_COUNTRIES.contains(country)? EU : OUTSIDE_EU;
        }
        return citizenshipType;
    }
}

/*
 * Builds country entries from the static CountriesCodes table, naming each from the COUNTRIES
 * messages when possible and otherwise from the table itself. One method returns a list and the
 * other a map keyed by the index-1 value, both in table order.
 */
package com.calrario.webappcommon.locale;

import com.calrario.common.countries.CountriesCodes;
import com.calrario.common.countries.Country;
import com.calrario.l10n.IMessages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CountriesLocalization {

	public static List<Country> getCountries(IMessages calraRioLocale){
		List<Country> countries = new ArrayList<Country>();
		for(String[] country : CountriesCodes.COUNTRIESCODES){
			String localizedCountryName = getLocalizedCountryName(calraRioLocale, country);
			countries.add(new Country(country[1], country[2], localizedCountryName));
		}
		return countries;
	}

	public static Map<String, Country> getCountriesMap(IMessages calraRioLocale){
		Map<String, Country> countries = new LinkedHashMap<String, Country>();
		for(String[] country : CountriesCodes.COUNTRIESCODES){
			String localizedCountryName = getLocalizedCountryName(calraRioLocale, country);
			// LinkedHashMap keeps table order; a repeated index-1 value would replace the earlier
			// Country but keep its first position.
			countries.put(country[1], new Country(country[1], country[2], localizedCountryName));
		}
		return countries;
	}

	private static String getLocalizedCountryName(IMessages calraRioLocale, String[] country) {
		// A null messages object and a missing COUNTRIES entry for index 2 both fall back to the
		// name at index 0.
		String localizedCountryName = calraRioLocale == null ? null : calraRioLocale.get("COUNTRIES", country[2]);
		if(localizedCountryName == null){
			localizedCountryName = country[0];
		}
		return localizedCountryName;
	}
}

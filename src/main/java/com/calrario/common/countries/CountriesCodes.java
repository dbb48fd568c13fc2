/*
 * Holds a fixed table of country names with their two- and three-letter codes and builds lookup
 * maps from it once, when the class loads. The static block walks COUNTRIESCODES to fill the
 * name-to-three-letter and three-to-two-letter maps, then uses the second map to turn the
 * EU_COUNTRIES enum set into two-letter codes. findCountryCode reads those maps and the raw table
 * to turn free-form country text into a three-letter code. It falls back to fixed defaults, so it
 * never returns null for a non-null argument.
 */
package com.calrario.common.countries;

import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CountriesCodes
{
	/**
	 * Constant names are matched through name() against column 2 of COUNTRIESCODES. Nothing in the
	 * code ties the two together, so a constant without a table row is skipped when
	 * EU_COUNTRIES_ISO3166 is built.
	 */
	public enum COUNTRY_CODE
	{
		AFG, ALB, DZA, ASM, AND, AGO, AIA, ATA, ATG, ARG, ARM, ABW, AUS, AUT, AZE,
		BHS, BHR, BGD, BRB, BLR, BEL, BLZ, BEN, BMU, BTN, BOL, BIH, BWA, BRA, VGB,
		BRN, BGR, BFA, BDI, KHM, CMR, CAN, CPV, CYM, CAF, TCD, CHL, CHN, CXR, CCK,
		COL, COM, COK, CRI, HRV, CUB, CYP, CZE, COG, DNK, DJI, DMA, DOM, ECU, EGY,
		SLV, GNQ, ERI, EST, ETH, FRO, FLK, FJI, FIN, FRA, GUF, PYF, GAB, GMB, GEO,
		DEU, GHA, GIB, GRC, GRL, GRD, GLP, GUM, GTM, GIN, GNB, GUY, HTI, HND, HKG,
		HUN, ISL, IND, IDN, IRN, IRQ, IRL, ISR, ITA, CIV, JAM, JPN, JOR, KAZ, KEN,
		KIR, KWT, KGZ, LAO, LVA, LBN, LSO, LBR, LBY, LIE, LTU, LUX, MAC, MKD, MDG,
		MWI, MYS, MDV, MLI, MLT, MHL, MTQ, MRT, MUS, MYT, MEX, FSM, MDA, MCO, MNG,
		MNE, MSR, MAR, MOZ, MMR, NAM, NRU, NPL, NLD, ANT, NCL, NZL, NIC, NER, NGA,
		NIU, NFK, PRK, NOR, OMN, PAK, PLW, PSE, PAN, PNG, PRY, PER, PHL, POL, PRT,
		PRI, QAT, COD, REU, ROU, RUS, RWA, SMR, STP, SAU, SEN, SRB, SYC, SLE, SGP,
		SVK, SVN, SLB, SOM, ZAF, KOR, ESP, LKA, SHN, KNA, LCA, SPM, VCT, SDN, SUR,
		SWZ, SWE, CHE, SYR, TWN, TJK, TZA, THA, TGO, TON, TTO, TUN, TUR, TKM, TCA,
		TUV, UGA, UKR, ARE, GBR, USA, URY, UZB, VUT, VAT, VEN, VNM, WLF, ESH, YEM,
		ZMB, ZWE;
	}

	/**
	 * Each row is {display name, two-letter code, three-letter code}. The static block and
	 * findCountryCode index columns 0, 1 and 2 directly, so every row needs exactly three entries.
	 * Row order matters, because findCountryCode's scan returns the first row that matches.
	 */
	public final static String[][] COUNTRIESCODES =
		{
			{ "Afghanistan", "AF", "AFG" }, { "Albania", "AL", "ALB" }, { "Algeria", "DZ", "DZA" },
			{ "American Samoa", "AS", "ASM" }, { "Andorra", "AD", "AND" }, { "Angola", "AO", "AGO" },
			{ "Anguilla", "AI", "AIA" }, { "Antarctica", "AQ", "ATA" }, { "Antigua", "AG", "ATG" },
			{ "Argentina", "AR", "ARG" }, { "Armenia", "AM", "ARM" }, { "Aruba", "AW", "ABW" },
			{ "Australia", "AU", "AUS" }, { "Austria", "AT", "AUT" }, { "Azerbaijan", "AZ", "AZE" },
			{ "Bahamas", "BS", "BHS" }, { "Bahrain", "BH", "BHR" }, { "Bangladesh", "BD", "BGD" },
			{ "Barbados", "BB", "BRB" }, { "Belarus", "BY", "BLR" }, { "Belgium", "BE", "BEL" },
			{ "Belize", "BZ", "BLZ" }, { "Benin", "BJ", "BEN" }, { "Bermuda", "BM", "BMU" },
			{ "Bhutan", "BT", "BTN" }, { "Bolivia", "BO", "BOL" }, { "Bosnia-Herzegovina", "BA", "BIH" },
			{ "Botswana", "BW", "BWA" }, { "Brazil", "BR", "BRA" }, { "British Virgin Islands", "VG", "VGB" },
			{ "Brunei", "BN", "BRN" }, { "Bulgaria", "BG", "BGR" }, { "Burkina Faso", "BF", "BFA" },
			{ "Burundi", "BI", "BDI" }, { "Cambodia", "KH", "KHM" }, { "Cameroon", "CM", "CMR" },
			{ "Canada", "CA", "CAN" }, { "Cape Verde Island", "CV", "CPV" }, { "Cayman Islands", "KY", "CYM" },
			{ "Central African Republic", "CF", "CAF" }, { "Chad", "TD", "TCD" }, { "Chile", "CL", "CHL" },
			{ "China", "CN", "CHN" }, { "Christmas Island", "CX", "CXR" }, { "Cocos Islands", "CC", "CCK" },
			{ "Colombia", "CO", "COL" }, { "Comoros", "KM", "COM" }, { "Cook Islands", "CK", "COK" },
			{ "Costa Rica", "CR", "CRI" }, { "Croatia", "HR", "HRV" }, { "Cuba", "CU", "CUB" },
			{ "Cyprus", "CY", "CYP" }, { "Czech Republic", "CZ", "CZE" }, { "Democratic Republic of Congo", "CD", "COD" },
			{ "Denmark", "DK", "DNK" }, { "Djibouti", "DJ", "DJI" }, { "Dominica", "DM", "DMA" },
			{ "Dominican Republic", "DO", "DOM" }, { "Ecuador", "EC", "ECU" }, { "Egypt", "EG", "EGY" },
			{ "El Salvador", "SV", "SLV" }, { "Equatorial Guinea", "GQ", "GNQ" }, { "Eritrea", "ER", "ERI" },
			{ "Estonia", "EE", "EST" }, { "Ethiopia", "ET", "ETH" }, { "Faeroe Islands", "FO", "FRO" },
			{ "Falkland Islands", "FK", "FLK" }, { "Fiji Islands", "FJ", "FJI" }, { "Finland", "FI", "FIN" },
			{ "France", "FR", "FRA" }, { "French Guiana", "GF", "GUF" }, { "French Polynesia", "PF", "PYF" },
			{ "Gabon", "GA", "GAB" }, { "Gambia", "GM", "GMB" }, { "Georgia", "GE", "GEO" },
			{ "Germany", "DE", "DEU" }, { "Ghana", "GH", "GHA" }, { "Gibraltar", "GI", "GIB" },
			{ "Greece", "GR", "GRC" }, { "Greenland", "GL", "GRL" }, { "Grenada", "GD", "GRD" },
			{ "Guadeloupe", "GP", "GLP" }, { "Guam", "GU", "GUM" }, { "Guatemala", "GT", "GTM" },
			{ "Guinea", "GN", "GIN" }, { "Guinea-Bissau", "GW", "GNB" }, { "Guyana", "GY", "GUY" },
			{ "Haiti", "HT", "HTI" }, { "Honduras", "HN", "HND" }, { "Hong Kong", "HK", "HKG" },
			{ "Hungary", "HU", "HUN" }, { "Iceland", "IS", "ISL" }, { "India", "IN", "IND" },
			{ "Indonesia", "ID", "IDN" }, { "Iran", "IR", "IRN" }, { "Iraq", "IQ", "IRQ" },
			{ "Ireland", "IE", "IRL" }, { "Israel", "IL", "ISR" }, { "Italy", "IT", "ITA" },
			{ "Ivory Coast", "CI", "CIV" }, { "Jamaica", "JM", "JAM" }, { "Japan", "JP", "JPN" },
			{ "Jordan", "JO", "JOR" }, { "Kazakhstan", "KZ", "KAZ" }, { "Kenya", "KE", "KEN" },
			{ "Kiribati", "KI", "KIR" }, { "Kuwait", "KW", "KWT" }, { "Kyrgyzstan", "KG", "KGZ" },
			{ "Laos", "LA", "LAO" }, { "Latvia", "LV", "LVA" }, { "Lebanon", "LB", "LBN" },
			{ "Lesotho", "LS", "LSO" }, { "Liberia", "LR", "LBR" }, { "Libya", "LY", "LBY" },
			{ "Liechtenstein", "LI", "LIE" }, { "Lithuania", "LT", "LTU" }, { "Luxembourg", "LU", "LUX" },
			{ "Macau", "MO", "MAC" }, { "Macedonia", "MK", "MKD" }, { "Madagascar", "MG", "MDG" },
			{ "Malawi", "MW", "MWI" }, { "Malaysia", "MY", "MYS" }, { "Maldives", "MV", "MDV" },
			{ "Mali", "ML", "MLI" }, { "Malta", "MT", "MLT" }, { "Marshall Islands", "MH", "MHL" },
			{ "Martinique", "MQ", "MTQ" }, { "Mauritania", "MR", "MRT" }, { "Mauritius", "MU", "MUS" },
			{ "Mayotte Island", "YT", "MYT" }, { "Mexico", "MX", "MEX" }, { "Micronesia", "FM", "FSM" },
			{ "Moldova", "MD", "MDA" }, { "Monaco", "MC", "MCO" }, { "Mongolia", "MN", "MNG" },
			{ "Montenegro", "ME", "MNE" }, { "Montserrat", "MS", "MSR" }, { "Morocco", "MA", "MAR" },
			{ "Mozambique", "MZ", "MOZ" }, { "Myanmar (Burma)", "MM", "MMR" }, { "Namibia", "NA", "NAM" },
			{ "Nauru", "NR", "NRU" }, { "Nepal", "NP", "NPL" }, { "Netherlands", "NL", "NLD" },
			{ "Netherlands Antilles", "AN", "ANT" }, { "New Caledonia", "NC", "NCL" }, { "New Zealand", "NZ", "NZL" },
			{ "Nicaragua", "NI", "NIC" }, { "Niger", "NE", "NER" }, { "Nigeria", "NG", "NGA" },
			{ "Niue", "NU", "NIU" }, { "Norfolk Island", "NF", "NFK" }, { "North Korea", "KP", "PRK" },
			{ "Norway", "NO", "NOR" }, { "Oman", "OM", "OMN" }, { "Pakistan", "PK", "PAK" },
			{ "Palau", "PW", "PLW" }, { "Palestine", "PS", "PSE" }, { "Panama", "PA", "PAN" },
			{ "Papua New Guinea", "PG", "PNG" }, { "Paraguay", "PY", "PRY" }, { "Peru", "PE", "PER" },
			{ "Philippines", "PH", "PHL" }, { "Poland", "PL", "POL" }, { "Portugal", "PT", "PRT" },
			{ "Puerto Rico", "PR", "PRI" }, { "Qatar", "QA", "QAT" }, { "Republic of Congo", "CG", "COG" },
			{ "Reunion Island", "RE", "REU" }, { "Romania", "RO", "ROU" }, { "Russia", "RU", "RUS" },
			{ "Rwanda", "RW", "RWA" }, { "San Marino", "SM", "SMR" }, { "Sao Tome & Principe", "ST", "STP" },
			{ "Saudi Arabia", "SA", "SAU" }, { "Senegal", "SN", "SEN" }, { "Serbia", "RS", "SRB" },
			{ "Seychelles", "SC", "SYC" }, { "Sierra Leone", "SL", "SLE" }, { "Singapore", "SG", "SGP" },
			{ "Slovakia", "SK", "SVK" }, { "Slovenia", "SI", "SVN" }, { "Solomon Islands", "SB", "SLB" },
			{ "Somalia", "SO", "SOM" }, { "South Africa", "ZA", "ZAF" }, { "South Korea", "KR", "KOR" },
			{ "Spain", "ES", "ESP" }, { "Sri Lanka", "LK", "LKA" }, { "St. Helena", "SH", "SHN" },
			{ "St. Kitts", "KN", "KNA" }, { "St. Lucia", "LC", "LCA" }, { "St. Pierre & Miquelon", "PM", "SPM" },
			{ "St. Vincent", "VC", "VCT" }, { "Sudan", "SD", "SDN" }, { "Suriname", "SR", "SUR" },
			{ "Swaziland", "SZ", "SWZ" }, { "Sweden", "SE", "SWE" }, { "Switzerland", "CH", "CHE" },
			{ "Syria", "SY", "SYR" }, { "Taiwan", "TW", "TWN" }, { "Tajikistan", "TJ", "TJK" },
			{ "Tanzania", "TZ", "TZA" }, { "Thailand", "TH", "THA" }, { "Togo", "TG", "TGO" },
			{ "Tonga", "TO", "TON" }, { "Trinidad & Tobago", "TT", "TTO" }, { "Tunisia", "TN", "TUN" },
			{ "Turkey", "TR", "TUR" }, { "Turkmenistan", "TM", "TKM" }, { "Turks & Caicos", "TC", "TCA" },
			{ "Tuvalu", "TV", "TUV" }, { "Uganda", "UG", "UGA" }, { "Ukraine", "UA", "UKR" },
			{ "United Arab Emirates", "AE", "ARE" }, { "United Kingdom", "GB", "GBR" }, { "United States", "US", "USA" },
			{ "Uruguay", "UY", "URY" }, { "Uzbekistan", "UZ", "UZB" }, { "Vanuatu", "VU", "VUT" },
			{ "Vatican City", "VA", "VAT" }, { "Venezuela", "VE", "VEN" }, { "Vietnam", "VN", "VNM" },
			{ "Wallis & Futuna", "WF", "WLF" }, { "Western Samoa", "EH", "ESH" }, { "Yemen", "YE", "YEM" },
			{ "Zambia", "ZM", "ZMB" }, { "Zimbabwe", "ZW", "ZWE" } };

	/**
	 * Immutable set of 28 enum constants built with Guava's immutableEnumSet, which iterates in
	 * enum declaration order.
	 */
	public final static Set<COUNTRY_CODE> EU_COUNTRIES = Sets.immutableEnumSet(COUNTRY_CODE.AUT, COUNTRY_CODE.BEL,
			COUNTRY_CODE.BGR, COUNTRY_CODE.POL, COUNTRY_CODE.HRV, COUNTRY_CODE.CYP, COUNTRY_CODE.CZE, COUNTRY_CODE.DNK,
			COUNTRY_CODE.EST, COUNTRY_CODE.FIN, COUNTRY_CODE.FRA, COUNTRY_CODE.DEU, COUNTRY_CODE.GRC, COUNTRY_CODE.HUN,
			COUNTRY_CODE.IRL, COUNTRY_CODE.ITA, COUNTRY_CODE.LVA, COUNTRY_CODE.LTU, COUNTRY_CODE.LUX, COUNTRY_CODE.MLT,
			COUNTRY_CODE.NLD, COUNTRY_CODE.PRT, COUNTRY_CODE.ROU, COUNTRY_CODE.SVK, COUNTRY_CODE.SVN,
			COUNTRY_CODE.ESP, COUNTRY_CODE.SWE, COUNTRY_CODE.GBR);

	/**
	 * Filled only by the static block with the two-letter counterparts of EU_COUNTRIES; for
	 * example, AUT becomes AT through the Austria row.
	 */
	public final static Set<String> EU_COUNTRIES_ISO3166 = Sets.newHashSet();
	
	/**
	 * Maps the exact, case-sensitive name in column 0 to its three-letter code, such as "Cape
	 * Verde Island" to "CPV". findCountryCode tries this map before any fuzzy matching.
	 */
	public final static Map<String, String> COUNTRIES_NAMES_TO_FULL_CODES_MAP = new HashMap<>();
	
	/**
	 * Maps a three-letter code to its two-letter code, such as "DEU" to "DE". The EU set below and
	 * CountriesUtils.get2LettersCode both use it.
	 */
	public final static Map<String, String> COUNTRY_FUL_CODES_TO_ISO3166_CODES_MAP = new HashMap<>();

	/**
	 * Static initializers run in textual order, so this block must stay below the field
	 * initializers above it; if it were moved above them, the maps and set would still be null.
	 */
	static
	{
		for(String[] country : COUNTRIESCODES)
		{
			// If a name or code appeared twice, the later row would overwrite the earlier row's
			// entry.
			COUNTRIES_NAMES_TO_FULL_CODES_MAP.put(country[0], country[2]);
			COUNTRY_FUL_CODES_TO_ISO3166_CODES_MAP.put(country[2], country[1]);
		}
		// Relies on the first loop having already filled COUNTRY_FUL_CODES_TO_ISO3166_CODES_MAP;
		// otherwise every lookup would miss and the set would stay empty.
		for(COUNTRY_CODE euCountryCode: EU_COUNTRIES)
		{
			String countryCode = COUNTRY_FUL_CODES_TO_ISO3166_CODES_MAP.get(euCountryCode.name());
			// Skips constants that have no table row rather than adding null to the set.
			if(countryCode != null)
				EU_COUNTRIES_ISO3166.add(countryCode);
		}
	}

	/**
	 * Resolves text in three stages: an exact name lookup, a scan of the table, then fixed
	 * fallbacks. The argument must not be null, because a map miss leads to country.toUpperCase().
	 */
	public static String findCountryCode(String country)
	{
		// "" becomes "USA", which misses the name map but matches the United States row by its
		// three-letter code during the scan, so empty input yields "USA".
		if("".equals(country))
		{
			country = "USA";
		}
		String countryCode = COUNTRIES_NAMES_TO_FULL_CODES_MAP.get(country);
		if(countryCode == null)
		{
			// Uppercased once, so the prefix test below ignores case without recomputing the value
			// on every row.
			String countryUpper = country.toUpperCase();
			// A name equal ignoring case wins over any partial match on an earlier row.
			for(String[] row : COUNTRIESCODES)
			{
				if(country.equalsIgnoreCase(row[0]))
					return row[2];
			}
			// Each row is tried with four tests in turn, and the first row that passes any of them
			// wins, so an earlier row can take input that would also match a later one.
			for(int i = 0; i < COUNTRIESCODES.length; i++)
			{
				// A name equal ignoring case: "france" matches the France row and gives "FRA".
				if(country.equalsIgnoreCase(COUNTRIESCODES[i][0]))
				{
					countryCode = COUNTRIESCODES[i][2];
					break;
				}
				// Input that begins with a whole name, ignoring case: "Mexico City" starts with
				// "MEXICO" and gives "MEX".
				if(countryUpper.startsWith(COUNTRIESCODES[i][0].toUpperCase()))
				{
					countryCode = COUNTRIESCODES[i][2];
					break;
				}
				// Input equal to a three-letter code, ignoring case: "deu" gives "DEU".
				if(country.equalsIgnoreCase(COUNTRIESCODES[i][2]))
				{
					countryCode = COUNTRIESCODES[i][2];
					break;
				}
				else if(country.contains(COUNTRIESCODES[i][0]) || COUNTRIESCODES[i][0].contains(country))
				{
					// Reached through a case-sensitive substring test in either direction.
					// "Republic of Ireland" contains "Ireland", so the Ireland row returns "IRL".
					countryCode = COUNTRIESCODES[i][2];
					break;
				}
			}
			// No row matched. A short, case-sensitive list of United Kingdom spellings maps to
			// "GBR" and anything else to "USA", so "England" gives "GBR" and "Atlantis" gives
			// "USA".
			if(countryCode == null)
			{
				if(country.equals("UK") || country.equals("U.K.") || country.equals("England") || country.equals("GB") || country.equals("Scotland") || country.equals("Wales") || country.equals("N.I.") || country.equals("NI"))
					countryCode = "GBR";
				else
					countryCode = "USA";
			}
		}
		return countryCode;
	}
}

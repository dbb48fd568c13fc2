/*
 * Maps a fixed, ordered set of time zone choices to display labels and to Java time zone ids. Each
 * constant stores an offset label, a short abbreviation and an unmodifiable list of tz ids. The
 * first id in that list is what getTimeZoneID and getJavaTimeZone resolve. getDisplay joins the
 * offset label with a localized city list, looked up by the constant's name, and falls back to the
 * abbreviation when there is none. Two static lookups go the other way: one by exact constant
 * name, and one by id or abbreviation that scans values() in declaration order, so the order of
 * the constants decides which one wins when an id or abbreviation is shared.
 */
package com.calrario.common.locale;

import com.google.common.collect.ImmutableList;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * Fixed set of time zones. Each entry holds its UTC shift, a short name and
 * the Java time zone ids it covers; the first id is the main one.
 */
public enum TimeZoneEnum {
	/**
	 * The Etc ids follow the tz database sign convention, so Etc/GMT+12 is twelve hours behind
	 * UTC, matching the "-12:00" shift; the same reversal holds for every Etc/GMT id below.
	 */
	UTC_1200_INTERNATIONAL_DATE_LINE_WEST("-12:00", "GMT-12:00", "Etc/GMT+12"),

	UTC_1100_COORDINATED_UNIVERSAL_TIME_11("-11:00", "GMT-11:00", "Pacific/Niue", "Pacific/Pago_Pago",
			"Etc/GMT+11", "Pacific/Midway"),

	UTC_1000_HAWAII("-10:00", "GMT-10:00", "Pacific/Tahiti", "Pacific/Honolulu", "Pacific/Rarotonga",
			"Etc/GMT+10", "Pacific/Johnston"),

	UTC_0900_ALASKA("-09:00", "AKST", "America/Anchorage", "America/Yakutat", "America/Juneau", "America/Nome",
			"America/Sitka", "America/Metlakatla"),

	UTC_0800_BAJA_CALIFORNIA("-08:00", "IRKUTSKPST", "America/Santa_Isabel"),

	/**
	 * America/Tijuana is listed first, so it, not America/Los_Angeles, is the id that
	 * getJavaTimeZone resolves for this entry.
	 */
	UTC_0800_PACIFIC_TIME_US_CANADA_("-08:00", "PST", "America/Tijuana", "PST8PDT",
			"America/Los_Angeles", "America/Dawson", "America/Vancouver", "America/Whitehorse",
			"America/Ensenada"),

	UTC_0700_ARIZONA("-07:00", "MST", "America/Dawson_Creek", "America/Phoenix",
			"Etc/GMT+7", "America/Hermosillo", "America/Creston"),

	UTC_0700_CHIHUAHUA("-07:00", "MST", "America/Mazatlan", "America/Chihuahua"),

	UTC_0700_MOUNTAIN_TIME_US_CANADA_("-07:00", "MST", "America/Inuvik", "MST7MDT",
			"America/Cambridge_Bay", "America/Ojinaga", "America/Boise", "America/Denver",
			"America/Shiprock", "America/Yellowknife", "America/Edmonton"),

	UTC_0600_CENTRAL_AMERICA("-06:00", "CST", "America/Tegucigalpa", "America/Belize",
			"America/El_Salvador", "Etc/GMT+6", "America/Managua", "Pacific/Galapagos",
			"America/Costa_Rica", "America/Guatemala"),

	UTC_0600_CENTRAL_TIME_US_CANADA_("-06:00", "CST", "America/Matamoros", "America/Winnipeg",
			"America/Resolute", "America/North_Dakota/New_Salem", "America/Rainy_River", "America/Chicago",
			"America/Rankin_Inlet", "America/Menominee", "America/Indiana/Knox", "CST6CDT",
			"America/Indiana/Tell_City", "America/North_Dakota/Beulah", "America/North_Dakota/Center"),

	UTC_0600_GUADALAJARA("-06:00", "CST", "America/Merida", "America/Bahia_Banderas",
			"America/Mexico_City", "America/Monterrey"),

	UTC_0600_SASKATCHEWAN("-06:00", "CST", "America/Regina", "America/Swift_Current"),

	UTC_0500_HAVANA("-05:00", "CST", "America/Havana"),

	UTC_0500_BOGOTA("-05:00", "COT", "America/Port-au-Prince", "America/Cayman", "America/Bogota",
			"America/Jamaica", "America/Panama", "America/Guayaquil",
			"Etc/GMT+5", "America/Lima", "America/Coral_Harbour"),

	UTC_0500_EASTERN_TIME_US_CANADA_("-05:00", "EST", "America/Nipigon", "America/Indiana/Winamac",
			"America/Pangnirtung", "America/Thunder_Bay", "America/Toronto", "America/New_York",
			"America/Kentucky/Monticello", "America/Indiana/Petersburg", "America/Detroit", "America/Iqaluit",
			"America/Indiana/Vincennes", "America/Nassau", "EST5EDT", "America/Montreal",
			"America/Louisville"),

	UTC_0500_INDIANA_EAST_("-05:00", "EST", "America/Indianapolis", "America/Indiana/Vevay",
			"America/Indiana/Marengo"),

	/**
	 * America/Eirunepe is also listed under UTC_0400_GEORGETOWN; since this constant is declared
	 * earlier, getTimeZoneByID("America/Eirunepe") returns this one.
	 */
	UTC_0500_EIRUNEPE("-05:00", "ACT", "America/Eirunepe", "America/Rio_Branco"),

	UTC_0500_ATIKOKAN("-05:00", "EST", "America/Atikokan"),

	UTC_0400_CARACAS("-04:00", "VET", "America/Caracas"),

	UTC_0400_ASUNCION("-04:00", "PYT", "America/Asuncion"),

	UTC_0400_ATLANTIC_TIME_CANADA_("-04:00", "AST", "America/Thule", "America/Glace_Bay", "Atlantic/Bermuda",
			"America/Halifax", "America/Goose_Bay", "America/Moncton", "America/Grand_Turk"),

	UTC_0400_CUIABA("-04:00", "AMT", "America/Campo_Grande", "America/Cuiaba"),

	UTC_0400_GEORGETOWN("-04:00", "AST", "America/St_Lucia", "America/Martinique", "America/La_Paz",
			"America/Aruba", "America/St_Vincent", "America/Dominica", "America/Puerto_Rico",
			"America/Tortola", "America/Barbados", "America/Grenada", "America/Port_of_Spain",
			"America/St_Thomas", "America/Manaus", "Etc/GMT+4", "America/St_Barthelemy",
			"America/St_Kitts", "America/Kralendijk", "America/Curacao", "America/Lower_Princes",
			"America/Antigua", "America/Blanc-Sablon", "America/Guyana", "America/Guadeloupe",
			"America/Marigot", "America/Eirunepe", "America/Montserrat", "America/Anguilla",
			"America/Santo_Domingo", "America/Boa_Vista", "America/Porto_Velho"),

	UTC_0400_SANTIAGO("-04:00", "CLT", "Antarctica/Palmer", "America/Santiago"),

	UTC_0330_NEWFOUNDLAND("-03:30", "NST", "America/St_Johns"),

	UTC_0300_BRASILIA("-03:00", "BRT", "America/Sao_Paulo"),

	UTC_0300_BUENOS_AIRES("-03:00", "WART", "America/Buenos_Aires", "America/Mendoza", "America/Argentina/Buenos_Aires",
			"America/Argentina/La_Rioja", "America/Cordoba", "America/Argentina/Catamarca", "America/Catamarca",
			"America/Argentina/San_Juan", "America/Argentina/Tucuman", "America/Jujuy", "America/Argentina/Ushuaia",
			"America/Argentina/Salta", "America/Argentina/Rio_Gallegos", "America/Argentina/San_Luis"),

	UTC_0300_COMODRIVADAVIA("-03:00", "ART", "America/Argentina/ComodRivadavia", "Argentina/ComodRivadavia",
			"America/Argentina/Cordoba", "Argentina/Cordoba"),

	UTC_0300_CAYENNE("-03:00", "BRT", "America/Paramaribo", "America/Recife", "America/Fortaleza",
			"Antarctica/Rothera", "America/Cayenne", "Etc/GMT+3", "America/Araguaina", "Atlantic/Stanley",
			"America/Santarem", "America/Belem", "America/Maceio"),

	UTC_0300_GREENLAND("-03:00", "WGT", "America/Godthab"),

	UTC_0300_MONTEVIDEO("-03:00", "UYT", "America/Montevideo"),

	UTC_0300_SALVADOR("-03:00", "BRT", "America/Bahia"),

	/**
	 * Etc/GMT+2 is shared with UTC_0200_MID_ATLANTIC below, and the id lookup stops at this
	 * earlier entry.
	 */
	UTC_0200_COORDINATED_UNIVERSAL_TIME_02("-02:00", "FNT", "Etc/GMT+2", "Atlantic/South_Georgia",
			"America/Noronha"),

	/**
	 * Because its only id is matched first by the entry above, getTimeZoneByID reaches this
	 * constant only through its short name GMT-02:00, which no other entry uses.
	 */
	UTC_0200_MID_ATLANTIC("-02:00", "GMT-02:00", "Etc/GMT+2"),

	UTC_0100_AZORES("-01:00", "EGT", "America/Scoresbysund", "Atlantic/Azores"),

	UTC_0100_CAPE_VERDE_IS_("-01:00", "CVT", "Atlantic/Cape_Verde", "Etc/GMT+1"),

	/**
	 * The empty shift makes getDisplay produce "(UTC) " followed by the label, e.g. "(UTC) WET"
	 * when no localized text exists; the same holds for the next three entries.
	 */
	UTC_CASABLANCA("", "WET", "Africa/Casablanca"),

	UTC_COORDINATED_UNIVERSAL_TIME("", "GMT", "Etc/GMT", "America/Danmarkshavn"),

	UTC_DUBLIN("", "WET", "Europe/Dublin", "Europe/Lisbon", "Europe/Jersey",
			"Atlantic/Canary", "Europe/Guernsey", "Atlantic/Faeroe", "Europe/London",
			"Atlantic/Madeira", "Europe/Isle_of_Man"),

	UTC_MONROVIA("", "GMT", "Africa/Dakar", "Africa/Monrovia", "Africa/Conakry", "Africa/Bissau",
			"Africa/Accra", "Africa/Banjul", "Africa/Abidjan", "Africa/Freetown",
			"Africa/Ouagadougou", "Africa/Bamako", "Atlantic/Reykjavik", "Africa/El_Aaiun",
			"Africa/Sao_Tome", "Africa/Lome", "Africa/Nouakchott", "Atlantic/St_Helena",
			"Africa/Timbuktu"),

	UTC0100_AMSTERDAM("+01:00", "CET", "Europe/Monaco", "Europe/San_Marino", "Europe/Vaduz",
			"Europe/Zurich", "Europe/Gibraltar", "Europe/Luxembourg", "Europe/Amsterdam",
			"Europe/Vienna", "Europe/Stockholm", "Europe/Berlin", "Europe/Malta",
			"Arctic/Longyearbyen", "Europe/Andorra", "Europe/Oslo", "Europe/Vatican",
			"Europe/Rome"),

	UTC0100_BELGRADE("+01:00", "CET", "Europe/Tirane", "Europe/Podgorica", "Europe/Prague",
			"Europe/Bratislava", "Europe/Ljubljana", "Europe/Belgrade", "Europe/Budapest"),

	UTC0100_BRUSSELS("+01:00", "CET", "Europe/Paris", "Europe/Copenhagen", "Africa/Ceuta",
			"Europe/Madrid", "Europe/Brussels"),

	UTC0100_SARAJEVO("+01:00", "CET", "Europe/Zagreb", "Europe/Skopje", "Europe/Sarajevo",
			"Europe/Warsaw"),

	UTC0100_WEST_CENTRAL_AFRICA("+01:00", "CET", "Africa/Ndjamena", "Africa/Tunis", "Africa/Douala",
			"Africa/Brazzaville", "Africa/Lagos", "Africa/Porto-Novo", "Africa/Niamey",
			"Africa/Bangui", "Africa/Libreville", "Etc/GMT-1", "Africa/Luanda", "Africa/Kinshasa",
			"Africa/Algiers", "Africa/Malabo"),

	UTC0100_WINDHOEK("+01:00", "WAT", "Africa/Windhoek"),

	UTC0200_AMMAN("+02:00", "EET", "Asia/Amman"),

	UTC0200_ATHENS("+02:00", "EET", "Europe/Athens", "Europe/Bucharest", "Europe/Chisinau"),

	UTC0200_BEIRUT("+02:00", "EET", "Asia/Beirut"),

	UTC0200_CAIRO("+02:00", "EET", "Asia/Hebron", "Africa/Cairo", "Asia/Gaza"),

	UTC0200_DAMASCUS("+02:00", "EET", "Asia/Damascus"),

	UTC0200_HARARE("+02:00", "CAT", "Africa/Gaborone", "Africa/Maseru", "Africa/Johannesburg",
			"Africa/Mbabane", "Africa/Maputo", "Africa/Lusaka", "Africa/Harare",
			"Africa/Lubumbashi", "Africa/Kigali", "Africa/Blantyre", "Africa/Tripoli",
			"Etc/GMT-2", "Africa/Bujumbura"),

	UTC0200_HELSINKI("+02:00", "EET", "Europe/Sofia", "Europe/Zaporozhye", "Europe/Riga",
			"Europe/Helsinki", "Europe/Tallinn", "Europe/Vilnius", "Europe/Kiev",
			"Europe/Uzhgorod", "Europe/Mariehamn"),

	UTC0200_TIRASPOL("+02:00", "EET", "Europe/Tiraspol"),

	UTC0200_JERUSALEM("+02:00", "IST", "Asia/Jerusalem", "Asia/Tel_Aviv"),

	UTC0200_NICOSIA("+02:00", "EET", "Europe/Nicosia"),

	UTC0200_KALININGRAD("+02:00", "FET", "Europe/Kaliningrad"),

	UTC0300_BAGHDAD("+03:00", "AST", "Asia/Baghdad"),

	UTC0300_ISTANBUL("+03:00", "EET", "Europe/Istanbul"),

	UTC0300_MINSK("+03:00", "FET", "Europe/Minsk"),

	UTC0300_KUWAIT("+03:00", "AST", "Asia/Qatar", "Asia/Kuwait", "Asia/Riyadh",
			"Asia/Aden", "Asia/Bahrain"),

	/**
	 * Africa/Asmera appears twice; the duplicate only lengthens the list, since neither contains
	 * nor ids.get(0) is affected by it.
	 */
	UTC0300_NAIROBI("+03:00", "EAT", "Indian/Antananarivo", "Africa/Djibouti", "Africa/Juba",
			"Antarctica/Syowa", "Indian/Comoro", "Africa/Asmera", "Africa/Kampala",
			"Africa/Khartoum", "Africa/Addis_Ababa", "Africa/Dar_es_Salaam", "Etc/GMT-3",
			"Africa/Mogadishu", "Africa/Nairobi", "Indian/Mayotte", "Africa/Asmara",
			"Africa/Asmera"),

	UTC0300_MOSCOW("+03:00", "MSK", "Europe/Moscow", "Europe/Kirov", "Europe/Simferopol"),

	UTC0300_VOLGOGRAD("+03:00", "MSK", "Europe/Volgograd"),

	UTC0330_TEHRAN("+03:30", "IRST", "Asia/Tehran"),

	UTC0400_SAMARA("+04:00", "SAMT", "Europe/Samara"),

	UTC0400_ABU_DHABI("+04:00", "GST", "Etc/GMT-4", "Asia/Muscat", "Asia/Dubai"),

	UTC0400_BAKU("+04:00", "AZT", "Asia/Baku"),

	UTC0400_PORT_LOUIS("+04:00", "SCT", "Indian/Mahe", "Indian/Reunion", "Indian/Mauritius"),

	UTC0400_TBILISI("+04:00", "GET", "Asia/Tbilisi"),

	UTC0400_YEREVAN("+04:00", "AMT", "Asia/Yerevan"),

	UTC0430_KABUL("+04:30", "AFT", "Asia/Kabul"),

	UTC0500_ISLAMABAD("+05:00", "PKT", "Asia/Karachi"),

	UTC0500_TASHKENT("+05:00", "MAWT", "Indian/Kerguelen", "Asia/Aqtobe", "Asia/Oral",
			"Antarctica/Mawson", "Etc/GMT-5", "Asia/Samarkand", "Asia/Tashkent",
			"Indian/Maldives", "Asia/Dushanbe", "Asia/Ashgabat", "Asia/Aqtau"),

	UTC_0500_CANCUN("-05:00", "EST", "America/Cancun"),

	UTC0530_CHENNAI("+05:30", "IST", "Asia/Calcutta"),

	UTC0530_SRI_JAYAWARDENEPURA("+05:30", "IST", "Asia/Colombo"),

	UTC0545_KATHMANDU("+05:45", "NPT", "Asia/Katmandu"),

	UTC0600_ASTANA("+06:00", "VOST", "Asia/Qyzylorda", "Antarctica/Vostok", "Indian/Chagos",
			"Asia/Bishkek", "Asia/Almaty", "Etc/GMT-6"),

	UTC0600_URUMQI("+06:00", "XJT", "Asia/Urumqi"),

	UTC0600_DHAKA("+06:00", "BDT", "Asia/Dhaka"),

	UTC0600_THIMBU("+06:00", "BTT", "Asia/Thimbu"),

	UTC0600_EKATERINBURG("+05:00", "YEKT", "Asia/Yekaterinburg"),

	UTC0600_OMSK("+06:00", "OMST", "Asia/Omsk"),

	UTC0600_KASHGAR("+06:00", "UTC+6", "Asia/Kashgar"),

	UTC0630_YANGON_RANGOON_("+06:30", "MMT", "Asia/Rangoon", "Indian/Cocos"),

	UTC0700_BANGKOK("+07:00", "DAVT", "Asia/Bangkok", "Asia/Pontianak", "Antarctica/Davis",
			"Indian/Christmas", "Asia/Vientiane", "Asia/Hovd", "Asia/Phnom_Penh",
			"Asia/Saigon", "Etc/GMT-7"),

	UTC0700_JAKARTA("+07:00", "WIB", "Asia/Jakarta"),

	UTC0700_NOVOSIBIRSK("+07:00", "NOVT", "Asia/Novokuznetsk", "Asia/Novosibirsk"),

	UTC0700_KRASNOYARSK("+07:00", "KRAT", "Asia/Krasnoyarsk"),

	UTC0800_BEIJING("+08:00", "CST", "Asia/Shanghai", "Asia/Harbin", "Asia/Chongqing",
			"Asia/Hong_Kong", "Asia/Macau"),

	UTC0800_KUALA_LUMPUR("+08:00", "BNT", "Asia/Kuching", "Asia/Kuala_Lumpur", "Asia/Makassar",
			"Asia/Brunei", "Asia/Manila", "Asia/Singapore", "Etc/GMT-8"),

	UTC0800_PERTH("+08:00", "WST", "Antarctica/Casey", "Australia/Perth"),

	UTC0800_TAIPEI("+08:00", "CST", "Asia/Taipei"),

	UTC0800_ULAANBAATAR("+08:00", "CHOT", "Asia/Choibalsan", "Asia/Ulaanbaatar"),

	UTC0800_IRKUTSK("+08:00", "IRKT", "Asia/Irkutsk"),

	UTC0900_CHITA("+09:00", "IRKT", "Asia/Chita"),

	UTC0900_OSAKA("+09:00", "TLT", "Pacific/Palau", "Asia/Tokyo", "Etc/GMT-9",
			"Asia/Dili", "Asia/Jayapura"),

	UTC0830_PYONGYANG("+08:30", "PYTK", "Asia/Pyongyang"),

	UTC0900_SEOUL("+09:00", "KST", "Asia/Seoul"),

	UTC0900_YAKUTSK("+09:00", "YAKT", "Asia/Yakutsk"),

	UTC0930_ADELAIDE("+09:30", "CST", "Australia/Adelaide", "Australia/Broken_Hill"),

	/**
	 * As the last constant with short name CST, this is what getTimeZoneByID returns for "CST",
	 * because none of the CST entries lists "CST" as an id.
	 */
	UTC0930_DARWIN("+09:30", "CST", "Australia/Darwin"),

	UTC1000_BRISBANE("+10:00", "EST", "Australia/Lindeman", "Australia/Brisbane"),

	UTC1000_CANBERRA("+10:00", "EST", "Australia/Sydney", "Australia/Melbourne"),

	UTC1000_GUAM("+10:00", "DDUT", "Pacific/Guam", "Pacific/Saipan", "Antarctica/DumontDUrville",
			"Pacific/Port_Moresby", "Pacific/Truk", "Etc/GMT-10"),

	UTC1000_SAKHALIN("+10:00", "SAKT", "Asia/Sakhalin"),

	UTC1000_HOBART("+10:00", "EST", "Australia/Currie", "Australia/Hobart"),

	UTC_1000_ADAK("-10:00", "HST", "America/Adak"),

	UTC1100_SOLOMON_IS_("+11:00", "MIST", "Pacific/Ponape", "Pacific/Kosrae", "Pacific/Noumea",
			"Pacific/Efate", "Etc/GMT-11", "Antarctica/Macquarie", "Pacific/Guadalcanal"),

	UTC1200_AUCKLAND("+12:00", "NZST", "Antarctica/South_Pole", "Pacific/Auckland", "Antarctica/McMurdo"),

	UTC1200_COORDINATED_UNIVERSAL_TIME_12("+12:00", "GMT+12:00", "Pacific/Funafuti", "Pacific/Nauru", "Pacific/Tarawa",
			"Pacific/Kwajalein", "Pacific/Majuro", "Pacific/Wake", "Pacific/Wallis", "Etc/GMT-12"),

	UTC1200_FIJI("+12:00", "FJT", "Pacific/Fiji"),

	UTC1200_KAMCHATKA("+12:00", "MSK+9", "Asia/Kamchatka", "Asia/Anadyr"),

	UTC1300_NUKU_ALOFA("+13:00", "GMT+13:00", "Pacific/Tongatapu", "Etc/GMT-13", "Pacific/Enderbury"),

	UTC1300_SAMOA("+13:00", "WST", "Pacific/Apia"),

	UTC1000_VLADIVOSTOK("+10:00", "VLAT", "Asia/Vladivostok"),

	UTC1100_MAGADAN("+11:00", "ANAT", "Asia/Magadan");

	/**
	 * Message group in which the provider is asked for a label; the key within the group is the
	 * constant's name(), so renaming a constant changes both its localization key and the name
	 * accepted by getTimeZoneByNameSilently.
	 */
	public final static String LOCALIZATION_GROUP = "TIME_ZONES";

	/**
	 * Shared default pointing at UTC0100_AMSTERDAM, whose main id is Europe/Monaco because that id
	 * is listed first.
	 */
	public static final TimeZoneEnum DEFAULT_TIMEZONE = TimeZoneEnum.UTC0100_AMSTERDAM;

	/**
	 * Offset text used only by getDisplay; it is never parsed, so the actual offset and daylight
	 * rules come from the Java zone behind the first id.
	 */
	private final String shift;
	/**
	 * Abbreviation used as the display fallback and as the secondary key in getTimeZoneByID; it is
	 * not unique across constants, since CST, EST, MST and EET recur.
	 */
	private final String shortName;
	/**
	 * Ordered tz ids, with position 0 as the main id; every constant declares at least one, so
	 * get(0) never fails for the entries shown.
	 */
	private final List<String> ids;

	private TimeZoneEnum(String shift, String shortName, String... ids) {
		this.shift = shift;
		this.shortName = shortName;
		// ImmutableList.copyOf takes a snapshot that cannot be changed, so getIds can hand out the
		// field directly; it also rejects null elements with a NullPointerException, which would
		// fail enum class initialization.
		this.ids = ImmutableList.copyOf(Arrays.asList(ids));
	}

	public String getDisplay(ILocalizationProvider localizationProvider) {
		// Returns null when the provider has no message for this constant, which selects the
		// short-name fallback below.
		String cities = localizationProvider.getNullableMessage(LOCALIZATION_GROUP, name());

		// Example: for UTC0100_AMSTERDAM without a localized message the result is "(UTC+01:00)
		// CET"; with a message, that text replaces CET.
		String display = "(UTC"		+ shift		+ ") "	+ (		 cities == null 
				? shortName 
				: cities);
		return display;
	}

	public String getShortName() {
		return shortName;
	}

	/**
	 * Returns the first id passed to the constructor, e.g. Pacific/Niue for
	 * UTC_1100_COORDINATED_UNIVERSAL_TIME_11.
	 */
	public String getTimeZoneID() {
		return ids.get(0);
	}

	/**
	 * The returned list is immutable; callers get the same instance each time and cannot add or
	 * remove ids.
	 */
	public List<String> getIds() {
		return ids;
	}

	public TimeZone getJavaTimeZone() {
		// TimeZone.getTimeZone falls back to GMT for an id the runtime does not recognise, so an
		// unknown id yields a zero-offset zone rather than an error.
		TimeZone timeZone = TimeZone.getTimeZone(getTimeZoneID());
		return timeZone;
	}

	/**
	 * Maps a constant name such as "UTC_DUBLIN" to its constant, case-sensitively; a tz id like
	 * "Europe/Dublin" is not accepted here and gives null.
	 */
	public static TimeZoneEnum getTimeZoneByNameSilently(String name) {
		TimeZoneEnum timeZone = null;
		// Input that TextUtils.isEmpty reports as empty skips the lookup and leaves the result
		// null.
		if (!TextUtils.isEmpty(name))
			try {
				// valueOf throws IllegalArgumentException for an unknown name; the catch turns
				// that, and any other exception, into a null result, so callers never see an
				// exception.
				timeZone = Enum.valueOf(TimeZoneEnum.class, name);
			} catch (Exception e) {
				timeZone = null;
			}
		return timeZone;
	}

	/**
	 * Resolves either a tz id or an abbreviation; an input that matches no id and no short name
	 * yields null.
	 */
	public static TimeZoneEnum getTimeZoneByID(final String id) {
		// an exact id match wins; otherwise the last entry whose short name matches
		TimeZoneEnum result = null, backupResult = null;
		// values() is in declaration order, so for an id listed under several constants the
		// earliest declared one is returned.
		for (TimeZoneEnum timeZone : values())
			if (timeZone.ids.contains(id)) {
				result = timeZone;
				// Stopping here keeps the first id match; any backup found before it is ignored by
				// the null check below.
				break;
			} else if (timeZone.shortName.equals(id))
				backupResult = timeZone;

		// Example: "Europe/Dublin" sets result at UTC_DUBLIN, while "CST" matches no id, so the
		// backup, last overwritten at UTC0930_DARWIN, is returned.
		if (result == null)
			result = backupResult;

		return result;
	}

}

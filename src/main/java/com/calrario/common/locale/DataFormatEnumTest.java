/*
 * Checks that the enums PMDateFormat, PMTimeFormat, PMFirstWeekDay and TimeZoneEnum still declare
 * every constant name listed here. Each test passes one constant of an enum together with its list
 * of required names. checkIt resolves each name through EnumUtilities.getEnum on that constant's
 * class and fails on the first one not found. Only presence is required, so an enum may hold extra
 * constants, and the order of the names does not matter. Renaming or removing a listed constant
 * makes the matching test fail, and the missing name appears in the message.
 */
package com.calrario.common.locale;

import com.google.common.collect.Lists;
import com.calrario.common.enums.EnumUtilities;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class DataFormatEnumTest {	
	/**
	 * Each name must match a PMDateFormat constant exactly. The list is not meant to cover the
	 * whole enum; every entry must simply resolve.
	 */
	private List<String> pmDateFormatRequire = Lists.newArrayList(
			"DAY_MONTH_LONGYEAR",
			"MONTH_DAY_LONGYEAR",
			"LONGYEAR_MONTH_DAY",
			"SHORTYEAR_MONTH_DAY",
			"DAY_MONTH_SHORTYEAR",
			"MONTH_DAY_YEAR",
			"DAY_MONTH_LONGYEAR_SLASH",
			"MONTH_DAY_LONGYEAR_SLASH",
			"LONGYEAR_MONTH_DAY_SLASH",
			"SHORTYEAR_MONTH_DAY_SLASH",
			"DAY_MONTH_SHORTYEAR_SLASH",
			"MONTH_DAY_YEAR_SLASH",
			"DAY_MEDIUMMONTH_LONGYEAR",
			"MEDIUMMONTH_DAY_LONGYEAR",
			"LONGYEAR_MEDIUMMONTH_DAY",
			"SHORTYEAR_MEDIUMMONTH_DAY",
			"DAY_MEDIUMMONTH_SHORTYEAR",
			"MEDIUMMONTH_DAY_YEAR",
			"DAY_MEDIUMMONTH_LONGYEAR_SLASH",
			"MEDIUMMONTH_DAY_LONGYEAR_SLASH",
			"LONGYEAR_MEDIUMMONTH_DAY_SLASH",
			"SHORTYEAR_MEDIUMMONTH_DAY_SLASH",
			"DAY_MEDIUMMONTH_SHORTYEAR_SLASH",
			"MEDIUMMONTH_DAY_YEAR_SLASH",
			"UTC",
			"LONGYEAR_MONTH_DAY_TIME_UTC",
			"PROJECT_ACTIONS_HISTORY_LOG",
			"EDITOR_SIMPLE_DATE_FORMAT",
			"FORMAT_LONG_DATE_FILE_SYSTEM_WRITABLE");
	
	/**
	 * "UTC" also appears in the date list, so PMDateFormat and PMTimeFormat must each declare a
	 * constant with that name.
	 */
	private List<String> pmTimeFormatRequire = Lists.newArrayList(
			"SHORTHOUR_MINUTES",
			"LONGHOUR_MINUTES",
			"LONGHOUR_MINUTES_SECONDS",
			"SHORTHOUR_MINUTES_AM_PM",
			"LONGHOUR_MINUTES_AM_PM",
			"LONGHOUR_MINUTES_SECONDS_AM_PM",
			"UTC");
	
	/**
	 * Only these two first days of the week are required of PMFirstWeekDay.
	 */
	private List<String> pmFirstDayOfWeekRequire = Lists.newArrayList(
			"SUNDAY",
			"MONDAY");
	
	/**
	 * Names must match TimeZoneEnum character for character, including trailing underscores such
	 * as UTC_0800_PACIFIC_TIME_US_CANADA_. The "UTC_0500" and "UTC0500" prefixes are different
	 * names. Entries such as UTC_0500_CANCUN sit out of sequence, which is harmless because order
	 * is not checked.
	 */
	private List<String> timeZoneEnumRequire = Lists.newArrayList(
			"UTC_1200_INTERNATIONAL_DATE_LINE_WEST",
			"UTC_1100_COORDINATED_UNIVERSAL_TIME_11",
			"UTC_1000_HAWAII",
			"UTC_0900_ALASKA",
			"UTC_0800_BAJA_CALIFORNIA",
			"UTC_0800_PACIFIC_TIME_US_CANADA_",
			"UTC_0700_ARIZONA",
			"UTC_0700_CHIHUAHUA",
			"UTC_0700_MOUNTAIN_TIME_US_CANADA_",
			"UTC_0600_CENTRAL_AMERICA",
			"UTC_0600_CENTRAL_TIME_US_CANADA_",
			"UTC_0600_GUADALAJARA",
			"UTC_0600_SASKATCHEWAN",
			"UTC_0500_HAVANA",
			"UTC_0500_BOGOTA",
			"UTC_0500_EASTERN_TIME_US_CANADA_",
			"UTC_0500_INDIANA_EAST_",
			"UTC_0500_EIRUNEPE",
			"UTC_0500_ATIKOKAN",
			"UTC_0400_CARACAS",
			"UTC_0400_ASUNCION",
			"UTC_0400_ATLANTIC_TIME_CANADA_",
			"UTC_0400_CUIABA",
			"UTC_0400_GEORGETOWN",
			"UTC_0400_SANTIAGO",
			"UTC_0330_NEWFOUNDLAND",
			"UTC_0300_BRASILIA",
			"UTC_0300_BUENOS_AIRES",
			"UTC_0300_COMODRIVADAVIA",
			"UTC_0300_CAYENNE",
			"UTC_0300_GREENLAND",
			"UTC_0300_MONTEVIDEO",
			"UTC_0300_SALVADOR",
			"UTC_0200_COORDINATED_UNIVERSAL_TIME_02",
			"UTC_0200_MID_ATLANTIC",
			"UTC_0100_AZORES",
			"UTC_0100_CAPE_VERDE_IS_",
			"UTC_CASABLANCA",
			"UTC_COORDINATED_UNIVERSAL_TIME",
			"UTC_DUBLIN",
			"UTC_MONROVIA",
			"UTC0100_AMSTERDAM",
			"UTC0100_BELGRADE",
			"UTC0100_BRUSSELS",
			"UTC0100_SARAJEVO",
			"UTC0100_WEST_CENTRAL_AFRICA",
			"UTC0100_WINDHOEK",
			"UTC0200_AMMAN",
			"UTC0200_ATHENS",
			"UTC0200_BEIRUT",
			"UTC0200_CAIRO",
			"UTC0200_DAMASCUS",
			"UTC0200_HARARE",
			"UTC0200_HELSINKI",
			"UTC0200_TIRASPOL",
			"UTC0200_JERUSALEM",
			"UTC0200_NICOSIA",
			"UTC0200_KALININGRAD",
			"UTC0300_BAGHDAD",
			"UTC0300_ISTANBUL",
			"UTC0300_MINSK",
			"UTC0300_KUWAIT",
			"UTC0300_NAIROBI",
			"UTC0300_MOSCOW",
			"UTC0300_VOLGOGRAD",
			"UTC0330_TEHRAN",
			"UTC0400_SAMARA",
			"UTC0400_ABU_DHABI",
			"UTC0400_BAKU",
			"UTC0400_PORT_LOUIS",
			"UTC0400_TBILISI",
			"UTC0400_YEREVAN",
			"UTC0430_KABUL",
			"UTC0500_ISLAMABAD",
			"UTC0500_TASHKENT",
			"UTC_0500_CANCUN",
			"UTC0530_CHENNAI",
			"UTC0530_SRI_JAYAWARDENEPURA",
			"UTC0545_KATHMANDU",
			"UTC0600_ASTANA",
			"UTC0600_URUMQI",
			"UTC0600_DHAKA",
			"UTC0600_THIMBU",
			"UTC0600_EKATERINBURG",
			"UTC0600_OMSK",
			"UTC0600_KASHGAR",
			"UTC0630_YANGON_RANGOON_",
			"UTC0700_BANGKOK",
			"UTC0700_JAKARTA",
			"UTC0700_NOVOSIBIRSK",
			"UTC0700_KRASNOYARSK",
			"UTC0800_BEIJING",
			"UTC0800_KUALA_LUMPUR",
			"UTC0800_PERTH",
			"UTC0800_TAIPEI",
			"UTC0800_ULAANBAATAR",
			"UTC0800_IRKUTSK",
			"UTC0900_CHITA",
			"UTC0900_OSAKA",
			"UTC0830_PYONGYANG",
			"UTC0900_SEOUL",
			"UTC0900_YAKUTSK",
			"UTC0930_ADELAIDE",
			"UTC0930_DARWIN",
			"UTC1000_BRISBANE",
			"UTC1000_CANBERRA",
			"UTC1000_GUAM",
			"UTC1000_SAKHALIN",
			"UTC1000_HOBART",
			"UTC_1000_ADAK",
			"UTC1100_SOLOMON_IS_",
			"UTC1200_AUCKLAND",
			"UTC1200_COORDINATED_UNIVERSAL_TIME_12",
			"UTC1200_FIJI",
			"UTC1200_KAMCHATKA",
			"UTC1300_NUKU_ALOFA",
			"UTC1300_SAMOA",
			"UTC1000_VLADIVOSTOK",
			"UTC1100_MAGADAN");

	@Test
	public void dateFormatTest() {
		// Any constant of the enum would do here, because checkIt uses only its class.
		checkIt(PMDateFormat.DAY_MEDIUMMONTH_LONGYEAR, pmDateFormatRequire);
	}
	
	@Test
	public void timeFormatTest() {
		checkIt(PMTimeFormat.LONGHOUR_MINUTES, pmTimeFormatRequire);
	}
	
	@Test
	public void firstDayOfWeekTest() {
		checkIt(PMFirstWeekDay.MONDAY, pmFirstDayOfWeekRequire);
	}
	
	@Test
	public void timeZoneTest() {
		// DEFAULT_TIMEZONE only supplies TimeZoneEnum's class; it does not have to appear in the
		// required list.
		checkIt(TimeZoneEnum.DEFAULT_TIMEZONE, timeZoneEnumRequire);
	}
		
	/**
	 * Stops at the first unresolved name, so a run reports one missing constant at a time.
	 */
	private void checkIt(Enum<?> enumToCheck, List<String> valueEnumList) {
		for(String value : valueEnumList) {
			// getClass on a constant gives the enum type only while that constant has no class
			// body of its own. Otherwise it yields an anonymous subclass, and names would be
			// looked up there.
			Enum<?> dateFormatEnum = EnumUtilities.getEnum(enumToCheck.getClass(), value);
			// A null result from the lookup counts as a missing constant, and the message names
			// it.
			Assert.assertNotNull("Not found "+value, dateFormatEnum);
		}
	}
}

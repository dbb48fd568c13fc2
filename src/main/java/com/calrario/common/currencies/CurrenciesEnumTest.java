/*
 * Pins the set of currency constant names in CurrenciesEnum, which the class comment treats as
 * part of an API. Each test walks the fixed name list below and compares it with the enum itself,
 * so the two tests together fail when a constant is renamed or removed and when one is added
 * without the list being extended. Neither test checks the order of the list, the codes behind the
 * constants or any localized text.
 */
package com.calrario.common.currencies;

import com.google.common.collect.Lists;
import com.calrario.common.enums.EnumUtilities;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Do not change text in this test - it will break API.
 */
public class CurrenciesEnumTest {
	
	/**
	 * Expected constant names, spelled exactly as the enum declares them. Both "YEN" and
	 * "JAPANESE_YEN" appear, so both constants must exist. Adding a currency means appending its
	 * name here, or testCurrenciesSize fails. Renaming one means this list no longer matches, and
	 * testCurrencies fails.
	 */
	private static final List<String> currencies =
			Lists.newArrayList("EUR",
					"USD",
					"GBP",
					"MOROCCAN_DIRHAM",
					"YEN",
					"AUSTRALIAN_DOLLAR",
					"CHINESE_YUAN",
					"NEW_ISRAELI_SHEKEL",
					"DANISH_KRONE",
					"NORWEGIAN_KRONE",
					"SWEDISH_KRONA",
					"CANADIAN_DOLLAR",
					"MEXICAN_PESO",
					"AFGHAN_AFGHANI",
					"ALBANIAN_LEK",
					"ALGERIAN_DINAR",
					"ANGOLAN_KWANZA",
					"ARGENTINE_PESO",
					"ARMENIAN_DRAM",
					"ARUBAN_FLORIN",
					"AZERBAIJANI_MANAT",
					"BAHAMIAN_DOLLAR",
					"BAHRAINI_DINAR",
					"BANGLADESHI_TAKA",
					"BARBADIAN_DOLLAR",
					"BELARUSIAN_RUBLE",
					"BELIZE_DOLLAR",
					"BERMUDIAN_DOLLAR",
					"BHUTANESE_NGULTRUM",
					"BOLIVIAN_BOLIVIANO",
					"BOSNIA_AND_HERZEGOVINA_CONVERTIBLE_MARK",
					"BOTSWANA_PULA",
					"BRAZILIAN_REAL",
					"BRUNEI_DOLLAR",
					"BULGARIAN_LEV",
					"BURMESE_KYAT",
					"BURUNDIAN_FRANC",
					"CAMBODIAN_RIEL",
					"CAPE_VERDEAN_ESCUDO",
					"CAYMAN_ISLANDS_DOLLAR",
					"CENTRAL_AFRICAN_CFA_FRANC",
					"CFP_FRANC",
					"CHILEAN_PESO",
					"COLOMBIAN_PESO",
					"COMORIAN_FRANC",
					"CONGOLESE_FRANC",
					"COSTA_RICAN_COLON",
					"CROATIAN_KUNA",
					"CUBAN_CONVERTIBLE_PESO",
					"CUBAN_PESO",
					"CZECH_KORUNA",
					"DJIBOUTIAN_FRANC",
					"DOMINICAN_PESO",
					"EAST_CARIBBEAN_DOLLAR",
					"EGYPTIAN_POUND",
					"ERITREAN_NAKFA",
					"ETHIOPIAN_BIRR",
					"FALKLAND_ISLANDS_POUND",
					"FIJIAN_DOLLAR",
					"GAMBIAN_DALASI",
					"GEORGIAN_LARI",
					"GHANA_CEDI",
					"GIBRALTAR_POUND",
					"GUATEMALAN_QUETZAL",
					"GUINEAN_FRANC",
					"GUYANESE_DOLLAR",
					"HAITIAN_GOURDE",
					"HONDURAN_LEMPIRA",
					"HONG_KONG_DOLLAR",
					"HUNGARIAN_FORINT",
					"ICELANDIC_KRONA",
					"INDIAN_RUPEE",
					"INDONESIAN_RUPIAH",
					"IRANIAN_RIAL",
					"IRAQI_DINAR",
					"JAMAICAN_DOLLAR",
					"JAPANESE_YEN",
					"JORDANIAN_DINAR",
					"KAZAKHSTANI_TENGE",
					"KENYAN_SHILLING",
					"KUWAITI_DINAR",
					"KYRGYZSTANI_SOM",
					"LAO_KIP",
					"LATVIAN_LATS",
					"LEBANESE_POUND",
					"LESOTHO_LOTI",
					"LIBERIAN_DOLLAR",
					"LIBYAN_DINAR",
					"LITHUANIAN_LITAS",
					"MACANESE_PATACA",
					"MACEDONIAN_DENAR",
					"MALAGASY_ARIARY",
					"MALAWIAN_KWACHA",
					"MALAYSIAN_RINGGIT",
					"MALDIVIAN_RUFIYAA",
					"MAURITANIAN_OUGUIYA",
					"MAURITIAN_RUPEE",
					"MOLDOVAN_LEU",
					"MONGOLIAN_TOGROG",
					"MOZAMBICAN_METICAL",
					"NAMIBIAN_DOLLAR",
					"NEPALESE_RUPEE",
					"NETHERLANDS_ANTILLEAN_GUILDER",
					"NEW_TAIWAN_DOLLAR",
					"NEW_ZEALAND_DOLLAR",
					"NICARAGUAN_CORDOBA",
					"NIGERIAN_NAIRA",
					"NORTH_KOREAN_WON",
					"OMANI_RIAL",
					"PAKISTANI_RUPEE",
					"PANAMANIAN_BALBOA",
					"PAPUA_NEW_GUINEAN_KINA",
					"PARAGUAYAN_GUARANI",
					"PERUVIAN_NUEVO_SOL",
					"PHILIPPINE_PESO",
					"POLISH_ZLOTY",
					"QATARI_RIYAL",
					"ROMANIAN_LEU",
					"RUSSIAN_RUBLE",
					"RWANDAN_FRANC",
					"SAINT_HELENA_POUND",
					"SALVADORAN_COLON",
					"SAMOAN_TALA",
					"SAO_TOME_AND_PRINCIPE_DOBRA",
					"SAUDI_RIYAL",
					"SERBIAN_DINAR",
					"SEYCHELLOIS_RUPEE",
					"SIERRA_LEONEAN_LEONE",
					"SINGAPORE_DOLLAR",
					"SOLOMON_ISLANDS_DOLLAR",
					"SOMALI_SHILLING",
					"SOUTH_AFRICAN_RAND",
					"SOUTH_KOREAN_WON",
					"SOUTH_SUDANESE_POUND",
					"SRI_LANKAN_RUPEE",
					"SUDANESE_POUND",
					"SURINAMESE_DOLLAR",
					"SWAZI_LILANGENI",
					"SWISS_FRANC",
					"SYRIAN_POUND",
					"TAJIKISTANI_SOMONI",
					"TANZANIAN_SHILLING",
					"THAI_BAHT",
					"TONGAN_PAANGA",
					"TRINIDAD_AND_TOBAGO_DOLLAR",
					"TUNISIAN_DINAR",
					"TURKISH_LIRA",
					"TURKMENISTAN_MANAT",
					"UGANDAN_SHILLING",
					"UKRAINIAN_HRYVNIA",
					"UNITED_ARAB_EMIRATES_DIRHAM",
					"URUGUAYAN_PESO",
					"UZBEKISTANI_SOM",
					"VANUATU_VATU",
					"VENEZUELAN_BOLIVAR",
					"VIETNAMESE_DONG",
					"WEST_AFRICAN_CFA_FRANC",
					"YEMENI_RIAL",
					"ZAMBIAN_KWACHA",
					"ZIMBABWEAN_DOLLAR");
	
	/**
	 * Looks up every listed name on CurrenciesEnum through EnumUtilities.getEnum and requires a
	 * non-null result.
	 */
	@Test
	public void testCurrencies() {
		// The loop stops at the first name that is not found, and the message names that currency.
		for (String currency : currencies) {
			Enum<?> currencyEnum = EnumUtilities.getEnum(CurrenciesEnum.class,
					currency);
			Assert.assertNotNull("Currency enum " + currency + " not found! API object cannot be changed!",
					currencyEnum);
		}
	}
	
	/**
	 * Catches additions: if the enum gains a constant, values().length exceeds the list size and
	 * the sizes differ.
	 */
	@Test
	public void testCurrenciesSize() {
		Integer currenciesEnumSize = CurrenciesEnum.values().length;
		Integer currenciesInTest = currencies.size();
		// Both sides are boxed Integer, so this calls the Object overload of assertEquals, which
		// compares with equals.
		Assert.assertEquals("Currencies test list size doesn't match currencies enum length, please update a test!",
				currenciesEnumSize,
				currenciesInTest);
	}
	
}

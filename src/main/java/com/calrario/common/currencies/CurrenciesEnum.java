/*
 * Lists the currencies the program knows, each with a lower-case key, a three-letter code, a
 * display symbol and a flag for whether the symbol goes before the price. When the class loads, a
 * static block copies every constant into three public maps: code to symbol, symbol to code, and
 * code to constant. The lookup methods read only these maps or the constant names.
 * getCurrencyByAnything chains them, trying the constant name, then the code, then the symbol, and
 * returns null if none matches.
 */
package com.calrario.common.currencies;

import com.calrario.common.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Codes and symbols are not unique across constants. YEN and JAPANESE_YEN both use "JPY", and "$",
 * "¥", "Fr" and "kr" each appear many times. Every map built from them keeps only the last
 * constant written for a key.
 */
public enum CurrenciesEnum {
	EUR("euro", "EUR", "€", true),
	USD("dollar", "USD", "$", true),
	GBP("pound", "GBP", "£", true),
	MOROCCAN_DIRHAM("moroccan_dirham", "MAD", "د.م."),
	YEN("yen", "JPY", "¥"),
	AUSTRALIAN_DOLLAR("australian_dollar", "AUD", "A$"),
	CHINESE_YUAN("chinese_yuan", "CNY", "¥"),
	NEW_ISRAELI_SHEKEL("israeli_shekel", "NIS", "₪"),

	DANISH_KRONE("danish_krone", "DKK", "kr"),
	NORWEGIAN_KRONE("norwegian_krone", "NOK", "kr"),
	SWEDISH_KRONA("swedish_krona", "SEK", "kr"),

	CANADIAN_DOLLAR("canadian_dollar", "CAD", "C$"),

	MEXICAN_PESO("mexican_peso", "MXN", "Mex$"),

	AFGHAN_AFGHANI("afghan_afghani", "AFN", "؋"),
	ALBANIAN_LEK("albanian_lek", "ALL", "L"),
	ALGERIAN_DINAR("algerian_dinar", "DZD", "د.ج"),
	ANGOLAN_KWANZA("angolan_kwanza", "AOA", "Kz"),
	ARGENTINE_PESO("argentine_peso", "ARS", "$"),
	ARMENIAN_DRAM("armenian_dram", "AMD", "֏"),
	ARUBAN_FLORIN("aruban_florin", "AWG", "ƒ"),
	AZERBAIJANI_MANAT("azerbaijani_manat", "AZN", "₼"),

	BAHAMIAN_DOLLAR("bahamian_dollar", "BSD", "$"),
	BAHRAINI_DINAR("bahraini_dinar", "BHD", ".د.ب"),
	BANGLADESHI_TAKA("bangladeshi_taka", "BDT", "৳"),
	BARBADIAN_DOLLAR("barbadian_dollar", "BBD", "$"),
	BELARUSIAN_RUBLE("belarusian_ruble", "BYR", "Br"),
	BELIZE_DOLLAR("belize_dollar", "BZD", "$"),
	BERMUDIAN_DOLLAR("bermudian_dollar", "BMD", "$"),
	BHUTANESE_NGULTRUM("bhutanese_ngultrum", "BTN", "Nu."),
	BOLIVIAN_BOLIVIANO("bolivian_boliviano", "BOB", "Bs."),
	BOSNIA_AND_HERZEGOVINA_CONVERTIBLE_MARK("bosnia_and_herzegovina_convertible_mark", "BAM", "\u041a\u041c"),
	BOTSWANA_PULA("botswana_pula", "BWP", "P"),
	BRAZILIAN_REAL("brazilian_real", "BRL", "R$"),
	BRUNEI_DOLLAR("brunei_dollar", "BND", "$"),
	BULGARIAN_LEV("bulgarian_lev", "BGN", "\u043b\u0432"),
	BURMESE_KYAT("burmese_kyat", "MMK", "K"),
	BURUNDIAN_FRANC("burundian_franc", "BIF", "Fr"),

	CAMBODIAN_RIEL("cambodian_riel", "KHR", "៛"),
	CAPE_VERDEAN_ESCUDO("cape_verdean_escudo", "CVE", "Esc"),
	CAYMAN_ISLANDS_DOLLAR("cayman_islands_dollar", "KYD", "$"),
	CENTRAL_AFRICAN_CFA_FRANC("central_african_cfa_franc", "XAF", "Fr"),
	CFP_FRANC("cfp_franc", "XPF", "Fr"),
	CHILEAN_PESO("chilean_peso", "CLP", "$"),
	COLOMBIAN_PESO("colombian_peso", "COP", "$"),
	COMORIAN_FRANC("comorian_franc", "KMF", "Fr"),
	CONGOLESE_FRANC("congolese_franc", "CDF", "Fr"),
	COSTA_RICAN_COLON("costa_rican_colón", "CRC", "₡"),
	CROATIAN_KUNA("croatian_kuna", "HRK", "kn"),
	CUBAN_CONVERTIBLE_PESO("cuban_convertible_peso", "CUC", "$"),
	CUBAN_PESO("cuban_peso", "CUP", "$"),
	CZECH_KORUNA("czech_koruna", "CZK", "Kč"),

	DJIBOUTIAN_FRANC("djiboutian_franc", "DJF", "Fr"),
	DOMINICAN_PESO("dominican_peso", "DOP", "$"),

	EAST_CARIBBEAN_DOLLAR("east_caribbean_dollar", "XCD", "$"),
	EGYPTIAN_POUND("egyptian_pound", "EGP", "ج.م"),
	ERITREAN_NAKFA("eritrean_nakfa", "ERN", "Nfk"),
	ETHIOPIAN_BIRR("ethiopian_birr", "ETB", "Br"),

	FALKLAND_ISLANDS_POUND("falkland_islands_pound", "FKP", "£"),
	FIJIAN_DOLLAR("fijian_dollar", "FJD", "$"),

	GAMBIAN_DALASI("gambian_dalasi", "GMD", "D"),
	GEORGIAN_LARI("georgian_lari", "GEL", "\u10da"),
	GHANA_CEDI("ghana_cedi", "GHS", "₵"),
	GIBRALTAR_POUND("gibraltar_pound", "GIP", "£"),
	GUATEMALAN_QUETZAL("guatemalan_quetzal", "GTQ", "Q"),
	GUINEAN_FRANC("guinean_franc", "GNF", "Fr"),
	GUYANESE_DOLLAR("guyanese_dollar", "GYD", "$"),

	HAITIAN_GOURDE("haitian_gourde", "HTG", "G"),
	HONDURAN_LEMPIRA("honduran_lempira", "HNL", "L"),
	HONG_KONG_DOLLAR("hong_kong_dollar", "HKD", "$"),
	HUNGARIAN_FORINT("hungarian_forint", "HUF", "Ft"),

	ICELANDIC_KRONA("icelandic_króna", "ISK", "kr"),
	INDIAN_RUPEE("indian_rupee", "INR", "₹"),
	INDONESIAN_RUPIAH("indonesian_rupiah", "IDR", "Rp"),
	IRANIAN_RIAL("iranian_rial", "IRR", "﷼"),
	IRAQI_DINAR("iraqi_dinar", "IQD", "ع.د"),

	JAMAICAN_DOLLAR("jamaican_dollar", "JMD", "$"),
	JAPANESE_YEN("japanese_yen", "JPY", "¥"),
	JORDANIAN_DINAR("jordanian_dinar", "JOD", "د.ا"),

	KAZAKHSTANI_TENGE("kazakhstani_tenge", "KZT", "₸"),
	KENYAN_SHILLING("kenyan_shilling", "KES", "Sh"),
	KUWAITI_DINAR("kuwaiti_dinar", "KWD", "د.ك"),
	KYRGYZSTANI_SOM("kyrgyzstani_som", "KGS", "\u043b\u0432"),

	LAO_KIP("lao_kip", "LAK", "₭"),
	LATVIAN_LATS("latvian_lats", "LVL", "Ls"),
	LEBANESE_POUND("lebanese_pound", "LBP", "ل.ل"),
	LESOTHO_LOTI("lesotho_loti", "LSL", "L"),
	LIBERIAN_DOLLAR("liberian_dollar", "LRD", "$"),
	LIBYAN_DINAR("libyan_dinar", "LYD", "ل.د"),
	LITHUANIAN_LITAS("lithuanian_litas", "LTL", "Lt"),

	MACANESE_PATACA("macanese_pataca", "MOP", "P"),
	MACEDONIAN_DENAR("macedonian_denar", "MKD", "\u0434\u0435\u043d"),
	MALAGASY_ARIARY("malagasy_ariary", "MGA", "Ar"),
	MALAWIAN_KWACHA("malawian_kwacha", "MWK", "MK"),
	MALAYSIAN_RINGGIT("malaysian_ringgit", "MYR", "RM"),
	MALDIVIAN_RUFIYAA("maldivian_rufiyaa", "MVR", ".ރ"),
	MAURITANIAN_OUGUIYA("mauritanian_ouguiya", "MRO", "UM"),
	MAURITIAN_RUPEE("mauritian_rupee", "MUR", "₨"),
	MOLDOVAN_LEU("moldovan_leu", "MDL", "L"),
	MONGOLIAN_TOGROG("mongolian_tögrög", "MNT", "₮"),
	MOZAMBICAN_METICAL("mozambican_metical", "MZN", "MT"),

	NAMIBIAN_DOLLAR("namibian_dollar", "NAD", "$"),
	NEPALESE_RUPEE("nepalese_rupee", "NPR", "₨"),
	NETHERLANDS_ANTILLEAN_GUILDER("netherlands_antillean_guilder", "ANG", "ƒ"),
	NEW_TAIWAN_DOLLAR("new_taiwan_dollar", "TWD", "$"),
	NEW_ZEALAND_DOLLAR("new_zealand_dollar", "NZD", "$"),
	NICARAGUAN_CORDOBA("nicaraguan_córdoba", "NIO", "C$"),
	NIGERIAN_NAIRA("nigerian_naira", "NGN", "₦"),
	NORTH_KOREAN_WON("north_korean_won", "KPW", "₩"),

	OMANI_RIAL("omani_rial", "OMR", "ر.ع."),

	PAKISTANI_RUPEE("pakistani_rupee", "PKR", "₨"),
	PANAMANIAN_BALBOA("panamanian_balboa", "PAB", "B/."),
	PAPUA_NEW_GUINEAN_KINA("papua_new_guinean_kina", "PGK", "K"),
	PARAGUAYAN_GUARANI("paraguayan_guaraní", "PYG", "₲"),
	PERUVIAN_NUEVO_SOL("peruvian_nuevo_sol", "PEN", "S/."),
	PHILIPPINE_PESO("philippine_peso", "PHP", "₱"),
	POLISH_ZLOTY("polish_złoty", "PLN", "zł"),
	QATARI_RIYAL("qatari_riyal", "QAR", "ر.ق"),
	ROMANIAN_LEU("romanian_leu", "RON", "L"),
	RUSSIAN_RUBLE("russian_ruble", "RUB", "\u0440\u0443\u0431."),
	RWANDAN_FRANC("rwandan_franc", "RWF", "Fr"),
	
	SAINT_HELENA_POUND("saint_helena_pound", "SHP", "£"),
	SALVADORAN_COLON("salvadoran_colón", "SVC", "₡"),
	SAMOAN_TALA("samoan_tālā", "WST", "T"),
	SAO_TOME_AND_PRINCIPE_DOBRA("são_tomé_and_príncipe_dobra", "STD", "Db"),
	SAUDI_RIYAL("saudi_riyal", "SAR", "ر.س"),
	SERBIAN_DINAR("serbian_dinar", "RSD", "\u0434\u0438\u043d."),
	SEYCHELLOIS_RUPEE("seychellois_rupee", "SCR", "₨"),
	SIERRA_LEONEAN_LEONE("sierra_leonean_leone", "SLL", "Le"),
	SINGAPORE_DOLLAR("singapore_dollar", "SGD", "$"),
	SOLOMON_ISLANDS_DOLLAR("solomon_islands_dollar", "SBD", "$"),
	SOMALI_SHILLING("somali_shilling", "SOS", "Sh"),
	SOUTH_AFRICAN_RAND("south_african_rand", "ZAR", "R"),
	SOUTH_KOREAN_WON("south_korean_won", "KRW", "₩"),
	SOUTH_SUDANESE_POUND("south_sudanese_pound", "SSP", "£"),
	SRI_LANKAN_RUPEE("sri_lankan_rupee", "LKR", "Rs"),
	SUDANESE_POUND("sudanese_pound", "SDG", "£"),
	SURINAMESE_DOLLAR("surinamese_dollar", "SRD", "$"),
	SWAZI_LILANGENI("swazi_lilangeni", "SZL", "L"),
	SWISS_FRANC("swiss_franc", "CHF", "Fr"),
	SYRIAN_POUND("syrian_pound", "SYP", "ل.س"),

	TAJIKISTANI_SOMONI("tajikistani_somoni", "TJS", "\u0405\u041c"),
	TANZANIAN_SHILLING("tanzanian_shilling", "TZS", "Sh"),
	THAI_BAHT("thai_baht", "THB", "฿"),
	TONGAN_PAANGA("tongan_paʻanga", "TOP", "T$"),
	TRINIDAD_AND_TOBAGO_DOLLAR("trinidad_and_tobago_dollar", "TTD", "$"),
	TUNISIAN_DINAR("tunisian_dinar", "TND", "د.ت"),
	TURKISH_LIRA("turkish_lira", "TRY", "₺"),
	TURKMENISTAN_MANAT("turkmenistan_manat", "TMT", "m"),

	UGANDAN_SHILLING("ugandan_shilling", "UGX", "Sh"),
	UKRAINIAN_HRYVNIA("ukrainian_hryvnia", "UAH", "₴"),
	UNITED_ARAB_EMIRATES_DIRHAM("united_arab_emirates_dirham", "AED", "د.إ"),
	URUGUAYAN_PESO("uruguayan_peso", "UYU", "$"),
	UZBEKISTANI_SOM("uzbekistani_som", "UZS", "\u043b\u0432"),

	VANUATU_VATU("vanuatu_vatu", "VUV", "Vt"),
	VENEZUELAN_BOLIVAR("venezuelan_bolívar", "VEF", "Bs F"),
	VIETNAMESE_DONG("vietnamese_đồng", "VND", "₫"),

	WEST_AFRICAN_CFA_FRANC("west_african_cfa_franc", "XOF", "Fr"),

	YEMENI_RIAL("yemeni_rial", "YER", "﷼"),

	ZAMBIAN_KWACHA("zambian_kwacha", "ZMK", "ZK"),
	ZIMBABWEAN_DOLLAR("zimbabwean_dollar", "ZWL", "$");

	/**
	 * All three maps are filled once, by the static block below, and are never changed again by
	 * the code shown. They are mutable HashMaps, so any caller can still change them.
	 */
	public final static Map<String, String> CODE_TO_SYMBOL = new HashMap<>();
	// may produce wrong result since it's not unique, for example, Chinese Yuan
	// and Japanese Yen have same symbol "¥"
	public final static Map<String, String> SYMBOL_TO_CODE = new HashMap<>();

	/**
	 * "JPY" maps to JAPANESE_YEN, not YEN, because JAPANESE_YEN is declared later and overwrites
	 * the earlier entry.
	 */
	public final static Map<String, CurrenciesEnum> CODE_TO_CURRENCY = new HashMap<>();


	static {
		// Enum constants are built before this block runs, so values() is complete here. The maps
		// must be declared above this block, or they would still be null when it uses them.
		for (CurrenciesEnum currency : CurrenciesEnum.values()) {
			CODE_TO_SYMBOL.put(currency.getCode(), currency.getSymbol());
			// The later constant wins on a shared symbol. For example, "$" ends up mapped to "ZWL"
			// (ZIMBABWEAN_DOLLAR, the last "$" entry), "¥" to "JPY", and "kr" to "ISK".
			SYMBOL_TO_CODE.put(currency.getSymbol(), currency.getCode());
			CODE_TO_CURRENCY.put(currency.getCode(), currency);
		}
	}

	/**
	 * Finds a constant by exact, case-sensitive code. Unknown codes give null, and lower-case
	 * "eur" does not match.
	 */
	public static CurrenciesEnum getCurrencyByCode(String code) {
		CurrenciesEnum currency = null;

		// The null check makes a null code return null without ever using it as a map key.
		if (code != null) {
			currency = CODE_TO_CURRENCY.get(code);
		}

		return currency;
	}
	
	/**
	 * Resolves in two steps, symbol to code and then code to constant, so the result follows the
	 * last-wins rule of SYMBOL_TO_CODE. For example, "$" returns ZIMBABWEAN_DOLLAR.
	 */
	public static CurrenciesEnum getCurrencyBySymbol(String symbol) {
		com.calrario.common.currencies.CurrenciesEnum currency = null;
		
		// An unknown or null symbol gives a null code here, and getCurrencyByCode then returns
		// null.
		final String code = CurrenciesEnum.SYMBOL_TO_CODE.get(symbol);

		currency = CurrenciesEnum.getCurrencyByCode(code);
		
		return currency;
	}

	/**
	 * Matches the Java constant name, such as "EUR" or "NEW_ZEALAND_DOLLAR", not the lower-case
	 * key held in the name field. So "euro" finds nothing.
	 */
	public static CurrenciesEnum getCurrencyByNameSilently(String name) {
		CurrenciesEnum currency = null;
		// If TextUtils.isEmpty reports the name as empty, the lookup is skipped and null is
		// returned.
		if (!TextUtils.isEmpty(name)) {
			try {
				// Enum.valueOf throws instead of returning null when no constant has that name.
				// The catch below turns that into a null result.
				currency = Enum.valueOf(CurrenciesEnum.class, name);
			} catch(Exception e) {
				currency = null;
			}
		}
		
		return currency;
	}

	/**
	 * Tries three lookups in a fixed order, and the first non-null result wins. For example, "EUR"
	 * matches the constant name at once. "MAD" is not a constant name, so it is found by code as
	 * MOROCCAN_DIRHAM. "€" fails both earlier steps and is found by symbol as EUR.
	 */
	public static CurrenciesEnum getCurrencyByAnything(String name) {		
		CurrenciesEnum currency = CurrenciesEnum.getCurrencyByNameSilently(name);
		
		if (currency == null) {
			// Only codes that differ from constant names reach this step. Examples are "JPY",
			// "CNY" and "CAD".
			currency = CurrenciesEnum.getCurrencyByCode(name);
		}
		
		if (currency == null) {
			// This is the last step, so a symbol shared by many currencies resolves to whichever
			// constant SYMBOL_TO_CODE kept. It returns null if nothing matches.
			currency = CurrenciesEnum.getCurrencyBySymbol(name);
		}

		return currency;
	}

	/**
	 * This is the lower-case key, such as "euro" or "costa_rican_colón". It is read only by the
	 * deprecated getName and is not used by any lookup.
	 */
	private final String name;
	private final String code;
	private final String symbol;
	/**
	 * This is true only for EUR, USD and GBP, the constants built with the four-argument
	 * constructor. All others default to false.
	 */
	private final boolean pricePrefix;

	CurrenciesEnum(String name, String code, String symbol, boolean prefixOfPrice) {
		this.name = name;
		this.code = code;
		this.symbol = symbol;
		this.pricePrefix = prefixOfPrice;
	}

	/**
	 * Used by every currency except the first three, so for those the symbol is not placed before
	 * the price.
	 */
	CurrenciesEnum(String name, String code, String symbol) {
		this.name = name;
		this.code = code;
		this.symbol = symbol;
		this.pricePrefix = false;
	}

	/**
	 * @deprecated
	 * Use getCode instead
	 */
	@Deprecated
	public String getName() {
		// Returns the lower-case key, such as "euro", which differs from both the constant name
		// and the code.
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getSymbol() {
		return symbol;
	}

	public boolean isPricePrefix() {
		return pricePrefix;
	}

	/**
	 * Returns a new array on each call, holding every constant in declaration order except YEN.
	 * "JPY" therefore appears only once, as JAPANESE_YEN. Changing the array does not affect the
	 * enum.
	 */
	public static CurrenciesEnum[] getPossibleValues() {
		List<CurrenciesEnum> possibleValues = Stream.of(CurrenciesEnum.values())
				.filter(currency -> currency != YEN)
				.collect(Collectors.toList());
		// Passing a zero-length array lets toArray allocate a correctly typed array of the
		// filtered size.
		return possibleValues.toArray(new CurrenciesEnum[0]);
	}
}

/*
 * Helps spell checking choose a dictionary name for a language code. Codes are turned from hyphen
 * to underscore form, a few bare language codes can be mapped to a regional alternative, and a
 * fixed set lists dictionary names known to be absent. The two static initializers fill the map
 * and the set once, when the class loads. Class loading runs both before any static method is
 * called, so isKnownNotToBe always sees the filled set.
 */
package com.calrario.xtmcommon.qa;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;

import java.util.Map;
import java.util.SortedSet;

/**
 * Spell identifier that maps to the language, for referred dictionaries does
 * not exist.
 */
public class LanguageSpellIdentifier {

	/**
	 * Map with the relation between original language to the IANA coded language.
	 */
	private static final Map<String, LocaleIANACodes.LANGUAGE_CODE> ALTERNATIVE_LANGS_MAP = Maps.newHashMap();
	static {
		// Keys are the language part returned by LocaleUtils.getLanguageCode; only these three
		// languages have an alternative.
		ALTERNATIVE_LANGS_MAP.put("es", LocaleIANACodes.LANGUAGE_CODE.es_ES);
		ALTERNATIVE_LANGS_MAP.put("ar", LocaleIANACodes.LANGUAGE_CODE.ar_AA);

		ALTERNATIVE_LANGS_MAP.put("it", LocaleIANACodes.LANGUAGE_CODE.it_IT);
	}

	/** Set which contains dictionary names known not to exist. */
	private static final SortedSet<String> NOT_EXISTSING_DICTS;

	/**
	 * Converts a language to the xtm specific.
	 * 
	 * @param lang
	 *            The language which must be converted.
	 * @return Modified dictionary name.
	 */
	public static String convertLanguage(String lang) {
		String language = lang;
		// Replaces every hyphen, so "pt-BR" becomes "pt_BR"; the indexOf check only avoids the
		// regex call when there is no hyphen. A null code throws NullPointerException.
		if (language.indexOf("-") != -1) {
			language = language.replaceAll("-", "_");
		}
		return language;
	}

	/**
	 * @param orignialLanguage
	 *            Language code
	 * @return Alternative language code
	 */
	public static String getAlternativeLanguage(String orignialLanguage) {
		String alternativeLanguage = null;
		// Looks the map up by the language part only; if that part is "es", the result is the
		// underscored code of es_ES. Unmapped languages return null.
		final String languageCode = LocaleUtils.getLanguageCode(orignialLanguage);
		final LocaleIANACodes.LANGUAGE_CODE alternativeLanguageCode = ALTERNATIVE_LANGS_MAP.get(languageCode);
		if (alternativeLanguageCode != null) {
			alternativeLanguage = alternativeLanguageCode.getUnderscoredCode();
		}
		return alternativeLanguage;
	}

	/**
	 * Tells if given dictionary name is known not to exist
	 * 
	 * @param lang
	 *            Language code
	 * @return True if the language is not exising, false otherwise.
	 */
	public static boolean isKnownNotToBe(String lang) {
		// Exact, case-sensitive match against underscore-form names, so "zh_CN" matches while
		// "zh-CN" does not; callers should convert the code first with convertLanguage.
		final boolean knownMissing = NOT_EXISTSING_DICTS.contains(lang);
		return knownMissing;
	}

	static {
		// A TreeSet keeps the names in natural String order; contains compares by that order, so
		// matching stays case-sensitive.
		NOT_EXISTSING_DICTS = Sets.newTreeSet(Lists.newArrayList("aa_ET", "ab", "apd_SD", "as_IN", "ast_ES",
				"ay_BO", "az_AZ_Cyrl", "az_AZ_Latn", "ba_RU", "bal_IR", "bh_IN", "bi_VU", "bn_BD", "bo",
				"bs_BA_Cyrl", "bs_BA_Latn", "cal", "ceb", "cha", "chk", "co_FR", "de_BE", "de_LU", "dsb_DE", "dv_IN",
				"ee_GH", "fil_PH", "fr_LU", "fr_MA", "fu", "grc_GR", "grn", "ha_NG", "haw", "hmn", "hmn_US", "ht_HT",
				"hy_AM_arevela", "hy_AM_arevmda", "ie", "ig", "ik", "ilo", "iu", "ium", "ja_JP", "jv_ID", "ka_GE",
				"kar", "kg_CG", "kl_GL", "kok_IN", "kos", "ks", "ky", "lo_LA", "mah", "mfe_MU", "mis", "mo_MD",
				"my_MM", "na_NR", "nd_ZW", "nv", "om_ET", "ota", "pau", "pon", "prs_AF", "ps", "qya", "rm_CH", "rn",
				"sa_IN", "sc_IT", "sd_PK", "sg", "si_LK", "sjn", "sla_ME", "sm_WS", "sn", "so_SO", "sq_AL", "st",
				"syr_TR", "te_IN", "tet_TL", "tg_TJ", "ti", "tlh", "tn_ZA", "to_TO", "tt_RU", "tw", "ug_CN", "ur_PK",
				"uz_AF", "uz_UZ_Latn", "vo", "wo", "yap", "yi_IL", "yi_US", "yo_NG", "zh_CN", "zh_HK", "zh_SG",
				"zh_TW"));
	}

}

/*
 * Orders CurrenciesEnum values by a display label rather than by declaration order. For each
 * currency, compare asks the optional localization provider for a message keyed by the currency's
 * code within the configured group, falls back to the code itself, and caches the label per code.
 * It then hands the two labels and the collator to the inherited compare. Null currencies sort
 * before non-null ones.
 */
package com.calrario.common.currencies;

import com.calrario.common.text.CollatorComparators;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class CurrencyComparator extends CollatorComparators implements Comparator<CurrenciesEnum> {

	private ILocalizationProvider localizationProvider;
	private String localizationGroup;
	/**
	 * Cache from currency code to resolved label; it grows by one entry per distinct code and
	 * lives as long as the comparator.
	 */
	private Map<String, String> localizedStrings = new HashMap<String, String>();
	private Collator collator;

	public CurrencyComparator(ILocalizationProvider localizationProvider, String localizationGroup, Collator collator) {
		this.localizationProvider = localizationProvider;
		this.localizationGroup = localizationGroup;
		this.collator = collator;
	}

	@Override
	public int compare(CurrenciesEnum c1, CurrenciesEnum c2) {

		String loc1 = null;
		String loc2 = null;

		if (c1 != null) {
			loc1 = getLocalizedString(c1);
		}

		if (c2 != null) {
			loc2 = getLocalizedString(c2);
		}

		// A null currency leaves its label null, and the null handling below decides the order.
		int result = compareStringColumns(collator, loc1, loc2);

		return result;
	}

	// fast extracts localized string for currency
	private String getLocalizedString(CurrenciesEnum currency) {
		String result = null;
		String currencyCode = currency.getCode();

		// search if already exists
		result = localizedStrings.get(currencyCode);

		// The cache never stores null, because an empty or missing message is replaced by the code
		// before the put, so null here always means a cache miss.
		if (result == null) {

			if (localizationProvider != null) {
				// localize
				result = localizationProvider.getMessage(localizationGroup, currencyCode);
			}

			// Covers both a null provider and a provider returning an empty message; either way
			// the raw code becomes the label.
			if (TextUtils.isEmpty(result)) {
				result = currencyCode;
			}

			// The fallback label is cached too, so the provider is asked at most once per code.
			localizedStrings.put(currencyCode, result);
		}
		return result;
	}

	private int compareStringColumns(Collator collator, String currencyCode1, String currencyCode2) {
		int result = 0;

		// Nulls first: (null, EUR) gives -1, (EUR, null) gives 1, and (null, null) gives 0.
		if (currencyCode1 == null && currencyCode2 == null) {
			result = 0;
		} else if (currencyCode1 == null) {
			result = -1;
		} else if (currencyCode2 == null) {
			result = 1;
		} else {
			result = compare(collator, currencyCode1, currencyCode2);
		}

		return result;
	}

}

/*
 * Checks the sign of CurrencyComparator.compare for null and non-null currencies through one
 * shared helper. The comparator is built with no localization provider, group or collator, so
 * every label falls back to the currency's getCode value. The expected results for EUR against
 * AFGHAN_AFGHANI therefore follow from how the inherited compare orders those codes under a null
 * collator.
 */
package com.calrario.common.currencies;

import org.junit.Assert;
import org.junit.Test;

public class CurrencyComparatorTest {
	
	/**
	 * Static and shared across tests, so its label cache carries over from one test to the next.
	 */
	private static CurrencyComparator comparator = new CurrencyComparator(null, null, null);
	
	
	@Test
	public void testNull() {
		CurrenciesEnum country1 = null;
		CurrenciesEnum country2 = null;
		test(0, country1, country2);
	}
	
	@Test
	public void testNull1() {
		CurrenciesEnum country1 = null;
		CurrenciesEnum country2 = null;
		test(0, country2, country1);
	}
	
	@Test
	public void testFirstNull() {
		CurrenciesEnum country1 = null;
		CurrenciesEnum country2 = CurrenciesEnum.EUR;
		test(-1, country1, country2);
	}
	
	@Test
	public void testSecondNull() {
		CurrenciesEnum country1 = null;
		CurrenciesEnum country2 = CurrenciesEnum.EUR;
		// Same null as testFirstNull, with the arguments swapped, so the null-first rule yields 1.
		test(1, country2, country1);
	}
	
	@Test
	public void test1() {
		CurrenciesEnum country1 = CurrenciesEnum.EUR;
		CurrenciesEnum country2 = CurrenciesEnum.EUR;
		test(0, country1, country2);
	}
	
	@Test
	public void test2() {
		CurrenciesEnum country1 = CurrenciesEnum.EUR;
		CurrenciesEnum country2 = CurrenciesEnum.EUR;
		test(0, country2, country1);
	}
	
	@Test
	public void test3() {
		CurrenciesEnum country1 = CurrenciesEnum.EUR;
		CurrenciesEnum country2 = CurrenciesEnum.AFGHAN_AFGHANI;
		// EUR is expected to sort after AFGHAN_AFGHANI, and test4 checks the mirrored call.
		test(1, country1, country2);
	}
	
	@Test
	public void test4() {
		CurrenciesEnum country1 = CurrenciesEnum.EUR;
		CurrenciesEnum country2 = CurrenciesEnum.AFGHAN_AFGHANI;
		test(-1, country2, country1);
	}
	
	
	/**
	 * Asserts the exact values -1, 0 or 1, not just the sign, so the inherited compare must return
	 * unit values for these cases.
	 */
	private void test(int expectedCompareResult, CurrenciesEnum arg1, CurrenciesEnum arg2) {
		int result = comparator.compare(arg1, arg2);
		Assert.assertEquals(expectedCompareResult, result);
	}
}

/*
 * Groups the currency enum tests and comparator tests into one JUnit suite.
 */
package com.calrario.common.currencies;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({CurrenciesEnumTest.class, CurrencyComparatorTest.class})
public class AllTests {
}

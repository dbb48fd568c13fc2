/*
 * Groups CountriesCodesTest and CountryComparatorTest into one JUnit suite so both run from a
 * single entry point.
 */
package com.calrario.common.countries;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * All tests for Countries package
 * 
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(
{
        CountriesCodesTest.class,
        CountryComparatorTest.class })
public class AllTests
{
    // Nothing to do
}

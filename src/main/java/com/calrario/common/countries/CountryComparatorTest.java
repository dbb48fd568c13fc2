/*
 * Pins down how CountryComparator orders Country objects, including null objects and null or empty
 * names, by asserting exact results of -1, 0 or 1. Most cases run the same pair in both argument
 * orders, so swapping the arguments must flip the sign. Every case builds its objects with
 * createCountry and passes them, with the expected value, to the shared test helper.
 */
package com.calrario.common.countries;

import java.util.function.Function;

import org.junit.Assert;
import org.junit.Test;

public class CountryComparatorTest
{

    /**
     * Built once with a null constructor argument and shared by all tests; every expectation below
     * is for this configuration.
     */
    private static CountryComparator comparator = new CountryComparator(null);

     @Test
     public void testNull()
     {
         Country country1 = null;
         Country country2 = null;
         test(0, country1, country2);
     }
     @Test
     public void testNull1()
     {
         Country country1 = null;
         Country country2 = null;
         test(0, country2, country1);
     }
     @Test
     public void testFirstNull()
     {
         Country country1 = null;
         Country country2 = createCountry.apply("a");
         test(-1, country1, country2);
     }
     @Test
     public void testSecondNull()
     {
         Country country1 = null;
         Country country2 = createCountry.apply("a");
         test(1, country2, country1);
     }
     @Test
     public void testNamesEmpty()
     {
         // A null name and an empty name are expected to compare as equal.
         Country country1 = createCountry.apply(null);
         Country country2 = createCountry.apply("");
         test(0, country1, country2);
     }
     @Test
     public void testNamesEmpty1()
     {
         Country country1 = createCountry.apply(null);
         Country country2 = createCountry.apply("");
         test(0, country2, country1);
     }
     @Test
     public void testFirstNameNull()
     {
         Country country1 = createCountry.apply(null);
         Country country2 = createCountry.apply("a");
         test(-1, country1, country2);
     }
     @Test
     public void testSecondNameNull()
     {
         Country country1 = createCountry.apply(null);
         Country country2 = createCountry.apply("a");
         test(1, country2, country1);
     }
     @Test
     public void test1()
     {
         Country country1 = createCountry.apply("a");
         Country country2 = createCountry.apply("b");
         test(-1, country1, country2);
     }
     @Test
     public void test2()
     {
         Country country1 = createCountry.apply("a");
         Country country2 = createCountry.apply("b");
         test(1, country2, country1);
     }
     @Test
     public void test3()
     {
         Country country1 = createCountry.apply(null);
         Country country2 = createCountry.apply(null);
         test(0, country1, country2);
     }
     @Test
     public void test4()
     {
         Country country1 = createCountry.apply(null);
         Country country2 = createCountry.apply(null);
         test(0, country2, country1);
     }
     
    /**
     * assertEquals is used, so any result other than exactly -1, 0 or 1 as expected fails, even if
     * its sign is right.
     */
    private void test(int expectedCompareResult, Country arg1, Country arg2)
    {
        int result = comparator.compare(arg1, arg2);
        Assert.assertEquals(expectedCompareResult, result);
    }

    /**
     * Builds a Country with the given string as the third constructor argument and empty strings
     * for the other two, so only that argument differs between the compared objects.
     */
    private Function<String,Country> createCountry = name -> {Country country = new Country("","",name);return country;};
}

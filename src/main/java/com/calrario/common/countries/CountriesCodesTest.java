/*
 * Checks findCountryCode with one input for each way it can find a match.
 */
package com.calrario.common.countries;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test for {@link CountriesCodes} 
 * 
 */
public class CountriesCodesTest
{
    /**
     * Simple test
     */
    @Test
    public void testFindCountryCode()
    {
        // "UK" matches no row, so the result comes from the hard-coded fallback list.
        String code = CountriesCodes.findCountryCode("UK");
        Assert.assertEquals("GBR", code);

        // Found directly in the exact-name map.
        code = CountriesCodes.findCountryCode("Cape Verde Island");
        Assert.assertEquals("CPV", code);

        // Resolved by the substring test against the Ireland row.
        code = CountriesCodes.findCountryCode("Republic of Ireland");
        Assert.assertEquals("IRL", code);

        code = CountriesCodes.findCountryCode("USA");
        Assert.assertEquals("USA", code);

        // Empty input is replaced by "USA" before any lookup.
        code = CountriesCodes.findCountryCode("");
        Assert.assertEquals("USA", code);
    }

    /**
     * The two-letter code sent on for a stored three-letter code must be that country's own.
     */
    @Test
    public void testGet2LettersCode()
    {
        Assert.assertEquals("KR", CountriesUtils.get2LettersCode("KOR"));
    }

}

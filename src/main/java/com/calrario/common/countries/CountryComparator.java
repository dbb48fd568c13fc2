/*
 * Orders countries by name with the given collator, or by plain string order when it is null.
 * Null countries come first, then countries without a name; a null name equals an empty one.
 * The result is always -1, 0 or 1.
 */
package com.calrario.common.countries;

import java.text.Collator;
import java.util.Comparator;

public class CountryComparator implements Comparator<Country>
{
    private final Collator collator;

    public CountryComparator(Collator collator)
    {
        this.collator = collator;
    }

    @Override
    public int compare(Country country1, Country country2)
    {
        if (country1 == null || country2 == null)
        {
            return country1 == country2 ? 0 : (country1 == null ? -1 : 1);
        }
        String name1 = country1.getName() == null ? "" : country1.getName();
        String name2 = country2.getName() == null ? "" : country2.getName();
        return Integer.signum(collator == null ? name1.compareTo(name2) : collator.compare(name1, name2));
    }
}

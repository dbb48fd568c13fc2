/*
 * A country: two-letter code, three-letter code and (localized) name.
 */
package com.calrario.common.countries;

public class Country
{
    private final String code;
    private final String fullCode;
    /**
     * May be null; CountryComparator sorts a null name as if it were empty, so such countries come
     * before all named ones.
     */
    private final String name;

    public Country(String code, String fullCode, String name)
    {
        this.code = code;
        this.fullCode = fullCode;
        this.name = name;
    }

    public String getCode()
    {
        return code;
    }

    public String getFullCode()
    {
        return fullCode;
    }

    public String getName()
    {
        return name;
    }
}

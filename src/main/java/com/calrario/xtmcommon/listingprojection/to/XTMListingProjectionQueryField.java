/*
 * Describes one filter on a listing column: the column, the text sought, and three flags for
 * whole-word, empty-value and case-sensitive matching. It is a mutable holder, filled either by
 * the all-field constructor or by the no-argument constructor and setters.
 */
package com.calrario.xtmcommon.listingprojection.to;

public class XTMListingProjectionQueryField {

    private String columnName;
    private String searchValue;
    private boolean matchWholeWords;
    private boolean matchEmptyValue;
    private boolean caseSensitive;

    /**
     * Leaves both strings null and all three flags false until the setters run.
     */
    public XTMListingProjectionQueryField() {
    }

    /**
     * Arguments follow field order; the three booleans are easy to swap by mistake, so keep call
     * sites in step when changing this signature.
     */
    public XTMListingProjectionQueryField(String columnName, String searchValue, boolean matchWholeWords, boolean matchEmptyValue, boolean caseSensitive) {
        this.columnName = columnName;
        this.searchValue = searchValue;
        this.matchWholeWords = matchWholeWords;
        this.matchEmptyValue = matchEmptyValue;
        this.caseSensitive = caseSensitive;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public boolean isMatchWholeWords() {
        return matchWholeWords;
    }

    public void setMatchWholeWords(boolean matchWholeWords) {
        this.matchWholeWords = matchWholeWords;
    }

    public boolean isMatchEmptyValue() {
        return matchEmptyValue;
    }

    public void setMatchEmptyValue(boolean matchEmptyValue) {
        this.matchEmptyValue = matchEmptyValue;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }
}

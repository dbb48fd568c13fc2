/*
 * Orders rows by the localized text of one column. Each cell becomes a String key, which is looked
 * up through the ILocalizationProvider under localizationGroup. The resulting texts are compared
 * by the inherited collator compare, so rows are ranked by what their messages say, not by their
 * keys. Results stay in localizedStrings for the life of the instance, so each distinct key
 * reaches the provider at most once. Null rows or cells sort first, and sortingDown flips the
 * final sign.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import com.calrario.common.text.CollatorComparators;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class XTMListingProjectionLocalizedStringComparator extends CollatorComparators
                                                          implements Comparator<Object[]> {

    private int columnNumber;
    private int mult = 1;
    private ILocalizationProvider localizationProvider;
    private String localizationGroup;
    /**
     * Maps the key (String.valueOf of the cell) to the text actually compared, fallbacks included;
     * entries are never removed.
     */
    private Map<String, String> localizedStrings = new HashMap<String, String>();

    public XTMListingProjectionLocalizedStringComparator(final int columnNumber, 
                                                         final boolean sortingDown,
                                                         final ILocalizationProvider localizationProvider,
                                                         final String localizationGroup) {
        super();
        this.columnNumber = columnNumber;
        if (sortingDown) {
            this.mult = -1;
        }
        this.localizationProvider = localizationProvider;
        this.localizationGroup = localizationGroup;
    }

    /**
     * @see {@link Comparator#compare}
     */
    @Override
    public int compare(final Object[] o1, final Object[] o2) {
        String loc1 = null;
        String loc2 = null;
        // A null row and a row whose cell is null both leave the text null, so they rank the same.
        if (o1 != null && o1[columnNumber] != null) {
            Object o1Column = o1[columnNumber];
            loc1 = getLocalizedString(o1Column);
        }
        if (o2 != null && o2[columnNumber] != null) {
            Object o2Column = o2[columnNumber];
            loc2 = getLocalizedString(o2Column);
        }
        int result = compareStringColumns(loc1, loc2);
        // Reduced to its sign because the collator result may have any size, while callers such as
        // the tests expect exactly -1, 0 or 1 before the direction is applied.
        result = Integer.signum(result) * mult;
        return result;
    }

    private String getLocalizedString(Object column) {
        String result = null;
        String columnStr = String.valueOf(column);
        result = localizedStrings.get(columnStr);
        if (result == null) {
            // With no provider the lookup is skipped and the key itself becomes the compared text,
            // which is how the tests compare "a" and "b".
            if (localizationProvider != null) {
                result = this.localizationProvider.getMessage(localizationGroup, columnStr);
            }
            // A message judged empty is replaced by the key, so a value with no translation still
            // sorts by its own text.
            if (TextUtils.isEmpty(result)) {
                result = columnStr;
            }
            this.localizedStrings.put(columnStr, result);
        }
        return result;
    }

    /**
     * Null checks come first, so the collator compare only ever receives two non-null strings.
     */
    private static int compareStringColumns(String r1Column, String r2Column) {
        int result = 0;
        // null values sort first
        if (r1Column == null && r2Column == null) {
            result = 0;
        } else if (r1Column == null) {
            result = -1;
        } else if (r2Column == null) {
            result = 1;
        } else {
            result = compare(r1Column, r2Column);
        }
        return result;
    }
}

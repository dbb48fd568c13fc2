/*
 * Builds comparators that order LanguageCode objects by description through a Collator; the
 * no-argument form uses the inherited default collator.
 */
package com.calrario.common.locale;

import com.calrario.common.text.CollatorComparators;

import java.text.Collator;
import java.util.Comparator;

public class LanguageCodeComparators extends CollatorComparators {

    public static Comparator<LanguageCode> getDescriptionComparator(final Collator collator) {
        return new Comparator<LanguageCode>() {

            @Override
            public int compare(LanguageCode l1, LanguageCode l2) {
                int result = compareDescription(collator, l1, l2);
                return result;
            }

        };
    }


    public static Comparator<LanguageCode> getDescriptionComparator() {
        return getDescriptionComparator(getDefaultCollator());
    }


    /**
     * A null description on l1 gives -1 (or 0 when l2 is also null), and a null on l2 alone gives 1, so
     * missing descriptions sort ahead of present ones; when both are present the inherited
     * collator comparison decides.
     */
    private static int compareDescription(Collator collator, LanguageCode l1, LanguageCode l2) {
        int result = 0;

        if (l1.getLanguageDescription() == null) {
            result = (l2.getLanguageDescription() == null) ? 0 : -1;
        } else if (l2.getLanguageDescription() == null) {
            result = 1;
        } else {
            // compare by description
            result = compare(collator, l1.getLanguageDescription(), l2.getLanguageDescription());
        }
        return result;
    }

}

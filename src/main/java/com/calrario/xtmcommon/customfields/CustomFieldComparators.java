/*
 * Supplies two comparators that sort custom field data with the inherited default collator. One
 * orders value objects by their value text, and the other orders field definitions by name. Both
 * delegate to one private helper.
 */
package com.calrario.xtmcommon.customfields;

import com.calrario.common.text.CollatorComparators;

import java.util.Comparator;

public class CustomFieldComparators extends CollatorComparators {

    public static final Comparator<CustomFieldValueBaseTO> ALPHABETICAL_ORDER_COMPARATOR = new Comparator<CustomFieldValueBaseTO>() {
        @Override
        public int compare(CustomFieldValueBaseTO firstCustomField, CustomFieldValueBaseTO secondCustomField) {
            String firstValue = firstCustomField.getValue();
            String secondValue = secondCustomField.getValue();
            return comparatorsDefaultCollator(firstValue, secondValue);
        }
    };

    public static final Comparator<CustomFieldTO> ALPHABETICAL_ORDER_COMPARATOR_FIELD = new Comparator<CustomFieldTO>() {
        @Override
        public int compare(CustomFieldTO firstCustomField, CustomFieldTO secondCustomField) {
            String firstValue = firstCustomField.getName();
            String secondValue = secondCustomField.getName();
            return comparatorsDefaultCollator(firstValue, secondValue);
        }
    };

    /**
     * Fetches the collator on every comparison instead of caching it, so it uses whatever
     * getDefaultCollator returns at that moment.
     */
    private static int comparatorsDefaultCollator(String firstValue, String secondValue) {
        return getDefaultCollator().compare(firstValue, secondValue);
    }

}

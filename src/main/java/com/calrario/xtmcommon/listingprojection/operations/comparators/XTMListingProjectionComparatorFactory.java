/*
 * Builds the comparator that sorts projection rows on one column from a sorter definition. A
 * custom comparator on the sorter takes precedence and is returned as given; the factory applies
 * neither the column index nor the sort direction to it. Otherwise the comparator type selects a
 * built-in class, which receives the column index and the sorter's descending flag. The enum and
 * localized-string comparators also receive the sorter's localization provider and group. Any
 * other type, null included, falls back to the string comparator.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectSorterDefinitionException;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjectionSorter;

import java.util.Comparator;

public abstract class XTMListingProjectionComparatorFactory {

	public static Comparator<Object[]> getXTMListingProjectionComparator(
			XTMListingProjectionSorter sorter,
			int columnNumber) throws IncorrectSorterDefinitionException {
		Comparator<Object[]> comparator = null;

		if (sorter.getCustomComparator() != null) {
			comparator = sorter.getCustomComparator();
		} else if (XTMListingProjectionComparatorType.NUMBER.equals(sorter.getComparatorType())) {
			comparator = new XTMListingProjectionNumberComparator(columnNumber, sorter.isSortDown());
		} else if (XTMListingProjectionComparatorType.INFINITY_NUMBER.equals(sorter.getComparatorType())) {
			comparator = new XTMListingProjectionInfinityNumberComparator(columnNumber, sorter.isSortDown());
		} else if (XTMListingProjectionComparatorType.ENUM.equals(sorter.getComparatorType())) {
			comparator = new XTMListingProjectionEnumComparator(
					columnNumber, 
					sorter.isSortDown(),
					sorter.getLocalizationProvider(),
					sorter.getLocalizationGroup());
		} else if (XTMListingProjectionComparatorType.BOOLEAN.equals(sorter.getComparatorType())) {
			comparator = new XTMListingProjectionBooleanComparator(columnNumber, sorter.isSortDown());
		} else if (XTMListingProjectionComparatorType.DATE.equals(sorter.getComparatorType())) {
			comparator = new XTMListingProjectionDateComparator(columnNumber, sorter.isSortDown());
		} else if (XTMListingProjectionComparatorType.DOUBLE.equals(sorter.getComparatorType())) {
			comparator = new XTMListingProjectionDoubleComparator(columnNumber, sorter.isSortDown());
		} else if (XTMListingProjectionComparatorType.LOCALIZED_STRING.equals(sorter.getComparatorType())) {
			comparator = new XTMListingProjectionLocalizedStringComparator(columnNumber, sorter.isSortDown(),
					 sorter.getLocalizationProvider(),
					 sorter.getLocalizationGroup());
		} else {
			comparator = new XTMListingProjectionStringComparator(columnNumber, sorter.isSortDown());
		}
		
		return comparator;
	}

}

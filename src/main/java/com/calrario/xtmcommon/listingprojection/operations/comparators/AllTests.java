/*
 * Groups the comparator unit tests into one JUnit 4 suite, so running this class runs the boolean,
 * date, double, enum, infinity-number, localized-string, number and string comparator tests
 * together.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ 
	XTMListingProjectionBooleanComparatorTest.class, 
	XTMListingProjectionDateComparatorTest.class, 
	XTMListingProjectionDoubleComparatorTest.class, 
	XTMListingProjectionEnumComparatorTest.class, 
	XTMListingProjectionInfinityNumberComparatorTest.class,
	XTMListingProjectionLocalizedStringComparatorTest.class, 
	XTMListingProjectionNumberComparatorTest.class, 
	XTMListingProjectionStringComparatorTest.class 
})
public class AllTests {
}

/*
 * JUnit suite that runs FormElementLocaleComparatorTest as one group.
 */
package com.calrario.xtmcommon.configuration.helpers;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	FormElementLocaleComparatorTest.class,
})
public class AllTests {

}

/*
 * Groups the local-name filter tests into one JUnit suite.
 */
package com.calrario.common.xml.elementfilters;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
LocalNameFilterTest.class
})

public class AllTests {

}

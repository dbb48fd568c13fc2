/*
 * Runs the custom filter factory tests together as one JUnit suite.
 */
package com.calrario.tmapi.customfilters;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		CustomFilterProviderFactoryTest.class,
})

public class AllTests {

}

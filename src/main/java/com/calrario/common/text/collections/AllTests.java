/*
 * Groups the list finder test and the map utility test into one JUnit suite so they run together.
 */
package com.calrario.common.text.collections;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ 
	ListFinderUtilsTest.class,
	MapXUtilsTest.class,
})
public class AllTests {

}

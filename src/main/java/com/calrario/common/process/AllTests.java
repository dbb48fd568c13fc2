/*
 * JUnit 4 suite that runs ProcessUtilsTest.
 */
package com.calrario.common.process;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ProcessUtilsTest.class})
public class AllTests {
	
}

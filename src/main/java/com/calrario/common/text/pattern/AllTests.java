/*
 * JUnit suite that runs AlternativesPatternTest when this package's tests are run together.
 */
package com.calrario.common.text.pattern;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		AlternativesPatternTest.class
		})
public class AllTests {
}

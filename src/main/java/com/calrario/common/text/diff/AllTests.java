/*
 * JUnit 4 suite that runs the token diff tests in TokensDiffTest.
 */
package com.calrario.common.text.diff;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	TokensDiffTest.class
})
public class AllTests {
}

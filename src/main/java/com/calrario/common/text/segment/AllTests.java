/*
 * Groups the SRX provider tests, the SRX tests and the comments, id and length test suites so that
 * JUnit runs them together as one suite.
 */
package com.calrario.common.text.segment;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ 
		ExtensionAwareSRXRulesProviderTest.class,
		SRXTest.class,
		com.calrario.common.text.segment.comments.AllTests.class, 
		com.calrario.common.text.segment.id.AllTests.class,
		com.calrario.common.text.segment.length.AllTests.class
		})
public class AllTests {
}

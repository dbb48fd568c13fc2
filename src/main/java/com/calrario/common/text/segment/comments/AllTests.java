/*
 * Runs the Excel and standard comments provider tests together as one JUnit suite.
 */
package com.calrario.common.text.segment.comments;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ExcelCommentsProviderTest.class, StandardCommentsProviderTest.class })
public class AllTests {

}

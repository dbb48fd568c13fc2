/*
 * Groups the operator tests so JUnit runs them as one suite.
 */
package com.calrario.xtmcommon.tags.profile;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ OperatorEnumTest.class })
public class AllTests {
}

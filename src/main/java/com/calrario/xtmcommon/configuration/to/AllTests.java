/*
 * Runs the form element, form group and wrapper tests together as one JUnit suite.
 */
package com.calrario.xtmcommon.configuration.to;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ FormElementTest.class, FormGroupsWrapperTest.class, FormGroupTest.class })
public class AllTests {

}

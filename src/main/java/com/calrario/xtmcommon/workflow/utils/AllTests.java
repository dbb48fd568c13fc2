/*
 * JUnit 4 suite that runs WorkflowUtilsTest when this class is run.
 */
package com.calrario.xtmcommon.workflow.utils;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({WorkflowUtilsTest.class})
public class AllTests {

}

/*
 * Collects the workflow utils test suite under one JUnit suite for this package.
 */
package com.calrario.xtmcommon.workflow;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ com.calrario.xtmcommon.workflow.utils.AllTests.class})
public class AllTests
{
}

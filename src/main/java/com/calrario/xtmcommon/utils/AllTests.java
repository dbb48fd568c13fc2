/*
 * Bundles XTMModuleCommunicationUtilsTest into a single JUnit suite run.
 */
package com.calrario.xtmcommon.utils;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ XTMModuleCommunicationUtilsTest.class})
public class AllTests
{
}

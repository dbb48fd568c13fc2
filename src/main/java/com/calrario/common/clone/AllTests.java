package com.calrario.common.clone;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * 
 * Common clone test suite.
 */

@RunWith(Suite.class)
@Suite.SuiteClasses({ CloneableObjectTest.class, CloneUtilsTest.class })
public class AllTests {

}

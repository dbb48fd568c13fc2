package com.calrario.xtmcommon.registry;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Test suite running the registry helpers tests.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({com.calrario.xtmcommon.registry.helpers.AllTests.class})
public class AllTests {
}

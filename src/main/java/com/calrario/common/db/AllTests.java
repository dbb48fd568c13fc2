/*
 * Runs DBTextColumnConverterTest as one JUnit suite.
 */
package com.calrario.common.db;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses ( {
  DBTextColumnConverterTest.class,
})
public class AllTests {
}

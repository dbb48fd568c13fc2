/*
 * Top-level JUnit 4 suite that runs only the project package's nested suite.
 */
package com.calrario.common.dtos;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({com.calrario.common.dtos.project.AllTests.class})
public class AllTests {
}

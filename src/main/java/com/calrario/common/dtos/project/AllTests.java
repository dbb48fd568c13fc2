/*
 * JUnit 4 suite that passes the run on to the files package suite below it.
 */
package com.calrario.common.dtos.project;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({com.calrario.common.dtos.project.files.AllTests.class})
public class AllTests {
}

/*
 * JUnit 4 suite that runs TextFormattingUtilsTest. Further test classes are added to the
 * SuiteClasses list.
 */
package com.calrario.xtmcommon.textformatting;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

@RunWith(Suite.class)
@SuiteClasses(value = {
		TextFormattingUtilsTest.class })
public class AllTests {

}

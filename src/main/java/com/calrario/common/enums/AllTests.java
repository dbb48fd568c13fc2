/*
 * Runs EnumUtilitiesTest as a JUnit suite under one runner.
 */
package com.calrario.common.enums;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	EnumUtilitiesTest.class
})
public class AllTests {
}

/*
 * Runs the byte, math, notation and number utility tests together as one JUnit 4 suite.
 */
package com.calrario.common.numbers;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ 
    ByteUtilsTest.class, 
    MathUtilsTest.class
    , NumbersNotationTest.class
    , NumberUtilsTest.class
})
public class AllTests {
}

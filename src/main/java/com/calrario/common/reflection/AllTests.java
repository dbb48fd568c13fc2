/*
 * Runs ReflectionUtilsTest and ThreeArgTest together as one JUnit suite.
 */
package com.calrario.common.reflection;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ 
    ReflectionUtilsTest.class,
    ThreeArgTest.class})
public class AllTests {
    
}

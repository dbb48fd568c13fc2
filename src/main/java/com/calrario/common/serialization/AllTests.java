/*
 * JUnit suite that runs the object serialization round-trip tests together.
 */
package com.calrario.common.serialization;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses(value = { ObjectSerializationUtilsTest.class })
public class AllTests {

}

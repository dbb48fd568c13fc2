/*
 * JUnit suite that runs the ItsSelectorTOFactory tests together.
 */
package com.calrario.common.its.chain;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ItsSelectorTOFactoryTest.class})
public class AllTests {
}

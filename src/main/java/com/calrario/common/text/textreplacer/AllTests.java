/*
 * JUnit suite that groups TextReplacerTest so it runs as one suite.
 */
package com.calrario.common.text.textreplacer;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({TextReplacerTest.class})

public class AllTests {

}

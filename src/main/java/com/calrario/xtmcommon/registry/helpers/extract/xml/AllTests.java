/*
 * Groups the two formatting substitution test classes into one JUnit suite.
 */
package com.calrario.xtmcommon.registry.helpers.extract.xml;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({TagFormattingSubstitutionTest.class,TextFormattingSubstitutionTest.class})
public class AllTests {

}

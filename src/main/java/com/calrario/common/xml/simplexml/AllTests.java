/*
 * Groups SimpleXmlParserTest into one JUnit suite run by the Suite runner.
 */
package com.calrario.common.xml.simplexml;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
        SimpleXmlParserTest.class
})
public class AllTests {
}

/*
 * JUnit 4 suite that runs this package's XML utility tests together with the suites of the
 * elementfilters, simplexml and squeezer subpackages; a new test class runs here only once it is
 * listed.
 */
package com.calrario.common.xml;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ 
	BasicXMLUtilsTest.class,
	DocumentElementFinderTest.class,
	EntityEncodingOutputStreamWriterTest.class,
	StaxUtilsTest.class,
	TagsRemoverTest.class,
	XMLRepairUtilsTest.class,
	XMLStreamWrtierFromElementSerializerTest.class,
	XMLTextUtilsTest.class,
	XMLUtilsTest.class,
	com.calrario.common.xml.elementfilters.AllTests.class,
	com.calrario.common.xml.simplexml.AllTests.class,
	com.calrario.common.xml.squeezer.AllTests.class
})
public class AllTests {
}

/*
 * Runs ExcelSegmentLengthProviderTest as a JUnit suite.
 */
package com.calrario.common.text.segment.length;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses( { ExcelSegmentLengthProviderTest.class } )
public class AllTests
{

}

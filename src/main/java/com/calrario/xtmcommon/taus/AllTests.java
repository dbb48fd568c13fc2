/*
 * Groups TausStaticMappingsTest into one JUnit suite so it runs as a single unit.
 */
package com.calrario.xtmcommon.taus;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ TausStaticMappingsTest.class })
public class AllTests
{
}

/*
 * Groups the TIPP manager and manifest request builder tests into one JUnit suite.
 */
package com.calrario.xtmcommon.tipp;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	TippManagerTest.class,
	TippManifestRequestBuilderTest.class
})
public class AllTests {
}

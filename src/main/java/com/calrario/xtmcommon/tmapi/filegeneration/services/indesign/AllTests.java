/*
 * Groups this package's JUnit tests into one suite run by JUnit's Suite runner.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses( { InDesignServerLoadBalancerTest.class })
public class AllTests {
}

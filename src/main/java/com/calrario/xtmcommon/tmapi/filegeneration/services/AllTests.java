/*
 * JUnit suite that runs the indesign package's AllTests suite as part of this package's tests.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
com.calrario.xtmcommon.tmapi.filegeneration.services.indesign.AllTests.class
})
public class AllTests {

}

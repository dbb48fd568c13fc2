/*
 * JUnit suite that delegates only to the customfilters subpackage suite, so running it runs
 * exactly the tests that suite lists.
 */
package com.calrario.tmapi;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * This class is a suite of all jUnit tests in folder and subfolders. You may run
 * only this class in order to run all jUnit tests.
 * BEWARE: do NOT import any package to this file other then subpackages Tests files!!!
 */

@RunWith(Suite.class)
@Suite.SuiteClasses({
        com.calrario.tmapi.customfilters.AllTests.class
		})
public class AllTests {

}

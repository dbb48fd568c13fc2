/*
 * JUnit suite that runs only TableEntityNameTest; a new test in this package runs here only once
 * it is added to the class list.
 */
package com.calrario.entities;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * This class is a suite of all jUnit tests in folder and subfolders. You may run
 * only this class in order to run all jUnit tests.
 * BEWARE: do NOT import any package to this file !!!
 */

@RunWith(Suite.class)
@Suite.SuiteClasses({ 
		TableEntityNameTest.class,
		})
public class AllTests {

}

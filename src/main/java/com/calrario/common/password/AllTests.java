/*
 * Makes JUnit run EncryptionUtilsTest as a single suite.
 */
package com.calrario.common.password;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ EncryptionUtilsTest.class })
public class AllTests {

}

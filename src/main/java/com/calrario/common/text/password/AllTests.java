/*
 * JUnit suite that runs PasswordHistoryUtilsTest when this package's tests are run together.
 */
package com.calrario.common.text.password;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		PasswordHistoryUtilsTest.class
		})
public class AllTests {
}

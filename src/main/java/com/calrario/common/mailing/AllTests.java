/*
 * Runs the template customizer tests together as one JUnit suite.
 */
package com.calrario.common.mailing;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ MailTemplateCuztomizerTest.class })
public class AllTests {

}

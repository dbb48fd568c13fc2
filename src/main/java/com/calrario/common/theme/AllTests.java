/*
 * JUnit suite that runs the theme test classes listed below together.
 */
package com.calrario.common.theme;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses(
        {
    XTMThemeTest.class
        }
)
public class AllTests {


}

/*
 * Groups the four text-utility test classes so JUnit runs them as one suite.
 */
package com.calrario.common.text.utils;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ConvertUtilsTest.class,
                    LongestCommonPathBuilderTest.class,
                    LongestCommonPrefixBuilderTest.class})
public class AllTests {

}

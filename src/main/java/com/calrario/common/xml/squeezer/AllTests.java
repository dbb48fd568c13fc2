/*
 * Groups the squeezer unit tests into one JUnit suite run.
 */
package com.calrario.common.xml.squeezer;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		TagsSqueezerTest.class
		})
public class AllTests {

}

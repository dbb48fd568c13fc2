/*
 * Runs PagerUtilsTest as a single JUnit suite.
 */
package com.calrario.common.paging;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * @Description 测试suite<br>
 *
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
	PagerUtilsTest.class
})
public class AllTests {
}

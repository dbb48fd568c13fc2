/*
 * Groups the JUnit 4 test classes for the segment ID providers so that the Suite runner executes
 * all three together.
 */
package com.calrario.common.text.segment.id;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Test Suite to your tests.
 *
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
	IdsProviderExcelCommentsProviderAdapterTest.class,
	IdsProviderStandardCommentsProviderAdapterTest.class,
	StandardIdProviderTest.class	
})
public class AllTests {
}

/*
 * Groups the tag-related test classes and the profile package's suite into one JUnit suite run.
 */
package com.calrario.xtmcommon.tags;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	DisplayTagsPreparatorTest.class,
	ProjectTagsComparatorTest.class,
	ProjectTagTest.class,
	TagsUtilsTest.class,
	com.calrario.xtmcommon.tags.profile.AllTests.class
})
public class AllTests {


}

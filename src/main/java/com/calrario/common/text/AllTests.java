/*
 * Groups this package's JUnit 4 test classes and the AllTests suites of its subpackages into one
 * suite, so running this single class runs the whole text test tree.
 */
package com.calrario.common.text;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The Suite runner runs the listed classes in the order given; a new test class runs here only
 * once it is added to this list.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
	ArrayUtilsTest.class,
	CharsetDetectorTest.class,
	ComparatorUtilsTest.class,
	DefaultTextCollatorComparatorTest.class,
	DoubleMapTest.class,
	EntityUtilsTest.class,
	JsonUtilsTest.class,
	NameUtilsTest.class,
	PasswordGeneratorTest.class,
	PatternUtilsTest.class,
	SerializationUtilsTest.class,
	StringBuilderUtilsTest.class,
	TextCompareUtilsTest.class,
	TextUtilsTest.class,
	ZeroWidthCharactersRemoverTest.class,
	com.calrario.common.text.analyzer.AllTests.class,
	com.calrario.common.text.collections.AllTests.class,
	com.calrario.common.text.diff.AllTests.class,
	com.calrario.common.text.encryption.AllTests.class,
	com.calrario.common.text.pattern.AllTests.class,
	com.calrario.common.text.phrasesearch.AllTests.class,
	com.calrario.common.text.segment.AllTests.class,
	com.calrario.common.text.textreplacer.AllTests.class,
	com.calrario.common.text.utils.AllTests.class,
	com.calrario.common.text.password.AllTests.class
	})
public class AllTests {

}

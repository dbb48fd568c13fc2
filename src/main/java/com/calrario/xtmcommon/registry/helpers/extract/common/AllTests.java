/*
 * Runs the language-specific processing configuration reader test as one JUnit 4 suite.
 */
package com.calrario.xtmcommon.registry.helpers.extract.common;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	LanguageSpecificProcessingConfigurationReaderTest.class
})
/**
 * Class used to run all the available tests
 *
 */
public class AllTests {
}

package com.calrario.common.locale;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Runs all JUnit test cases from the package. 
 * 
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ DataFormatEnumTest.class, 
	LanguageCodeTest.class, 
	LocaleUtilsTest.class, 
	DefinableTargetLanguageExtensionTest.class,
})
public class AllTests {
	// Junit suite
}

/*
 * JUnit 4 suite that runs the CollectionStreamUtils tests together.
 */
package com.calrario.common.collections.stream;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Набор тестов CollectionStreamUtils
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
        CollectionStreamUtilsTest.class
})
public class AllTests {
}

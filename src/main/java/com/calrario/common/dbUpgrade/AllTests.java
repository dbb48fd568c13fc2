/*
 * JUnit 4 suite for this package; it lists VersionComparatorTest.
 */
package com.calrario.common.dbUpgrade;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ VersionComparatorTest.class, })
public class AllTests {

}

/*
 * JUnit 4 suite that runs the MemoizingSupplierTest class when executed.
 */
package com.calrario.common.functionalinterfaces;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({MemoizingSupplierTest.class})
public class AllTests {

}

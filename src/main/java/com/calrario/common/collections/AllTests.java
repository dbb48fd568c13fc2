package com.calrario.common.collections;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * 
 * Collections test suite.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ CyclicIteratorTest.class, MultiBitSetMapTest.class, MultiBitSetTest.class, MultiMapTest.class, TupleComparatorTest.class,
        TupleIteratorTest.class, com.calrario.common.collections.stream.AllTests.class })
public class AllTests {

}

package com.calrario.common.synchronization;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * All tests from synchronization package.
 *
 */
@RunWith(value = Suite.class)
@Suite.SuiteClasses(value = {
        ReentrantLockProviderTest.class,
        SynchronProviderTest.class
        })
public class AllTests {

}

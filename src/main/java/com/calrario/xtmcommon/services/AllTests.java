/*
 * Groups ServiceUsersDataTest into one JUnit suite so they run together.
 */
package com.calrario.xtmcommon.services;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ ServiceUsersDataTest.class })
public class AllTests {
}

package com.calrario.common.configuration;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * <p>
 * Configuration package tests.
 * </p>
 * 
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(value = { FormConfigurationManagerTest.class })

public class AllTests {

}

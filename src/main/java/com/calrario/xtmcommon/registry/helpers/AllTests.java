/*
 * JUnit 4 suite that runs the extract and LDAP helper tests together with the nested extract
 * package suite.
 */
package com.calrario.xtmcommon.registry.helpers;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ 
	ExtractMultiContextHelperTest.class,
	LdapConfiguratorTest.class,
	com.calrario.xtmcommon.registry.helpers.extract.AllTests.class 
	})
public class AllTests {

}

/*
 * JUnit suite that runs the WSFriendlyMap tests as one group.
 */
package com.calrario.common.webservice;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses(WSFriendlyMapTest.class)
public class AllTests
{

	

}

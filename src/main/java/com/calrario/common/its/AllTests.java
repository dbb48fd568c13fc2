/*
 * Bundles the ITS configuration parser and searcher tests with the chain package's suite into one
 * JUnit run.
 */
package com.calrario.common.its;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith( value = Suite.class )
@Suite.SuiteClasses( { ItsConfParserTest.class, ItsConfSearcheRewriteEntryValuesTest.class, ItsConfSearcherTest.class,
        com.calrario.common.its.chain.AllTests.class } )
public class AllTests {
}

/*
 * Groups the HTML condition parser test into one JUnit suite.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	HtmlAttributeToTranslateConditionParserTest.class,
})
public class AllTests {

}

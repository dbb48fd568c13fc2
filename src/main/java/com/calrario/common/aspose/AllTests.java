/*
 * Groups the sheet-name tests into one JUnit suite that runs through Suite.
 */
package com.calrario.common.aspose;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		ExcelSheetUtilsTest.class
})
public class AllTests {
}

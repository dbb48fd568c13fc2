/*
 * Checks that the factory, given client "test", customer 666 and no template, finds exactly two
 * definition files, with the customer file ahead of the client file. It reads the first line of
 * each file to tell them apart. The fixture tree comes from the directory that TestUtility
 * resolves for "baseDir".
 */
package com.calrario.tmapi.customfilters;

import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class CustomFilterProviderFactoryTest {

	private static TestUtility tu;

	@BeforeClass
	public static void setup() {
		try {
			tu = new TestUtility(CustomFilterProviderFactoryTest.class.getName(), "common.test.config.dir");
		} catch (TestUtilityException tue) {
			Assert.fail(tue.getMessage());
		}
	}

	@Test
	public void test1() {
		// Resolves the fixture base directory holding test/customfilters and its customers/666
		// subdirectory.
		String baseDir = tu.setTestFile("baseDir");
		ICustomFilterProvider customFilterProvider = CustomFilterProviderFactory.prepareCustomFilterProvider(baseDir,
				CustomFilterProviderFactory.CUSTOM_FILTER_DIRECTORY_NAME, "test", 666L, null);
		List<String> customFilterDefinitionFiles = customFilterProvider.getCustomFilterDefinitionFiles();
		// The count depends on the fixture: one file in the customer directory and one in the
		// client directory, with no template directory because the template id is null.
		Assert.assertEquals(2, customFilterDefinitionFiles.size());
		Assert.assertTrue(new File(customFilterDefinitionFiles.get(0)).exists());
		Assert.assertTrue(new File(customFilterDefinitionFiles.get(1)).exists());
		
		Scanner    scanner = null;
		try {
			scanner = new Scanner(new File(customFilterDefinitionFiles.get(0)));
			String firstLine = scanner.nextLine();
			// The customer file comes first because the factory adds the customer directory in
			// front of the client directory.
			Assert.assertEquals("custom filters for customer", firstLine);
			scanner.close();
			scanner = new Scanner(new File(customFilterDefinitionFiles.get(1)));
			firstLine = scanner.nextLine();
			Assert.assertEquals("custom filters for client", firstLine);
		} catch (Exception e) {
			// Any read failure, such as a file with no first line, fails the test with a short
			// stack trace.
			Assert.fail(ExceptionUtil.getShortStackTrace(e));
		} finally {
			if (scanner != null) {
				scanner.close();
			}
		}
	}
}

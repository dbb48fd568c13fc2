/*
 * Checks FilterTemplatesConf against fixture files that TestUtility resolves by name for this
 * class and the "common.test.config.dir" property. Each read test turns any exception into an
 * assertion failure that carries the message. The checks cover entry counts and the numbered ID,
 * name and customer patterns in the fixtures. The last test writes an empty configuration and
 * reads it back.
 */
package com.calrario.common.filtertemplates;

import com.calrario.common.test.TestUtility;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests for <code>FilterTemplatesConf</code>
 */
public class FilterTemplatesConfTest {

	private static TestUtility tu;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		tu = new TestUtility(FilterTemplatesConfTest.class.getName(), "common.test.config.dir");
		// Removes a generated file left in the working directory by an earlier run.
		FileUtils.deleteQuietly(new File("filter-templates-generated.xml"));
	}

	@Test
	public void testEmptyConf() {
		// An empty fixture must give a non-null empty list, not null.
		String filterTemplatesFilePath = tu.setTestFile("filter-templates-empty.xml");

		try {
			FilterTemplatesConf filterTemplates = FilterTemplatesConf.readFromFile(new File(filterTemplatesFilePath));
			List<FilterTemplateEntry> filterTemplateEntries = filterTemplates.getTemplateEntries();
			Assert.assertTrue("Expected empty confs, but was: " + filterTemplateEntries,
				filterTemplateEntries != null && filterTemplateEntries.isEmpty());
		} catch (Exception e) {
			Assert.fail("Exception thrown while reading filter templates file. Message: " + e.getMessage());
		}
	}

	@Test
	public void testFewGlobalEntries() {
		String filterTemplatesFilePath = tu.setTestFile("filter-templates-global.xml");

		try {
			FilterTemplatesConf filterTemplates = FilterTemplatesConf.readFromFile(new File(filterTemplatesFilePath));
			List<FilterTemplateEntry> filterTemplateEntries = filterTemplates.getTemplateEntries();

			Assert.assertTrue("List of filter-template entries is null", filterTemplateEntries != null);
			// The global fixture is numbered from 1: the four entries are "1entry"/"1global"
			// through "4entry"/"4global", and each has no customer.
			Assert.assertEquals(4, filterTemplateEntries.size());

			int currentId = 1;
			for (FilterTemplateEntry entry : filterTemplateEntries) {
				Assert.assertTrue("Entry " + currentId + " is not global",
					(entry.isGlobal() && (entry.getCustomerId() == null)));

				Assert.assertEquals(currentId + "entry", entry.getId());
				Assert.assertEquals(currentId + "global", entry.getName());

				currentId++;
			}
		} catch (Exception e) {
			Assert.fail("Exception thrown while reading filter templates file. Message: " + e.getMessage());
		}
	}

	@Test
	public void testFewCustomerSpecificEntries() {
		String filterTemplatesFilePath = tu.setTestFile("filter-templates-specific.xml");

		try {
			FilterTemplatesConf filterTemplates = FilterTemplatesConf.readFromFile(new File(filterTemplatesFilePath));
			List<FilterTemplateEntry> filterTemplateEntries = filterTemplates.getTemplateEntries();

			Assert.assertTrue("List of filter-template entries is null", filterTemplateEntries != null);
			Assert.assertEquals(5, filterTemplateEntries.size());

			// The specific fixture uses even numbers from 0: 0, 2, 4, 6 and 8 give five entries,
			// so the third is "4entry", "4name", "4customer".
			int currentId = 0;
			for (FilterTemplateEntry entry : filterTemplateEntries) {
				Assert.assertTrue("Entry " + currentId + " is global",
					!entry.isGlobal() && (entry.getCustomerId() != null));

				Assert.assertEquals(currentId + "entry", entry.getId());
				Assert.assertEquals(currentId + "name", entry.getName());
				Assert.assertEquals(currentId + "customer", entry.getCustomerId());

				currentId = currentId + 2;
			}
		} catch (Exception e) {
			Assert.fail("Exception thrown while reading filter templates file. Message: " + e.getMessage());
		}
	}

	@Test
	public void testCreatingEmptyConfiguration() {
		String filterTemplatesFilePath = tu.setTestFile("filter-templates-generated.xml");

		File generatedFile = new File(filterTemplatesFilePath);
		// Deletion is tried up to 10 times. If the file still exists, IllegalStateException ends
		// the test as an error rather than a failure.
		int numberOfTries = 10;
		for (int i = 0; (i < numberOfTries) && generatedFile.exists(); i++) {
			FileUtils.deleteQuietly(generatedFile);
		}
		if (generatedFile.exists()) {
			throw new IllegalStateException(generatedFile.getName() +
				" cannot be deleted, so test cannot be performed.");
		}

		try {
			// A round trip: the file is written by createEmptyConfiguration and then parsed by
			// readFromFile.
			FilterTemplatesConf.createEmptyConfiguration(generatedFile);
			FilterTemplatesConf filterTemplates = FilterTemplatesConf.readFromFile(generatedFile);
			List<FilterTemplateEntry> filterTemplateEntries = filterTemplates.getTemplateEntries();
			Assert.assertTrue("Expected empty confs, but was: " + filterTemplateEntries,
				filterTemplateEntries != null && filterTemplateEntries.isEmpty());
		} catch (Exception e) {
			Assert.fail("Exception thrown while reading filter templates file. Message: " + e.getMessage());
		}
	}
}

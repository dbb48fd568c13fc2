/*
 * Tests FilterTemplatesProvider mainly against the fixture filter-templates-main.xml, which is
 * parsed once into a shared FilterTemplatesConf and handed to the conf-based constructor. One test
 * instead uses the constructor that reads the common context, and resolves a client directory
 * through a custom test registry. setUpBeforeClass prepares that registry and removes any file for
 * ClientWithoutTemplates. The expected counts, ids and order assume this fixture: seven entries,
 * with 2entry and 6entry global, 0entry, 1entry and 4entry for customer1, and 3entry for
 * customer2.
 */
package com.calrario.common.filtertemplates;

import com.google.common.collect.Lists;
import com.calrario.common.test.CommonRegistryForTestPreparator;
import com.calrario.common.test.TestUtility;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class FilterTemplatesProviderTest {

	/**
	 * Shared helper that resolves test file paths under the configured test config directory.
	 */
	private static TestUtility tu;
	private static FilterTemplatesConf filterTemplateConf;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		tu = new TestUtility(FilterTemplatesProviderTest.class.getName(), "common.test.config.dir");
		// set up filter templates configuration file
		String filterTemplateConfPath = tu.setTestFile("filter-templates-main.xml");
		// Parsed once and reused by every test that builds the provider from a conf, so those
		// tests never touch the registry.
		filterTemplateConf = FilterTemplatesConf.readFromFile(new File(filterTemplateConfPath));
		// make sure that file does not exist
		String filterTemplatesFilePath = tu.setTestFile("data/ClientWithoutTemplates/filter-templates.xml");
		File generatedFile = new File(filterTemplatesFilePath);
		// deleteQuietly does not fail when the file is already absent. This leaves that client
		// without a templates file, so a provider for it would keep a null configuration.
		FileUtils.deleteQuietly(generatedFile);
		// set up custom common registry file
		CommonRegistryForTestPreparator registryPreparator = new CommonRegistryForTestPreparator(tu);
		// Must run before any FilterTemplatesProvider(String) is built, because that constructor
		// reads the base directory and file name from the common context.
		registryPreparator.prepareCustomCommonRegistryForCurrentTest();

		CommonContextHelper commonCtx = BaseXTMRegistryHelpers.getCommonContextHelper();

		// Only prints the configured base directory for diagnosis; nothing is asserted.
		System.out.println(commonCtx.getFilterTemplatesBaseDir());
	}

	@Test
	public void testSelectNotExistingCustomer() {
		FilterTemplatesProvider provider = new FilterTemplatesProvider(filterTemplateConf);

		// non existing customer, global records are not considered
		List<FilterTemplateEntry> foundEntries = provider.findEntriesForCustomer(Lists.newArrayList("non-existing"), false);

		// The customer matches nothing and globals are excluded, so the provider returns an empty
		// list rather than null.
		Assert.assertTrue("Entries list for non existing customer should be empty, but is: " + foundEntries, foundEntries != null && foundEntries.isEmpty());

		// global records are considered - 2entry and 6entry
		foundEntries = provider.findEntriesForCustomer(Lists.newArrayList("also-non-existing"), true);

		// No customer entries match, so only the two global entries appended by
		// findEntriesForCustomer remain.
		Assert.assertEquals(2, foundEntries.size());

		FilterTemplateEntry entry = foundEntries.get(0);
		// Global entries keep their file order, so 2entry comes before 6entry.
		Assert.assertEquals("2entry", entry.getId());

		entry = foundEntries.get(1);
		Assert.assertEquals("6entry", entry.getId());

	}

	@Test
	public void testSelectForCustomerWithOneEntry() {
		FilterTemplatesProvider provider = new FilterTemplatesProvider(filterTemplateConf);

		// global records are not considered
		List<FilterTemplateEntry> foundEntries = provider.findEntriesForCustomer(Lists.newArrayList("customer2"), false);

		Assert.assertEquals(1, foundEntries.size());

		FilterTemplateEntry entry = foundEntries.get(0);

		Assert.assertEquals("3entry", entry.getId());
		Assert.assertEquals("customer2", entry.getCustomerId());

		// global records are considered - 2entry and 6entry
		foundEntries = provider.findEntriesForCustomer(Lists.newArrayList("customer2"), true);
		// One customer2 entry plus two global entries. The following checks confirm the customer
		// entry comes first and the globals after, matching how findEntriesForCustomer builds its
		// list.
		Assert.assertEquals(3, foundEntries.size());
		entry = foundEntries.get(0);
		Assert.assertFalse(entry.isGlobal());
		entry = foundEntries.get(1);
		Assert.assertTrue(entry.isGlobal());
		entry = foundEntries.get(2);
		Assert.assertTrue(entry.isGlobal());
	}

	@Test
	public void testSelectForCustomerWithFewEntries() {
		FilterTemplatesProvider provider = new FilterTemplatesProvider(filterTemplateConf);

		// global records are not considered
		List<FilterTemplateEntry> foundEntries = provider.findEntriesForCustomer(Lists.newArrayList("customer1"), false);

		// All three customer1 entries are returned in their file order.
		Assert.assertEquals(3, foundEntries.size());

		FilterTemplateEntry entry = foundEntries.get(0);
		Assert.assertEquals("0entry", entry.getId());
		Assert.assertEquals("customer1", entry.getCustomerId());

		entry = foundEntries.get(1);
		Assert.assertEquals("1entry", entry.getId());
		Assert.assertEquals("customer1", entry.getCustomerId());

		entry = foundEntries.get(2);
		Assert.assertEquals("4entry", entry.getId());
		Assert.assertEquals("customer1", entry.getCustomerId());

	}

	@Test
	public void testSelectJustGlobalEntries() {
		FilterTemplatesProvider provider = new FilterTemplatesProvider(filterTemplateConf);

		List<FilterTemplateEntry> foundEntries = provider.findGlobalEntries();

		Assert.assertEquals(2, foundEntries.size());

		FilterTemplateEntry entry = foundEntries.get(0);
		Assert.assertEquals("2entry", entry.getId());
		Assert.assertTrue("Filter template entry with id " + entry.getId() + " should be global, but isn't.", entry.isGlobal());

		entry = foundEntries.get(1);
		Assert.assertEquals("6entry", entry.getId());
		Assert.assertTrue("Filter template entry with id " + entry.getId() + " should be global, but isn't.", entry.isGlobal());
	}

	@Test
	public void testFindConfFileForClient() {
		//this configuration file exists in the test-config
		try {
			// Reads base/TemplateClient/file, where base and file come from the registry set up
			// before the class. A FilterTemplatesException is turned into a test failure with its
			// message.
			FilterTemplatesProvider provider = new FilterTemplatesProvider("TemplateClient");
			List<FilterTemplateEntry> foundEntries = provider.findEntriesForCustomer(Lists.newArrayList("onlyCustomer"), false);
			Assert.assertEquals(1, foundEntries.size());
			FilterTemplateEntry entry = foundEntries.get(0);
			Assert.assertEquals("You are here", entry.getId());	
			Assert.assertEquals("where you should be", entry.getName());	
		}
		catch (FilterTemplatesException e){
			Assert.fail("Error while reading configuration:" + e.getMessage());

		}
	}
	
	@Test
	public void testFindEntryById() {
		FilterTemplatesProvider provider = new FilterTemplatesProvider(filterTemplateConf);
		FilterTemplateEntry foundEntry1 =  provider.findEntryById("3entry");
		FilterTemplateEntry foundEntry2 =  provider.findEntryById("7entry");
		
		Assert.assertEquals("3entry", foundEntry1.getId());
		// An id that is not in the fixture yields null rather than an exception.
		Assert.assertEquals(null, foundEntry2);
	}
	
	@Test
	public void testFindAllEntries() {
		FilterTemplatesProvider provider = new FilterTemplatesProvider(filterTemplateConf);
		List<FilterTemplateEntry> allEntries = provider.findAllEntries();
		
		// Counts global and customer-specific entries together.
		Assert.assertEquals(7, allEntries.size());
	}
}

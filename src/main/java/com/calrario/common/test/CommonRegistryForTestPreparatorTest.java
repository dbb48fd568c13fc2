/*
 * Tests CommonRegistryForTestPreparator by writing registry.xml and, where needed, a context
 * configuration or variables file through TestUtility, preparing the registry once, and reading
 * values back. Values are read through the static lookups
 * BaseXTMRegistry.getClientPropertiesContext or XTMRegistry.getRegistry. One TestUtility is shared
 * by the whole class. Each test builds its own preparator and may store the context it reads in
 * obtainedContext. Contexts and variables must be registered before
 * prepareCustomCommonRegistryForCurrentTest, and that method may run only once per preparator;
 * both rules are checked through IllegalStateException.
 */
package com.calrario.common.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.cfg.Registry;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.xtmcommon.filesmanager.FileManagerException;
import com.calrario.xtmcommon.registry.BaseXTMRegistry;
import com.calrario.xtmcommon.registry.XTMRegistry;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CommonRegistryForTestPreparatorTest {

	private static final XTMLogger LOGGER = new XTMLogger(CommonRegistryForTestPreparatorTest.class);
	/**
	 * Created once in setUpBeforeClass from the class name and the "common.test.config.dir" key.
	 * Every test writes its files through it, so a file one test leaves behind is visible to the
	 * next.
	 */
	private static TestUtility tu;
	private CommonRegistryForTestPreparator testedPreparator;

	
	/**
	 * Set only by obtainRegistryContext. The canObtainEntry helpers read it, so a test must call
	 * obtainRegistryContext or obtainRegistryCommonContext before them.
	 */
	private IRegistryContext obtainedContext;
	
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		tu = new TestUtility(CommonRegistryForTestPreparatorTest.class.getName(), "common.test.config.dir");
	}
	
	
	@Test
	public void testClientPropertiesConfSingle() throws FileManagerException, NotFoundException {
		// A new preparator is needed in every test because a prepared one rejects a second
		// preparation.
		testedPreparator = new CommonRegistryForTestPreparator(tu);
		// The common context is registered before preparation, because the preparator refuses
		// changes once it is prepared.
		testedPreparator.contextBuilder().addSystemContext("common", "common/common-conf.xml");
		testedPreparator.prepareCustomCommonRegistryForCurrentTest();
		String client = "TestClient";
		ContextEntry contextEntry = new ContextEntry("testVariable", "TestValue");
		// Client properties are added after preparation, which the preparator allows even though
		// addVariable is refused at that point.
		testedPreparator.addVariableToClientPropertiesConf(client, contextEntry);
		
		// The value is read back through the static registry lookup rather than through the
		// preparator. The test therefore only passes if the prepared registry is the one that
		// static access sees.
		IRegistryContext clientPropertiesContext = BaseXTMRegistry.getClientPropertiesContext(client);
		String valueFromContext = clientPropertiesContext.getString(contextEntry.getName());
		assertEquals(contextEntry.getString(), valueFromContext);
	}
	
	
	@Test
	public void testClientPropertiesConfMulti() throws FileManagerException, NotFoundException {
		testedPreparator = new CommonRegistryForTestPreparator(tu);
		testedPreparator.contextBuilder().addSystemContext("common", "common/common-conf.xml");
		testedPreparator.prepareCustomCommonRegistryForCurrentTest();
		
		String client = "TestClient";
		
		ContextEntry contextEntry1 = new ContextEntry("testVariable1", "TestValue");
		// The integer, boolean and double entries use the typed setters so that each typed getter
		// on the client properties context is checked in turn.
		ContextEntry contextEntry2 = new ContextEntry("testVariable2");
		contextEntry2.setInteger(5);
		ContextEntry contextEntry3 = new ContextEntry("testVariable3");
		contextEntry3.setBoolean(true);
		ContextEntry contextEntry4 = new ContextEntry("testVariable4");
		contextEntry4.setDouble(5.3);
		
		testedPreparator.addVariableToClientPropertiesConf(client, contextEntry1);
		testedPreparator.addVariableToClientPropertiesConf(client, contextEntry2);
		testedPreparator.addVariableToClientPropertiesConf(client, contextEntry3);
		testedPreparator.addVariableToClientPropertiesConf(client, contextEntry4);
		
		IRegistryContext clientPropertiesContext = BaseXTMRegistry.getClientPropertiesContext(client);
		String value1FromContext = clientPropertiesContext.getString(contextEntry1.getName());
		Integer value2FromContext = clientPropertiesContext.getInteger(contextEntry2.getName());
		Boolean value3FromContext = clientPropertiesContext.getBoolean(contextEntry3.getName());
		Double value4FromContext = clientPropertiesContext.getDouble(contextEntry4.getName());
		
		assertEquals(contextEntry1.getString(), value1FromContext);
		assertEquals(contextEntry2.getInteger(), value2FromContext);
		assertEquals(contextEntry3.getBoolean(), value3FromContext);
		assertEquals(contextEntry4.getDouble(), value4FromContext);
	}
	
	
	@Test
	public void testAddVariable_CannotAddVariableAfterRegistryIsPrepared() throws IOException {		
		// An empty registry lets preparation succeed with no contexts at all, so the test isolates
		// the addVariable check.
		emptyRegistryXML();
		
		testedPreparator = new CommonRegistryForTestPreparator(tu);
		testedPreparator.prepareCustomCommonRegistryForCurrentTest();
		
		// ======> variable addition
		try {
			testedPreparator.addVariable("variable", "value");
			// This line is reached only if addVariable did not throw; the catch below accepts only
			// IllegalStateException.
			TestUtility.fail("cannot add variable after registry is prepared!");
		}
		// ======> expected
		catch (IllegalStateException e) {}
	}
	
	
	private void emptyRegistryXML() throws IOException {
		String content
		= "<registry/>";
		
		prepareRegistryXML(content);
	}
	
	
	@Test
	public void testPrepareCustomCommonRegistryForTest_CannotPrepareRegistrySecondTime() throws IOException {
		emptyRegistryXML();
		testedPreparator = new CommonRegistryForTestPreparator(tu);
		testedPreparator.prepareCustomCommonRegistryForCurrentTest();
		
		// ======> registry prepared for the second time
		try {
			testedPreparator.prepareCustomCommonRegistryForCurrentTest();
			TestUtility.fail("cannot prepare registry second time!");
		}
		// ======> expected
		catch (IllegalStateException e) {}
	}
	
	
	@Test
	public void testPrepareCustomCommonRegistryForTest_RegistryFileEntryPointingToRealCommonContextConfiguration() throws IOException {
		// The registry points at the real common configuration through a relative path. Because of
		// that, the test depends on where the test directory sits relative to the xtmconfs tree.
		registryFileEntryPointingToRealCommonContextConfiguration();
		testedPreparator = new CommonRegistryForTestPreparator(tu);
		testedPreparator.prepareCustomCommonRegistryForCurrentTest();
		
		obtainRegistryCommonContext();
		// The helper checks that the value is non-empty and contains no '$', '{' or '}', meaning
		// any ${...} placeholder in the real configuration was resolved.
		canObtainEntryStringValueFromRegistryContext("html-generation-template-directory");
	}
	
	
	@Test
	public void testPrepareCustomCommonRegistryForTest_AddRealContextProgramatically() throws IOException {
		testedPreparator = new CommonRegistryForTestPreparator(tu);
		// The extract context is registered through contextBuilder instead of registry.xml, so no
		// registry file is written here.
		testedPreparator.contextBuilder().addSystemContext("extract", "common/extract-conf.xml");
		testedPreparator.prepareCustomCommonRegistryForCurrentTest();
		
		obtainRegistryContext("extract");
		canObtainEntryStringValueFromRegistryContext("extract-configurations/msoffice-conf");
	}
	
	
	private void registryFileEntryPointingToRealCommonContextConfiguration() throws IOException {
		String content
		= "<registry>                                                                           \n"
		+ "  <xml id=\"common\" path=\"../../../../../../../xtmconfs/common/common-conf.xml\"/> \n"
		+ "</registry>                                                                          \n";
		
		prepareRegistryXML(content);
	}
	
	
	@Test
	public void testPrepareCustomCommonRegistryForTest_RegistryFilePointingToCustomTestContextConfiguration() throws IOException {
		registryFilePointingToCustomTestContextConfiguration();
		testedPreparator = new CommonRegistryForTestPreparator(tu);
		testedPreparator.prepareCustomCommonRegistryForCurrentTest();
		
		obtainRegistryCommonContext();
		canObtainEntryStringValueFromRegistryContextExpectingValue("context-entry-1", "entry-value-1");
		// The configuration holds "***${test-dir}000". The placeholder must be replaced by the
		// current test directory, so for a directory D the expected value is "***" + D + "000".
		canObtainEntryStringValueFromRegistryContextExpectingValue("context-entry-2", "***" + tu.getCurrentTestDir() + "000");
	}

	
	private void registryFilePointingToCustomTestContextConfiguration() throws IOException {
		String registryXMContent
		= "<registry>                                                                  \n"
		+ "  <xml id=\"common\" path=\"custom-context-conf.xml\"/>                     \n"
		+ "</registry>                                                                 \n";
		
		prepareRegistryXML(registryXMContent);
		// registry.xml names custom-context-conf.xml by a bare relative path, so both files are
		// written through tu.setTestFile into the same place.
		prepareCustomTestContextConfigurationFile();
	}
	
	
	private void prepareCustomTestContextConfigurationFile() throws IOException {
		String fileContent
		= "<common-conf>                                                                     \n"
		+ "  <context-entry-1 text=\"entry-value-1\"/>                                       \n"
		+ "  <context-entry-2 text=\"***${test-dir}000\"/>                                   \n"
		+ "</common-conf>                                                                    \n";
		
		String configurationFilePath = tu.setTestFile("custom-context-conf.xml");
		saveInXMLFile(fileContent, configurationFilePath);
	}

	
	@Test
	public void testPrepareCustomCommonRegistryForTest_VariablesAreLoadedFromVariablesFile() throws IOException, XMLUtilsException
	{
		// The finally block removes the variables file even when preparation or the check fails.
		// Otherwise later tests using the shared TestUtility would pick up this variable.
		try {	
			prepareVariablesFile();
			
			testedPreparator = new CommonRegistryForTestPreparator(tu);
			testedPreparator.prepareCustomCommonRegistryForCurrentTest();

			createdVariablesFileContainsVariablesFromFile();
		}
		finally {
			deleteVariablesFile();
		}
	}
	
	
	private void prepareVariablesFile() throws IOException {
		emptyRegistryXML();

		// Preparation reads xtm-paths-conf.xml from the test location and writes its own copy
		// under registry-dir, which createdVariablesFileContainsVariablesFromFile inspects.
		String variablesFilePath = tu.setTestFile("xtm-paths-conf.xml");
		String xmlContent
		= "<xtm-paths-conf>                                               \n"
		+ "  <variable-from-file text=\"varaible-from-file-value\" />     \n"
		+ "</xtm-paths-conf>                                              \n";

		saveInXMLFile(xmlContent, variablesFilePath);
	}
	
	
	private void createdVariablesFileContainsVariablesFromFile() throws XMLUtilsException
	{
		// setTestFile is used here only to resolve the path of the file written during
		// preparation.
		String createdVariablesFilePath = tu.setTestFile("registry-dir/xtm-paths-conf.xml");
		File createdVariablesFile = new File(createdVariablesFilePath);
		Document createdVariablesXml = XMLUtils.readDocumentFromFile(createdVariablesFile, true);
		
		Element root = createdVariablesXml.getDocumentElement();
		Element variableFromFileConfiguration = XMLUtils.findFirstChildElementWithName(root, "variable-from-file");
		assertNotNull(variableFromFileConfiguration);
		
		String variableFromFileValue = variableFromFileConfiguration.getAttribute("text");		
		assertEquals("varaible-from-file-value", variableFromFileValue);
	}
	
	
	private void deleteVariablesFile()
	{
		// The path is resolved the same way as in prepareVariablesFile so that the same file is
		// deleted; the result of delete is ignored.
		String variablesFilePath = tu.setTestFile("xtm-paths-conf.xml");
		File variablesFile = new File(variablesFilePath);
		variablesFile.delete();
	}
	
	
	private void prepareRegistryXML(String fileContent) throws IOException {
		String registryFilePath = tu.setTestFile("registry.xml");
		saveInXMLFile(fileContent, registryFilePath);
	}
	
	
	/**
	 * An XML declaration is written before the content, and the writer is closed in finally even
	 * if writing throws.
	 */
	private void saveInXMLFile(String fileContent, String filePath) throws IOException {
		BufferedWriter output = null;

		try {
			output = new BufferedWriter(new FileWriter(filePath));
			output.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
			output.write(fileContent);
		}
		finally {
			if (output != null) { 
				output.close();
			}
		}
	}
	
	
	private void obtainRegistryCommonContext() {
		obtainRegistryContext("common");
	}
	
	
	private void obtainRegistryContext(String name) {
		// The CommonRegistry instance is cleared before fetching, so the context comes from a
		// registry obtained after this test's preparation.
		CommonRegistry.clearInstance();			
		Registry obtainedRegistry = XTMRegistry.getRegistry();		
		obtainedContext = obtainedRegistry.getContext(name);     
	}
	
	
	
	private void canObtainEntryStringValueFromRegistryContext(String entryName) {
		try {
			// A missing entry arrives as NotFoundException and is turned into a test failure that
			// names the entry.
			String exampleString = obtainedContext.getString(entryName);             
			isNotEmpty(exampleString);
			notContainsVariable(exampleString);
		}
		catch (NotFoundException e) {
			failEntryNotFound(entryName);
		}
	}
	
	
	private void failEntryNotFound(String entryName) {
		TestUtility.fail("Context entry " + entryName + " not found!");
	}
	
	
	private void isNotEmpty(String string) {
		assertNotNull(string);
		assertFalse(string.isEmpty());
	}
	

	private void notContainsVariable(String string) {
		// Any of these three characters suggests an unresolved ${...} placeholder, so each must be
		// absent.
		assertEquals(-1, string.indexOf('$'));
		assertEquals(-1, string.indexOf('{'));
		assertEquals(-1, string.indexOf('}'));
	}
	
	
	private void canObtainEntryStringValueFromRegistryContextExpectingValue(String entryName, String expectedValue) {
		try {
			String entryValue = obtainedContext.getString(entryName);
			// An exact comparison, unlike canObtainEntryStringValueFromRegistryContext, which only
			// checks that the value is non-empty and has no placeholder characters.
			assertEquals(expectedValue, entryValue);
		}
		catch (NotFoundException e) {
			failEntryNotFound(entryName);
		}
	}

}

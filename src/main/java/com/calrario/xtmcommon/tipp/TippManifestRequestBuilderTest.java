/*
 * Checks that TippManifestRequestBuilder turns the test data providers into the expected
 * manifests. Tests 1 and 2 marshal the result to a file and compare it with a stored .orig copy.
 * Tests 2 and 4 also validate the file against manifest.xsd. Test 3 inspects the object tree
 * directly for the defaults applied when the provider returns only nulls. All file paths come from
 * the shared TestUtility created once in setup().
 */
package com.calrario.xtmcommon.tipp;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.test.Compare;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.xtmcommon.tipp.exceptions.TippManifestException;
import com.calrario.xtmcommon.tipp.v15.ResourceSectionType;
import com.calrario.xtmcommon.tipp.v15.TippManifest;

import java.io.File;
import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXException;

/**
 * Tests for TippManifestRequestBuilder.
 */
public class TippManifestRequestBuilderTest
{
	/** The logger. */
	private static final XTMLogger logger = new XTMLogger(TippManifestRequestBuilderTest.class);
	
	/**
	 * Shared by all tests; if it cannot be created, setup() fails, so no test runs with it null.
	 */
	private static TestUtility tu;

	@BeforeClass
	public static void setup()
	{
		try
		{
			tu = new TestUtility(TippManifestRequestBuilderTest.class.getName(), "common.test.config.dir");
		}
		catch (TestUtilityException tue)
		{
			logger.error(tue);
			Assert.fail(tue.getMessage());
		}
	}
	
	/**
	 * Test create and marshall request manifest example 1.
	 */
	@Test
	public void testCreateRequestManifest1(){
		logger.info("testCreateRequestManifest1");
		
		try{
			
			TippManifestRequestDataProviderTest1 provider1 = 
					new TippManifestRequestDataProviderTest1();
			// Provider 1 fixes the package ID, date and formatter, so the marshalled output is
			// identical on every run and can be compared with a stored file.
			TippManifest tippManifest = TippManifestRequestBuilder.buildRequestManifest(provider1);
			
			TippManifestMarshaller.marshall(tippManifest, new File(tu.setTestFileName("manifest1.xml")));
			// The freshly written file is compared with its stored copy; a non-null result from
			// doComp() is treated as a difference and fails the test.
			Compare comp = new Compare(tu.setTestFileName("manifest1.xml"), tu.setTestFileName("manifest1.xml.orig"), true);
			String diff = comp.doComp();
			if(diff != null){
				TestUtility.fail(diff);
			}
			
		}catch(TippManifestException e){
			logger.error(ExceptionUtil.getStackTrace(e));
			Assert.fail(e.getMessage());
		}
	}
	
	/**
	 * Test create and marshall request manifest example 2.
	 */
	@Test
	public void testCreateRequestManifest2(){
		logger.info("testCreateRequestManifest2");
		
		try{
			
			TippManifestRequestDataProviderTest2 provider2 = new TippManifestRequestDataProviderTest2();
			// Provider 2 passes no date formatter, an empty user name and three files, one without
			// a name, so this run covers the default UTC formatter and unset file names.
			TippManifest tippManifest2 = TippManifestRequestBuilder.buildRequestManifest(provider2);
			
			TippManifestMarshaller.marshall(tippManifest2, new File(tu.setTestFileName("manifest2.xml")));
			Compare comp = new Compare(tu.setTestFileName("manifest2.xml"), tu.setTestFileName("manifest2.xml.orig"), true);
			String diff = comp.doComp();
			if(diff != null){
				TestUtility.fail(diff);
			}
		
			File schemaFile = new File(tu.setTestFileName("manifest.xsd"));
			// After the comparison, the same file is also checked against manifest.xsd;
			// SAXException or IOException from validation fails the test.
			TippTestUtils.validateAgainstSchema(schemaFile, new File(tu.setTestFileName("manifest2.xml")));
				
		}catch(TippManifestException e){
			logger.error(ExceptionUtil.getStackTrace(e));
			Assert.fail(e.getMessage());
		} catch (SAXException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			Assert.fail(e.getMessage());
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			Assert.fail(e.getMessage());
		}
	}
	
	/**
	 * Test create request manifest with empty provider
	 */
	@Test
	public void testCreateRequestManifest3(){
		logger.info("testCreateRequestManifest3");
		
		try{
			
			TippManifestRequestDataProviderTest3 provider1 = 
					new TippManifestRequestDataProviderTest3();
			// Provider 3 returns null from every getter and true from isStrict(), so each
			// assertion below checks one default applied by the builder.
			TippManifest tippManifest = TippManifestRequestBuilder.buildRequestManifest(provider1);
			
			Assert.assertEquals("1.5", String.valueOf(tippManifest.getVersion()));
			Assert.assertNotNull(tippManifest.getGlobalDescriptor().getUniquePackageID());
			// A null package ID leads to a generated urn:uuid ID.
			Assert.assertTrue(tippManifest.getGlobalDescriptor().getUniquePackageID().contains("urn:uuid:"));
			// The builder never sets a task response, so this is always null for a request
			// manifest.
			Assert.assertNull(tippManifest.getTaskResponse());
			Assert.assertNotNull(tippManifest.getResources().getResourceSection());
			// Index 0 is the bilingual section, present even with a null file list; no reference
			// section follows because the reference list is null too.
			Assert.assertEquals("bilingual", ((ResourceSectionType)((JAXBElement<?>)tippManifest.getResources().getResourceSection().get(0)).getValue()).getName());
			Assert.assertNull(tippManifest.getTaskRequest().getSourceLanguage());
			Assert.assertNull(tippManifest.getTaskRequest().getTargetLanguage());
			// Strict, because isStrict() returns true even though every other value is null.
			Assert.assertEquals("http://schema.interoperability-now.org/tipp/v1.5/tasks/translate-strict-bitext", tippManifest.getTaskRequest().getTaskType());
			
		}catch(TippManifestException e){
			logger.error(ExceptionUtil.getStackTrace(e));
			Assert.fail(e.getMessage());
		}
	}
	
	/**
	 * Test if generated manifest according to xsd schema
	 */
	@Test
	public void testCreateRequestManifest4(){
		logger.info("testCreateRequestManifest4");
		
		try{
			
			TippManifestRequestDataProviderTest4 providerXSD = new TippManifestRequestDataProviderTest4();
			// Provider 4 uses the current time as its date, so the output differs between runs;
			// this test therefore checks only schema validity, not an exact match.
			TippManifest tippManifest = TippManifestRequestBuilder.buildRequestManifest(providerXSD);
			File manifestXML = new File(tu.setTestFileName("manifest4.xml"));
			TippManifestMarshaller.marshall(tippManifest, manifestXML);
			
			File schemaFile = new File(tu.setTestFileName("manifest.xsd"));
			TippTestUtils.validateAgainstSchema(schemaFile, manifestXML);
			
		}catch(TippManifestException e){
			logger.error(ExceptionUtil.getStackTrace(e));
			Assert.fail(e.getMessage());
		} catch (SAXException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			Assert.fail(e.getMessage());
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			Assert.fail(e.getMessage());
		}
		
	}
	
}

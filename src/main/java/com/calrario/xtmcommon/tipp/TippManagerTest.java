/*
 * Tests TippManager end to end against files from the test configuration directory. The build test
 * packs a request TIPP from the sample provider and checks the descriptor's languages, type and
 * strictness. It then unzips the package by hand to validate manifest.xml against the schema and
 * to count the bilingual and reference files inside resources.zip. The unpack test extracts a
 * sample response TIPP and checks the descriptor values read back from its manifest. Both tests
 * clear their output directory first and turn every checked exception into a logged failure.
 */
package com.calrario.xtmcommon.tipp;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.zip.Zip64Utils;
import com.calrario.xtmcommon.tipp.dto.TippDescriptor;
import com.calrario.xtmcommon.tipp.dto.TippType;
import com.calrario.xtmcommon.tipp.exceptions.TippException;
import com.calrario.xtmcommon.tipp.exceptions.TippUnsupportedVersionException;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXException;

/**
 * Tests for the creation/unzipping of TIPPs using TippManager object.
 * <p/>
 */
public class TippManagerTest {

    private static final XTMLogger logger = new XTMLogger(TippManagerTest.class);

    /**
     * Shared utility created once in setup; the paths it returns through setTestFileName serve
     * both as sample inputs and as output directories.
     */
    private static TestUtility tu;

    @BeforeClass
    public static void setup() {
        try {
            // If the utility cannot be built, setup fails, since every test resolves its paths
            // through it.
            tu = new TestUtility(TippManagerTest.class.getName(), "common.test.config.dir");
        } catch (TestUtilityException tue) {
            logger.error(tue);
            Assert.fail(tue.getMessage());
        }
    }

    /**
     * Test for buildRequestTipp():
     * - create a TIPP
     * - check the languages, type and strictness of the descriptor
     * - unzip TIPP and check its structure
     * - check the structure of the manifest.xml
     */
    @Test
    public void buildRequestTipp1() {
        logger.info("buildRequestTipp1");
        try {
            //generate the TIPP from a sample input file
            final String downloadDirectoryPath = tu.setTestFileName("downloadDirectory");
            // Removes output left by an earlier run, so the later file counts see only this
            // build's content.
            FileUtils.deleteDirectory(new File(downloadDirectoryPath));
            final String baseTippFileName = "tipp_test";
            File sampleXliffFile = new File(tu.setTestFileName("simple1.xliff"));

            final TippDescriptor tippDescriptor = TippManager.
                    buildRequestTipp(downloadDirectoryPath, "tipp_test", new TippManagerDataProviderTest1(sampleXliffFile));
            // The provider gives en_GB and pl_PL codes, while the descriptor holds the hyphenated
            // tags read back from the in-memory manifest.
            Assert.assertEquals("en-GB", tippDescriptor.getSourceLanguage());
            Assert.assertEquals("pl-PL", tippDescriptor.getTargetLanguage());
            Assert.assertEquals(TippType.REQUEST, tippDescriptor.getType());
            // Strictness is derived from the task type in the manifest, so this checks that a
            // strict provider produces the v1.5 strict bitext task type.
            Assert.assertTrue(tippDescriptor.isStrict());
            File createdTippFile = tippDescriptor.getTipp();

            //check the existence of the created TIPP
            Assert.assertTrue(createdTippFile.exists());
            Assert.assertTrue(createdTippFile.isFile());

            // unzip TIPP
            File unpackedTippFile = new File(downloadDirectoryPath, "unpacked_tipp_test");
            // The built TIPP is a zip whose top level holds manifest.xml and resources.zip, so the
            // resources are unzipped in a second step.
            Zip64Utils.unzipFile(createdTippFile, unpackedTippFile);

            // check manifest.xml structure
            File schemaFile = new File(tu.setTestFileName("manifest.xsd"));
            TippTestUtils.validateAgainstSchema(schemaFile,
                    new File(unpackedTippFile, "manifest.xml"));

            //check the number and name of the xliff file inside the TIPP
            File resources = new File(unpackedTippFile, "resources.zip");
            File unpackedResources = new File(unpackedTippFile, "unpacked_resources");
            Zip64Utils.unzipFile(resources, unpackedResources);
            Assert.assertTrue(unpackedResources.exists());
            File bilingualDirectory = new File(unpackedResources, "bilingual");
            // Exactly one entry is expected in each section folder because the provider returns
            // one file for both lists.
            Assert.assertEquals(1, bilingualDirectory.list().length);
            File packedXliff = bilingualDirectory.listFiles()[0];
            Assert.assertEquals(packedXliff.getName(), sampleXliffFile.getName());
            File referenceDirectory = new File(unpackedResources, "reference");
            Assert.assertEquals(1, referenceDirectory.list().length);

            File referenceFile = referenceDirectory.listFiles()[0];
            Assert.assertEquals(referenceFile.getName(), sampleXliffFile.getName());

        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot create/unzip TIPP file", e));
            Assert.fail(e.getMessage());
        } catch (SAXException e) {
            logger.error(ExceptionUtil.getStackTrace("Not valid manifest.xml file against XML", e));
            Assert.fail(e.getMessage());
        } catch (TippException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot create/unzip TIPP file", e));
            Assert.fail(e.getMessage());
        } catch (TippUnsupportedVersionException e) {
            logger.error(ExceptionUtil.getStackTrace("Wrong version of a TIPP file", e));
            Assert.fail(e.getMessage());
        }
    }

    /**
     * Test for unpackTipp():
     * unpacks a sample TIPP and checks its structure.
     */
    @Test
    public void unpackTipp1() {
        logger.info("unpackTipp1");
        try {
            //unpack a sample TIPP
            final String sampleDirectoryPath = tu.setTestFileName("sample");
            // Clears any sample directory left from an earlier run before unpacking.
            FileUtils.deleteDirectory(new File(sampleDirectoryPath));
            File sampleTippFile = new File(tu.setTestFileName("sample.tipp"));
            final TippDescriptor tippDescriptor = TippManager.unpackTipp(sampleTippFile);
            // For an unpacked TIPP the descriptor points at the extracted directory, not the .tipp
            // file.
            Assert.assertTrue(tippDescriptor.getTipp().exists());
            Assert.assertTrue(tippDescriptor.getTipp().isDirectory());
            Assert.assertNotNull(tippDescriptor.getFiles());
            // The file list comes from the manifest's bilingual section. A single entry with the
            // expected name shows that its location resolved inside resources/bilingual and that
            // the file exists.
            Assert.assertEquals(1, tippDescriptor.getFiles().size());
            Assert.assertEquals("simple1.xml.xlf", tippDescriptor.getFiles().get(0).getName());
            Assert.assertEquals("en-US", tippDescriptor.getSourceLanguage());
            Assert.assertEquals("de-DE", tippDescriptor.getTargetLanguage());
            Assert.assertTrue(tippDescriptor.isStrict());
            // The sample is a response package, so its languages and strictness come from
            // InResponseTo, and getUuidResponse is the ID of the request it answers.
            Assert.assertEquals(TippType.RESPONSE, tippDescriptor.getType());
            Assert.assertEquals("urn:uuid:80bda088-a1b6-4f7f-9624-086aadb4d31b", tippDescriptor.getUuid());
            Assert.assertEquals("c67fcb10-a276-11e1-b3dd-0800200c9a66", tippDescriptor.getUuidResponse());

            // check manifest.xml structure
            File schemaFile = new File(tu.setTestFileName("manifest.xsd"));
            // Validates the manifest.xml in the extracted directory, the same file the descriptor
            // was read from.
            TippTestUtils.validateAgainstSchema(schemaFile,
                    new File(tippDescriptor.getTipp(), "manifest.xml"));
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot delete test download directory: " +
                    tu.setTestFileName("sample"), e));
            Assert.fail(e.getMessage());
        } catch (TippException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot create/unzip TIPP file", e));
            Assert.fail(e.getMessage());
        } catch (TippUnsupportedVersionException e) {
            logger.error(ExceptionUtil.getStackTrace("Wrong version of a TIPP file", e));
            Assert.fail(e.getMessage());
        } catch (SAXException e) {
            logger.error(ExceptionUtil.getStackTrace("Not valid manifest.xml file against XML", e));
            Assert.fail(e.getMessage());
        }
    }

}

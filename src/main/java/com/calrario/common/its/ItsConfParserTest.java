/*
 * Tests that the fixture its-conf.xml parses into a map from file extension to lists of ItsEntry
 * rules, and that the expected rules can be found in it. Every test repeats the same steps:
 * resolve the fixture path, build an ItsConfParser with the fixture's own directory as the second
 * argument, call parse, then read getResultsByExtensions. The selector tests scan one extension's
 * list and pass as soon as any entry's canServe accepts the given namespace, public id or root
 * name, so the order of entries in the fixture does not matter to them.
 */
package com.calrario.common.its;

import com.calrario.common.test.TestUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class ItsConfParserTest {

    
    @Test
    public void basicTest() throws ItsException {

        String itsFilePath = TestUtils.obtainTestFilename(this, "its-conf.xml");
        File itsFile = new File(itsFilePath);
        // The conf file is paired with its parent directory, the same pairing ItsConfSearcher uses
        // for custom conf files.
        ItsConfParser parser = new ItsConfParser(itsFile, itsFile.getParentFile());
        // The map is read only after parse has run, which is the order every caller in this code
        // follows.
        parser.parse();
        Map<String, List<ItsEntry>> res = parser.getResultsByExtensions();
        // Nothing is asserted here, so the test passes whenever parsing does not throw
        // ItsException.
        System.out.println(res);
        
    }
    
    @Test
    public void testSearchingByNamespace() throws ItsException {

        String itsFilePath = TestUtils.obtainTestFilename(this, "its-conf.xml");
        File itsFile = new File(itsFilePath);
        ItsConfParser parser = new ItsConfParser(itsFile, itsFile.getParentFile());
        parser.parse();
        Map<String, List<ItsEntry>> res = parser.getResultsByExtensions();
        // If the fixture has no "xliff" key, get returns null and the loop throws
        // NullPointerException, so the test errors instead of reaching Assert.fail.
        for (ItsEntry entry : res.get("xliff")) {
            // canServe takes namespace, public id and root name in that order, as parseItsConfFile
            // calls it; here only the namespace is given and the other two are null.
            if (entry.canServe("urn:oasis:names:tc:xliff:document:1.2", null, null)) {
                return;
            }
        }
        Assert.fail("Its doesn't match");
        
    }

    
    @Test
    public void testSearchingByRootname() throws ItsException {

        String itsFilePath = TestUtils.obtainTestFilename(this, "its-conf.xml");
        File itsFile = new File(itsFilePath);
        ItsConfParser parser = new ItsConfParser(itsFile, itsFile.getParentFile());
        parser.parse();
        Map<String, List<ItsEntry>> res = parser.getResultsByExtensions();
        for (ItsEntry entry : res.get("xml")) {
            // Only the root name, the third argument, is supplied.
            if (entry.canServe(null, null, "dita")) {
                return;
            }
        }
        Assert.fail("Its doesn't match");
        
    }
    
    
    @Test
    public void testSearchingByPublicId() throws ItsException {

        String itsFilePath = TestUtils.obtainTestFilename(this, "its-conf.xml");
        File itsFile = new File(itsFilePath);
        ItsConfParser parser = new ItsConfParser(itsFile, itsFile.getParentFile());
        parser.parse();
        Map<String, List<ItsEntry>> res = parser.getResultsByExtensions();
        for (ItsEntry entry : res.get("xml")) {
            // Only the public id, the second argument, is supplied.
            if (entry.canServe(null, "docbook", null)) {
                return;
            }
        }
        Assert.fail("Its doesn't match");
        
    }

    @Test
    public void testProcessHtml() throws ItsException {

        String itsFilePath = TestUtils.obtainTestFilename(this, "its-conf.xml");
        File itsFile = new File(itsFilePath);
        ItsConfParser parser = new ItsConfParser(itsFile, itsFile.getParentFile());
        parser.parse();
        Map<String, List<ItsEntry>> res = parser.getResultsByExtensions();
        for (ItsEntry entry : res.get("xml")) {
            // Every entry serving the "Translations" root must have whitespace processing off and
            // the middle-man flag on. The test passes at the first such entry that also has
            // processHtml set, and fails if none has it.
            if (entry.canServe(null, null, "Translations")) {
                Boolean processWhiteSpaces = entry.isProcessWhiteSpaces();
                // assertFalse takes a primitive boolean, so a null flag unboxes into a
                // NullPointerException rather than an assertion failure.
                Assert.assertFalse(processWhiteSpaces);
                Boolean ahEnabled = entry.getAntenaHouseMiddleManEnabled();
                Assert.assertTrue(ahEnabled);
                if (entry.isProcessHtml()) {
                    return;
                }
            }
        }
        Assert.fail("Its doesn't match");
    }

    @Test
    public void testProcessAdditionalOptions() throws ItsException {

        String itsFilePath = TestUtils.obtainTestFilename(this, "its-conf.xml");
        File itsFile = new File(itsFilePath);
        ItsConfParser parser = new ItsConfParser(itsFile, itsFile.getParentFile());
        parser.parse();
        Map<String, List<ItsEntry>> res = parser.getResultsByExtensions();
        // served records that a matching entry was checked, because break leaves the loop without
        // returning.
        boolean served = false;
        for (ItsEntry entry : res.get("xml")) {
            if (!entry.canServe(null, null, "big-test")) {
                continue;
            }
            
            File xsltPDFPreview = entry.getXsltPDFPreview();
            // Only file names are compared, so the test does not depend on the directory against
            // which the parser places these files.
            Assert.assertEquals("testPdfPreview", xsltPDFPreview.getName());
            File xsltHtmlPreview = entry.getXsltHTMLPreview();
            Assert.assertEquals("testHtmlPreview", xsltHtmlPreview.getName());
            File xsltColourPDFPreview = entry.getXsltColourPDFPreview();
            Assert.assertEquals("testColourPdfPreview", xsltColourPDFPreview.getName());
            File xsltColourHtmlPreview = entry.getXsltColourHTMLPreview();
            Assert.assertEquals("testColourHtmlPreview", xsltColourHtmlPreview.getName());

            File idGenerationRules = entry.getIdGenerationRules();
            Assert.assertEquals("idRules", idGenerationRules.getName());
            File customAttributesGenerationRules = entry.getCustomAttributesGenerationRules();
            Assert.assertEquals("customRules", customAttributesGenerationRules.getName());
            File segmentLengthGenerationRule = entry.getSegmentLengthGenerationRule();
            Assert.assertEquals("segmentLengthRules", segmentLengthGenerationRule.getName());
            File commentsGenerationRules = entry.getCommentsGenerationRules();
            Assert.assertEquals("commentsRules", commentsGenerationRules.getName());
            
            Boolean processHtml = entry.isProcessHtml();
            Assert.assertFalse(processHtml);
            Boolean processWhitespaces = entry.isProcessWhiteSpaces();
            Assert.assertTrue(processWhitespaces);
            Boolean ahEnabled = entry.getAntenaHouseMiddleManEnabled();
            Assert.assertTrue("Middle man expected to be configured.", ahEnabled);
            
            served = true;
            // Only the first entry serving "big-test" is checked; any later ones are ignored.
            break;
        }
        
        Assert.assertTrue(served);
    }
}

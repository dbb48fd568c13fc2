/*
 * Exercises ItsConfSearcher lookups against ITS configuration files prepared by the test
 * utilities, checking which entry is returned for a given extension, namespace, public id or root
 * name, and which flags and rule-file paths it carries. Two file sets are used: a static customer,
 * client, default list built once in setup and shared by the findItsConfEntry tests, and a
 * separate customer, client, default set that findItsDescription builds on every call for test1 to
 * test16 with the fixed extension xml. Expected paths are compared after adjustPathToTest strips
 * everything up to the test class name. testRemoveFromCache rewrites the shared customer file on
 * disk and waits between steps so the changed entry becomes visible, then writes it back.
 */
package com.calrario.common.its;

import static org.junit.Assert.assertEquals;

import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.test.TestUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ItsConfSearcherTest
{
    /**
     * Shared by every findItsConfEntry lookup and filled once in setup in priority order, so its
     * contents depend on setup having run first.
     */
    private static List<File> configFiles = new ArrayList<>();
    /**
     * Resolves test file names against the directory named by the common.test.config.dir setting;
     * testRemoveFromCache also uses it to locate the customer file it edits.
     */
    private static TestUtility tu;

    private static final String defaultConfName   = "its-conf-common-default.xml";
    private static final String clientConfName    = "its-conf-common-client.xml";
    private static final String customerConfName  = "its-conf-common-customer.xml";
    
    @BeforeClass
    public static void setup()
    {
    	// for this test, we use a different config directory
        try
		{
			tu = new TestUtility(ItsConfSearcherTest.class.getName(), "common.test.config.dir");
		}
		catch (TestUtilityException tue)
		{
			// Assert.fail throws, so a failure here ends setup before any file is added to the
			// list.
			Assert.fail(tue.getMessage());
		}

		// set required config files in their order (the highest is first)
        configFiles.add(new File(tu.setTestFile(customerConfName))); // customer
        configFiles.add(new File(tu.setTestFile(clientConfName)));  // client
        configFiles.add(new File(tu.setTestFile(defaultConfName))); // default
    }



    @Test
    public void test1() throws ItsException
    {
        // Uses the per-call file set and extension xml; only the last two characters of the
        // resolved ITS path are checked, so the returned entry's file name must end in OK.
        ItsEntry entry = findItsDescription(null, null, "test1");
        String path = entry.getItsFile().getAbsolutePath();
        path = path.substring(path.length() - 2);
        assertEquals("OK", path);
    }

    @Test
    public void test2() throws ItsException
    {
        ItsEntry entry = findItsDescription(null, null, "test2");
        String path = entry.getItsFile().getAbsolutePath();
        path = path.substring(path.length() - 2);
        assertEquals("OK", path);
    }

    @Test
    public void test3() throws ItsException
    {
        ItsEntry entry = findItsDescription(null, null, "test3");
        String path = entry.getItsFile().getAbsolutePath();
        path = path.substring(path.length() - 2);
        assertEquals("OK", path);
    }

    @Test
    public void test4() throws ItsException
    {
        // Passes namespace OK, so only entries whose namespace is unset or equals OK can serve;
        // the returned entry's own namespace must then be OK.
        ItsEntry entry = findItsDescription("OK", null, "test4");
        assertEquals("OK", entry.getNamespace());
    }

    @Test
    public void test5() throws ItsException
    {
        ItsEntry entry = findItsDescription("OK", null, "test5");
        assertEquals("OK", entry.getNamespace());
    }

    @Test
    public void test6() throws ItsException
    {
        ItsEntry entry = findItsDescription("OK", null, "test6");
        assertEquals("OK", entry.getNamespace());
    }

    @Test
    public void test7() throws ItsException
    {
        // processHtml is a Boolean, so comparing with Boolean.TRUE fails both for an explicit
        // false and for an entry where the flag was left null.
        ItsEntry entry = findItsDescription(null, null, "test7");
        assertEquals(Boolean.TRUE, entry.isProcessHtml());
    }

    @Test
    public void test8() throws ItsException
    {
        ItsEntry entry = findItsDescription(null, null, "test8");
        assertEquals(Boolean.TRUE, entry.isProcessHtml());
    }

    @Test
    public void test9() throws ItsException
    {
        ItsEntry entry = findItsDescription(null, null, "test9");
        assertEquals(Boolean.TRUE, entry.isProcessHtml());
    }


    @Test
    public void test10() throws ItsException
    {
        // Same pattern for the whitespace flag; test10 to test14 each resolve a different root
        // name against the per-call file set.
        ItsEntry entry = findItsDescription(null, null, "test10");
        assertEquals(Boolean.TRUE, entry.isProcessWhiteSpaces());
    }

    @Test
    public void test11() throws ItsException
    {
    	ItsEntry entry = findItsDescription(null, null, "test11");
        assertEquals(Boolean.TRUE, entry.isProcessWhiteSpaces());
    }

    @Test
    public void test12() throws ItsException
    {
    	ItsEntry entry = findItsDescription(null, null, "test12");
        assertEquals(Boolean.TRUE, entry.isProcessWhiteSpaces());
    }

    @Test
    public void test13() throws ItsException
    {
    	ItsEntry entry = findItsDescription(null, null, "test13");
        assertEquals(Boolean.TRUE, entry.isProcessWhiteSpaces());
    }

    @Test
    public void test14() throws ItsException
    {
        ItsEntry entry = findItsDescription(null, null, "test14");
        assertEquals(Boolean.TRUE, entry.isProcessWhiteSpaces());
    }

    @Test
    public void test15() throws ItsException
    {
    	ItsEntry entry = findItsDescription(null, null, "test15");
        assertEquals(Boolean.TRUE, entry.isProcessHtml());
    }

    @Test
    public void test16() throws ItsException
    {
    	ItsEntry entry = findItsDescription(null, null, "test16");
        assertEquals(Boolean.TRUE, entry.isProcessHtml());
    }

    /**
     * Search for entry defined for XLIFF files
     */
    @Test
    public void testConfSearchXliff() throws ItsException, IOException
    {
    	// Both the extension and the XLIFF 1.2 namespace are given; processHtml must be an
    	// explicit false rather than unset.
    	ItsEntry itsConfEntry = findItsConfEntry("xliff", "urn:oasis:names:tc:xliff:document:1.2", null, null);

        Boolean processHtml = itsConfEntry.isProcessHtml();
        assertEquals(Boolean.FALSE, processHtml);
        
        String absolutePath = itsConfEntry.getItsFile().getAbsolutePath();
        absolutePath = adjustPathToTest(absolutePath);
        assertEquals("/xliff/xliff12.its", absolutePath);
    }
    /**
     * Search for entry defined for SDLXLIFF files
     */
    @Test
    public void testConfSearchSdlxliff() throws ItsException, IOException
    {
    	// Namespace, public id and root name are null, so per ItsEntry.canServe an entry that sets
    	// any of those criteria cannot serve this request.
    	ItsEntry itsConfEntry = findItsConfEntry("sdlxliff", null, null, null);

        // set to TRUE
        Boolean processHtml = itsConfEntry.isProcessHtml();
        assertEquals(Boolean.TRUE, processHtml);
        
        String absolutePath = itsConfEntry.getItsFile().getAbsolutePath();
        absolutePath = adjustPathToTest(absolutePath);
        assertEquals("/xliff/sdlxliff2.its", absolutePath);

    }
    
    /**
     * Search for entry defined for ODS files
     */
    @Test
    public void testConfSearchOds() throws ItsException, IOException
    {
    	ItsEntry itsConfEntry = findItsConfEntry("ods", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", null, null);

        Boolean processHtml = itsConfEntry.isProcessHtml();
        assertEquals(Boolean.FALSE, processHtml);

        String absolutePath = itsConfEntry.getItsFile().getAbsolutePath();
        absolutePath = adjustPathToTest(absolutePath);
        assertEquals("/OpenOffice/office.its", absolutePath);
    }

    /**
     * Search for entry defined for PHP files
     */
    @Test
    public void testConfSearchPhp() throws ItsException, IOException
    {
    	ItsEntry itsConfEntry = findItsConfEntry("php", null, null, null);

        Boolean processHtml = itsConfEntry.isProcessHtml();
        assertEquals(Boolean.FALSE, processHtml);
        String absolutePath = itsConfEntry.getItsFile().getAbsolutePath();
        absolutePath = adjustPathToTest(absolutePath);
        assertEquals("/html/calrario-html2.its", absolutePath);
        Boolean processWhiteSpaces = itsConfEntry.isProcessWhiteSpaces();
        assertEquals(Boolean.TRUE, processWhiteSpaces);
    }
    
    /**
     * Search for entry defined for DITA files
     */
    @Test
    public void testConfSearchDita() throws ItsException, IOException
    {
    	// Public id test is passed; canServe lowercases it and checks whether it contains the
    	// entry's public id.
    	ItsEntry itsConfEntry = findItsConfEntry("dita", null, "test", null);

        Boolean processHtml = itsConfEntry.isProcessHtml();
        assertEquals(Boolean.TRUE, processHtml);

    }
    
    @Test
    public void testConfSearchXls() throws ItsException, IOException
    {
    	ItsEntry itsConfEntry = findItsConfEntry("xls", null, null, null);

    	// we expect to get FALSE value
        Boolean processHtml = itsConfEntry.isProcessHtml();
        assertEquals(Boolean.FALSE, processHtml);
        
        // The xls entry must carry a comments rule file and an explicit nodePathDecision of true,
        // not the null unset value.
        String path = itsConfEntry.getCommentsGenerationRules().getAbsolutePath();
        path = adjustPathToTest(path);
        assertEquals("/Office/xlsx-comments-conf2.xml", path);

        Boolean nodePathDecision = itsConfEntry.getNodePathDecision();
        assertEquals(Boolean.TRUE, nodePathDecision);
    }
    
    @Test
    public void testConfSearchSvg() throws ItsException, IOException
    {
    	ItsEntry itsConfEntry = findItsConfEntry("svg", null, null, null);

    	// Every rule and preview path of the svg entry must be non-null because getAbsolutePath is
    	// called directly; custom attributes and colour PDF preview both expect /test4.
    	String path = itsConfEntry.getIdGenerationRules().getAbsolutePath();
        path = adjustPathToTest(path);
        assertEquals("/test", path);

        path = itsConfEntry.getCustomAttributesGenerationRules().getAbsolutePath();
        path = adjustPathToTest(path);
        assertEquals("/test4", path);

        path = itsConfEntry.getXsltHTMLPreview().getAbsolutePath();
        path = adjustPathToTest(path);
        assertEquals("/test2", path);

        path = itsConfEntry.getXsltPDFPreview().getAbsolutePath();
        path = adjustPathToTest(path);
        assertEquals("/test3", path);

        path = itsConfEntry.getSegmentLengthGenerationRule().getAbsolutePath();
        path = adjustPathToTest(path);
        assertEquals("/test1", path);

        path = itsConfEntry.getXsltColourHTMLPreview().getAbsolutePath();
        path = adjustPathToTest(path);
        assertEquals("/test5", path);

        path = itsConfEntry.getXsltColourPDFPreview().getAbsolutePath();
        path = adjustPathToTest(path);
        assertEquals("/test4", path);

    }
    
    /**
     * This test relies on sleep to assure that there is enough time for cache to be refreshed.
     */
    @Test
    public void testRemoveFromCache() throws ItsException, XMLUtilsException, IOException, InterruptedException
    {
    	// Sequence: read the resx entry as true, flip processHtml to false in the customer file
    	// and wait, expect false, then restore true and expect true again.
    	ItsEntry itsConfEntry = null;
    	Boolean processHtml = null;
    	itsConfEntry = findItsConfEntry("resx", null, null, null);
        processHtml = itsConfEntry.isProcessHtml();
        // is true
        assertEquals(Boolean.TRUE, processHtml);
        
    	// Reads the same customer file that setup put first in the shared list, so the edit lands
    	// in the highest priority configuration.
    	Document document = XMLUtils.readDocumentFromFile(tu.setTestFile(customerConfName), false);
    	sleep();
        // Searches the whole DOM for the element whose path attribute is /xml/resx.its; if none
        // exists, the next line throws NullPointerException.
        Element element = getNodeWithAttribute(document, "path", "/xml/resx.its");
        NamedNodeMap attributes = element.getAttributes();
        Node atrr = attributes.getNamedItem("processHtml");
        // The attribute node is kept so the same in-memory document can later be set back and
        // rewritten.
        atrr.setNodeValue("false");
    	XMLUtils.serializeDocumentToFile(document, true, tu.setTestFile(customerConfName));
    	sleep();
    	// now it should be false
    	itsConfEntry = findItsConfEntry("resx", null, null, null);
        processHtml = itsConfEntry.isProcessHtml();
        assertEquals(Boolean.FALSE, processHtml);
        
        // Restores the original value on disk so the customer configuration returns to the state
        // the first assertion saw.
        atrr.setNodeValue("true");
    	XMLUtils.serializeDocumentToFile(document, true, tu.setTestFile(customerConfName));
    	sleep();
    	itsConfEntry = findItsConfEntry("resx", null, null, null);
        processHtml = itsConfEntry.isProcessHtml();
        // is true again
        assertEquals(Boolean.TRUE, processHtml);

    }
    
    private ItsEntry findItsDescription(String namespace, String publicId,
            String rootName) throws ItsException
    {
        // A local list shadowing the static field: these three file names differ from the shared
        // set, and a new searcher is built on every call.
        List<File> configFiles = new ArrayList<File>();
        configFiles.add(new File(TestUtils.obtainTestFilename(this,
                "its-conf-customer.xml")));
        configFiles.add(new File(TestUtils.obtainTestFilename(this,
                "its-conf-client.xml")));
        configFiles.add(new File(TestUtils.obtainTestFilename(this,
                "its-conf-default.xml")));
        ItsConfSearcher searcher = new ItsConfSearcher(configFiles);
        // Extension is always xml here; callers vary only namespace, public id and root name.
        return searcher.findItsConfEntry("xml", namespace, publicId, rootName);
    }

    private ItsConfSearcher getItsConfSearcher()
    {
    	// A fresh searcher is created for each lookup over the shared static list.
    	ItsConfSearcher searcher = new ItsConfSearcher(configFiles);
        return searcher;
    }
    
    private ItsEntry findItsConfEntry(String extension, String namespace, String publicId, String rootName) throws ItsException
    {
    	ItsEntry itsConfEntry = getItsConfSearcher().findItsConfEntry(extension, namespace, publicId, rootName);
    	return itsConfEntry;
    }
    
    private String adjustPathToTest(String path)
    {
    	String pathToReturn = null;
    	String itsConfSearcherTest = ItsConfSearcherTest.class.getSimpleName();
    	// Keeps the part after the test class name and converts separators to slash, e.g.
    	// C:\x\ItsConfSearcherTest\xliff\xliff12.its becomes /xliff/xliff12.its; the path is
    	// expected to contain the class name.
    	int indexOf = path.indexOf(itsConfSearcherTest);
    	pathToReturn = path.substring(indexOf + itsConfSearcherTest.length());
    	pathToReturn = pathToReturn.replace(File.separator, "/");
    	
    	return pathToReturn;
    }
    
    private Element getNodeWithAttribute(Node rootNode, String attrName, String attrValue)
    {
        // Depth-first pre-order walk over element children: a node is tested before its
        // descendants and earlier siblings before later ones, and the first match is returned.
        NodeList nodeList = rootNode.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i ++)
        {
            Node node = nodeList.item(i);
            if (node instanceof Element) 
            {
                Element element = (Element)node;
        	    // DOM getAttribute returns an empty string for an absent attribute, so equals
        	    // never receives null here.
        	    if (element.getAttribute(attrName).equals(attrValue))
            	{
            		return element;
            	}
        	    element = getNodeWithAttribute(node, attrName, attrValue);
            	if (element != null)
            	{
            		return element;
            	}
            }
        }
        // Null when no element in this subtree matches, which lets the caller continue with the
        // next sibling.
        return null;
    }
    
    // we need to wait a bit, so the cache has time to be cleaned.
    private void sleep()
    {
    	try 
        {
			// Waits 1100 ms; an interrupt is swallowed, so the wait can end early without the test
			// noticing.
			TimeUnit.MILLISECONDS.sleep(1100);
		} 
        catch (InterruptedException e) 
		{}
    }
}

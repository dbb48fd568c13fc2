/*
 * Exercises the standard adapter on a small two-group document. The cases cover IDs built from a
 * parent attribute plus the element's own attribute, the same result from older xpath-style
 * entries, and an empty ID for unconfigured elements. They also cover rejection of an incomplete
 * attributeValue entry and a wildcard entry that reads one attribute from every element.
 */
package com.calrario.common.text.segment.id;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.ByteArrayInputStream;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IdsProviderStandardCommentsProviderAdapterTest {

	@Test
	public void simpleTest() throws Exception {
		String configXml = getTestConfigXml();
		ISegmentIdProvider provider = new IdsProviderStandardCommentsProviderAdapter("xml");
		provider.loadConfigFromStream(new ByteArrayInputStream(configXml.getBytes()));
		Document doc = createTestDocument();
		// Each ID joins the entries in configuration order, with each value wrapped in its prefix
		// and suffix: g[ + first-group + ] followed by /[ + 1 + ] gives g[first-group]/[1].
		String[] expected = new String[]{
				"g[first-group]/[1]",
				"g[first-group]/[2]",
				"g[second-group]/[1]",
				"g[second-group]/[2]"
		};
		int i = 0;
		// Text elements are visited in document order, which matches the order of the expected
		// array; i indexes it.
		for (Element node : XMLUtils.preorderElementsWithName(doc.getDocumentElement(), "text")) {
			String result = provider.obtainSegmentId(node);
			Assert.assertEquals(expected[i], result);
			i++;
		}
	}
	
	/**
	 * For backward compatibility 
	 */
	@Test
	public void oldConfigurationTest() throws Exception {
		// xpath ../@groupId reaches the parent's attribute and ./@tId the element's own, and the
		// test expects exactly the IDs produced by the attributeValue form.
		String configXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
				"                                    "
				+ " <configuration>" +
				"                                                                  "
				+ " <element nodeName=\"text\" prefix=\"g[\" suffix=\"]\" xpath=\"../@groupId\" /> " +
				" <element nodeName=\"text\" prefix=\"/[\" suffix=\"]\" xpath=\"./@tId\" />    "
				+ " </configuration> " +
				"                                                               ";
		
		ISegmentIdProvider provider = new IdsProviderStandardCommentsProviderAdapter("xml");
		provider.loadConfigFromStream(new ByteArrayInputStream(configXml.getBytes()));
		
		Document doc = createTestDocument();
		// getElementsByTagName also returns elements in document order, so index i lines up with
		// expected.
		NodeList textNodes = doc.getElementsByTagName("text");
		
		String[] expected = new String[]{
				"g[first-group]/[1]",
				"g[first-group]/[2]",
				"g[second-group]/[1]",
				"g[second-group]/[2]"
		};
		
		for (int i = 0; i < textNodes.getLength(); i++) {
			Element node = (Element)textNodes.item(i);
			Assert.assertEquals(expected[i], provider.obtainSegmentId(node));
		}
	}
	
	@Test
	public void generationForUndefinedTest() throws Exception {
		String configXml = getTestConfigXml();
		ISegmentIdProvider provider = new IdsProviderStandardCommentsProviderAdapter("xml");
		provider.loadConfigFromStream(new ByteArrayInputStream(configXml.getBytes()));
		
		Document doc = createTestDocument();
		NodeList textNodes = doc.getElementsByTagName("group");
		for (int i = 0; i < textNodes.getLength(); i++) {
			Element node = (Element)textNodes.item(i);
			// Group elements match no entry, so no component is produced and the adapter's empty
			// builder yields an empty string.
			Assert.assertEquals("", provider.obtainSegmentId(node));
		}
	}
	
	/**
	 * The test passes if either loadConfigFromStream or obtainSegmentId raises
	 * SegmentIdGenerationException, since both calls are inside the method.
	 */
	@Test(expected=SegmentIdGenerationException.class)
	public void invalidConfigTest() throws Exception {
		// This entry declares attributeValue with a suffix but gives neither attributeName nor
		// prefix.
		String configXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
				"                             "
				+ " <configuration>" +
				"                                                           "
				+ " <element nodeName=\"text\" configType=\"attributeValue\" suffix=\"]\"/>"
				+ "</configuration> " +
				"                                                        ";
		
		ISegmentIdProvider provider = new IdsProviderStandardCommentsProviderAdapter("xml");
		provider.loadConfigFromStream(new ByteArrayInputStream(configXml.getBytes()));
		
		Document doc = createTestDocument();
		
		NodeList textNodes = doc.getElementsByTagName("text");
		for (int i = 0; i < textNodes.getLength(); i++) {
			Element node = (Element)textNodes.item(i);
			provider.obtainSegmentId(node);
		}
	}
	
	@Test
	public void newConfigForYml() throws Exception {
		// nodeName * lets one entry apply to any element. Each expected ID is that element's
		// original attribute, with no prefix or suffix.
		String configXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
				"                                         "
				+ " <configuration>" +
				"                                                                       "
				+ " <element configType=\"attributeValue\" nodeName=\"*\" attributeName=\"original\" />" + 
				"</configuration> " +
				"                                                                    ";
		ISegmentIdProvider provider = new IdsProviderStandardCommentsProviderAdapter("xml");
		provider.loadConfigFromStream(new ByteArrayInputStream(configXml.getBytes()));
		String testYmlXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
				"                                                         "
				+ " <yaml-map filter-version=\"1.2\">" +
				"                                                                    "
				+ " <LmsFormin original=\"LmsForm.in\" valueCharStyle=\"&quot;\">in</LmsFormin>" +
				"      "
				+ " <LisDenWhatSel original=\"LisDen.WhatSel\" valueCharStyle=\"&quot;\">What" +
				" selling?</LisDenWhatSel></yaml-map>" +
				"                                                                     "
				+ "    ";
		Document doc = XMLUtils.readDocumentFromString(testYmlXml, true);
		String[] expected = {"LmsForm.in", "LisDen.WhatSel"};
		int i = 0;
		// Elements are traversed in preorder from the document element, and the expected values
		// follow the order of the two elements that carry original.
		for (Element node : XMLUtils.preorderElements(doc.getDocumentElement())) {
			String result = provider.obtainSegmentId(node);
			Assert.assertEquals(expected[i], result);
			i++;
		}
	}

	private Document createTestDocument() throws XMLUtilsException {
		// The literal is split mid-word, as in S and econd, but concatenation restores the text.
		// Whitespace between tags is not trimmed and becomes text nodes, which the element lookups
		// in the tests skip.
		String testFileXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><ids-test>" +
				"                                  <group groupId=\"first-group\">        " +
				"     <text tId=\"1\">First sentence</text>                   <text tId=\"2\">S" +
				"econd sentence</text>                </group>                                 " +
				"                             <group groupId=\"second-group\">            " +
				" <text tId=\"1\">First sentence</text>                   <text tId=\"2\">Secon" +
				"d sentence</text>                </group>" +
				"                                   </ids-test>                 " +
				"               ";
		Document result = XMLUtils.readDocumentFromString(testFileXml, true);
		return result;
	}

	private String getTestConfigXml() {
		// Splits such as tex and t join back into text. The first entry reads groupId one level up
		// via parentLevel=1, because text elements carry no groupId of their own.
		String configXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>                       "
				+ " <configuration>     " + 
				"                                                              <element nodeName=\"tex" +
				"t\" configType=\"attributeValue\" attributeName=\"groupId\" parentLevel=\"1\" pr" +
				"efix=\"g[\" suffix=\"]\"/>                      <element nodeName=\"text\" config" +
				"Type=\"attributeValue\" attributeName=\"tId\" prefix=\"/[\" suffix=\"]\"/>    " + 
				"                  </configuration> " + 
				"                                                  ";
		return configXml;
	}
	
	
}

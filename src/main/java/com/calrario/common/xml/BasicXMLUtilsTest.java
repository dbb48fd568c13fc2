package com.calrario.common.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BasicXMLUtilsTest {
	private static XTMLogger logger;
	private static TestUtility tu;

	@BeforeClass
	public static void setup() {
		logger = new XTMLogger(BasicXMLUtilsTest.class);
		try {
			tu = new TestUtility(BasicXMLUtilsTest.class.getName(), "common.test.config.dir");
		} catch (TestUtilityException tue) {
			fail(tue.getMessage());
		}
	}

	@Test
	public void serializeElementChildrenToString() throws ProcessorException {
		logger.info("serializeElementChildrenToString");
		try {
			String fileName = tu.setTestFileName("test.serialize.filename");

			String result1 = "Insert i <a href=\"help-features.do#zTag\">Tag</a>.";
			String result2 = "Go to next incomplete translation.";
			Document doc = XMLUtils.readDocumentFromFile(fileName, true);
			NodeList nodes = doc.getElementsByTagName("shortcut");
			Element ele1 = (Element) nodes.item(0);
			assertEquals(BasicXMLUtils.serializeElementChildrenToString(ele1), result1);
			NodeList nodes2 = doc.getElementsByTagName("icon");
			Element ele2 = (Element) nodes2.item(0);
			assertEquals(BasicXMLUtils.serializeElementChildrenToString(ele2), result2);

		} catch (XMLUtilsException e) {
			fail(e.getMessage());
		} catch (IOException e) {
			fail(e.getMessage());
		}
	}

	@Test
	public void processCharacterEntitiesEncode1() throws ProcessorException {
		logger.info("processCharacterEntities");
		String t1 = "Test \"test\" test <&'&>";
		String t2 = "Test &quot;test&quot; test &lt;&amp;&apos;&amp;&gt;";
		assertEquals(BasicXMLUtils.processCharacterEntities(t1, true), t2);
	}

	@Test
	public void processCharacterEntitiesEncode2() throws ProcessorException {
		logger.info("processCharacterEntities");
		String t1 = "The this \"book from friends\" reads like a \"Who's Who\" of 19th century.";
		String t2 = "The this &quot;book from friends&quot; reads like a &quot;Who&apos;s Who&quot; of 19th century.";
		assertEquals(BasicXMLUtils.processCharacterEntities(t1, true), t2);
	}

	@Test
	public void processCharacterEntitiesDecode1() throws ProcessorException {
		logger.info("processCharacterEntities");
		String t1 = "Test &quot;test&quot; test &lt;&amp;&apos;&amp;&gt;";
		String t2 = "Test \"test\" test <&'&>";
		assertEquals(BasicXMLUtils.processCharacterEntities(t1, false), t2);
	}

	@Test
	public void processCharacterEntitiesDecode2() throws ProcessorException {
		logger.info("processCharacterEntities");
		String t1 = "&amp;apos;";
		String t2 = "&apos;";
		assertEquals(BasicXMLUtils.processCharacterEntities(t1, false), t2);
	}

	@Ignore @Test
	public void testserializeDocumentToFile() {
		final String fileName = tu.setTestFileName("test.serialize.filename");
		Document doc = null;
		Document doc1 = null;
		String file = tu.setTestFileName("test.serialize1.filename");

		try {
			doc = XMLUtils.readDocumentFromFile(fileName, true);
			BasicXMLUtils.serializeDocumentToFile(doc, true, file);
			doc1 = XMLUtils.readDocumentFromFile(file, true);
			NodeList childNodes = doc.getChildNodes();
			NodeList childNodes1 = doc1.getChildNodes();
			int len = childNodes.getLength();
			for (int i = 0; i < len; i++) {
				Element elm = (Element) childNodes.item(i);
				Element elm1 = (Element) childNodes1.item(i);
				System.out.println(BasicXMLUtils.serializeElementToString(elm));
				System.out.println(BasicXMLUtils.serializeElementToString(elm1));
			}

		} catch (XMLUtilsException e) {
			logger.error(ExceptionUtil.getStackTrace(e));

			fail();
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			fail();
		}
	}

	@Ignore @Test
	public void testserializeDocumentToString() {
		Document doc = null;
		final String fileName = tu.setTestFileName("test.serialize.DNA");

		String xmlAsString = null;
		try {
			doc = XMLUtils.readDocumentFromFile(fileName, true);
			xmlAsString = BasicXMLUtils.serializeDocumentToString(doc, true);
			System.out.println(xmlAsString);
		} catch (XMLUtilsException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			fail();
		}
	}

	@Ignore @Test
	public void testserializeElementToString() {
		Document doc = null;
		final String fileName = tu.setTestFileName("test.serialize.DNA");

		String xmlElmAsString = null;
		String xmlElmChildAsString = null;
		try {
			doc = XMLUtils.readDocumentFromFile(fileName, true);
			NodeList elementsByTagName = doc.getElementsByTagName("general-information");
			Element elm = (Element) elementsByTagName.item(0);
			xmlElmAsString = BasicXMLUtils.serializeElementToString(elm);
			xmlElmChildAsString = BasicXMLUtils.serializeElementChildrenToString(elm);
			System.out.println(xmlElmAsString);
			System.out.println(xmlElmChildAsString);
		} catch (XMLUtilsException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			fail();
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			fail();
		}
	}

	@Ignore @Test
	public void testisWellFormed() throws IOException {
		try {
			InputStream xmlContent = new XTMFileInputStream(new File(tu.setTestFileName("test.serialize.DNA")));
			assertEquals(true, BasicXMLUtils.isWellFormed(xmlContent));
		} catch (FileNotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			fail();
		} catch (XMLUtilsException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			fail();
		}
	}

	@Test public void testEscapeFakeCDATA () {
		String processed;

		String textWithoutCDATA = "This is text that has no CDATA.";
		processed = BasicXMLUtils.escapeFakeCDATACloseTags(textWithoutCDATA);
		assertEquals(textWithoutCDATA, processed);

		String textWithValidCDATA = "This sentence has <![CDATA[ valid cdata section]]> and should not be changed.";
		processed = BasicXMLUtils.escapeFakeCDATACloseTags(textWithValidCDATA);
		assertEquals(textWithValidCDATA, processed);

		String textWithOneFakeCDATA = "Here we have first fake cdata end like this ]]> and it's just one per sentece.";
		String expected = "Here we have first fake cdata end like this ]]&gt; and it's just one per sentece.";
		processed = BasicXMLUtils.escapeFakeCDATACloseTags(textWithOneFakeCDATA);
		assertEquals(expected, processed);

		String textWithTwioFakeCDATAs = "One fake ]]> two fakes ]]> three...!";
		expected = "One fake ]]&gt; two fakes ]]&gt; three...!";
		processed = BasicXMLUtils.escapeFakeCDATACloseTags(textWithTwioFakeCDATAs);
		assertEquals(expected, processed);

		String textWithValidAndFakeCDATA = "This <![CDATA[sentence]]> contains both valid and ]]> fake CDATA.";
		expected = "This <![CDATA[sentence]]> contains both valid and ]]&gt; fake CDATA.";
		processed = BasicXMLUtils.escapeFakeCDATACloseTags(textWithValidAndFakeCDATA);
		assertEquals(expected, processed);

		String anotherTextWithValidAndFakeCDATA = "Another ]]> <![CDATA[sentence]]> that contains both valid and ]]> fake CDATA.";
		expected = "Another ]]&gt; <![CDATA[sentence]]> that contains both valid and ]]&gt; fake CDATA.";
		processed = BasicXMLUtils.escapeFakeCDATACloseTags(anotherTextWithValidAndFakeCDATA);
		assertEquals(expected, processed);
	}
	
	@Test
	public void testCreateNoNamespaceDocumentWithUnescapedAndInvalidChars() {
    String inputText = "17.91. \u0003Pipe ducts - \bprefabricated < concrete > ductwork ref. & this should be escaped";
    try {
      final String expected = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
          "<doc xmlns:tm=\"urn:calrario-tm-tags\">17.91. Pipe ducts - prefabricated &lt; concrete &gt; ductwork ref. &amp; this should be escaped</doc>";
      Document noNamespaceDocument = BasicXMLUtils.createNoNamespaceDocument(inputText);
      assertEquals(expected, XMLUtils.serializeDocumentToString(noNamespaceDocument, false));
    } catch (XMLUtilsException e) {
      logger.errorFull(e);
      fail();
    }
  }
	
	@Test
  public void testCreateNoNamespaceDocumentWithUnescapedAndInvalidChars2() {
    String inputText = "size=size size>size size<size size&size";
    try {
      final String expected = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
          "<doc xmlns:tm=\"urn:calrario-tm-tags\">size=size size&gt;size size&lt;size size&amp;size</doc>";
      Document noNamespaceDocument = BasicXMLUtils.createNoNamespaceDocument(inputText);
      String result = XMLUtils.serializeDocumentToString(noNamespaceDocument, false);
      assertEquals(expected, result);
    } catch (XMLUtilsException e) {
      logger.errorFull(e);
      fail();
    }
  }
	
	@Test
  public void testCreateNoNamespaceDocumentWithUnescapedAndInvalidChars3() {
    String inputText = "size<&>size size>&>size size<size size&<&>size";
    try {
      final String expected = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
          "<doc xmlns:tm=\"urn:calrario-tm-tags\">size&lt;&amp;&gt;size size&gt;&amp;&gt;size size&lt;size size&amp;&lt;&amp;&gt;size</doc>";
      Document noNamespaceDocument = BasicXMLUtils.createNoNamespaceDocument(inputText);
      String result = XMLUtils.serializeDocumentToString(noNamespaceDocument, false);
      assertEquals(expected, result);
    } catch (XMLUtilsException e) {
      logger.errorFull(e);
      fail();
    }
  }
	
	@Test public void testIsValidXmlCodePoint_validCharacters() {
    String text = " aA\uD83D\uDE01<>&'"; // Contains regular and emoji characters
    StringBuilder filteredTextBuilder = new StringBuilder();
    text.codePoints().filter(BasicXMLUtils::isValidXmlCodePoint).forEach(filteredTextBuilder::appendCodePoint);
    String filteredText = filteredTextBuilder.toString();
    assertEquals(text, filteredText);
  }
	
	@Test public void testIsValidXmlCodePoint_boundaryCases() {
    // Boundary cases for character codes
    assertFalse(XMLUtils.isValidXmlCodePoint(0x8)); // BS (backspace)
    assertTrue(XMLUtils.isValidXmlCodePoint(0x9)); // HT (tab)
    assertTrue(XMLUtils.isValidXmlCodePoint(0xA)); // LF (new line)
    assertFalse(XMLUtils.isValidXmlCodePoint(0xB)); // Vertical Tab
    assertFalse(XMLUtils.isValidXmlCodePoint(0xC)); // Form Feed
    assertTrue(XMLUtils.isValidXmlCodePoint(0xD)); // CR (carriage return)
    assertFalse(XMLUtils.isValidXmlCodePoint(0xE)); // SO

    assertFalse(XMLUtils.isValidXmlCodePoint(0x1F)); // Last control character
    assertTrue(XMLUtils.isValidXmlCodePoint(0x20)); // SPACE
    assertTrue(XMLUtils.isValidXmlCodePoint(0xD7FF)); // Just below surrogate range

    assertFalse(XMLUtils.isValidXmlCodePoint(0xD800)); // Surrogate range start
    assertFalse(XMLUtils.isValidXmlCodePoint(0xDFFF)); // Surrogate range end
    assertTrue(XMLUtils.isValidXmlCodePoint(0xE000)); // Just above surrogate range

    assertTrue(XMLUtils.isValidXmlCodePoint(0xFFFD)); // Replacement character
    assertFalse(XMLUtils.isValidXmlCodePoint(0xFFFE)); // Noncharacter
    assertFalse(XMLUtils.isValidXmlCodePoint(0xFFFF)); // Noncharacter
    assertTrue(XMLUtils.isValidXmlCodePoint(0x10000)); // Just above BMP
    assertTrue(XMLUtils.isValidXmlCodePoint(0x10FFFF)); // Max valid code point

    assertFalse(XMLUtils.isValidXmlCodePoint(0x110000)); // Beyond max Unicode code point
  }
	
	@Test public void testIsInvalidXmlCodePoint_validCharacters() {
    final String text = " aA\uD83D\uDE01<>&'"; // Contains regular and emoji characters
    StringBuilder filteredTextBuilder = new StringBuilder();
    text.codePoints().filter(BasicXMLUtils::isInvalidXmlCodePoint).forEach(filteredTextBuilder::appendCodePoint);
    String filteredText = filteredTextBuilder.toString();
    assertTrue(filteredText.isEmpty());
  }
	
	@Test public void testCreateNoNamespaceDocument_hasEmoji_preservesEmoji() throws Exception {
    final String emoji = "\uD83D\uDE02";
    Document document = BasicXMLUtils.createNoNamespaceDocument(emoji);
    Element rootElement = document.getDocumentElement();
    String textContent = rootElement.getTextContent();
    assertEquals(emoji, textContent);
  }
}

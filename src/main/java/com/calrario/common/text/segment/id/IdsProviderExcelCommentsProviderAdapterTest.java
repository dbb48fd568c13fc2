/*
 * Checks how the Excel adapter chooses one configuration entry for a t element according to its
 * enclosing sheet. All three tests share the same five-entry configuration and a one-cell document
 * that differs only in the sheet's name and sheetId. Each test expects a single attribute value:
 * one from a name match, one from an index match, and one from the fallback entry that has no
 * worksheet attribute. Every test builds a fresh provider and loads the configuration before
 * asking for the ID.
 */
package com.calrario.common.text.segment.id;

import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XMLUtils;

import java.io.InputStream;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class IdsProviderExcelCommentsProviderAdapterTest {

	/**
	 * The sheet is named intro with sheetId 2. Both the worksheetName=intro entry and the
	 * unqualified entry name t, yet the test expects only v1, so the sheet-specific entry
	 * displaces the fallback instead of being concatenated with it.
	 */
	@Test
	public void testElementFromWorksheetConfiguredByName() throws Exception {
		// Entries differ only in how they select a worksheet and which attribute of t they read.
		// The whitespace between them is kept, unlike in the document built below.
		String configXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
				"                                                                <configuration>  " +
				"                                                                                            " +
				"  <element worksheetName=\"intro\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c1\" />    " +
				" <element worksheetName=\"sssss\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />    " +
				" <element worksheetIndex=\"3\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c2\" />       " +
				"  <element worksheetIndex=\"4\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />       " +
				" <element nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c3\" />                          " +
				"</configuration>                                                                                          ";
		// StreamUtils turns the text into a stream for loadConfigFromStream further down.
		InputStream configInput = StreamUtils.createStreamFromString(configXML);
		// Each padded literal is trimmed before concatenation, so the padding never reaches the
		// parser and the document has no whitespace text between tags.
		String xlsxFileXml = 
				(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>     " +
				"                                                                             ").trim() +
				("<xlsx-document version=\"1.6\">                                                                                        ").trim(); 
		// The segment path is sheet, row, c, is, t. The t carries c0 to c3 with values v0 to v3,
		// so the returned value shows which entry was applied.
		xlsxFileXml += 
				("   <sheet name=\"intro\" sheetId=\"2\" xtm-id=\"2\" entryName=\"xl/worksheets/sheet1.xml\" originalName=\"intro\">     ").trim() +
				("       <row entryName=\"xl/worksheets/sheet1.xml\" row=\"1\" r=\"1\" >                                                 ").trim() +
				("           <c r=\"A1\" s=\"1\" t=\"inlineStr\" xtm-id=\"9\" entryName=\"xl/worksheets/sheet1.xml\" col=\"A\" row=\"1\">").trim() +
				("               <is style=\"Normal\">                                                                                   ").trim() +
				("                   <t xtm-id=\"5756\" c0=\"v0\" c1=\"v1\" c2=\"v2\" c3=\"v3\">SEGMENT CONTENT</t>                      ").trim() +
				("               </is>                                                                                                   ").trim() +
				("           </c>                                                                                                        ").trim() +
				("       </row>                                                                                                          ").trim() +
				("   </sheet>                                                                                                            ").trim() +
				("</xlsx-document>                                                                                                       ").trim();
		Document xlsxFileDom = XMLUtils.readDocumentFromString(xlsxFileXml, false);
		// The c element's t attribute is an attribute, not an element, so the single t element is
		// the only preorder match.
		Element xlsxElement = XMLUtils.findFirstPreorderElementWithName(xlsxFileDom.getDocumentElement(), "t");
		// A new provider per test means no configuration carries over between tests.
		IdsProviderExcelCommentsProviderAdapter segmentsLengthsProvider = createProvider();
		segmentsLengthsProvider.loadConfigFromStream(configInput);
		// The adapter joins the strings returned by the comments provider; with one applicable
		// entry the ID is just that attribute's value.
		String result = segmentsLengthsProvider.obtainSegmentId(xlsxElement);
		Assert.assertEquals("v1", result );
	}

	@Test
	public void testElementFromWorksheetConfiguredByIndex() throws Exception {
		// Same configuration as the first test, so only sheet selection can change the result.
		String configXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
				"                                                                <configuration>  " +
				"                                                                                            " +
				"  <element worksheetName=\"intro\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c1\" />    " +
				" <element worksheetName=\"sssss\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />    " +
				" <element worksheetIndex=\"3\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c2\" />       " +
				"  <element worksheetIndex=\"4\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />       " +
				" <element nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c3\" />                          " +
				"</configuration>                                                                                          ";
		InputStream configInput = StreamUtils.createStreamFromString(configXML);
		String xlsxFileXml = 
				(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>     " +
				"                                                                             ").trim() +
				("<xlsx-document version=\"1.6\">                                                                                        ").trim(); 
		// Apart from this sheet line, with name other and sheetId 3, the document is identical to
		// the first test's.
		xlsxFileXml += 
				("   <sheet name=\"other\" sheetId=\"3\" xtm-id=\"2\" entryName=\"xl/worksheets/sheet1.xml\" originalName=\"other\">     ").trim() +
				("       <row entryName=\"xl/worksheets/sheet1.xml\" row=\"1\" r=\"1\">                                                  ").trim() +
				("           <c r=\"A1\" s=\"1\" t=\"inlineStr\" xtm-id=\"9\" entryName=\"xl/worksheets/sheet1.xml\" col=\"A\" row=\"1\">").trim() +
				("               <is style=\"Normal\">                                                                                   ").trim() +
				("                   <t xtm-id=\"5756\" c0=\"v0\" c1=\"v1\" c2=\"v2\" c3=\"v3\">SEGMENT CONTENT</t>                      ").trim() +
				("               </is>                                                                                                   ").trim() +
				("           </c>                                                                                                        ").trim() +
				("       </row>                                                                                                          ").trim() +
				("   </sheet>                                                                                                            ").trim() +
				("</xlsx-document>                                                                                                       ").trim();
		Document xlsxFileDom = XMLUtils.readDocumentFromString(xlsxFileXml, false);
		Element xlsxElement = XMLUtils.findFirstPreorderElementWithName(xlsxFileDom.getDocumentElement(), "t");
		IdsProviderExcelCommentsProviderAdapter segmentsLengthsProvider = createProvider();
		segmentsLengthsProvider.loadConfigFromStream(configInput);
		String result = segmentsLengthsProvider.obtainSegmentId(xlsxElement);
		// No worksheetName entry matches other. The expected v2 comes from the worksheetIndex=3
		// entry, and the only sheet attribute holding 3 is sheetId. The unqualified c3 entry again
		// contributes nothing.
		Assert.assertEquals("v2", result );
	}

	/**
	 * Name other and sheetId 2 match neither the named entries (intro, sssss) nor the indexed ones
	 * (3, 4). Only the entry with no worksheet attribute applies, and it yields c3's value, v3.
	 */
	@Test
	public void testElementFromNotConfiguredWorksheetObtainsDataFromGlobalConfiguration() throws Exception {
		String configXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
				"                                                                <configuration>  " +
				"                                                                                            " +
				"  <element worksheetName=\"intro\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c1\" />    " +
				" <element worksheetName=\"sssss\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />    " +
				" <element worksheetIndex=\"3\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c2\" />       " +
				"  <element worksheetIndex=\"4\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />       " +
				" <element nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c3\" />                          " +
				"</configuration>                                                                                          ";
		InputStream configInput = StreamUtils.createStreamFromString(configXML);
		String xlsxFileXml = 
				(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>     " +
				"                                                                             ").trim() +
				("<xlsx-document version=\"1.6\">                                                                                        ").trim(); 
		xlsxFileXml += 
				("   <sheet name=\"other\" sheetId=\"2\" xtm-id=\"2\" entryName=\"xl/worksheets/sheet1.xml\" originalName=\"other\">     ").trim() +
				("       <row entryName=\"xl/worksheets/sheet1.xml\" row=\"1\" r=\"1\">                                                  ").trim() +
				("           <c r=\"A1\" s=\"1\" t=\"inlineStr\" xtm-id=\"9\" entryName=\"xl/worksheets/sheet1.xml\" col=\"A\" row=\"1\">").trim() +
				("               <is style=\"Normal\">                                                                                   ").trim() +
				("                   <t xtm-id=\"5756\" c0=\"v0\" c1=\"v1\" c2=\"v2\" c3=\"v3\">SEGMENT CONTENT</t>                      ").trim() +
				("               </is>                                                                                                   ").trim() +
				("           </c>                                                                                                        ").trim() +
				("       </row>                                                                                                          ").trim() +
				("   </sheet>                                                                                                            ").trim() +
				("</xlsx-document>                                                                                                       ").trim();
		Document xlsxFileDom = XMLUtils.readDocumentFromString(xlsxFileXml, false);
		Element xlsxElement = XMLUtils.findFirstPreorderElementWithName(xlsxFileDom.getDocumentElement(), "t");
		IdsProviderExcelCommentsProviderAdapter segmentsLengthsProvider = createProvider();
		segmentsLengthsProvider.loadConfigFromStream(configInput);
		String result = segmentsLengthsProvider.obtainSegmentId(xlsxElement);
		Assert.assertEquals("v3", result );
	}
	
	
	/**
	 * Shared factory; the xlsx extension is handed through to ExcelCommentsProvider.
	 */
	private IdsProviderExcelCommentsProviderAdapter createProvider() {
		return new IdsProviderExcelCommentsProviderAdapter("xlsx");
	}
	
	
}

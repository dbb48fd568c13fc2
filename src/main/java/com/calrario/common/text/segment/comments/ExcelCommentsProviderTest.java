/*
 * Checks that ExcelCommentsProvider picks per-worksheet rules by sheet index, then by sheet name,
 * and falls back to global rules. Each test loads one shared configuration of five attributeValue
 * rules for the t element, parses a one-cell spreadsheet document, locates its t element and
 * asserts the single comment produced; which attribute value comes back shows which rule list was
 * used. The configuration is loaded before obtainComments is called.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XMLUtils;

import java.io.InputStream;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExcelCommentsProviderTest {

	/**
	 * Sheet sheetId 2 has no index rule, and originalName intro matches the worksheetName rule, so
	 * attribute c1 is read.
	 */
	@Test
	public void testElementFromWorksheetConfiguredByName()  throws Exception {
		// Rules: name intro reads c1, name sssss and index 4 read c0, index 3 reads c2, and the
		// entry with no worksheet attribute is the global rule reading c3. The t element carries
		// c0 to c3 with values v0 to v3, so each expected value points to exactly one rule.
		final String configXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>                                                                <configuration>                                                                                              <element worksheetName=\"intro\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c1\" />     <element worksheetName=\"sssss\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />     <element worksheetIndex=\"3\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c2\" />        <element worksheetIndex=\"4\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />        <element nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c3\" />                          </configuration>                                                                                          ";

		InputStream configInput = StreamUtils.createStreamFromString(configXML);

		// Each fragment is trimmed before concatenation, removing the column padding so no
		// whitespace text sits between elements.
		String xlsxFileXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>                                                                             ".trim() +
				"<xlsx-document version=\"1.6\">                                                                                        ".trim() +
				"   <sheet name=\"intro\" sheetId=\"2\" xtm-id=\"2\" entryName=\"xl/worksheets/sheet1.xml\" originalName=\"intro\">     ".trim() +
				"       <row entryName=\"xl/worksheets/sheet1.xml\" row=\"1\" r=\"1\" >                                                 ".trim() +
				"           <c r=\"A1\" s=\"1\" t=\"inlineStr\" xtm-id=\"9\" entryName=\"xl/worksheets/sheet1.xml\" col=\"A\" row=\"1\">".trim() +
				"               <is style=\"Normal\">                                                                                   ".trim() +
				"                   <t xtm-id=\"5756\" c0=\"v0\" c1=\"v1\" c2=\"v2\" c3=\"v3\">SEGMENT CONTENT</t>                      ".trim() +
				"               </is>                                                                                                   ".trim() +
				"           </c>                                                                                                        ".trim() +
				"       </row>                                                                                                          ".trim() +
				"   </sheet>                                                                                                            ".trim() +
				"</xlsx-document>                                                                                                       ".trim();
		Document xlsxFileDom = XMLUtils.readDocumentFromString(xlsxFileXml, false);
		// The only t sits inside sheet, row, c and is, giving the provider a sheet ancestor to
		// look up.
		Element xlsxElement = XMLUtils.findFirstPreorderElementWithName(
				xlsxFileDom.getDocumentElement(), "t");

		// A fresh provider is built per test, so rules loaded in one test never reach another.
		ExcelCommentsProvider segmentsLengthsProvider = createProvider();

		segmentsLengthsProvider.loadConfigFromStream(configInput);

		List<String> result = segmentsLengthsProvider.obtainComments(xlsxElement);

		// The global c3 rule also matches t, so a single comment proves the per-sheet list
		// replaced the global list rather than being merged with it.
		Assert.assertEquals("Only one comment expected", 1, result.size());
		String resultComment = result.get(0);
		// v1 comes from the worksheetName intro rule; no prefix or postfix is configured, so the
		// raw value is returned.
		Assert.assertEquals("v1", resultComment);
	}


	/**
	 * sheetId 3 matches the worksheetIndex 3 rule, so c2 is read before any name rule is
	 * consulted.
	 */
	@Test
	public void testElementFromWorksheetConfiguredByIndex()  throws Exception {
		// Same configuration as the first test, so only the document's sheet attributes differ.
		final String configXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>                                                                <configuration>                                                                                              <element worksheetName=\"intro\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c1\" />     <element worksheetName=\"sssss\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />     <element worksheetIndex=\"3\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c2\" />        <element worksheetIndex=\"4\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />        <element nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c3\" />                          </configuration>                                                                                          ";

		InputStream configInput = StreamUtils.createStreamFromString(configXML);

		// Here sheetId is 3 and originalName is other, a name with no rule of its own.
		String xlsxFileXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>                                                                             ".trim() +
				"<xlsx-document version=\"1.6\">                                                                                        ".trim() +
				"   <sheet name=\"other\" sheetId=\"3\" xtm-id=\"2\" entryName=\"xl/worksheets/sheet1.xml\" originalName=\"other\">     ".trim() +
				"       <row entryName=\"xl/worksheets/sheet1.xml\" row=\"1\" r=\"1\">                                                  ".trim() +
				"           <c r=\"A1\" s=\"1\" t=\"inlineStr\" xtm-id=\"9\" entryName=\"xl/worksheets/sheet1.xml\" col=\"A\" row=\"1\">".trim() +
				"               <is style=\"Normal\">                                                                                   ".trim() +
				"                   <t xtm-id=\"5756\" c0=\"v0\" c1=\"v1\" c2=\"v2\" c3=\"v3\">SEGMENT CONTENT</t>                      ".trim() +
				"               </is>                                                                                                   ".trim() +
				"           </c>                                                                                                        ".trim() +
				"       </row>                                                                                                          ".trim() +
				"   </sheet>                                                                                                            ".trim() +
				"</xlsx-document>                                                                                                       ".trim();
		Document xlsxFileDom = XMLUtils.readDocumentFromString(xlsxFileXml, false);
		Element xlsxElement = XMLUtils.findFirstPreorderElementWithName(
				xlsxFileDom.getDocumentElement(), "t");

		ExcelCommentsProvider segmentsLengthsProvider = createProvider();

		segmentsLengthsProvider.loadConfigFromStream(configInput);

		List<String> result = segmentsLengthsProvider.obtainComments(xlsxElement);

		// One comment again: the index list alone is used, not index plus global.
		Assert.assertEquals("Only one comment expected", 1, result.size());
		String resultComment = result.get(0);
		// v2 shows the index lookup ran and matched before any name lookup.
		Assert.assertEquals("v2", resultComment);
	}

	/**
	 * Neither sheetId 2 nor originalName other is configured, so the provider falls back to the
	 * inherited global rules.
	 */
	@Test
	public void testElementFromNotConfiguredWorksheetObtainsDataFromGlobalConfiguration() throws Exception {
		final String configXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>                                                                <configuration>                                                                                              <element worksheetName=\"intro\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c1\" />     <element worksheetName=\"sssss\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />     <element worksheetIndex=\"3\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c2\" />        <element worksheetIndex=\"4\" nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c0\" />        <element nodeName=\"t\" configType=\"attributeValue\" attributeName=\"c3\" />                          </configuration>                                                                                          ";

		InputStream configInput = StreamUtils.createStreamFromString(configXML);

		// sheetId 2 matches no worksheetIndex entry, which are 3 and 4, and originalName other
		// matches neither intro nor sssss.
		String xlsxFileXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>                                                                             ".trim() +
				"<xlsx-document version=\"1.6\">                                                                                        ".trim() +
				"   <sheet name=\"other\" sheetId=\"2\" xtm-id=\"2\" entryName=\"xl/worksheets/sheet1.xml\" originalName=\"other\">     ".trim() +
				"       <row entryName=\"xl/worksheets/sheet1.xml\" row=\"1\" r=\"1\">                                                  ".trim() +
				"           <c r=\"A1\" s=\"1\" t=\"inlineStr\" xtm-id=\"9\" entryName=\"xl/worksheets/sheet1.xml\" col=\"A\" row=\"1\">".trim() +
				"               <is style=\"Normal\">                                                                                   ".trim() +
				"                   <t xtm-id=\"5756\" c0=\"v0\" c1=\"v1\" c2=\"v2\" c3=\"v3\">SEGMENT CONTENT</t>                      ".trim() +
				"               </is>                                                                                                   ".trim() +
				"           </c>                                                                                                        ".trim() +
				"       </row>                                                                                                          ".trim() +
				"   </sheet>                                                                                                            ".trim() +
				"</xlsx-document>                                                                                                       ".trim();
		// Same parsing and lookup as the other tests; only the sheet's attributes change which
		// rule list is chosen.
		Document xlsxFileDom = XMLUtils.readDocumentFromString(xlsxFileXml, false);
		Element xlsxElement = XMLUtils.findFirstPreorderElementWithName(
				xlsxFileDom.getDocumentElement(), "t");

		ExcelCommentsProvider segmentsLengthsProvider = createProvider();
		segmentsLengthsProvider.loadConfigFromStream(configInput);

		List<String> result = segmentsLengthsProvider.obtainComments(xlsxElement);

		// Only the global entry applies, so exactly one comment is expected.
		Assert.assertEquals("Only one comment expected", 1, result.size());
		String resultComment = result.get(0);
		// v3 is the value of the c3 attribute named by the global rule.
		Assert.assertEquals("v3", resultComment);
	}

	/**
	 * The xlsx extension is handed to the StandardCommentsProvider constructor;
	 * CommentGenerationRuleFactory uses an extension only for oldxpath rules, which these
	 * configurations do not define.
	 */
	private ExcelCommentsProvider createProvider() {
		return new ExcelCommentsProvider("xlsx");
	}

}

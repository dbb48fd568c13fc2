/*
 * Checks how the Excel length provider picks one of several rules for the same `t` element,
 * depending on the worksheet that holds it. Each test loads the same five-rule configuration,
 * parses a one-cell worksheet, takes its `t` element and asserts the returned min and max strings.
 * Each rule reads a differently numbered attribute: min1 to min4 on `t` and max1 to max4 on `is`.
 * The cell carries all of these attributes with distinct values, so the returned pair shows which
 * rule was chosen. Only the sheet element's name and sheetId change between the tests.
 */
package com.calrario.common.text.segment.length;

import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XMLUtils;

import java.io.InputStream;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExcelSegmentLengthProviderTest
{
    @Test
    public void testElementFromWorksheetConfiguredByName() throws Exception
    {
        // Five rules, all for nodeName t: two keyed by worksheetName, two by worksheetIndex, and a
        // last one with neither. The "sssss" and index 4 rules both read min1/max1, so a wrong
        // match on either would show up as "1"/"11".
        String configXML =  "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + 
                            "<configuration>" + 
                            "  <element worksheetName=\"intro\" nodeName=\"t\" minLength=\"c/is/t/@min2\" maxLength=\"c/is/@max2\" />" + 
                            "  <element worksheetName=\"sssss\" nodeName=\"t\" minLength=\"c/is/t/@min1\" maxLength=\"c/is/@max1\" />" + 
                            "  <element worksheetIndex=\"3\" nodeName=\"t\" minLength=\"c/is/t/@min3\" maxLength=\"c/is/@max3\" />" +
                            "  <element worksheetIndex=\"4\" nodeName=\"t\" minLength=\"c/is/t/@min1\" maxLength=\"c/is/@max1\" />" +
                            "  <element nodeName=\"t\" minLength=\"c/is/t/@min4\" maxLength=\"c/is/@max4\" />" +
                            "</configuration>";
        
        // The stream is consumed by the single loadConfigFromStream call below, so each test
        // builds its own.
        InputStream configInput = StreamUtils.createStreamFromString(configXML);
        
        // Every piece is trimmed before concatenation, so the indentation added for readability
        // never becomes whitespace text between elements. Trimming only touches the ends of each
        // piece, so "SEGMENT CONTENT" keeps its inner space.
        String xlsxFileXml =    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>".trim() +
                                "<xlsx-document version=\"1.6\">".trim() + 
                                "   <sheet name=\"intro\" sheetId=\"2\" xtm-id=\"2\" entryName=\"xl/worksheets/sheet1.xml\" originalName=\"intro\">".trim() + 
                                "       <row entryName=\"xl/worksheets/sheet1.xml\" row=\"1\" r=\"1\">".trim() + 
                                "           <c r=\"A1\" s=\"1\" t=\"inlineStr\" xtm-id=\"9\" entryName=\"xl/worksheets/sheet1.xml\" col=\"A\" row=\"1\">".trim() + 
                                "               <is style=\"Normal\" max1=\"11\" max2=\"22\" max3=\"33\" max4=\"44\">".trim() + 
                                "                   <t xtm-id=\"5756\" min1=\"1\" min2=\"2\" min3=\"3\" min4=\"4\">SEGMENT CONTENT</t>".trim() +
                                "               </is>".trim() +
                                "           </c>".trim() +
                                "       </row>".trim() +
                                "   </sheet>".trim() +
                                "</xlsx-document>".trim();

        // A parsed DOM gives the provider a real element with the ancestors sheet, row, c and is,
        // which the rule paths walk through.
        Document xlsxFileDom = XMLUtils.readDocumentFromString(xlsxFileXml, false);
        // The preorder search returns the first element named t. The `c` element's t="inlineStr"
        // is only an attribute, so the match is the inline text element that holds the min
        // attributes.
        Element xlsxElement = XMLUtils.findFirstPreorderElementWithName(xlsxFileDom.getDocumentElement(), "t");
        
        ExcelSegmentLengthProvider segmentsLengthsProvider = new ExcelSegmentLengthProvider();
        // The configuration must be loaded before obtainSegmentLength is called, or no rule can
        // match.
        segmentsLengthsProvider.loadConfigFromStream(configInput);
        // By the interface contract the result is null when no length is found, so the getters
        // below would throw and fail the test rather than pass silently.
        SegmentLengthData result = segmentsLengthsProvider.obtainSegmentLength(xlsxElement);

        // Sheet "intro" matches the first worksheetName rule, which reads min2 = "2" on `t` and
        // max2 = "22" on `is`. The global rule would have given "4"/"44", so the named rule has to
        // take priority over it.
        Assert.assertEquals("2", result.getMinLength());
        Assert.assertEquals("22", result.getMaxLength());
    }
    
    @Test
    public void testElementFromWorksheetConfiguredByIndex() throws Exception
    {
        String configXML =  "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + 
                            "<configuration>" + 
                            "  <element worksheetName=\"intro\" nodeName=\"t\" minLength=\"c/is/t/@min2\" maxLength=\"c/is/@max2\" />" + 
                            "  <element worksheetName=\"sssss\" nodeName=\"t\" minLength=\"c/is/t/@min1\" maxLength=\"c/is/@max1\" />" + 
                            "  <element worksheetIndex=\"3\" nodeName=\"t\" minLength=\"c/is/t/@min3\" maxLength=\"c/is/@max3\" />" +
                            "  <element worksheetIndex=\"4\" nodeName=\"t\" minLength=\"c/is/t/@min1\" maxLength=\"c/is/@max1\" />" +
                            "  <element nodeName=\"t\" minLength=\"c/is/t/@min4\" maxLength=\"c/is/@max4\" />" +
                            "</configuration>";
        
        InputStream configInput = StreamUtils.createStreamFromString(configXML);
        
        String xlsxFileXml =    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>".trim() +
                                "<xlsx-document version=\"1.6\">".trim() + 
                                "   <sheet name=\"other\" sheetId=\"3\" xtm-id=\"2\" entryName=\"xl/worksheets/sheet1.xml\" originalName=\"other\">".trim() + 
                                "       <row entryName=\"xl/worksheets/sheet1.xml\" row=\"1\" r=\"1\">".trim() + 
                                "           <c r=\"A1\" s=\"1\" t=\"inlineStr\" xtm-id=\"9\" entryName=\"xl/worksheets/sheet1.xml\" col=\"A\" row=\"1\">".trim() + 
                                "               <is style=\"Normal\" max1=\"11\" max2=\"22\" max3=\"33\" max4=\"44\">".trim() + 
                                "                   <t xtm-id=\"5756\" min1=\"1\" min2=\"2\" min3=\"3\" min4=\"4\">SEGMENT CONTENT</t>".trim() +
                                "               </is>".trim() +
                                "           </c>".trim() +
                                "       </row>".trim() +
                                "   </sheet>".trim() +
                                "</xlsx-document>".trim();

        Document xlsxFileDom = XMLUtils.readDocumentFromString(xlsxFileXml, false);
        Element xlsxElement = XMLUtils.findFirstPreorderElementWithName(xlsxFileDom.getDocumentElement(), "t");
        
        ExcelSegmentLengthProvider segmentsLengthsProvider = new ExcelSegmentLengthProvider();
        segmentsLengthsProvider.loadConfigFromStream(configInput);
        SegmentLengthData result = segmentsLengthsProvider.obtainSegmentLength(xlsxElement);

        // With no name match, the worksheetIndex 3 rule applies and reads min3 = "3" and max3 =
        // "33", ahead of the global rule's "4"/"44".
        Assert.assertEquals("3", result.getMinLength());
        Assert.assertEquals("33", result.getMaxLength());
    }
    
    @Test
    public void testElementFromNotConfiguredWorksheetObtainsDataFromGlobalConfiguration() throws Exception
    {
        String configXML =  "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + 
                            "<configuration>" + 
                            "  <element worksheetName=\"intro\" nodeName=\"t\" minLength=\"c/is/t/@min2\" maxLength=\"c/is/@max2\" />" + 
                            "  <element worksheetName=\"sssss\" nodeName=\"t\" minLength=\"c/is/t/@min1\" maxLength=\"c/is/@max1\" />" + 
                            "  <element worksheetIndex=\"3\" nodeName=\"t\" minLength=\"c/is/t/@min3\" maxLength=\"c/is/@max3\" />" +
                            "  <element worksheetIndex=\"4\" nodeName=\"t\" minLength=\"c/is/t/@min1\" maxLength=\"c/is/@max1\" />" +
                            "  <element nodeName=\"t\" minLength=\"c/is/t/@min4\" maxLength=\"c/is/@max4\" />" +
                            "</configuration>";
        
        InputStream configInput = StreamUtils.createStreamFromString(configXML);
        
        String xlsxFileXml =    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>".trim() +
                                "<xlsx-document version=\"1.6\">".trim() + 
                                "   <sheet name=\"other\" sheetId=\"2\" xtm-id=\"2\" entryName=\"xl/worksheets/sheet1.xml\" originalName=\"other\">".trim() + 
                                "       <row entryName=\"xl/worksheets/sheet1.xml\" row=\"1\" r=\"1\">".trim() + 
                                "           <c r=\"A1\" s=\"1\" t=\"inlineStr\" xtm-id=\"9\" entryName=\"xl/worksheets/sheet1.xml\" col=\"A\" row=\"1\">".trim() + 
                                "               <is style=\"Normal\" max1=\"11\" max2=\"22\" max3=\"33\" max4=\"44\">".trim() + 
                                "                   <t xtm-id=\"5756\" min1=\"1\" min2=\"2\" min3=\"3\" min4=\"4\">SEGMENT CONTENT</t>".trim() +
                                "               </is>".trim() +
                                "           </c>".trim() +
                                "       </row>".trim() +
                                "   </sheet>".trim() +
                                "</xlsx-document>".trim();

        Document xlsxFileDom = XMLUtils.readDocumentFromString(xlsxFileXml, false);
        Element xlsxElement = XMLUtils.findFirstPreorderElementWithName(xlsxFileDom.getDocumentElement(), "t");
        
        ExcelSegmentLengthProvider segmentsLengthsProvider = new ExcelSegmentLengthProvider();
        segmentsLengthsProvider.loadConfigFromStream(configInput);
        SegmentLengthData result = segmentsLengthsProvider.obtainSegmentLength(xlsxElement);

        // Only the rule without worksheet attributes is left, so min4 = "4" and max4 = "44" are
        // returned.
        Assert.assertEquals("4", result.getMinLength());
        Assert.assertEquals("44", result.getMaxLength());
    }
}

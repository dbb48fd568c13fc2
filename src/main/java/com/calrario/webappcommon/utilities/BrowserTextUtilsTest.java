/*
 * JUnit tests that pin the output of BrowserTextUtils. Three cases feed tag soup through
 * convertToXML and compare the exact serialized markup. Four more check how convertEndSpacesToNbsp
 * rewrites trailing spaces. The expected strings encode parser and serializer behaviour, so a
 * change to either shows up here first.
 */
package com.calrario.webappcommon.utilities;

import javax.xml.stream.XMLStreamException;

import org.junit.Assert;
import org.junit.Test;

public class BrowserTextUtilsTest {

    /**
     * Unquoted attribute values, including one ending in a semicolon, come back quoted, and the
     * result is wrapped in HTML, HEAD and BODY elements.
     */
    @Test
    public void test1() {
        String text = "<SPAN class=term title=term onclick=jspTermik(event); value1=\"kot\" count=\"1\">term</SPAN> term acha term blkas term - everything we need .";
        String expectedText = "<HTML><HEAD/><BODY><SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"kot\" count=\"1\">term</SPAN> term acha term blkas term - everything we need .</BODY></HTML>";
        String newText = null;

        // A thrown XMLStreamException fails the test with a message rather than ending it with an
        // error.
        try {
            newText = BrowserTextUtils.convertToXML(text);
        } catch (XMLStreamException e) {
            Assert.fail("Problems with converting to xml");
        }
        Assert.assertEquals(expectedText, newText);
    }

    /**
     * The input closes SPAN while DIV is still open; the expected output closes DIV inside SPAN
     * and drops the stray </div>, so the text after it ends up outside the div.
     */
    @Test
    public void test2() {
        String text = "<SPAN class=term title=term onclick=jspTermik(event); value1=\"kot\" count=\"1\">"
                + "<div class=\"fuzzy\" name=\"fuzzytarget\">term</SPAN> term</div> acha term blkas term - everything we need .";
        String expectedText = "<HTML><HEAD/><BODY><SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" "
                + "value1=\"kot\" count=\"1\"><DIV class=\"fuzzy\" name=\"fuzzytarget\">term</DIV></SPAN> term acha term "
                + "blkas term - everything we need .</BODY></HTML>";
        String newText = null;

        try {
            newText = BrowserTextUtils.convertToXML(text);
        } catch (XMLStreamException e) {
            Assert.fail("Problems with converting to xml");
        }
        Assert.assertEquals(expectedText, newText);
    }

    /**
     * Element names come back uppercase, including the prefixed XML:ROOT, while the
     * contentEditable attribute name is lowercased. WBR stays self-closing, the &lt; entity
     * survives, and the mis-nested DIV is again closed inside its SPAN.
     */
    @Test
    public void test3() {
        String text = "<xml:root><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{1}<WBR/></SPAN>/<SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{1}<WBR/></SPAN><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{2}<WBR/></SPAN>/ <SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{2}<WBR/></SPAN><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{3}<WBR/></SPAN>, <SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{3}<WBR/></SPAN><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{4}<WBR/></SPAN>&lt; <SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{4}<WBR/></SPAN><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{5}<WBR/></SPAN><SPAN class=\"term\" title=\"term\" value1=\"???????????\" count=\"1\" termid=\"t80_1\"><DIV class=\"fuzzy\" id=\"fuzzyTarget\" title=\"TEK batch 2d - 2009-04-21 - notapproved\" name=\"fuzzyTarget\">?????????? ??????????????</SPAN><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR/>{5}<WBR/></SPAN></DIV></xml:root>";
        String expectedText = "<HTML><HEAD/><BODY><XML:ROOT><SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{1}<WBR/></SPAN>/<SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{1}<WBR/></SPAN><SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{2}<WBR/></SPAN>/ <SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{2}<WBR/></SPAN><SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{3}<WBR/></SPAN>, <SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{3}<WBR/></SPAN><SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{4}<WBR/></SPAN>&lt; <SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{4}<WBR/></SPAN><SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{5}<WBR/></SPAN><SPAN class=\"term\" title=\"term\" value1=\"???????????\" count=\"1\" termid=\"t80_1\"><DIV class=\"fuzzy\" id=\"fuzzyTarget\" title=\"TEK batch 2d - 2009-04-21 - notapproved\" name=\"fuzzyTarget\">?????????? ??????????????</DIV></SPAN><SPAN class=\"zTagsG\" contenteditable=\"false\"><WBR/>{5}<WBR/></SPAN></XML:ROOT></BODY></HTML>";
        String newText = null;

        try {
            newText = BrowserTextUtils.convertToXML(text);

        } catch (XMLStreamException e) {
            Assert.fail("Problems with converting to xml");
        }
        Assert.assertEquals(expectedText, newText);
    }

    /**
     * A single trailing space after text becomes one &nbsp;.
     */
    @Test
    public void test4() {
        String text = "text. ";
        String expectedText = "text.&nbsp;";
        Assert.assertEquals(expectedText, BrowserTextUtils.convertEndSpacesToNbsp(text));
    }

    /**
     * Each of two trailing spaces gets its own &nbsp; rather than one for the whole run.
     */
    @Test
    public void test5() {
        String text = "text.  ";
        String expectedText = "text.&nbsp;&nbsp;";
        Assert.assertEquals(expectedText, BrowserTextUtils.convertEndSpacesToNbsp(text));
    }

    /**
     * Spaces between closing tags after the last text are converted too, each to one &nbsp;, and
     * so is the trailing space of the last text token; spaces inside the sentence stay.
     */
    @Test
    public void test6() {
        String text = "something else. asd qwe. <s><s> </s> </s> ";
        String expectedText = "something else. asd qwe.&nbsp;<s><s>&nbsp;</s>&nbsp;</s>&nbsp;";
        Assert.assertEquals(expectedText, BrowserTextUtils.convertEndSpacesToNbsp(text));
    }

    /**
     * The encoded &#32; is decoded before the scan, so it counts as trailing whitespace.
     */
    @Test
    public void test7() {
        String text = "text.&#32;";
        String expectedText = "text.&nbsp;";
        Assert.assertEquals(expectedText, BrowserTextUtils.convertEndSpacesToNbsp(text));
    }
}

/*
 * Pins the behaviour of the string helpers in TextUtils with JUnit 4 example tests, each feeding
 * literal input and comparing the exact output. The tests are independent of each other. The only
 * shared state is the static logger, built once in setup before any test runs. The inner classes
 * Obj and Obj1 give the concat tests objects whose toString results differ, so duplicate removal
 * can be observed. The private getString method serves as a supplier for one defaultIfEmpty test.
 */
package com.calrario.common.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.locale.LocaleIANACodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextUtilsTest{
    /**
     * Assigned once by setup before the first test and read only by the brace tests; a test that
     * logged before setup ran would get a NullPointerException.
     */
    private static XTMLogger logger;
    
    /**
     * Non-static inner class, so instances can only be created from instance methods such as
     * testConcatObj, where an enclosing test object exists. Its toString joins string and count
     * with no separator, so string "test" with count 0 prints "test0".
     */
    public class Obj {
        int count;
        String string;
        public int getCount() {
            return count;
        }
        public void setCount(int count) {
            this.count = count;
        }
        public String getString() {
            return string;
        }
        public void setString(String string) {
            this.string = string;
        }
        @Override
        public String toString() {
            // A null string field prints as "null", because string concatenation turns a null
            // reference into that word.
            return string + Integer.toString(count);
        }
    }

    /**
     * Adds two fields to Obj's output. With string "test1", count 1, str "X" and bool true,
     * toString gives "test1" + "1" + "X" + "true" = "test11Xtrue", which differs from any Obj
     * output, so the concat tests can tell the two kinds apart.
     */
    public class Obj1 extends Obj {
        String str;
        /**
         * Boxed so it can be left unset; an unset value prints as "null" in toString.
         */
        Boolean bool;
        public String getStr() {
            return str;
        }
        public void setStr(String str) {
            this.str = str;
        }
        public Boolean getBool() {
            return bool;
        }
        public void setBool(Boolean bool) {
            this.bool = bool;
        }
        @Override
        public String toString() {
            return super.toString() + str + bool;
        }

    }

    /**
     * JUnit 4 requires a BeforeClass method to be static. It runs once before all tests, which is
     * why the logger it fills is a static field.
     */
    @BeforeClass
    public static void setup() {
        logger = new XTMLogger(TextUtilsTest.class);
    }
    
    /**
     * escapeCharacters puts a backslash before every occurrence of the given character, and the
     * two calls cover each brace in turn. The order of the calls does not matter here, because
     * neither brace is a backslash and the first call adds no closing braces for the second call
     * to see.
     */
    @Test
    public void testMarkBraces() {
        logger.info("test for marking open braces in text");
        String textToTransform = "{This is simple text {i} with braces {.{";
        String pattern = "\\{This is simple text \\{i\\} with braces \\{.\\{";
        String result = TextUtils.escapeCharacters(textToTransform, '{', null);
        result = TextUtils.escapeCharacters(result, '}', null);
        Assert.assertEquals(pattern, result);
    }
    
    /**
     * The reverse of testMarkBraces: each unescape call removes the backslash before its own brace
     * character, so after both calls the original text comes back.
     */
    @Test
    public void testUnmarkBraces() {
        logger.info("test for marking off open braces in text");
        String pattern = "{This is simple text {i} with braces {.{";
        String textToTransform = "\\{This is simple text \\{i\\} with braces \\{.\\{";
        String result = TextUtils.unescapeCharacters(textToTransform, '{', null);
        result = TextUtils.unescapeCharacters(result, '}', null);
        Assert.assertEquals(pattern, result);
        
        // The source literals hide one extra backslash level. The input holds a bare "{" at the
        // start, "\\{" (two backslashes and a brace) near the end, and a bare "{" at the very end.
        // The expected text keeps bare braces as they are and turns the two-backslash form into
        // one backslash followed by the brace.
        pattern = "{{This is simple text {i} with braces \\{.{{";
        textToTransform = "{\\{This is simple text \\{i\\} with braces \\\\{.\\{{";
        result = TextUtils.unescapeCharacters(textToTransform, '{', null);
        result = TextUtils.unescapeCharacters(result, '}', null);
        Assert.assertEquals(pattern, result);
    }
    
    /**
     * The set overload with CURLY_BRACKET_CHARS handles both brace kinds in one call. Its result
     * must equal what the two single-character calls in testUnmarkBraces produce.
     */
    @Test
    public void testUnescapeCharactersGivenInSet() {
        String textToTransform = "\\{This is simple text \\{i\\} with braces \\{.\\{";
        String expected = "{This is simple text {i} with braces {.{";
        String actual = TextUtils.unescapeCharacters(textToTransform, TextUtils.CURLY_BRACKET_CHARS);
        Assert.assertEquals(expected, actual);
    }
    
    /**
     * The two inputs use different tag names and attributes, but they share the same text and the
     * same nesting of paired and empty tags. The test expects both to give one CRC, so the
     * canonical form keeps structure and text and drops names and attributes. The hex literal pins
     * the exact value, so any change to canonicalisation or to the checksum will break this test.
     */
    @Test
    public void testCountCRC() throws Exception{
        String t1 = "<g><g>This <g>is</g> a text.</g></g> and <a><a><a><empty/></a></a></a>";
        String t2 = "<uicontrol class=\"abc\"><a>This <b>is</b> a text.</a></uicontrol> and <c><c><c><w/></c></c></c>";
        String crc1 = TextUtils.getCRCForCanonicalGX(t1);
        String crc2 = TextUtils.getCRCForCanonicalGX(t2);
        Assert.assertEquals("3ed0d0d3", crc1);
        Assert.assertEquals(crc1, crc2);
    }
    
    /**
     * Each break marker is removed, not replaced by a space. The <br/>, <BR /> and <Br/> forms are
     * matched in any case, with or without a space before the slash, and the newline goes the same
     * way. Trace: "Text<br/> text2" becomes "Text text2" with one space, while " text3 <Br/>
     * text4" keeps the spaces on both sides and gives "text3  text4".
     */
    @Test
    public void testRemovingNewLines() throws Exception {
        String text1 = "Text<br/> text2<BR /> text3 <Br/> text4 <br/> text5 \n text6";
        String result1 = "Text text2 text3  text4  text5  text6";
        Assert.assertEquals(result1, TextUtils.removeNewLines(text1));
    }

    /**
     * The expected outputs show the quoting rule. An unquoted value runs up to the next name=
     * token or to the closing '>', so "class=te rm title=" yields class="te rm", and "LKJKLJ=oiu
     * asdas asdasd asdada>" quotes all four words. Values that are already quoted, including
     * escaped backslashes, stay unchanged, and element text is never touched.
     */
    @Test
    public void testAddingQuotesToAttributes() {
        String texts[] = {"<SPAN class=term title=term onclick=jspTermik(event); value1=\"$k\\\\ot\" count=\"1\">term</SPAN> term acha term blkas term - everything we need .",
                          "<SPAN class=te rm title=te123rm onclick=jspTermik(event); val123ue1=\"ko123t\" count=\"1\">term</SPAN> term<span id=kKJH LKJ=LKJLK LKJKLJ=oiu asdas asdasd asdada> acha</span> term blkas term - everything we need .",
                          "<SPAN color=#FFFFFF class=te rm title=te123rm onclick=jspTermik(event); val123ue1=\"ko123t\" count=\"1\">term</SPAN> term<span id=kKJH LKJ=LKJLK LKJKLJ=oiu asdas asdasd asdada> acha</span> term blkas term - everything we need .",
                          "<STRING><FONT color=#FFAAFF><SPAN color=#FFFFFF class=te rm title=te123rm onclick=jspTermik(event); val123ue1=\"ko123t\" count=\"1\">term</SPAN> term<span id=kKJH LKJ=LKJLK LKJKLJ=oiu asdas asdasd asdada> acha</span> term blkas term - everything we need </FONT></STRONG>.",
                          "<P><TABLE class=info_table style=\"WIDTH: 100%\" cellSpacing=0 cellPadding=0 border=0><TBODY><TR class=TRANSLATED id=trans onclick=\"javascript:jspSetActiveBorder(event, 5)\" name=\"trans\" tuid=\"5\"><TD id=pno_left title=\"Please check the inline tags. {3}, {1}\" style=\"BACKGROUND: #ff2f2f; VERTICAL-ALIGN: top; COLOR: white; TEXT-ALIGN: center\" rowSpan=6 name=\"pno_left\"></TD><TD class=border id=border1_5 rowSpan=6 name=\"border1_5\"></TD><TD class=source_editor id=source style=\"BACKGROUND-COLOR: #e3e7f2\" name=\"source\" crc=\"8ee7af5b\"><SPAN class=zTagsG contentEditable=false><WBR>{1}<WBR></SPAN>Fluorocarbon <SPAN class=term title=term onclick=jspTermik(event); value1=\"\u010e\ufffd\u010e\u2020\u010e\ufffd\u00ce\u00b1\u00ce\u0142\u00ce\u0105\u010e\ufffd\u00ce\u013d\u00ce\u00ad\u00ce\u02dd\u00ce\u017c\" count=\"1\">seals</SPAN>: -29Â°C to +120Â°C<SPAN class=zTagsX contentEditable=false><WBR>{2}<WBR></SPAN>60Â°C maximum </TD></TR></TBODY></TABLE></P>",
                          "<P><TABLE class=info_table style=WIDTH: 100% cellSpacing=0 cellPadding=0 border=0><TBODY><TR class=TRANSLATED id=trans onclick=javascript:jspSetActiveBorder(event, 5) name=\"trans\" tuid=\"5\"><TD id=pno_left title=Please check the inline tags. {3}, {1} style=\"BACKGROUND: #ff2f2f; VERTICAL-ALIGN: top; COLOR: white; TEXT-ALIGN: center\" rowSpan=6 name=\"pno_left\"></TD><TD class=border id=border1_5 rowSpan=6 name=\"border1_5\"></TD><TD class=source_editor id=source style=\"BACKGROUND-COLOR: #e3e7f2\" name=\"source\" crc=\"8ee7af5b\"><SPAN class=zTagsG contentEditable=false><WBR>{1}<WBR></SPAN>Fluorocarbon <SPAN class=term title=term onclick=jspTermik(event); value1=\"\u010e\ufffd\u010e\u2020\u010e\ufffd\u00ce\u00b1\u00ce\u0142\u00ce\u0105\u010e\ufffd\u00ce\u013d\u00ce\u00ad\u00ce\u02dd\u00ce\u017c\" count=\"1\">seals</SPAN>: -29Â°C to +120Â°C<SPAN class=zTagsX contentEditable=false><WBR>{2}<WBR></SPAN>60Â°C maximum </TD></TR></TBODY></TABLE></P>",
                          "<span class=zTagsX></span><TABLE class=info_table style=\"WIDTH: 100%\" cellSpacing=0 cellPadding=0 border=0><TBODY><TR class=TRANSLATED id=trans onclick=\"javascript:jspSetActiveBorder(event, 5)\" name=\"trans\" tuid=\"5\"><TD id=pno_left title=\"Please check the inline tags. {1}, {2}, {3}, {1}\" style=\"BACKGROUND: #ff2f2f; VERTICAL-ALIGN: top; COLOR: white; TEXT-ALIGN: center\" rowSpan=6 name=\"pno_left\"></TD><TD class=border id=border1_5 rowSpan=6 name=\"border1_5\"></TD><TD class=source_editor id=source style=\"BACKGROUND-COLOR: #ffffff\" name=\"source\" crc=\"8ee7af5b\"><SPAN class=zTagsG contentEditable=false><WBR>{1}<WBR></SPAN>Fluorocarbon <SPAN class=term title=term onclick=jspTermik(event); value1=\"\u010e\ufffd\u010e\u2020\u010e\ufffd\u00ce\u00b1\u00ce\u0142\u00ce\u0105\u010e\ufffd\u00ce\u013d\u00ce\u00ad\u00ce\u02dd\u00ce\u017c\" count=\"1\">seals</SPAN>: -29Â°C to +1202Â°C<SPAN class=zTagsX contentEditable=false><WBR>{2}<WBR></SPAN>60Â°C 2maximum in <SPAN class=term title=term onclick=jspTermik(event); value1=\"\u010e\u2026\u010e\ufffd\u00ce\u00b7\u00ce\u00bb\u00ce\u00ae\" count=\"1\">high</SPAN> water <SPAN class=term title=term onclick=jspTermik(event); value1=\"\u010e\u20ac\u00ce\u00b5\u010e\ufffd\u00ce\u0105\u00ce\u00b5\u010e\u2021\u010e\u015a\u00ce\u013d\u00ce\u00b5\u00ce\u02dd\u00ce\u00b1\" count=\"1\">content</SPAN> fluids or water<SPAN class=zTagsX contentEditable=false><WBR>{3}<WBR></SPAN><SPAN class=term title=term onclick=jspTermik(event); value1=\"\u00ce\u0142\u00ce\u00bb\u010e\u2026\u00ce\u015f\u010e\u015a\u00ce\u00bb\u00ce\u00b7\" count=\"1\">glycol</SPAN> fluids,<SPAN class=zTagsG contentEditable=false><WBR>{1}<WBR></SPAN></TD></TR></TBODY></TABLE><span class=\"zTagsX\"></span>",
                          "<span class=\"zTagsX\"></span><TABLE class=\"info_table\" style=\"WIDTH: 100%\" cellSpacing=\"0\" cellPadding=\"0\" border=\"0\"><TBODY><TR class=\"TRANSLATED\" id=\"trans\" onclick=\"javascript:jspSetActiveBorder(event, 5)\" name=\"trans\" tuid=\"5\"><TD id=\"pno_left\" title=\"Please check the inline tags. {1}, {2}, {3}, {1}\" style=\"BACKGROUND: #ff2f2f; VERTICAL-ALIGN: top; COLOR: white; TEXT-ALIGN: center\" rowSpan=\"6\" name=\"pno_left\"></TD><TD class=\"border\" id=\"border1_5\" rowSpan=\"6\" name=\"border1_5\"></TD><TD class=\"source_editor\" id=\"source\" style=\"BACKGROUND-COLOR: #ffffff\" name=\"source\" crc=\"8ee7af5b\"><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR>{1}<WBR></SPAN>Fluorocarbon <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\ufffd\u010e\u2020\u010e\ufffd\u00ce\u00b1\u00ce\u0142\u00ce\u0105\u010e\ufffd\u00ce\u013d\u00ce\u00ad\u00ce\u02dd\u00ce\u017c\" count=\"1\">seals</SPAN>: -29Â°C to +1202Â°C<SPAN class=\"zTagsX\" contentEditable=\"false\"><WBR>{2}<WBR></SPAN>60Â°C 2maximum in <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\u2026\u010e\ufffd\u00ce\u00b7\u00ce\u00bb\u00ce\u00ae\" count=\"1\">high</SPAN> water <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\u20ac\u00ce\u00b5\u010e\ufffd\u00ce\u0105\u00ce\u00b5\u010e\u2021\u010e\u015a\u00ce\u013d\u00ce\u00b5\u00ce\u02dd\u00ce\u00b1\" count=\"1\">content</SPAN> fluids or water<SPAN class=\"zTagsX\" contentEditable=\"false\"><WBR>{3}<WBR></SPAN><SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u00ce\u0142\u00ce\u00bb\u010e\u2026\u00ce\u015f\u010e\u015a\u00ce\u00bb\u00ce\u00b7\" count=\"1\">glycol</SPAN> fluids,<SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR>{1}<WBR></SPAN></TD></TR></TBODY></TABLE><span class=\"zTagsX\"></span>"
                         };
        // The fifth and sixth expected strings are identical, because the sixth input differs only
        // in unquoted style, onclick and title values with spaces in them. The eighth input is
        // already fully quoted, so it must come back unchanged and equal the seventh expected
        // string.
        String expectedTexts[] = {"<SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"$k\\\\ot\" count=\"1\">term</SPAN> term acha term blkas term - everything we need .",
                          "<SPAN class=\"te rm\" title=\"te123rm\" onclick=\"jspTermik(event);\" val123ue1=\"ko123t\" count=\"1\">term</SPAN> term<span id=\"kKJH\" LKJ=\"LKJLK\" LKJKLJ=\"oiu asdas asdasd asdada\"> acha</span> term blkas term - everything we need .",
                          "<SPAN color=\"#FFFFFF\" class=\"te rm\" title=\"te123rm\" onclick=\"jspTermik(event);\" val123ue1=\"ko123t\" count=\"1\">term</SPAN> term<span id=\"kKJH\" LKJ=\"LKJLK\" LKJKLJ=\"oiu asdas asdasd asdada\"> acha</span> term blkas term - everything we need .",
                          "<STRING><FONT color=\"#FFAAFF\"><SPAN color=\"#FFFFFF\" class=\"te rm\" title=\"te123rm\" onclick=\"jspTermik(event);\" val123ue1=\"ko123t\" count=\"1\">term</SPAN> term<span id=\"kKJH\" LKJ=\"LKJLK\" LKJKLJ=\"oiu asdas asdasd asdada\"> acha</span> term blkas term - everything we need </FONT></STRONG>.",
                          "<P><TABLE class=\"info_table\" style=\"WIDTH: 100%\" cellSpacing=\"0\" cellPadding=\"0\" border=\"0\"><TBODY><TR class=\"TRANSLATED\" id=\"trans\" onclick=\"javascript:jspSetActiveBorder(event, 5)\" name=\"trans\" tuid=\"5\"><TD id=\"pno_left\" title=\"Please check the inline tags. {3}, {1}\" style=\"BACKGROUND: #ff2f2f; VERTICAL-ALIGN: top; COLOR: white; TEXT-ALIGN: center\" rowSpan=\"6\" name=\"pno_left\"></TD><TD class=\"border\" id=\"border1_5\" rowSpan=\"6\" name=\"border1_5\"></TD><TD class=\"source_editor\" id=\"source\" style=\"BACKGROUND-COLOR: #e3e7f2\" name=\"source\" crc=\"8ee7af5b\"><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR>{1}<WBR></SPAN>Fluorocarbon <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\ufffd\u010e\u2020\u010e\ufffd\u00ce\u00b1\u00ce\u0142\u00ce\u0105\u010e\ufffd\u00ce\u013d\u00ce\u00ad\u00ce\u02dd\u00ce\u017c\" count=\"1\">seals</SPAN>: -29Â°C to +120Â°C<SPAN class=\"zTagsX\" contentEditable=\"false\"><WBR>{2}<WBR></SPAN>60Â°C maximum </TD></TR></TBODY></TABLE></P>",
                          "<P><TABLE class=\"info_table\" style=\"WIDTH: 100%\" cellSpacing=\"0\" cellPadding=\"0\" border=\"0\"><TBODY><TR class=\"TRANSLATED\" id=\"trans\" onclick=\"javascript:jspSetActiveBorder(event, 5)\" name=\"trans\" tuid=\"5\"><TD id=\"pno_left\" title=\"Please check the inline tags. {3}, {1}\" style=\"BACKGROUND: #ff2f2f; VERTICAL-ALIGN: top; COLOR: white; TEXT-ALIGN: center\" rowSpan=\"6\" name=\"pno_left\"></TD><TD class=\"border\" id=\"border1_5\" rowSpan=\"6\" name=\"border1_5\"></TD><TD class=\"source_editor\" id=\"source\" style=\"BACKGROUND-COLOR: #e3e7f2\" name=\"source\" crc=\"8ee7af5b\"><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR>{1}<WBR></SPAN>Fluorocarbon <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\ufffd\u010e\u2020\u010e\ufffd\u00ce\u00b1\u00ce\u0142\u00ce\u0105\u010e\ufffd\u00ce\u013d\u00ce\u00ad\u00ce\u02dd\u00ce\u017c\" count=\"1\">seals</SPAN>: -29Â°C to +120Â°C<SPAN class=\"zTagsX\" contentEditable=\"false\"><WBR>{2}<WBR></SPAN>60Â°C maximum </TD></TR></TBODY></TABLE></P>",
                          "<span class=\"zTagsX\"></span><TABLE class=\"info_table\" style=\"WIDTH: 100%\" cellSpacing=\"0\" cellPadding=\"0\" border=\"0\"><TBODY><TR class=\"TRANSLATED\" id=\"trans\" onclick=\"javascript:jspSetActiveBorder(event, 5)\" name=\"trans\" tuid=\"5\"><TD id=\"pno_left\" title=\"Please check the inline tags. {1}, {2}, {3}, {1}\" style=\"BACKGROUND: #ff2f2f; VERTICAL-ALIGN: top; COLOR: white; TEXT-ALIGN: center\" rowSpan=\"6\" name=\"pno_left\"></TD><TD class=\"border\" id=\"border1_5\" rowSpan=\"6\" name=\"border1_5\"></TD><TD class=\"source_editor\" id=\"source\" style=\"BACKGROUND-COLOR: #ffffff\" name=\"source\" crc=\"8ee7af5b\"><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR>{1}<WBR></SPAN>Fluorocarbon <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\ufffd\u010e\u2020\u010e\ufffd\u00ce\u00b1\u00ce\u0142\u00ce\u0105\u010e\ufffd\u00ce\u013d\u00ce\u00ad\u00ce\u02dd\u00ce\u017c\" count=\"1\">seals</SPAN>: -29Â°C to +1202Â°C<SPAN class=\"zTagsX\" contentEditable=\"false\"><WBR>{2}<WBR></SPAN>60Â°C 2maximum in <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\u2026\u010e\ufffd\u00ce\u00b7\u00ce\u00bb\u00ce\u00ae\" count=\"1\">high</SPAN> water <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\u20ac\u00ce\u00b5\u010e\ufffd\u00ce\u0105\u00ce\u00b5\u010e\u2021\u010e\u015a\u00ce\u013d\u00ce\u00b5\u00ce\u02dd\u00ce\u00b1\" count=\"1\">content</SPAN> fluids or water<SPAN class=\"zTagsX\" contentEditable=\"false\"><WBR>{3}<WBR></SPAN><SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u00ce\u0142\u00ce\u00bb\u010e\u2026\u00ce\u015f\u010e\u015a\u00ce\u00bb\u00ce\u00b7\" count=\"1\">glycol</SPAN> fluids,<SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR>{1}<WBR></SPAN></TD></TR></TBODY></TABLE><span class=\"zTagsX\"></span>",
                          "<span class=\"zTagsX\"></span><TABLE class=\"info_table\" style=\"WIDTH: 100%\" cellSpacing=\"0\" cellPadding=\"0\" border=\"0\"><TBODY><TR class=\"TRANSLATED\" id=\"trans\" onclick=\"javascript:jspSetActiveBorder(event, 5)\" name=\"trans\" tuid=\"5\"><TD id=\"pno_left\" title=\"Please check the inline tags. {1}, {2}, {3}, {1}\" style=\"BACKGROUND: #ff2f2f; VERTICAL-ALIGN: top; COLOR: white; TEXT-ALIGN: center\" rowSpan=\"6\" name=\"pno_left\"></TD><TD class=\"border\" id=\"border1_5\" rowSpan=\"6\" name=\"border1_5\"></TD><TD class=\"source_editor\" id=\"source\" style=\"BACKGROUND-COLOR: #ffffff\" name=\"source\" crc=\"8ee7af5b\"><SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR>{1}<WBR></SPAN>Fluorocarbon <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\ufffd\u010e\u2020\u010e\ufffd\u00ce\u00b1\u00ce\u0142\u00ce\u0105\u010e\ufffd\u00ce\u013d\u00ce\u00ad\u00ce\u02dd\u00ce\u017c\" count=\"1\">seals</SPAN>: -29Â°C to +1202Â°C<SPAN class=\"zTagsX\" contentEditable=\"false\"><WBR>{2}<WBR></SPAN>60Â°C 2maximum in <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\u2026\u010e\ufffd\u00ce\u00b7\u00ce\u00bb\u00ce\u00ae\" count=\"1\">high</SPAN> water <SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u010e\u20ac\u00ce\u00b5\u010e\ufffd\u00ce\u0105\u00ce\u00b5\u010e\u2021\u010e\u015a\u00ce\u013d\u00ce\u00b5\u00ce\u02dd\u00ce\u00b1\" count=\"1\">content</SPAN> fluids or water<SPAN class=\"zTagsX\" contentEditable=\"false\"><WBR>{3}<WBR></SPAN><SPAN class=\"term\" title=\"term\" onclick=\"jspTermik(event);\" value1=\"\u00ce\u0142\u00ce\u00bb\u010e\u2026\u00ce\u015f\u010e\u015a\u00ce\u00bb\u00ce\u00b7\" count=\"1\">glycol</SPAN> fluids,<SPAN class=\"zTagsG\" contentEditable=\"false\"><WBR>{1}<WBR></SPAN></TD></TR></TBODY></TABLE><span class=\"zTagsX\"></span>"
                         };
        // Inputs and expected outputs are paired by index, so a new case needs entries at the same
        // position in both arrays.
        for(int i = 0; i < texts.length; i++) {
            String newText = TextUtils.addQuotationMarksToAttributes(texts[i]);
            Assert.assertEquals(expectedTexts[i], newText);
        }
        
        // Runs 100 passes over all eight inputs and prints the elapsed milliseconds. It asserts
        // nothing, so a slow implementation is only reported, never failed.
        long time1 = System.currentTimeMillis();
        for (int i = 0; i<100;i++) {
            for(String text : texts) {
                TextUtils.addQuotationMarksToAttributes(text);
            }
        }
        long time2 = System.currentTimeMillis();
        System.out.println(time2 - time1);
    }
    
    /**
     * The candidates have lengths 10, 8 and 5 and are passed longest first. A limit of 20 or 10
     * returns the 10-character text, so equal to the limit is accepted. A limit of 9 skips to the
     * 8-character text. A limit of 3 fits none and gives null rather than the shortest text.
     */
    @Test
    public void testIfLonger() {
        String text10 = "t10-------";
        String text8 = "t8------";
        String text5 = "t5---";
        Assert.assertEquals(text10, TextUtils.ifLonger(20, text10, text8, text5));
        Assert.assertEquals(text10, TextUtils.ifLonger(10, text10, text8, text5));
        Assert.assertEquals(text8, TextUtils.ifLonger(9, text10, text8, text5));
        Assert.assertNull(TextUtils.ifLonger(3, text10, text8, text5));
    }

    /**
     * True only when both arguments are non-null; one null on either side is enough for false.
     */
    @Test
    public void testAreNotNull() {
        String textNull1 = null;
        String textNull2 = null;
        String text5 = "t5---";
        String text7 = "t7-----";
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(TextUtils.areNotNull(textNull1, textNull2)));
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(TextUtils.areNotNull(textNull1, text5)));
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(TextUtils.areNotNull(text5, textNull2)));
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.areNotNull(text5, text7)));
    }
    
    /**
     * Null parts are skipped without leaving a stray separator, so a null next to "client" gives
     * just "client". Two nulls give the empty string, not null.
     */
    @Test
    public void testConcat() {
        String text1 = "client";
        String text2 = "customer";
        String textNull = null;
        String textEmpty = "";
        Assert.assertEquals(text1+"_"+text2, TextUtils.concat("_", text1,text2));
        Assert.assertEquals(text1, TextUtils.concat("_", text1,textNull));
        Assert.assertEquals(text2, TextUtils.concat("_", textNull,text2));
        Assert.assertEquals(textEmpty, TextUtils.concat("_", textNull,textNull));
    }
    /**
     * With the plain varargs form, equal values are both kept and joined.
     */
    @Test
    public void testConcatSameValues() {
        String text1 = "client";
        String text2 = "client";
        Assert.assertEquals(text1+"_"+text2, TextUtils.concat("_", text1,text2));
    }

    /**
     * With the Boolean-flag overload and false, repeated values are kept, the same as the plain
     * form.
     */
    @Test
    public void testConcatSameValuesJoin() {
        String text1 = "client";
        String text2 = "client";
        Assert.assertEquals(text1+"_"+text2, TextUtils.concat("_", Boolean.valueOf(false),new Object[] {text1,text2}));
    }

    /**
     * With the flag set to true, the second equal "client" is dropped, leaving one value and no
     * separator.
     */
    @Test
    public void testConcatSameValuesDontJoin() {
        String text1 = "client";
        String text2 = "client";
        Assert.assertEquals(text1, TextUtils.concat("_", Boolean.valueOf(true),new Object[] {text1,text2}));
    }

    /**
     * The expected value has six groups, each one code point repeated five times, with single
     * spaces between the groups, built from the six characters of text1 with the flag set to true.
     */
    @Test
    public void testPrepareCJKTest() {
        String text1 = "猫は赤です。";
        String text2 = "\u732b\u732b\u732b\u732b\u732b \u306f\u306f\u306f\u306f\u306f \u8d64\u8d64\u8d64\u8d64\u8d64 \u3067\u3067\u3067\u3067\u3067 \u3059\u3059\u3059\u3059\u3059 \u3002\u3002\u3002\u3002\u3002";

        Assert.assertEquals(text2, TextUtils.prepareTextForCJK(text1, true));
    }

    /**
     * The expected value matches the previous test except for the fifth group, which has three
     * copies instead of five. The fifth code point of text2 is the only one of the six that is
     * missing from text1b.
     */
    @Test
    public void testPrepareCJKTest2() {
        String text1 = "猫は赤です。";
        String text1b = "\u732b\u306f\u8d64\u3067\u3002";
        String text2 = "\u732b\u732b\u732b\u732b\u732b \u306f\u306f\u306f\u306f\u306f \u8d64\u8d64\u8d64\u8d64\u8d64 \u3067\u3067\u3067\u3067\u3067 \u3059\u3059\u3059 \u3002\u3002\u3002\u3002\u3002";

        Assert.assertEquals(text2, TextUtils.prepareTextForCJK(text1,text1b, true));
    }

    /**
     * The extension is swapped after the last dot. An empty extension drops the dot as well
     * ("file"). A name with no dot, or with a trailing dot, gets exactly one dot added
     * ("file.html", never "file..html"). A null extension leaves the name as it is. A null name
     * gives null whatever the extension, and an empty name stays empty, not ".txt".
     */
    @Test
    public void testCreateFileNewExtension() {
        Assert.assertEquals("file.php", TextUtils.createFileNewExtension("file.txt", "php"));
        Assert.assertEquals("file", TextUtils.createFileNewExtension("file.txt", ""));
        Assert.assertEquals("file.html", TextUtils.createFileNewExtension("file", "html"));
        Assert.assertEquals("file.html", TextUtils.createFileNewExtension("file.", "html"));
        Assert.assertEquals("file.html", TextUtils.createFileNewExtension("file.html", null));
        Assert.assertEquals(null, TextUtils.createFileNewExtension(null, "txt"));
        Assert.assertEquals(null, TextUtils.createFileNewExtension(null, null));
        Assert.assertEquals(null, TextUtils.createFileNewExtension(null, ""));
        Assert.assertEquals("", TextUtils.createFileNewExtension("", "txt"));
    }

    /**
     * Strings of one to five spaces count as all spaces, and a single other character makes the
     * result false. The empty string is not covered here.
     */
    @Test
    public void testAllSpaceChars() {
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.allSpaceChars(" ")));
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.allSpaceChars("   ")));
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.allSpaceChars("    ")));
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.allSpaceChars("     ")));
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(TextUtils.allSpaceChars("  x ")));
    }

    /**
     * The literal pins the checksum of "testText", and the empty string gives 0. For null,
     * Assert.fail is reached only if no exception is thrown. It throws an AssertionError, which
     * the NullPointerException catch does not catch, so a null-tolerant implementation would fail
     * the test.
     */
    @Test
    public void testGetCRCValue() {
        Long nr = new Long(2947534276L);
        Assert.assertEquals(nr, TextUtils.getCRCValue("testText"));
        nr = new Long(0L);
        Assert.assertEquals(nr, TextUtils.getCRCValue(""));
        try {
            Assert.assertEquals(nr, TextUtils.getCRCValue(null));
            Assert.fail(); 
        } catch (NullPointerException npe) {
            
        }
    }

    /**
     * Equality that tolerates null: two nulls compare as equal, and null against a value compares
     * as unequal instead of throwing.
     */
    @Test
    public void testCompare() {
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.compare(Integer.valueOf(2), Integer.valueOf(2))));
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(TextUtils.compare(Integer.valueOf(1), Integer.valueOf(2))));
        Long nr1 = null;
        Long nr2 = null;
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.compare(nr1, nr2)));
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(TextUtils.compare(nr1, Long.valueOf(2L))));
        nr2 = 2L;
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(TextUtils.compare(nr1, Long.valueOf(2L))));
    }

    /**
     * Only the chosen character gets a backslash, and other characters pass through: "ab a"
     * becomes "\ab \a". A backslash can itself be the chosen character, so "\a\" becomes "\\a\\".
     * The set overload escapes every character in the set.
     */
    @Test
    public void testEscapeCharacters() {
        char c = 'a';
        Assert.assertEquals("\\a\\a\\a", TextUtils.escapeCharacters("aaa", c, null));
        Assert.assertEquals("\\ab \\a", TextUtils.escapeCharacters("ab a", c, null));
        Assert.assertEquals("bbb", TextUtils.escapeCharacters("bbb", c, null));
        Assert.assertEquals("", TextUtils.escapeCharacters("", c, null));
        c = '\\';
        Assert.assertEquals("\\\\a\\\\", TextUtils.escapeCharacters("\\a\\", c, null));
        Set<Character> characters = new HashSet<>();
        characters.add('a');
        characters.add('b');
        characters.add('c');
        Assert.assertEquals("\\a\\b\\c", TextUtils.escapeCharacters("abc", characters));
    }
    /**
     * Only backslashes directly before the chosen character are removed, so "\c\b\a" with 'a'
     * gives "\c\ba". A trailing backslash with nothing after it is kept ("aa\a\" becomes "aaa\"),
     * and text without escapes comes back unchanged.
     */
    @Test
    public void testUnescapeCharacters() {
        char c = 'a';
        Assert.assertEquals("aaa", TextUtils.unescapeCharacters("aaa", c, null));
        Assert.assertEquals("aaa", TextUtils.unescapeCharacters("\\a\\a\\a", c, null));
        Assert.assertEquals("\\c\\ba", TextUtils.unescapeCharacters("\\c\\b\\a", c, null));
        Assert.assertEquals("aaa\\", TextUtils.unescapeCharacters("aa\\a\\", c, null));
    }
    /**
     * Runs of spaces shrink to one space but are not trimmed, so leading and trailing runs each
     * leave a single space, and five spaces become one.
     */
    @Test
    public void testRemoveRepetitiveSpaces() {
        Assert.assertEquals(" a a a ", TextUtils.removeRepetitiveSpaces(" a a a "));
        Assert.assertEquals(" a a a ", TextUtils.removeRepetitiveSpaces("    a    a  a    "));
        Assert.assertEquals(" ", TextUtils.removeRepetitiveSpaces(" "));
        Assert.assertEquals(" ", TextUtils.removeRepetitiveSpaces("     "));
    }

    /**
     * Only the first character is uppercased and the rest stays as it is, so "aA" becomes "AA".
     * Null stays null and the empty string stays empty.
     */
    @Test
    public void testObtainUppercaseName() {
        Assert.assertEquals("A", TextUtils.obtainUppercaseName("A"));
        Assert.assertEquals("Aa", TextUtils.obtainUppercaseName("Aa"));
        Assert.assertEquals("Aa", TextUtils.obtainUppercaseName("aa"));
        Assert.assertEquals("AA", TextUtils.obtainUppercaseName("aA"));
        Assert.assertEquals(null, TextUtils.obtainUppercaseName(null));
        Assert.assertEquals("", TextUtils.obtainUppercaseName(""));
    }

    /**
     * Returns what follows the underscore, which is empty when the underscore comes last. Text
     * with no underscore comes back whole, and "_texttext" gives "texttext".
     */
    @Test
    public void testAfterUnderscore() {
        Assert.assertEquals("text", TextUtils.afterUnderscore("text_text"));
        Assert.assertEquals("", TextUtils.afterUnderscore("texttext_"));
        Assert.assertEquals("texttext", TextUtils.afterUnderscore("_texttext"));
        Assert.assertEquals("", TextUtils.afterUnderscore(""));
        Assert.assertEquals("texttext", TextUtils.afterUnderscore("texttext"));
    }

    /**
     * Stray '<', '>' and '&' in the text are escaped, while inline tags such as <x/>, <g>...</g>
     * and <img/> are kept. The last case shows more rules: an existing entity is escaped again
     * ("&lt;" becomes "&amp;lt;"), a lone '>' becomes "&gt;", and an inline tag whose closing
     * bracket was written as "&gt;" gets its '>' back.
     */
    @Test
    public void testEscapeNoInlineXmlCharacters() {
        Assert.assertEquals("text &lt; with some <x/> inline", TextUtils.escapeNoInlineXmlCharacters("text < with some <x/> inline"));
        Assert.assertEquals("text &lt; &gt; with some <x/> inline", TextUtils.escapeNoInlineXmlCharacters("text < > with some <x/> inline"));
        Assert.assertEquals("text &lt; with some <x/> inl<g>i</g>ne &amp; stuff", TextUtils.escapeNoInlineXmlCharacters("text < with some <x/> inl<g>i</g>ne & stuff"));
        Assert.assertEquals("text &lt; with <img/>some <x/> inl<g>i</g>ne &amp; stuff", TextUtils.escapeNoInlineXmlCharacters("text < with <img/>some <x/> inl<g>i</g>ne & stuff"));
        Assert.assertEquals("<X id = \" x1 \"> &amp;lt;/&gt; This is<x id=\"x2\"/> second TRANSLATED text<x id=\"x3\"/>with broken inlines<x id=\"x4\"/>!",
                TextUtils.escapeNoInlineXmlCharacters("<X id = \" x1 \"> &lt;/> This is<x id=\"x2\"/> second TRANSLATED text<x id=\"x3\"/&gt;with broken inlines<x id=\"x4\"/>!"));
    }

    /**
     * Inline tags that follow each other with no text between them must all stay intact. The
     * apostrophe becomes &apos; and the accented letter becomes a decimal character reference.
     */
    @Test
    public void testEscapeNoInlineXmlCharacters_inlineOneAfterAnother() {
        String text = "<g id=\"i16\">(Uso generale danno significa tutti i danni per quanto riguarda l'età e il chilometraggio del veicolo).<x id=\"x27\"/></g><x id=\"x26\"/><g id=\"i17\"/>";
        String actual = TextUtils.escapeNoInlineXmlCharacters(text);

        String expected = "<g id=\"i16\">(Uso generale danno significa tutti i danni per quanto riguarda l&apos;et&#224; e il chilometraggio del veicolo).<x id=\"x27\"/></g><x id=\"x26\"/><g id=\"i17\"/>";
        Assert.assertEquals(expected, actual);
    }


    /**
     * Every match of the pattern is replaced, even inside words ("replace" becomes "replXce").
     * Because [a]+ is greedy, "aa" and "aaa" each collapse to a single X.
     */
    @Test
    public void testReplaceInText() {
        String origText = "a text to replace a aa aaa";
        String replaceToValue = "X";
        Pattern phraseToReplacePattern = Pattern.compile("[a]+");
        Assert.assertEquals("X text to replXce X X X", TextUtils.replaceInText(origText, phraseToReplacePattern, replaceToValue));
    }

    /**
     * Spans sharing one name with part numbers 1..n form one fragmented phrase. The replacement
     * value goes where part 1 stood and the other parts are removed. Tags between the parts, such
     * as <img>, are kept, and once the span inside an <img> is gone, the img is written
     * self-closed. Each distinct name (fr_0_1, fr_0_2, fr_0_3) is replaced on its own, and the
     * third case shows a three-part phrase whose middle part sits inside an img.
     */
    @Test
    public void testReplaceInTextMovingInlines() {
        String decoratedText = "<x/>This<x/> is the<g><span name=\"fr_0_1\" part=\"1\">Yoko's</span><img src=\"b\"><span name=\"fr_0_1\" part=\"2\">Kitchen</span></img></g> review.<x/>";
        String replaceToValue = "Kuchnii Yoko";
        Assert.assertEquals("<x/>This<x/> is the<g>Kuchnii Yoko<img src=\"b\"/></g> review.<x/>", TextUtils.replaceDecoratedSpans(decoratedText, replaceToValue));

        decoratedText = "<x/>This<x/> is the<g><span name=\"fr_0_1\" part=\"1\">Yoko's</span><img src=\"b\"><span name=\"fr_0_1\" part=\"2\">Kitchen</span></img></g> comprehensive review. Of the <span name=\"fr_0_2\" part=\"1\">Yoko's Kitchen</span><x/>";
        replaceToValue = "Kuchnii Yoko";
        Assert.assertEquals("<x/>This<x/> is the<g>Kuchnii Yoko<img src=\"b\"/></g> comprehensive review. Of the Kuchnii Yoko<x/>", TextUtils.replaceDecoratedSpans(decoratedText, replaceToValue));

        decoratedText = "<x/>This<x/> is the<g><span name=\"fr_0_1\" part=\"1\">Yoko's</span><img src=\"b\"><span name=\"fr_0_1\" part=\"2\">Kitchen</span></img></g> comprehensive review. Of the <span name=\"fr_0_2\" part=\"1\">Yoko's Kitchen</span><x/>. And this is really fragmented <span name=\"fr_0_3\" part=\"1\">Yoko's</span><img src=\"b\"><span name=\"fr_0_3\" part=\"2\">K</span></img><span name=\"fr_0_3\" part=\"3\">itchen</span> text.";
        replaceToValue = "Kuchnii Yoko";
        Assert.assertEquals("<x/>This<x/> is the<g>Kuchnii Yoko<img src=\"b\"/></g> comprehensive review. Of the Kuchnii Yoko<x/>. And this is really fragmented Kuchnii Yoko<img src=\"b\"/> text.",
                TextUtils.replaceDecoratedSpans(decoratedText, replaceToValue));
    }

    /**
     * Empty input gives an empty result instead of null or an exception.
     */
    @Test
    public void testReplaceDecoratedSpans_whenTextIsEmpty_returnsEmptyString() {
        String result = TextUtils.replaceDecoratedSpans("", "a");
        Assert.assertEquals("", result);
    }

    /**
     * Whole-number doubles lose the ".0" suffix (1234.0 becomes "1234"), while fractional values
     * keep their digits.
     */
    @Test
    public void testGetShortestStringFromNumber() {
        Assert.assertEquals("12.34", TextUtils.getShortestStringFromNumber(new Double(12.34)));
        Assert.assertEquals("12.34", TextUtils.getShortestStringFromNumber(new Double(12.34)));
        Assert.assertEquals("1234", TextUtils.getShortestStringFromNumber(new Double(1234)));
        Assert.assertEquals("1234", TextUtils.getShortestStringFromNumber(new Double(1234.0)));
    }

    /**
     * Keeps only the capital letters in their original order, dropping spaces and lowercase
     * letters, so " b d h" gives the empty string.
     */
    @Test
    public void testGetCapitalPartOfName() {
        Assert.assertEquals("ACEFG", TextUtils.getCapitalPartOfName("A b C d E F G h"));
        Assert.assertEquals("", TextUtils.getCapitalPartOfName(" b d h"));
        Assert.assertEquals("ABC", TextUtils.getCapitalPartOfName("A B C"));
        Assert.assertEquals("ABC", TextUtils.getCapitalPartOfName("x A B x C"));
    }

    /**
     * Words are split on runs of any whitespace, tab included, and their first characters are
     * joined with single spaces. "lot's" gives "l", and the trailing space does not create an
     * empty word.
     */
    @Test
    public void testGetFirstCharacterOfEachWord() {
        Assert.assertEquals("E t w t a l o x s", TextUtils.getFirstCharacterOfEachWord("Example text with \t tab and lot's of   x   spaces "));
    }

    /**
     * Left-pads with zeros to the given width: 10 with width 3 gives "010". A number needing more
     * digits than the width gives null rather than a longer string, so 1000 with width 3 yields
     * null.
     */
    @Test
    public void testGenerateTextFromNumber() {
        Assert.assertEquals("010", TextUtils.generateTextFromNumber(10, 3));
        Assert.assertEquals("100", TextUtils.generateTextFromNumber(100, 3));
        Assert.assertEquals(null, TextUtils.generateTextFromNumber(1000, 3));
        Assert.assertEquals("09999", TextUtils.generateTextFromNumber(9999, 5));
    }


    /**
     * Only the round trip is checked. The compressed byte format itself is never asserted, so any
     * compression that decompresses back to the same text passes.
     */
    @Test
    public void testDecompressTextFromBytes() throws IOException {
        String string = "example text to compress and decompress";
        byte[] compressedBytes = TextUtils.compressTextToBytes(string);
        Assert.assertEquals(string, TextUtils.decompressTextFromBytes(compressedBytes));
    }
    
    /**
     * An empty needle is always found, even in an empty text, while a non-empty needle is never
     * found in an empty text.
     */
    @Test
    public void testContains() {
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.contains("example text", "text")));
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.contains("example text", "x")));
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.contains("example text", "")));
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(TextUtils.contains("", "text")));
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(TextUtils.contains("", "")));
    }
    
    /**
     * Any number of leading spaces is removed, and a text without leading spaces comes back
     * unchanged.
     */
    @Test
    public void testRemoveLeadingSpaces() {
        Assert.assertEquals("example", TextUtils.removeLeadingSpaces("example"));
        Assert.assertEquals("example", TextUtils.removeLeadingSpaces(" example"));
        Assert.assertEquals("example", TextUtils.removeLeadingSpaces("   example"));
        Assert.assertEquals("example", TextUtils.removeLeadingSpaces("      example"));
    }
    
    /**
     * The mirror of removeLeadingSpaces, removing spaces at the end only.
     */
    @Test
    public void testRemoveTrailingSpaces() {
        Assert.assertEquals("example", TextUtils.removeTrailingSpaces("example"));
        Assert.assertEquals("example", TextUtils.removeTrailingSpaces("example "));
        Assert.assertEquals("example", TextUtils.removeTrailingSpaces("example   "));
        Assert.assertEquals("example", TextUtils.removeTrailingSpaces("example      "));
    }
    
    /**
     * Keys are matched as plain text, and keys not found in the template are ignored. Only the
     * first "to" is replaced, and the second stays. In the second call, "Yace" exists only after
     * "epl" has become "Y". So the expected "r" shows that each replacement works on the result of
     * the ones before it, and that "epl" must be applied before "Yace".
     */
    @Test
    public void testReplaceInTemplate() {
        String template = "Template to to replace";
        Map<String, String> replacements = new HashMap<String, String>();
        replacements.put("to", "XX");
        replacements.put("epl", "Y");
        replacements.put("NO FOUND", "ZZZ");
        Assert.assertEquals("Template XX to rYace", TextUtils.replaceInTemplate(template, replacements));
        replacements.put("T", "X");
        replacements.put("Yace", "");
        Assert.assertEquals("Xemplate XX to r", TextUtils.replaceInTemplate(template, replacements));
    }
    
    /**
     * Values are turned into text with their toString, so 9.99 prints as "9.99". When the first
     * argument after the separator is a Boolean followed by an Object array, the flagged overload
     * is used and true drops repeats: the list 1, 1, 3 gives "1-3".
     */
    @Test
    public void testConcatObj() {
        List<Long> list = new ArrayList<>();
        list.add(Long.valueOf(1));
        list.add(Long.valueOf(1));
        list.add(Long.valueOf(3));
        String concat = TextUtils.concat("-", list.toArray()); 
        Assert.assertEquals("1-1-3", concat);
        concat = TextUtils.concat("-", Integer.valueOf(1),Integer.valueOf(2),Integer.valueOf(3));
        Assert.assertEquals("1-2-3", concat);
        concat = TextUtils.concat("/", Integer.valueOf(1),"2",Integer.valueOf(3),Long.valueOf(4),Double.valueOf(9.99));
        Assert.assertEquals("1/2/3/4/9.99", concat);
        concat = TextUtils.concat("\\", Boolean.valueOf(true),new Object[] {Integer.valueOf(1),"2",Integer.valueOf(3),Long.valueOf(4),Double.valueOf(9.99)});
        Assert.assertEquals("1\\2\\3\\4\\9.99", concat);
        concat = TextUtils.concat("-", Boolean.valueOf(true), list.toArray());
        Assert.assertEquals("1-3", concat);
        concat = TextUtils.concat("-", Boolean.valueOf(true),new Object[] {Integer.valueOf(1),Integer.valueOf(2),Integer.valueOf(3)});
        Assert.assertEquals("1-2-3", concat);
        concat = TextUtils.concat("/", Boolean.valueOf(true),new Object[] {Integer.valueOf(1),"2",Integer.valueOf(3),Long.valueOf(4),Double.valueOf(9.99)});
        Assert.assertEquals("1/2/3/4/9.99", concat);
        concat = TextUtils.concat("\\", Boolean.valueOf(true),new Object[] {Integer.valueOf(1),"2",Integer.valueOf(3),Long.valueOf(4),Double.valueOf(9.99)});
        Assert.assertEquals("1\\2\\3\\4\\9.99", concat);
        
        // Three Obj entries followed by three Obj1 entries. With the flag set to true each kind
        // appears once ("test0-test11Xtrue"), and with false all six appear.
        Obj obj = new Obj();
        obj.setCount(0);
        obj.setString("test");
        Obj1 obj1 = new Obj1();
        obj1.setCount(1);
        obj1.setString("test1");
        obj1.setBool(true);
        obj1.setStr("X");
        
        List<Obj> listObj = new ArrayList<Obj>();
        listObj.add(obj);
        listObj.add(obj);
        listObj.add(obj);
        listObj.add(obj1);
        listObj.add(obj1);
        listObj.add(obj1);
        
        concat = TextUtils.concat("-", Boolean.valueOf(true), listObj.toArray());
        Assert.assertEquals("test0-test11Xtrue", concat);
        concat = TextUtils.concat("-", Boolean.valueOf(false), listObj.toArray());
        Assert.assertEquals("test0-test0-test0-test11Xtrue-test11Xtrue-test11Xtrue", concat);
        
        // Each insert shifts later entries, so the list ends up with three nulls between the
        // second and third obj and three more at the end. The expected text matches the run
        // without nulls, so nulls are skipped and leave no empty slots between separators.
        listObj.add(2, null);
        listObj.add(3, null);
        listObj.add(4, null);
        listObj.add(null);
        listObj.add(null);
        listObj.add(null);
        concat = TextUtils.concat("-", Boolean.valueOf(false), listObj.toArray());
        Assert.assertEquals("test0-test0-test0-test11Xtrue-test11Xtrue-test11Xtrue", concat);

        
        // Boolean values inside the array are data, not flags. With false they all print, and with
        // true the repeated "true" is dropped, giving "true-false".
        concat = TextUtils.concat("-", Boolean.valueOf(false),new Object[] {Boolean.valueOf(true),Boolean.valueOf(true),Boolean.valueOf(false)});
        Assert.assertEquals("true-true-false", concat);
        System.out.println(concat);
        concat = TextUtils.concat("-", Boolean.valueOf(true),new Object[] {Boolean.valueOf(true),Boolean.valueOf(true),Boolean.valueOf(false)});
        Assert.assertEquals("true-false", concat);
    }
    
    /**
     * Null counts as length 0 rather than throwing.
     */
    @Test 
    public void testLenghtOfNullString() {
        String stringToTest = null;
        Assert.assertEquals("Null string lenght do not match", 0, TextUtils.length(stringToTest));
    }
    
    @Test 
    public void testLenghtOfSimpleString() {
        String stringToTest = "abc";
        Assert.assertEquals("Simple string lenght do not match", 3, TextUtils.length(stringToTest));
    }
    
    /**
     * Null input gives null for substr instead of an exception.
     */
    @Test
    public void testSubstrOfNullString() {
        String stringToTest = null;
        Assert.assertEquals("Null string substr do not match", null, TextUtils.substr(stringToTest, 1, 2));
    }
    
    /**
     * A start index past the end gives the empty string, not an IndexOutOfBoundsException.
     */
    @Test
    public void testSubstrWithFromValueGreaterThanLength() {
        String stringToTest = "abc";
        Assert.assertEquals("From grather than length substr do not match", "", TextUtils.substr(stringToTest, 5, 3));
    }
    
    /**
     * An end index past the length is clamped to the length, so the whole string comes back.
     */
    @Test
    public void testSubstrWithToValueGreaterThanLength() {
        String stringToTest = "abc";
        Assert.assertEquals("To value greater than length substr do not match", stringToTest, TextUtils.substr(stringToTest, 0, 10));
    }
    
    /**
     * The end index is exclusive: from 1 to 2 in "abc" gives "b".
     */
    @Test
    public void testSubstrWithSimpleString() {
        String stringToTest = "abc";
        Assert.assertEquals("Simple string substr do not match", "b", TextUtils.substr(stringToTest, 1, 2));
    }
    
    /**
     * The text is exactly 50 characters, which equals the limit, so it is returned unchanged
     * without the suffix.
     */
    @Test
    public void testSubstrWithSuffixAndLimitNotReached() {
        String stringToTest = "valuevaluevaluevaluevaluevaluevaluevaluevaluevalue";
        Assert.assertEquals(stringToTest, TextUtils.substr(stringToTest, 50,"..."));
    }
    
    /**
     * At 51 characters the text exceeds the limit, so the first 50 characters are kept and "..."
     * is appended after them, which makes the result longer than the limit.
     */
    @Test
    public void testSubstrWithSuffixAndLimitReached() {
        String stringToTest = "valuevaluevaluevaluevaluevaluevaluevaluevaluevalueX";
        Assert.assertEquals("valuevaluevaluevaluevaluevaluevaluevaluevaluevalue...", TextUtils.substr(stringToTest, 50,"..."));
    }
    
    /**
     * With a null suffix the text is only cut to the limit.
     */
    @Test
    public void testSubstrWithNullSuffixAndLimitReached() {
        String stringToTest = "valuevaluevaluevaluevaluevaluevaluevaluevaluevalueX";
        Assert.assertEquals("valuevaluevaluevaluevaluevaluevaluevaluevaluevalue", TextUtils.substr(stringToTest, 50, null));
    }
    
    /**
     * The StringBuilder overload follows the same index rules as the String one, and null again
     * gives null.
     */
    @Test
    public void testSubstringWithSimpleStringBuilder() {
        StringBuilder stringToTest = new StringBuilder("abc");
        Assert.assertEquals("Simple String Builder substr do not match", stringToTest.toString(), TextUtils.substr(stringToTest, 0, 3));
    }
    
    @Test
    public void testSubstrWithNullStringBuilder() {
        StringBuilder stringToTest = null;
        Assert.assertEquals("Null String Builder substr do not match", null, TextUtils.substr(stringToTest, 0, 3));
    }
    
    /**
     * Returns the part before the last occurrence of the separator, with the separator itself
     * excluded.
     */
    @Test
    public void testSubstrFromlastOccurance() {
        String stringToTest = "abcd=2";
        Assert.assertEquals("abcd=2 must match","abcd", TextUtils.substrFromLastOccurance(stringToTest, "="));
    }
    
    /**
     * Null input gives null whatever the character counts.
     */
    @Test
    public void testShortenNullString() {
        String stringToTest = null;
        Assert.assertNull(TextUtils.shorten(stringToTest, 0, 0));
    }
    
    @Test
    public void testShortenNullStringAndTextLenghtShorterThanCharacterNumbers() {
        String stringToTest = null;
        Assert.assertNull(TextUtils.shorten(stringToTest, 7, 7));
    }
    
    /**
     * Keeps two characters from the start and two from the end of the 12-character text, with
     * "..." between them: "Al" + "..." + "a.".
     */
    @Test
    public void testSimpleCaseOfShortening() {
        String stringToTest = "Ala ma kota.";
        String expected = "Al...a.";
        String result = TextUtils.shorten(stringToTest, 2, 2);
        Assert.assertEquals(expected, result);
    }
    
    /**
     * Keeping 7 from each end would take 14 characters, which is more than the text's 12, so it is
     * returned whole without "...".
     */
    @Test
    public void testShortenTextLenghtShorterThanCharactersNumbers() {
        String stringToTest = "Ala ma kota.";
        String expected = "Ala ma kota.";
        String result = TextUtils.shorten(stringToTest, 7, 7);
        Assert.assertEquals(expected, result);
    }
    
    /**
     * With zero characters kept on each side, only the ellipsis remains.
     */
    @Test
    public void testShortenWholeString() {
        String stringToTest = "Ala ma kota.";
        String expected = "...";
        String result = TextUtils.shorten(stringToTest, 0, 0);
        Assert.assertEquals(expected, result);
    }
    
    /**
     * Text that is not a URL comes back whole as the host with a null port. A URL without a port
     * gives a null port, not a default value.
     */
    @Test
    public void testGetHostAndPortFromUrl () {
        String notUrl = "any sentence this could be, but no URL";
        Tuple<String, Integer> expected = new Tuple<String, Integer>("any sentence this could be, but no URL",null);
        Tuple<String, Integer> result = TextUtils.getHostNameAndPort(notUrl);
        Assert.assertEquals(expected, result);
        
        String localhostUrl = "http://localhost:8080";
        expected = new Tuple<String, Integer>("localhost",8080);
        result = TextUtils.getHostNameAndPort(localhostUrl);
        Assert.assertEquals(expected, result);
        
        String urlWithoutPort = "http://www.google.pl";
        expected = new Tuple<String, Integer>("www.google.pl", null);
        result = TextUtils.getHostNameAndPort(urlWithoutPort);
        Assert.assertEquals(expected, result);
        
        String fullWebUrl = "http://www.sample-vendor.example:1234";
        expected = new Tuple<String, Integer>("www.sample-vendor.example", 1234);
        result = TextUtils.getHostNameAndPort(fullWebUrl);
        Assert.assertEquals(expected, result);
        
        String webUrlWithoutProtocol = "www.some-site.de:80";
        expected = new Tuple<String, Integer>(null, null);
        result = TextUtils.getHostNameAndPort(webUrlWithoutProtocol);
        
        String fullFileUrl = "file:///xtm/xtm/data:3223";
        expected = new Tuple<String, Integer>("/xtm/xtm/data", 3223);
        result = TextUtils.getHostNameAndPort(fullFileUrl);
        Assert.assertEquals(expected, result);
        
        // A port that is not a number makes both parts null, not just the port.
        String fileUrlWrongPort = "file:///xtm/xtm/data:this_is_not_port";
        expected = new Tuple<String, Integer>(null, null);
        result = TextUtils.getHostNameAndPort(fileUrlWrongPort);
        Assert.assertEquals(expected,result);
    }
    
    @Test
    public void testTrimAllWhitespaces () {
        String textWithRegularSpaces = " Spaces at the beginning and at the end   ";
        String expected = "Spaces at the beginning and at the end";
        String result = TextUtils.trimAllWhitespace(textWithRegularSpaces);
        Assert.assertEquals(expected, result);
        
        String textWithNonBreakSpaces = "\u2009\u2009Space on the left and space on the right\u2009";
        expected = "Space on the left and space on the right";
        result = TextUtils.trimAllWhitespace(textWithNonBreakSpaces);
        Assert.assertEquals(expected, result);
        
        String textWithEnSpaces = "\u2002En Space at the begining and nothing at the end!";
        expected = "En Space at the begining and nothing at the end!";
        result = TextUtils.trimAllWhitespace(textWithEnSpaces);
        Assert.assertEquals(expected, result);
        
        String textWithMixedSpaces = "\u2002\u2009 \u2002Many different spaces can be seen here.\u2002\u2002 \u2009 ";
        expected = "Many different spaces can be seen here.";
        result = TextUtils.trimAllWhitespace(textWithMixedSpaces);
        Assert.assertEquals(expected, result);
        
        String emptyText = "";
        expected = "";
        result = TextUtils.trimAllWhitespace(emptyText);
        Assert.assertEquals(expected, result);
        
        String allSpacesText = "  ";
        expected = "";
        result = TextUtils.trimAllWhitespace(allSpacesText);
        Assert.assertEquals(expected, result);
    }

    /**
     * Empty input is replaced by the supplier's value.
     */
    @Test
    public void defaultIfEmpty() throws Exception {
        String result = TextUtils.defaultIfEmpty("", () -> "lambda default");
        Assert.assertEquals("lambda default", result);
    }

    /**
     * Null is treated the same as empty.
     */
    @Test
    public void defaultIfEmpty2() throws Exception {
        String result = TextUtils.defaultIfEmpty(null, () -> "lambda default");
        Assert.assertEquals("lambda default", result);
    }

    /**
     * A non-empty value is returned as it is.
     */
    @Test
    public void defaultIfEmpty3() throws Exception {
        String result = TextUtils.defaultIfEmpty("X", () -> "lambda default");
        Assert.assertEquals("X", result);
    }

    /**
     * A method reference works as the supplier in place of a lambda.
     */
    @Test
    public void defaultIfEmpty4() throws Exception {
        String result = TextUtils.defaultIfEmpty("", this::getString);
        Assert.assertEquals("default", result);
    }

    /**
     * A non-null value is turned into text, so 1L gives "1".
     */
    @Test
    public void toStringWithFallback_firstValue() throws Exception {
        String result = TextUtils.toStringWithFallback(1L,"x");
        Assert.assertEquals("1", result);
    }

    /**
     * A null value falls back to the second argument.
     */
    @Test
    public void toStringWithFallback_fallback() throws Exception {
        String result = TextUtils.toStringWithFallback(null,"fallback");
        Assert.assertEquals("fallback", result);
    }

    /**
     * When both are null the result is null rather than the word "null".
     */
    @Test
    public void toStringWithFallback_fallbackIsNull() throws Exception {
        String result = TextUtils.toStringWithFallback(null,null);
        Assert.assertNull(result);
    }

    @Test
    public void localeSpecificLowerCaseTurkish() {
        String text = "İngiltere Ingiltere";
        String expected = "ingiltere ıngiltere";
        String result = TextUtils.localeSpecificLowerCase(text, LocaleIANACodes.LANGUAGE_CODE.tr_TR.getUnderscoredCode());
        Assert.assertEquals(expected, result);
    }

    /**
     * Each text is quoted with \Q...\E and put in its own group. The groups are joined with | in
     * the order given and wrapped in one outer group, so regex metacharacters in the inputs match
     * literally.
     */
    @Test
    public void testPrepareRegexWithAlternatives() {
        Collection<String> texts = Arrays.asList("a", "b", "c", "x", "y", "z");
        String expected = "((\\Qa\\E)|(\\Qb\\E)|(\\Qc\\E)|(\\Qx\\E)|(\\Qy\\E)|(\\Qz\\E))";

        String result = TextUtils.prepareRegexWithAlternatives(texts);

        Assert.assertEquals(expected, result);
    }

    @Test
    public void testPrepareRegexWithAlternativesAndEscapedSpaces() {
        Collection<String> texts = Arrays.asList("a", "{zwsp}b", "c{zwsp}", "d{zwsp}d");
        String expected = "((\\Qa\\E)|"
                + "((\\{zwsp\\}|\u200b)\\Qb\\E)|"
                + "(\\Qc\\E(\\{zwsp\\}|\u200b))|"
                + "(\\Qd\\E(\\{zwsp\\}|\u200b)\\Qd\\E))";

        String result = TextUtils.prepareRegexWithAlternativesAndEscapedSpaces(texts);

        Assert.assertEquals(expected, result);
    }

    /**
     * With these flags, each kana stands alone as a token, while Latin letters and digits stay
     * together as words. "Text" and "ABC" are lowercased, and all tokens are separated by single
     * spaces.
     */
    @Test
    public void testPrepareTextForCJKWithLowerCase() {
        String text = "はじText ABC 123めに";
        String expected = "は じ text abc 123 め に";
        String result = TextUtils.prepareTextForCJK(text, false, true);

        Assert.assertEquals(expected, result);

    }

    /**
     * Punctuation is dropped and acts as a separator. A run of digits is split from the letters
     * next to it ("ABC.123" becomes "abc 123"), CJK characters are split one per token, and the
     * trailing punctuation leaves no trailing space.
     */
    @Test
    public void testPrepareLuceneTextForCJK() {
        String text = "はじText, ABC.123!めにDEF?XYZ.";
        String expected = "は じ text abc 123 め に def xyz";
        String result = TextUtils.prepareLuceneTextForCJK(text);

        Assert.assertEquals(expected, result);
    }

    /**
     * The fullwidth ampersand is dropped and separates the words, just as an ASCII one would.
     */
    @Test
    public void testPrepareLuceneTextForCJK1() {
        String text = "JEFF＆NOY的故事";
        String expected = "jeff noy 的 故 事";
        String result = TextUtils.prepareLuceneTextForCJK(text);

        Assert.assertEquals(expected, result);
    }

    /**
     * The corner brackets stay as separate tokens while the ASCII ampersand disappears, so only
     * some punctuation is removed.
     */
    @Test
    public void testPrepareLuceneTextForCJK2() {
        String text = "「JEFF&NOY」";
        String expected = "「 jeff noy 」";
        String result = TextUtils.prepareLuceneTextForCJK(text);

        Assert.assertEquals(expected, result);
    }

    /**
     * Fullwidth punctuation is removed, while fullwidth digits stay together as one token.
     * Fullwidth capitals are lowercased to fullwidth lowercase, and the two letter runs stay
     * separate tokens because punctuation stood between them. The halfwidth marks at the end leave
     * nothing behind.
     */
    @Test
    public void testPrepareLuceneTextForCJK3() {
        String text = "＆＇（）＊＋，－．／０１２３４５６７８９：；＜＝＞？＠ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ［＼］＾＿｀ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ｛｜｝～｟｠｡｢｣､･";
        String expected = "０１２３４５６７８９ ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ";
        String result = TextUtils.prepareLuceneTextForCJK(text);

        Assert.assertEquals(expected, result);
    }

    /**
     * The ASCII counterpart of the previous test: punctuation disappears, digits form one token,
     * and both letter runs come out lowercase.
     */
    @Test
    public void testPrepareLuceneTextForCJK4() {
        String text = "!\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~";
        String expected = "0123456789 abcdefghijklmnopqrstuvwxyz abcdefghijklmnopqrstuvwxyz";
        String result = TextUtils.prepareLuceneTextForCJK(text);

        Assert.assertEquals(expected, result);
    }

    /**
     * Halfwidth katakana is split one character per token, and the reference mark is kept as its
     * own token.
     */
    @Test
    public void testPrepareLuceneTextForCJK_hasHalfWidthKatakanaCharacters_splitsEachCharacter() {
        String result = TextUtils.prepareLuceneTextForCJK("※ｱｲｳｴｵ");
        Assert.assertEquals("※ ｱ ｲ ｳ ｴ ｵ", result);
    }

    /**
     * The reference mark is split from the digits that follow it.
     */
    @Test
    public void testPrepareLuceneTextForCJK_hasReferenceMarkBeforeNumbers_separatesReferenceMarkFromNumbers() {
        String result = TextUtils.prepareLuceneTextForCJK("※1234");
        Assert.assertEquals("※ 1234", result);
    }

    /**
     * The reference mark is also split from digits that come before it.
     */
    @Test
    public void testPrepareLuceneTextForCJK_hasReferenceMarkAfterNumbers_separatesReferenceMarkFromNumbers() {
        String result = TextUtils.prepareLuceneTextForCJK("1234※");
        Assert.assertEquals("1234 ※", result);
    }

    /**
     * Supplies the value expected by defaultIfEmpty4 when it is passed as this::getString.
     */
    private String getString(){
        return "default";
    }

    /**
     * With true, the path is cut just after the marker, and the marker is kept. A null path, or a
     * marker that does not occur, gives null rather than the whole path.
     */
    @Test
    public void testStrposTill() {
        String filePath = "/xtm/xtm/data/ACL2/projects/3064552/9620500/Jobs/fr_FR/Content/visualizations/interpretations/charts/chart_display_options_fr.htm.xlf.xlf";
        String strposTill = TextUtils.strposTill(filePath, "Jobs", true);
        Assert.assertEquals("/xtm/xtm/data/ACL2/projects/3064552/9620500/Jobs", strposTill);

        String strposTill2 = TextUtils.strposTill(null, "Jobs", true);
        Assert.assertNull(strposTill2);

        String strposTill3 = TextUtils.strposTill(filePath, "StrangeDir", true);
        Assert.assertNull(strposTill3);
    }

    /**
     * With false, the part after the marker is returned, starting with the slash that follows it.
     * Null input and a missing marker give null.
     */
    @Test
    public void testStrposAfter() {
        String filePath = "/xtm/xtm/data/ACL2/projects/3064552/9620500/Jobs/fr_FR/Content/visualizations/interpretations/charts/chart_display_options_fr.htm.xlf.xlf";
        String strposTill = TextUtils.strposAfter(filePath, "Jobs", false);
        Assert.assertEquals("/fr_FR/Content/visualizations/interpretations/charts/chart_display_options_fr.htm.xlf.xlf", strposTill);

        String strposTill2 = TextUtils.strposAfter(null, "Jobs", true);
        Assert.assertNull(strposTill2);

        String strposTill3 = TextUtils.strposAfter(filePath, "StrangeDir", true);
        Assert.assertNull(strposTill3);
    }

    /**
     * The range end is exclusive: "aaa" searched over 0..2 gives 1, not 2. A match must start
     * inside the range, so "aabb" over 2..4 gives -1 although 'a' occurs earlier. A needle longer
     * than the text gives -1, and "ababa" finds its last "ab" at 2.
     */
    @Test
    public void testLastIndexOfInRange() {
        int result1 = TextUtils.lastIndexOfInRange("aaa", "a", 0, 3);
        assertEquals(2, result1);

        int result2 = TextUtils.lastIndexOfInRange("aaa", "a", 0, 2);
        assertEquals(1, result2);

        int result3 = TextUtils.lastIndexOfInRange("aaa", "b", 0, 3);
        assertEquals(-1, result3);

        int result4 = TextUtils.lastIndexOfInRange("aaa", "aaaa", 0, 3);
        assertEquals(-1, result4);

        int result5 = TextUtils.lastIndexOfInRange("ababa", "ab", 0, 5);
        assertEquals(2, result5);

        int result6 = TextUtils.lastIndexOfInRange("aabb", "a", 2, 4);
        assertEquals(-1, result6);
    }

    /**
     * The code point 12290 is expected to be classified as CJK.
     */
    @Test
    public void isCjkCharacter() {
        boolean cjk = TextUtils.isCJKCodePoint( 12290);
        assertTrue(cjk);
    }

    /**
     * The prefix match ignores case in either argument, and a prefix longer than the text gives
     * false. Null in either or both places gives false instead of throwing.
     */
    @Test
    public void testStartsWithIgnoringCase(){

        assertTrue(TextUtils.startsWithIgnoringCase("ab", "a"));
        assertTrue(TextUtils.startsWithIgnoringCase("Ab", "a"));
        assertTrue(TextUtils.startsWithIgnoringCase("ab", "A"));
        assertTrue(TextUtils.startsWithIgnoringCase("Ab", "A"));
        assertTrue(TextUtils.startsWithIgnoringCase("ab", "ab"));
        assertTrue(TextUtils.startsWithIgnoringCase("AB", "ab"));
        assertTrue(TextUtils.startsWithIgnoringCase("ab", "AB"));
        assertTrue(TextUtils.startsWithIgnoringCase("AB", "AB"));
        assertTrue(TextUtils.startsWithIgnoringCase("aB", "Ab"));
        assertFalse(TextUtils.startsWithIgnoringCase("a", "ab"));
        assertFalse(TextUtils.startsWithIgnoringCase("a", "b"));
        assertFalse(TextUtils.startsWithIgnoringCase(null, "b"));
        assertFalse(TextUtils.startsWithIgnoringCase("a", null));
        assertFalse(TextUtils.startsWithIgnoringCase(null, null));
    }

    /**
     * The same rules as the prefix test, applied to the end of the text.
     */
    @Test
    public void testEndsWithIgnoringCase(){

        assertTrue(TextUtils.endsWithIgnoringCase("ab", "b"));
        assertTrue(TextUtils.endsWithIgnoringCase("aB", "b"));
        assertTrue(TextUtils.endsWithIgnoringCase("ab", "B"));
        assertTrue(TextUtils.endsWithIgnoringCase("aB", "B"));
        assertTrue(TextUtils.endsWithIgnoringCase("ab", "ab"));
        assertTrue(TextUtils.endsWithIgnoringCase("AB", "ab"));
        assertTrue(TextUtils.endsWithIgnoringCase("ab", "AB"));
        assertTrue(TextUtils.endsWithIgnoringCase("aB", "Ab"));
        assertFalse(TextUtils.endsWithIgnoringCase("a", "ab"));
        assertFalse(TextUtils.endsWithIgnoringCase("a", "b"));
        assertFalse(TextUtils.endsWithIgnoringCase(null, "b"));
        assertFalse(TextUtils.endsWithIgnoringCase("a", null));
        assertFalse(TextUtils.endsWithIgnoringCase(null, null));
    }

    /**
     * Each underscore is removed and the next character is uppercased. So a leading underscore
     * capitalises the first letter ("HelloThere"), and a trailing one just disappears. A double
     * underscore yields one capital. An underscore before '-' is removed without changing the '-',
     * and the letter after a '-' stays lowercase.
     */
    @Test
    public void testReplaceUnderscoreAndCreateUppercaseNextChar(){
        String in = "_hello_there_";
        final String resultUnderscoreAtStartAndAtEnd = TextUtils.replaceUnderscoreAndCreateUppercaseNextChar(in);
        assertEquals("HelloThere", resultUnderscoreAtStartAndAtEnd);

        final String inWithAdditionalSigns = "hello__there_-hej";
        final String resultWithAdditionalSigns = TextUtils.replaceUnderscoreAndCreateUppercaseNextChar(inWithAdditionalSigns);
        assertEquals("helloThere-hej", resultWithAdditionalSigns);
    }

    /**
     * Each <g id> becomes <bpt id/> and its matching </g> becomes <ept id/> with the same id. In
     * the nested case the inner closing tag must get i2 and the outer one i1, so closings are
     * matched by nesting, not by the order of the openings.
     */
    @Test
    public void testConvertPlaceholdersToTags(){
        String text = "Click <g id=\"i1\">Finish</g> to go to the next step.";
        String result = TextUtils.convertPlaceholdersToTags(text);
        assertEquals( "Click <bpt id=\"i1\"/>Finish<ept id=\"i1\"/> to go to the next step.", result );

        text = "Click <g id=\"i1\">Finish with <g id=\"i2\">inner</g> inline</g> to go to the next step.";
        result = TextUtils.convertPlaceholdersToTags(text);
        assertEquals( "Click <bpt id=\"i1\"/>Finish with <bpt id=\"i2\"/>inner<ept id=\"i2\"/> inline<ept id=\"i1\"/> to go to the next step.", result );

        text = "Click <g id=\"i1\">Finish</g> to go to the <g id=\"i2\">next</g> step.";
        result = TextUtils.convertPlaceholdersToTags(text);
        assertEquals( "Click <bpt id=\"i1\"/>Finish<ept id=\"i1\"/> to go to the <bpt id=\"i2\"/>next<ept id=\"i2\"/> step.", result );

        text = "Click <g id=\"i1\">Finish with <g id=\"b1\">inner</g> inline</g> to go to the next step.";
        result = TextUtils.convertPlaceholdersToTags(text);
        assertEquals( "Click <bpt id=\"i1\"/>Finish with <bpt id=\"i1\"/>inner<ept id=\"i1\"/> inline<ept id=\"i1\"/> to go to the next step.", result );
    }

    /**
     * The inverse of testConvertPlaceholdersToTags: the expected outputs here are exactly the
     * inputs there, so the two conversions round-trip on these cases.
     */
    @Test
    public void testConvertTagsToPlaceholders(){
        String text = "Click <bpt id=\"i1\"/>Finish<ept id=\"i1\"/> to go to the next step.";
        String result = TextUtils.convertTagsToPlaceHolders(text);
        assertEquals( "Click <g id=\"i1\">Finish</g> to go to the next step.", result);

        text = "Click <bpt id=\"i1\"/>Finish with <bpt id=\"i2\"/>inner<ept id=\"i2\"/> inline<ept id=\"i1\"/> to go to the next step.";
        result = TextUtils.convertTagsToPlaceHolders(text);
        assertEquals( "Click <g id=\"i1\">Finish with <g id=\"i2\">inner</g> inline</g> to go to the next step.", result);

        text = "Click <bpt id=\"i1\"/>Finish<ept id=\"i1\"/> to go to the <bpt id=\"i2\"/>next<ept id=\"i2\"/> step.";
        result = TextUtils.convertTagsToPlaceHolders(text);
        assertEquals( "Click <g id=\"i1\">Finish</g> to go to the <g id=\"i2\">next</g> step.", result);
    }

    /**
     * Uppercase letters outside ASCII count, so accented capitals still make the result true.
     */
    @Test
    public void testIsUppercaseWord_whenYes(){
        boolean isUppercaseWord = TextUtils.isUppercaseWord("AŹȘĂ");
        assertTrue(isUppercaseWord);
    }
    /**
     * A single lowercase letter anywhere makes the result false.
     */
    @Test
    public void testIsUppercaseWord_containsLowercase_no(){
        boolean isUppercaseWord = TextUtils.isUppercaseWord("ContainsLowercase");
        assertFalse(isUppercaseWord);
    }
    /**
     * A space makes the result false even when every letter is uppercase, so only a single word
     * qualifies.
     */
    @Test
    public void testIsUppercaseWord_containsWhitespaces_no(){
        boolean isUppercaseWord = TextUtils.isUppercaseWord("CONTAINS WHITESPACE");
        assertFalse(isUppercaseWord);
    }

    /**
     * Matches at the start (index 0) and at the end (index 4) are both counted, giving 2.
     */
    @Test
    public void testCountSubstringInText_whenOccurrencesAtBeginningAndEnd(){
        int actualCount = TextUtils.countSubstringInText("aaabaa", "aa");
        assertEquals(2, actualCount);
    }

    /**
     * Counting skips past each match, so matches never overlap: "aaaabaa" matches at 0, 2 and 5
     * for 3, not the 4 that overlapping counting would give.
     */
    @Test
    public void testCountSubstringInText_whenOccurrencesOneAfterAnother_thenDoNotCountNested(){
        int actualCount = TextUtils.countSubstringInText("aaaabaa", "aa");
        assertEquals(3, actualCount);
    }

    /**
     * Every character in CURLY_BRACKET_CHARS is removed, whether or not the braces are balanced,
     * so "{1{2}" gives "12".
     */
    @Test
    public void testRemoveCharacters(){
        String actual = TextUtils.removeCharacters("{1{2}", TextUtils.CURLY_BRACKET_CHARS);
        assertEquals("12", actual);
    }


}

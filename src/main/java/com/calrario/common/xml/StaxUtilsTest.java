/*
 * JUnit checks of the canonical-form helpers in StaxUtils: each test feeds in a markup fragment
 * and compares the returned string with an expected literal.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class StaxUtilsTest {

    private static XTMLogger logger;

    @BeforeClass
    public static void setup() {
        logger = new XTMLogger(StaxUtilsTest.class);
    }

    @Test
    public void createCanonicalForm() throws ProcessorException {
	logger.info("createCanonicalForm");
	String xmlPart = " <g id=\"s-i1\">\n"
		+ "<x    id=\"s-x1\"></x>          <x id=\"s-x2\"></x><?well look=\"here\"?> <x id=\"s-x3\"></x> <x id=\"s-x4\"></x>"
		+ " <x id=\"s-x5\"></x> <x id=\"s-x6\"></x> <x id=\"s-x7\"></x> <x id=\"s-x8\"></x> <x id=\"s-x9\"></x>"
		+ " <x id=\"s-x10\"></x> <x id=\"s-x11\"></x> <x id=\"s-x12\"></x> <x id=\"s-x13\"></x> </g>"
		+ " <x id=\"s-x14\"></x>The image “http://www.oup.co.uk/images/newdnb/newdnb/b-photo.jpg” "
		+ "cannot be displayed, because it contains errors.";
	// In the expected result, the attributes, the processing instruction and the leading space are
	// gone, and each run of whitespace has become one space. The trailing text is kept unchanged.
	String xmlPartExpected = "<g> <x/> <x/> <x/> <x/> <x/> <x/> <x/> <x/> <x/> <x/> <x/> <x/> <x/> </g>"
		+ " <x/>The image “http://www.oup.co.uk/images/newdnb/newdnb/b-photo.jpg” "
		+ "cannot be displayed, because it contains errors.";
	String xmlPartCanonical = StaxUtils.createCanonicalForm(xmlPart);
	Assert.assertEquals(xmlPartExpected, xmlPartCanonical);
    }

    @Test
    public void createCanonicalXForm() throws ProcessorException {
	logger.info("createCanonicalForm");
	String xmlPart = "<g><g>Tekst &abc</g></g><x/>";
	// Both g start tags, both g end tags and the x element each become <x/>. The text "&abc"
	// survives because createCanonicalXForm escapes the ampersand before parsing.
	String xmlPartExpected = "<x/><x/>Tekst &abc<x/><x/><x/>";

	String xmlPartCanonical = StaxUtils.createCanonicalXForm(xmlPart);
	Assert.assertEquals(xmlPartExpected, xmlPartCanonical);
    }

    @Test
    public void createCanonicalXFormPreservingSpaces() throws ProcessorException {
	logger.info("createCanonicalFormPreservingSpaces");
	String xmlPart = "<g id=\"i1\">Tekst &abc </g> <g id=\"i3\">i dalszy tekst</g>";
	// The single space between the two g elements stays as its own text between their markers, and
	// so does the trailing space inside the first element.
	String xmlPartExpected = "<x/>Tekst &abc <x/> <x/>i dalszy tekst<x/>";

	String xmlPartCanonical = StaxUtils.createCanonicalXForm(xmlPart);
	Assert.assertEquals(xmlPartExpected, xmlPartCanonical);
    }
}

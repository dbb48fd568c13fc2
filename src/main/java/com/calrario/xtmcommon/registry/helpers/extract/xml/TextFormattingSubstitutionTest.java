/*
 * Unit tests that substitute a formatting element with text markers, attach the resulting fragment
 * to a container element and compare the serialized children with the expected text. They cover
 * plain markers, attribute placeholders, and a missing start or end marker.
 */
package com.calrario.xtmcommon.registry.helpers.extract.xml;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TextFormattingSubstitutionTest {

	@Test
	public void testSimpleSubstitute() throws XMLUtilsException, IOException {
		Element formatting = XMLUtils.readDocumentFromString("<xtm-formatting type=\"bold\">formatted text</xtm-formatting>", true).getDocumentElement();
		String expectedNewElement = "[TEST-START]formatted text[TEST-END]";
		// Plain markers with no placeholders are inserted unchanged around the text content.
		TextFormattingSubstitution substitution = new TextFormattingSubstitution("[TEST-START]","[TEST-END]");		
		testSubstitution(formatting,expectedNewElement,substitution);
		
	}
	
	@Test
	public void testSubstituteWithAttributes() throws XMLUtilsException, IOException {
		Element formatting = XMLUtils.readDocumentFromString("<xtm-formatting type=\"url\" href=\"http://www.test.pl\">formatted text</xtm-formatting>", true).getDocumentElement();
		String expectedNewElement = "(test link is http://www.test.pl)formatted text(the end of http://www.test.pl link)";
		// Both {href} placeholders resolve to the href attribute value; type is never referenced,
		// so it does not appear.
		TextFormattingSubstitution substitution = new TextFormattingSubstitution("(test link is {href})","(the end of {href} link)");
		testSubstitution(formatting,expectedNewElement,substitution);
	}
	
	@Test
	public void testSubstituteJustStartTag() throws XMLUtilsException, IOException {
		Element formatting = XMLUtils.readDocumentFromString("<xtm-formatting type=\"italic\">formatted text</xtm-formatting>", true).getDocumentElement();
		String expectedNewElement = "/Just start/formatted text";
		// A null end marker leaves only the start text before the content.
		TextFormattingSubstitution substitution = new TextFormattingSubstitution("/Just start/",null);
		testSubstitution(formatting,expectedNewElement,substitution);
	}
	
	@Test
	public void testSubstituteJustEndTag() throws XMLUtilsException, IOException {
		Element formatting = XMLUtils.readDocumentFromString("<xtm-formatting type=\"italic\">formatted text</xtm-formatting>", true).getDocumentElement();
		String expectedNewElement = "formatted text/Just end/";
		// A null start marker leaves only the end text after the content.
		TextFormattingSubstitution substitution = new TextFormattingSubstitution(null,"/Just end/");
		testSubstitution(formatting,expectedNewElement,substitution);
	}
	private void testSubstitution(Element formatting,String expectedNewElement, TextFormattingSubstitution substitution) throws IOException{
		Node newDocumentFragment = substitution.createSubstitution(formatting);
		// The node type is checked first, so a wrong kind of node fails with a clear message.
		Assert.assertEquals("Result of substitution should be of type Document Fragment but is not;", Node.DOCUMENT_FRAGMENT_NODE, newDocumentFragment.getNodeType());
		// The fragment is appended to a temporary element, which receives the fragment's children.
		// Only those children are serialized, so the container tag is absent from the compared
		// text.
		Element newElementContainer = formatting.getOwnerDocument().createElement("test");
		newElementContainer.appendChild(newDocumentFragment);
		String newDocumentFragmentAsText = XMLUtils.serializeElementChildrenToString(newElementContainer);	
		Assert.assertEquals("Text after substitution doesn't match expectations;", expectedNewElement, newDocumentFragmentAsText);
	}
}

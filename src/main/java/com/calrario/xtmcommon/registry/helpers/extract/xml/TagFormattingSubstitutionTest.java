/*
 * Unit tests that parse a small formatting element from a string, substitute it, serialize the
 * result and compare it with the expected markup.
 */
package com.calrario.xtmcommon.registry.helpers.extract.xml;

import com.google.common.collect.ImmutableMap;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.IOException;
import java.util.HashMap;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TagFormattingSubstitutionTest {

	@Test
	public void testSimpleSubstitute() throws XMLUtilsException, IOException {
		Element formatting = XMLUtils.readDocumentFromString("<xtm-formatting type=\"bold\">formatted text</xtm-formatting>", true).getDocumentElement();
		String expectedNewElement = "<new-element>formatted text</new-element>";
		// An empty mapping drops every attribute, so type="bold" does not appear in the output.
		TagFormattingSubstitution substitution = new TagFormattingSubstitution("new-element",new HashMap<String,String>());		
		testSubstitution(formatting,expectedNewElement,substitution);
		
	}
	
	@Test
	public void testSubstituteWithAttributes() throws XMLUtilsException, IOException {
		Element formatting = XMLUtils.readDocumentFromString("<xtm-formatting type=\"url\" href=\"http://www.test.pl\">formatted text</xtm-formatting>", true).getDocumentElement();
		String expectedNewElement = "<new-element link=\"http://www.test.pl\">formatted text</new-element>";
		// Only href is mapped, so it is renamed to link while type is dropped.
		TagFormattingSubstitution substitution = new TagFormattingSubstitution("new-element",ImmutableMap.of("href", "link"));
		testSubstitution(formatting,expectedNewElement,substitution);
	}
	
	/**
	 * Shared check: the result must be an Element, and its serialized form must then equal the
	 * expected string exactly, so attribute order and formatting matter.
	 */
	private void testSubstitution(Element formatting,String expectedNewElement, TagFormattingSubstitution substitution) throws IOException{
		Node newElement = substitution.createSubstitution(formatting);
		// The cast on the next line relies on this check passing first.
		Assert.assertEquals("Result of substitution should be of type Element but is not;", Node.ELEMENT_NODE, newElement.getNodeType());
		String newElementAsText = XMLUtils.serializeElementToString((Element) newElement);		
		Assert.assertEquals("Element after substitution doesn't match expectations;", expectedNewElement, newElementAsText);
	}
}

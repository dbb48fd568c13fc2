/*
 * Reads each kind of TM manager response through TmManagerStaxParser: the documents with their
 * document-description targets, the memory units with their inline tags and paging values, an
 * updated unit rebuilt with its attribute values encoded, and an import result with its derived
 * status.
 */
package com.calrario.webservices.mediators.tmmanager;

import com.google.common.collect.ImmutableSet;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryDocument;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryUnit;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryUnits;
import com.calrario.webservices.mediators.tmmanager.objects.TagInstruction;
import com.calrario.webservices.mediators.tmmanager.results.ImportMemory;

import java.util.HashMap;

import org.junit.Assert;
import org.junit.Test;

public class TmManagerStaxParserTest {

	@Test
	public void parseObtainDocumentsResponse() throws Exception {
		String xml = "<documents><document project=\"P1\" srcLang=\"en_GB\"><tgtLang>de_DE</tgtLang><tgtLang>fr_FR</tgtLang></document>"
				+ "<document project=\"P2\" srcLang=\"pl_PL\"/></documents>";

		MemoryDocument[] documents = new TmManagerStaxParser(xml).parseObtainDocumentsResponse();

		Assert.assertEquals(2, documents.length);
		Assert.assertEquals("P1", documents[0].getProjectName());
		Assert.assertEquals("en_GB", documents[0].getSrcLang());
		Assert.assertEquals(ImmutableSet.of("de_DE", "fr_FR"), documents[0].getTargetLanguagesFromDocdescription().getTargetLanguages());
		// Without tgtLang children the document has no description, so the mediator drops it.
		Assert.assertNull(documents[1].getTargetLanguagesFromDocdescription());
	}

	@Test
	public void parseObtainMemoryUnitsResponse() throws Exception {
		String xml = "<units unitsCount=\"1\" firstUnit=\"0\" unitsPerPage=\"20\"><unit id=\"5\" tuId=\"t1\" state=\"new\">"
				+ "<source>a &lt; <b x=\"1\">bold</b> c</source><target>z</target></unit></units>";

		MemoryUnits units = new TmManagerStaxParser(xml).parseObtainMemoryUnitsResponse(new HashMap<String, String>());

		Assert.assertEquals("1", units.getUnitsCount());
		Assert.assertEquals("20", units.getUnitsPerPage());
		Assert.assertEquals(1, units.size());
		MemoryUnit unit = units.get(0);
		Assert.assertEquals(5L, unit.getId());
		Assert.assertEquals("new", unit.getState());
		Assert.assertEquals("a &lt; <b x=\"1\">bold</b> c", unit.getSource());
		Assert.assertEquals("z", unit.getTarget());
	}

	@Test
	public void parseUpdatedUnitKeepsAttributeValuesEncoded() throws Exception {
		String text = new TmManagerStaxParser("<text>a <g id=\"1\" title=\"x &amp; y\">b</g></text>")
				.parseUpdatedUnit(new HashMap<String, TagInstruction>());

		Assert.assertEquals("a <g id=\"1\" title=\"x &amp; y\">b</g>", text);
	}

	@Test
	public void parseImportMemoryResponse() throws Exception {
		ImportMemory importMemory = new TmManagerStaxParser("<importMemory fileName=\"a.tmx\" success=\"false\"/>").parseImportMemoryResponse();

		Assert.assertEquals("a.tmx", importMemory.getFileName());
		Assert.assertEquals("error", importMemory.getStatus());
	}
}

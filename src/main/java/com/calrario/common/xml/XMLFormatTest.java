/*
 * Checks that XMLFormat.main, given an input path and then an output path, writes a document that
 * parses back with the same root element, attribute value and text.
 */
package com.calrario.common.xml;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class XMLFormatTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainRewritesTheInputDocumentToTheOutputFile() throws Exception {
		File in = folder.newFile("in.xml");
		File out = new File(folder.getRoot(), "out.xml");
		Files.write(in.toPath(), "<root><a x=\"1\">text</a><b/></root>".getBytes(StandardCharsets.UTF_8));

		// The output file is not created beforehand, so main itself must create out.xml.
		XMLFormat.main(new String[] {in.getPath(), out.getPath()});

		// Parsing the output, rather than comparing its text, keeps the checks valid whatever
		// indentation or layout XMLFormat writes.
		Document doc = XMLUtils.readDocumentFromFile(out.getPath(), true);
		assertEquals("root", doc.getDocumentElement().getNodeName());
		assertEquals("1", ((org.w3c.dom.Element) doc.getElementsByTagName("a").item(0)).getAttribute("x"));
		assertEquals("text", doc.getElementsByTagName("a").item(0).getTextContent());
	}
}

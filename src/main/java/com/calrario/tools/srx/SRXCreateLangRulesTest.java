/*
 * Runs SRXCreateLangRules.main on two temporary files. The first is a default rules SRX with a
 * "default" language rule and a "t4lang" rule. The second is a structure file with one language
 * rule. The test expects only t4lang.srx, written in the working directory. Its rules are the
 * structure's rules, with the language's own patterns, each given a fixed prefix, standing in
 * place of the structure's third rule.
 */
package com.calrario.tools.srx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calrario.common.xml.XMLUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class SRXCreateLangRulesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Every rule built here has the same afterbreak \s, so only the break value and the
	 * beforebreak pattern vary.
	 */
	private static String rule(String breakValue, String before) {
		return "<rule break=\"" + breakValue + "\"><beforebreak>" + before + "</beforebreak><afterbreak>\\s</afterbreak></rule>";
	}

	/** Writes one SRX a language of the default rules, on the structure of the second file. */
	@Test
	public void mainWritesOneSrxForEachNonDefaultLanguage() throws Exception {
		File defaults = folder.newFile("default_rules.srx");
		File structure = folder.newFile("pl_srx.xml");
		Files.write(defaults.toPath(), ("<srx version=\"2.0\"><body><languagerules>"
				+ "<languagerule languagerulename=\"default\">" + rule("no", "Mr\\.") + "</languagerule>"
				+ "<languagerule languagerulename=\"t4lang\">" + rule("no", "\\bDr\\.") + rule("no", "etc\\.") + "</languagerule>"
				+ "</languagerules></body></srx>").getBytes(StandardCharsets.UTF_8));
		// Rules A, B and C come before the two punctuation rules. In the expected output, C is the
		// one replaced by the language's two rules.
		Files.write(structure.toPath(), ("<srx version=\"2.0\"><body><languagerules><languagerule languagerulename=\"pl\">"
				+ rule("no", "A") + rule("no", "B") + rule("no", "C") + rule("no", "\\.{2,}") + rule("yes", "[\\.!?]")
				+ "</languagerule></languagerules></body></srx>").getBytes(StandardCharsets.UTF_8));

		// main writes into the working directory, not the temporary folder, so this file is
		// deleted in finally.
		File out = new File("t4lang.srx");
		try {
			SRXCreateLangRules.main(new String[] {defaults.getPath(), structure.getPath()});

			// The "default" language rule gets no file of its own.
			assertFalse(new File("default.srx").exists());
			Document doc = XMLUtils.readDocumentFromFile(out.getPath(), true);
			NodeList before = doc.getElementsByTagName("beforebreak");
			// This prefix goes before each language pattern. A leading \b is dropped, so "\bDr\."
			// becomes the prefix followed by "Dr\.".
			String prefix = "(^|\\s|\\p{Ps}|\\p{Po}|(<[^>]*>))";
			String[] expected = {"A", "B", prefix + "Dr\\.", prefix + "etc\\.", "\\.{2,}", "[\\.!?]"};
			// The count is checked first, so a wrong number of rules fails here instead of in the
			// loop.
			assertEquals(expected.length, before.getLength());
			for (int i = 0; i < expected.length; i++) {
				assertEquals(expected[i], before.item(i).getTextContent());
			}
		} finally {
			out.delete();
		}
	}
}

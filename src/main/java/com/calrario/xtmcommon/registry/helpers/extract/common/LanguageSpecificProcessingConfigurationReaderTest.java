/*
 * Checks that the processing configuration reader turns a one-selector XML string into one
 * selector. The selector must have correctly split attribute sets and a single processing entry.
 * It confirms the processing id resolves to its enum constant and that the settings element is the
 * same DOM node as in the document. A null file is passed because the reader uses the file only
 * when building error messages.
 */
package com.calrario.xtmcommon.registry.helpers.extract.common;

import com.google.common.collect.Sets;
import com.calrario.common.xml.XMLUtils;
import com.calrario.xtmcommon.registry.helpers.LanguageSpecificProcessingEnum;
import com.calrario.xtmcommon.registry.helpers.LanguageSpecificProcessingSelectorTO;
import com.calrario.xtmcommon.registry.helpers.LanguageSpecificProcessingTO;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Note that this unit test does not test the contents of the settings element.
 *
 */
public class LanguageSpecificProcessingConfigurationReaderTest {

	@Test
	public void testReadConfiguration() throws Exception {

		// The space after the comma in the language list exercises the separator pattern's space
		// handling.
		String configurationXml = 
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<config>\n"
				+ "    <selector language=\"ja_JP, ko_KR\" extension=\"xml,dita\" rootName=\"topic\" descendants=\"indexterm\">\n"
				+ "        <processing id=\"DITA transliteration\"><settings/></processing>\n"
				+ "    </selector>\n"
				+ "</config>";

		Document configurationDocument = XMLUtils.readDocumentFromString(configurationXml, false);

		// Captured before the read so that identity, not just equality, can be checked later.
		Element settingsElement = XMLUtils.findFirstPreorderElementWithName(configurationDocument.getDocumentElement(), "settings");

		Assert.assertNotNull(settingsElement);

		LanguageSpecificProcessingConfigurationReader configurationReader = new LanguageSpecificProcessingConfigurationReader();
		// A null file is acceptable here because no error path is triggered.
		List<LanguageSpecificProcessingSelectorTO> languageSpecificProcessingSelectorTOs = configurationReader
				.readConfiguration(configurationDocument, null);

		Assert.assertNotNull(languageSpecificProcessingSelectorTOs);
		Assert.assertEquals(1, languageSpecificProcessingSelectorTOs.size());

		LanguageSpecificProcessingSelectorTO selectorTO = languageSpecificProcessingSelectorTOs.get(0);

		// The Set contract makes a HashSet equal to the reader's LinkedHashSet, so these
		// assertions do not check order.
		Assert.assertEquals(Sets.newHashSet("indexterm"), selectorTO.getDescendants());
		Assert.assertEquals(Sets.newHashSet("xml", "dita"), selectorTO.getExtensions());
		Assert.assertEquals(Sets.newHashSet("ja_JP", "ko_KR"), selectorTO.getLanguages());
		Assert.assertEquals(Sets.newHashSet("topic"), selectorTO.getRootNames());

		List<LanguageSpecificProcessingTO> processingTOs = selectorTO.getProcessingTOs();

		Assert.assertNotNull(processingTOs);
		Assert.assertEquals(1, processingTOs.size());

		LanguageSpecificProcessingTO processingTO = processingTOs.get(0);
		// The id "DITA transliteration" must resolve to exactly this enum constant.
		Assert.assertSame(LanguageSpecificProcessingEnum.DITA_TRANSLITERATION, processingTO.getType());
		// assertSame proves the reader keeps the original node instead of copying it.
		Assert.assertSame(settingsElement, processingTO.getSettingsElement());
	}
}

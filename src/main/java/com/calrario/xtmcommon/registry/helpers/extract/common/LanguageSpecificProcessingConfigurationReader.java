/*
 * Turns an already parsed XML document into one selector per "selector" child of the root. Each
 * selector combines four comma-separated attribute sets (languages, extensions, root names,
 * descendants) with the processing steps listed in its "processing" children. Each processing id
 * must resolve to a LanguageSpecificProcessingEnum and must have a "settings" child, or the whole
 * read fails with IllegalStateException. The settings element is passed on as a live DOM node, not
 * parsed here.
 */
package com.calrario.xtmcommon.registry.helpers.extract.common;

import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.xtmcommon.registry.helpers.LanguageSpecificProcessingEnum;
import com.calrario.xtmcommon.registry.helpers.LanguageSpecificProcessingSelectorTO;
import com.calrario.xtmcommon.registry.helpers.LanguageSpecificProcessingTO;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LanguageSpecificProcessingConfigurationReader {

	/**
	 * Splits on a comma together with any spaces around it, e.g. "ja_JP, ko_KR" becomes "ja_JP"
	 * and "ko_KR".
	 */
	private static final Pattern SEPARATOR_PATTERN = Pattern.compile("[ ]*,[ ]*");
	private static final String TAG_PROCESSING = "processing";
	private static final String TAG_SELECTOR = "selector";
	private static final String TAG_SETTINGS = "settings";

	private static final String ATTR_DESCENDANTS = "descendants";
	private static final String ATTR_EXTENSION = "extension";
	private static final String ATTR_ID = "id";
	private static final String ATTR_LANGUAGE = "language";
	private static final String ATTR_ROOT_NAME = "rootName";

	public List<LanguageSpecificProcessingSelectorTO> readConfiguration(Document configurationDocument, File configurationFile){
		List<LanguageSpecificProcessingSelectorTO> selectors = new ArrayList<>();

		Element rootElement = configurationDocument.getDocumentElement();
		// Only direct children of the root are read, so a selector nested deeper is ignored.
		for (Element selectorElement : XMLUtils.childElementsWithName(rootElement, TAG_SELECTOR)) {

			// A missing attribute yields an empty set rather than null.
			Set<String> languages = readCommaSeparatedAttributeValue(selectorElement, ATTR_LANGUAGE);
			Set<String> extensions = readCommaSeparatedAttributeValue(selectorElement, ATTR_EXTENSION);
			Set<String> rootNames = readCommaSeparatedAttributeValue(selectorElement, ATTR_ROOT_NAME);
			Set<String> descendants = readCommaSeparatedAttributeValue(selectorElement, ATTR_DESCENDANTS);

			// Any invalid processing entry throws here, so no selector list is returned at all,
			// not even a partial one.
			List<LanguageSpecificProcessingTO> processingTOs = readProcessingTOs(selectorElement, configurationFile);

			LanguageSpecificProcessingSelectorTO selectorTO = new LanguageSpecificProcessingSelectorTO(languages,
					extensions, rootNames, descendants, processingTOs);

			selectors.add(selectorTO);
		}

		return selectors;
	}

	/**
	 *
	 * @param selectorElement the selector element
	 * @param configurationFile the configuration file, used in error messages
	 * @return the list of <code>{@link LanguageSpecificProcessingTO}</code> objects for the given selector element
	 */
	private List<LanguageSpecificProcessingTO> readProcessingTOs(Element selectorElement, File configurationFile) {
		List<LanguageSpecificProcessingTO> processingTOs = new ArrayList<>();

		for (Element processingElement : XMLUtils.childElementsWithName(selectorElement, TAG_PROCESSING)) {
			String processingId = processingElement.getAttribute(ATTR_ID);
			// An unknown id aborts the read; the file appears in the message only to identify the
			// source, and it may be null.
			LanguageSpecificProcessingEnum processingType = LanguageSpecificProcessingEnum.findById(processingId)
					.orElseThrow(() -> new IllegalStateException("Configuration file is invalid, processing with id: "
							+ processingId + " does not exist, conf file is: " + configurationFile));
			Element settingsElement = XMLUtils.findFirstChildElementWithName(processingElement, TAG_SETTINGS);
			// A processing element without a settings child is also rejected.
			if (settingsElement == null) {
				throw new IllegalStateException("Configuration file is invalid, processing with id: "
						+ processingId + " does not exist, conf file is: " + configurationFile);
			}
			// Stores the DOM element itself, so the settings stay tied to the parsed document.
			processingTOs.add(new LanguageSpecificProcessingTO(processingType, settingsElement));
		}

		return processingTOs;
	}


	/**
	 *
	 * @param element the element
	 * @param attributeName the attribute name
	 * @return the comma separated values of the given attribute
	 */
	private Set<String> readCommaSeparatedAttributeValue(Element element, String attributeName) {
		String attributeValue = element.getAttribute(attributeName);
		// Empty pieces from a missing attribute or from leading or doubled commas are filtered
		// out, and LinkedHashSet drops duplicates while keeping first-seen order, e.g.
		// "xml,,dita,xml" gives {xml, dita}.
		LinkedHashSet<String> values = SEPARATOR_PATTERN.splitAsStream(attributeValue)
				.filter(TextUtils::isNotEmpty)
				.collect(Collectors.toCollection(LinkedHashSet::new));

		return values;
	}


}

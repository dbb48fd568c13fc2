/*
 * Collects regex replacement rules from an XML configuration. Every descendant named element
 * contributes one rule built from its regex and replacement attributes. The rules accumulate in a
 * list that getRegexRules exposes directly.
 */
package com.calrario.common.text.segment.regex;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.segment.SegmentInfoProviderException;
import com.calrario.common.xml.XMLUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StandardSourceReplacementRegexRulesProvider implements ISourceReplacementRegexRulesProvider {

	private static XTMLogger logger = new XTMLogger(StandardSourceReplacementRegexRulesProvider.class);
	/**
	 * This class never clears the list, so loading a second stream appends its rules after the
	 * first set.
	 */
	private List<SourceReplacementRegexRule> regexRules;

	public StandardSourceReplacementRegexRulesProvider() {
		this.regexRules = new ArrayList<SourceReplacementRegexRule>();
	}

	@Override
	public List<SourceReplacementRegexRule> getRegexRules() {
		return regexRules;
	}

	@Override
	public void loadConfigFromStream(InputStream configInput) throws SegmentInfoProviderException {
		try {
			Document configDoc = XMLUtils.readDocumentFromInputStream(configInput, false);
			List<Element> configElements = XMLUtils.findAllDescendantsByName("element", configDoc.getDocumentElement());
			for (Element configElement : configElements) {
				String regex = configElement.getAttribute("regex");
				String replacement = configElement.getAttribute("replacement");
				SourceReplacementRegexRule regexRule = new SourceReplacementRegexRule(regex, replacement);
				regexRules.add(regexRule);
			}
		} catch (Exception e) {
			// Any failure is logged as a warning instead of propagating, so rules added before the
			// failure stay in the list and the caller sees no exception.
			logger.warnFull("Could not load config file!", e);
		}
	}

}

/*
 * Keeps CSS rules loaded from configuration XML in an insertion-ordered map keyed by the raw name
 * attribute. The constructor wires a parser to a listener that writes into that same map. Loading
 * therefore only clears the map and streams the input through the parser.
 */
package com.calrario.common.text.segment.cssrules;

import com.calrario.common.process.ProcessorException;
import com.calrario.common.xml.StaxXmlReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StandardCssRulesProvider implements ICssRulesProvider
{

	private static class CssRulesParserListener implements ICssRulesParserListener
	{
		private Map<String, CssRules> rulesPerElements;

		CssRulesParserListener(Map<String, CssRules> rulesToFill)
		{
			this.rulesPerElements = rulesToFill;
		}

		public void confEntryFound(String nameAttributeValue, String cssRulesText)
		{
			CssRules cssRules = new CssRules(nameAttributeValue, cssRulesText);
			// The key is the full name string, e.g. "p@class='note'", so lookups must use that
			// same form. A repeated key replaces the rules but keeps its first position in
			// iteration order.
			rulesPerElements.put(nameAttributeValue, cssRules);

		}
	}

	private Map<String, CssRules> rulesPerElements;
	private CssRulesConfigFileParser configFileParser;
	private CssRulesParserListener configFileParserListener;

	public StandardCssRulesProvider()
	{
		rulesPerElements = new LinkedHashMap<String, CssRules>();
		configFileParser = new CssRulesConfigFileParser();
		configFileParserListener = new CssRulesParserListener(rulesPerElements);
		configFileParser.registerListener(configFileParserListener);
	}

	public void loadConfigFromStream(InputStream configInput) throws CssRulesException
	{
		// Clearing the map instead of replacing it keeps the listener's reference to it valid.
		rulesPerElements.clear();
		try
		{
			StaxXmlReader xmlReader = new StaxXmlReader(configInput,
					configFileParser);
			xmlReader.process(false);
		}
		catch (ProcessorException e)
		{
			throw new CssRulesException("Cannot read configuration", e);
		}
	}

	public List<CssRules> obtainCssRules()
	{
		// Returns a new list on each call, in configuration order; the CssRules objects themselves
		// are shared.
		return new ArrayList<CssRules>(rulesPerElements.values());
	}

	public CssRules findRulesForElement(String elementName)
	{
		CssRules result = rulesPerElements.get(elementName);
		return result;
	}

}

/*
 * Streams a CSS rules configuration XML through the IXmlParser callbacks using a three-state
 * machine: INITIAL until the configuration root opens, CONFIG between entries, and ENTRY inside an
 * element entry. While in ENTRY, character text is gathered into a buffer. When the entry closes,
 * every registered listener receives the entry's name attribute and the gathered text.
 * parseStartDocument resets all state, so one instance can be reused across documents, and
 * listeners must be registered before parsing starts.
 */
package com.calrario.common.text.segment.cssrules;

import com.calrario.common.xml.IXmlParser;
import com.calrario.common.xml.SwitchXmlParser;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class CssRulesConfigFileParser implements IXmlParser
{

	private enum ParserState
	{
		INITIAL, CONFIG, ENTRY
	}

	private static final String TAG_CONF_ROOT = "configuration";
	private static final String TAG_CONF_ENTRY = "element";
  private static final String ATTR_ELEMENT_NAME = "name";

	/**
	 * Notified in registration order for each completed entry.
	 */
	private List<ICssRulesParserListener> listeners;
	private ParserState currentState;
	/**
	 * Name attribute of the entry being read; null when the entry has none.
	 */
	private String currentNameAttributeValue;
	/**
	 * Created fresh at each entry start, so text never carries over between entries.
	 */
	private StringBuilder currentCssRulesText;

	public CssRulesConfigFileParser()
	{
		listeners = new ArrayList<ICssRulesParserListener>();
	}

	public void registerListener(ICssRulesParserListener listener)
	{
		listeners.add(listener);
	}

  /* (non-Javadoc)
   * @see com.calrario.common.xml.IXmlParser#parseStartDocument(javax.xml.stream.XMLStreamReader)
   */
  public void parseStartDocument(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException
  {
    // Resetting here lets the provider reuse a single parser for repeated loads.
    currentState = ParserState.INITIAL;
    currentNameAttributeValue = null;
    currentCssRulesText = null;
  }

  /* (non-Javadoc)
   * @see com.calrario.common.xml.IXmlParser#parseDTD(javax.xml.stream.XMLStreamReader)
   */
  public void parseDTD(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException
  {
  }

  /* (non-Javadoc)
   * @see com.calrario.common.xml.IXmlParser#parseStartElement(javax.xml.stream.XMLStreamReader)
   */
  public void parseStartElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException
  {
    String elementName = xmlReader.getLocalName();

    // enter or skip root element
    if (currentState == ParserState.INITIAL
        && TAG_CONF_ROOT.equals(elementName))
    {
      currentState = ParserState.CONFIG;

      // parse or skip entry
    }
    else if (currentState == ParserState.CONFIG
        && TAG_CONF_ENTRY.equals(elementName))
    {
      // Entries are recognised only directly under CONFIG. An element start while already in ENTRY
      // changes nothing, so text of nested children is appended to the current entry.
      currentState = ParserState.ENTRY;
      currentNameAttributeValue = xmlReader.getAttributeValue(null, ATTR_ELEMENT_NAME);
      currentCssRulesText = new StringBuilder();
    }
  }

  /* (non-Javadoc)
   * @see com.calrario.common.xml.IXmlParser#parseEndElement(javax.xml.stream.XMLStreamReader)
   */
  public void parseEndElement(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException
  {
    String elementName = xmlReader.getLocalName();

    // if processing entry - return to config or skip (whitespace)
    if (currentState == ParserState.ENTRY && TAG_CONF_ENTRY.equals(elementName))
    {
      // Returning to CONFIG before notifying lets the next sibling entry be recognised. The
      // closing root tag is not handled, so the state simply stays CONFIG.
      currentState = ParserState.CONFIG;
      for (ICssRulesParserListener listener : listeners)
      {
        listener.confEntryFound(currentNameAttributeValue,
            currentCssRulesText.toString());
      }
    }

  }

  /* (non-Javadoc)
   * @see com.calrario.common.xml.IXmlParser#parseWhitespace(javax.xml.stream.XMLStreamReader)
   */
  public void parseWhitespace(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException
  {
  }

  /* (non-Javadoc)
   * @see com.calrario.common.xml.IXmlParser#parseCharacters(javax.xml.stream.XMLStreamReader)
   */
  public void parseCharacters(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException
  {
    String text = xmlReader.getText();
    // Text outside an entry, such as whitespace between entries, is discarded. A stream reader may
    // deliver one text run in several calls, which appending joins.
    if(currentState == ParserState.ENTRY){
      currentCssRulesText.append(text);
    }
  }

  /* (non-Javadoc)
   * @see com.calrario.common.xml.IXmlParser#parseCDATA(javax.xml.stream.XMLStreamReader)
   */
  public void parseCDATA(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException
  {
  }

  /* (non-Javadoc)
   * @see com.calrario.common.xml.IXmlParser#parseComment(javax.xml.stream.XMLStreamReader)
   */
  public void parseComment(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException
  {
  }

  /* (non-Javadoc)
   * @see com.calrario.common.xml.IXmlParser#parsePI(javax.xml.stream.XMLStreamReader)
   */
  public void parsePI(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException
  {
  }

}

/*
 * Event callbacks for a StAX-driven parse. The driving reader calls one method for each event type
 * and passes the XMLStreamReader positioned on that event, so an implementation reads names or
 * text straight from it.
 */
package com.calrario.common.xml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public interface IXmlParser {

    public void parseStartDocument(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException;

    public void parseDTD(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException;

    /**
     * The implementations in these files build a prefix:localName string from getPrefix and
     * getLocalName. An empty method body ignores that event type.
     */
    public void parseStartElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException;

    public void parseEndElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException;

    public void parseWhitespace(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException;

    public void parseCharacters(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException;

    public void parseCDATA(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException;

    public void parseComment(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException;

    public void parsePI(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException;
}

/*
 * StAX reader that forwards every call to an inner reader it builds itself, changing only
 * getPrefix so that an empty prefix comes back as null. The constructor only stores the stream and
 * the namespace setting. init() must run before any other method: until then the inner reader is
 * null, and every forwarded call throws NullPointerException. init() takes its factory from
 * XMLInputFactoryUtils, so the raised attribute size limit applies here too.
 */
package com.calrario.common.xml;

import java.io.InputStream;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.Location;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Class wrapping an XMLStreamReader to not return a prefix if it is an empty String.
 * 
 */
public class XMLStreamReaderWrapped implements XMLStreamReader {

    /**
     * Read only by init, where it sets IS_NAMESPACE_AWARE on the factory.
     */
    private boolean namespaceAware;
    private InputStream input;
    private XMLStreamReader xmlReader;

    public XMLStreamReaderWrapped(InputStream input, boolean namespaceAware) {
        this.input = input;
        this.namespaceAware = namespaceAware;
    }

    public void init() throws XMLStreamException {

        XMLInputFactory xmlFactory = XMLInputFactoryUtils.newInstance();

        xmlFactory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, namespaceAware);
        // Coalescing merges adjacent text and CDATA into one CHARACTERS event, so getText returns
        // a run of text whole rather than in pieces.
        xmlFactory.setProperty(XMLInputFactory.IS_COALESCING, true);
        // DTD processing and external entities are switched off, so entity declarations cannot
        // pull outside content into the parse.
        xmlFactory.setProperty("javax.xml.stream.supportDTD", false);
        xmlFactory.setProperty("javax.xml.stream.isSupportingExternalEntities", false);

        // A reader built on a raw InputStream works out the encoding from the bytes and the XML
        // declaration.
        xmlReader = xmlFactory.createXMLStreamReader(input);

    }

    @Override
    public void close() throws XMLStreamException {
        xmlReader.close();
    }

    @Override
    public int getAttributeCount() {
        return xmlReader.getAttributeCount();
    }

    @Override
    public String getAttributeLocalName(int index) {
        return xmlReader.getAttributeLocalName(index);
    }

    @Override
    public QName getAttributeName(int index) {
        return xmlReader.getAttributeName(index);
    }

    @Override
    public String getAttributeNamespace(int index) {
        return xmlReader.getAttributeNamespace(index);
    }

    /**
     * Unlike getPrefix, attribute and namespace prefixes are forwarded as they are and may be
     * empty strings.
     */
    @Override
    public String getAttributePrefix(int index) {
        return xmlReader.getAttributePrefix(index);
    }

    @Override
    public String getAttributeType(int index) {
        return xmlReader.getAttributeType(index);
    }

    @Override
    public String getAttributeValue(int index) {
        return xmlReader.getAttributeValue(index);
    }

    @Override
    public String getAttributeValue(String namespaceURI, String localName) {
        return xmlReader.getAttributeValue(namespaceURI, localName);
    }

    @Override
    public String getCharacterEncodingScheme() {
        return xmlReader.getCharacterEncodingScheme();
    }

    @Override
    public String getElementText() throws XMLStreamException {
        return xmlReader.getElementText();
    }

    @Override
    public String getEncoding() {
        return xmlReader.getEncoding();
    }

    @Override
    public int getEventType() {
        return xmlReader.getEventType();
    }

    @Override
    public String getLocalName() {
        return xmlReader.getLocalName();
    }

    @Override
    public Location getLocation() {
        return xmlReader.getLocation();
    }

    @Override
    public QName getName() {
        return xmlReader.getName();
    }

    @Override
    public NamespaceContext getNamespaceContext() {
        return xmlReader.getNamespaceContext();
    }

    @Override
    public int getNamespaceCount() {
        return xmlReader.getNamespaceCount();
    }

    @Override
    public String getNamespacePrefix(int index) {
        return xmlReader.getNamespacePrefix(index);
    }

    @Override
    public String getNamespaceURI() {
        return xmlReader.getNamespaceURI();
    }

    @Override
    public String getNamespaceURI(String prefix) {
        return xmlReader.getNamespaceURI(prefix);
    }
    
    @Override
    public String getNamespaceURI(int index) {
        return xmlReader.getNamespaceURI(index);
    }    

    @Override
    public String getPIData() {
        return xmlReader.getPIData();
    }

    @Override
    public String getPITarget() {
        return xmlReader.getPITarget();
    }

    @Override
    public String getPrefix() {
        // Mapping "" to null lets callers test for no prefix with a single null check, while a
        // real prefix such as "dso" passes through unchanged.
        String prefix = xmlReader.getPrefix();
        if ("".equals(prefix)) {
            prefix=null;
        }
        return prefix;
    }

    @Override
    public Object getProperty(String name) throws IllegalArgumentException {
        return xmlReader.getProperty(name);
    }

    @Override
    public String getText() {
        return xmlReader.getText();
    }

    @Override
    public char[] getTextCharacters() {
        return xmlReader.getTextCharacters();
    }

    @Override
    public int getTextCharacters(int sourceStart, char[] target, int targetStart, int length) throws XMLStreamException {
        return xmlReader.getTextCharacters(sourceStart, target, targetStart, length);
    }

    @Override
    public int getTextLength() {
        return xmlReader.getTextLength();
    }

    @Override
    public int getTextStart() {
        return xmlReader.getTextStart();
    }

    @Override
    public String getVersion() {
        return xmlReader.getVersion();
    }

    @Override
    public boolean hasName() {
        return xmlReader.hasName();
    }

    @Override
    public boolean hasNext() throws XMLStreamException {
        return xmlReader.hasNext();
    }

    @Override
    public boolean hasText() {
        return xmlReader.hasText();
    }

    @Override
    public boolean isAttributeSpecified(int index) {
        return xmlReader.isAttributeSpecified(index);
    }

    @Override
    public boolean isCharacters() {
        return xmlReader.isCharacters();
    }

    @Override
    public boolean isEndElement() {
        return xmlReader.isEndElement();
    }

    @Override
    public boolean isStandalone() {
        return xmlReader.isStandalone();
    }

    @Override
    public boolean isStartElement() {
        return xmlReader.isStartElement();
    }

    @Override
    public boolean isWhiteSpace() {
        return xmlReader.isWhiteSpace();
    }

    @Override
    public int next() throws XMLStreamException {
        return xmlReader.next();
    }

    @Override
    public int nextTag() throws XMLStreamException {
        return xmlReader.nextTag();
    }

    @Override
    public void require(int type, String namespaceURI, String localName) throws XMLStreamException {
        xmlReader.require(type, namespaceURI, localName);
    }

    @Override
    public boolean standaloneSet() {
        return xmlReader.standaloneSet();
    }

}

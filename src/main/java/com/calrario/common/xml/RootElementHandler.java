/*
 * Records the qualified name of the first element a SAX parse reports, then aborts the parse by
 * throwing.
 */
package com.calrario.common.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * SAX handler used to extract the root (first) element of a XML document.
 */
public class RootElementHandler extends DefaultHandler2 {
    private String rootElement = null;

    @Override
    public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException {
        rootElement = qName;
        // Stop parsing after the first element.
        throw new SAXException("Root element found");
    }

    /**
     * Callers must catch the SAXException that ends the parse and only then read this. It is null
     * if the parse failed before any element was reached.
     */
    public String getRootElement() {
        return rootElement;
    }

}

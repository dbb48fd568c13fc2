/*
 * Gives a new Xerces SAX parser factory directly, without the JAXP service lookup, so the parser
 * is always the Xerces one whatever other providers are on the class path.
 */
package com.calrario.common.xml;

import javax.xml.parsers.SAXParserFactory;

import org.apache.xerces.jaxp.SAXParserFactoryImpl;

public class CustomSAXParserFactory {
	public static SAXParserFactory newInstance() {
		return new SAXParserFactoryImpl();
	}
}

/*
 * Throwable carrying one IXmlParser, fixed at construction, so whatever catches it can take that
 * parser through getParser.
 */
package com.calrario.common.xml;

public class SwitchXmlParser extends Throwable {

	private static final long serialVersionUID = 3704012258018653224L;

	private IXmlParser newParser;
	
	public SwitchXmlParser(IXmlParser newParser) {
		this.newParser = newParser;
	}
	
	public IXmlParser getParser() {
		return this.newParser;
	}
	
}

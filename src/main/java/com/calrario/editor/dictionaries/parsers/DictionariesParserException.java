/*
 * Checked exception for dictionary parsing failures, holding either a wrapped cause or one of the
 * fixed messages below, which the parser also writes to its log before throwing.
 */
package com.calrario.editor.dictionaries.parsers;

/**
 * Exception thrown when error parsing Dictionaries.xml
 */
public class DictionariesParserException extends Exception{

	/**
	 * Fixed message texts; the parser throws these strings rather than the caught exception, so
	 * the message is the only detail a caller receives.
	 */
	public static final String UNSUPPORTED_ENCODING_EXCEPTION = "Unsupported encoding exception while parsing file.";
	public static final String XML_STREAM_EXCEPTION = "XMLStreamException.";
	public static final String IO_EXCEPTION = "IOException.";
	public static final String PARSER_CONFIGURATION_EXCEPTION = "ParserConfigurationException.";
	public static final String PARSER_EXCEPTION = "ParserException.";
	public static final String HANDLER_CREATION_EXCEPTION = "HandlerCreationException.";
	public static final String SAX_EXCEPTION = "SaxException.";
	private static final long serialVersionUID = 1L;
	

	/**
	 * Constructor with caught throwable
	 * @param err
	 */
	public DictionariesParserException(Throwable err) {
		super(err);
	}
	
	/**
	 * Constructor with error description
	 * @param msg
	 */
	public DictionariesParserException(String msg) {
		super(msg);			
	}
	
}

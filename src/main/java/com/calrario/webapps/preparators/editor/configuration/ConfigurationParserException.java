/*
 * Checked exception for failed configuration reads and writes. Its string constants are fixed
 * messages: ConfigurationStaxParser logs one and passes it in for each failure type it catches.
 */
package com.calrario.webapps.preparators.editor.configuration;

public class ConfigurationParserException extends Exception {

    public static final String UNSUPPORTED_ENCODING_EXCEPTION = "Unsupported encoding exception while parsing file.";
    public static final String XML_STREAM_EXCEPTION = "XMLStreamException.";
    public static final String IO_EXCEPTION = "IOException.";
    public static final String PARSER_CONFIGURATION_EXCEPTION = "ParserConfigurationException.";
    public static final String PARSER_EXCEPTION = "ParserException.";
    public static final String HANDLER_CREATION_EXCEPTION = "HandlerCreationException.";
    public static final String SAX_EXCEPTION = "SaxException.";

    /**
     * @param msg exception's message.
     */
    public ConfigurationParserException(final String msg) {
        super(msg);
    }

    /**
     * @param err exception's throwable cause.
     */
    public ConfigurationParserException(final Throwable err) {
        super(err);
    }

    /**
     * @param msg exception's message.
     * @param err exception's throwable cause.
     */
    public ConfigurationParserException(final String msg, final Throwable err) {
        // ConfigurationStaxParser uses this form: the fixed message names the failure kind and the
        // cause keeps the original exception and its stack trace.
        super(msg, err);
    }
}

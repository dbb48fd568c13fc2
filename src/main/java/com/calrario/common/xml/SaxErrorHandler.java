/*
 * Turns every recoverable or fatal SAX error into a thrown SAXException with line, column and
 * message, so parsing stops at the first error. Warnings keep the DefaultHandler behaviour.
 */
package com.calrario.common.xml;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxErrorHandler extends DefaultHandler {

    /**
     * Position of the latest error. Both stay 0 until an error is reported and are read through
     * the getters after the exception is caught.
     */
    private int lineNo = 0;
    private int columnNo = 0;

    private static final String FATAL_FROM = "FATAL ERROR from SAXErrorHandler.";

    /**
     * Recoverable errors, such as validation failures, are raised in the same way as fatal ones.
     */
    public void error(SAXParseException err) throws SAXException {
        lineNo = err.getLineNumber();
        columnNo = err.getColumnNumber();
        throw new SAXException(FATAL_FROM + "parse() - XML parse error at line " + lineNo
                + ", column " + columnNo + " : " + err.getMessage());
    }

    // Overrides the default implementation and reports fatal
    // errors to the user.
    public void fatalError(SAXParseException err) throws SAXException {
        lineNo = err.getLineNumber();
        columnNo = err.getColumnNumber();

        throw new SAXException(FATAL_FROM + "parse() - XML parse error at line " + lineNo
                + ", column " + columnNo + " : " + err.getMessage());
    }

    public int getLineNo() {
        return lineNo;
    }

    public int getColumnNo() {
        return columnNo;
    }

}

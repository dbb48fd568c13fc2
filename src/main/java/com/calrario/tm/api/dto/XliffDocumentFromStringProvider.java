/*
 * Parses XLIFF text held in memory into a DOM Document on first request and keeps the result, so
 * later calls return the same instance.
 */
package com.calrario.tm.api.dto;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.TmProcessingException;

import org.w3c.dom.Document;

public class XliffDocumentFromStringProvider implements XliffDocumentProvider {
    private String xliffFileString;
    private Document xliffDocument;

    public XliffDocumentFromStringProvider(String xliffFileString) {
        this.xliffFileString = xliffFileString;
    }

    /**
     * A parse error becomes TmProcessingException and nothing is cached, so every failing call
     * parses the string again.
     */
    @Override
    public Document getXliffDocument() throws TmProcessingException {
        if (xliffDocument == null) {
            try {
                xliffDocument = XMLUtils.readDocumentFromString(xliffFileString, false);
            } catch (XMLUtilsException e) {
                throw new TmProcessingException(e);
            }
        }
        return xliffDocument;
    }
}

/*
 * Wraps a Document that is already built and returns it unchanged, never parsing and never
 * throwing. A null Document is returned as null.
 */
package com.calrario.tm.api.dto;

import com.calrario.tm.api.TmProcessingException;

import org.w3c.dom.Document;

public class XliffDocumentSimpleProvider implements XliffDocumentProvider {
    private Document xliffDocument;

    public XliffDocumentSimpleProvider(Document xliffDocument) {
        this.xliffDocument = xliffDocument;
    }

    @Override
    public Document getXliffDocument() throws TmProcessingException {
        return xliffDocument;
    }
}

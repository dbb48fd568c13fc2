/*
 * Supplies an XLIFF DOM Document, whether it is parsed on demand or given ready-made.
 */
package com.calrario.tm.api.dto;

import com.calrario.tm.api.TmProcessingException;

import org.w3c.dom.Document;

public interface XliffDocumentProvider {
    public Document getXliffDocument() throws TmProcessingException;
}

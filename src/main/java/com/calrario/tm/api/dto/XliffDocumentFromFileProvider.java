/*
 * Parses an XLIFF file into a DOM Document on first request and caches it, so later calls return
 * the same instance without reading the file again.
 */
package com.calrario.tm.api.dto;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.TmProcessingException;

import java.io.File;

import org.w3c.dom.Document;

public class XliffDocumentFromFileProvider implements XliffDocumentProvider {
    private File xliffFile;
    private Document xliffDocument;

    public XliffDocumentFromFileProvider(File xliffFile) {
        this.xliffFile = xliffFile;
    }

    /**
     * A parse failure is wrapped in TmProcessingException and leaves the cache null, so a later
     * call reads and parses the file again.
     */
    @Override
    public Document getXliffDocument() throws TmProcessingException {
        if (xliffDocument == null) {
            try {
                xliffDocument = XMLUtils.readDocumentFromFile(xliffFile, false);
            } catch (XMLUtilsException e) {
                throw new TmProcessingException(e);
            }
        }
        return xliffDocument;
    }

}

/*
 * Reads the response to a memory import into an ImportMemory: the importMemory element carries
 * the file's name and URL and whether the import succeeded as attributes:
 * <importMemory fileName="a.tmx" fileURL="..." success="true"/>. Call parse once, then
 * getImportMemory; without such an element the result stays empty and unsuccessful.
 */
package com.calrario.webservices.mediators.tmmanager.xmlStaxParsers;

import com.calrario.webservices.mediators.tmmanager.results.ImportMemory;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ImportMemoryStaxParser {

    private static final String TAG_IMPORT_MEMORY = "importMemory";

    private final XMLStreamReader xmlReader;

    private final ImportMemory importMemory = new ImportMemory();

    public ImportMemoryStaxParser(XMLStreamReader xmlReader) {
        this.xmlReader = xmlReader;
    }

    public void parse() throws XMLStreamException {
        for (int event = xmlReader.next(); event != XMLStreamConstants.END_DOCUMENT; event = xmlReader.next()) {
            if (event == XMLStreamConstants.START_ELEMENT && TAG_IMPORT_MEMORY.equals(xmlReader.getLocalName())) {
                importMemory.setFileName(xmlReader.getAttributeValue(null, "fileName"));
                importMemory.setFileURL(xmlReader.getAttributeValue(null, "fileURL"));
                importMemory.setSuccess(Boolean.parseBoolean(xmlReader.getAttributeValue(null, "success")));
            }
        }
    }

    public ImportMemory getImportMemory() {
        return importMemory;
    }
}

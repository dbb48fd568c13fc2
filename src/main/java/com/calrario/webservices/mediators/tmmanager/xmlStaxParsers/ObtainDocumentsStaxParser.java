/*
 * Reads the obtainDocuments response of the TM manager service into memory documents. The
 * response lists one document element per memory document, with its project and source language
 * as attributes and the target languages of its document description as tgtLang children:
 * <documents><document project="P1" srcLang="en_GB"><tgtLang>de_DE</tgtLang></document></documents>.
 * A document without tgtLang children has no document description. Call parse once, then
 * getMemoryDocuments.
 */
package com.calrario.webservices.mediators.tmmanager.xmlStaxParsers;

import com.calrario.tm.db.tu.to.TargetLanguagesTO;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryDocument;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ObtainDocumentsStaxParser {

    private static final String TAG_DOCUMENT = "document";
    private static final String TAG_TARGET_LANGUAGE = "tgtLang";

    private final XMLStreamReader xmlReader;

    private final List<MemoryDocument> memoryDocuments = new ArrayList<MemoryDocument>();

    public ObtainDocumentsStaxParser(XMLStreamReader xmlReader) {
        this.xmlReader = xmlReader;
    }

    public void parse() throws XMLStreamException {
        MemoryDocument document = null;
        for (int event = xmlReader.next(); event != XMLStreamConstants.END_DOCUMENT; event = xmlReader.next()) {
            if (event != XMLStreamConstants.START_ELEMENT) {
                continue;
            }
            String tagName = xmlReader.getLocalName();
            if (TAG_DOCUMENT.equals(tagName)) {
                document = new MemoryDocument();
                document.setProjectName(xmlReader.getAttributeValue(null, "project"));
                document.setSrcLang(xmlReader.getAttributeValue(null, "srcLang"));
                memoryDocuments.add(document);
            } else if (TAG_TARGET_LANGUAGE.equals(tagName) && document != null) {
                TargetLanguagesTO targetLanguages = document.getTargetLanguagesFromDocdescription();
                if (targetLanguages == null) {
                    targetLanguages = new TargetLanguagesTO();
                    targetLanguages.setTargetLanguages(new LinkedHashSet<String>());
                    document.setTargetLanguagesFromDocdescription(targetLanguages);
                }
                targetLanguages.getTargetLanguages().add(xmlReader.getElementText().trim());
            }
        }
    }

    public MemoryDocument[] getMemoryDocuments() {
        return memoryDocuments.toArray(new MemoryDocument[0]);
    }
}

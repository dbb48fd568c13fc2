/*
 * Turns one XML response string into domain objects by building a single XMLStreamReader in the
 * constructor and handing that same reader to a specialised parser for each kind of response. Each
 * parse method creates its parser, runs it and returns what the parser collected.
 * parseImportMemoryResponse also post-processes its result. A StAX reader only moves forward, so
 * an instance should serve exactly one parse call: a second call would resume wherever the first
 * stopped rather than at the start of the document.
 */
package com.calrario.webservices.mediators.tmmanager;

import com.calrario.common.xml.XmlReaderFactory;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryDocument;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryUnits;
import com.calrario.webservices.mediators.tmmanager.objects.TagInstruction;
import com.calrario.webservices.mediators.tmmanager.results.ImportMemory;
import com.calrario.webservices.mediators.tmmanager.xmlStaxParsers.ImportMemoryStaxParser;
import com.calrario.webservices.mediators.tmmanager.xmlStaxParsers.NotClosingTagsException;
import com.calrario.webservices.mediators.tmmanager.xmlStaxParsers.ObtainDocumentsStaxParser;
import com.calrario.webservices.mediators.tmmanager.xmlStaxParsers.ObtainUnitsStaxParser;
import com.calrario.webservices.mediators.tmmanager.xmlStaxParsers.ProcessUpdatedUnitStaxParser;
import com.calrario.webservices.mediators.tmmanager.xmlStaxParsers.TooManyClosingTagsException;

import java.io.StringReader;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TmManagerStaxParser
{
    private XMLStreamReader xmlReader = null;

    public TmManagerStaxParser(String in) throws XMLStreamException
    {
        StringReader strReader = new StringReader(in);
        // The reader wraps a StringReader over the whole input, so the full response text is
        // already in memory. Malformed setup surfaces here as XMLStreamException.
        xmlReader = XmlReaderFactory.getXMLStreamReader(strReader, false);
    }

    public ImportMemory parseImportMemoryResponse() throws XMLStreamException
    {
        ImportMemory importMemory = null;

        ImportMemoryStaxParser parser = new ImportMemoryStaxParser(xmlReader);
        parser.parse();
        importMemory = parser.getImportMemory();
        // Runs processStatus on the parsed result before returning, so callers get it already
        // processed. The other parse methods have no such step.
        importMemory.processStatus();

        return importMemory;
    }

    public MemoryDocument[] parseObtainDocumentsResponse() throws XMLStreamException
    {
        MemoryDocument[] memoryDocuments = null;

        // parse xml
        ObtainDocumentsStaxParser parser = new ObtainDocumentsStaxParser(xmlReader);
        parser.parse();
        memoryDocuments = parser.getMemoryDocuments();

        return memoryDocuments;
    }

    public MemoryUnits parseObtainMemoryUnitsResponse(Map<String,
            String> tagInstructionsMap) throws XMLStreamException
    {
        MemoryUnits memoryUnits = null;

        // parse xml
        ObtainUnitsStaxParser parser = new ObtainUnitsStaxParser(xmlReader);
        // The tag-instruction map is passed straight to the parser unchanged. It has String values
        // here, whereas parseUpdatedUnit takes TagInstruction values.
        parser.parse(tagInstructionsMap);
        memoryUnits = parser.getMemoryUnits();

        return memoryUnits;
    }

    public String parseUpdatedUnit(Map<String, TagInstruction> tagInstructions)
            throws XMLStreamException, NotClosingTagsException, TooManyClosingTagsException
    {
        String response = null;

        ProcessUpdatedUnitStaxParser parser = new ProcessUpdatedUnitStaxParser(xmlReader);
        // Besides XMLStreamException, this parse can raise NotClosingTagsException or
        // TooManyClosingTagsException, which callers must handle separately.
        parser.parse(tagInstructions);
        // Returns the text the parser collected as a single String, not an object tree.
        response = parser.getText();

        return response;
    }
}

/*
 * Serializes a DOM document or a single element to an OutputStream with the Xerces XMLSerializer,
 * using an output format built by BasicXMLUtils.
 */
package com.calrario.common.xml;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OutputStreamUtils {

    /**
     * The caller chooses whether to indent and whether to write a doctype. The last createFormat
     * argument is always false here.
     */
    public static void serializeDocumentToStream(Document doc, boolean indent, boolean doctype, OutputStream os) throws IOException {
        OutputFormat of = BasicXMLUtils.createFormat(doc, indent, doctype, false);
        XMLSerializer serializer = new XMLSerializer(os, of);
        serializer.serialize(doc);
    }

    /**
     * Turns off both indentation and doctype output.
     */
    public static void serializeDocumentToStream(Document doc, OutputStream os) throws IOException {
        serializeDocumentToStream(doc, false, false, os);
    }

    public static void serializeDocumentToStream(Document doc, boolean indent, OutputStream os) throws IOException {
        serializeDocumentToStream(doc, indent, false, os);
    }

    /**
     * Takes its format from BasicXMLUtils.createElementFormat, not from a document, so the element
     * alone sets what is written.
     */
    public static void serializeElementToStream(Element elem, OutputStream os) throws IOException {
        OutputFormat of = BasicXMLUtils.createElementFormat();
        XMLSerializer serializer = new XMLSerializer(os, of);
        serializer.serialize(elem);
    }

}

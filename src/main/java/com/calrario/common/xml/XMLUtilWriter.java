/*
 * Template base for writing one XML document. A subclass supplies init() and writeRootElement(),
 * and process() runs init, opens the output and then calls writeRootElement, which emits content
 * through the shared writer field using the text-element helpers. Output goes either to a file
 * opened here, with parent directories created and the chosen encoding, or to a writer and stream
 * the caller passes in. Failures are logged rather than thrown, so callers never see an exception.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public abstract class XMLUtilWriter {
    private static XTMLogger logger = new XTMLogger(XMLUtilWriter.class);

    private File outputFile;

    private OutputStream outputStream;

    private XMLStreamWriter writer;

    private String encoding = "UTF-8";

    public XMLUtilWriter(File outputFile) {
        this.outputFile = outputFile;
    }

    /**
     * init() must run before createDocument, because createDocument reads encoding. A subclass
     * that calls changeEncoding from init gets that encoding for this document; a later call has
     * no effect on it.
     */
    public void process() {
        try {
            init();
            createDocument();
            writeRootElement();
        } catch (XMLStreamException exc) {
            logger.error("Cannot create xmlStreamWriter (XMLStreamException)", exc);
        } catch (FileNotFoundException exc) {
            logger.error("Cannot create outputStream.", exc);
        } catch (UnsupportedEncodingException exc) {
            logger.error("Cannot create outputStream.", exc);
        } finally {
            // The subclass closes the writer in writeRootElement; closing the file again is
            // harmless and releases it when the writer was never created.
            StreamUtils.closeCloseable(outputStream);
        }
    }

    /**
     * Uses the caller's writer and stream instead of opening a file, so outputFile and encoding
     * are ignored. They are assigned after init(), so init cannot see them through getWriter.
     */
    public void process(XMLStreamWriter writer, OutputStream outputStream) {
        try {
            init();
            this.writer = writer;
            this.outputStream = outputStream;
            writeRootElement();
        } catch (XMLStreamException exc) {
            logger.error("Cannot create xmlStreamWriter (XMLStreamException): " + ExceptionUtil.getStackTrace(exc));
        }
    }

    protected abstract void init();

    private void createDocument() throws XMLStreamException, FileNotFoundException,
            UnsupportedEncodingException {
        File parentDirectory = outputFile.getParentFile();
        // A plain file name has no parent directory to create
        if (parentDirectory != null) {
            parentDirectory.mkdirs();
        }
        // If mkdirs could not create the directory, opening the stream here throws
        // FileNotFoundException, which process() logs.
        outputStream = new FileOutputStream(outputFile);
        writer = new XMLStreamWriterFullyClosable(outputStream, encoding);
    }

    protected abstract void writeRootElement() throws XMLStreamException;

    protected void writeTextElement(String tagName, String characters) throws XMLStreamException {
        writer.writeStartElement(tagName);
        writer.writeCharacters(characters);
        writer.writeEndElement();
    }

    protected void writeTextElementWithAttr(String tagName, String characters, String attrName, String attrValue)
            throws XMLStreamException {
        writer.writeStartElement(tagName);
        // StAX accepts attributes only straight after writeStartElement, so the attribute must be
        // written before the characters.
        writer.writeAttribute(attrName, attrValue);
        writer.writeCharacters(characters);
        writer.writeEndElement();
    }

    public XMLStreamWriter getWriter() {
        return writer;
    }

    protected void changeEncoding(String newEncoding) {
        if (!TextUtils.isEmpty(newEncoding)) {
            encoding = newEncoding;
        }
    }
}

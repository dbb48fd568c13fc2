/*
 * Re-emits a markup string as StAX writer events, turning each element that gets no content into
 * an empty-element tag. The constructor encodes the string as UTF-8 bytes. process() hands those
 * bytes and this object to a StaxXmlReader, whose callbacks write to the supplied writer. A start
 * tag is never written at once: parseStartElement parks its prefix, name and attributes in the
 * lookahead fields, and the next event decides its form. Text, CDATA or another start tag flush it
 * as a normal start tag, while an end tag right after it flushes it as an empty element.
 */
package com.calrario.common.xml;

import com.calrario.common.collections.Tuple;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Parser copying tiny markup to an XML writer. Elements without any content are transformed to empty-element tags.
 */
public class TinyTextParser implements IProcessor, IXmlParser {

    private InputStream in;
    private XMLStreamWriter xml;
    /**
     * These three fields hold the pending start tag. A non-null lookaheadName is what marks a tag
     * as pending, and all three are set and cleared together.
     */
    private String lookaheadPrefix = null;
    private String lookaheadName = null;
    private Map<Tuple<String, String>, String> lookaheadAttrs = null;

    /**
     * Parser copying tiny markup to an XML writer. Elements without any content are transformed to empty-element
     * tags.
     *
     * @param fullElement
     *            The tiny markup to parse. For example:
     *            <code>&lt;ingen&gt;&lt;tu tuid=&quot;ASD&quot;&gt;asd&lt;/tu&gt;&lt;tu tuid=&quot;DSA&quot;&gt;dsa&lt;/tu&gt;&lt;/ingen&gt;</code>
     *
     * @param xml
     *            The serializer where the event handling XML shall be output to.
     *
     * @throws ProcessorException
     */
    public TinyTextParser(String fullElement, XMLStreamWriter xml) throws ProcessorException {

        try {
            // The string becomes UTF-8 bytes so the reader can consume it as a stream, and an
            // encoding failure is rethrown as ProcessorException.
            byte[] currentXmlBytes = fullElement.toString().getBytes("UTF-8");
            ByteArrayInputStream in = new ByteArrayInputStream(currentXmlBytes);
            this.in = in;
            this.xml = xml;
        } catch (UnsupportedEncodingException uee) {
            throw new ProcessorException(uee);
        }

    }

    /**
     * Writes the pending start tag, if any, in the form tagType asks for, then its attributes, and
     * clears the lookahead so the same tag is never written twice. Attribute keys are
     * prefix/local-name tuples: a null prefix gives a bare name, and otherwise the name is written
     * as prefix:name.
     */
    private void flushLookahead(XMLStreamReader xmlReader, StaxUtils.TagType tagType) throws XMLStreamException {

        if (lookaheadName != null) {
            if (tagType.equals(StaxUtils.TagType.START)) {
                if (lookaheadPrefix != null) {
                    xml.writeStartElement(lookaheadPrefix + ":" + lookaheadName);
                } else {
                    xml.writeStartElement(lookaheadName);
                }
            } else if (tagType.equals(StaxUtils.TagType.EMPTY)) {
                if (lookaheadPrefix != null) {
                    xml.writeEmptyElement(lookaheadPrefix + ":" + lookaheadName);
                } else {
                    xml.writeEmptyElement(lookaheadName);
                }
            }
            // Attributes must come right after writeStartElement or writeEmptyElement, because the
            // writer attaches them to the element it has just opened.
            for (Tuple<String, String> attr : lookaheadAttrs.keySet()) {
                if (attr.leftEquals(null)) {
                    xml.writeAttribute(attr.getRight(), lookaheadAttrs.get(attr));
                } else {
                    xml.writeAttribute(attr.getLeft() + ":" + attr.getRight(), lookaheadAttrs.get(attr));
                }
            }
            lookaheadPrefix = null;
            lookaheadName = null;
            lookaheadAttrs = null;
        }

    }

    @Override
    public void parseCDATA(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

        // CDATA means the pending element has content, so it has to be opened as a normal start
        // tag before the section is written.
        flushLookahead(xmlReader, StaxUtils.TagType.START);
        xml.writeCData(xmlReader.getText());

    }

    @Override
    public void parseCharacters(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

        // Text likewise proves the pending element is not empty, so it is flushed as a start tag
        // first.
        flushLookahead(xmlReader, StaxUtils.TagType.START);
        xml.writeCharacters(xmlReader.getText());

    }

    /**
     * Comments, DTDs, processing instructions, the document start and whitespace events are
     * dropped, and none of them flush the lookahead. So an element whose only content reaches
     * these methods, such as a comment in <a><!--x--></a>, is still written as <a/>.
     */
    @Override
    public void parseComment(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // Ignored.
    }

    @Override
    public void parseDTD(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // Ignored.
    }

    @Override
    public void parseEndElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

        String prefix = xmlReader.getPrefix();
        String tuName = xmlReader.getLocalName();

        // A pending tag here means the element had no content. When name and prefix match, it is
        // written as an empty element and no end tag is needed; otherwise the input is rejected.
        // With no pending tag, the end tag closes the element the writer opened earlier.
        if (lookaheadName != null) {
            // Two null prefixes count as equal, as do equal strings. For example, a pending b with
            // null prefix met by end tag a:b fails: !"a".equals(null) is true, so the negated test
            // is false and an exception is thrown.
            if (lookaheadName.equals(tuName) && !(prefix == null ? prefix != lookaheadPrefix : !prefix.equals(lookaheadPrefix))) {
                flushLookahead(xmlReader, StaxUtils.TagType.EMPTY); // note: this line resets lookaheadName and lookaheadPrefix
            } else {
                // sanity
                throw new XMLStreamException("Malformed XML. Expected </" + lookaheadName + "> but found </" + tuName + ">.");
            }
        } else {
            xml.writeEndElement();
        }

    }

    @Override
    public void parsePI(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // Ignored.
    }

    @Override
    public void parseStartDocument(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // Ignored.
    }

    @Override
    public void parseStartElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

        // Any tag already pending now has this new element as content, so it is flushed as a
        // normal start tag before the new one is parked.
        flushLookahead(xmlReader, StaxUtils.TagType.START);
        String prefix = xmlReader.getPrefix();
        // An empty prefix is stored as null so that flushLookahead writes a bare name rather than
        // one starting with a colon.
        if ("".equals(prefix)) {
            prefix = null;
        }
        lookaheadPrefix = prefix;
        lookaheadName = xmlReader.getLocalName();
        lookaheadAttrs = StaxUtils.getAttrs(xmlReader);

    }

    @Override
    public void parseWhitespace(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // Ignored.
    }

    @Override
    public void process() throws ProcessorException {

        // namespace awareness stays disabled, so namespace prefixes are kept as-is
        StaxXmlReader xmlReader = new StaxXmlReader(in, this, false);
        // StaxXmlReader reads the byte stream built in the constructor and calls back into this
        // object for each event it reports.
        xmlReader.process();

    }

}

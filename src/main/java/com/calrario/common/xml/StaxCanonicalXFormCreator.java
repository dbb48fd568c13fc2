/*
 * Builds a placeholder form of an XML fragment. Its UTF-8 bytes are read by a StaxXmlReader that
 * calls back into this class for each event. Text is copied as the reader returns it. Each element
 * that TextFormattingUtils accepts as a text formatting tag is written as one empty-form tag with
 * its name and all its attributes. Every other start and end tag becomes an empty x tag, and the
 * xml:canonical wrapper produces no output. Call process() once, then getResult().
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.textformatting.TextFormattingUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Creates the XFormed canonical form of an XML element.
 * If an XML element is a text formatting tag, all the attributes of that
 * text formatting tag will be added to the output.
 * @see TextFormattingUtils#isTextFormattingTag(XMLStreamReader)
 */
class StaxCanonicalXFormCreator implements IProcessor, IXmlParser {

    private static XTMLogger logger = new XTMLogger(StaxCanonicalXFormCreator.class);
    private InputStream in;
    private StringBuffer out;
    /**
     * Set from the most recent start element, and taken from formattingStack at each end element,
     * which holds one entry per open element, so each end tag is matched with its own start.
     */
    boolean isTextFormattingTag;
    private final Deque<Boolean> formattingStack = new ArrayDeque<Boolean>();

    public StaxCanonicalXFormCreator(String fullElement) {
        try {
            byte[] currentXmlBytes = fullElement.getBytes("UTF-8");
            ByteArrayInputStream in = new ByteArrayInputStream(currentXmlBytes);
            this.in = in;
            out = new StringBuffer();
        } catch (UnsupportedEncodingException uee) {
            logger.error(uee);
        }
    }

    private void createTag(StaxUtils.TagType tagType, String tagName) {
        /*
         * The <xml:canonical> wrapper element is stripped from the output
         * when creating the canonical form.
         */

        if((!"xml:canonical".equals(tagName))) {
                StaxUtils.createTag(out, tagType, tagName, null);
        }

    }

    @Override
    public void parseCDATA(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // CDATA is not handled in canonicalization
    }

    @Override
    public void parseCharacters(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // The text is appended exactly as the reader returns it, with no encoding step in this
        // method.
        out.append(xmlReader.getText());
    }

    @Override
    public void parseComment(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // Comments are not handled in canonicalization
    }

    @Override
    public void parseDTD(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // DTD is not handled in canonicalization
    }

    @Override
    public void parseEndElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        String prefix = xmlReader.getPrefix();
        String name = "";
        if (prefix != null) {
            name += prefix + ":";
        }
        name += xmlReader.getLocalName();

        // A formatting tag was already written whole at its start, so its end adds nothing. The
        // flag is reset so that a later end tag is judged afresh.
        isTextFormattingTag = formattingStack.pop();
        if (isTextFormattingTag) {
            isTextFormattingTag = false;
        } else {
            // End tags named x are skipped, so an x element in the input yields one placeholder,
            // from its start, not two. For example, a<b>c</b>d, where b is not a formatting tag,
            // gives a, x, c, x, d.
            if((!"xml:canonical".equals(name)) && (!"x".equals(name)))  {
                createTag(StaxUtils.TagType.EMPTY, "x");
            }
        }

    }

    @Override
    public void parsePI(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // PI is not handled in canonicalization
    }

    @Override
    public void parseStartDocument(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // Start document is not handled in canonicalization
    }

    @Override
    public void parseStartElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

        String prefix = xmlReader.getPrefix();
        String name = "";
        if (prefix != null) {
            name += prefix + ":";
        }
        name += xmlReader.getLocalName();

        // TextFormattingUtils decides from the element the reader is currently positioned on.
        isTextFormattingTag = TextFormattingUtils.isTextFormattingTag(xmlReader);
        formattingStack.push(isTextFormattingTag);
        if (isTextFormattingTag) {
            Map<Tuple<String, String>, String> attrs = StaxUtils.getAttrs(xmlReader);
            // Written in empty form with all its attributes, because the matching end tag adds
            // nothing for this element.
            StaxUtils.createTag(out, StaxUtils.TagType.EMPTY, name, attrs);
        } else {
            if (!"xml:canonical".equals(name)) {
                createTag(StaxUtils.TagType.EMPTY, "x");
            }
        }
    }

    @Override
    public void parseWhitespace(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // Whitespace is not handled in canonicalization
    }

    @Override
    public void process() throws ProcessorException {
        StaxXmlReader xmlReader = new StaxXmlReader(in, this, false);
        xmlReader.process(true);
    }

    /**
     * Returns the text built after process() has run. It is an empty string, not null, when out
     * was never set.
     */
    public String getResult() {
        String result = "";
        if (out != null) {
            result = out.toString();
        }
        return result;
    }

}

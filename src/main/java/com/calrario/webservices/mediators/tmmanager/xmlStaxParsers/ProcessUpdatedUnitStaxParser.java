/*
 * Rebuilds the XML of a translation unit after a translation memory changed it, reading a StAX
 * stream that sits inside one root element named text and writing new markup into a buffer. Each
 * inner element is looked up in a map of TagInstruction entries keyed by upper-cased name and
 * class attribute, which decides whether the tag is written back and whether its text is
 * entity-encoded. Instructions sit on a stack that mirrors nesting, so end elements and text use
 * the innermost one. Text that forms a whole tag is counted, and parse fails if opening and
 * closing counts differ. Call parse once, then getText.
 */
package com.calrario.webservices.mediators.tmmanager.xmlStaxParsers;

import com.calrario.common.text.TextUtils;
import com.calrario.webservices.mediators.tmmanager.objects.TagInstruction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * @description This class is used to process the XML translation unit after it
 *              was updated by a translation memory, to convert back the
 *              entities and tags which might have changed, to keep the XML
 *              valid.
 */
public class ProcessUpdatedUnitStaxParser {

    /** The xml reader */
    private XMLStreamReader xmlReader = null;

    /** The tags instructions */
    private Map<String, TagInstruction> tagInstructions;

    /**
     * Stack of instructions for the open elements, innermost last; entries may be null when no map
     * key matched. The bottom entry is never popped, which keeps processText from reading an empty
     * list.
     */
    private List<TagInstruction> lastTagInstructions;
    /**
     * Text gathered since the last end element, only from elements whose instruction leaves
     * entities unconverted; checked in processEndElement to count tags that arrived as text.
     */
    private StringBuffer currentText;

    /**
     * The Open tags which constitute a real opening tag (i.e: <expi) as
     * opposed to tags created by entity encoding and so don't need
     * closing (eg: &lt;expi)
     */
    private int openingRealTags = 0;

    /**
     * The Close tags which constitute a real closing tag (i.e: </expi>) as
     * opposed to tags created by entity decoding which don't need to be
     * opened.
     */
    private int closingRealTags = 0;

    /** The modified text from translation memory */
    private StringBuffer text = null;

    /** The state */
    private int state;

    /** The STATE_ROOT */
    private static final int STATE_ROOT = 0;

    /** The STATE_TEXT */
    private static final int STATE_TEXT = 1;

    /** The TAG_TEXT */
    private static final String TAG_TEXT = "text";

    /**
     * @description The constructor.
     * @param xmlReader
     *            The XMLStreamReader
     */
    public ProcessUpdatedUnitStaxParser(XMLStreamReader xmlReader) {

        this.xmlReader = xmlReader;

        this.state = STATE_ROOT;
        this.text = new StringBuffer();
        this.currentText = new StringBuffer();

    }

    /**
     * @description This method parses the unit.
     * @param tagInstructions
     *            The Tag instructions
     * @throws XMLStreamException
     */
    public void parse(Map<String, TagInstruction> tagInstructions)
            throws XMLStreamException, NotClosingTagsException, TooManyClosingTagsException {

        this.tagInstructions = tagInstructions;
        lastTagInstructions = new ArrayList<TagInstruction>();
        // Seed entry for the root level, taken from the key made of a single space; end elements
        // pop only while more than this one entry remains.
        lastTagInstructions.add(tagInstructions.get(" "));

        // The first next() call moves past the start of the document, so the reader must be
        // positioned before the root element.
        for (int event = xmlReader.next(); event != XMLStreamConstants.END_DOCUMENT; event = xmlReader
                .next()) {

            switch (event) {
            case XMLStreamConstants.START_ELEMENT:
                processStartElement(xmlReader.getLocalName());
                break;
            case XMLStreamConstants.END_ELEMENT:
                processEndElement(xmlReader.getLocalName());
                break;
            case XMLStreamConstants.CHARACTERS:
            case XMLStreamConstants.CDATA:
                processText(xmlReader.getText());
                break;
            default:
                break;
            }
        }

        // For example two counted opening tags and one closing tag give 1, so
        // NotClosingTagsException is thrown with message "1"; the reverse gives "-1" and
        // TooManyClosingTagsException.
        int tagsDifferent = (openingRealTags - closingRealTags);

        if (tagsDifferent > 0) {
            throw new NotClosingTagsException(String.valueOf(tagsDifferent));
        } else if (tagsDifferent < 0) {
            throw new TooManyClosingTagsException(String.valueOf(tagsDifferent));
        }
    }

    /**
     * @description This method handles a start element.
     * @param tagName
     *            The tag name
     * @throws XMLStreamException
     */
    private void processStartElement(String tagName) throws XMLStreamException {

        TagInstruction tagInstruction;

        switch (state) {
        case STATE_ROOT:
            // Only a root named text is accepted; the state never goes back to STATE_ROOT, so
            // every later element is handled as content.
            if (TAG_TEXT.equals(tagName)) {
                this.state = STATE_TEXT;
            } else {
                throw new XMLStreamException(
                        "File corrupt: invalid state for new elements (STATE_MEMORY_UNITS).");
            }
            break;
        case STATE_TEXT:
            // Null here, when neither the specific key nor "*" is in the map, means the tag is
            // written back unchanged, as in the else branch.
            tagInstruction = findTagInstruction();

            if (tagInstruction != null) {
                int action = tagInstruction.getAction();
                // action 2: the tag is written out again
                if (2 == action) {
                    // A space always follows the name, so an element with no attributes comes out
                    // as <b >. Any other action drops the tag but still keeps its text.
                    text.append("<").append(tagName).append(" ").append(readAttributes())
                            .append(">");
                }
            } else {
                text.append("<").append(tagName).append(" ").append(readAttributes()).append(">");

            }
            // Pushed even when null so that the matching end element pops this same entry.
            lastTagInstructions.add(tagInstruction);
            break;
        default:
            throw new XMLStreamException("File corrupt: invalid state for new elements.");
        }
    }

    /**
     * @description This method handles an end element.
     * @param tagName
     *            The tag name
     * @throws XMLStreamException
     */
    private void processEndElement(String tagName) throws XMLStreamException {

        TagInstruction tagInstruction;

        switch (state) {
        case STATE_TEXT:

            // The end of the root text element finds only the seed entry, so nothing is popped or
            // written for it.
            if (lastTagInstructions.size() > 1) {
                tagInstruction = lastTagInstructions.remove(lastTagInstructions.size() - 1);

                if (tagInstruction != null) {
                    int action = tagInstruction.getAction();
                    // action 2: the tag is written out again
                    if (2 == action) {
                        text.append("</").append(tagName).append(">");
                    }
                } else {
                    text.append("</").append(tagName).append(">");
                }
            }
            // The whole gathered text must be one complete tag: "</expi>" counts as closing,
            // "<expi>" as opening, while "<expi" or "a <b>" count as neither.
            if (currentText.toString().matches("</[^>]+>")) {
                closingRealTags++;
            } else if (currentText.toString().matches("<[^>]+>")) {
                openingRealTags++;
            }
            // Cleared at every end element, so text seen before a child closes is not carried into
            // the parent's check.
            currentText = new StringBuffer();
            break;

        default:
            throw new XMLStreamException("File corrupt: invalid state for end elements.");
        }

    }

    /**
     * @description This method appends the provided text to the buffer if
     *              conversion is not needed, otherwise it converts the
     *              occurrences of XML entities and apends the result.
     * @param text
     *            The text for the element.
     */
    private void processText(String text) {
        TagInstruction tagInstruction;
        // Uses the innermost open element's instruction; the seed entry covers text outside any
        // inner element.
        tagInstruction = lastTagInstructions.get(lastTagInstructions.size() - 1);

        if (tagInstruction != null) {
            // Encoded text is not added to currentText, so tags arriving as text inside converting
            // elements are never counted.
            if (tagInstruction.isConvertEntites()) {
                this.text.append(TextUtils.encodeXMLSpecials(text));
            } else {
                this.text.append(text);
                currentText.append(text);
            }
        } else {
            // With no instruction the text is written as is and not counted.
            this.text.append(text);
        }
    }

    /**
     * @description This method finds the generic instruction for the tag.
     * @return The tag instructions
     */
    private TagInstruction findTagInstruction() {
        TagInstruction instructions = null;

        String tagName = xmlReader.getLocalName();

        String classAttr = readAttribute("class");

        // A missing class attribute reads as "*", so element g gives key G CLASS="*" and g with
        // class bold gives G CLASS="bold"; if that key is absent the general "*" entry is used.
        instructions = tagInstructions.get(tagName.toUpperCase() + " CLASS=\"" + classAttr + "\"");

        instructions = (instructions == null) ? tagInstructions.get("*") : instructions;

        return instructions;

    }

    /**
     * @description This method reads the attribute names and its values.
     * @return The list of attributes
     */
    private String readAttributes() {
        StringBuffer attributes = new StringBuffer();
        // Joins attributes as name="value" with single spaces, using local names only, so
        // namespace prefixes are not written.
        for (int i = 0, attribCount = xmlReader.getAttributeCount(); i < attribCount; i++) {
            if (i > 0) {
                attributes.append(" ");
            }
            attributes.append(xmlReader.getAttributeLocalName(i)).append("=\"")
                    .append(TextUtils.encodeTags(xmlReader.getAttributeValue(i))).append("\"");
        }
        return attributes.toString();
    }

    /**
     * @description This method reads an attribute and its value.
     * @param attributeName
     *            The atrribute name
     * @return The atribute value
     */
    private String readAttribute(String attributeName) {
        String value = null;

        for (int i = 0, attribCount = xmlReader.getAttributeCount(); i < attribCount; i++) {
            if (attributeName.equals(xmlReader.getAttributeLocalName(i))) {
                value = xmlReader.getAttributeValue(i);
                break;
            }
        }
        if (value == null) {
            value = "*";
        }
        return value;
    }

    /**
     * @description This method return the text.
     * @return The text for unit
     */
    public String getText() {
        // Holds everything written so far, so it is complete only after parse has returned.
        return this.text.toString();
    }

}

/*
 * Streams an XML input through StaxXmlReader, which calls back the parse handlers here, and
 * collects every element whose local name equals nodeName as a tree of SimpleXmlItem objects. A
 * small state machine drives the handlers. NONE waits for a target start tag, NODE is inside a
 * captured node, CHILD is inside one of its direct children, and OTHER_CHILD is deeper, with depth
 * counting levels below the direct child. currentElements is a stack of open descendants. On each
 * end tag the innermost item is attached to its parent as a child, and its markup is appended to
 * the parent's value. process() must run before getNodes() has anything to return.
 */
package com.calrario.common.xml.simplexml;

import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.IXmlParser;
import com.calrario.common.xml.StaxXmlReader;
import com.calrario.common.xml.SwitchXmlParser;
import com.calrario.common.xml.simplexml.SimpleXmlParser.State;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class RecursiveXmlProcessor implements IXmlParser, IProcessor {

    private InputStream in;
    /**
     * Completed target nodes in document order; process() clears this list in place, so a list
     * obtained earlier from getNodes() is emptied too.
     */
    private List<SimpleXmlItem> nodes;

    /**
     * When true, every text event also becomes an unnamed child (node name null), so text and
     * element children interleave in document order.
     */
    private boolean valueAsChild;
    /**
     * Handed unchanged to StaxXmlReader.process; nothing else here reads it.
     */
    private boolean silently;

    private SimpleXmlItem currentNode;
    /**
     * Index 0 is the direct child of currentNode and index depth is the innermost open element, so
     * in CHILD and OTHER_CHILD states the size is depth + 1.
     */
    private List<SimpleXmlItem> currentElements = new ArrayList<SimpleXmlItem>();
    private SimpleXmlItem currentChild;

    private String nodeName;

    private State state = State.NONE;
    /**
     * 0 while in CHILD state and at least 1 in OTHER_CHILD.
     */
    private int depth = 0;

    public RecursiveXmlProcessor(InputStream in, String nodeName) {
        this.in = in;
        this.nodeName = nodeName;

        valueAsChild = false;
        silently = false;

        nodes = new ArrayList<SimpleXmlItem>();
    }

    public RecursiveXmlProcessor(InputStream in, String nodeName, boolean valueAsChild, boolean silently) {
        this(in, nodeName);

        this.valueAsChild = valueAsChild;
        this.silently = silently;
    }

    public List<SimpleXmlItem> getNodes() {
        return nodes;
    }

    /**
     * Resets the state and empties nodes, then registers this object as the event handler; the
     * whole input is read within this call.
     */
    public void process() throws ProcessorException {
        state = State.NONE;
        nodes.clear();

        StaxXmlReader xmlReader = new StaxXmlReader(in, this, false);
        xmlReader.process(silently);
    }

    /**
     * Appends text to the innermost open item: currentNode in NODE state, otherwise the stack
     * entry at depth; text outside a captured node meets an empty stack and is dropped.
     */
    public void parseCharacters(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        if (state == State.NODE) {
            String text = xmlReader.getText();

            if (valueAsChild) {
                SimpleXmlItem valueChild = new SimpleXmlItem(null);
                valueChild.setValue(text);
                currentNode.addChild(valueChild);
            }

            // Values accumulate across events, so text on either side of a child joins around that
            // child's markup; text after a child is escaped, as the value then holds markup.
            text = currentNode.getValue() + (currentNode.getChildsMap().isEmpty() ? text : TextUtils.encodeTags(text));
            currentNode.setValue(text);

        } else if (currentElements.size() > 0) {
            String text = xmlReader.getText();

            if (valueAsChild) {
                SimpleXmlItem valueChild = new SimpleXmlItem(null);
                valueChild.setValue(text);
                currentElements.get(depth).addChild(valueChild);
            }
            text = currentElements.get(depth).getValue() + (currentElements.get(depth).getChildsMap().isEmpty() ? text : TextUtils.encodeTags(text));
            currentElements.get(depth).setValue(text);
        }
    }

    /**
     * Closes the innermost open element. For <item>x<c>y<d>z</d></c></item>, closing d moves depth
     * from 1 to 0, appends <d>z</d> to c's value and makes d a child of c. Closing c appends
     * <c>y<d>z</d></c> to item's value, and closing item adds item to nodes.
     */
    public void parseEndElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        // In NODE state every child has already closed, so this end tag closes the captured node.
        if (state == State.NODE && xmlReader.getLocalName().equals(nodeName)) {
            state = State.NONE;
            nodes.add(currentNode);
        } else if (state == State.CHILD) {
            // depth is 0 here, so the stack holds only the direct child.
            SimpleXmlItem item = currentElements.get(0);
            String xmlElement = getXmlElement(item);

            String newValue = getInnerXml(currentNode) + xmlElement;
            currentNode.setValue(newValue);

            currentNode.addChild(currentElements.get(0));
            // The map stores the child's full value, nested markup included, under its name.
            currentNode.getChildsMap().put(currentElements.get(0).getNodeName(), currentElements.get(0).getValue());

            currentElements.remove(0);
            state = State.NODE;

        } else if (state == State.OTHER_CHILD) {
            // Decrementing first makes depth point at the parent, while the closing element sits
            // at depth + 1.
            depth--;
            // Back at the direct child's level, so that child's own end tag takes the CHILD
            // branch.
            if (depth == 0) {
                state = State.CHILD;
            }

            SimpleXmlItem item = currentElements.get(depth);
            SimpleXmlItem nextItem = currentElements.get(depth + 1);
            String xmlElement = getXmlElement(nextItem);

            String newValue = getInnerXml(item) + xmlElement;
            item.setValue(newValue);

            currentElements.get(depth).addChild(currentElements.get(depth + 1));
            currentElements.get(depth).getChildsMap().put(currentElements.get(depth + 1).getNodeName(), currentElements.get(depth + 1).getValue());
            currentElements.remove(depth + 1);
        }
    }

    /**
     * Pushes each descendant start tag onto the stack and opens a new node only in NONE state, so
     * an element named nodeName nested inside a captured node becomes an ordinary descendant.
     */
    public void parseStartElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
        if (state == State.CHILD) {
            depth++;
            state = State.OTHER_CHILD;
            setCurrentChild(xmlReader);

        } else if (state == State.NODE) {
            state = State.CHILD;

            // A fresh stack for each direct child keeps that child at index 0.
            currentElements.clear();
            setCurrentChild(xmlReader);

        } else if (state == State.NONE && xmlReader.getLocalName().equals(nodeName)) {
            currentNode = new SimpleXmlItem(nodeName);
            currentNode.setAttributes(getAttributes(xmlReader));

            state = State.NODE;
        } else if (state == State.OTHER_CHILD) {
            depth++;
            setCurrentChild(xmlReader);
        }
    }

    private void setCurrentChild(XMLStreamReader xmlReader) throws XMLStreamException {
        currentChild = new SimpleXmlItem(xmlReader.getLocalName());
        currentChild.setAttributes(getAttributes(xmlReader));
        currentElements.add(currentChild);
    }

    /**
     * Keyed by local attribute name, so two attributes sharing a local name under different
     * prefixes leave a single HashMap entry.
     */
    private Map<String, String> getAttributes(XMLStreamReader xmlReader) {
        Map<String, String> attributes = new HashMap<String, String>();

        for (int i = 0; i < xmlReader.getAttributeCount(); i++) {
            attributes.put(xmlReader.getAttributeLocalName(i), xmlReader.getAttributeValue(i));
        }

        return attributes;
    }

    /**
     * Comment, DTD, whitespace, processing-instruction, document-start and CDATA events are
     * ignored, so nothing from them reaches values or children.
     */
    public void parseComment(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    public void parseDTD(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    public void parseWhitespace(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    public void parsePI(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    public void parseStartDocument(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    public void parseCDATA(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    /**
     * Rebuilds an element as start tag, value and end tag. Attributes follow HashMap iteration
     * order, which need not match the source order.
     */
    private String getXmlElement(SimpleXmlItem item) {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(item.getNodeName());

        Set<Entry<String, String>> attributes = item.getAttributes().entrySet();
        for (Entry<String, String> entry : attributes) {
            sb.append(" ");
            sb.append(entry.getKey()).append("=").append("\"");
            sb.append(TextUtils.encodeTags(entry.getValue())).append("\"");
        }
        sb.append(">");
        sb.append(getInnerXml(item));
        sb.append("</" + item.getNodeName() + ">");

        return sb.toString();
    }

    /**
     * An item's value is its plain text until a child element is added to it, and markup from then
     * on, so only a value without child elements is escaped here.
     */
    private static String getInnerXml(SimpleXmlItem item) {
        return item.getChildsMap().isEmpty() ? TextUtils.encodeTags(item.getValue()) : item.getValue();
    }
}

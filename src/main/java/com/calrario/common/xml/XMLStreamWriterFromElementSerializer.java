/*
 * Writes a DOM element and its subtree to a StAX writer by recursion. Elements become a start tag,
 * attributes, children and an end tag, and text nodes become escaped character data. Any other
 * node type, such as a comment or CDATA section, throws UnsupportedOperationException partway
 * through, and whatever was already written stays in the output.
 */
package com.calrario.common.xml;

import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class for serializing an element and all its children.
 */
public class XMLStreamWriterFromElementSerializer {
    
    private XMLStreamWriter writer;
    
    public XMLStreamWriterFromElementSerializer(XMLStreamWriter writer) {
        this.writer = writer;
    }

    public void serialize(Element elm) throws XMLStreamException {
        processNode(elm);
    }

    private void processNode(Node node) throws XMLStreamException {
        switch (node.getNodeType()) {
            case Node.ELEMENT_NODE:
                Element element = (Element) node;
                processElementNode(element);
                break;
            case Node.TEXT_NODE: 
                processTextNode(node);
                break;
            default:
                throw new UnsupportedOperationException("Processing of node type: " + node.getNodeType() + " is not yet supported.");
        }
    }

    private void processTextNode(Node node) throws DOMException, XMLStreamException {
        // For a text node, getTextContent is its character data, and writeCharacters escapes
        // markup characters in it.
        writer.writeCharacters(node.getTextContent());
    }

    private void processElementNode(Element elm) throws XMLStreamException {
        // getNodeName gives the qualified name, so a prefix such as dso:p is written as part of
        // the name. Namespace declarations appear only if the element holds them as xmlns
        // attributes, which are copied like any other attribute.
        writer.writeStartElement(elm.getNodeName());
        serializeAttributes(elm);
        List<Node> children = XMLUtils.buildArrayList(elm.getChildNodes());
        for (Node node : children) {
            processNode(node);
        }
        // The end tag is written only after every child, so nesting in the output follows the
        // tree.
        writer.writeEndElement();
    }

    private void serializeAttributes(Element elm) throws XMLStreamException {
        NamedNodeMap attributes = elm.getAttributes();
        int length = attributes.getLength();
        // Attributes are written in NamedNodeMap order, each under its qualified name, straight
        // after the start tag as the writer requires.
        for (int i = 0; i < length; i++) {
            Node attribute = attributes.item(i);
            writer.writeAttribute(attribute.getNodeName(), attribute.getNodeValue());
        }
    }

}

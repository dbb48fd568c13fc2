/*
 * Xerces XMLSerializer subclass that prints text node content through printText and does its own
 * character escaping, emitting references for <, &, " and any character the output encoding cannot
 * print.
 */
package com.calrario.common.xml;

import java.io.IOException;

import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Node;

public class XMLEntSerializer extends XMLSerializer {

    @Override
    protected void serializeNode(Node node) throws IOException {
        int type = node.getNodeType();
        // The node belongs to the caller's DOM, which is why its value is put back afterwards.
        // There is no finally block, so if super.serializeNode throws, the node is left holding an
        // empty value.
        if (type == Node.TEXT_NODE) {
            String text = node.getNodeValue();

            // serialize the node with an empty value, print the saved
            // text through printText() and then restore the value.
            node.setNodeValue("");
            super.serializeNode(node);
            super.printText(text, false, false);
            node.setNodeValue(text);
        } else {
            super.serializeNode(node);
        }

    }

    /**
     * Escapes a single character. < & and " become entity references. Tab, LF, CR and printable
     * characters from 0x20 up are written as they are, and > also takes that printable branch.
     * Anything else becomes a lowercase hex reference, e.g. 0x1B gives &#x1b;.
     */
    protected void printXMLChar(int ch)
            throws IOException {
        if (ch == '<') {
            _printer.printText("&lt;");
        } else if (ch == '&') {
            _printer.printText("&amp;");
        } else if (ch == '"') {
            // attribute value reference
            _printer.printText("&quot;");
        } else if (ch >= 0x20 && _encodingInfo.isPrintable((char) ch)
                || ch == 0x000A
                || ch == 0x000D
                || ch == 0x0009
                ) {
            // printable character || #x000A | #x000D  |  #x0009
            _printer.printText((char) ch);
        } else {
            // print character reference
            _printer.printText("&#x");
            _printer.printText(Integer.toHexString(ch));
            _printer.printText(';');
        }
    }

}

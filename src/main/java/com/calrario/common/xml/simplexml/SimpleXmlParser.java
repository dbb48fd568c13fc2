/*
 * Parses an InputStream and returns the elements named nodeName, using RecursiveXmlProcessor when
 * recursive is set and SingleXmlProcessor otherwise. The shorter overloads pass false for
 * valueAsChild and silently and return the field that the full overload has just set. Each call
 * replaces the nodes field with the chosen processor's own list, so the returned list belongs to
 * that processor and the previous result is no longer held here.
 */
package com.calrario.common.xml.simplexml;

import com.calrario.common.process.ProcessorException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class SimpleXmlParser {

    List<SimpleXmlItem> nodes = new ArrayList<SimpleXmlItem>();

    /**
     * Parse states shared with the processors; RecursiveXmlProcessor steps through NONE, NODE,
     * CHILD and OTHER_CHILD.
     */
    public enum State {NONE, START, NODE, CHILD, OTHER_CHILD, END}

    public List<SimpleXmlItem> getNodes(InputStream in, String nodeName, boolean recursive) throws ProcessorException, XMLStreamException {
        getNodes(in, nodeName, recursive, false);

        return nodes;
    }

    public List<SimpleXmlItem> getNodes(InputStream in, String nodeName, boolean recursive, boolean valueAsChild) throws ProcessorException, XMLStreamException {
        getNodes(in, nodeName, recursive, valueAsChild, false);

        return nodes;
    }

    public List<SimpleXmlItem> getNodes(InputStream in, String nodeName, boolean recursive, boolean valueAsChild, boolean silently) throws ProcessorException, XMLStreamException {
        if (recursive) {
            RecursiveXmlProcessor rxp = new RecursiveXmlProcessor(in, nodeName, valueAsChild, silently);
            rxp.process();

            nodes = rxp.getNodes();
        } else {
            SingleXmlProcessor sxp = new SingleXmlProcessor(in, nodeName, valueAsChild, silently);
            sxp.process();

            nodes = sxp.getNodes();
        }

        return nodes;
    }
}

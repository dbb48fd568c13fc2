/*
 * Walks a list of SimpleXmlItem trees depth first and collects, in pre-order, every item whose
 * node name equals tagName. With oneLevel set, the walk stops at a match, so matches nested inside
 * another match are left out; otherwise it also descends into matched items. Items with a null
 * node name, such as text children, are skipped together with anything under them. resultNodes is
 * never cleared, so repeated calls to process() add their matches again.
 */
package com.calrario.common.xml.simplexml;

import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;

import java.util.ArrayList;
import java.util.List;

public class SimpleXmlItemProcessor implements IProcessor {
    private List<SimpleXmlItem> nodes;
    private List<SimpleXmlItem> resultNodes = new ArrayList<SimpleXmlItem>();

    private String tagName;
    private boolean oneLevel;

    public SimpleXmlItemProcessor(List<SimpleXmlItem> nodes, String tagName, boolean oneLevel) {
        this.nodes = nodes;

        this.tagName = tagName;
        this.oneLevel = oneLevel;
    }

    public List<SimpleXmlItem> getResultNodes() {
        return resultNodes;
    }

    public void process() throws ProcessorException {
        for (SimpleXmlItem item : nodes) {
            processItem(item);
        }
    }

    private void processItem(SimpleXmlItem item) {
        if (item.getNodeName() != null) {
            if (item.getNodeName().equals(tagName)) {
                resultNodes.add(item);

                if (!oneLevel) {
                    processChildsItems(item);
                }

            } else {
                processChildsItems(item);
            }
        }
    }

    private void processChildsItems(SimpleXmlItem item) {
        if (item.getChildListSize() != 0) {
            for (int index = 0; index < item.getChildListSize(); index++) {
                processItem(item.getChild(index));
            }
        }
    }
}

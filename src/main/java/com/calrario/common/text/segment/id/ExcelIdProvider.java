/*
 * Deprecated StandardIdProvider variant that changes which node is examined for a segment: for a t
 * or is element it returns a detached copy of the nearest enclosing row element, and for any other
 * element it returns null.
 */
package com.calrario.common.text.segment.id;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Obsolete Excel specific Segment Id Provider.
 */
@Deprecated
public class ExcelIdProvider extends StandardIdProvider {

    private static final long serialVersionUID = -6236705316556582379L;

    @Override
	protected Node obtainNodeToCheck(Element element)
    		throws SegmentIdGenerationException {
        Node nodeToCheck = null;
        // if node is <t>intro</t> we must check corresponding <row> tag
        if ("t".equals(element.getNodeName()) || "is".equals(element.getNodeName())) {
            // find parent node <row>
            Document tmpDoc = null;
			try {
				tmpDoc = XMLUtils.createEmptyDocument("dummy");
			} catch (XMLUtilsException e) {
				throw new SegmentIdGenerationException("Cannot create dummy document", e);
			}
			Node parentNode = element;
			// The walk starts from the parent, so the element itself never matches. It climbs
			// until getParentNode yields null above the document node, so with no row ancestor the
			// method returns null.
			while ( (parentNode = parentNode.getParentNode()) != null ) {
				if (parentNode.getNodeType() == Node.ELEMENT_NODE && "row".equals(parentNode.getNodeName())) {
					// A deep import copies the row and its subtree into the new dummy document
					// without attaching it there, so the source tree is left unchanged.
					nodeToCheck = tmpDoc.importNode(parentNode, true);
					break;
				}
			}
		}
        return nodeToCheck;
    }

}

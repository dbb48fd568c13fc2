/*
 * Gives access to a DOM Document and creates elements from a qualified name.
 */
package com.calrario.common.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface IXmlNodesFactory {
    public Document getDom();

    public Element createElement(String qName);
}

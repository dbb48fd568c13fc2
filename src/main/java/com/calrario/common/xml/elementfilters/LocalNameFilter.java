/*
 * Matches elements by local name through XMLUtils.hasLocalName, storing only the expected name. A
 * demo main parses a prefixed document and appends an element made without namespace support, then
 * prints both local names to show how they differ.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;
import com.calrario.common.xml.XMLUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LocalNameFilter implements IElementFilter {
  private final String expectedLocalName;

  public LocalNameFilter(String localName) {
    this.expectedLocalName = localName;
  }

  @Override
  public boolean test(Element element) {
    boolean result = XMLUtils.hasLocalName(element, expectedLocalName);
    return result;
  }

  // Prints the local name of a parsed prefixed element and of one created without a namespace
  public static void main(String[] args) throws Exception {
    // Each fragment is padded for alignment and then trimmed, so the pieces join into one document
    // with no padding whitespace between tags.
    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>                            ".trim()
        + "<a:document xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"> ".trim()
        + "  <a:p/>                                                                       ".trim()
        + "</a:document>                                                                  ".trim();
    Document dom = XMLUtils.readDocumentFromString(xml, false);
    Element root = dom.getDocumentElement();
    Element first = XMLUtils.findFirstChildElement(root);
    String name = first.getLocalName();
    System.out.println("existing node name: " + name);

    // createElement is the non-namespace DOM method, so by the DOM standard this node's
    // getLocalName returns null even though its name holds a prefix. The parsed element's local
    // name instead depends on how readDocumentFromString builds the tree.
    Element newNode = dom.createElement("a:p");
    root.appendChild(newNode);
    String newNodeName = newNode.getLocalName();
    System.out.println("new node name: " + newNodeName);
  }
}

/*
 * Matches elements by namespace URI plus local name, ignoring the prefix. The namespace comparison
 * runs only after the local name matches.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import org.w3c.dom.Element;

public class NameNSFilter implements IElementFilter {
  private String namespaceURI;
  private String localName;

  public NameNSFilter(String namespaceURI, String localName) {
    this.namespaceURI = namespaceURI;
    this.localName = localName;
  }

  @Override
  public boolean test(Element element) {
    boolean result = localName.equals(element.getLocalName());
    result = result && namespaceURI.equals(element.getNamespaceURI());
    return result;
  }
}

/*
 * Matches elements whose node name, meaning the qualified name including any prefix, exactly
 * equals the expected name, so "c:f" never matches "f".
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import org.w3c.dom.Element;

public class NameFilter implements IElementFilter {
  private final String expectedElementName;

  public NameFilter(String expectedElementName) {
    this.expectedElementName = expectedElementName;
  }

  @Override
  public boolean test(Element element) {
    String elementName = element.getNodeName();
    boolean matches = expectedElementName.equals(elementName);
    return matches;
  }
}

/*
 * Matches an element whose local name, as returned by XMLUtils.getLocalName, is in the given set.
 * The set is stored as passed, not copied, so later changes to it alter matching.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;
import com.calrario.common.xml.XMLUtils;

import java.util.Set;

import org.w3c.dom.Element;

public class LocalNameSetFilter implements IElementFilter {
  private final Set<String> localNames;
  public LocalNameSetFilter(Set<String> localNames) {
    super();
    this.localNames = localNames;
  }

  @Override
  public boolean test(Element element) {
    String localName = XMLUtils.getLocalName(element);
    boolean isElementWithOneOfLocalNames = localNames.contains(localName);
    return isElementWithOneOfLocalNames;
  }
}

/*
 * Matches elements that pass both a LocalNameFilter and an AttributeFilter built from the given
 * attribute name and value. The two are joined into one predicate once, in the constructor, and
 * each test call reuses it.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import java.util.function.Predicate;

import org.w3c.dom.Element;

public class LocalNameAndAttributeFilter implements IElementFilter {
  private final Predicate<Element> localNameAndAttributeFilter;
  public LocalNameAndAttributeFilter(String localName, String attributeName, String attributeValue) {
    super();
    LocalNameFilter localNameFilter = new LocalNameFilter(localName);
    AttributeFilter attributeFilter = new AttributeFilter(attributeName, attributeValue);
    // Predicate.and short-circuits, so the attribute filter runs only on elements whose local name
    // already matched.
    Predicate<Element> localNameAndAttributeFilter = localNameFilter.and(attributeFilter);
    this.localNameAndAttributeFilter = localNameAndAttributeFilter;
  }
  

  @Override
  public boolean test(Element element) {
    boolean isElementWithGivenLocalNameAndAttribute = localNameAndAttributeFilter.test(element);
    return isElementWithGivenLocalNameAndAttribute;
  }
}

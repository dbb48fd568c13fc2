/*
 * Matches elements with the given local name that also carry the named attribute, whatever its
 * value. The combined predicate is built once in the constructor and each test call delegates to
 * it.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import java.util.function.Predicate;

import org.w3c.dom.Element;

public class LocalNameAndExistingAttributeFilter implements IElementFilter {
  private final Predicate<Element> localNameAndExistingAttributeFilter;

  public LocalNameAndExistingAttributeFilter(String localName, String attributeName) {
    super();
    // The lambda captures attributeName, and and() short-circuits, so hasAttribute runs only after
    // the local-name check passes.
    Predicate<Element> localNameAndExistingAttributeFilter =
        new LocalNameFilter(localName).and(element -> element.hasAttribute(attributeName));
    this.localNameAndExistingAttributeFilter = localNameAndExistingAttributeFilter;
  }
  

  @Override
  public boolean test(Element element) {
    boolean isElementWithGivenLocalNameAndAttribute =
        localNameAndExistingAttributeFilter.test(element);
    return isElementWithGivenLocalNameAndAttribute;
  }
}

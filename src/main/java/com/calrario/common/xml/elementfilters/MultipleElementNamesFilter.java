/*
 * Matches elements whose full tag name, prefix included, is one of the expected names, which are
 * copied into a Guava hash set at construction.
 */
package com.calrario.common.xml.elementfilters;

import com.google.common.collect.Sets;
import com.calrario.common.xml.IElementFilter;

import java.util.Collection;
import java.util.Set;

import org.w3c.dom.Element;

public class MultipleElementNamesFilter implements IElementFilter {
  private final Set<String> expectedNames;

  public MultipleElementNamesFilter(String... expectedTagNames) {
    this.expectedNames = Sets.newHashSet(expectedTagNames);
  }

  public MultipleElementNamesFilter(Collection<String> expectedTagNames) {
    this.expectedNames = Sets.newHashSet(expectedTagNames);
  }

  @Override
  public boolean test(Element element) {
    boolean result = false;
    // getTagName returns the qualified name, so "c:f" and "f" are distinct. A prefixed element
    // matches only if its exact prefixed form is listed.
    String elementName = element.getTagName();
    result = expectedNames.contains(elementName);
    return result;
  }
}

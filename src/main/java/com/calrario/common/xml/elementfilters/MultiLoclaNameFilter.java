/*
 * Matches elements whose local name is in an allowed set, delegating to the set overload of
 * XMLUtils.hasLocalName.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;
import com.calrario.common.xml.XMLUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public final class MultiLoclaNameFilter implements IElementFilter {
  private final Set<String> allowedLocalNames;
  
  /**
   * The varargs names are wrapped as a list and routed through the list factory, so both factories
   * end in the same copying path.
   */
  public static IElementFilter ofLocalNames(String... allowedLocalNames) {
    return ofLocalNames(Arrays.asList(allowedLocalNames));
  }
  
  public static IElementFilter ofLocalNames(List<String> allowedLocalNames) {
    // Copying into a HashSet drops duplicates and detaches the filter from the caller's list. The
    // public constructor instead keeps the given set as is.
    IElementFilter result = new MultiLoclaNameFilter(new HashSet<>(allowedLocalNames));
    return result;
  }
  
  public MultiLoclaNameFilter(Set<String> allowedLocalNames) {
    this.allowedLocalNames = allowedLocalNames;
  }

  @Override
  public boolean test(Element node) {
    boolean result = XMLUtils.hasLocalName(node, allowedLocalNames);
    return result;
  }
}

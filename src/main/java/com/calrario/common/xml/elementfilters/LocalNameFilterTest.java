/*
 * Checks that LocalNameFilter, applied through XMLUtils.findAllDescendantsByFilter from the root,
 * finds both an unprefixed and a prefixed element sharing one local name.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LocalNameFilterTest {

  @Test
  public void test01() throws XMLUtilsException {
    Document document = prepareTestDocument();

    List<Element> fElements = XMLUtils.findAllDescendantsByFilter(document.getDocumentElement(),
        new LocalNameFilter("f"));

    Assert.assertEquals("Must find 2 elements: one f and one c:f", 2, fElements.size());
  }


  private Document prepareTestDocument() throws XMLUtilsException {

    StringBuilder builder = new StringBuilder();
    builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    // The default namespace and the c prefix are bound to the same URI. As a result f and c:f
    // differ only in prefix, and the test expects the filter to count both, giving 2.
    builder.append(
        "<root xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:c=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\">");
    builder.append("    <f>text1</f><c:f>text2</c:f>");
    builder.append("</root>");

    Document document = XMLUtils.readDocumentFromString(builder.toString(), false);
    return document;
  }
}

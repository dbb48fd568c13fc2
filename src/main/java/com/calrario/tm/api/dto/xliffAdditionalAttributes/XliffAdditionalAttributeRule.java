/*
 * Contract for rules that copy data from a source element onto XLIFF inline elements.
 */
package com.calrario.tm.api.dto.xliffAdditionalAttributes;

import org.w3c.dom.Element;

public interface XliffAdditionalAttributeRule {

    void apply(Element originalElement, Element xliffInline);
}

/*
 * Rule that copies a matching element's text content into a target attribute of the XLIFF inline
 * element, but only when the element carries the required attribute.
 */
package com.calrario.tm.api.dto.xliffAdditionalAttributes;

import org.w3c.dom.Element;

public class TextContentRule implements XliffAdditionalAttributeRule {

    private String originalElementName;

    private String requiredAttributeName;

    private String targetAttributeName;

    public TextContentRule(String originalElementName, String requiredAttributeName, String targetAttributeName) {
        this.originalElementName = originalElementName;
        this.requiredAttributeName = requiredAttributeName;
        this.targetAttributeName = targetAttributeName;
    }

    @Override
    public void apply(Element originalElement, Element xliffInline) {
        if (originalElement.getNodeName().equals(originalElementName)) {
            if (originalElement.hasAttribute(requiredAttributeName)) {
                // The required attribute's value is never read, getTextContent joins the text of
                // all descendants, and any existing target value is overwritten.
                xliffInline.setAttribute(targetAttributeName, originalElement.getTextContent());
            }
        }
    }

}

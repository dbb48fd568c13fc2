/*
 * Rule that copies one attribute of a matching source element onto the XLIFF inline element, with
 * the source element's name as a prefix.
 */
package com.calrario.tm.api.dto.xliffAdditionalAttributes;

import org.w3c.dom.Element;

public class AttributeValueRule implements XliffAdditionalAttributeRule {

    private String originalElementName;

    private String originalAttributeName;

    private String targetAttributeName;

    public AttributeValueRule(String originalElementName, String originalAttributeName, String targetAttributeName) {
        this.originalElementName = originalElementName;
        this.originalAttributeName = originalAttributeName;
        this.targetAttributeName = targetAttributeName;
    }

    @Override
    public void apply(Element originalElement, Element xliffInline) {
        // The name match is exact and case-sensitive, and a mismatch or a missing attribute leaves
        // the inline element untouched.
        if (originalElement.getNodeName().equals(originalElementName)) {
            if (originalElement.hasAttribute(originalAttributeName)) {
                // For example, element name "ph" and attribute value "7" give "ph_7" on the target
                // attribute, overwriting any value already there.
                String targetAttributeValue = originalElementName + "_" + originalElement
                        .getAttribute(originalAttributeName);
                xliffInline.setAttribute(targetAttributeName, targetAttributeValue);
            }
        }
    }

}

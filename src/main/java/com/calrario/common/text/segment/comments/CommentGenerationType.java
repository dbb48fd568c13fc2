/*
 * Configuration names of the rule kinds the factory can build, mapped to constants.
 */
package com.calrario.common.text.segment.comments;

public enum CommentGenerationType {

    ELEMENT_NAME("elementName"),
    ATTRIBUTE_VALUE("attributeValue"),
    TEXT_CONTENT("textContent"),
    XPATH("xpath"),
    OLD_XPATH("oldxpath");

    private final String text;

    private CommentGenerationType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives the configuration spelling, not the constant name.
        return this.text;
    }

    /**
     * Matching ignores case, so "AttributeValue" gives ATTRIBUTE_VALUE; null or unknown text
     * returns null.
     */
    public static CommentGenerationType fromString(String text) {
        if (text != null) {
            for (CommentGenerationType b : CommentGenerationType.values()) {
                if (text.equalsIgnoreCase(b.text)) {
                    return b;
                }
            }
        }
        return null;
    }
}

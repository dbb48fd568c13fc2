/*
 * Makes a comment from one attribute of the element that the inherited lookup selects, decorated
 * with the configured prefix and postfix.
 */
package com.calrario.common.text.segment.comments;

import java.util.List;

import org.w3c.dom.Element;

public class AttributeValueGenerationRule extends CommentGenerationRule {

    /**
     * Name of the attribute read from the checked element; set once by the full constructor.
     */
    private String attributeName = null;

    public AttributeValueGenerationRule(String nodeName, String attributeName) {
        // With parentLevel null the parent-climbing loop is skipped, and prefix and postfix become
        // empty strings.
        this(nodeName, attributeName, null, null, null, null);
    }

    public AttributeValueGenerationRule(String nodeName, String attributeName,
            Integer parentLevel, String siblingName, Integer siblingNumber,
            String commentPrefix) {
        this(nodeName, attributeName, parentLevel, siblingName, siblingNumber,
                commentPrefix, null);
    }

    public AttributeValueGenerationRule(String nodeName, String attributeName,
            Integer parentLevel, String siblingName, Integer siblingNumber,
            String commentPrefix, String commentPostfix) {
        super(nodeName, parentLevel, siblingName, siblingNumber, commentPrefix,
                commentPostfix);
        this.attributeName = attributeName;
    }

    @Override
    protected void addCommentsFromElementToCheck(List<String> result,
            Element elementToCheck) {
        // DOM getAttribute returns an empty string for an absent attribute, so a missing attribute
        // adds nothing to result.
        String comment = elementToCheck.getAttribute(this.attributeName);
        this.addComment(result, comment);
    }
}

/*
 * Makes a comment from the tag name of the element that the inherited lookup selects, with the
 * configured prefix and postfix.
 */
package com.calrario.common.text.segment.comments;

import java.util.List;

import org.w3c.dom.Element;

public class ElementNameGenerationRule extends CommentGenerationRule {

    /**
     * @param nodeName
     */
    public ElementNameGenerationRule(String nodeName) {
        // Null parentLevel skips parent climbing and the null prefix becomes an empty string.
        this(nodeName, null, null, null, null);
    }

    /**
     * @param nodeName
     * @param parentLevel
     * @param siblingName
     * @param siblingNumber
     * @param commentPrefix
     */
    public ElementNameGenerationRule(String nodeName, Integer parentLevel,
            String siblingName, Integer siblingNumber, String commentPrefix) {
        // This constructor leaves the postfix empty.
        super(nodeName, parentLevel, siblingName, siblingNumber, commentPrefix);
    }

    /**
     * @param nodeName
     * @param parentLevel
     * @param siblingName
     * @param siblingNumber
     * @param commentPrefix
     * @param commentPostfix
     */
    public ElementNameGenerationRule(String nodeName, Integer parentLevel,
            String siblingName, Integer siblingNumber, String commentPrefix, String commentPostfix) {
        super(nodeName, parentLevel, siblingName, siblingNumber, commentPrefix, commentPostfix);
    }

    @Override
    protected void addCommentsFromElementToCheck(List<String> result,
            Element elementToCheck) {
        // getNodeName returns the qualified name including any namespace prefix; with parentLevel
        // 3 from a t element inside is, c and row, the comment is "row".
        String nodeName = elementToCheck.getNodeName();
        this.addComment(result, nodeName);
    }

}

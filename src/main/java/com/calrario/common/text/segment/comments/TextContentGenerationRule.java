/*
 * Makes exactly one comment per call from an element's text: the trimmed direct text children are
 * joined with the trimmed text of every tm:tu found below each tm:te child. Other child elements
 * and their text are ignored, and the base class supplies the element to read.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.xml.XMLUtils;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TextContentGenerationRule extends CommentGenerationRule {
    
    /**
     * Matched against node names exactly, so both prefix and case must agree.
     */
    private static String tmTe = "tm:te";
    
    private static String tmTu = "tm:tu";

    /**
     * @param nodeName Node name to which the rule applies.
     */
    public TextContentGenerationRule(String nodeName) {
        // Leaves parent level, sibling name, sibling number, prefix and postfix all null.
        this(nodeName, null, null, null, null);
    }

    /**
     * @param nodeName         Node name to which the rule applies.
     * @param parentLevel      The number of times text content generation will try to move up in XML tree
     *                         from current processed element.
     * @param siblingName      Name of sibling element to process.
     * @param siblingNumber    Number of sibling element that will be processed, starting from number 1. 
     *                         For example if you have 2 sibling c comments but you want to extract from 
     *                         second one you have to set the value to 2.
     * @param commentPrefix    String that will prepend extracted comments.
     */
    public TextContentGenerationRule(String nodeName, Integer parentLevel, String siblingName, Integer siblingNumber, String commentPrefix) {
        this(nodeName, parentLevel, siblingName, siblingNumber, commentPrefix, null);
    }
    
    /**
     * @param nodeName         Node name to which the rule applies.
     * @param parentLevel      The number of times text content generation will try to move up in XML tree
     *                         from current processed element.
     * @param siblingName      Name of sibling element to process.
     * @param siblingNumber    Number of sibling element that will be processed, starting from number 1. 
     *                         For example if you have 2 sibling c comments but you want to extract from 
     *                         second one you have to set the value to 2.
     * @param commentPrefix    String that will prepend extracted comments.
     * @param commentPostfix   String that will suffix extracted comments
     */
    public TextContentGenerationRule(String nodeName, Integer parentLevel, String siblingName, Integer siblingNumber, String commentPrefix, String commentPostfix) {
        super(nodeName, parentLevel, siblingName, siblingNumber, commentPrefix, commentPostfix);
    }
    
    @Override
    protected void addCommentsFromElementToCheck(List<String> result, Element elementToCheck) {

        StringBuilder commentBuilder = new StringBuilder();
        // Only direct children are scanned; text inside nested elements other than tm:te is
        // skipped.
        for (Node node : XMLUtils.buildArrayList(elementToCheck.getChildNodes())) {
            if (Node.TEXT_NODE == node.getNodeType()) {
                // Pieces are trimmed and joined with no separator, so neighbouring parts run
                // together. Example: a text child ' Hello ' followed by a tm:te holding a tm:tu
                // 'World' gives HelloWorld.
                commentBuilder.append(node.getTextContent().trim());
            } else if (node.getNodeName().equals(tmTe)) {
                // Every tm:tu descendant of the tm:te is read and trimmed, in the order the
                // utility returns them.
                List<Element> tus = XMLUtils.findAllDescendantsByName(tmTu, (Element) node);
                for (Element tu : tus) {
                    commentBuilder.append(tu.getTextContent().trim());
                }
            }
        }
        String comment = commentBuilder.toString();
        // One comment is added on every call, even when nothing matched, in which case the text is
        // the empty string.
        addComment(result, comment);
    }

}

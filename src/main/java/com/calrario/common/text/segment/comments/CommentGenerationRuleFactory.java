/*
 * Builds a CommentGenerationRule from one configuration element and a type already parsed from it.
 * The common attributes are read first, nodeName is required, and the switch then picks the
 * subclass and checks the attribute that subclass needs, throwing CommentsGenerationException when
 * it is missing. The OLD_XPATH case goes through a helper that takes the file extension and a stop
 * node name instead of the parent and sibling settings.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import org.w3c.dom.Element;

public class CommentGenerationRuleFactory {

    public static CommentGenerationRule buildRule(CommentGenerationType type,
            Element elm, String extension) throws CommentsGenerationException {
        String nodeName = elm.getAttribute(CommentGenerationConstants.NODE_NAME);
        // Absent parentLevel or siblingNumber default to 0, which climbs no parents and, in a
        // sibling search, picks the first match. A non-numeric value makes parseInt throw
        // NumberFormatException, which reaches the caller unwrapped.
        Integer parentLevel = (elm.hasAttribute(CommentGenerationConstants.PARENT_LEVEL) ? Integer
                .parseInt(elm.getAttribute(CommentGenerationConstants.PARENT_LEVEL))
                : 0);
        // getAttribute returns an empty string for absent attributes, so siblingName, prefix and
        // postfix are never null here.
        String siblingName = elm.getAttribute(CommentGenerationConstants.SIBLING_NAME);
        Integer siblingNumber = (elm.hasAttribute(CommentGenerationConstants.SIBLING_NUMBER) ? Integer
                .parseInt(elm.getAttribute(CommentGenerationConstants.SIBLING_NUMBER))
                : 0);
        String commentPrefix = elm.getAttribute(CommentGenerationConstants.COMMENT_PREFIX);
        String commentPostfix = elm.getAttribute(CommentGenerationConstants.COMMENT_SUFFIX);
        CommentGenerationRule rule;
        // An empty or absent nodeName fails the whole entry.
        if (TextUtils.isEmpty(nodeName)) {
            throw new CommentsGenerationException(
                    "'nodeName' attribute was not configured for some configuration entry.");
        }

        // A null type makes this switch throw NullPointerException before any case runs.
        switch (type) {
            case ELEMENT_NAME:
                rule = new ElementNameGenerationRule(nodeName, parentLevel,
                        siblingName, siblingNumber, commentPrefix,
                        commentPostfix);
                break;
            case ATTRIBUTE_VALUE:
                // Only presence is checked; an empty attributeName value is accepted.
                if (!elm.hasAttribute(CommentGenerationConstants.ATTRIBUTE_NAME)) {
                    throw new CommentsGenerationException(
                            "'attributeName' attribute was not configured for some configuration entry.");
                }
                rule = new AttributeValueGenerationRule(nodeName,
                        elm.getAttribute(CommentGenerationConstants.ATTRIBUTE_NAME),
                        parentLevel, siblingName, siblingNumber,
                        commentPrefix, commentPostfix);
                break;
            case TEXT_CONTENT:
                rule = new TextContentGenerationRule(nodeName, parentLevel,
                        siblingName, siblingNumber, commentPrefix,
                        commentPostfix);
                break;
            case XPATH:
                if (!elm.hasAttribute(CommentGenerationConstants.XPATH)) {
                    throw new CommentsGenerationException(
                            "'xpath' attribute was not configured for some configuration entry.");
                }
                rule = new XPathGenerationRule(nodeName,
                        elm.getAttribute(CommentGenerationConstants.XPATH),
                        parentLevel, siblingName, siblingNumber,
                        commentPrefix, commentPostfix);
                break;
            case OLD_XPATH:
                rule = createOldXPathGenerationRule(elm, extension, nodeName,
                        commentPrefix, commentPostfix);
                break;
            // Reached only if CommentGenerationType gains a constant with no case here.
            default:
                throw new CommentsGenerationException(
                        "Unknown comment configuration type.");
        }
        return rule;
    }

    private static CommentGenerationRule createOldXPathGenerationRule(
            Element elm, String extension, String nodeName,
            String commentPrefix, String commentPostfix)
            throws CommentsGenerationException {
        // The xpath attribute is required for this type just as for XPATH.
        if (!elm.hasAttribute(CommentGenerationConstants.XPATH)) {
            throw new CommentsGenerationException(
                    "'xpath' attribute was not configured for some configuration entry.");
        }
        String stopNodeName = null;
        // A stop attribute on the entry wins; otherwise the nodeName of the first stop element
        // under the configuration root is used, shared by every entry lacking its own; with
        // neither, the stop name stays null.
        if (elm.hasAttribute(CommentGenerationConstants.STOP)) {
            stopNodeName = elm.getAttribute(CommentGenerationConstants.STOP);
        } else {
            // try to read stop node name from "stop" child of the configuration root element
            Element stopNode = XMLUtils.findFirstChildElementWithName(elm.getOwnerDocument()
                    .getDocumentElement(), CommentGenerationConstants.STOP);
            if (stopNode != null) {
                stopNodeName = stopNode.getAttribute(CommentGenerationConstants.NODE_NAME);
            }
        }
        // parentLevel, siblingName and siblingNumber are not passed, so those attributes have no
        // effect on this type.
        CommentGenerationRule rule = new OldXPathGenerationRule(nodeName,
                elm.getAttribute(CommentGenerationConstants.XPATH),
                extension, stopNodeName, commentPrefix, commentPostfix);
        return rule;
    }

}

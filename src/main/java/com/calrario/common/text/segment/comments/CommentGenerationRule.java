/*
 * Selects, for a segment element, the element a comment should come from, then lets a subclass
 * turn that element into comment text. addComments first runs obtainElmToCheck, which climbs
 * parentLevel ancestors and optionally moves to a named sibling, and calls
 * addCommentsFromElementToCheck only when an element was found. Subclasses report text through
 * addComment, which adds prefix and postfix and drops empty values. All settings are fixed at
 * construction.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class CommentGenerationRule {
    private final String nodeName;
    private final Integer parentLevel;
    private final String siblingName;
    private final Integer siblingNumber;
    private final String commentPrefix;
    private final String commentPostfix;

    public CommentGenerationRule(String nodeName, Integer parentLevel,
            String siblingName, Integer siblingNumber, String commentPrefix) {
        // Without a postfix argument the postfix is the empty string.
        this(nodeName, parentLevel, siblingName, siblingNumber, commentPrefix, "");
    }

    public CommentGenerationRule(String nodeName, Integer parentLevel,
            String siblingName, Integer siblingNumber, String commentPrefix,
            String commentPostfix) {
        this.nodeName = nodeName;
        this.parentLevel = parentLevel;
        this.siblingName = siblingName;
        this.siblingNumber = siblingNumber;
        // Null prefix and postfix are stored as empty strings so prepareComment can concatenate
        // them without producing "null".
        this.commentPrefix = commentPrefix != null ? commentPrefix : "";
        this.commentPostfix = commentPostfix != null ? commentPostfix : "";
    }

    public final String getNodeName() {
        return this.nodeName;
    }

    /**
     * Working method. Appends to <code>result</code> list comments from given element.
     *
     * @param result list of result comments strings.
     * @param element
     * @throws CommentsGenerationException
     */
    public void addComments(List<String> result, Element element)
            throws CommentsGenerationException {
        Element elementToCheck = this.obtainElmToCheck(element);
        // A null from the lookup means no matching sibling was found; the rule then contributes
        // nothing rather than failing.
        if (elementToCheck != null) {
            this.addCommentsFromElementToCheck(result, elementToCheck);
        }
    }

    protected Element obtainElmToCheck(Element element)
            throws CommentsGenerationException {
        Element result = element;
        if (this.parentLevel != null) {
            // Each step replaces result with its parent, so parentLevel 2 starting from a t
            // element inside is inside c checks the c element.
            for (int i = 0; i < this.parentLevel; i++) {
                result = (Element) result.getParentNode();
            }
        }
        if (!TextUtils.isEmpty(this.siblingName)) {
            // find sibling, siblingNumber grater than 1 supported.
            List<Node> siblings = XMLUtils.buildArrayList(result.getParentNode().getChildNodes());
            result = null;
            // siblingNumber is 1-based among siblings named siblingName, in document order; 0 and
            // 1 both pick the first match.
            int currSiblingNumber = this.siblingNumber;
            for (Node sibling : siblings) {
                if (Node.ELEMENT_NODE == sibling.getNodeType() &&
                        sibling.getNodeName().equals(this.siblingName) &&
                        currSiblingNumber-- <= 1) {
                    result = (Element) sibling;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Abstract method - delegate specialized work to inheriting classes.
     *
     * @param result list of result comments strings.
     * @param elementToCheck
     * @throws CommentsGenerationException
     */
    protected abstract void addCommentsFromElementToCheck(List<String> result,
            Element elementToCheck) throws CommentsGenerationException;

    /**
     * Adds <code>comment</code> to <code>results</code> list.
     * Nothing added if comment string is null or empty.
     * Decorates comment with prefix and postfix specified in configuration.
     *
     * @param results list of comments
     * @param comment comment to decorate and add to results
     */
    protected final void addComment(List<String> results, String comment) {
        String finalComment = this.prepareComment(comment);
        if (TextUtils.isNotEmpty(finalComment)) {
            results.add(finalComment);
        }
    }

    private String prepareComment(String commentValue) {
        // Empty or null values yield null, so a prefix alone never becomes a comment; with prefix
        // "[" and postfix "]", value "x" becomes "[x]".
        String result = !TextUtils.isEmpty(commentValue) ? this.getCommentPrefix() + commentValue + this.getCommentPostfix() : null;
        return result;
    }

    private String getCommentPrefix() {
        String result = "";
        if (this.commentPrefix != null) {
            result = this.commentPrefix;
        }
        return result;
    }

    private String getCommentPostfix() {
        return this.commentPostfix;
    }

}

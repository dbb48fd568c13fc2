/*
 * Extracts comments by running an XPath expression against a context built from the processed
 * element inside a separate throwaway document. obtainElmToCheck builds that context element.
 * addCommentsFromElementToCheck evaluates xPath with its element argument as the context node and
 * turns each selected node's value into a comment. For the four spreadsheet extensions the context
 * is a deep copy of the nearest enclosing row. For any other extension it is a chain of shallow
 * copies from the element up to the stop element or the top, hung under the throwaway document's
 * root element.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.util.List;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * More advanced comments generation rule that extracts comments using an XPath
 * expression. The element for XPath evaluation is found by first moving up from
 * the given element to any ancestor matching given stop element name (if none
 * found, the document root will be matched). Then the found element is used to
 * create context document for XPath execution. For spreadsheet extensions
 * (xls, xlsx, xlsm, csv) the context is a copy of the enclosing row element.
 * This configuration is not optimal, so if you make changes to the code please
 * consider using XPathGenerationRule instead.
 *
 */
public class OldXPathGenerationRule extends CommentGenerationRule {

    /**
     * XPath expression evaluated with the copied element as context node; a malformed expression
     * surfaces as a CommentsGenerationException only when comments are requested, not at
     * construction.
     */
    String xPath = null;

    /**
     * Compared by exact, case-sensitive equality with xls, xlsx, xlsm and csv; any other value,
     * null included, selects the ancestor-chain context.
     */
    String extension = null;

    /**
     * Ignored for spreadsheet extensions; when null, the ancestor chain is copied all the way up
     * to the topmost element.
     */
    String stopElementName = null;

    /**
     * Selected nodes whose parent carries this exact name are never turned into comments.
     */
    public static final String TM_COMMENT = "tm:comment";

    public OldXPathGenerationRule(String nodeName, String xPath, String extension, String stopElementName, String commentPrefix) {
        this(nodeName, xPath, extension, stopElementName, commentPrefix, null);
    }

    /**
     * @param nodeName
     *            Node name to which the rule applies.
     * @param xPath
     *            xPath expression for comment extraction. The context node is
     *            found by moving up from the currently processed element level.
     * @param extension
     *            Extension of the processed file.
     * @param stopElementName
     *            Name of the ancestor element where the context node for XPath
     *            is found. After moving up if no such element matching this
     *            name will be found, the document root is taken.
     * @param commentPrefix
     *            String that will prepend extracted comments.
     * @param commentPostfix
     *            String that will be appended to each comment.
     */
    public OldXPathGenerationRule(String nodeName, String xPath, String extension, String stopElementName, String commentPrefix,
            String commentPostfix) {
        // Parent level and sibling arguments are left null here; the context element is built by
        // this class's own obtainElmToCheck.
        super(nodeName, null, null, null, commentPrefix, commentPostfix);
        this.xPath = xPath;
        this.extension = extension;
        this.stopElementName = stopElementName;
    }

    @Override
    protected void addCommentsFromElementToCheck(List<String> result, Element elementToCheck) throws CommentsGenerationException {
        try {
            List<Node> selected = XMLUtils.buildArrayList(XPathAPI.selectNodeList(elementToCheck, xPath));
            for (int i = 0; i < selected.size(); i++) {
                Node node = selected.get(i);
                // Attribute nodes have no parent in DOM, hence the null check before reading the
                // parent's name.
                if (node.getParentNode() != null && node.getParentNode().getNodeName().equals(TM_COMMENT)) {
                    // Omit tm:comment element values
                } else {
                    // getNodeValue yields the text of text and attribute nodes, but null for a
                    // selected element node, unlike getTextContent in XPathGenerationRule.
                    addComment(result, node.getNodeValue());
                }
            }
        } catch (TransformerException e) {
            throw new CommentsGenerationException("Invalid XPath rule.", e);
        }
    }

    @Override
    protected Element obtainElmToCheck(Element element) throws CommentsGenerationException {
        Element result = null;
        // Only a t or is element that has a row ancestor gets a context here; any other element,
        // or one without a row above it, makes the method return null.
        if ("xls".equals(extension) || "xlsx".equals(extension) || "xlsm".equals(extension) || "csv".equals(extension)) {
            if ("t".equals(element.getNodeName()) || "is".equals(element.getNodeName())) {
                Document tmpDoc = null;
                Node parentNode;
                try {
                    tmpDoc = XMLUtils.createEmptyDocument("dummy");
                    parentNode = element;
                } catch (XMLUtilsException e) {
                    throw new CommentsGenerationException("Cannot create dummy document", e);
                }
                // Walks up through element ancestors, skipping the document node, and stops at the
                // first one named row.
                while ((parentNode = parentNode.getParentNode()) != null) {
                    if (parentNode.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    if ("row".equals(parentNode.getNodeName())) {
                        // Deep import copies the row with all its cells, so the XPath can reach
                        // sibling cells of the processed one; the copy is not attached under the
                        // throwaway document's root.
                        result = (Element) tmpDoc.importNode(parentNode, true);
                        break;
                    }
                }
            }
        } else {
            Document tmpDoc = null;
            try {
                tmpDoc = XMLUtils.createEmptyDocument("dummy");
            } catch (XMLUtilsException e) {
                throw new CommentsGenerationException("Cannot create dummy document", e);
            }
            // First node is represented by current element copied to new document
            result = (Element) tmpDoc.importNode(element, false);
            Node tmpNode = result;

            // We will go up to root element / stop element adding the nodes
            // created for each node in path
            Node parentTmpNode, parentNode = element;
            while ((parentNode = parentNode.getParentNode()) != null) {
                if (parentNode.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                // Each ancestor is copied shallowly and receives only the previous copy as its
                // child, so siblings along the path are absent. Example: trans under unit under
                // body with stopElementName unit yields unit/trans; with a null stop name it
                // yields body/unit/trans.
                parentTmpNode = tmpDoc.importNode(parentNode, false);
                parentTmpNode.appendChild(tmpNode);
                tmpNode = parentTmpNode;
                if (stopElementName == null) {
                    continue;
                }
                // The stop element is already added to the chain before the loop breaks, so it is
                // part of the context.
                if (stopElementName.equals(parentNode.getNodeName())) {
                    break;
                }
            }
            // Add copied path to new document root element to complete the context
            tmpDoc.getDocumentElement().appendChild(tmpNode);
        }
        // Returns the copy of the processed element, the deepest node of the copied chain.
        return result;
    }
}

/*
 * Extracts comments by evaluating an XPath expression directly on the element the base class
 * passes in; the parent level and sibling settings are handed to the base class for that choice.
 * Each selected node's full text content becomes one comment, in the order the expression returns
 * the nodes. Unlike OldXPathGenerationRule it works on the live document, so relative and absolute
 * paths see the real tree, and it does not skip nodes under tm:comment.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.xml.XMLUtils;

import java.util.List;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Generation rule extracting comments based on an element that will be
 * the context of the XPath expression. For this rule to work properly the 
 * provided XPath should be executable on a given element and select nodes
 * whose text content becomes the comments. The context for XPath evaluation
 * may be modified through the parentLevel parameter.
 *
 */
public class XPathGenerationRule extends CommentGenerationRule {

	/**
	 * Stored as given and only parsed when comments are requested, so a syntax error appears then,
	 * not at construction.
	 */
	String xPath = null;
	
	public XPathGenerationRule(String nodeName, String xPath) {
		// Only node name and expression are set; parent level, sibling, prefix and postfix stay
		// null.
		this(nodeName, xPath, null, null, null, null);
	}
	/**
	 * 
	 * @param nodeName 	Node name to which the rule applies.
	 * @param xPath 	xPath expression for comment extraction. The context
	 * 					node is found by moving up from the currently processed
	 * 					element level.
	 * @param parentLevel 	The number of times XPath will try to move up in XML
	 * 						tree from current processed element. For example: If
	 * 						you have a rule like /te/tu/text() and you processing
	 * 						te element you have to set the value to 1, so the
	 * 						comment generation will move up from te and will
	 * 						evaluate XPath on te parent element.
	 * @param siblingName	Name of sibling element used as context for XPath
	 * 						evaluation. If this element is specified 
	 * 						parentLevel and siblingNumber parameters are used
	 * 						for finding the context element.
	 * @param siblingNumber	Number of sibling element that will be processed, starting
	 * 						from number 1. For example if you have 2 sibling c comments
	 * 						but you want to extract from second one you have to set the
	 * 						value to 2.
	 * @param commentPrefix	String that will prepend extracted comments.
	 */
	public XPathGenerationRule(String nodeName, String xPath, Integer parentLevel, String siblingName, Integer siblingNumber, String commentPrefix) {
		this(nodeName, xPath, parentLevel, siblingName, siblingNumber, commentPrefix, null);
	}
	
	/**
	 * 
	 * @param nodeName 	Node name to which the rule applies.
	 * @param xPath 	xPath expression for comment extraction. The context
	 * 					node is found by moving up from the currently processed
	 * 					element level.
	 * @param parentLevel 	The number of times XPath will try to move up in XML
	 * 						tree from current processed element. For example: If
	 * 						you have a rule like /te/tu/text() and you processing
	 * 						te element you have to set the value to 1, so the
	 * 						comment generation will move up from te and will
	 * 						evaluate XPath on te parent element.
	 * @param siblingName	Name of sibling element used as context for XPath
	 * 						evaluation. If this element is specified 
	 * 						parentLevel and siblingNumber parameters are used
	 * 						for finding the context element.
	 * @param siblingNumber	Number of sibling element that will be processed, starting
	 * 						from number 1. For example if you have 2 sibling c comments
	 * 						but you want to extract from second one you have to set the
	 * 						value to 2.
	 * @param commentPrefix	String that will prepend extracted comments.
	 * @param commetnPostfix	String that will be appended to each comment.
	 */
	public XPathGenerationRule(String nodeName, String xPath, Integer parentLevel, String siblingName, Integer siblingNumber, String commentPrefix, String commetnPostfix) {
		// Unlike OldXPathGenerationRule, the context settings go to the base class instead of
		// being replaced by a custom context builder.
		super(nodeName, parentLevel, siblingName, siblingNumber, commentPrefix, commetnPostfix);	
		this.xPath = xPath;

	}
	
	@Override
	protected void addCommentsFromElementToCheck(List<String> result, Element elementToCheck)
			throws CommentsGenerationException {

		try {
			// The selected node list is copied into a List before the loop walks it.
			List<Node> selected = XMLUtils.buildArrayList(XPathAPI.selectNodeList(elementToCheck, xPath));
			for (int i = 0; i < selected.size(); i++) { 
				Node node = selected.get(i);
				// getTextContent joins all descendant text, so a selected element c holding a and
				// a child b holding b gives ab; an attribute gives its value and a text node its
				// text.
				addComment(result, node.getTextContent());
			}
		} catch (TransformerException e) {
			// The original XPath error is kept as the cause of the wrapped exception.
			throw new CommentsGenerationException("Invalid XPath rule.", e);
		}
	}

}

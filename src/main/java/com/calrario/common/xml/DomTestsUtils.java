/*
 * Static JUnit assertions for walking a DOM tree node by node: the assertFirst helpers check a
 * parent's first child, the assertNext helpers check the following sibling, and the assertIs
 * helpers check the node type and then the tag name, text, or processing instruction target and
 * data. Each returns the checked node cast to its DOM type, so a test can chain calls to walk
 * siblings in order. The assertContainsOnlyOne helpers end such a walk with
 * assertNoMoreNodesAfter.
 */
package com.calrario.common.xml;

import com.calrario.common.exception.ExceptionUtil;

import java.io.IOException;

import org.junit.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * To be used only in tests.
 */
public final class DomTestsUtils {

	/**
	 * hasChildNodes counts every node kind, so a single whitespace text node or comment is enough
	 * to fail.
	 */
	public static void assertHasNoChildren(Element node) {
		Assert.assertFalse("No child nodes expected", node.hasChildNodes());
	}

	/**
	 * Asserts given element has just one child node which is another element with given tag name,
	 * and returns the child node.
	 */
	public static Element assertContainsOnlyOneElement(Element parent, String expectedTagName) {
		// The first child must be the element and must have no sibling after it, so whitespace
		// text around it also makes this fail.
		Element result = assertFirstIsElement(parent, expectedTagName);
		assertNoMoreNodesAfter(result);
		return result;
	}

	/**
	 * Asserts given element has just one child node which is a text node with given content, and
	 * returns the child node.
	 */
	public static Text assertContainsOnlyOneTextNode(Element parent, String expectedContent) {
		Text textContent = assertFirstIsTextNode(parent, expectedContent);
		assertNoMoreNodesAfter(textContent);
		return textContent;
	}

	/**
	 * Asserts given element has just one child node which is processing instruction node with given
	 * content, and returns the child node.
	 */
	public static ProcessingInstruction assertContainsOnlyOneProcessingInstructionNode(Element parent,
			String expectedTarget, String expectedValue) {
		ProcessingInstruction pi = assertFirstIsProcessingInstruction(parent, expectedTarget, expectedValue);
		assertNoMoreNodesAfter(pi);
		return pi;
	}

	/**
	 * Only following siblings are checked, so this shows a node is the sole child only when it is
	 * already known to be the first child.
	 */
	public static void assertNoMoreNodesAfter(Node lastNode) {
		Node nonExistingNextNode = lastNode.getNextSibling();
		Assert.assertNull("next node encountered but no more nodes expected", nonExistingNextNode);
	}

	public static Element assertFirstIsElement(Element parent, String expectedTagName) {
		Node firstChild = parent.getFirstChild();
		return assertIsElement(firstChild, expectedTagName);
	}

	public static Text assertFirstIsTextNode(Element parent, String expectedContent) {
		Node firstChild = parent.getFirstChild();
		return assertIsTextNode(firstChild, expectedContent);
	}

	public static Element assertNextIsElement(Node prevNode, String expectedTagName) {
		Node nextNode = prevNode.getNextSibling();
		return assertIsElement(nextNode, expectedTagName);
	}

	/**
	 * Accepts an element with any tag name.
	 */
	public static Element assertNextIsElement(Node prevNode) {
		Node nextNode = prevNode.getNextSibling();
		return assertIsElement(nextNode);
	}

	public static Text assertNextIsTextNode(Node prevNode, String expectedContent) {
		Node nextNode = prevNode.getNextSibling();
		return assertIsTextNode(nextNode, expectedContent);
	}

	public static Element assertIsElement(Node node, String expectedTagName) {
		Element result = assertIsElement(node);
		String nodeName = result.getTagName();
		Assert.assertEquals("Encountered DOM element with unexpected tag name", expectedTagName, nodeName);
		return result;
	}

	/**
	 * The null check runs before the type check so that running off the end of the children fails
	 * with a readable message instead of a NullPointerException, and the cast happens only once
	 * the node type is proven.
	 */
	private static Element assertIsElement(Node node) {
		Assert.assertNotNull("Expected DOM element, but no more nodes encountered", node);
		Assert.assertEquals("DOM Element expected, but other node encountered", Node.ELEMENT_NODE, node.getNodeType());
		return (Element) node;
	}

	/**
	 * A Text node's text content is its own data, compared exactly, whitespace included.
	 */
	public static Text assertIsTextNode(Node node, String expectedContent) {
		Assert.assertNotNull("Expected DOM text node, but no more nodes encountered", node);
		Assert.assertEquals("DOM Text node expected, but other node encountered", Node.TEXT_NODE, node.getNodeType());
		Text result = (Text) node;
		String content = result.getTextContent();
		Assert.assertEquals("Encountered DOM Text node with unexpected content", expectedContent, content);
		return result;
	}

	/**
	 * hasAttribute is checked first because getAttribute alone gives the same result for a missing
	 * attribute and an empty one.
	 */
	public static void assertHasAttr(Element node, String attrName, String expectedValue) {
		Assert.assertTrue("Expected attribute is not present in given node", node.hasAttribute(attrName));
		String value = node.getAttribute(attrName);
		Assert.assertEquals("Attribute " + attrName + " has not expected value", expectedValue, value);
	}

	/**
	 * getTextContent joins the text of all descendants, so markup inside the element is ignored
	 * and only the text is compared.
	 */
	public static void assertTextContent(Element node, String expectedTextContent) {
		String textContent = node.getTextContent();
		Assert.assertEquals(expectedTextContent, textContent);
	}

	/**
	 * Compares the serialized children of both elements, so their own tag names and attributes
	 * take no part; an IOException from serializing becomes a test failure carrying the stack
	 * trace.
	 */
	public static void assertEqualContent(Element element1, Element element2) {
		Assert.assertNotNull(element1);
		Assert.assertNotNull(element2);
		try {
			String content1 = XMLUtils.serializeElementChildrenToString(element1);
			String content2 = XMLUtils.serializeElementChildrenToString(element2);
			Assert.assertEquals(content1, content2);
		} catch (IOException e) {
			Assert.fail(ExceptionUtil.getStackTrace(e));
		}
	}

	public static ProcessingInstruction assertFirstIsProcessingInstruction(Element parent, String expectedPiTarget,
			String expectedPiValue) {
		Node firstChild = parent.getFirstChild();
		return assertIsProcessingInstruction(firstChild, expectedPiTarget, expectedPiValue);
	}

	public static ProcessingInstruction assertIsProcessingInstruction(Node node, String expectedPiTarget,
			String expectedPiValue) {
		Assert.assertNotNull("Expected DOM processing instruction node, but no more nodes encountered", node);
		Assert.assertEquals("DOM processing instruction node expected, but other node encountered",
				Node.PROCESSING_INSTRUCTION_NODE, node.getNodeType());
		ProcessingInstruction result = (ProcessingInstruction) node;
		String piTarget = result.getTarget();
		Assert.assertEquals("Encountered DOM processing instruction node with unexpected target", expectedPiTarget, piTarget);
		String piValue = result.getData();
		Assert.assertEquals("Encountered DOM processing instruction node with unexpected value", expectedPiValue, piValue);
		return result;
	}

	/**
	 * Throws so that even reflective instantiation fails.
	 */
	private DomTestsUtils() {
		throw new UnsupportedOperationException("Class with static methods only.");
	}

}

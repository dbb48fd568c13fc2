package com.calrario.common.xml;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.token.TokenException;
import com.calrario.common.text.token.TokenParser;
import com.calrario.common.xml.elementfilters.AttributeNameFilter;
import com.calrario.common.xml.elementfilters.LocalNameFilter;
import com.calrario.common.xml.elementfilters.MultiLoclaNameFilter;
import com.calrario.common.xml.elementfilters.MultipleElementNamesFilter;
import com.calrario.common.xml.elementfilters.NameAndAttributeFilter;
import com.calrario.common.xml.elementfilters.NameAndExistingAttribute;
import com.calrario.common.xml.elementfilters.NameAndMultipleAttributeValuesFilter;
import com.calrario.common.xml.elementfilters.NameNSFilter;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public abstract class XMLUtils extends BasicXMLUtils {

    public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    public static final String ATTR_XML_NAMESPACE = "xmlns";
    public static final String ATTR_XML_SPACE = "xml:space";

    public static final String VAL_XML_SPACE_PRESERVE = "preserve";

    public static final String PREFIX_XML = "xml";
    public static final String URI_XML = "http://www.w3.org/XML/1998/namespace";
    
    public static final String XML_LANG = "xml:lang";

    public static final Pattern NUMERIC_HEX_ENTITY_PATTERN = Pattern.compile("&#x(?<hex>[a-fA-F0-9]+);");
    public static final String ILLEGAL_XML_CHARACTERS_REGEX = "[\\u0001-\\u0008\\u000b\\u000c\\u000e-\\u001f]+";
    private static final XTMLogger LOGGER = new XTMLogger(XMLUtils.class);
    private static final String ENCODING_ATTR = "encoding=[\"|'][^(\"|')]*[\"|']";
    private static final Pattern XML_DECLARATION = Pattern.compile("<\\?[^>]*>");
    private static final String ATTR_INLINE_TYPE = "data-inlinetype";
    private static final String TAG_IMG = "img";
    private static final String VAL_FORMATTING = "formatting";
    
    private static final ThreadLocal<DateFormat> DEFAULT_ISO8601_DATE_FORMATTER = ThreadLocal.withInitial(() -> {
        DateFormat result = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.UK);
        ((SimpleDateFormat) result).applyPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
        return result;
    });

    /**
     * Search inside the start element till find a element having the specified name
     *
     * @param start The start element where to search for
     * @param name The name of the element to look for
     */
    @Deprecated
    public static Element findOnlyElement(Element start, String name) {
        NodeList nodes = start.getElementsByTagName(name);
        return (Element) nodes.item(0);
    }

    /**
     * Checks if an element contains only one child node and that node is an element
     */
    public static boolean containsOnlyOneElement(Element parent) {

        boolean result = false;

        if (parent.hasChildNodes()) {
            Node first = parent.getFirstChild();
            if (first.getNodeType() == Node.ELEMENT_NODE && first.getNextSibling() == null) {
                result = true;
            }
        }

        return result;
    }

    /**
     * {@code true} if and only if the given node is the root of the document
     */
    public static boolean isRoot(Element node) {
        Node parent = node.getParentNode();
        boolean result = parent != null && parent.getNodeType() == Node.DOCUMENT_NODE;
        return result;
    }

    /**
     * Searches if a given element contains at least one child element.
     *
     * @param parent element to search into
     * @return true when there is any element inside an given element otherwise false
     */
    public static boolean containsChildElement(Element parent) {

        Element firstChild = findFirstChildElement(parent);

        boolean result = firstChild != null;

        return result;
    }

    public static boolean isTextNode(Node node) {
        return node != null && node.getNodeType() == Node.TEXT_NODE;
    }

    public static boolean isCDataNode(Node node) {
        return node != null && node.getNodeType() == Node.CDATA_SECTION_NODE;
    }

    public static boolean isElement(Node node) {
        return node != null && node.getNodeType() == Node.ELEMENT_NODE;
    }

    public static boolean isProcessingInstructionNode(Node node) {
        return node != null && node.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE;
    }

    public static boolean isCommentNode(Node node) {
        return node != null && node.getNodeType() == Node.COMMENT_NODE;
    }

    public static boolean isEntityReference(Node node) {
        return node != null && node.getNodeType() == Node.ENTITY_REFERENCE_NODE;
    }

    /**
     * Searches if a given element contains at least one immediate(non-recursively) child text node.
     *
     * @param topElement element to search into
     * @return true when there is any text node inside an given element otherwise false
     */
    public static boolean hasAnyImmediateTextNodeChildren(Element topElement) {
        boolean hasText = false;
        NodeList nodes = topElement.getChildNodes();
        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            int type = node.getNodeType();
            if (type == Node.TEXT_NODE) {
                String contents = node.getNodeValue().trim();
                if (contents.length() != 0) {
                    hasText = true;
                    break;
                }
            }
        }

        return hasText;
    }

    /**
     * Checks if given element has any child nodes.
     *
     * @param element given element
     * @return {@code true} when given element doesn't have any child nodes, {@code false} otherwise
     */
    public static boolean isEmpty(Element element) {
        boolean empty = !element.hasChildNodes();
        return empty;
    }

    /**
     * Searches if a given element contains at least one text node.
     *
     * @param topElement element to search into
     * @return true when there is any text node inside an given element otherwise false
     */
    public static boolean hasAnyText(Element topElement) {
        String textContent = topElement.getTextContent().trim();
        return textContent.length() > 0;
    }

    /**
     * Checks if the attribute of an element has the expected value.
     *
     * @param element the element to check
     * @param attrName the name of the attribute to compare
     * @param expectedValue value to compare
     * @return true when the attribute value equals the expected value otherwise false
     */
    public static boolean isAttributeEqual(Element element, String attrName, String expectedValue) {
        String value = element.getAttribute(attrName);
        return expectedValue.equals(value);
    }
    
    /**
     * Check if two nodes have the same attribute and if so if those attribute have the same value
     * @param attributeName attribute name
     * @param elementOne first node
     * @param elementTwo second node
     * @return true when there is no attribute that has been found or the value is the same, false when the
     *         attribute is present in one node and the other, or the value doesn't match
     */
    public static boolean isAttributeEqual(String attributeName, Element elementOne, Element elementTwo) {
        return (elementOne.hasAttribute(attributeName) || elementTwo.hasAttribute(attributeName))
                && !elementOne.getAttribute(attributeName).equals(elementTwo.getAttribute(attributeName)) ? false : true;
    }

    /**
     * Checks if a node is a child of given name
     *
     * @param node node to search
     * @param name the name of child to look for
     * @return true when the node is a child of a given name
     */
    public static boolean findIfNodeIsAChild(Node node, String name) {
        String parentName = "";
        boolean finish = false;

        while (node.getNodeType() != Node.DOCUMENT_NODE) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                parentName = node.getNodeName();
            }

            node = node.getParentNode();
            finish = name.equals(parentName);

            if (finish) {
                break;
            }

        }

        return finish;
    }

    public static boolean checkIfSpacePreserve(Node node) {

        boolean preserve = false;
        String value = findInheritedAttribute(node, ATTR_XML_SPACE);

        if (VAL_XML_SPACE_PRESERVE.equals(value)) {
            preserve = true;
        }

        return preserve;
    }

    public static String findInheritedAttribute(Node node, String name) {
        String value = "";

        while (node.getNodeType() != Node.DOCUMENT_NODE) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                value = ((Element) node).getAttribute(name);

            }

            node = node.getParentNode();

            if (!"".equals(value)) {
                break;
            }

        }

        return value;
    }

    public static boolean isXmlSpacePreserve(Node node) {

        boolean result = false;
        boolean finished = false;

        Element parent;
        if (Node.ELEMENT_NODE == node.getNodeType()) {
            parent = (Element) node;
        } else {
            parent = (Element) node.getParentNode();
        }

        while (parent != null && !finished) {

            if (parent.hasAttribute(ATTR_XML_SPACE)) {
                result = VAL_XML_SPACE_PRESERVE.equals(parent.getAttribute(ATTR_XML_SPACE));
                finished = true;
                continue;
            }

            Node possibleDocumentImplParent = parent.getParentNode();
            if (Node.ELEMENT_NODE == possibleDocumentImplParent.getNodeType()) {
                parent = (Element) possibleDocumentImplParent;
            } else {
                parent = null;
            }
        }

        return result;
    }

    public static void setXmlSpacePreserve(Element node) {
        node.setAttribute(ATTR_XML_SPACE, VAL_XML_SPACE_PRESERVE);
    }

    /**
     * Gets parent of a given node
     *
     * @param node node
     * @return node's parent node
     */
    public static Element getParent(Node node) {
        Element parent = (Element) node.getParentNode();
        return parent;
    }

    public static String getPrefix(Element node) {
        return getPrefix(node.getTagName());
    }

    public static String getPrefix(Attr attr) {
        return getPrefix(attr.getName());
    }

    private static String getPrefix(String nodeName) {
        String result = null;
        int colonPos = nodeName.indexOf(':');
        if (colonPos >= 0) {
            result = nodeName.substring(0, colonPos);
        }
        return result;
    }

    public static String getLocalName(Element node) {
        String tagName = node.getTagName();
        String localTagName = getLocalName(tagName);
        return localTagName;
    }

    public static String getLocalName(String nameWithPrefix) {
        int colonIndex = nameWithPrefix.indexOf(':');
        return (colonIndex == -1) ? nameWithPrefix : nameWithPrefix.substring(colonIndex + 1);
    }

    public static boolean hasLocalName(Element node, String expectedLocalName) {
        String localTagName = getLocalName(node);
        boolean result = expectedLocalName.equals(localTagName);

        return result;
    }

    public static boolean hasLocalName(Element node, Set<String> allExpectedLocalNames) {
        String localTagName = getLocalName(node);
        boolean result = allExpectedLocalNames.contains(localTagName);

        return result;
    }

    public static String getNamespacePrefixDeclaredInRootNode(String namespaceUri, Document doc) {
        return getNamespacePrefixDeclaredInRootNode(namespaceUri, doc.getDocumentElement());
    }

    public static String getNamespacePrefixDeclaredInRootNode(String namespaceUri, Element rootNode) {
        String result = null;
        List<Attr> allAttrs = buildAttrsList(rootNode);
        for (Attr attr : allAttrs) {
            String prefix = getPrefix(attr);
            if (!ATTR_XML_NAMESPACE.equals(prefix)) {
                continue;
            }
            String value = attr.getValue();
            if (namespaceUri.equals(value)) {
                result = getLocalName(attr.getName());
                break;
            }
        }

        return result;
    }

    /**
     * Clones given node and returns cloned node.
     *
     * @param node node to be cloned.
     * @return cloned node.
     */
    public static Element clone(Element node) {
        Element result = (Element) node.cloneNode(true);
        return result;
    }

    /**
     * Clones given node and returns cloned node - without children.
     *
     * @param node node to be cloned.
     * @return cloned node.
     */
    public static Element cloneShallow(Element node) {
        Element result = (Element) node.cloneNode(false);
        return result;
    }

    /**
     * Copies all attributes from srcElement to tgtElement
     *
     * @param srcElement element to copy attributes from.
     * @param tgtElement element to copy attributes to.
     */
    public static void copyAllAttributes(Element srcElement, Element tgtElement, boolean ommitInline) {
        NamedNodeMap attrs = srcElement.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node attrNode = attrs.item(i);
            String attrName = attrNode.getNodeName();
            if (!ommitInline || !attrName.startsWith("inline:")) {
                String attrNodeValue = attrNode.getNodeValue();
                tgtElement.setAttribute(attrName, attrNodeValue);
            }
        }
    }

    /**
     * Copies all attributes from src Node to tgt Node. Source node is left unchanged.
     *
     * @param srcNode node to copy attributes from.
     * @param tgtNode node to copy attributes to.
     */
    public static void copyAllAttributes(Element srcNode, Element tgtNode) {
    	NamedNodeMap attrs = srcNode.getAttributes();
    	for (int i = 0; i < attrs.getLength(); i++) {
    		Node attr = attrs.item(i);
    		String name = attr.getNodeName();
    		String value = attr.getNodeValue();
    		tgtNode.setAttribute(name, value);
    	}
    }
    
    /**
     * Copies attribute with given <option>attrName</option> from srcNode to
     * tgtNode when attribute is present in srcNode.
     * @param attrName name of attribute to be copied
     * @param srcNode source node
     * @param tgtNode target node
     */
    public static void copyAttrIfPresent(String attrName, Element srcNode, Element tgtNode) {
    	if (srcNode.hasAttribute(attrName)) {
    		tgtNode.setAttribute(attrName, srcNode.getAttribute(attrName));
    	}
    }

    /**
     * Copies all sub-nodes from root node to docFragment node.
     *
     * @param root root node which contains sub-nodes.
     * @param docFragment document fragment to which sub-nodes should be copied.
     */
    public static void copyAllNodes(Element root, DocumentFragment docFragment) {

        NodeList childNodes = root.getChildNodes();
        int len = childNodes.getLength();

        for (int i = 0; i < len; i++) {
            Node node = childNodes.item(i);
            Node clonedNode = node.cloneNode(true);
            docFragment.appendChild(clonedNode);
        }
    }

    /**
     * Copies child nodes from the <option>src</option> node to <option>tgt</option>. Target node children will be
     * removed before the operation. After the operation is performed, both <option>src</option> and <option>tgt</option>
     * nodes look unchanged.
     *
     * @param src source node
     * @param tgt destination node
     */
    public static void copyAndReplaceAllChildNodes(Node src, Node tgt) {
        removeAllChildNodes(tgt);
        copyAndAppendAllChildNodes(src, tgt);
    }

    /**
     * Replaces given node in its parent by copies of its child nodes.
     * @param node
     */
    public static void replaceNodeByItsChildrenCopies(Node node) {
        DocumentFragment nodeChildren = node.getOwnerDocument().createDocumentFragment();
        copyAndAppendAllChildNodes(node, nodeChildren);
        node.getParentNode().replaceChild(nodeChildren, node);
    }

    /**
     * Moves all child nodes of a given element in document order and places them directly
     * before given element removing element.
     * @param node node to be replaces
     */
    public static void replaceNodeByItsChildren(Element node) {
        Element parent = getParent(node);
        while(node.hasChildNodes()) {
            Node nextChild = node.getFirstChild();
            parent.insertBefore(nextChild, node);
        }

        parent.removeChild(node);
    }

    /**
     * Removes given node and moves every node from its subtree and places them directly before given element -
     * effectively as node siblings. Elements ancestors remain unchanged.
     * @param node
     */
    public static void replaceElementByItsContent(Element node){
        Element parent = getParent(node);
        while(node.hasChildNodes()) {
            Node child = node.getFirstChild();
            parent.insertBefore(child, node);
        }

        parent.removeChild(node);
    }

    /**
     * Copies child nodes from the <option>src</option> to <option>tgt</option> and appends them to the existing
     * children of the <option>tgt</option> node. After the operation is performed, both <option>src</option> and
     * <option>tgt</option> nodes look unchanged.
     *
     * @param src source node
     * @param tgt destination node
     */
    public static void copyAndAppendAllChildNodes(Node src, Node tgt) {

        Node node = src.getFirstChild();

        while (node != null) {
            Node copy = node.cloneNode(true);
            tgt.appendChild(copy);
            node = node.getNextSibling();
        }
    }

    /**
     * Moves child nodes from the <option>src</option> to <option>tgt</option>. Source node is left
     * without children and tgt node contains previous Source children.
     *
     * @param src source node
     * @param tgt destination node
     */
    public static void moveAllChildNodes(Element src, Element tgt) {
        while (src.hasChildNodes()) {
            Node child = src.getFirstChild();
            tgt.appendChild(child);
        }
    }

    /**
     * Copies child elements from the <option>source</option> to <option>target</option>, using targetDocument, and appends them to the existing
     * children of the <option>target</option> node. After the operation is performed, <option>source</option> nodes look unchanged.
     *
     * @param source source node
     * @param target destination node
     * @param targetDocument destination document into which the nodes belong
     */
    public static void copyAndAppendAllChildNodes(Element source, Element target, Document targetDocument) {

        Node node = source.getFirstChild();

        while (node != null) {
            Node copy = targetDocument.importNode(node, true);
            target.appendChild(copy);

            node = node.getNextSibling();
        }
    }

    /**
     * Removes all child nodes
     *
     * @param parent node which contains the child nodes
     */
    public static void removeAllChildNodes(Node parent) {

        NodeList nodeList = parent.getChildNodes();
        ArrayList<Node> nodes = new ArrayList<Node>(nodeList.getLength());

        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodeList.item(i);
            nodes.add(node);
        }

        for (Node node : nodes) {
            parent.removeChild(node);
        }

    }

    /**
     * Removes all immediate child nodes of parent except those whose name starts with "tm:ti".
     * @param parent parent node
     */
    public static void removeAllChildTextNodes(Node parent) {
        NodeList nodeList = parent.getChildNodes();
        ArrayList<Node> nodes = new ArrayList<Node>(nodeList.getLength());

        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodeList.item(i);
            nodes.add(node);
        }

        for (Node node : nodes) {
            if (!node.getNodeName().startsWith("tm:ti")) {
                parent.removeChild(node);
            }
        }
    }

    /**
     * Removes all succeeding siblings of node. The node itself is kept.
     *
     * @param node node whose following siblings are removed
     */
    public static void removeFollowingSiblings(Node node) {
        Node nodeToRemove = node.getNextSibling();

        while (nodeToRemove != null) {
            Node nextSibling = nodeToRemove.getNextSibling();
            nodeToRemove.getParentNode().removeChild(nodeToRemove);
            nodeToRemove = nextSibling;
        }
    }

    /**
     * <p>
     * Converts all old school ' less-thans-in-the-text-but-treated-as-op-tag-starts ' into proper legal XML '&amp;lt;'
     * format
     * </p>
     *
     * @param convString The string to be converted.
     * @return converted String data.
     */
    static String convertLessThans(String convString) {

        int i = 0;

        while ((i = convString.indexOf('<', i)) != -1) {
            // Remove this '<' from the string and append the replacement
            // code in it's place in the string

            StringBuffer wrkBuff = new StringBuffer(convString
              .substring(0, i))
              .append("&lt;")
              .append(convString
                .substring(i + 1));

            convString = wrkBuff.toString();

            i++;
        }

        return convString;
    }

    /**
     * Make input String to canonical form, without using tags of TMD. For more details see {@link #prepareCanonicalForm(String, boolean, boolean, InlineIdAttributePolicyEnum)}
     *
     * @param initialString input string
     * @return canonical form of input
     * @throws IOException
     */
    public static String canonicalFormGX(String initialString) throws IOException {
        return prepareCanonicalForm(initialString, true, false, InlineIdAttributePolicyEnum.NO_ID);
    }

    /**
     * The same as {@link #canonicalFormGX(String)} but leaves original ids in {@literal "g"} and {@literal "x"} tags
     *
     * @param initialString input string
     * @return canonical form of input with left ids
     * @throws IOException
     */
    public static String canonicalFormGXLeaveOriginalIds(String initialString) throws IOException {
        return prepareCanonicalForm(initialString, true, false, InlineIdAttributePolicyEnum.LEAVE);
    }

    /**
     * The same as {@link XMLUtils#canonicalFormGXLeaveOriginalIds(String)} but leaves {@code <img>} tags with
     * data-inlinetype="formatting" as it is. For more details see {@link #isFormattingElement(Node)}
     *
     * @param initialString input string
     * @return canonical form of input with left ids
     * @throws IOException
     */
    public static String canonicalFormGXImgLeaveOriginalIds(String initialString) throws IOException {
        return prepareCanonicalForm(initialString, true, true, InlineIdAttributePolicyEnum.LEAVE);
    }
    
    /**
     * Make input String to canonical form, use only tags of TMD
     *
     * @param initialString input string
     * @return canonical form of input
     * @throws IOException
     */
    public static String canonicalForm(String initialString) throws IOException {
        return prepareCanonicalForm(initialString, false, false, InlineIdAttributePolicyEnum.NO_ID);
    }

    public static Element canonicalForm(Element element) {
        NodeList nodes = element.getChildNodes();
        processNodes(nodes, false, InlineIdAttributePolicyEnum.NO_ID, false);
        return element;
    }

    public static String prepareCanonicalForm(final String initialString, final boolean changeElmName, boolean keepFormattingTags, final InlineIdAttributePolicyEnum idAttribPolicy) throws IOException {
        TokenParser parser = new TokenParser();

        // Read the string as XML
        try {
            parser.setNodeList(initialString);
        } catch (TokenException err) {
            throw new IOException(err.getMessage());
        }

        Document doc = parser.getDocument();
        Element top = doc.getDocumentElement();

        NodeList nodes = top.getChildNodes();
        processNodes(nodes, changeElmName, idAttribPolicy, keepFormattingTags);
        String prep = TextUtils.collapseSpaces(serializeElementChildrenToString(top));

        return prep;
    }

    private static void processNodes(NodeList nodes,  boolean changeElmName, InlineIdAttributePolicyEnum idAttribPolicy, boolean keepFormattingTags) {
        processNodesInternal(nodes, changeElmName, idAttribPolicy, 1, 1, keepFormattingTags);
    }

    private static Tuple<Integer, Integer> processNodesInternal(NodeList nodes, final boolean changeElementName, final InlineIdAttributePolicyEnum idAttribPolicy, int gID, int xID, boolean keepFormattingTags) {

        ArrayList<Node> nodesArray = buildArrayList(nodes);

        for (Node node : nodesArray) {
            String nodeName = node.getNodeName();
            int type = node.getNodeType();
            if (type != Node.COMMENT_NODE && type != Node.CDATA_SECTION_NODE && type != Node.DOCUMENT_TYPE_NODE && type != Node.NOTATION_NODE && type != Node.PROCESSING_INSTRUCTION_NODE && !"tm:mh".equals(nodeName)) {
                NodeList children = node.getChildNodes();
                if (type == Node.ELEMENT_NODE) {
                    String currentId = ((Element) node).getAttribute("id");
                    if (!keepFormattingTags || !isFormattingElement(node)) {
                        if (changeElementName) {
                            removeAttributes((Element) node);
                            if (children.getLength() != 0 || "g".equals(nodeName)) {
                                /* Renaming current node with new <g> tag. All existing child nodes are going to be moved,
                                   as children of new <g> tag.
                                */
                                Element gElm = node.getOwnerDocument().createElement("g");

                                copyAndReplaceAllChildNodes(node, gElm);
                                node.getParentNode().replaceChild(gElm, node);
                                node = gElm;
                                gID = setIdUsingPolicy(idAttribPolicy, gID, currentId, gElm);

                            } else {
                                Element xElm = node.getOwnerDocument().createElement("x");
                                node.getParentNode().replaceChild(xElm, node);
                                node = xElm;
                                xID = setIdUsingPolicy(idAttribPolicy, xID, currentId, xElm);
                            }
                        } else {
                            removeAttributes((Element) node);
                        }
                    }
                }
                children = node.getChildNodes();
                if (children.getLength() != 0) {
                    Tuple<Integer, Integer> newIds = processNodesInternal(children, changeElementName, idAttribPolicy, gID, xID, keepFormattingTags);
                    gID = newIds.getLeft();
                    xID = newIds.getRight();
                }
            } else {
                Node parent = node.getParentNode();
                parent.removeChild(node);
            }
        }
        return new Tuple<>(gID, xID);
    }

    /**
     * Checks if given node based on TM-Data interpretation is img formatting tag, which does not have to be
     * any kind of inline and should be moved only as text
     *
     * @param node node to be tested
     * @return true when node is <img> tag, with data-inlinetype="formatting" attribute, otherwise false
     */
    private static boolean isFormattingElement(Node node) {
        boolean result = false;
        if (node != null && Node.ELEMENT_NODE == node.getNodeType()) {
            Element element = (Element) node;
            result = TAG_IMG.equals(element.getNodeName()) && VAL_FORMATTING.equals(element.getAttribute(ATTR_INLINE_TYPE));
        }

        return result;
    }

    private static int setIdUsingPolicy(final InlineIdAttributePolicyEnum idAttribPolicy, int idCounter, String currentId, Element inlineElm) {
        String idPrefix = inlineElm.getNodeName().equals("g") ? "i" : "x";
        switch (idAttribPolicy) {
            case GENERATE:
                inlineElm.setAttribute("id", idPrefix + idCounter);
                idCounter++;
                break;
            case LEAVE:
                if(TextUtils.isEmpty(currentId)) {
                    currentId  = idPrefix + idCounter++;
                }

                inlineElm.setAttribute("id",currentId);
                break;
            default:
                break;
        }
        return idCounter;
    }

    public static void removeAttributes(Element node) {
        while (node.hasAttributes()) {
            Attr attr = (Attr) node.getAttributes().item(0);
            node.removeAttributeNode(attr);
        }
    }

    /**
     * This method takes string with some XML and changes encoding declared in XML Declaration
     * XML declaration is treated as processing instruction and looks like this:
     * <?xml version="1.0" encoding="UTF8"?>
     * This method will change encoding attribute of this declaration.
     *
     * @param xmlContent string containing XML
     * @param encoding   what encoding you want to declare in XML declaration
     * @return string with changed declaration. If there's no declaration present
     * returned String is the same as parameter xmlContent
     */
    public static String changeDeclarationEncoding(String xmlContent, String encoding) {
        Matcher m = XML_DECLARATION.matcher(xmlContent);
        if (m.find()) {
            String temp = m.group();
            temp = temp.replaceFirst(ENCODING_ATTR, "encoding=\"" + encoding + "\"");
            xmlContent = m.replaceFirst(temp);
        }
        return xmlContent;
    }

    /**
     * Deletes all child elements with given name. If there isn't any such child
     * no action is performed.
     *
     * @param parent      element which starts search for children
     * @param elementName name of elements, which are to be removed
     */
    public static void removeAllChildrenByName(Element parent, String elementName) {
        NodeList children = parent.getElementsByTagName(elementName);
        for (int i = children.getLength() - 1; i >= 0; i--) {
            Node node = children.item(i);
            node.getParentNode().removeChild(node);
        }
    }

    /**
     * Deletes all child elements of element
     *
     * @param parent element which is going to get its children deleted
     */
    public static void removeAllChildElements(Element parent) {
        List<Element> childElements = findAllChildElements(parent);

        for (Element element : childElements) {
            parent.removeChild(element);
        }
    }

    /**
     * Method for comparing elements Attributes of two elements. It is more optimal than using XMLUnit if we need to
     * their compare attributes.
     *
     * @param firstElement  first element to compare attributes with
     * @param secondElement second element to compare attributes with
     * @return true when all first elements attributes and all second element attributes are the same
     */
    public static boolean compareElementsAttributes(Element firstElement, Element secondElement) {
        NamedNodeMap firstMap = firstElement.getAttributes();
        Set<String> firstSet = new HashSet<String>();
        int len = firstMap.getLength();
        for (int i = 0; i < len; i++) {
            Node node = firstMap.item(i);
            firstSet.add(node.getNodeName() + "=" + node.getNodeValue());
        }

        NamedNodeMap secondMap = secondElement.getAttributes();
        Set<String> secondSet = new HashSet<String>();
        int len1 = secondMap.getLength();
        for (int i = 0; i < len1; i++) {
            Node node = secondMap.item(i);
            secondSet.add(node.getNodeName() + "=" + node.getNodeValue());
        }

        return firstSet.equals(secondSet);
    }

    /**
     * Method for comparing elements children of two elements. It is more optimal than using XMLUnit if we need to
     * their compare children elements.
     *
     * @param first  first element to compare children
     * @param second second element to compare children
     * @return true when all first elements children and all second element children are same
     */
    public static boolean compareElementsChildren(Element first, Element second) {
        Node childFirst = first.getFirstChild();
        Node childSecond = second.getFirstChild();
        boolean equals = true;
        while (childFirst != null) {
            if (childSecond == null) {
                equals = false;
                break;
            }
            equals = childFirst.isEqualNode(childSecond);
            if (!equals) {
                break;
            }
            childFirst = childFirst.getNextSibling();
            childSecond = childSecond.getNextSibling();
        }
        if (childSecond != null) {
            equals = false;
        }

        return equals;
    }

    /**
     * Finds an ancestor (subsequent parent) with given name.
     *
     * @param startElement element to begin search with - note that this element won't be included in search results
     * even if it has expected tag name
     * @param ancestorName name of searched ancestor
     * @return first ancestor with expected name - most recent one or null if not found
     */
    public static Node findAncestorByName(Element startElement, String ancestorName){
        Node ancestor = startElement;
        while((ancestor = ancestor.getParentNode()) != null) {
            if(ancestorName.equals(ancestor.getNodeName())) {
                break;
            }
        }

        return ancestor;
    }

    /**
     * Finds nearest common ancestor for given list of nodes
     * @param nodes to search nearest common ancestor
     * @return nearest common ancestor or null when not found
     */
    public static Node findNearestCommonAncestor(List<Node> nodes) {
        Node commonParent = null;
        Map<Node, Integer> map = new HashMap<>();
        final int size = nodes.size();
        for (Node node : nodes) {
            Node parent = node;
            while (parent.getParentNode() != null) {
                parent = parent.getParentNode();
                Integer currSize = map.get(parent);
                if (currSize == null) {
                    map.put(parent, 1);
                } else {
                    currSize ++;
                    map.put(parent, currSize);
                    if (currSize == size) {
                        commonParent = parent;
                        break;
                    }
                }
            }
        }
        return commonParent;
    }

    /**
     * Searches for all nested elements with expected name, and moves them into flat structure.
     * If this method finds first-level nested parttag then method moves it to the top of parttag structure
     * and modifies this structure to form flat structure. If target <b>elementName</b> element is placed at the
     * end of parttag, then this element will be placed after the whole parttag structure. If <b>elementName</b>
     * element is placed in inner level of parttag structure then his element including all his following siblings
     * will be placed in separated parttag to the right.
     *
     * @param element part element to be processed
     * @return number of nested <b>elementName</b> elements in element paramter
     */
    public static int ensureFlatStructure(Element element, String elementName) {
        int modifications = 0;
        NodeList children = element.getChildNodes();
        List<Node> childList = buildArrayList(children);
        StringBuilder stringBuilder = new StringBuilder();
        for (Node child : childList) {

            if (Node.ELEMENT_NODE == child.getNodeType() && elementName.equals(child.getNodeName())) {
                if (element.getFirstChild().equals(child)) {
                    element.removeChild(child);
                    element.getParentNode().insertBefore(child, element);
                    modifications ++;
                } else if (element.getLastChild().equals(child)) {
                    element.removeChild(child);
                    insertAfter(element, child);
                    modifications ++;
                } else {
                    Element wtCopy = (Element) element.cloneNode(false);
                    Text text = element.getOwnerDocument().createTextNode(stringBuilder.toString());
                    wtCopy.appendChild(text);
                    stringBuilder.setLength(0);
                    element.getParentNode().insertBefore(wtCopy, element);
                    removeNodeBefore(child);
                    element.removeChild(child);
                    element.getParentNode().insertBefore(child, element);
                    modifications ++;
                }
            } else if (Node.TEXT_NODE == child.getNodeType()) {
                stringBuilder.append(child.getNodeValue());
            }

        }
        return modifications;
    }

    public static void extractNodeDividingParent(Node node) {
        Node parentNode = node.getParentNode();
        extractNodeDividingParent(node, parentNode);
    }

    public static void extractNodeDividingParent(Node node, Node parentNode) {
        DocumentFragment nextSiblings = node.getOwnerDocument().createDocumentFragment();

        Node nextSibling = node.getNextSibling();
        while (nextSibling != null) {
            Node nodeToMove = nextSibling;
            nextSibling = nodeToMove.getNextSibling();
            nextSiblings.appendChild(nodeToMove);
        }

        insertAfter(parentNode, node);

        if (nextSiblings.hasChildNodes()) {
            Node parentCopy = parentNode.cloneNode(false);
            parentCopy.appendChild(nextSiblings);
            insertAfter(node, parentCopy);
        }

        if (!parentNode.hasChildNodes()) {
            parentNode.getParentNode().removeChild(parentNode);
        }
    }

    private static void removeNodeBefore(Node child) {
        if (child.getPreviousSibling() != null) {
            removeNodeBefore(child.getPreviousSibling());
            child.getParentNode().removeChild(child.getPreviousSibling());

        }
    }

    public static void insertAfter(Node refNode, Node newNode) {
        Node parent = refNode.getParentNode();
        parent.insertBefore(newNode, refNode);
        parent.insertBefore(refNode, newNode);
    }

    public static void insertAsFirstChild(Node parent, Node newNode) {
        Node first = parent.getFirstChild();
        if (first != null) {
            parent.insertBefore(newNode, first);
        } else {
            parent.appendChild(newNode);
        }
    }

    /**
     * Finds a parent of given node with given name going from immediate parent to further ones.
     *
     * @param node       node to process
     * @param parentName name of searched parent
     * @return parent element with expected name
     */
    public static Element findParent(Node node, String parentName) {
        Element parent = null;
        Node temp = node;
        do {
            temp = temp.getParentNode();
        } while (temp != null && !parentName.equals(temp.getNodeName()));

        if (temp != null) {
            parent = (Element) temp;
        }

        return parent;
    }

    /**
     * This method finds parent elements by local name. If more than one element exists with expected local name,
     * then method returns first found ancestor starting from closes one.
     * @param node node to be searched
     * @param parentLocalName local name of elements to search
     * @return found element or null if no such element exists
     */
    public static Element findParentWithLocalName(Node node, String parentLocalName) {
        Element parent = null;
        Node temp = node;
        do {
            temp = temp.getParentNode();
        } while (temp != null && !(Node.ELEMENT_NODE == temp.getNodeType() && hasLocalName((Element) temp, parentLocalName)));

        if (temp != null) {
            parent = (Element) temp;
        }

        return parent;
    }

    /**
     * Finds a parent of given node, which have specific attribute, going from immediate parent to further ones.
     *
     * @param node   node to process
     * @param attrName name of searched attribute in parent
     * @return parent element with expected attribute
     */
    public static Element findParentWithAttribute(Node node, String attrName) {
        Element parent = null;
        Node temp = node;
        do {
            temp = temp.getParentNode();
        } while (temp != null && !(Node.ELEMENT_NODE == temp.getNodeType() && ((Element) temp).hasAttribute(attrName)));

        if (temp != null) {
            parent = (Element) temp;
        }

        return parent;
    }

    /**
     * Finds a parent of given node which matches given filter
     *
     * @param node   node to process
     * @param filter filter with set of specific properties
     * @return parent element which satisfies given filter
     */
    public static Element findParentByFilter(Node node, Predicate<Element> filter) {
        Element parent = null;
        Node temp = node;
        do {
            temp = temp.getParentNode();
        } while (temp != null && !(Node.ELEMENT_NODE == temp.getNodeType() && filter.test(((Element) temp))));

        if (temp != null) {
            parent = (Element) temp;
        }

        return parent;
    }

    public static String getRootElementFromInputStream(InputStream is) throws IOException {
        RootElementHandler handler = new RootElementHandler();
        try {
            XMLReader xr = XMLReaderFactory.createXMLReader();
            InputSource inputSource = new InputSource(is);
            xr.setContentHandler(handler);
            xr.setDTDHandler(handler);
            xr.setErrorHandler(handler);
            xr.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
            xr.setProperty("http://xml.org/sax/properties/declaration-handler", handler);
            xr.setFeature("http://xml.org/sax/features/validation", false);
            xr.setFeature("http://xml.org/sax/features/namespaces", false);
            xr.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
            xr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            xr.setFeature("http://xml.org/sax/features/external-general-entities", Boolean.FALSE);
            xr.setFeature("http://xml.org/sax/features/resolve-dtd-uris", Boolean.FALSE);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", Boolean.FALSE);
            xr.parse(inputSource);
        } catch (SAXException e) {
            LOGGER.debug("Parsing interrupted after root element");
        }

        String rootElement = handler.getRootElement();

        return rootElement;
    }

    /**
     * Removes all attributes from root element and every child element of given root element
     * @param element root element
     */
    public static void removeAllAttributesFromElementAndChildren(Element element) {

        removeAttributes(element);

        NodeList childs = element.getElementsByTagName("*");

        for (int i = 0; i < childs.getLength(); i++) {
            Element childElm = (Element) childs.item(i);
            removeAttributes(childElm);
        }

    }

    /**
     * Formats date in format yyyy-MM-dd'T'HH:mm:ss'Z'
     * Note: in current version there is no support for time zones.
     * @param date date to be formatted
     * @return formatted date string
     */
    public static String formatDefaultISO8601Date(Date date) {
        String result = DEFAULT_ISO8601_DATE_FORMATTER.get().format(date);
        return result;
    }

    /**
     * Parses date in format yyyy-MM-dd'T'HH:mm:ss'Z'
     * Note: in current version there is no support for time zones.
     * @param dateText String representation of date in attributes accepted by this method
     * @return Date object representation of dateText
     * @throws java.text.ParseException if String doesn't have expected format
     */
    public static Date parseDefaultISO8601Date(String dateText) throws ParseException {
        Date result = DEFAULT_ISO8601_DATE_FORMATTER.get().parse(dateText);
        return result;
    }
    
	/**
	 * Imports given node to targetDocument
	 * @param targetDocument target document
	 * @param toImport node to import
	 * @return imported node
	 */
	public static Element importElement (Document targetDocument, Element toImport ){
		Element result = (Element) targetDocument.importNode(toImport, true);
		return result;
	}

    public static void importAllChilds(Document tmpDoc, Node parentNodeContainer, Node parentNode, int deepElementsNumber) {
        if (parentNodeContainer != null && parentNode != null && parentNode.hasChildNodes() && deepElementsNumber >= 0) {
            deepElementsNumber--;
            Node childNode = parentNode.getFirstChild();
            while (childNode != null) {
                Node importedChild = tmpDoc.importNode(childNode, false);
                parentNodeContainer.appendChild(importedChild);
                if (importedChild.getNodeType() != Node.TEXT_NODE) {
                    importAllChilds(tmpDoc, importedChild, childNode, deepElementsNumber);
                }
                childNode = childNode.getNextSibling();
            }
        }
    }


    public static Iterable<Element> childElements(Element parent) {
        return childElements(parent, node -> true);
    }

    public static Iterable<Element> childElementsWithName(Element parent, String name) {
        return childElements(parent, node -> name.equals(node.getTagName()));
    }

    public static Iterable<Element> childElementsWithNames(Element parent, String... names) {
        return childElements(parent, new MultipleElementNamesFilter(names));
    }

    public static Iterable<Element> childElementsWithLocalName(Element parent, String localName) {
        return childElements(parent, new LocalNameFilter(localName));
    }

    public static Iterable<Element> childElementsWithNameAndAttr(Element parent, String name, String attr, String val) {
        return childElements(parent, new NameAndAttributeFilter(name, attr, val));
    }

    public static Iterable<Element> childElementsWithNameAndAttr(Element parent, String name, String attr) {
        return childElements(parent, new NameAndExistingAttribute(name, attr));
    }

    public static Iterable<Element> childElements(Element parent, Predicate<Element> filter) {
        ElementsIterable it = new ElementsLazyIterable();
        setChildElementsOperation(it, parent, filter);
        return it;
    }

    private static void setChildElementsOperation(ElementsIterable it, Element parent, Predicate<Element> filter) {
        UnaryOperator<Element> nextNodeOperation = nullFirstNode -> {
            it.setNextNodeOperation(node -> findNextSiblingElement(node, filter));
            return findFirstChildElementByFilter(parent, filter);
        };
        it.setInitialNextNodeOperation(nextNodeOperation);
    }

    public static Iterable<Element> childElementsEager(Element parent) {
        return childElementsEager(parent, node -> true);
    }

    public static Iterable<Element> childElementsWithNameEager(Element parent, String name) {
        return childElementsEager(parent, node -> name.equals(node.getTagName()));
    }

    public static Iterable<Element> childElementsWithNamesEager(Element parent, String... names) {
        return childElementsEager(parent, new MultipleElementNamesFilter(names));
    }

    public static Iterable<Element> childElementsWithLocalNameEager(Element parent, String localName) {
        return childElementsEager(parent, new LocalNameFilter(localName));
    }

    public static Iterable<Element> childElementsWithNameAndAttrEager(Element parent, String name, String attr, String val) {
        return childElementsEager(parent, new NameAndAttributeFilter(name, attr, val));
    }

    public static Iterable<Element> childElementsEager(Element parent, Predicate<Element> filter) {
        ElementsIterable it = new ElementsEagerIterable();
        setChildElementsOperation(it, parent, filter);
        return it;
    }


    /**
     * Calling {@link ElementsEagerIterator#next()} returns all siblings of refNode from nearest on right to farthest
     * @param refNode - node to search siblings
     * @return - Iterable with next siblings for refNode
     */
    public static Iterable<Element> followingElements(Node refNode) {
        return followingElements(refNode, node -> true);
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all siblings of refNode, with provided name, from nearest
     * on right to farthest
     * @return - Iterable with next siblings for refNode and with provided name
     * @param refNode - node to search siblings
     * @param name of selected siblings
     */
    public static Iterable<Element> followingElementsWithName(Node refNode, String name) {
        return followingElements(refNode, node -> name.equals(node.getTagName()));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all siblings of refNode, with one of provided
     * names, from nearest on right to farthest
     * @return - Iterable with next siblings for refNode and with one provided name
     * @param refNode - node to search siblings
     * @param names of selected siblings
     */
    public static Iterable<Element> followingElementsWithNames(Node refNode, String... names) {
        return followingElements(refNode, new MultipleElementNamesFilter(names));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns siblings of refNode, with provided localname and from
     * nearest on right
     * @param refNode - node to search siblings
     * @param localName - local name of element
     * @return - Iterable with next siblings for refNode and with provided localname
     */
    public static Iterable<Element> followingElementsWithLocalName(Node refNode, String localName) {
        return followingElements(refNode, new LocalNameFilter(localName));
    }


    /**
     * Calling {@link ElementsEagerIterator#next()} returns all siblings of refNode, with provided attr and val, from
     * nearest on right to farthest
     * @param refNode - node to search siblings
     * @param name of siblings
     * @param attr - name of attribute
     * @param val - value of attribute
     * @return - Iterable with sublings of refNode
     */
    public static Iterable<Element> followingElementsWithNameAndAttr(Node refNode, String name, String attr, String val) {
        return followingElements(refNode, new NameAndAttributeFilter(name, attr, val));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all siblings of refNode, which satisfy provided filter,
     * from nearest on right to farthest
     * @param refNode - node to search siblings
     * @param filter - filter to check siblings
     * @return - Iterable with sublings of refNode
     */
    public static Iterable<Element> followingElements(Node refNode, Predicate<Element> filter) {
        ElementsIterable it = new ElementsLazyIterable();
        setNextSiblingOperation(it, refNode, filter);
        return it;
    }

    private static void setNextSiblingOperation(ElementsIterable it, Node refNode, Predicate<Element> filter) {
        UnaryOperator<Element> findNext = firstNodeNull -> {
            it.setNextNodeOperation(prev -> findNextSiblingElement(prev, filter));
            return findNextSiblingElement(refNode, filter);
        };
        it.setInitialNextNodeOperation(findNext);
    }

    /**
     * Same as {@link #followingElements(Node)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> followingElementsEager(Node refNode) {
        return followingElementsEager(refNode, node -> true);
    }

    /**
     * Same as {@link #followingElementsWithName(Node, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> followingElementsWithNameEager(Node refNode, String name) {
        return followingElementsEager(refNode, node -> name.equals(node.getTagName()));
    }

    /**
     * Same as {@link #followingElementsWithNames(Node, String...)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> followingElementsWithNamesEager(Node refNode, String... names) {
        return followingElementsEager(refNode, new MultipleElementNamesFilter(names));
    }

    /**
     * Same as {@link #followingElementsWithLocalName(Node, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> followingElementsWithLocalNameEager(Node refNode, String localName) {
        return followingElementsEager(refNode, new LocalNameFilter(localName));
    }

    /**
     * Same as {@link #followingElementsWithNameAndAttr(Node, String, String, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> followingElementsWithNameAndAttrEager(Node refNode, String name, String attr, String val) {
        return followingElementsEager(refNode, new NameAndAttributeFilter(name, attr, val));
    }

    /**
     * Same as {@link #followingElements(Node, Predicate)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> followingElementsEager(Node refNode, Predicate<Element> filter) {
        ElementsIterable it = new ElementsEagerIterable();
        setNextSiblingOperation(it, refNode, filter);
        return it;
    }


    /**
     * Calling {@link ElementsEagerIterator#next()} returns all preorder siblings of root
     * @param root - node to search siblings
     * @return - Iterable with preorder siblings of root
     */
    public static Iterable<Element> preorderElements(Element root) {
        return preorderElements(root, node -> true);
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all preorder siblings of root, with provided name
     * @return - Iterable with preorder siblings of root, with provided name
     * @param root - node to search siblings
     * @param name of selected siblings
     */
    public static Iterable<Element> preorderElementsWithName(Element root, String name) {
        return preorderElements(root, node -> name.equals(node.getTagName()));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all preorder siblings of root, with one of provided
     * names
     * @return - Iterable with preorder siblings of root, with one provided name
     * @param root - node to search siblings
     * @param names of selected siblings
     */
    public static Iterable<Element> preorderElementsWithNames(Element root, String... names) {
        return preorderElements(root, new MultipleElementNamesFilter(names));
    }


    /**
     * Calling {@link ElementsEagerIterator#next()} returns all preorder siblings of root, with one of provided
     * localname
     * @param root - node to search siblings
     * @param localName - local name of searched element
     * @return - Iterable with preorder siblings of root, with one provided localname
     */
    public static Iterable<Element> preorderElementsWithLocalName(Element root, String localName) {
        return preorderElements(root, new LocalNameFilter(localName));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all preorder siblings of root, with one of provided
     * localname
     * @param root - node to search siblings
     * @param names - local names of searched element
     * @return - Iterable with preorder siblings of root, with one provided localname
     */
    public static Iterable<Element> preorderElementsWithLocalNames(Element root, String... names) {
        return preorderElements(root, MultiLoclaNameFilter.ofLocalNames(names));
    }


    /**
     * Calling {@link ElementsEagerIterator#next()} returns all preorder siblings of root, with provided name and attr
     * @param root - node to search siblings
     * @param name of selected siblings
     * @param attr
     * @return - Iterable with preorder siblings of root
     */
    public static Iterable<Element> preorderElementsWithNameAndAttr(Element root, String name, String attr) {
        return preorderElements(root, new NameAndExistingAttribute(name, attr));
    }


    /**
     * Calling {@link ElementsEagerIterator#next()} returns all preorder siblings of root, with provided name and attr
     * @param root - node to search siblings
     * @param name of selected siblings
     * @param attr
     * @param val - value of attribute
     * @return - Iterable with preorder siblings of root
     */
    public static Iterable<Element> preorderElementsWithNameAndAttr(Element root, String name, String attr, String val) {
        return preorderElements(root, new NameAndAttributeFilter(name, attr, val));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all preorder siblings of root, which start name and attr;
     * attr take values from values
     * @param root - node to search siblings
     * @param name of selected siblings
     * @param attr
     * @param values - possible values of attribute
     * @return - Iterable with preorder siblings of root
     */
    public static Iterable<Element> preorderElementsWithNameAndAttr(Element root, String name, String attr, String... values) {
        return preorderElements(root, new NameAndMultipleAttributeValuesFilter(name, attr, Arrays.asList(values)));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all preorder siblings of root, which satisfy provided filter,
     * @param root - node to search siblings
     * @param filter - filter to check siblings
     * @return - Iterable with preorder siblings of root
     */
    public static Iterable<Element> preorderElements(Element root, Predicate<Element> filter) {
        return followingPreorderElements(root, root, filter);
    }

    private static Iterable<Element> followingPreorderElements(Element refNode, Element rootNode, Predicate<Element> filter) {
        Iterable<Element> it = new ElementsLazyIterable(refNode, prev -> findNextPreorderElementByFilter(prev, rootNode, filter));
        return it;
    }

    /**
     * Same as {@link #preorderElements(Element)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> preorderElementsEager(Element root) {
        return preorderElementsEager(root, node -> true);
    }

    /**
     * Same as {@link #preorderElementsWithName(Element, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> preorderElementsWithNameEager(Element root, String name) {
        return preorderElementsEager(root, node -> name.equals(node.getTagName()));
    }

    /**
     * Same as {@link #preorderElementsWithNames(Element, String...)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> preorderElementsWithNamesEager(Element root, String... names) {
        return preorderElementsEager(root, new MultipleElementNamesFilter(names));
    }

    /**
     * Same as {@link #preorderElementsWithLocalName(Element, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> preorderElementsWithLocalNameEager(Element root, String localName) {
        return preorderElementsEager(root, new LocalNameFilter(localName));
    }

    /**
     * Same as {@link #preorderElementsWithNameAndAttr(Element, String, String, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> preorderElementsWithNameAndAttrEager(Element root, String name, String attr, String val) {
        return preorderElementsEager(root, new NameAndAttributeFilter(name, attr, val));
    }

    /**
     * Same as {@link #preorderElementsWithNameAndAttr(Element, String, String, String...)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> preorderElementsWithNameAndAttrEager(Element root, String name, String attr, String... allowedValues) {
        return preorderElementsEager(root, new NameAndMultipleAttributeValuesFilter(name, attr, Arrays.asList(allowedValues)));
    }

    /**
     * Same as {@link #preorderElementsWithNameAndAttr(Element, String, String)} }} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> preorderElementsWithNameAndAttrEager(Element root, String name, String attr) {
        return preorderElementsEager(root, new NameAndExistingAttribute(name, attr));
    }

    /**
     * Same as {@link #preorderElements(Element, Predicate)} ()} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> preorderElementsEager(Element root, Predicate<Element> filter) {
        return followingPreorderElementsEager(root, root, filter);
    }

    private static Iterable<Element> followingPreorderElementsEager(Element refNode, Element rootNode, Predicate<Element> filter) {
        Iterable<Element> it = new ElementsEagerIterable(refNode, prev -> findNextPreorderElementByFilter(prev, rootNode, filter));
        return it;
    }


    /**
     * Calling {@link ElementsEagerIterator#next()} returns all not nested preorder siblings of root
     * @param root - node to search siblings
     * @return - Iterable with not nested preorder siblings of root
     */
    public static Iterable<Element> notNestedPreorderElementsWithName(Element root, String name) {
        return notNestedPreorderElements(root, node -> name.equals(node.getTagName()));
    }


    /**
     * Calling {@link ElementsEagerIterator#next()} returns all not nested preorder siblings of root, with one of
     * provided names
     * @return - Iterable with not nested preorder siblings of root, with one provided name
     * @param root - node to search siblings
     * @param names of selected siblings
     */
    public static Iterable<Element> notNestedPreorderElementsWithNames(Element root, String... names) {
        return notNestedPreorderElements(root, new MultipleElementNamesFilter(names));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all not nested preorder siblings of root, with one of provided
     * localname
     * @param root - node to search siblings
     * @return - Iterable with not nested preorder siblings of root, with one provided localname
     */
    public static Iterable<Element> notNestedPreorderElementsWithLocalName(Element root, String loaclName) {
        return notNestedPreorderElements(root, new LocalNameFilter(loaclName));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all not nested preorder siblings of root with provided name
     * and attr
     * @param root - node to search siblings
     * @param name of selected siblings
     * @param attr
     * @return - Iterable with not nested preorder siblings of root
     */
    public static Iterable<Element> notNestedPreorderElementsWithNameAndAttr(Element root, String name, String attr, String val) {
        return notNestedPreorderElements(root, new NameAndAttributeFilter(name, attr, val));
    }


    /**
     * Calling {@link ElementsEagerIterator#next()} returns all not nested preorder siblings of root
     * @param root - node to search siblings
     * @param attr
     * @return - Iterable with not nested preorder siblings of root
     */
    public static Iterable<Element> notNestedPreorderElementsWithNameAndAttr(Element root, String name, String attr) {
        return notNestedPreorderElements(root, new NameAndExistingAttribute(name, attr));
    }

    /**
     * Calling {@link ElementsEagerIterator#next()} returns all not nested preorder siblings of root, which satisfy
     * provided filter,
     * @param root - node to search siblings
     * @param filter - filter to check siblings
     * @return - Iterable with not nested preorder siblings of root
     */
    public static Iterable<Element> notNestedPreorderElements(Element root, Predicate<Element> filter) {
        return preorderElements(root, filter, filter);
    }


    public static Iterable<Element> preorderElements(Element root, Predicate<Element> acceptor, Predicate<Element> skipper) {
        return followingPreorderElements(root, root, acceptor, skipper);
    }

    private static Iterable<Element> followingPreorderElements(Element refNode, Element root, Predicate<Element> acceptor, Predicate<Element> skipper) {
        Iterable<Element> it = new ElementsLazyIterable(refNode, prev -> findNextPreorderElement(prev, root, acceptor, skipper));
        return it;
    }


    /**
     * Same as {@link #notNestedPreorderElementsWithName(Element, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> notNestedPreorderElementsWithNameEager(Element root, String name) {
        return notNestedPreorderElementsEager(root, node -> name.equals(node.getTagName()));
    }

    /**
     * Same as {@link #notNestedPreorderElementsWithNames(Element, String...)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> notNestedPreorderElementsWithNamesEager(Element root, String... names) {
        return notNestedPreorderElementsEager(root, new MultipleElementNamesFilter(names));
    }

    /**
     * Same as {@link #notNestedPreorderElementsWithLocalName(Element, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> notNestedPreorderElementsWithLocalNameEager(Element root, String loaclName) {
        return notNestedPreorderElementsEager(root, new LocalNameFilter(loaclName));
    }

    /**
     * Same as {@link #notNestedPreorderElementsWithNameAndAttr(Element, String, String, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> notNestedPreorderElementsWithNameAndAttrEager(Element root, String name, String attr, String val) {
        return notNestedPreorderElementsEager(root, new NameAndAttributeFilter(name, attr, val));
    }

    /**
     * Same as {@link #notNestedPreorderElementsWithNameAndAttr(Element, String, String)} but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> notNestedPreorderElementsWithNameAndAttrEager(Element root, String name, String attr) {
        return notNestedPreorderElementsEager(root, new NameAndExistingAttribute(name, attr));
    }

    /**
     * Same as {@link #notNestedPreorderElements(Element, Predicate)}  but as argument to {@link Iterator#next()} is retutrned all
     * provided elements
     */
    public static Iterable<Element> notNestedPreorderElementsEager(Element root, Predicate<Element> filter) {
        return preorderElementsEager(root, filter, filter);
    }

    public static Iterable<Element> preorderElementsEager(Element root, Predicate<Element> acceptor, Predicate<Element> skipper) {
        return followingPreorderElementsEager(root, root, acceptor, skipper);
    }

    private static Iterable<Element> followingPreorderElementsEager(Element refNode, Element root, Predicate<Element> acceptor, Predicate<Element> skipper) {
        Iterable<Element> it = new ElementsEagerIterable(refNode, prev -> findNextPreorderElement(prev, root, acceptor, skipper));
        return it;
    }

    private static abstract class ElementsIterable implements Iterable<Element> {
        final Element startNode;
        UnaryOperator<Element> initialFindNextOperation;

        private ElementsIterator currentIterator;

        ElementsIterable(Element startNode, UnaryOperator<Element> initialFindNextOperation) {
            this.startNode = startNode;
            this.initialFindNextOperation = initialFindNextOperation;
        }

        @Override
        public Iterator<Element> iterator() {
            currentIterator = createIterator();
            currentIterator.eagerOperation();
            return currentIterator;
        }

        abstract ElementsIterator createIterator();

        final void setInitialNextNodeOperation(UnaryOperator<Element> initialFindNextOperation) {
            this.initialFindNextOperation = initialFindNextOperation;
        }

        final void setNextNodeOperation(UnaryOperator<Element> nextNodeOperaiton) {
            currentIterator.findNext = nextNodeOperaiton;
        }
    }

    private static class ElementsLazyIterable extends ElementsIterable {
        ElementsLazyIterable(Element startNode, UnaryOperator<Element> initialFindNextOperation) {
            super(startNode, initialFindNextOperation);
        }

        ElementsLazyIterable(Element refNode) {
            this(refNode, null);
        }

        ElementsLazyIterable() {
            this(null, null);
        }

        @Override
        protected ElementsIterator createIterator() {
            return new ElementsLazyIterator(startNode, initialFindNextOperation);
        }
    }

    private static class ElementsEagerIterable extends ElementsIterable {
        ElementsEagerIterable(Element startNode, UnaryOperator<Element> initialFindNextOperation) {
            super(startNode, initialFindNextOperation);
        }

        ElementsEagerIterable(Element refNode) {
            this(refNode, null);
        }

        ElementsEagerIterable() {
            this(null, null);
        }

        @Override
        protected ElementsIterator createIterator() {
            return new ElementsEagerIterator(startNode, initialFindNextOperation);
        }
    }

    private static abstract class ElementsIterator implements Iterator<Element> {
        UnaryOperator<Element> findNext;
        Element prev;
        Element next;

        ElementsIterator(Element startNode, UnaryOperator<Element> initialFindNextOperation) {
            this.prev = startNode;
            this.findNext = initialFindNextOperation;
        }

        @Override
        public boolean hasNext() {
            lazyOperation();
            return next != null;
        }

        @Override
        public Element next() {
            if (next == null) {
                throw new NoSuchElementException("hasNext() returned false or has not been called before next()");
            }
            prev = next;
            eagerOperation();
            return prev;
        }

        abstract void eagerOperation();

        abstract void lazyOperation();
    }

    private static class ElementsLazyIterator extends ElementsIterator {
        ElementsLazyIterator(Element startNode, UnaryOperator<Element> initialFindNextOperation) {
            super(startNode, initialFindNextOperation);
        }

        @Override
        void eagerOperation() {
            next = null;
        }

        @Override
        void lazyOperation() {
            next = findNext.apply(prev);
        }
    }

    private static class ElementsEagerIterator extends ElementsIterator {
        ElementsEagerIterator(Element startNode, UnaryOperator<Element> initialFindNextOperation) {
            super(startNode, initialFindNextOperation);
        }

        @Override
        void eagerOperation() {
            next = findNext.apply(prev);
        }

        @Override
        void lazyOperation() {
            // do nothing
        }
    }


    /**
     * Finds first child element of given parent. Returns null if no child element exists.
     *
     * @param parent element to search on
     * @return first child element or null
     */
    public static Element findFirstChildElement(Element parent) {
        Element firstChildElement = null;
        for (Node childNode = parent.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                firstChildElement = (Element) childNode;
                break;
            }
        }

        return firstChildElement;
    }

    /**
     * Finds the first child element satisfying filter. Returns {@code null} otherwise.
     *
     * @param filter element filter
     * @param parent element to search on
     * @return first child element satisfying filter or null
     */
    public static Element findFirstChildElementByFilter(Element parent, Predicate<Element> filter) {
        Element child;
        for (child = findFirstChildElement(parent); child != null && !filter.test(child); child = findNextSiblingElement(child)) {}
        return child;
    }

    public static Element findNextSiblingElement(Node refNode) {
        Node nextSibling = refNode;
        while (true) {
            nextSibling = nextSibling.getNextSibling();
            if (nextSibling == null) {
                return null;
            }
            if (Node.ELEMENT_NODE == nextSibling.getNodeType()) {
                return (Element) nextSibling;
            }
        }
    }

    public static Element findNextSiblingElement(Node refNode, Predicate<Element> filter) {
        Element result = findNextSiblingElement(refNode);
        while (result != null && !filter.test(result)) {
            result = findNextSiblingElement(result);
        }
        return result;
    }


    /**
     * Finds next element on preorder traversal (depth-first search). First tries to find first child of ref
     * within root's subtree. If there's no child element in root's subtree then searches for next sibling recursively
     * on ref's parents starting from most closest one. If no results are found so far, returns null.
     */
    public static Element findNextPreorderElement(Element ref, Element root) {
        Element next = findFirstChildElement(ref);
        if (next == null) {
            next = findNextPreorderElementOutside(ref, root);
        }
        return next;
    }

    /**
     * Finds next element on preorder traversal (depth-first search).
     * <p>
     * First tries to find first child of ref within root's subtree.
     * If there's no child element in root's subtree then searches for next element satisfying {@code filter} on ref's parents starting from most closest one.
     * If none found so far, returns null, otherwise returns first element matching {@code filter} under ref.
     */
    public static Element findNextPreorderElementByFilter(Element ref, Element root, Predicate<Element> filter) {
        Element nextElement = findNextPreorderElement(ref, root);
        while (nextElement != null && !filter.test(nextElement)) {
            nextElement = findNextPreorderElement(nextElement, root);
        }
        return nextElement;
    }


    /**
     * Searches for next sibling of ref recursively on its parents within subtree rooted in root.
     * Returns null if no node.
     * <p>
     * First tries to get next sibling of ref. Then searches parents of next sibling for its next siblings.
     * If no next sibling found for ref and its parents till root which includs root, then returns null;
     */
    public static Element findNextPreorderElementOutside(Element ref, Element root) {
        Element next;
        if (ref.isSameNode(root)) {
            return null;
        }
        Node parent = ref;

        while ((next = findNextSiblingElement(parent)) == null) {
            parent = parent.getParentNode();
            if (parent.isSameNode(root)) {
                return null;
            }
        }
        return next;
    }

    public static Element findNextPreorderElementByFilterOutside(Element ref, Element root, Predicate<Element> filter) {
        Element nextElement = findNextPreorderElementOutside(ref, root);
        if (nextElement != null && !filter.test(nextElement)) {
            nextElement = findNextPreorderElementByFilter(nextElement, root, filter);
        }

        return nextElement;
    }

    /**
     * Searches for next element satisfying {@code acceptor} in preorder traversal in subtree rooted in {@code root}
     * skipping subtrees of elements satisfying {@code skipper}.
     *
     * @param ref      reference element - next search should start after subtree of ref
     * @param root     root element - search only in subtree rooted in root
     * @param skipper  filter of elements that WON'T be search within
     * @param acceptor filer of elements to search for
     * @return next accepted element in subtree or null
     */
    public static Element findNextPreorderElement(Element ref, Element root, Predicate<Element> acceptor, Predicate<Element> skipper) {
        Element nextElement = skipper.test(ref) ? findNextPreorderElementOutside(ref, root) : findNextPreorderElement(ref, root);
        while (nextElement != null && !acceptor.test(nextElement)) {
            nextElement = skipper.test(nextElement) ? findNextPreorderElementOutside(nextElement, root) : findNextPreorderElement(nextElement, root);
        }
        return nextElement;
    }

    /**
     * Finds last child element of given parent.
     *
     * @param parent element to search on
     * @return last child element or null
     */
    public static Element findLastChildElement(Element parent) {

        Element lastChildElement = null;

        for (Node childNode = parent.getLastChild(); childNode != null; childNode = childNode.getPreviousSibling()) {
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                lastChildElement = (Element) childNode;
                break;
            }
        }

        return lastChildElement;

    }

    public static Text findFirstPreorderTextNode(Element root) {
        Text result = null;
        if (root.hasChildNodes()) {
            Node firstChild = root.getFirstChild();
            result = Node.TEXT_NODE == firstChild.getNodeType() ? (Text) firstChild : findNextPreorderTextNode(firstChild, root);
        }
        return result;
    }

    public static Node findNextPreorderTextNodeOutside(Node ref, Element root) {
        Node result = findNextPreorderTextNode(ref, root, false);
        return result;
    }

    public static Text findNextPreorderTextNode(Node ref, Element root) {
        Text result = findNextPreorderTextNode(ref, root, true);
        return result;
    }

    private static Text findNextPreorderTextNode(Node ref, Element root, boolean searchInChildren) {
        Text result = null;

        Node newRefNode;
        if (!searchInChildren || !ref.hasChildNodes()) {
            Node parentNode = ref;
            while ((newRefNode = parentNode.getNextSibling()) == null) {
                parentNode = parentNode.getParentNode();
                if (parentNode == null || parentNode.isSameNode(root)) {
                    newRefNode = null;
                    break;
                }
            }
        } else {
            newRefNode = ref.getFirstChild();
        }

        if (newRefNode != null) {
            if (Node.TEXT_NODE == newRefNode.getNodeType()) {
                result = (Text) newRefNode;
            } else {
                result = findNextPreorderTextNode(newRefNode, root);
            }
        }

        return result;
    }

    public static Element findNextSiblingElementWithLocalName(Node refNode, String expectedLocalName) {

        Element result = null;

        Node nextSibling = refNode;
        while ((nextSibling = nextSibling.getNextSibling()) != null) {
            if (Node.ELEMENT_NODE == nextSibling.getNodeType()) {
                Element candidate = (Element) nextSibling;
                if (hasLocalName(candidate, expectedLocalName)) {
                    result = candidate;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Finds next sibling of node with any of given local names.
     * @param refNode node to search
     * @param expectedLocalNames array of local element names
     * @return first next sibling matching one of expectedLocalNames or null
     */
    public static Element findNextSiblingElementWithLocalNames(Node refNode, String ... expectedLocalNames) {

        Element result = null;

        Node nextSibling = refNode;
        while ((nextSibling = nextSibling.getNextSibling()) != null) {
            if (Node.ELEMENT_NODE == nextSibling.getNodeType()) {
                Element candidate = (Element) nextSibling;
                for (String expectedLocalName : expectedLocalNames) {
                    if (hasLocalName(candidate, expectedLocalName)) {
                        result = candidate;
                        return result;
                    }
                }
            }
        }
        return result;
    }

    public static Element findFirstChildElementWithLocalName(Element parent, String expectedLocalName) {

        Element result = null;

        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (Node.ELEMENT_NODE == child.getNodeType() && hasLocalName((Element) child, expectedLocalName)) {
                result = (Element) child;
                break;
            }
        }

        return result;
    }

    /**
     * Finds first child element of parent with expected local name and attribute name-value pair.
     * @param parent parent node
     * @param expectedTagName tag name to search
     * @param expectedAttrName attribute name to search
     * @param expectedAttrValue attribute value to search
     * @return first found element with expected tag name and attribute with expected name and value
     */
    public static Element findFirstChildElementWithLocalNameAndAttr(Element parent, String expectedTagName, String expectedAttrName, String expectedAttrValue) {
        Element candidate = findFirstChildElementWithLocalName(parent, expectedTagName);
        while(candidate != null) {
            String attrVal = candidate.getAttribute(expectedAttrName);
            if(expectedAttrValue.equals(attrVal)) {
                break;
            }
            candidate = findNextSiblingElementWithLocalName(candidate, expectedTagName);
        }
        return candidate;
    }

    /**
     * Finds first child element of parent with one of expected local names.
     * @param parent parent node
     * @param expectedLocalNames array of local element names
     * @return first found found element with one of expected local names or null
     */
    public static Element findFirstChildElementWithLocalNames(Element parent, String... expectedLocalNames) {
        Element result = null;

        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (Node.ELEMENT_NODE == child.getNodeType()) {
                Element candidate = (Element) child;
                for (String expectedLocalName : expectedLocalNames) {
                    if (hasLocalName(candidate, expectedLocalName)) {
                        result = candidate;
                        return result;
                    }
                }
            }
        }

        return result;
    }

    public static Element findFirstPreorderElementWithLocalName(Element root, String expectedLocalName) {
        Element result = findNextPreorderElementWithLocalName(root, root, expectedLocalName);
        return result;
    }

    public static Element findNextPreorderElementWithLocalNameOutside(Element ref, Element root, String expectedLocalName) {
        Element nextElement = findNextPreorderElementOutside(ref, root);
        if (nextElement != null && !hasLocalName(nextElement, expectedLocalName)) {
            nextElement = findNextPreorderElementWithLocalName(nextElement, root, expectedLocalName);
        }

        return nextElement;
    }

    public static Element findNextPreorderElementWithLocalName(Element ref, Element root, String expectedLocalName) {
        Element nextElement = findNextPreorderElement(ref, root);
        while (nextElement != null && !hasLocalName(nextElement, expectedLocalName)) {
            nextElement = findNextPreorderElement(nextElement, root);
        }
        return nextElement;
    }

    public static Element findNextPreorderElementWithNameOutside(Element ref, Element root, String expectedTagName) {
        Element nextElement = findNextPreorderElementOutside(ref, root);
        if (nextElement != null && !expectedTagName.equals(nextElement.getTagName())) {
            nextElement = findNextPreorderElementWithName(nextElement, root, expectedTagName);
        }

        return nextElement;
    }

    public static Element findNextPreorderElementWithNameAndAttributeOutside(Element ref, Element root,
                                                                             String expectedTagName, String expectedAttributeName, String expectedAttributeValue) {
        Element result =
                findNextPreorderElementByFilterOutside(ref, root, new NameAndAttributeFilter(expectedTagName, expectedAttributeName, expectedAttributeValue));
        return result;

    }

    public static Element findNextPreorderElementWithNamesOutside(Element ref, Element root, String ... expectedTagNames) {
        return findNextPreorderElementByFilterOutside(ref, root, new MultipleElementNamesFilter(expectedTagNames));
    }

    public static Element findNextPreorderElementWithName(Element ref, Element root, String expectedTagName) {
        Element nextElement = findNextPreorderElement(ref, root);
        while (nextElement != null && !expectedTagName.equals(nextElement.getTagName())) {
            nextElement = findNextPreorderElement(nextElement, root);
        }
        return nextElement;
    }

    public static Element findNextPreorderElementWithNames(Element ref, Element root, String ... expectedTagNames) {
        return findNextPreorderElementByFilter(ref, root, new MultipleElementNamesFilter(expectedTagNames));
    }

    /**
     * @param root - find first preorder among subtree of this node and is child
     * @return first preorder element satisfying  findFirstPreorderElementWithName.getTagName(). equals(expectedTagName)
     */
    public static Element findFirstPreorderElementWithName(Element root, String expectedTagName) {
        Element result = findNextPreorderElementWithName(root, root, expectedTagName);
        return result;
    }

    /**
     * @param root - find first preorder element among subtree of this node and is child
     * @param filter - an element with this specific properties (attributes etc.)
     * @return first preorder element satisfying the provided filter
     */
    public static Element findFirstPreorderElementByFilter(Element root, Predicate<Element> filter) {
        Element result = findNextPreorderElementByFilter(root, root, filter);
        return result;
    }

    public static Element findFirstPreorderElementWithNames(Element root, String ... expectedTagNames) {
        Element result = findFirstPreorderElementByFilter(root, new MultipleElementNamesFilter(expectedTagNames));
        return result;
    }
    /**
     * Returns the preorder element of root, which has specified node name and attribute (attributeName = expectedAttributeValye)
     *
     * @param root - node to search within
     * @param expectedTagName - Tag Name of the given node
     * @param attributeName - specify the given attribute name key of the XML element
     * @param expectedAttributeValue - specify the value of the given attribute of the XML element
     * @return
     */
    public static Element findFirstPreorderElementWithNameAndAttribute(Element root, String expectedTagName, String attributeName, String expectedAttributeValue) {
        Element result = findFirstPreorderElementByFilter(root, new NameAndAttributeFilter(expectedTagName, attributeName, expectedAttributeValue));
        return result;
    }

    public static Element findFirstPreorderElementWithAttribute(Element root, String attributeName) {
        Element result = findFirstPreorderElementByFilter(root, new AttributeNameFilter(attributeName));
        return result;
    }

    public static Element findFirstChildElementWithName(Element parent, String expectedChildName) {
        return findFirstChildElementWithName(parent, expectedChildName, true);
    }


    /**
     * @param parent - parent node of child name
     * @param expectedNames - an array of tag names
     * @return - the first found child element satisfying on of the expectedNames
     */
    public static Element findFirstChildElementWithNames(Element parent, String ... expectedNames) {
        return findFirstChildElementByFilter(parent, new MultipleElementNamesFilter(expectedNames));
    }

    /**
     * Finds first child element with namespace and its localname equal to given parameters
     *
     * @param parent       element with child nodes
     * @param namespaceURI namespace uri
     * @param localName    local name
     * @return first element with expected namespace and name
     */
    public static Element findFirstChildElementWithNameNS(Element parent, String namespaceURI, String localName) {
        return findFirstChildElementByFilter(parent, new NameNSFilter(namespaceURI, localName));
    }

    /**
     * X-ed finds a first child of a given parent node with a given name. If no nodes with such name are found, then {@code null} value
     * is returned.
     *
     * @param parent             element with child nodes
     * @param expectedChildName  name of child to find
     * @param caseSenstive       determines if element name search is case senstive or not, true - case senstive, false - not case senstive
     * @return Node with the given name
     */
    public static Element findFirstChildElementWithName(Element parent, String expectedChildName, boolean caseSenstive) {

	    Element result = null;
	    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
	        if (Node.ELEMENT_NODE == child.getNodeType()) {
	            String currentlyProcessChildName = child.getNodeName();
                if (!caseSenstive) {
                    currentlyProcessChildName = currentlyProcessChildName.toLowerCase();
                    expectedChildName = expectedChildName.toLowerCase();
                }
	            if (expectedChildName.equals(currentlyProcessChildName)) {
	                result = (Element) child;
	                break;
	            }
	        }
	    }
	
        return result;
    }

    /**
     * Finds a first child of a given parent node with a given name and attribute with given value. If no nodes with such name are found,
     * then {@code null} value is returned.
     *
     * @param parent                  Element with child nodes
     * @param expectedChildName       name of child to find
     * @param attributeName           name of element attribute to check
     * @param expectedAttributeValue  value of attribute to check
     * @return Node with the given name and attribute seht to given value.
     */
    public static Element findFirstChildElementWithNameAndAttribute(Element parent, String expectedChildName, String attributeName, String expectedAttributeValue) {

	    Element result = null;
	    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (Node.ELEMENT_NODE == child.getNodeType()) {
                String currentlyProcessChildName = child.getNodeName();
                Node attributeNode = child.getAttributes().getNamedItem(attributeName);
                if (expectedChildName.equals(currentlyProcessChildName) &&
                    attributeNode != null &&
                    attributeNode.getNodeName().equals(attributeName) &&
                    attributeNode.getNodeValue().equals(expectedAttributeValue)) {
                    result = (Element) child;
                    break;
                }
	        }
	    }
	
        return result;
    }

/**
 * Finds last child element of a given name
 *
 * @param parent - Node with child nodes
 * @param expectedChildName - name of Node that is looked for
 * @return last found child with the given name
 */
public static Element findlastChildElementWithName(Element parent, String expectedChildName) {

	    Element result = null;
	    for (Node child = parent.getLastChild(); child != null; child = child.getPreviousSibling()) {
            if (Node.ELEMENT_NODE == child.getNodeType()) {
	            String currentlyProcessChildName = child.getNodeName();
	            if (expectedChildName.equals(currentlyProcessChildName)) {
	                result = (Element) child;
	                break;
	            }
	        }
	    }
	
        return result;
    }

    /**
     * @deprecated Check consequences of using {@link Element#getElementsByTagName(String)}
     * <p>
     * Finds recursively, inside a root element, the first one who has a given name.
     *
     * @param elementName The name of root element
     * @param node The root elment
     * @return The first element with the given name
     */
    @Deprecated
    public static Element findFirstElementByName(String elementName, Element node) {
        Element childElement = null;
        NodeList childNodes = node.getElementsByTagName(elementName);
        if (childNodes.getLength() > 0) {
            childElement = (Element) childNodes.item(0);
        }
        return childElement;
    }


    /**
     * Gets the next sibling of given node.
     * @param refNode node to use find next sibling of
     * @param expectedNames expected name of sibling element
     * @return next sibling with expected tagName, or null
     */
    public static Element findNextSiblingElementWithNames(Node refNode, String ... expectedNames) {
        return findNextSiblingElement(refNode, new MultipleElementNamesFilter(expectedNames));
    }

    /**
     * Gets the next sibling of given node based on node name and attribute value
     *
     * @param refNode                 the reference node
     * @param expectedName            the expected name of sibling
     * @param expectedAttributeName   the attribute name of the sibling
     * @param expectedAttributeValue  the attribute value of the sibling
     * @return Element of the found next sibling
     */
    public static Element findNextSiblingElementWithNameAndAttribute(Node refNode, String expectedName, String expectedAttributeName, String expectedAttributeValue) {
        Element result = findNextSiblingElement(refNode, new NameAndAttributeFilter(expectedName, expectedAttributeName, expectedAttributeValue));
        return result;
    }

    /**
     * Finds previous sibling element of given node
     * @param refNode node which siblings are being searched
     * @return previous sibling element
     */
    public static Element findPreviousSiblingElement(Node refNode) {
    	Node previousSibling = refNode;
    	while(true) {
    		previousSibling = previousSibling.getPreviousSibling();
	        if (previousSibling == null) {
	            return null;
	        } else if (Node.ELEMENT_NODE == previousSibling.getNodeType()) {
	            return (Element) previousSibling;
	        }
	    }
    }

    public static Element findPreviousSiblingElement(Node refNode, Predicate<Element> elementFilter) {
        Element result = findPreviousSiblingElement(refNode);
        while (result != null && !elementFilter.test(result)) {
            result = findPreviousSiblingElement(result);
        }

        return result;
    }

    /**
     * Finds previous sibling element of given node with given tag name and attribute name-value pair
     * @param refNode node which siblings are being searched
     * @param expectedTagName expected sibling tag name
     * @param expectedAttributeName expected attribute name
     * @param expectedAttributeValue expected attribute value
     * @return previous sibling element with given tag name and attribute name-value pair
     */
    public static Element findPreviousSiblingElementWithNameAndAttribute(Node refNode, String expectedTagName, String expectedAttributeName, String expectedAttributeValue) {
        Element result = findPreviousSiblingElement(refNode, new NameAndAttributeFilter(expectedTagName, expectedAttributeName, expectedAttributeValue));
        return result;
    }

    /**
     * X-ed finds a sibling node with a given name. If no such nodes taking prescendene
     * in the xml document after the given reference node are found, then null value
     * is returned.
     *
     * @param refNode - reference node
     * @param expectedTagName - sibling tag that is looked for
     * @return First found element next sibling to the reference node
     */
    public static Element findNextElementWithName(Node refNode, String expectedTagName) {
	    Node nextSibling = refNode;
	    while (true) {
	        nextSibling = nextSibling.getNextSibling();
	        if (nextSibling == null) {
	            return null;
	        } else if (Node.ELEMENT_NODE == nextSibling.getNodeType()) {
	            Element candidate = (Element) nextSibling;
	            if (expectedTagName.equals(candidate.getTagName())) {
	                return candidate;
	            }
	        }
	    }
    }

    public static Element getPreviousSiblingElement(Node startNode) {
        Element prevElm = null;
        for (Node prevNode = startNode.getPreviousSibling(); prevNode != null; prevNode = prevNode.getPreviousSibling()) {
            if (prevNode.getNodeType() == Node.ELEMENT_NODE) {
                prevElm = (Element) prevNode;
                break;
        }
        }
        return prevElm;
    }

    /**
     * Function finds and returns a list of all nodes in the xml tree that matches the given filters: name and
     * specific attribute.
     * @param root - indicates the root node
     * @param elementName - name of the particular elements that we're looking for
     * @param attributeName - specific attribute (name-value pair) for further filtration
     * @param attributeValue - specific attribute (name-value pair) for further filtration
     * @return List of elements that match the given 3 parameters
     */
    public static List<Element> findAllDescendantsByNameAndAttribute(Element root, String elementName, String attributeName, String attributeValue) {
        return findAllDescendantsByFilter(root, new NameAndAttributeFilter(elementName, attributeName, attributeValue));
    }

    /**
     * Finds all descendants of root which have the given attribute.
     * @param root - indicates the root node
     * @param attributeName - name of the attribute the elements must have
     * @return List of elements with the attribute name
     */
    public static List<Element> findAllDescendantsWithAttribute(Element root, String attributeName) {
        return findAllDescendantsByFilter(root, new AttributeNameFilter(attributeName));
    }

    /**
     * Convenience call for {@code findAllDescendantsByFilter(root, filter, true)}
     *
     * @param root   child open point to start looking from
     * @param filter element filter
     * @return List of Elements that matches the filter
     */
    public static List<Element> findAllDescendantsByFilter(Element root, Predicate<Element> filter) {
        return findAllDescendantsByFilter(root, filter, true);
    }

    /**
     * Finds all elements matching {@code filter} as child of {@code root}
     *
     * @param root                        child open point to start looking from
     * @param filter                      element filter
     * @param searchWithinMatchedElements whether search should be looking for elements matching {@code filter} within elements matching {@code filter}
     * @return List of Elements that matches the filter
     */
    public static List<Element> findAllDescendantsByFilter(Element root, Predicate<Element> filter, boolean searchWithinMatchedElements) {
        if (filter == null) {
            throw new NullPointerException("Element filter can't be null");
        }
        List<Element> result = new LinkedList<>();
        findAllDescendantsByFilter(root, filter, result, searchWithinMatchedElements);
        return result;
    }

    private static void findAllDescendantsByFilter(Element parent, Predicate<Element> filter, List<Element> result, boolean searchWithinMatchedElements) {
        if (filter != null) {
            for (Element child = findFirstChildElement(parent); child != null; child = findNextSiblingElement(child)) {
                if (filter.test(child)) {
                    result.add(child);
                    if (searchWithinMatchedElements) {
                        findAllDescendantsByFilter(child, filter, result, searchWithinMatchedElements);
                    }
                } else {
                    findAllDescendantsByFilter(child, filter, result, searchWithinMatchedElements);
                }
            }
        }
    }

    public static List<Element> findAllDescendantsByName(String elementName, Element root) {
        if (elementName == null) {
            throw new NullPointerException("elementName cannot be null!");
        }
        List<Element> result = new LinkedList<>();
        findAllDescendantsByNames(Collections.singleton(elementName), root, result);
        return result;
    }

    public static List<Element> findAllDescendantsByNames(Collection<String> elementNames, Element root) {
        if (elementNames == null) {
            throw new NullPointerException("elementNames cannot be null!");
        }
        List<Element> result = new LinkedList<>();
        findAllDescendantsByNames(elementNames, root, result);
        return result;
    }

    /**
     * Finds and collects in {@code result} descendants of {@code parent} matching any
     * of names found in {@code elementNames} collection.
     *
     * @param elementNames elements names to match elements
     * @param parent element from which descendants search starts - will not be included in result
     * @param result list to append matching elements found under {@code parent}
     */
    private static void findAllDescendantsByNames(Collection<String> elementNames, Element parent, List<Element> result) {
        if (elementNames != null && !elementNames.isEmpty()) {
            for (Element child = findFirstChildElement(parent); child != null; child = findNextSiblingElement(child)) {
                if (elementNames.contains(child.getTagName())) {
                    result.add(child);
                }
                // search the child even if it was matched - it can contain sub-elements with the same name
                findAllDescendantsByNames(elementNames, child, result);
            }
        }
    }

    /**
     * Collects the values of all text nodes inside a given node.
     *
     * @param topNode - Node to search in
     * @param collapseSpaces true to collapse spaces
     * @return List of non-empty text node values
     */
    public static List<String> findAllTextNodes(final Node topNode, final boolean collapseSpaces) {
        List<String> textNodes = new ArrayList<String>();
        NodeList nodes = topNode.getChildNodes();

        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            int type = node.getNodeType();

            if (type == Node.ELEMENT_NODE) {
                textNodes.addAll(findAllTextNodes(node, collapseSpaces));
            } else if (type == Node.TEXT_NODE) {
                String text = node.getNodeValue();
                if (collapseSpaces) {
                    text = TextUtils.collapseSpaces(text);
                }
                if (!"".equals(text)) {
                    textNodes.add(text);
                }
            }

        }

        return textNodes;
    }

    /**
     * Returns a list of child nodes.
     *
     * @param element - Node root to search from
     * @return List of child nodes
     */
    public static List<Node> findAllChildNodes(Element element) {
        List<Node> childNodes = new ArrayList<Node>();
        NodeList nodes = element.getChildNodes();

        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            childNodes.add(node);
        }

        return childNodes;
    }

    /**
     * Find all child elements of element element
     * @param element - Element to search from
     * @return List of elements childs
     */
    public static List<Element> findAllChildElements(Element element) {
        List<Element> childElements = new ArrayList<Element>();
        NodeList nodes = element.getChildNodes();

        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            int type = node.getNodeType();

            if (type == Node.ELEMENT_NODE) {
                childElements.add((Element) node);
            }
        }

        return childElements;

    }

    /**
     * Convenience method for finding child elements of {@code parent} with filtering.
     * Method creates a copy of list, so any further modifications of returned list won't change {@code parent} structure
     * and vice-versa.
     *
     * @param parent parent element
     * @param filter filter element filter to apply {@code parents} direct children
     * @return copy of list of {@code parents} direct children matching {@code filter}
     */
    public static List<Element> findAllChildElementsByFilter(Element parent, Predicate<Element> filter) {
        if (filter == null) {
            throw new NullPointerException("Element filter cannot be null.");
        }
        List<Element> result = new ArrayList<>();
        for (Element child = findFirstChildElement(parent); child != null; child = findNextSiblingElement(child)) {
            if (filter.test(child)) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * Find all child elements of element with expected name.
     *
     * @param parent - Element to search from
     * @param expectedName - Element name of interest
     * @return List of child elements
     */
    public static List<Element> findAllChildElementsWithName(Element parent, String expectedName) {
        if (expectedName == null) {
            throw new NullPointerException("expectedName cannot be null - cannot search elements with no tag name!");
        }

        List<Element> result = new ArrayList<>();
        for (Element child = findFirstChildElement(parent); child != null; child = findNextSiblingElement(child)) {
            if (expectedName.equals(child.getTagName())) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * Finds all child elements with expected local name.
     * @param parent parent element to be searched
     * @param expectedLocalName local name of child elements to be found
     * @return List of child elements with expected local name
     */
    public static List<Element> findAllChildElementsWithLocalName(Element parent, String expectedLocalName) {
        if (expectedLocalName == null) {
            throw new NullPointerException("expectedName cannot be null - cannot search elements with no tag name!");
        }

        List<Element> result = new ArrayList<Element>();

        for (Element foundNode = findFirstChildElementWithLocalName(parent, expectedLocalName); foundNode != null; foundNode = findNextSiblingElementWithLocalName(foundNode, expectedLocalName)) {
            result.add(foundNode);
        }

        return result;
    }

    /**
     * Finds all child elements with namespace and locoName equal to given parameters
     * @param parent element with child nodes
     * @param namespaceURI namespace uri
     * @param localName local name
     * @return List of elements with expected namespace and name
     */
    public static List<Element> findAllChildElementsWithNameNS(Element parent, String namespaceURI, String localName) {
        return findAllChildElementsByFilter(parent, new NameNSFilter(namespaceURI, localName));
    }

    /**
     * @param parent         - parent of the xml element
     * @param attributeName  - attribute name of the node, e.g. attr="a"
     * @param elementName    - the node name of which all children nodes will be searched
     * @param attributeValue - value of the mentioned attribute
     * @return - the list of children elements
     */
    public static List<Element> findAllChildElementsWithNameAndAttribute(Element parent, String elementName, String attributeName, String attributeValue) {
        return findAllChildElementsByFilter(parent, new NameAndAttributeFilter(elementName, attributeName, attributeValue));
    }

    /**
     * Finds all child text nodes of given {@code parentNode}.
     *
     * @param parentNode node whose text children we want to find
     * @return Resulting list is mutable - text nodes can be removed, but should never be modified since
     * it is the actual instance referenced by XML document!
     */
    public static LinkedList<Text> findAllChildTextNodes(Node parentNode) {
        LinkedList<Text> textNodes = Lists.newLinkedList();
        NodeList nodes = parentNode.getChildNodes();

        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            int type = node.getNodeType();

            if (type == Node.TEXT_NODE) {
                textNodes.add((Text) node);
            }

        }
        return textNodes;
    }

    /**
     * Finds first child text node of given {@code parentNode}.
     * <p>NOTE: This method will return the first child node, which is not null for any kind of Text node in the DOM.
     * In case of multiple text nodes under the same parent node, careful with the expected first Text node!</p>
     */
    public static Optional<Text> findFirstChildTextNode(Node parentNode) {
        Text textNode = null;
        NodeList nodes = parentNode.getChildNodes();

        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            int type = node.getNodeType();

            if (type == Node.TEXT_NODE) {
                textNode = (Text) node;
                break;
            }

        }
        Optional<Text> optionalTextNode = Optional.ofNullable(textNode);
        return optionalTextNode;
    }

    /**
     * Finds last child text node of given {@code parentNode}.
     * <p>NOTE: This method will return the last child node, which is not null for any kind of Text node in the DOM.
     * In case of multiple text nodes under the same parent node, careful with the expected last Text node!</p>
     */
    public static Optional<Text> findLastChildTextNode(Node parentNode) {
        Text textNode = null;
        LinkedList<Text> allChildTextNodes = findAllChildTextNodes(parentNode);
        if (!allChildTextNodes.isEmpty()) {
            textNode = allChildTextNodes.getLast();
        }

        Optional<Text> optionalTextNode = Optional.ofNullable(textNode);
        return optionalTextNode;
    }

    /**
     * Convenience call for <code>findAllDescendantTextNodes(node, false)</code>.
     *
     * @see #findAllDescendantTextNodes(org.w3c.dom.Node, boolean) 
     */
    public static LinkedList<Node> findAllTextNodes(Node topNode) {
        return findAllDescendantTextNodes(topNode, false);
    }

    /**
     * Search of all text nodes inside a given node(including node).
     *
     * @param topNode - Node to search in
     * @param allowEmpty - true to allow empty text nodes
     * @return List of text nodes(both pure Node type and any subtypes)
     */
    public static LinkedList<Node> findAllDescendantTextNodes(Node topNode, boolean allowEmpty) {
        LinkedList<Node> textNodes = Lists.newLinkedList();
        NodeList nodes = topNode.getChildNodes();

        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            int type = node.getNodeType();

            if (type == Node.ELEMENT_NODE) {
                textNodes.addAll(findAllDescendantTextNodes(node, allowEmpty));
            } else if (type == Node.TEXT_NODE) {
                final String text = node.getNodeValue();
                if (!"".equals(text.trim()) || allowEmpty) {
                    textNodes.add(node);
                }
            }
        }

        return textNodes;
    }

    /**
     * Search of all CDATA sections inside a given node(including node).
     * @param topNode - Node to search in
     * @return List of CDATA sections (both pure Node type and any subtypes)
     */
    public static List<Node> findAllDescendantCdataNodes(Node topNode) {
        LinkedList<Node> cdataNodes = Lists.newLinkedList();
        NodeList nodes = topNode.getChildNodes();
        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            int type = node.getNodeType();
            if (type == Node.ELEMENT_NODE) {
                cdataNodes.addAll(findAllDescendantCdataNodes(node));
            } else if (type == Node.CDATA_SECTION_NODE) {
                cdataNodes.add(node);
            }
        }
        return cdataNodes;
    }

    /**
     * Find all nodes to be found in nodes NodeList, and their succession is maintained in ArrayList
     * @param nodes - NodeList to search from
     * @return ArrayList of all nodes
     */
    public static ArrayList<Node> buildArrayList(NodeList nodes) {
        ArrayList<Node> list = new ArrayList<Node>(nodes.getLength());

        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            list.add(nodes.item(i));
        }

        return list;
    }


    /**
     * Converts a NodeList of elements to a list of elements.
     * @param nodes
     *            - NodeList of elements
     * @return List of all elements
     */
    public static List<Element> buildListOfElements(NodeList nodes) {

        List<Element> list = new ArrayList<Element>(nodes.getLength());

        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            list.add((Element) nodes.item(i));
        }

        return list;
    }

    /**
     * Converts <code>NodeList</code> to <code>ArrayList</code>.
     *
     * @param nodes to create <code>ArrayList</code>. NOTE: {@code NodeList} based on DOM library is mutable, so subsequent changes in returned ArrayList <b>will not</b>
     * be reflected in original {@code NodeList}!
     * @return new <code>ArrayList</code> with elements from {@code NodeList}
     */
    public static ArrayList<Node> buildListOfNodes(NodeList nodes) {
        ArrayList<Node> result = Lists.newArrayList();
        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            result.add(nodes.item(i));
        }
        return result;
    }

    /**
     * Returns attributes of provided element.
     *
     * @param node element to build it's attributes list
     * @return list of node's attributes
     */
    public static List<Attr> buildAttrsList(Element node) {
        return buildAttrsList(node.getAttributes());
    }

    /**
     * Returns all attributes from provided map.
     *
     * @param attributes to be converted to list
     * @return list of attributes
     */
    public static List<Attr> buildAttrsList(NamedNodeMap attributes) {
        int size = attributes.getLength();
        List<Attr> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            Attr item = (Attr) attributes.item(i);
            result.add(item);
        }
        return result;
    }

    /**
     * Gets <option>parent</option> and all its descendants with specified <option>expectedTagName</option> and stores them in map separately.
     * The key value is from <option>keyAttributeName</option> attribute and must be unique across all
     * <option>parent</option> element descendants.
     * Resulting map must be checked for exact size in order to detect which element was replaced after calling this method.
     *
     * @param parent parent node
     * @param expectedTagName tag name of elements to add in result
     * @param keyAttributeName key attribute name
     * @return map of elements with specified name with their values assigned to key specified by <b>keyAttributeName</b> attribute
     */
    public static Map<String, Element> getElementsByKeyUnique(Element parent, String expectedTagName, String keyAttributeName) {

        Map<String, Element> result = new HashMap<String, Element>();

        if (parent.hasAttribute(keyAttributeName) && expectedTagName.equals(parent.getTagName())) {
            String key = parent.getAttribute(keyAttributeName);
            result.put(key, parent);
        }
        for (Element node : preorderElementsWithNameAndAttr(parent, expectedTagName, keyAttributeName)){
            String key = node.getAttribute(keyAttributeName);
            result.put(key, node);
        }

        return result;
    }

    /**
     * Gets descendant elements matching {@code filter} and stores them, using their {@code keyAttrName} value as a key.
     * {@code keyAttrName} values must be unique - elements without the attribute are excluded.
     *
     * @param root {@code Element} to search
     * @param filter filter criteria for elements to search
     * @param keyAttrName attribute name to get key for element
     * @return {@code Map} of elements where key is a value of {@code keyAttrName} defined for specific {@code Element}.
     * Map will not containt {@code Element}, if {@code keyAttributeName} value is absent.
     */
    public static Map<String, Element> getElementsByKeyUnique(Element root, Predicate<Element> filter, String keyAttrName) {
        Map<String, Element> result = new HashMap<>();
        addElementsByKeyUnique(root, filter, keyAttrName, result);
        return result;
    }

    /**
     * This is helper method for {@link #getElementsByKeyUnique(Element, Predicate, String)} without instantiating new {@literal Map} instance.
     *
     * @param root {@code Element} to search
     * @param filter filter criteria for elements to search
     * @param keyAttrName attribute name to get key for element
     * @param targetMap map where {@code Element}s matching {@code filter} will be stored
     */
    public static void addElementsByKeyUnique(Element root, Predicate<Element> filter, String keyAttrName,  Map<String, Element> targetMap) {
        Element candidate = root;
        while (true) {
            candidate = findNextPreorderElementByFilter(candidate, root, filter);
            if (candidate == null) {
                return;
            } else if (candidate.hasAttribute(keyAttrName)) {
                String key = candidate.getAttribute(keyAttrName);
                targetMap.put(key, candidate);
            }
        }
    }

    /**
     * Gets all child elements with specified <option>expectedTagName</option> and stores them in map separately.
     * The key value is from <option>keyAttributeName</option> attribute and can be shared by multiple elements,
     * so search for elements should be implemented with care.
     *
     *
     * @param parent parent node
     * @param expectedTagName tag name of elements to add in result
     * @param keyAttributeName key attribute name
     * @return map of elements with specified name with their values assigned to key specified by <b>keyAttributeName</b> attribute
     */
    public static Map<String, List<Element>> getElementsByKey(Element parent, String expectedTagName, String keyAttributeName) {
        Map<String, List<Element>> result = new HashMap<String, List<Element>>();

        Element candidate = parent;
        while((candidate = findNextPreorderElementWithName(candidate, parent, expectedTagName)) != null) {
            if(candidate.hasAttribute(keyAttributeName)) {
                String key = candidate.getAttribute(keyAttributeName);
                if(!result.containsKey(key)) {
                    result.put(key,new ArrayList<Element>());
                }
                result.get(key).add(candidate);
            }
        }

        return result;
    }

    /**
     * Gets all child elements with specified <option>expectedTagName</option> and stores them in map separately.
     * The key value is from <option>keyAttributeName</option> attribute and must be unique across all
     * <option>parent</option> element children.
     * Resulting map must be checked for exact size in order to detect which element was replaced after calling this method.
     *
     * @param parent parent node
     * @param expectedTagName tag name of elements to add in result
     * @param keyAttrName key attribute name
     * @return map of elements with specified name with their values assigned to key specified by <b>keyAttributeName</b> attribute
     */
    public static Map<String, Element> obtainChildNodesByKeyUnique(Element parent, String expectedTagName, String keyAttrName) {
        Map<String, Element> result = new HashMap<String, Element>();

            for (Element node : childElementsWithNameAndAttr(parent, expectedTagName, keyAttrName)){
                String key = node.getAttribute(keyAttrName);
            result.put(key, node);
        }

        return result;
    }

    /**
     * Builds attribute map in pair: attributenodename -&gt; attributenodevalue
     *
     * @param element given element
     * @return built attribute map for given element - if no attributes were found it builds empty map
     */
    public static Map<String, String> buildAttributeMap(Element element) {
        Map<String, String> attribMap = new HashMap<String, String>();
        for (int attrIndex = 0; attrIndex < element.getAttributes().getLength(); attrIndex++) {
            final Node attr = element.getAttributes().item(attrIndex);
            attribMap.put(attr.getNodeName(), attr.getNodeValue());
        }
        return attribMap;
    }

    /**
     * Builds a map of attributes of given name and their values with corresponding value of node text content between child element.
     *
     * For example: there is provided Element mainElement as: <code><b>&lt;mainElement&gt;</b>&lt;code lang="Ascript"&gt;value a&lt;/code&gt;
     * &lt;code lang="Bscript"&gt;valueb&lt;/code&gt;<b>&lt;/mainElement&gt;</b></code><br>
     * There is provided a child element name as <b>childname</b> equal to: <b>code</b> and <b>attribute</b> name as: <b>lang</b><br>
     *
     * This in result produces map: [Ascript, value a ; Bscript, value b]
     *
     * @param mainElement element containing specified immediate childrens
     * @param childName specified child name
     * @param attributeName attribute name
     * @return built map with attribute name - value pair and content of element from node text content
     */
    public static Map<String, String> buildChildAttributeValuetoNodeValueMap(Element mainElement, String childName, String attributeName) {
       Map<String, String> attribMap = Maps.newHashMap();
       Element subElement = findFirstChildElementWithName(mainElement, childName);
       while (subElement != null) {
            for (int attrIndex = 0; attrIndex < subElement.getAttributes().getLength(); attrIndex++) {
                final Node attrNode = subElement.getAttributes().item(attrIndex);
                final String attributeNodeName = attrNode.getNodeName();
                if (attributeNodeName.equals(attributeName)) {
                    attribMap.put(attrNode.getNodeValue(), subElement.getTextContent());
                }
            }
            subElement = XMLUtils.findNextElementWithName(subElement, childName);
        }
       return attribMap;
    }

    /**
     * Converts name and attribs of the element to string. This method is useful in case we need to see exact location
     * of the incorrect element in the xml.
     *
     * @param node to be converted to string, must not be {@code null}
     * @return string representation of name and attributes of given node
     * @see #serializeElementNameAndAttrsToString(Element, Predicate)
     */
    public static String serializeElementNameAndAttrsToString(Element node) {
        return serializeElementNameAndAttrsToString(node, attr -> true);
    }

    /**
     * Converts name and attribs of the element to string. This method is useful in case we need to see exact location
     * of the incorrect element in the xml.
     *
     * @param node to be converted to string, must not be {@code null}
     * @param allowedAttrs predicate deciding which attributes are taken into account when serializing element to string
     * @return string representation of name and attributes of given node
     * @see #serializeElementNameAndAttrsToString(Element)
     */
    public static String serializeElementNameAndAttrsToString(Element node, Predicate<Attr> allowedAttrs) {
        StringBuilder result = new StringBuilder(node.getTagName());
        List<Attr> allAttrs = buildAttrsList(node);
        allAttrs
                .stream()
                .filter(allowedAttrs)
                .sorted(Comparator.comparing(Attr::getName)) // sort by attr name for ease interpretation
                .forEach(attr -> {
                    result.append(' ')
                            .append(attr.getName())
                            .append('=')
                            .append('"')
                            .append(attr.getValue())
                            .append('"');
                });

        return result.toString();
    }

    /**
     * Converts numeric XML entities in provided text to unicode characters. Used to easy inspect source of document and test expectations.
     * Example numeric entities are: {@literal &#xE50F; or &#x1D4CE;}
     *
     * @param text text with numeric entities, must not be {@code null}
     * @return text with all numeric entities converted to unicode characters
     */
    public static String convertNumericEntitiesToChars(String text) {
        Matcher matcher = NUMERIC_HEX_ENTITY_PATTERN.matcher(text);
        int lastEnd = 0;
        StringBuilder sb = new StringBuilder();

        while (matcher.find()) {
            int start = matcher.start();
            String hexString = matcher.group("hex");
            int characterDecimal = Integer.parseInt(hexString, 16);
            String beforeMatch = text.substring(lastEnd, start);
            sb.append(beforeMatch);
            if (characterDecimal > Character.MAX_VALUE) {
                char[] chars = Character.toChars(characterDecimal);
                sb.append(chars[0]).append(chars[1]);
            } else {
                sb.append((char) characterDecimal);
            }
            lastEnd = matcher.end();
        }

        if (lastEnd != 0) {
            sb.append(text.substring(lastEnd));
            return sb.toString();
        } else {
            return text;
        }
    }

    /**
     * Removes all consecutive {@link Node#TEXT_NODE} preceding {@code element}.
     */
    public static DocumentFragment removeAllTextPredecessors(Element element) {
        DocumentFragment result = element.getOwnerDocument().createDocumentFragment();
        Node predecessor = element.getPreviousSibling();
        while (predecessor != null && predecessor.getNodeType() == Node.TEXT_NODE) {
            // read the sibling before the node is moved into the fragment
            Node previous = predecessor.getPreviousSibling();
            insertAsFirstChild(result, predecessor);
            predecessor = previous;
        }
        return result;
    }

    /**
     * Removes all consecutive {@link Node#TEXT_NODE} following {@code element}.
     */
    public static DocumentFragment removeAllTextAncestors(Element element) {
        DocumentFragment result = element.getOwnerDocument().createDocumentFragment();
        Node ancestor = element.getNextSibling();
        while (ancestor != null && ancestor.getNodeType() == Node.TEXT_NODE) {
            // read the sibling before the node is moved into the fragment
            Node next = ancestor.getNextSibling();
            result.appendChild(ancestor);
            ancestor = next;
        }
        return result;
    }
    
    /**
     * Converts XML string with potentially illegal characters that need conversion
     *
     * @param text string which should have characters &amp; and &lt; converted to the applicable XML entities
     * @return For example: "Hello &lt; " will be converted to "Hello &amp;lt; "
     */
    public static String convertToXMLString(String text) {

        String convString = convertAmps(text);
        return convertLessThans(convString);

    }

    /**
     * <p>
     * Converts all old school ' amps-in-the-text ' into proper legal XML
     * '&amp;' format
     * </p>
     *
     * @param convString
     * @return
     */
    static String convertAmps(String convString) {

        int i = 0;

        while ((i = convString.indexOf('&', i)) != -1) {
            if (isXMLEntity(convString.substring(i)) == null) {
                /* Remove this '&' from the string and append the replacement
                   code in it's place in the string */
                StringBuffer wrkBuff = new StringBuffer(convString
                            .substring(0, i))
                            .append("&amp;")
                            .append(convString
                                    .substring(i + 1));

                convString = wrkBuff.toString();
            }

            i++;
        }
        return convString;
    }

    /**
     * <p>
     * Checks if this is a recognised XML encoded characters.
     * </p>
     *
     * @param suspect the character set which we suspect of being a proper XML
     *                entity.
     * @return null if this is an unknown character set, the character set for
     * the entity if it's found.
     */
    private static String isXMLEntity(String suspect) {
        return entityCodeMap.get(suspect);
    }

    /**
     * Verifies that the given Element object contains
     * at least one embedded Text node.
     */
    public static boolean hasTextChildNode(Element topElement) {

        boolean hasText = false;
        NodeList nodes = topElement.getChildNodes();
        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            int type = node.getNodeType();
            if (type == Node.TEXT_NODE) {
                String contents = node.getNodeValue().trim();
                contents = TextUtils.removeLeadingStandardAndHardSpaces(contents);
                if (contents.length() != 0) {
                    hasText = true;
                    break;
                }
            } else if (type == Node.ELEMENT_NODE) {
                if (!"tm:ti".equals(node.getNodeName())) {
                    if (hasTextChildNode((Element) node)) {
                        hasText = true;
                        break;
                    }
                }
            }
        }

        return hasText;
    }

    /**
     * Removes the first child of a given parent node with a given name and attribute value.
     * If no such child is found, nothing is removed.
     *
     * @param parent                 Element with child nodes
     * @param expectedChildName      name of child to find
     * @param attributeName          name of the attribute of the child to remove
     * @param expectedAttributeValue value of the attribute to be removed
     */
    public static void removeFirstChildElementWithNameAndAttribute(Element parent, String expectedChildName, String attributeName, String expectedAttributeValue) {

        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (Node.ELEMENT_NODE == child.getNodeType()) {
                String currentlyProcessChildName = child.getNodeName();
                Node attributeNode = child.getAttributes().getNamedItem(attributeName);
                if (expectedChildName.equals(currentlyProcessChildName) &&
                    attributeNode != null &&
                    attributeNode.getNodeName().equals(attributeName) &&
                    attributeNode.getNodeValue().equals(expectedAttributeValue)) {
                    parent.removeChild(child);
                    break;
                }
            }
        }
    }
}

package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.text.utils.XMLTextUtils;
import com.calrario.common.xml.elementfilters.NameAndAttributeFilter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.lang.StringUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XMLUtilsTest {

    private static XTMLogger logger;

    private static TestUtility tu;

    @BeforeClass
    public static void setup() {
        logger = new XTMLogger(XMLUtilsTest.class);
        try {
            tu = new TestUtility(XMLUtilsTest.class.getName(),
                    "common.test.config.dir");
        } catch (TestUtilityException tue) {
            Assert.fail(tue.getMessage());
        }

    }

    @Test
    @Ignore
    public void readDocumentFromUTF8FileName() {
        logger.info("readDocumentFromUTF8FileName");

        try {
            String fileName = tu.setTestFileName("test.utf8.filename");

            // Reinterpret the configured name as UTF-8
            fileName = new String(fileName.getBytes("ISO-8859-1"), "UTF-8");

            XMLUtils.readDocumentFromFile(fileName, true);
        } catch (XMLUtilsException | UnsupportedEncodingException e) {
            Assert.fail(e.getMessage());
        }

    }

    /*
     * Class under test for List<Element>
     * findAllChildElementsWithName(Element, String)
     */
    @Test
    public void testAllChildElementsWithName_ThrowsExceptionForNullParent() {
        try {
            XMLUtils.findAllChildElementsWithName(null, "any-tag-name");
            Assert.fail("Should throw NPE, cannot search in non-existing element!");
        } catch (NullPointerException e) {

        }
    }

    /*
     * Class under test for List<Element>
     * findAllChildElementsWithName(Element, String)
     */
    @Test
    public void testAllChildElementsWithName_ThrowsExceptionForNullExpectedName()
            throws Exception {
        Element parent = createEmptyElement();
        try {
            XMLUtils.findAllChildElementsWithName(parent, null);
            Assert.fail("Should throw NPE, cannot search elements with no tag name!");
        } catch (NullPointerException e) {

        }
    }

    /*
     * Class under test for List<Element>
     * findAllChildElementsWithName(Element, String)
     */
    @Test
    public void testFindAllChildElementsWithName_EmptyListForEpmtyParent()
            throws Exception {
        Element parent = createEmptyElement();

        List<Element> results = XMLUtils.findAllChildElementsWithName(parent,
                "any-tag-name");
        Assert.assertNotNull(results);
        Assert.assertTrue(results.isEmpty());

    }

    /*
     * Class under test for boolean
     * containsOnlyOneElement(Element)
     */
    @Test
    public void testContainsOnlyOneElement() throws XMLUtilsException {
        String fileName = tu.setTestFileName("test.XMLFile.file");
        Document doc = XMLUtils.readDocumentFromFile(fileName, true);
        NodeList nodes = doc.getElementsByTagName("root");
        Element parent = (Element) nodes.item(0);

        Assert.assertFalse(XMLUtils.containsOnlyOneElement(parent));

        List<Element> elements = XMLUtils.findAllDescendantsByNameAndAttribute(
                parent, "element", "name", "2");
        Element elementWithNameEquals2 = elements.get(0);

        List<Element> results = XMLUtils.findAllChildElementsWithName(
                elementWithNameEquals2, "gg2");

        Assert.assertEquals(1, results.size());

        Element elementGg2WithOneChild = results.get(0);
    }

    /*
     * Class under test for Element
     * findFirstChildElementByFilter
     */
    @Test
    public void testFindFirstChildElementByFilter() throws XMLUtilsException {
        String fileName = tu.setTestFileName("test.XMLFile.file");
        Document doc = XMLUtils.readDocumentFromFile(fileName, true);
        NodeList nodes = doc.getElementsByTagName("root");
        Element parent = (Element) nodes.item(0);

        Element elementFirstChild = XMLUtils.findFirstChildElementByFilter(
                parent, new NameAndAttributeFilter("element", "name", "1"));
        Attr attrNameEquals1 = elementFirstChild.getAttributeNode("name");
        Assert.assertEquals("1", attrNameEquals1.getValue());

        Element elementSecondChild = XMLUtils.findFirstChildElementByFilter(
                parent, new NameAndAttributeFilter("element", "name", "2"));
        Attr attrNameEquals2 = elementSecondChild.getAttributeNode("name");
        Assert.assertEquals("2", attrNameEquals2.getValue());
    }

    /*
     * Class under test for Element findLastChildElement(Element)
     */
    @Test
    public void testFindLastChildElement() throws XMLUtilsException {
        String fileName = tu.setTestFileName("test.XMLFile.file");
        Document doc = XMLUtils.readDocumentFromFile(fileName, true);
        NodeList nodes = doc.getElementsByTagName("root");
        Element parent = (Element) nodes.item(0);

        Element lastElementWithGg4Child = XMLUtils.findLastChildElement(parent);

        Element gg4Element = XMLUtils.findFirstChildElement(lastElementWithGg4Child);

        Assert.assertEquals("gg4", gg4Element.getTagName());
    }

    /*
     * Class under test for boolean containsChildElement(Element)
     */
    @Test
    public void testContainsChildElement() throws XMLUtilsException {
        String fileName = tu.setTestFileName("test.XMLFile.file");
        Document doc = XMLUtils.readDocumentFromFile(fileName, true);
        NodeList nodes = doc.getElementsByTagName("root");
        Element parent = (Element) nodes.item(0);

        Assert.assertTrue(XMLUtils.containsChildElement(parent));

        Element lastElementWithGg4Child = XMLUtils.findLastChildElement(parent);
        Assert.assertTrue(XMLUtils.containsChildElement(lastElementWithGg4Child));

        Element gg4Element = XMLUtils.findFirstChildElement(lastElementWithGg4Child);
        Assert.assertTrue(XMLUtils.containsChildElement(gg4Element));

        Element yoyo4Element = XMLUtils.findFirstChildElement(gg4Element);
        Assert.assertTrue(XMLUtils.containsChildElement(yoyo4Element));

        Element ok4ElementWithNoChild = XMLUtils.findFirstChildElement(yoyo4Element);
        Assert.assertFalse(XMLUtils.containsChildElement(ok4ElementWithNoChild));
    }

    /*
     * Class under test for List<Element>
     * findAllChildElementsWithLocalName(Element, String)
     */
    @Test
    public void testFindAllChildElementsWithLocalName() throws XMLUtilsException {
        String fileName = tu.setTestFileName("test.XMLFile.file");
        Document doc = XMLUtils.readDocumentFromFile(fileName, true);
        NodeList nodes = doc.getElementsByTagName("root");
        Element parent = (Element) nodes.item(0);

        List<Element> element4Childs = XMLUtils.findAllChildElementsWithLocalName(parent, "element");
        Assert.assertEquals(4, element4Childs.size());

        Element gg1IsChildElement = element4Childs.get(0);
        List<Element> element1ChildsGg1 = XMLUtils.findAllChildElementsWithLocalName(gg1IsChildElement,
                "gg1");
        Assert.assertEquals(1, element1ChildsGg1.size());

        Element gg4IsChildElement = element4Childs.get(3);
        List<Element> element1ChildsGg4 = XMLUtils.findAllChildElementsWithLocalName(gg4IsChildElement,
                "gg4");
        Assert.assertEquals(1, element1ChildsGg4.size());
    }

    /*
     * Class under test for List<Node>
     * findAllDescendantCdataNodes(Element)
     */
    @Test
    public void testFindAllDescendantCdataNodes() throws XMLUtilsException {
        File file = tu.getTestFile("cdata.xml");
        Document doc = XMLUtils.readDocumentFromFile(file, true);

        NodeList nodes = doc.getElementsByTagName("sample");
        Element parent = (Element) nodes.item(0);

        List<Node> cDataNodes = XMLUtils.findAllDescendantCdataNodes(parent);
        Assert.assertEquals("All 3 cdata section found also these in childs",
                3, cDataNodes.size());
        Assert.assertEquals(Node.CDATA_SECTION_NODE, cDataNodes.get(0)
                .getNodeType());
        Assert.assertEquals(Node.CDATA_SECTION_NODE, cDataNodes.get(1)
                .getNodeType());
        Assert.assertEquals(Node.CDATA_SECTION_NODE, cDataNodes.get(2)
                .getNodeType());

        CDATASection sectionInExample = (CDATASection) cDataNodes.get(1);
        Element exampleElement = (Element) sectionInExample.getParentNode();
        Assert.assertEquals("example", exampleElement.getTagName());
    }

    /*
     * Class under test for boolean
     * hasAnyImmediateTextNodeChildren(Element)
     */
    @Test
    public void testHasAnyImmediateTextNodeChildren() throws XMLUtilsException {
        String fileName = tu.setTestFileName("test.XMLFile.file");
        Document doc = XMLUtils.readDocumentFromFile(fileName, true);
        NodeList nodes = doc.getElementsByTagName("root");
        Element parent = (Element) nodes.item(0);

        boolean rootHasNoTextElement = XMLUtils.hasAnyImmediateTextNodeChildren(parent);
        Assert.assertFalse(rootHasNoTextElement);

        Element elementNo3withWhiteSpaces = (Element) parent.getElementsByTagName("element").item(2);
        boolean onlyWhiteSpacesNoText = XMLUtils.hasAnyImmediateTextNodeChildren(elementNo3withWhiteSpaces);
        Assert.assertFalse(onlyWhiteSpacesNoText);

        Element elementOk1WithText = (Element) ((Element) ((Element) ((Element) parent.getElementsByTagName("element").item(0))
                .getElementsByTagName("gg1").item(0))
                .getElementsByTagName("yoyo1").item(0)).getElementsByTagName(
                "ok1").item(0);
        Assert.assertTrue(XMLUtils.hasAnyImmediateTextNodeChildren(elementOk1WithText));

        Node textNodeOfOk1 = elementOk1WithText.getChildNodes().item(0);
        Assert.assertEquals(Node.TEXT_NODE, textNodeOfOk1.getNodeType());
        Assert.assertEquals("ok", textNodeOfOk1.getTextContent());
    }

    /*
     * Class under test for copyAllAttributes(Element, Element)
     */

    @Test
    public void testCopyAllAttributesWithInline() throws XMLUtilsException {
        File file = tu.getTestFile("sample1.xml");
        Document doc = XMLUtils.readDocumentFromFile(file, true);

        NodeList nodes = doc.getElementsByTagName("document");
        Element document = (Element) nodes.item(0);

        Element shortcutsSrc = (Element) document.getElementsByTagName(
                "shortcuts").item(0);
        Element iconTarget = (Element) document.getElementsByTagName("icon").item(
                0);

        Assert.assertEquals(4, iconTarget.getAttributes().getLength());
        Attr attrNameBeforeCopy = iconTarget.getAttributeNode("name");
        Assert.assertEquals("Next incomplete translation",
                attrNameBeforeCopy.getValue());

        shortcutsSrc.setAttribute("inline:aAttr", "Value");
        Assert.assertEquals("Value", shortcutsSrc.getAttribute("inline:aAttr"));

        XMLUtils.copyAllAttributes(shortcutsSrc, iconTarget, true);

        Assert.assertEquals(7, iconTarget.getAttributes().getLength());
        Attr attrNameAfterCopy = iconTarget.getAttributeNode("name");
        Assert.assertEquals("Attribute name was overwritten", "Shortcuts",
                attrNameAfterCopy.getValue());
    }

    @Test
    public void testCopyAllAttributes() throws XMLUtilsException {
        File file = tu.getTestFile("sample1.xml");
        Document doc = XMLUtils.readDocumentFromFile(file, true);

        NodeList nodes = doc.getElementsByTagName("document");
        Element document = (Element) nodes.item(0);

        Element shortcuts = (Element) document.getElementsByTagName("shortcuts").item(0);
        Element icon = (Element) document.getElementsByTagName("icon").item(0);

        Assert.assertEquals(4, icon.getAttributes().getLength());
        Attr attrNameBeforeCopy = icon.getAttributeNode("name");
        Assert.assertEquals("Next incomplete translation",
                attrNameBeforeCopy.getValue());

        XMLUtils.copyAllAttributes(shortcuts, icon);

        Assert.assertEquals(7, icon.getAttributes().getLength());
        Attr attrNameAfterCopy = icon.getAttributeNode("name");
        Assert.assertEquals("Attribute name was overwritten", "Shortcuts",
                attrNameAfterCopy.getValue());
    }

    /*
     * Class under test for copyAllNodes
     */
    @Test
    public void testCopyAllNodes() throws XMLUtilsException {
        String fileName = tu.setTestFileName("test.XMLFile.file");
        Document doc = XMLUtils.readDocumentFromFile(fileName, true);
        NodeList nodes = doc.getElementsByTagName("root");
        Element document = (Element) nodes.item(0);

        DocumentFragment fragment = doc.createDocumentFragment();

        XMLUtils.copyAllNodes(document, fragment);

        int elementsInFragmentCount = 0;

        for (int i = 0; i < fragment.getChildNodes().getLength(); i++) {
            if (fragment.getChildNodes().item(i).getNodeType() == Element.ELEMENT_NODE) {
                elementsInFragmentCount++;
            }
        }

        Assert.assertEquals(4, elementsInFragmentCount);

    }

    /*
     * Class under test for boolean isXmlSpacePreserve(Element)
     */
    @Test
    public void testIsXmlSpacePreserve() throws XMLUtilsException {
        File file = tu.getTestFile("xmlSpacePreserve.xml");
        Document doc = XMLUtils.readDocumentFromFile(file, true);

        NodeList nodes = doc.getElementsByTagName("document");
        Element document = (Element) nodes.item(0);

        NodeList nodesTag1 = document.getElementsByTagName("tag1");
        Element tag1 = (Element) nodesTag1.item(0);

        Assert.assertTrue(XMLUtils.isXmlSpacePreserve(tag1));

        NodeList nodesTag2 = document.getElementsByTagName("tag2");
        Element tag2 = (Element) nodesTag2.item(0);
        NodeList nodesTest = tag2.getElementsByTagName("test");
        Element test = (Element) nodesTest.item(0);

        Assert.assertTrue("Children are also space preserved",
                XMLUtils.isXmlSpacePreserve(test));
    }

    /*
     * Class under test for String convertNumericEntitiesToChars(String)
     */
    @Test
    public void testConvertNumericEntitiesToChars() {
        String alpha = XMLUtils.convertNumericEntitiesToChars("&#x4a;&#x61;&#x76;&#x61;&#x1d68a;");
        Assert.assertEquals("Java\uD835\uDE8A", alpha);

    }

    /*
     * Class under test for Map<String, String>
     * buildChildAttributeValuetoNodeValueMap(Element, String, String)
     */
    @Test
    public void testBuildChildAttributeValuetoNodeValueMap()
            throws XMLUtilsException {
        String xml =
                "<root>"
                        + "<element name='1'>"
                        + "<gg1 name='1'>"
                        + "<yoyo1>"
                        + "<ok1>"
                        + "ok1"
                        + "</ok1>"
                        + "</yoyo1>"
                        + "</gg1>"
                        + "</element>"
                        + "<element name='2'>"
                        + "<gg2>"
                        + "<yoyo2>"
                        + "<ok2>ok2</ok2>"
                        + "</yoyo2>"
                        + "</gg2>"
                        + "</element>" + "</root>";

        Document doc = XMLUtils.readDocumentFromString(xml, true);
        NodeList nodes = doc.getElementsByTagName("root");
        Element document = (Element) nodes.item(0);

        Map<String, String> attrs = XMLUtils.buildChildAttributeValuetoNodeValueMap(
                document, "element", "name");
        String first = attrs.get("1");
        Assert.assertEquals("ok1", first);
        String second = attrs.get("2");
        Assert.assertEquals("ok2", second);

        String third = attrs.get("3");
        Assert.assertNull(third);
    }

    /*
     * Class under test for DocumentFragment
     * removeAllTextPredecessors(Element) and removeAllTextAncestors(Element)
     */
    @Test
    public void testRemoveAllTextPredecessorsAndAncestor()
            throws XMLUtilsException {
        String xml = "<root>"
                + "asdadsadsadasdadad"
                + "<element name='1'>a</element>"
                + "<element name='2'>b</element>"
                + "<element name='3'>c</element>"
                + "<element name='4'>d</element>"
                + "tyutyuut" + "</root>";

        Document doc = XMLUtils.readDocumentFromString(xml, true);
        NodeList nodes = doc.getElementsByTagName("root");
        Element document = (Element) nodes.item(0);

        NodeList nodesBeforeOperation = document.getChildNodes();
        Assert.assertEquals("Original document was not changed", 6,
                nodesBeforeOperation.getLength());

        NodeList nodesElement = document.getElementsByTagName("element");
        DocumentFragment fragmentPredecessor = XMLUtils.removeAllTextPredecessors((Element) nodesElement.item(0));
        NodeList listTextNodesPredecssor = fragmentPredecessor.getChildNodes();
        Assert.assertEquals("Before 1st element is text node", 1,
                listTextNodesPredecssor.getLength());
        Assert.assertEquals("asdadsadsadasdadad",
                listTextNodesPredecssor.item(0).getNodeValue());
        NodeList nodesAfterPredecessorOperation = document.getChildNodes();
        Assert.assertEquals("Original document was not changed", 5,
                nodesAfterPredecessorOperation.getLength());

        DocumentFragment fragmentAncestor = XMLUtils.removeAllTextAncestors((Element) nodesElement.item(3));
        NodeList listTextNodesAncestor = fragmentAncestor.getChildNodes();
        Assert.assertEquals("Before 1st element is text node", 1,
                listTextNodesAncestor.getLength());
        Assert.assertEquals("tyutyuut", listTextNodesAncestor.item(0).getNodeValue());
        NodeList nodesAfterAncestorOperation = document.getChildNodes();
        Assert.assertEquals("Original document was not changed", 4,
                nodesAfterAncestorOperation.getLength());

    }

    /*
     * Class under test for ensureFlatStructure(Element, String)
     */
    @Test
    public void testEnsureFlatStructure() throws XMLUtilsException, XPathExpressionException {
        String xml = "<root>"
                + "<doc>"
                + "asdasd"
                + "<element name='1'>a</element>"
                + "<element name='2'>b</element>"
                + "<ele v='d'>3.1</ele>"
                + "<element name='c'>c</element>"
                + "text"
                + "<element name='4'>d</element>"
                + "tyutyuut"
                + "</doc>"
                + "</root>";

        final Document document = XMLUtils.readDocumentFromString(xml, true);
        NodeList nodes = document.getElementsByTagName("root");
        Element root = (Element) nodes.item(0);
        Element doc = (Element) root.getElementsByTagName("doc").item(0);

        Assert.assertEquals(1, doc.getElementsByTagName("ele").getLength());

        XPathFactory xPathfactory = XPathFactory.newInstance();
        XPath xpath = xPathfactory.newXPath();
        XPathExpression expression = xpath.compile("//element");
        NodeList elements = (NodeList) expression.evaluate(document,
                XPathConstants.NODESET);

        Assert.assertEquals(4, elements.getLength());

        XMLUtils.ensureFlatStructure(doc, "ele");
        Assert.assertEquals(0, doc.getElementsByTagName("ele").getLength());
        Assert.assertEquals(1, root.getElementsByTagName("ele").getLength());

        xPathfactory = XPathFactory.newInstance();
        xpath = xPathfactory.newXPath();
        expression = xpath.compile("//element");
        elements = (NodeList) expression.evaluate(document,
                XPathConstants.NODESET);

        Assert.assertEquals(2, elements.getLength());
    }

    /*
     * Class under test for String
     * getRootElementFromInputStream(InputStream)
     */
    @Test
    public void testGetRootElementFromInputStream() {
        String root = null;
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><document><page attr=\"1\">page</page></document>";
        try (InputStream is = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8.name()))) {
            root = XMLUtils.getRootElementFromInputStream(is);
        } catch (UnsupportedEncodingException e) {
            logger.error(ExceptionUtil.getStackTrace("Wrong Encoding", e));
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace("Input error", e));
        }

        Assert.assertEquals("document", root);
    }

    /*
     * Class under test for
     * removeAllChildTextNodes(Element)
     */
    @Test
    public void testRemoveAllChildTextNodes() throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root><doc><tm:tiement name='1'>ff</tm:tiement><tm:tiement name='2'>fff</tm:tiement><ele v='d'>3.1</ele><element name='c'>c</element>text<element name='4'></element>tyutyuut</doc></root>",
                true);

        NodeList nodes = document.getElementsByTagName("root");
        Element root = (Element) nodes.item(0);
        Element doc = (Element) root.getElementsByTagName("doc").item(0);

        Assert.assertEquals(7, doc.getChildNodes().getLength());

        XMLUtils.removeAllChildTextNodes(doc);

        Assert.assertEquals(2, doc.getChildNodes().getLength());
    }

    /*
     * Class under test for extractNodeDividingParent
     */
    @Test
    public void testExtractNodeDividingParent() throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root><parent>one <child>two</child> three</parent></root>",
                true);

        NodeList rootNodes = document.getElementsByTagName("root");
        Element root = (Element) rootNodes.item(0);
        NodeList parentNodes = root.getElementsByTagName("parent");
        Element parent = (Element) parentNodes.item(0);

        Assert.assertEquals("1 parent before", 1, parentNodes.getLength());

        NodeList childNodes = parent.getElementsByTagName("child");
        Element child = (Element) childNodes.item(0);

        XMLUtils.extractNodeDividingParent(child);

        parentNodes = document.getElementsByTagName("parent");

        Assert.assertEquals("2 parents after, which are not parents anymore",
                2, parentNodes.getLength());
        Assert.assertEquals("Still 1 child, but now direct", 1, root.getElementsByTagName("child").getLength());

    }

    /*
     * Class under test for Element
     * findFirstChildElementWithNameAndAttribute(Element, String, String, String)
     */
    @Test
    public void testFindFirstChildElementWithNameAndAttribute()
            throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root>"
                + "<element name='1'>ff</element>"
                + "<element name='2'>fff</element>"
                + "<element name='c'>c</element>"
                + "text"
                + "<element name='4'></element>"
                + "</root>",
                true);

        NodeList nodes = document.getElementsByTagName("root");
        Element root = (Element) nodes.item(0);

        Element elementWithAttrNameAndValueC = XMLUtils.findFirstChildElementWithNameAndAttribute(root,
                "element", "name", "c");

        Assert.assertEquals("c", elementWithAttrNameAndValueC.getAttribute("name"));

        Element elementWithAttrNameAndValue3 = XMLUtils.findFirstChildElementWithNameAndAttribute(root,
                "element", "name", "3");

        Assert.assertEquals(null, elementWithAttrNameAndValue3);
    }

    /*
     * Class under test for Element
     * findFirstChildElementWithLocalNames
     */
    @Test
    public void testFindFirstChildElementWithLocalNames()
            throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root>"
                + "<element0 name='1'>ff</element0>"
                + "<x:element1 name='2'>fff</x:element1>"
                + "<element2 name='c'>c</element2>"
                + "text"
                + "<ex:element3 name='4'></ex:element3>"
                + "</root>",
                true);

        NodeList nodes = document.getElementsByTagName("root");
        Element root = (Element) nodes.item(0);

        Element element3 = XMLUtils.findFirstChildElementWithLocalNames(root,
                "elem", "element", "element3");

        Assert.assertEquals("4", element3.getAttribute("name"));

        Element xElement1 = XMLUtils.findFirstChildElementWithLocalNames(root,
                "elem", "element", "x:element1");

        Assert.assertEquals("not found with prefix x:", null, xElement1);

        Element element1 = XMLUtils.findFirstChildElementWithLocalNames(root,
                "elem", "element", "element1");

        Assert.assertEquals("2", element1.getAttribute("name"));
    }

    /*
     * Class under test for Map<String,List<Element>> getElementsByKey(Element, String, String)
     */
    @Test
    public void testGetElementsByKey() throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root>"
                + "<element na='0' name='1'>ff</element>"
                + "<element name='4'>fff</element>"
                + "<element name='c'>c</element>"
                + "text"
                + "<element na='d' name='4'></element>"
                + "dd</root>",
                true);

        NodeList nodes = document.getElementsByTagName("root");
        Element root = (Element) nodes.item(0);

        Map<String, List<Element>> elements = XMLUtils.getElementsByKey(root,
                "element", "name");
        Assert.assertEquals("3 different values of 'name' attribute", 3, elements.size());

        Assert.assertEquals("1", elements.get("1").get(0).getAttribute("name"));
        Assert.assertEquals("c", elements.get("c").get(0).getAttribute("name"));
        Assert.assertEquals(2, elements.get("4").size());
        Assert.assertEquals("4", elements.get("4").get(0).getAttribute("name"));
        Assert.assertEquals("d", elements.get("4").get(1).getAttribute("na"));
    }

    /*
     * Class under test for removeFirstChildElementWithNameAndAttribute(Element, String, String, String)
     */
    @Test
    public void testRemoveFirstChildElementWithNameAndAttribute()
            throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root>"
                + "<element na='0' name='1'>ff</element>"
                + "<element name='4'>fff</element>"
                + "<element name='c'>c</element>"
                + "text"
                + "<element na='d' name='4'></element>"
                + "dd</root>",
                true);

        NodeList nodes = document.getElementsByTagName("root");
        Element root = (Element) nodes.item(0);

        Assert.assertEquals("4 elements at start", 4, root.getElementsByTagName("element").getLength());

        XMLUtils.removeFirstChildElementWithNameAndAttribute(root, "element",
                "name", "4");

        Assert.assertEquals("3 elements after remove, second 'element' with attr 'name' equals '4' ignored", 3,
                root.getElementsByTagName("element").getLength());

        XMLUtils.removeFirstChildElementWithNameAndAttribute(root, "element",
                "name", "d");

        Assert.assertEquals("3 elements, nothing was removed", 3,
                root.getElementsByTagName("element").getLength());
    }

    /*
     * Class under test for 
     * Element findNextSiblingElementWithLocalNames
     */
    @Test
    public void testFindNextSiblingElementWithLocalNames()
            throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root>"
                + "<element0 name='1'>ff</element0>"
                + "<x:element1 name='2'>fff</x:element1>"
                + "<element2 name='c'>c</element2>"
                + "text"
                + "<ex:element3 name='4'></ex:element3>"
                + "</root>",
                true);

        NodeList nodes = document.getElementsByTagName("root");
        Element element0 = (Element) ((Element) nodes.item(0))
                .getElementsByTagName("element0").item(0);

        Element element1 = XMLUtils.findNextSiblingElementWithLocalNames(element0,
                "element3", "element1");

        Assert.assertEquals("2", element1.getAttribute("name"));

        Element element3 = XMLUtils.findNextSiblingElementWithLocalNames(element1,
                "element0", "element3");

        Assert.assertEquals("Searches in next sibilings, not previous", "4",
                element3.getAttribute("name"));

        Element elementNull = XMLUtils.findNextSiblingElementWithLocalNames(element3,
                "element0", "element3");

        Assert.assertEquals("Searches in next sibilings, not previous and not itself",
                null, elementNull);
    }

    /*
     * Class under test for boolean
     * compareElementsChildren(Element, Element)
     */
    @Test
    public void testCompareElementsChildren() throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString( "<root>"
                + "<element name='4'><elemChild1><elemChild2_0>f</elemChild2_0></elemChild1></element>"
                + "<element name='4'><elemChild1><elemChild2_0>f</elemChild2_0></elemChild1></element>"
                + "<element>d</element>"
                + "<element name='d'>d</element>"
                + "<element name='d'>e</element>"
                + "<element name='4'><elemChild1><elemChild2_0>g</elemChild2_0></elemChild1></element>"
                + "</root>",
                true);

        NodeList nodes = document.getElementsByTagName("root");
        Element root = (Element) nodes.item(0);

        Element element1 = (Element) root.getElementsByTagName("element").item(0);
        Element element2 = (Element) root.getElementsByTagName("element").item(1);
        Element element3 = (Element) root.getElementsByTagName("element").item(2);
        Element element4 = (Element) root.getElementsByTagName("element").item(3);
        Element element5 = (Element) root.getElementsByTagName("element").item(4);
        Element element6 = (Element) root.getElementsByTagName("element").item(5);

        boolean areEqual3And4 = XMLUtils.compareElementsChildren(element3, element4);
        Assert.assertTrue("Does not compare attributte's names and values", areEqual3And4);

        boolean areEqual4And5 = XMLUtils.compareElementsChildren(element4,element5);
        Assert.assertFalse("Compares node's values", areEqual4And5);

        boolean areEqual1And6 = XMLUtils.compareElementsChildren(element1,element6);
        Assert.assertFalse("Compares node's values", areEqual1And6);

        boolean areEqual1And2 = XMLUtils.compareElementsChildren(element1,element2);
        Assert.assertTrue("Compares node's values", areEqual1And2);
    }

    @Test
    public void testConvertAmps() {
        String textWithAmp = "&text&texttext&text";
        String resultAmp1 = XMLUtils.convertAmps(textWithAmp);
        int countedAmpsCodes = StringUtils.countMatches(resultAmp1, "&amp;");
        Assert.assertEquals(3, countedAmpsCodes);

        String textWithAmpAtTheEnd = textWithAmp + "&";
        String resultAmp1Wrong = XMLUtils.convertAmps(textWithAmpAtTheEnd);
        countedAmpsCodes = StringUtils.countMatches(resultAmp1Wrong, "&amp;");
    }

    @Test
    public void testFindFirstChildElement() {
        String fileName = tu.setTestFileName("test.XMLFile.DNA");

        try {
            Document doc = XMLUtils.readDocumentFromFile(fileName, true);
            NodeList nodes = doc.getElementsByTagName("general-information");
            Element parent = (Element) nodes.item(0);

            Element findFirstChildElement = XMLUtils.findFirstChildElement(parent);
            Assert.assertEquals("display-title", findFirstChildElement.getTagName());
        } catch (XMLUtilsException e) {
            System.out.println("SASASASASASA");
            logger.error(ExceptionUtil.getStackTrace(e));
        }
    }

    @Test
    public void testFindNextPreorderElement() {
        String fileName = tu.setTestFileName("test.XMLFile.DNA");
        try {
            Document doc = XMLUtils.readDocumentFromFile(fileName, true);
            NodeList nodes = doc.getElementsByTagName("general-information");
            Element parent = (Element) nodes.item(0);

            Element findFirstChildElement = XMLUtils.findFirstChildElement(parent);
            Element elm = XMLUtils.findNextPreorderElement(findFirstChildElement, parent);
            Assert.assertEquals("text", elm.getTagName());

        } catch (XMLUtilsException e) {
            Assert.fail();
        }

    }

    @Test
    public void testImportAllChilds() {
        String fileName = tu.setTestFileName("test.XMLFile.file");

        try {

            Document tmpDoc = XMLUtils.readDocumentFromFile(fileName, true);
            NodeList nodes = tmpDoc.getElementsByTagName("root");

            Node parentNode = nodes.item(0);
            Node parentNodeContainer = tmpDoc.createElement("parentTest");
            int deepElementsNumber = 3;

            XMLUtils.importAllChilds(tmpDoc, parentNodeContainer, parentNode,
                    deepElementsNumber);

            NodeList childNodes = parentNodeContainer.getChildNodes();

            int count = countChildrenNoText(childNodes);
            Assert.assertEquals(4, count);

            String nodeName = childNodes.item(1).getChildNodes().item(1).getNodeName();
            Assert.assertEquals("gg1", nodeName);
            nodeName = childNodes.item(3).getChildNodes().item(1).getNodeName();
            Assert.assertEquals("gg2", nodeName);

            XMLUtils.removeAllChildNodes(parentNodeContainer);
            deepElementsNumber = 0;
            XMLUtils.importAllChilds(tmpDoc, parentNodeContainer, parentNode,
                    deepElementsNumber);
            childNodes = parentNodeContainer.getChildNodes();

            count = countChildrenNoText(childNodes);
            Assert.assertEquals(4, count);

            Assert.assertEquals(null, childNodes.item(1).getChildNodes().item(0));
            nodeName = childNodes.item(1).getNodeName();
            Assert.assertEquals("element", nodeName);

            XMLUtils.removeAllChildNodes(parentNodeContainer);
            deepElementsNumber = 10;
            XMLUtils.importAllChilds(tmpDoc, parentNodeContainer, parentNode,
                    deepElementsNumber);
            childNodes = parentNodeContainer.getChildNodes();

            count = countChildrenNoText(childNodes);
            Assert.assertEquals(4, count);

            Assert.assertEquals("gg1", childNodes.item(1).getChildNodes().item(1).getNodeName());
            nodeName = childNodes.item(1).getNodeName();
            Assert.assertEquals("element", nodeName);

        } catch (XMLUtilsException e) {
            Assert.fail();
        }
    }

    @Test
    public void testFindFirstChildElementWithName() {
        String fileName = tu.setTestFileName("test.XMLFile.DNA");

        try {
            Document tmpDoc = XMLUtils.readDocumentFromFile(fileName, true);
            NodeList nodes = tmpDoc.getElementsByTagName("general-information");
            Node parent = nodes.item(0);

            Element childElementWithName = XMLUtils.findFirstChildElementWithName((Element) parent, "scenario");

            Assert.assertEquals("scenario", childElementWithName.getNodeName());

            Assert.assertEquals("text", childElementWithName.getChildNodes().item(1).getNodeName());
        } catch (XMLUtilsException e) {
            Assert.fail();
        }
    }

    @Test
    public void testFindAllTextNodes() {
        String fileName = tu.setTestFileName("test.XMLFile.DNA");

        try {
            Document tmpDoc = XMLUtils.readDocumentFromFile(fileName, true);
            NodeList nodes = tmpDoc.getElementsByTagName("general-information");
            Node topNode = nodes.item(0);

            List<String> allTextNodes = XMLUtils.findAllTextNodes(topNode, true);
            Assert.assertEquals(4, allTextNodes.size());

            Assert.assertEquals("Genes, DNA, and Chromosomes", allTextNodes.get(0));
            Assert.assertEquals("How is a chromosome different from a gene or DNA?", allTextNodes.get(2));
            Assert.assertEquals( "Did you know that there are over two meters of DNA in almost every cell in your body?", allTextNodes.get(3));
        } catch (XMLUtilsException e) {
            Assert.fail();
        }

    }

    @Test
    public void testHasTextChildNode() {
        String fileName = tu.setTestFileName("test.XMLFile.DNA");

        try {
            Document tmpDoc = XMLUtils.readDocumentFromFile(fileName, true);
            NodeList nodes = tmpDoc.getElementsByTagName("general-information");
            Node parent = nodes.item(0);

            boolean hasTextChildNode = XMLUtils.hasTextChildNode((Element) parent);
            Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(hasTextChildNode));

            fileName = tu.setTestFileName("test.XMLFile.file");

            tmpDoc = XMLUtils.readDocumentFromFile(fileName, true);
            nodes = tmpDoc.getElementsByTagName("element");
            parent = nodes.item(2);

            hasTextChildNode = XMLUtils.hasTextChildNode((Element) parent);
            Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(hasTextChildNode));

        } catch (XMLUtilsException e) {
            Assert.fail();
        }
    }

    @Test
    public void testConvertLessThans() {
        String text = "x < > < > < > < > < <";
        String lessThans = XMLUtils.convertLessThans(text);
        Assert.assertEquals("x &lt; > &lt; > &lt; > &lt; > &lt; &lt;", lessThans);
    }

    @Test
    public void testFindInheritedAttribute() {
        String fileName = tu.setTestFileName("test.XMLFile.RES");

        try {
            Document tmpDoc = XMLUtils.readDocumentFromFile(fileName, true);
            NodeList nodes = tmpDoc.getElementsByTagName("xsd:sequence");
            Node parent = nodes.item(0);

            String findInheritedAttribute = XMLUtils.findInheritedAttribute(parent, "name");
            Assert.assertEquals("metadata", findInheritedAttribute);

            findInheritedAttribute = XMLUtils.findInheritedAttribute(parent, "noFound");
            Assert.assertEquals("", findInheritedAttribute);
        } catch (XMLUtilsException e) {
            Assert.fail();
        }
    }

    @Test
    public void testCompareElementsAttributes() {
        String fileName = tu.setTestFileName("test.XMLFile.file");

        try {
            Document tmpDoc = XMLUtils.readDocumentFromFile(fileName, true);
            NodeList nodes = tmpDoc.getElementsByTagName("element");

            Element firstElement = (Element) nodes.item(0);
            Element secondElement = (Element) nodes.item(1);
            boolean attributes = XMLUtils.compareElementsAttributes(firstElement, secondElement);
            Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(attributes));

            secondElement = (Element) firstElement.getChildNodes().item(1);
            attributes = XMLUtils.compareElementsAttributes(firstElement, secondElement);
            Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(attributes));

        } catch (XMLUtilsException e) {
            Assert.fail();
        }
    }

    @Test
    public void testFindNearestCommonAncestor() {
        String fileName = tu.setTestFileName("test.XMLFile.DNA");

        try {
            Document tmpDoc = XMLUtils.readDocumentFromFile(fileName, true);
            NodeList nodes = tmpDoc.getElementsByTagName("explore-question");
            Node node1 = nodes.item(0);
            nodes = tmpDoc.getElementsByTagName("answers");
            Node node2 = nodes.item(0);

            List<Node> nodeList = new ArrayList<>();
            nodeList.add(node1);
            nodeList.add(node2);
            Node nearestCommonAncestor = XMLUtils.findNearestCommonAncestor(nodeList);
            Assert.assertEquals("lesson", nearestCommonAncestor.getNodeName());

            nodes = tmpDoc.getElementsByTagName("display-title");
            node1 = nodes.item(0);
            nodes = tmpDoc.getElementsByTagName("lesson-question");
            node2 = nodes.item(0);
            nodeList = new ArrayList<>();
            nodeList.add(node1);
            nodeList.add(node2);
            nearestCommonAncestor = XMLUtils.findNearestCommonAncestor(nodeList);
            Assert.assertEquals("general-information", nearestCommonAncestor.getNodeName());
        } catch (XMLUtilsException e) {
            Assert.fail();
        }

    }

    // | Test sections for method findFirstPreorderTextNode
    @Test
    public void testFindFirstPreorderTextNodeSimple() throws XMLUtilsException {
        String documentString =
                  "<root>                                         ".trim() 
                + "  First text node                              ".trim()
                + "  <firstElement>Second text node</firstElement>".trim()
                + "  Third text node                              ".trim()
                + "</root>                                        ".trim();

        Document document = XMLUtils.readDocumentFromString(documentString,
                true);
        Node textNode = XMLUtils.findFirstPreorderTextNode(document.getDocumentElement());
        Assert.assertEquals("First text node", textNode.getNodeValue());
    }

    @Test
    public void testFindFirstPreorderTextNodeNested() throws XMLUtilsException {
        String documentString =
                  "<root>                                             ".trim()
                + "  <firstElement>                                   ".trim()
                + "    <secondElement>First text node</secondElement> ".trim()
                + "  </firstElement>                                  ".trim()
                + "  Second text node                                 ".trim()
                + "</root>                                            ".trim();

        Document document = XMLUtils.readDocumentFromString(documentString,
                true);
        Node textNode = XMLUtils.findFirstPreorderTextNode(document.getDocumentElement());
        Assert.assertEquals("First text node", textNode.getNodeValue());
    }

    @Test
    public void testFindFirstPreorderTextNodeNoTextNodes()
            throws XMLUtilsException {
        String documentString =
                  "<root>                                         ".trim() 
                + "  <firstElement><!--Comment--></firstElement>  ".trim() 
                + "  <![CDATA[ cdata section ]]>                  ".trim() 
                + "</root>                                        ".trim();

        Document document = XMLUtils.readDocumentFromString(documentString,
                true);
        Node textNode = XMLUtils.findFirstPreorderTextNode(document.getDocumentElement());
        Assert.assertNull(textNode);
    }

    @Test
    public void testFindFirstPreorderTextNodeOnlyInsideElement()
            throws XMLUtilsException {
        String documentString =
                  "<root>                                                 ".trim()
                + "  <elementToSearchIn>                                  ".trim()
                + "    <nestedElement><!-- Only comment--></nestedElement>".trim()
                + "  </elementToSearchIn>                                 ".trim()
                + "  First text node                                      ".trim()
                + "  <firstElement>Second text node</firstElement>        ".trim()
                + "  Third text node                                      ".trim()
                + "</root>                                                ".trim();

        Document document = XMLUtils.readDocumentFromString(documentString,
                true);
        Element elementToSearchIn = XMLUtils.findFirstChildElement(document.getDocumentElement());
        Node textNode = XMLUtils.findFirstPreorderTextNode(elementToSearchIn);
        Assert.assertNull(textNode);

        textNode = XMLUtils.findFirstPreorderTextNode(document.getDocumentElement());
        Assert.assertNotNull(textNode);
        Assert.assertEquals("First text node", textNode.getNodeValue());
    }

    // | Test sections for method findNextPreorderTextNode
    @Test
    public void testFindNextPreorderTextNodeSimple() throws XMLUtilsException {
        String documentString =
                  "<root>                                                 ".trim()
                + "  <elementToSearchIn>                                  ".trim()
                + "    <nestedElement><!-- Only comment--></nestedElement>".trim()
                + "  </elementToSearchIn>                                 ".trim()
                + "  First text node                                      ".trim()
                + "  <firstElement>Second text node</firstElement>        ".trim()
                + "  Third text node                                      ".trim()
                + "</root>                                                ".trim();

        Document document = XMLUtils.readDocumentFromString(documentString,
                true);

        Element rootElement = document.getDocumentElement();
        Node textNode = XMLUtils.findNextPreorderTextNode(rootElement, rootElement);

        Assert.assertEquals("First text node", textNode.getNodeValue());

        textNode = XMLUtils.findNextPreorderTextNode(textNode, rootElement);
        Assert.assertEquals("Second text node", textNode.getNodeValue());

        textNode = XMLUtils.findNextPreorderTextNode(textNode, rootElement);
        Assert.assertEquals("Third text node", textNode.getNodeValue());
    }

    @Test
    public void testFindNextPreorderTextNodeComplex() throws XMLUtilsException {
        String documentString =
                  "<overRoot>                                                             ".trim()
                + "<root>                                                                 ".trim()
                + "  <elementToSearchIn>                                                  ".trim()
                + "    <nestedElement><!-- Only comment--></nestedElement>                ".trim()
                + "  </elementToSearchIn>                                                 ".trim()
                + "  First text node                                                      ".trim()
                + "  <firstElement>                                                       ".trim()
                + "    Second text node                                                   ".trim()
                + "    <secondElement><!-- comment --></secondElement>                    ".trim()
                + "    Third text node                                                    ".trim()
                + "    <thirdElement>Fourth text node<br/>Fifth text node</thirdElement>  ".trim()
                + "    <fourthElement/>                                                   ".trim()
                + "    Sixth text node                                                    ".trim()
                + "  </firstElement>                                                      ".trim()
                + "  Seventh text node                                                    ".trim()
                + "</root>                                                                ".trim()
                + "Over text node                                                         ".trim()
                + "</overRoot>                                                            ".trim();

        Document document = XMLUtils.readDocumentFromString(documentString,
                true);

        Element rootElement = XMLUtils.findFirstChildElement(document.getDocumentElement());

        Node textNode = XMLUtils.findNextPreorderTextNode(rootElement, rootElement);
        Assert.assertEquals("First text node", textNode.getNodeValue());

        textNode = XMLUtils.findNextPreorderTextNode(textNode, rootElement);
        Assert.assertEquals("Second text node", textNode.getNodeValue());

        textNode = XMLUtils.findNextPreorderTextNode(textNode, rootElement);
        Assert.assertEquals("Third text node", textNode.getNodeValue());

        textNode = XMLUtils.findNextPreorderTextNode(textNode, rootElement);
        Assert.assertEquals("Fourth text node", textNode.getNodeValue());

        textNode = XMLUtils.findNextPreorderTextNode(textNode, rootElement);
        Assert.assertEquals("Fifth text node", textNode.getNodeValue());

        textNode = XMLUtils.findNextPreorderTextNode(textNode, rootElement);
        Assert.assertEquals("Sixth text node", textNode.getNodeValue());

        textNode = XMLUtils.findNextPreorderTextNode(textNode, rootElement);
        Assert.assertEquals("Seventh text node", textNode.getNodeValue());

        textNode = XMLUtils.findNextPreorderTextNode(textNode, rootElement);
        Assert.assertNull(textNode);
    }

    @Test
    public void testStripInvalidXMLCharacters() {

        String text = "a\uD83Da";
        String expected = "aa";
        String actual = XMLTextUtils.stripInvalidXMLCharacters(text, "");
        Assert.assertEquals(expected, actual);

        String text1 = "a\uD83D\uDE00a";
        String expected1 = text1;
        String actual1 = XMLTextUtils.stripInvalidXMLCharacters(text1, "");
        Assert.assertEquals(expected1, actual1);

    }

    @Test
    public void testFindAllChildTextNodes() throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root>text value 1<element name='1'>ff</element>"
                + "<element name='2'>fff</element>text value 2<element name='c'>c</element>"
                + "text value 3<element name='4'/>text value 4</root>", true);
        String expectedValues = "text value 1|text value 2|text value 3|text value 4";

        Element root = document.getDocumentElement();
        LinkedList<Text> allChildTextNodes = XMLUtils.findAllChildTextNodes(root);
        Assert.assertNotNull(allChildTextNodes);
        String actualValues = allChildTextNodes.stream().map(Text::getNodeValue).collect(Collectors.joining("|"));
        Assert.assertEquals("text value 1|text value 2|text value 3|text value 4", actualValues);
    }

    @Test
    public void testFindFirstChildTextNode() throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root>text value 1<element name='1'>ff</element>"
                + "<element name='2'>fff</element>text value 2<element name='c'>c</element>"
                + "text value 3<element name='4'/>text value 4</root>", true);
        String expectedValue = "text value 1";

        Element root = document.getDocumentElement();
        Optional<Text> firstChildTextNode = XMLUtils.findFirstChildTextNode(root);

        Assert.assertTrue(firstChildTextNode.isPresent());
        Assert.assertEquals("text value 1", firstChildTextNode.get().getNodeValue());

    }

    @Test
    public void testFindLastChildTextNode() throws XMLUtilsException {
        Document document = XMLUtils.readDocumentFromString("<root>text value 1<element name='1'>ff</element>"
                + "<element name='2'>fff</element>text value 2<element name='c'>c</element>"
                + "text value 3<element name='4'/>text value 4</root>", true);
        String expectedValue = "text value 4";

        Element root = document.getDocumentElement();
        Optional<Text> firstChildTextNode = XMLUtils.findLastChildTextNode(root);

        Assert.assertTrue(firstChildTextNode.isPresent());
        Assert.assertEquals("text value 4", firstChildTextNode.get().getNodeValue());
    }



    // | Private methods
    private Element createEmptyElement() throws XMLUtilsException {
        return XMLUtils.createEmptyDocument("root").getDocumentElement();
    }

    private int countChildrenNoText(NodeList childNodes) {
        int count = 0;
        int len = childNodes.getLength();

        for (int i = 0; i < len; i++) {
            if (childNodes.item(i).getNodeType() != Node.TEXT_NODE) {
                count++;
            }
        }
        return count;
    }//countChildrenNoText

}//XMLUtilsTest

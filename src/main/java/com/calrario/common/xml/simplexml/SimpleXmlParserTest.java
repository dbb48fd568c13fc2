/*
 * JUnit tests that parse prepared inputs located through TestUtility and check the SimpleXmlItem
 * trees returned by SimpleXmlParser. They cover flat mode (recursive false) and recursive mode,
 * each with and without valueAsChild. Each test opens the file named by setTestFileName, calls
 * getNodes for one tag name, and asserts on counts, names, attributes, values and children.
 * Exceptions are caught, logged and fail the test. Assertion failures are Errors that escape catch
 * (Exception), so they still fail the test.
 */
package com.calrario.common.xml.simplexml;

import com.calrario.common.XTMLogger;
import com.calrario.common.file.FileUtils;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.test.TestUtility;

import java.io.InputStream;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class SimpleXmlParserTest {
    private static XTMLogger logger = new XTMLogger(SimpleXmlParserTest.class);
    private static TestUtility tu;

    /**
     * Runs once before all tests; if TestUtility cannot be built, the error is logged and rethrown,
     * so no test runs with tu null.
     */
    @BeforeClass
    public static void setUp() {
        try {
            tu = new TestUtility(SimpleXmlParserTest.class.getName(), "common.test.config.dir");
        } catch (final Exception ex) {
            logger.errorFull(ex);
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Flat mode on test1: the two item elements come back in document order, each carrying its own
     * name attribute value and not the other's.
     */
    @Test
    public void test1() {
        try {
            String fileName = tu.setTestFileName("test1");
            InputStream is = new XTMFileInputStream(fileName);
            SimpleXmlParser parser = new SimpleXmlParser();
            List<SimpleXmlItem> nodes = parser.getNodes(is, "item", false);

            Assert.assertTrue(nodes.size() == 2);

            SimpleXmlItem node1 = nodes.get(0);
            SimpleXmlItem node2 = nodes.get(1);
            Assert.assertTrue(node1.getNodeName().equals("item"));
            Assert.assertTrue(node2.getNodeName().equals("item"));

            Assert.assertTrue(node1.getAttributes().containsKey("name"));
            Assert.assertTrue(node2.getAttributes().containsKey("name"));

            // Both nodes share the key name, so only containsValue tells them apart.
            Assert.assertTrue(node1.getAttributes().containsValue("item1"));
            Assert.assertFalse(node1.getAttributes().containsValue("item2"));

            Assert.assertTrue(node2.getAttributes().containsValue("item2"));
            Assert.assertFalse(node2.getAttributes().containsValue("item1"));


        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * Flat mode gives each item two children and keeps attributes per child: the first child has
     * none, and the second has the value child2.
     */
    @Test
    public void test2() {
        try {
            String fileName = tu.setTestFileName("test2");
            InputStream is = new XTMFileInputStream(fileName);
            SimpleXmlParser parser = new SimpleXmlParser();
            List<SimpleXmlItem> nodes = parser.getNodes(is, "item", false);

            Assert.assertTrue(nodes.size() == 2);

            SimpleXmlItem node1 = nodes.get(0);
            SimpleXmlItem node2 = nodes.get(1);

            Assert.assertTrue(node1.getAttributes().containsKey("name"));
            Assert.assertTrue(node2.getAttributes().containsKey("name"));

            Assert.assertTrue(node1.getChildListSize() == 2);
            Assert.assertTrue(node2.getChildListSize() == 2);

            Assert.assertTrue(node1.getChild(0).getAttributes().isEmpty());

            Assert.assertFalse(node1.getChild(0).getAttributes().containsValue("child2"));

            Assert.assertFalse(node1.getChild(1).getAttributes().isEmpty());
            Assert.assertTrue(node1.getChild(1).getAttributes().containsValue("child2"));

            Assert.assertTrue(node2.getChildListSize() == 2);


        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * Checks the third item's childsMap. Keys are child element names and values are their text,
     * so ch3 appears as a value but never as a key.
     */
    @Test
    public void test3() {
        try {
            String fileName = tu.setTestFileName("test3");
            InputStream is = new XTMFileInputStream(fileName);
            SimpleXmlParser parser = new SimpleXmlParser();
            List<SimpleXmlItem> nodes = parser.getNodes(is, "item", false);

            SimpleXmlItem node3 = nodes.get(2);
            // Four children, the third (index 2) holding the text ch3.
            Assert.assertTrue(node3.getChildListSize() == 4);

            Assert.assertTrue(node3.getChild(2).getValue().equals("ch3"));

            Assert.assertTrue(node3.getChildsMap().containsKey("child1"));
            Assert.assertTrue(node3.getChildsMap().containsKey("child2"));
            Assert.assertTrue(node3.getChildsMap().containsKey("child3"));
            Assert.assertTrue(node3.getChildsMap().containsKey("child4"));

            Assert.assertFalse(node3.getChildsMap().containsKey("ch3"));
            Assert.assertTrue(node3.getChildsMap().containsValue("ch3"));

        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * Recursive mode builds nested children. The item's second child has four children, and the
     * first of those, child5, has a third child child34 with value t, three levels under the item.
     */
    @Test
    public void test4() {
        try {
            String fileName = tu.setTestFileName("test4");
            InputStream is = new XTMFileInputStream(fileName);
            SimpleXmlParser parser = new SimpleXmlParser();
            List<SimpleXmlItem> nodes = parser.getNodes(is, "item", true);

            SimpleXmlItem node = nodes.get(0);
            Assert.assertTrue(node.getChildListSize() == 4);

            SimpleXmlItem child = node.getChild(1);
            Assert.assertTrue(child.getChildListSize() == 4);

            Assert.assertTrue(child.getChild(0).getNodeName().equals("child5"));
            Assert.assertTrue(child.getChild(0).getChild(2).getNodeName().equals("child34"));
            Assert.assertTrue(child.getChild(0).getChild(2).getValue().equals("t"));

        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * In flat mode a child's value keeps its inner markup as text instead of being split into
     * children, and a plain text child reports no children.
     */
    @Test
    public void test5() {
        try {
            String fileName = tu.setTestFileName("test5");
            InputStream is = new XTMFileInputStream(fileName);
            SimpleXmlParser parser = new SimpleXmlParser();
            List<SimpleXmlItem> nodes = parser.getNodes(is, "item", false);

            SimpleXmlItem node1 = nodes.get(0);
            Assert.assertTrue(node1.getChildListSize() == 2);

            SimpleXmlItem child = node1.getChild(1);
            Assert.assertTrue(child.getValue().equals("pl, sp, ne"));
            Assert.assertEquals(child.getChildListSize(), 0L);

            SimpleXmlItem node2 = nodes.get(1);
            Assert.assertTrue(node2.getChildListSize() == 3);
            SimpleXmlItem child1 = node2.getChild(1);
            Assert.assertTrue(child1.getValue().equals("ch3"));

            SimpleXmlItem child2 = node2.getChild(2);
            // The expected markup shows child9 keeping attribute a, and empty elements written as
            // an open and close tag pair.
            Assert.assertTrue("<child7><child8>test5</child8><child9 a=\"2\"></child9></child7> <child></child>test".equals(child2.getValue()));

        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * Parses the same input in both modes to contrast them: flat mode keeps each child as one
     * value, while recursive mode splits it into nested items.
     */
    @Test
    public void test6() {
        try {
            String fileName = tu.setTestFileName("test6");

            SimpleXmlParser parser = new SimpleXmlParser();
            List<SimpleXmlItem> nodes = parser.getNodes(new XTMFileInputStream(fileName), "children", false);

            SimpleXmlItem node1 = nodes.get(0);
            Assert.assertEquals(node1.getChildListSize(), 4L);

            SimpleXmlItem child1 = node1.getChild(0);
            Assert.assertEquals("<p name=\"title\">Article 1</p><p name=\"content\">Something</p>", child1.getValue());

            // A new stream is opened because the first one has already been read; the same parser
            // is reused and its node list replaced.
            nodes = parser.getNodes(new XTMFileInputStream(fileName), "children", true);

            SimpleXmlItem nodeS = nodes.get(0);
            Assert.assertEquals(nodeS.getChild(0).getChildListSize(), 2L);

            SimpleXmlItem childS = nodeS.getChild(0).getChild(0);

            Assert.assertTrue(childS.getAttributes().containsKey("name"));
            Assert.assertFalse(childS.getAttributes().containsKey("title"));
            // The attribute key is name and its value is title, so containsKey fails for title
            // while containsValue succeeds.
            Assert.assertTrue(childS.getAttributes().containsValue("title"));

            Assert.assertEquals(childS.getValue(), "Article 1");

            SimpleXmlItem childT = nodeS.getChild(2);
            // Recursive mode still stores text plus serialized child markup in the parent's value,
            // while only the element children html and n count as children.
            Assert.assertEquals(" nothing<html background=\"232323\"> s<b></b><p>some</p></html> n <n></n> ", childT.getValue());

            Assert.assertEquals(childT.getChildListSize(), 2L);
            Assert.assertEquals(childT.getChild(0).getNodeName(), "html");

        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * Expects six children for news-item, and an empty list, not the earlier result, when a second
     * call asks for a tag absent from the input.
     */
    @Test
    public void test7() {
        try {
            String fileName = tu.setTestFileName("test7");

            SimpleXmlParser parser = new SimpleXmlParser();
            List<SimpleXmlItem> nodes = parser.getNodes(new XTMFileInputStream(fileName), "news-item", false);

            SimpleXmlItem node1 = nodes.get(0);
            Assert.assertEquals(node1.getChildListSize(), 6L);

            nodes = parser.getNodes(new XTMFileInputStream(fileName), "non-existing", false);
            Assert.assertTrue(nodes.isEmpty());

        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * Reuses the test1 input and compares the first child's value with the whole text of
     * prepareFile1, so any change in how values are assembled shows up here.
     */
    @Test
    public void test8() {
        try {
            String fileName = tu.setTestFileName("test1");
            InputStream is = new XTMFileInputStream(fileName);
            SimpleXmlParser parser = new SimpleXmlParser();
            List<SimpleXmlItem> nodes = parser.getNodes(is, "item", false);

            Assert.assertTrue(nodes.size() == 2);

            SimpleXmlItem node1 = nodes.get(0);
            Assert.assertTrue(node1.getNodeName().equals("item"));

            String prepareFileName = tu.setTestFileName("prepareFile1");
            String preparedResult = FileUtils.readStringFromFile(prepareFileName);

            Assert.assertTrue(node1.getChild(0).getValue().equals(preparedResult));

        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * Recursive parse of three house nodes, then SimpleXmlUtils.getElementsByTagName for room with
     * its flag true and then false, expecting 3 and 8 matches. The fourth match's value is markup,
     * so a room keeps its nested elements as text.
     */
    @Test
    public void test9() {
        try {
            String fileName = tu.setTestFileName("test8");
            InputStream is = new XTMFileInputStream(fileName);
            SimpleXmlParser parser = new SimpleXmlParser();

            List<SimpleXmlItem> nodes = parser.getNodes(is, "house", true, false);
            Assert.assertTrue(nodes.size() == 3);

            List<SimpleXmlItem> elements = SimpleXmlUtils.getElementsByTagName(nodes, "room", true);
            Assert.assertEquals(elements.size(), 3L);
            Assert.assertEquals(elements.get(1).getChildListSize(), 2L);

            elements = SimpleXmlUtils.getElementsByTagName(nodes, "room", false);
            Assert.assertEquals(elements.size(), 8L);

            Assert.assertEquals(elements.get(2).getValue(), "sredni");
            Assert.assertEquals(elements.get(3).getValue(), "<some>test</some>");
        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * Flat mode with valueAsChild: text around the single item becomes unnamed children (null node
     * name) at indices 0 and 2 with surrounding spaces kept, and the element sits at index 1.
     */
    @Test
    public void test10() {
        try {
            String fileName = tu.setTestFileName("test9");
            InputStream is = new XTMFileInputStream(fileName);
            SimpleXmlParser parser = new SimpleXmlParser();

            List<SimpleXmlItem> nodes = parser.getNodes(is, "items", false, true);
            Assert.assertTrue(nodes.size() == 1);

            Assert.assertEquals(3L, nodes.get(0).getChildListSize());
            Assert.assertEquals(" test9 ", nodes.get(0).getChild(0).getValue());
            Assert.assertNull(nodes.get(0).getChild(0).getNodeName());

            Assert.assertEquals("item", nodes.get(0).getChild(1).getNodeName());

            Assert.assertNull(nodes.get(0).getChild(2).getNodeName());
            Assert.assertEquals(" other", nodes.get(0).getChild(2).getValue());

        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }

    /**
     * Recursive mode with valueAsChild: text before and after item becomes unnamed children at
     * indices 0 and 2. Inside item, the middle child's value aa<b>bb</b>cc shows text and the
     * serialized b element joined in order.
     */
    @Test
    public void test11() {
        try {
            String fileName = tu.setTestFileName("test10");
            InputStream is = new XTMFileInputStream(fileName);
            SimpleXmlParser parser = new SimpleXmlParser();

            List<SimpleXmlItem> nodes = parser.getNodes(is, "items", true, true);

            Assert.assertTrue(nodes.size() == 1);

            Assert.assertEquals(3L, nodes.get(0).getChildListSize());
            Assert.assertEquals("test10", nodes.get(0).getChild(0).getValue());
            Assert.assertNull(nodes.get(0).getChild(0).getNodeName());

            Assert.assertEquals("item", nodes.get(0).getChild(1).getNodeName());

            Assert.assertNull(nodes.get(0).getChild(2).getNodeName());
            Assert.assertEquals("other", nodes.get(0).getChild(2).getValue());

            Assert.assertEquals(3L, nodes.get(0).getChild(1).getChildListSize());
            Assert.assertEquals("item1", nodes.get(0).getChild(1).getChild(0).getValue());
            Assert.assertEquals("aa<b>bb</b>cc", nodes.get(0).getChild(1).getChild(1).getValue());
            Assert.assertEquals("item2", nodes.get(0).getChild(1).getChild(2).getValue());

        } catch (Exception ex) {
            logger.errorFull(ex);
            Assert.fail(ex.toString());
        }
    }
}

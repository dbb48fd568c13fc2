/*
 * JUnit tests that load a source XML and a comments configuration from the test data directory,
 * run StandardCommentsProvider over every element of one name, and compare the gathered comments
 * with an expected list. Each test supplies the file names, the extension given to the provider,
 * the element name to visit, and the expected count and values, while testComments does the work.
 * Order in the expected list matters: comments are gathered element by element in the order the
 * elements are returned, and within one element in rule order.
 */
package com.calrario.common.text.segment.comments;

import com.google.common.collect.Lists;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.text.segment.SegmentInfoProviderException;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.File;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StandardCommentsProviderTest {

    /**
     * Shared by all tests and set once in setup before any test runs.
     */
    private static TestUtility tu;

    @BeforeClass
    public static void setup() {
        try {
            tu = new TestUtility(StandardCommentsProviderTest.class.getName(), "common.test.config.dir");
        } catch (TestUtilityException tue) {
            // Turns a test configuration error into a failed class setup rather than an uncaught
            // exception.
            Assert.fail(tue.getMessage());
        }
    }

    @Test
    public void testZyngaStringsCommentsProvider() throws Exception {
        List<String> expectedComments = Lists.newArrayList(
                "LOGIN SCREEN",
                "Very important that localizations insert \"%@\" where number of chips would be, otherwise game could crash",
                "Error handling",
                "Make sure the \\n\\n is between the message and the email",
                "This is a comment. max length=30 min length = 10",
                "another comment. dnt=true",
                "Comment about the following string about the game people",
                "Comment about the game animals",
                "Tell the user why they should feed bricks, maxlen=40",
                "DNT=true");
        // The leading dot means this extension never equals the spreadsheet names checked by
        // OldXPathGenerationRule, so such rules build the ancestor-chain context.
        testComments("comments.strings.xml", "comments.strings-config.xml", ".strings", "text", 10, expectedComments);
    }

    @Test
    public void testBabelmediaXlsxCommentsProviderEmpty() throws Exception {
        List<String> expectedComments = Lists.newArrayList();
        // A config that yields nothing for any is element gives an empty list and a count of 0.
        testComments("comments.xlsx.xml", "comments.xlsx-config-empty.xml", "xlsx", "is", 0, expectedComments);
    }

    @Test
    public void testBabelmediaXlsxCommentsProviderCell() throws Exception {
        List<String> expectedComments = Lists.newArrayList("sample_user:\nComment to aa.", "sample_user:\nComment to cc.");
        testComments("comments.xlsx.xml", "comments.xlsx-config-cell.xml", "xlsx", "is", 2, expectedComments);
    }

    @Test
    public void testBabelmediaXlsxCommentsProviderColumn() throws Exception {
        List<String> expectedComments = Lists.newArrayList("aa", "cc", "some text",
                "aa", "cc", "some text",
                "aa", "cc", "some text",
                "aa", "cc", "some text",
                "aa", "cc", "some text");
        // Five repetitions of the same three values give the count of 15.
        testComments("comments.xlsx.xml", "comments.xlsx-config-column.xml", "xlsx", "is", 15, expectedComments);
    }

    @Test
    public void testBabelmediaXlsxCommentsProviderCellAndColumn() throws Exception {
        List<String> expectedComments = Lists.newArrayList("aa", "cc", "some text",
                "sample_user:\nComment to aa.", "aa", "cc", "some text",
                "aa", "cc", "some text",
                "sample_user:\nComment to cc.", "aa", "cc", "some text",
                "aa", "cc", "some text");
        // 17 is the 15 column comments plus the 2 cell comments from the two tests above, so both
        // kinds must combine without loss or extra entries.
        testComments("comments.xlsx.xml", "comments.xlsx-config-cell-and-column.xml", "xlsx", "is", 17, expectedComments);
    }

    @Test
    public void testNodeNameParentLevel1() throws Exception {
        List<String> expectedComments = Lists.newArrayList("comment1", "comment2", "comment4", "comment5", "comment3");
        // From here on the count is taken from the expected list itself, so the values and their
        // order carry the check.
        testComments("comments.xml", "comments-config.xml", "xml", "trans", expectedComments.size(), expectedComments);
    }

    @Test
    public void testNodeNameParentLevel2() throws Exception {
        List<String> expectedComments = Lists.newArrayList("root", "root", "comment2", "comment4", "root");
        // The value root appears three times, so equal comments from different elements are
        // expected to stay separate rather than merged.
        testComments("comments.xml", "comments-config2.xml", "xml", "trans", expectedComments.size(), expectedComments);
    }

    @Test
    public void testAttributeName() throws Exception {
        List<String> expectedComments = Lists.newArrayList("comment", "commentD", "commentD");
        testComments("comments.xml", "comments-config-attrName.xml", "xml", "trans2", expectedComments.size(), expectedComments);
    }

    @Test
    public void testAttributeName2() throws Exception {
        List<String> expectedComments = Lists.newArrayList("comment");
        testComments("comments.xml", "comments-config4.xml", "xml", "trans2", expectedComments.size(), expectedComments);
    }

    @Test
    public void testElementAttrContent() throws Exception {
        List<String> expectedComments = Lists.newArrayList("comment1", "comentText",
                "comment2", "comentText", "comment4",
                "comment5", "comment3", "comment6",
                "comment", "comment7", "comment8",
                "commentD", "comment9", "commentD",
                "comentText");
        testComments("comments-all.xml", "comments-config-all.xml", "xml", "trans", expectedComments.size(), expectedComments);
    }

    @Test
    public void testSibling() throws Exception {
        List<String> expectedComments = Lists.newArrayList("comment");
        testComments("commentsSibling.xml", "comments-config-sibling.xml", "xml", "trans", expectedComments.size(), expectedComments);
    }

    @Test
    public void testPrefix_empty() throws Exception {
        List<String> expectedComments = Lists.newArrayList("comment");
        testComments("commentsPrefixGeneral.xml", "comments-config-Prefix_empty.xml", "xml", "trans", expectedComments.size(), expectedComments);
    }

    @Test
    public void testPrefix_normalText() throws Exception {
        List<String> expectedComments = Lists.newArrayList("alaMa|comment");
        testComments("commentsPrefixGeneral.xml", "comments-config-Prefix_normalText.xml", "xml", "trans", expectedComments.size(), expectedComments);
    }

    @Test
    public void testPrefix_specialText() throws Exception {
        List<String> expectedComments = Lists.newArrayList(" ! $ % () & < > : comment");
        testComments("commentsPrefixGeneral.xml", "comments-config-Prefix_specialText.xml", "xml", "trans", expectedComments.size(), expectedComments);
    }

    @Test
    public void testPrefix_normalText_multipleRules() throws Exception {
        List<String> expectedComments = Lists.newArrayList("r1|comment", "r2|comment", "r3|comment");
        // Three rules matching the same element give three comments in config order, each carrying
        // its own prefix.
        testComments("commentsPrefixGeneral.xml", "comments-config-Prefix_normalText_multipleRules.xml", "xml", "trans", expectedComments.size(), expectedComments);
    }

    @Test
    public void testPrefix_normalText_multipleNodes() throws Exception {
        List<String> expectedComments = Lists.newArrayList("problem|trans text", "problem|trans text 2");
        // Two matching trans elements each give one comment with the same prefix, in visiting
        // order.
        testComments("commentsPrefixGeneral.xml", "comments-config-Prefix_normalText_multipleNodes.xml", "xml", "trans", expectedComments.size(), expectedComments);
    }

    private void testComments(String testFileName, String commentsConfigFileName, String extension, String elementName, long expectedCommentsSize, List<String> expectedComments)
            throws XMLUtilsException, SegmentInfoProviderException {
        String sourceXmlFromStringsFilePath = tu.setTestFile(testFileName);
        String configXmlFilePath = tu.setTestFile(commentsConfigFileName);

        Document document = XMLUtils.readDocumentFromFile(sourceXmlFromStringsFilePath, true);

        File configFile = new File(configXmlFilePath);
        StandardCommentsProvider commentsProvider = new StandardCommentsProvider(extension);
        // Rules are loaded before any element is processed; the extension given to the constructor
        // decides the spreadsheet context for older XPath rules.
        commentsProvider.loadConfigFile(configFile);

        // Every descendant with the given name is visited, and the comments of all of them go into
        // one flat list.
        List<Element> relevantElements = XMLUtils.findAllDescendantsByName(elementName, document.getDocumentElement());

        List<String> allFinalComments = Lists.newArrayList();
        for (Element element : relevantElements) {
            List<String> comments = commentsProvider.obtainComments(element);
            allFinalComments.addAll(comments);
        }

        // Prints the gathered comments so a failing run shows the actual values.
        System.out.println(allFinalComments);

        // Comparing the whole list first reports wrong values or order; the size check after it
        // adds only the explicit count.
        Assert.assertEquals(expectedComments, allFinalComments);

        Assert.assertEquals(expectedCommentsSize, allFinalComments.size());
    }

}

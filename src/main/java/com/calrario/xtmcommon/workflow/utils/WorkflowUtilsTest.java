/*
 * JUnit 4 tests that fix the naming rules of WorkflowUtils. getStepName joins name and number,
 * getStepNameByParsing keeps the name whole when a number is given, and
 * parseStepNameAndOrderNumber splits off only the final digit run and trims the rest. Each test
 * method reuses its locals across several cases and asserts right after each call.
 */
package com.calrario.xtmcommon.workflow.utils;

import com.calrario.common.collections.Tuple;

import org.junit.Assert;
import org.junit.Test;

public class WorkflowUtilsTest {

    @Test
    public void testGetStepName() {
        String stepReferenceName = null;

        Integer orderNumber = null;

        String stepName = null;

        stepReferenceName = "testName";

        orderNumber = 1;

        stepName = WorkflowUtils.getStepName(stepReferenceName, orderNumber);

        // "testName" joined with 1 and no separator.
        Assert.assertEquals("testName1", stepName);

        stepReferenceName = "testName";

        orderNumber = null;

        stepName = WorkflowUtils.getStepName(stepReferenceName, orderNumber);

        Assert.assertEquals("testName", stepName);

        stepReferenceName = "";

        orderNumber = 3;

        stepName = WorkflowUtils.getStepName(stepReferenceName, orderNumber);

        // An empty reference name is skipped, leaving only the number.
        Assert.assertEquals("3", stepName);

        stepReferenceName = "";

        orderNumber = null;

        stepName = WorkflowUtils.getStepName(stepReferenceName, orderNumber);

        // With neither part present, the result is the empty string.
        Assert.assertEquals("", stepName);
    }

    @Test
    public void testGetStepNameByParsing() {
        String stepName = null;

        Integer orderNumber = null;

        String stepNameByParsing = null;

        stepName = "testName";
        orderNumber = 1;

        stepNameByParsing = WorkflowUtils.getStepNameByParsing(stepName, orderNumber);

        Assert.assertEquals("testName1", stepNameByParsing);

        stepName = "     testName";
        orderNumber = 2;

        stepNameByParsing = WorkflowUtils.getStepNameByParsing(stepName, orderNumber);

        // Given a number, the name is not split but only trimmed of its leading spaces, then the
        // number is appended.
        Assert.assertEquals("testName2", stepNameByParsing);

        stepName = "     testName2";
        orderNumber = 2;

        stepNameByParsing = WorkflowUtils.getStepNameByParsing(stepName, orderNumber);

        // The name's own trailing 2 is kept because a number was given, so the digit appears
        // twice.
        Assert.assertEquals("testName22", stepNameByParsing);

        stepName = "     testName2_";
        orderNumber = 2;

        stepNameByParsing = WorkflowUtils.getStepNameByParsing(stepName, orderNumber);

        // The underscore ends the name, and the given number is simply appended after it.
        Assert.assertEquals("testName2_2", stepNameByParsing);

        stepName = "     testName2_2";
        orderNumber = 2;

        stepNameByParsing = WorkflowUtils.getStepNameByParsing(stepName, orderNumber);

        Assert.assertEquals("testName2_22", stepNameByParsing);

        stepName = "     testName2_2";
        orderNumber = null;

        stepNameByParsing = WorkflowUtils.getStepNameByParsing(stepName, orderNumber);

        // With no number, the regex splits off "testName2_" and 2, and trimming removes the
        // leading spaces before they are rejoined.
        Assert.assertEquals("testName2_2", stepNameByParsing);
    }

    @Test
    public void testParseStepNameAndOrderNumber() {

        Integer orderNumber = null;

        String stepNameByParsing = null;

        Integer right = null;
        String left = null;

        Tuple<String, Integer> parseStepNameAndOrderNumber = null;

        stepNameByParsing = "testName1";

        // orderNumber is still null here and in the following cases up to "22", so every one of
        // them goes through the regex split.
        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        Assert.assertEquals(new Integer(1), right);
        Assert.assertEquals("testName", left);

        stepNameByParsing = "testName 1";

        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        // Group 1 is "testName " with its trailing space; the trim yields "testName".
        Assert.assertEquals(new Integer(1), right);
        Assert.assertEquals("testName", left);

        stepNameByParsing = "testName   1";

        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        Assert.assertEquals(new Integer(1), right);
        Assert.assertEquals("testName", left);

        stepNameByParsing = "testName1 1";

        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        // Only the last digit run is taken as the number. The earlier 1 stays in the name as
        // "testName1 ", which is then trimmed.
        Assert.assertEquals(new Integer(1), right);
        Assert.assertEquals("testName1", left);

        stepNameByParsing = "testName_ 1";

        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        Assert.assertEquals(new Integer(1), right);
        Assert.assertEquals("testName_", left);

        stepNameByParsing = "   testName 1 1 1";

        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        Assert.assertEquals(new Integer(1), right);
        // Group 1 is "   testName 1 1 "; trimming both ends gives "testName 1 1".
        Assert.assertEquals("testName 1 1", left);

        stepNameByParsing = " 1 1 1 testName 1 1 1";

        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        Assert.assertEquals(new Integer(1), right);
        // The leading digits stay in the name, because the lazy first group must take at least the
        // first character and the number group only matches at the end.
        Assert.assertEquals("1 1 1 testName 1 1", left);

        // A number is now given, so the regex is skipped and "22" is kept as the name unchanged.
        stepNameByParsing = "22";
        orderNumber = 22;

        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        Assert.assertEquals(new Integer(22), right);
        Assert.assertEquals("22", left);

        stepNameByParsing = " test2_2";
        orderNumber = 2;

        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        Assert.assertEquals(new Integer(2), right);
        // With a number given, the name is only trimmed of its leading space, so "_2" stays part
        // of it.
        Assert.assertEquals("test2_2", left);

        stepNameByParsing = " test22";
        orderNumber = 2;

        parseStepNameAndOrderNumber = WorkflowUtils.parseStepNameAndOrderNumber(stepNameByParsing, orderNumber);

        right = parseStepNameAndOrderNumber.getRight();
        left = parseStepNameAndOrderNumber.getLeft();

        Assert.assertEquals(new Integer(2), right);
        // The trailing "22" is not stripped from the name when a number is passed in.
        Assert.assertEquals("test22", left);
    }

}

/*
 * JUnit checks for addMissingOpenTags. Well-formed input must come back unchanged, and each stray
 * end tag must gain a start tag right after the preceding tag, or at the start of the string when
 * no tag precedes it.
 */
package com.calrario.common.xml;

import org.junit.Assert;
import org.junit.Test;

public class XMLRepairUtilsTest {

    @Test
    public void correctContentTest() {
        String actual = XMLRepairUtils.addMissingOpenTags("<p> qwe </p>");
        String expected = "<p> qwe </p>";
        Assert.assertEquals(expected, actual);
    }

    @Test
    public void singleTagMissing() {
        String actual = XMLRepairUtils.addMissingOpenTags("<p> qwe </p> asd</b>");
        String expected = "<p> qwe </p><b> asd</b>";
        Assert.assertEquals(expected, actual);
    }

    @Test
    public void doubleTagMissing() {
        // This needs several passes. First </u> gets <u> after <p>. Then </b> mismatches p and
        // gets <b> just after </u>, leaving an empty b element. Finally </i> gets <i> after </p>.
        String actual = XMLRepairUtils.addMissingOpenTags("<p> qwe qwe</u></b></p>qwe</i>");
        String expected = "<p><u> qwe qwe</u><b></b></p><i>qwe</i>";
        Assert.assertEquals(expected, actual);
    }

    @Test
    public void singleTagAtBeginningMissing() {
        // With no earlier tag, lastTagEnd stays 0, so the start tag goes at the very beginning.
        String actual = XMLRepairUtils.addMissingOpenTags("dupa </b>");
        String expected = "<b>dupa </b>";
        Assert.assertEquals(expected, actual);
    }

    @Test
    public void doubleTagMissingWithNS() {
        // Prefixed names are compared whole, so dso:u and u would count as different tags.
        String actual = XMLRepairUtils.addMissingOpenTags("<dso:p> qwe qwe</dso:u></b></dso:p>qwe</dso:i>");
        String expected = "<dso:p><dso:u> qwe qwe</dso:u><b></b></dso:p><dso:i>qwe</dso:i>";
        Assert.assertEquals(expected, actual);
    }

    @Test
    public void singleTagAtBeginningMissingWithNS() {
        String actual = XMLRepairUtils.addMissingOpenTags("dupa </dso:b>");
        String expected = "<dso:b>dupa </dso:b>";
        Assert.assertEquals(expected, actual);
    }
}

/*
 * Checks that decimal, hex and named references to the same code point all map to 160, and that
 * decodeEntities replaces mixed references inside surrounding text.
 */
package com.calrario.common.text;

import java.util.Optional;

import org.junit.Assert;
import org.junit.Test;

public class EntityUtilsTest {

    @Test
    public void testNamedEntity() {
        // The & and ; must be part of the argument, because mapEntityToCodePoint strips the first
        // and last characters.
        Optional<Integer> codePointOptional = EntityUtils.mapEntityToCodePoint("&nbsp;");
        Assert.assertTrue(codePointOptional.isPresent());
        Integer codePoint = codePointOptional.get();
        Assert.assertEquals(160, codePoint.intValue());
    }

    @Test
    public void testHexadecimalNumericEntity() {
        // Leading zeros in the hex digits are ignored: "00a0" parses to 160.
        Optional<Integer> codePointOptional = EntityUtils.mapEntityToCodePoint("&#x00a0;");
        Assert.assertTrue(codePointOptional.isPresent());
        Integer codePoint = codePointOptional.get();
        Assert.assertEquals(160, codePoint.intValue());
    }

    @Test
    public void testDecimalNumericEntity() {
        Optional<Integer> codePointOptional = EntityUtils.mapEntityToCodePoint("&#160;");
        Assert.assertTrue(codePointOptional.isPresent());
        Integer codePoint = codePointOptional.get();
        Assert.assertEquals(160, codePoint.intValue());
    }

    @Test
    public void testDecodeEntities() {
        // Every reference here means 931, which is 0x3A3; the text covers a decimal leading zero,
        // both cases of hex digits and a named entity, and the plain letters between them must
        // pass through untouched.
        String decodedText = EntityUtils.decodeEntities("a&#931;b&#0931;c&#x3A3;d&#x03A3;e&#x3a3;f&Sigma;g");
        String expectedText = "a\u03a3b\u03a3c\u03a3d\u03a3e\u03a3f\u03a3g";
        Assert.assertEquals(expectedText, decodedText);
    }
}

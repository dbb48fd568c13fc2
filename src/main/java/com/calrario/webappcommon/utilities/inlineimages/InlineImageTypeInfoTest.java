/*
 * JUnit tests for InlineImageTypeInfo.createFromTypeStr and its classification methods. Names of
 * InlineImageTypeEnum constants become inline types, other known strings become
 * TextFormattingTypeEnum values, and anything else must throw. The requiresId and isSpecialSpace
 * tests split type strings into a positive and a negative list and assert every item.
 */
package com.calrario.webappcommon.utilities.inlineimages;

import com.google.common.collect.Lists;
import com.calrario.xtmcommon.textformatting.TextFormattingTypeEnum;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class InlineImageTypeInfoTest {
    
    @Test
    public void testCreationInlinePositive() {
        final InlineImageTypeInfo instance = InlineImageTypeInfo.createFromTypeStr("G");
        Assert.assertEquals(InlineImageTypeEnum.G,instance.getInlineType());
        Assert.assertNull(instance.getTextFormattingType());
    }
    
    @Test
    public void testCreationTextFormattingPositive() {
        // "bold" is not an enum constant name, so valueOf throws and createFromTypeStr falls back
        // to the formatting lookup, leaving the inline type null.
        final InlineImageTypeInfo instance = InlineImageTypeInfo.createFromTypeStr("bold");
        Assert.assertEquals(TextFormattingTypeEnum.BOLD, instance.getTextFormattingType());
        Assert.assertNull(instance.getInlineType());
    }
    
    @Test(expected = IllegalArgumentException.class)
    public void testCreationNegative() {
        // Matches neither an enum constant nor a formatting value, so the fallback throws the
        // expected IllegalArgumentException.
        InlineImageTypeInfo.createFromTypeStr("error");
    }
    
    @Test
    public void testRequiresId() {
        // Only G and X should need an id, matching the provider's rule that rejects them without
        // one.
        final List<InlineImageTypeInfo> requiringIds = Lists.newArrayList(
                InlineImageTypeInfo.createFromTypeStr("G")
                ,InlineImageTypeInfo.createFromTypeStr("X")
        );

        // Covers the other inline constants plus the listed formatting strings. Every string must
        // be a known type, because a bad one would throw while building the list and fail the test
        // before any assertion.
        final List<InlineImageTypeInfo> notRequiringIds = Lists.newArrayList(
                InlineImageTypeInfo.createFromTypeStr("SP")
                ,InlineImageTypeInfo.createFromTypeStr("ZWSP")
                ,InlineImageTypeInfo.createFromTypeStr("LRM")
                ,InlineImageTypeInfo.createFromTypeStr("RLM")
                ,InlineImageTypeInfo.createFromTypeStr("LRE")
                ,InlineImageTypeInfo.createFromTypeStr("RLE")
                ,InlineImageTypeInfo.createFromTypeStr("PDF")

                ,InlineImageTypeInfo.createFromTypeStr("bold")
                ,InlineImageTypeInfo.createFromTypeStr("italic")
                ,InlineImageTypeInfo.createFromTypeStr("strike")
                ,InlineImageTypeInfo.createFromTypeStr("underline")
                ,InlineImageTypeInfo.createFromTypeStr("superscript")
                ,InlineImageTypeInfo.createFromTypeStr("subscript")
                ,InlineImageTypeInfo.createFromTypeStr("url")
                ,InlineImageTypeInfo.createFromTypeStr("new-line")
                
                ,InlineImageTypeInfo.createFromTypeStr("LRI")
                ,InlineImageTypeInfo.createFromTypeStr("RLI")
                ,InlineImageTypeInfo.createFromTypeStr("PDI")
                
        );

        // The asserts carry no message, so a failing item fails the test without naming its type.
        for (final InlineImageTypeInfo inline : requiringIds) {
            Assert.assertTrue(inline.requiresId());
        }

        for (final InlineImageTypeInfo inline : notRequiringIds) {
            Assert.assertFalse(inline.requiresId());
        }
    }
    
    @Test
    public void testSpecialSpaces() {
        // Only SP and ZWSP count as special spaces, which the provider lower-cases in its image
        // text, for example "{sp}".
        final List<InlineImageTypeInfo> specialSpaces = Lists.newArrayList(
                InlineImageTypeInfo.createFromTypeStr("SP")
                ,InlineImageTypeInfo.createFromTypeStr("ZWSP")
        );

        // The same strings as the requiresId negatives, plus X and G, which need an id but are not
        // spaces.
        final List<InlineImageTypeInfo> notSpecialSpaces = Lists.newArrayList(
                InlineImageTypeInfo.createFromTypeStr("X")
                ,InlineImageTypeInfo.createFromTypeStr("G")
                ,InlineImageTypeInfo.createFromTypeStr("LRM")
                ,InlineImageTypeInfo.createFromTypeStr("RLM")
                ,InlineImageTypeInfo.createFromTypeStr("LRE")
                ,InlineImageTypeInfo.createFromTypeStr("RLE")
                ,InlineImageTypeInfo.createFromTypeStr("PDF")

                ,InlineImageTypeInfo.createFromTypeStr("bold")
                ,InlineImageTypeInfo.createFromTypeStr("italic")
                ,InlineImageTypeInfo.createFromTypeStr("strike")
                ,InlineImageTypeInfo.createFromTypeStr("underline")
                ,InlineImageTypeInfo.createFromTypeStr("superscript")
                ,InlineImageTypeInfo.createFromTypeStr("subscript")
                ,InlineImageTypeInfo.createFromTypeStr("url")
                ,InlineImageTypeInfo.createFromTypeStr("new-line")
                
                ,InlineImageTypeInfo.createFromTypeStr("LRI")
                ,InlineImageTypeInfo.createFromTypeStr("RLI")
                ,InlineImageTypeInfo.createFromTypeStr("PDI")                
        );

        for (final InlineImageTypeInfo inline : specialSpaces) {
            Assert.assertTrue(inline.isSpecialSpace());
        }

        for (final InlineImageTypeInfo inline : notSpecialSpaces) {
            Assert.assertFalse(inline.isSpecialSpace());
        }
    }
    
}

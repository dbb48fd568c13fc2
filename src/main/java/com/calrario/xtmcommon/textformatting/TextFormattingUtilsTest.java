/*
 * Unit tests that pin down how TextFormattingUtils handles inline formatting markers, which are
 * img elements carrying data-inlinetype="formatting" and a data-inlinename. Three paths are
 * covered: recognising a single tag and mapping its name to a TextFormattingTypeEnum constant,
 * stripping such tags from segment text, and a two-step conversion that turns the tags into
 * {xtmtextformatting-NAME} placeholders and those placeholders into HTML span markup. Tests share
 * no state, so they can run in any order. Each one builds a literal input and compares exact
 * output, so every space and quote in the literals is significant.
 */
package com.calrario.xtmcommon.textformatting;

import com.calrario.common.process.ProcessorException;

import org.junit.Assert;
import org.junit.Test;

public class TextFormattingUtilsTest
{
    @Test
    public void textFormattingTagPositive1()
    {
        // Baseline positive case, with the name attribute before the type attribute and a space
        // before the self-closing slash.
        String tag = "<img data-inlinename=\"bold\" data-inlinetype=\"formatting\" />";

        Assert.assertTrue(TextFormattingUtils.isTextFormattingTag(tag));
    }

    @Test
    public void textFormattingTagPositive2()
    {
        // Uses a different inline name and no space before "/>", showing that detection does not
        // depend on the bold name or on that space.
        String tag = "<img data-inlinename=\"strike\" data-inlinetype=\"formatting\"/>";

        Assert.assertTrue(TextFormattingUtils.isTextFormattingTag(tag));
    }

    @Test
    public void textFormattingTagPositive3()
    {
        // Reversed attribute order and runs of several spaces still match, so detection is not
        // tied to a fixed attribute sequence or single spacing.
        String tag = "<img  data-inlinetype=\"formatting\"  data-inlinename=\"bold\"   />";

        Assert.assertTrue(TextFormattingUtils.isTextFormattingTag(tag));
    }

    @Test
    public void textFormattingTagNegative1()
    {
        // The type value is misspelled with one t, so the value has to match the formatting word
        // exactly rather than approximately.
        String tag = "<img data-inlinename=\"bold\" data-inlinetype=\"formating\" />";

        Assert.assertFalse(TextFormattingUtils.isTextFormattingTag(tag));
    }

    @Test
    public void textFormattingTagNegative2()
    {
        // The attribute name lacks its hyphen, so a correct value under a wrong attribute name is
        // rejected.
        String tag = "<img data-inlinename=\"bold\" datainlinetype=\"formatting\" />";

        Assert.assertFalse(TextFormattingUtils.isTextFormattingTag(tag));
    }

    @Test
    public void textFormattingTagNegative3()
    {
        // An extra trailing letter in the value makes it fail, so the match runs to the closing
        // quote and is not a prefix test.
        String tag = "<img data-inlinename=\"bold\" data-inlinetype=\"formattingg\" />";

        Assert.assertFalse(TextFormattingUtils.isTextFormattingTag(tag));
    }

    @Test
    public void removeFormattingTagsTags1()
    {
        // Formatting images sit among other inline tags (g, uicontrol, empty and identified x).
        // Only the formatting images may disappear; every other tag and its attributes must
        // survive byte for byte.
        String text = "<g id=\"i2\">Clear</g> the <uicontrol class=\"+ topic/ph ui-d/uicontrol \" its:translate=\"yes\">" +
                "<img data-inlinename=\"bold\" data-inlinetype=\"formatting\" />Password<img data-inlinename=\"bold\" " +
                "data-inlinetype=\"formatting\"/> protect <x/> administrator <x id=\"x6\"/> settings</uicontrol> check " +
                "<g>box</g>.";

        // Removal deletes just the tag text: "Password<img .../> protect" becomes "Password
        // protect", because the space after the tag is kept and nothing is collapsed or trimmed.
        String result = TextFormattingUtils.removeFormattingTags(text);

        String expected = "<g id=\"i2\">Clear</g> the <uicontrol class=\"+ topic/ph ui-d/uicontrol \" its:translate=\"yes\">" +
                "Password protect <x/> administrator <x id=\"x6\"/> settings</uicontrol> check " +
                "<g>box</g>.";

        Assert.assertEquals(expected, result);
    }

    @Test
    public void removeFormattingTagsTags2()
    {
        // Mixes bold and italic markers and puts one directly before a closing g tag, checking
        // that removal is per tag regardless of name and does not disturb the enclosing element.
        String text = "<g id=\"i2\">Clear</g> the <uicontrol class=\"+ topic/ph ui-d/uicontrol \" its:translate=\"yes\">" +
                "<img data-inlinename=\"bold\" data-inlinetype=\"formatting\" />Password<img data-inlinename=\"italic\" " +
                "data-inlinetype=\"formatting\"/> protect<img data-inlinename=\"bold\" data-inlinetype=\"formatting\" /> <x/> administrator <x id=\"x6\"/> settings</uicontrol> check " +
                "<g>box<img data-inlinename=\"italic\" data-inlinetype=\"formatting\" /></g>.";

        String result = TextFormattingUtils.removeFormattingTags(text);

        String expected = "<g id=\"i2\">Clear</g> the <uicontrol class=\"+ topic/ph ui-d/uicontrol \" its:translate=\"yes\">" +
                "Password protect <x/> administrator <x id=\"x6\"/> settings</uicontrol> check " +
                "<g>box</g>.";

        Assert.assertEquals(expected, result);
    }

    @Test
    public void removeFormattingTagsTags3()
    {
        // No surrounding tags at all. The double spaces around "administrator" must be preserved,
        // and a marker at the very end of the string must be removed without leaving trailing
        // whitespace.
        String text = "Clear the <img data-inlinename=\"bold\" " +
                "data-inlinetype=\"formatting\" />Password<img data-inlinename=\"italic\" " +
                "data-inlinetype=\"formatting\"/> protect<img data-inlinename=\"bold\" " +
                "data-inlinetype=\"formatting\"/>  administrator  settings check box.<img data-inlinename=\"italic\" " +
                "data-inlinetype=\"formatting\" />";

        String result = TextFormattingUtils.removeFormattingTags(text);

        String expected = "Clear the Password protect  administrator  settings check box.";

        Assert.assertEquals(expected, result);
    }

    @Test
    public void removeFormattingTagsTags4()
    {
        // New-line markers carry an extra src attribute with a query string. Expected output shows
        // they are still removed, so additional attributes inside the img do not stop a match.
        String text = "<g id=\"i2\">Clear</g> the <uicontrol class=\"+ topic/ph ui-d/uicontrol \" its:translate=\"yes\">" +
                "<img data-inlinename=\"bold\" data-inlinetype=\"formatting\" />" +
                "<img data-inlinename=\"new-line\" data-inlinetype=\"formatting\" src=\"getInlineImage.serv?type=new-line&size=15\" />" +
                "Password<img data-inlinename=\"italic\" data-inlinetype=\"formatting\"/> protect<img data-inlinename=\"bold\" data-inlinetype=\"formatting\" /> <x/> " +
                "administrator <x id=\"x6\"/> settings</uicontrol> check " +
                "<g><img data-inlinename=\"new-line\" data-inlinetype=\"formatting\" src=\"getInlineImage.serv?type=new-line&size=15\"/>" +
                "box<img data-inlinename=\"italic\" data-inlinetype=\"formatting\" /></g>.";

        String result = TextFormattingUtils.removeFormattingTags(text);

        String expected = "<g id=\"i2\">Clear</g> the <uicontrol class=\"+ topic/ph ui-d/uicontrol \" its:translate=\"yes\">" +
                "Password protect <x/> administrator <x id=\"x6\"/> settings</uicontrol> check " +
                "<g>box</g>.";

        Assert.assertEquals(expected, result);
    }

    @Test
    public void removeFormattingTags01() throws ProcessorException
    {
        // Text without any markup must come back equal to the input.
        String input = "Plain text without formatting.";

        String output = TextFormattingUtils.removeFormattingTags(input);

        String message = "Text without formatting can not change.";
        Assert.assertEquals(message, input, output);
    }

    @Test
    public void removeFormattingTags02() throws ProcessorException
    {
        // Ordinary HTML b elements are not formatting markers and must be left untouched.
        String input = "Text with <b>formatting</b> but not XTM text formatting.";

        String output = TextFormattingUtils.removeFormattingTags(input);

        String message = "Text without formatting can not change.";
        Assert.assertEquals(message, input, output);
    }

    @Test
    public void removeFormattingTags03() throws ProcessorException
    {
        String expected = "as opposed to <b>plain text</b>, has styling information.";
        // Type attribute before name, and no space before "/>", while the b element later in the
        // sentence survives.
        String input =
                "as <img data-inlinetype=\"formatting\" " +
                        "data-inlinename=\"bold\"/>opposed " +
                        "to <b>plain text</b>, has styling information.";

        String output = TextFormattingUtils.removeFormattingTags(input);
        Assert.assertEquals(expected, output);
    }

    @Test
    public void removeFormattingTags04() throws ProcessorException
    {
        String expected = "as opposed to <b>plain text</b>, has styling information.";
        // Several spaces before the self-closing slash are still treated as one removable tag.
        String input =
                "as <img data-inlinetype=\"formatting\" " +
                        "data-inlinename=\"bold\"   />opposed " +
                        "to <b>plain text</b>, has styling information.";

        String output = TextFormattingUtils.removeFormattingTags(input);
        Assert.assertEquals(expected, output);
    }

    @Test
    public void removeFormattingTags05() throws ProcessorException
    {
        String expected =
                "as <img data-inlinetype=\"ops\" " +
                        "data-inlinename=\"bold\">opposed" +
                        "</img> to plain text, has styling information.";
        // Expected and input are identical: an img whose data-inlinetype is some other value is
        // left alone, even though it has an inline name.
        String input =
                "as <img data-inlinetype=\"ops\" " +
                        "data-inlinename=\"bold\">opposed" +
                        "</img> to plain text, has styling information.";

        String output = TextFormattingUtils.removeFormattingTags(input);
        String message = "attribute data-inlinetype is not formatting";
        Assert.assertEquals(message, expected, output);
    }

    @Test
    public void removeFormattingTags06() throws ProcessorException
    {
        // Same attributes on a non-img element: only img elements count as formatting markers, so
        // nothing changes.
        String expected =
                "as <ops data-inlinetype=\"formatting\" " +
                        "data-inlinename=\"bold\">opposed" +
                        "</ops> to <b>plain text</b>, has styling information.";
        String input =
                "as <ops data-inlinetype=\"formatting\" " +
                        "data-inlinename=\"bold\">opposed" +
                        "</ops> to <b>plain text</b>, has styling information.";

        String output = TextFormattingUtils.removeFormattingTags(input);
        String message = "tag is not ops";
        Assert.assertEquals(message, expected, output);
    }

    @Test
    public void removeFormattingTags07() throws ProcessorException
    {
        String expected =
                "as <img ops-inlinetype=\"formatting\" " +
                        "data-inlinename=\"bold\">opposed" +
                        "</img> to <b>plain text</b>, has styling information.";
        // The type attribute has the wrong prefix, so the img is kept along with its closing tag.
        String input =
                "as <img ops-inlinetype=\"formatting\" " +
                        "data-inlinename=\"bold\">opposed" +
                        "</img> to <b>plain text</b>, has styling information.";

        String output = TextFormattingUtils.removeFormattingTags(input);
        Assert.assertEquals(expected, output);
    }

    @Test
    public void obtainTagTypePositive1()
    {
        // The inline name "bold" resolves to BOLD when the tag is otherwise valid.
        String tag = "<img data-inlinename=\"bold\" data-inlinetype=\"formatting\" />";

        Assert.assertEquals(TextFormattingTypeEnum.BOLD, TextFormattingUtils.obtainTagTypeFromString(tag));
    }

    @Test
    public void obtainTagTypePositive2()
    {
        // "strike" resolves to STRIKE, confirming the lookup is driven by the name value and not
        // fixed to one constant.
        String tag = "<img data-inlinename=\"strike\" data-inlinetype=\"formatting\"/>";

        Assert.assertEquals(TextFormattingTypeEnum.STRIKE, TextFormattingUtils.obtainTagTypeFromString(tag));
    }

    @Test
    public void obtainTagTypePositive3()
    {
        // Attribute order and extra spacing do not affect the type lookup, matching the detection
        // tests above.
        String tag = "<img  data-inlinetype=\"formatting\"  data-inlinename=\"bold\"   />";

        Assert.assertEquals(TextFormattingTypeEnum.BOLD, TextFormattingUtils.obtainTagTypeFromString(tag));
    }

    @Test
    public void obtainTagTypeNegative()
    {
        // An unknown inline name yields null rather than an exception, so callers must check for
        // null before using the result.
        String tag = "<img  data-inlinetype=\"formatting\"  data-inlinename=\"boldd\"   />";

        Assert.assertNull(TextFormattingUtils.obtainTagTypeFromString(tag));
    }

    @Test
    public void replaceTagsWithTextForm1()
    {
        // Conversion input containing bold, italic and new-line markers alongside g, uicontrol and
        // x tags that must pass through unchanged.
        String text = "<g id=\"i2\">Clear</g> the <uicontrol class=\"+ topic/ph ui-d/uicontrol \" " +
                "its:translate=\"yes\"><img data-inlinename=\"bold\" data-inlinetype=\"formatting\" />" +
                "<img data-inlinename=\"new-line\" data-inlinetype=\"formatting\"  />" +
                "Password<img data-inlinename=\"italic\" data-inlinetype=\"formatting\"/> protect<img data-inlinename=\"bold\" " +
                "data-inlinetype=\"formatting\" /> <x/> administrator <x id=\"x6\"/> settings</uicontrol> check " +
                "<g><img data-inlinename=\"new-line\" data-inlinetype=\"formatting\"/>box<img data-inlinename=\"italic\" " +
                "data-inlinetype=\"formatting\" /></g>.";

        // Each formatting tag is replaced in place by "{xtmtextformatting-" plus the enum constant
        // name plus "}". For example, data-inlinename="new-line" becomes
        // {xtmtextformatting-NEW_LINE}, and surrounding spaces are kept.
        String result = TextFormattingUtils.replaceFormattingTagsWithTempITagsForm(text);

        String expected = "<g id=\"i2\">Clear</g> the <uicontrol class=\"+ topic/ph ui-d/uicontrol \" " +
                "its:translate=\"yes\">{xtmtextformatting-BOLD}{xtmtextformatting-NEW_LINE}" +
                "Password{xtmtextformatting-ITALIC} protect{xtmtextformatting-BOLD} <x/> administrator " +
                "<x id=\"x6\"/> settings</uicontrol> check " +
                "<g>{xtmtextformatting-NEW_LINE}box{xtmtextformatting-ITALIC}</g>.";

        Assert.assertEquals(expected, result);
    }

    @Test
    public void replaceTagsWithTextForm2()
    {
        // Covers every inline name in use, each written as an opening and closing pair, plus a
        // single new-line marker.
        String text = "<g id=\"i2\">" +
                "<img data-inlinename=\"bold\" data-inlinetype=\"formatting\" />bold text<img data-inlinename=\"bold\" data-inlinetype=\"formatting\" /> - " +
                "<img data-inlinename=\"italic\" data-inlinetype=\"formatting\"/>italic text<img data-inlinename=\"italic\" data-inlinetype=\"formatting\" /> - " +
                "<img data-inlinename=\"strike\" data-inlinetype=\"formatting\"/>strike text<img data-inlinename=\"strike\" data-inlinetype=\"formatting\" /> - " +
                "<img data-inlinename=\"underline\" data-inlinetype=\"formatting\"/>underline text<img data-inlinename=\"underline\" data-inlinetype=\"formatting\" /> - " +
                "<img data-inlinename=\"superscript\" data-inlinetype=\"formatting\"/>superscript text<img data-inlinename=\"superscript\" data-inlinetype=\"formatting\" /> - " +
                "<img data-inlinename=\"subscript\" data-inlinetype=\"formatting\"/>subscript text<img data-inlinename=\"subscript\" data-inlinetype=\"formatting\" /> - " +
                "<img data-inlinename=\"url\" data-inlinetype=\"formatting\"/>URL text<img data-inlinename=\"url\" data-inlinetype=\"formatting\" /> - " +
                "<img data-inlinename=\"new-line\" data-inlinetype=\"formatting\"  /> - " +
                "</g>.";

        String result = TextFormattingUtils.replaceFormattingTagsWithTempITagsForm(text);

        // Paired markers turn into identical placeholders, so the placeholder form does not
        // distinguish start from end. Names are mapped rather than upper-cased: superscript
        // becomes SUP and subscript becomes SUB.
        String expected = "<g id=\"i2\">" +
                "{xtmtextformatting-BOLD}bold text{xtmtextformatting-BOLD} - " +
                "{xtmtextformatting-ITALIC}italic text{xtmtextformatting-ITALIC} - " +
                "{xtmtextformatting-STRIKE}strike text{xtmtextformatting-STRIKE} - " +
                "{xtmtextformatting-UNDERLINE}underline text{xtmtextformatting-UNDERLINE} - " +
                "{xtmtextformatting-SUP}superscript text{xtmtextformatting-SUP} - " +
                "{xtmtextformatting-SUB}subscript text{xtmtextformatting-SUB} - " +
                "{xtmtextformatting-URL}URL text{xtmtextformatting-URL} - " +
                "{xtmtextformatting-NEW_LINE} - " +
                "</g>.";

        Assert.assertEquals(expected, result);
    }

    @Test
    public void replaceTempITagsWithHtmlTextForm1()
    {
        // Input has exactly the shape produced by replaceFormattingTagsWithTempITagsForm, so the
        // two tests together cover the full tag-to-HTML path.
        String text = "<g id=\"i2\">{xtmtextformatting-BOLD}bold text{xtmtextformatting-BOLD} - " +
                "{xtmtextformatting-ITALIC}italic text{xtmtextformatting-ITALIC} - " +
                "{xtmtextformatting-STRIKE}strike text{xtmtextformatting-STRIKE} - " +
                "{xtmtextformatting-UNDERLINE}underline text{xtmtextformatting-UNDERLINE} - " +
                "{xtmtextformatting-SUP}superscript text{xtmtextformatting-SUP} - " +
                "{xtmtextformatting-SUB}subscript text{xtmtextformatting-SUB} - " +
                "{xtmtextformatting-URL}URL text{xtmtextformatting-URL} - " +
                "{xtmtextformatting-NEW_LINE} - " +
                "</g>.";

        // Each placeholder becomes a span whose class is "text-formatting" plus the constant name,
        // wrapping a brace-enclosed inner span that holds a visible glyph. For example,
        // {xtmtextformatting-STRIKE} becomes a STRIKE span showing {abc}.
        String result = TextFormattingUtils.replaceTempITagsWithHtmlTextForm(text);

        // Expected markup contains non-ASCII glyphs (superscript and subscript two, return arrow),
        // so the test source must be compiled with an encoding that preserves them or the
        // comparison fails.
        String expected = "<g id=\"i2\">" +
                "<span class=\"text-formatting BOLD\">{<span>B</span>}</span>bold text<span class=\"text-formatting BOLD\">{<span>B</span>}</span> - " +
                "<span class=\"text-formatting ITALIC\">{<span>I</span>}</span>italic text<span class=\"text-formatting ITALIC\">{<span>I</span>}</span> - " +
                "<span class=\"text-formatting STRIKE\">{<span>abc</span>}</span>strike text<span class=\"text-formatting STRIKE\">{<span>abc</span>}</span> - " +
                "<span class=\"text-formatting UNDERLINE\">{<span>U</span>}</span>underline text<span class=\"text-formatting UNDERLINE\">{<span>U</span>}</span> - " +
                "<span class=\"text-formatting SUP\">{<span>x²</span>}</span>superscript text<span class=\"text-formatting SUP\">{<span>x²</span>}</span> - " +
                "<span class=\"text-formatting SUB\">{<span>x₂</span>}</span>subscript text<span class=\"text-formatting SUB\">{<span>x₂</span>}</span> - " +
                "<span class=\"text-formatting URL\">{<span><i class=\"fa fa-link\" aria-hidden=\"true\"></i></span>}</span>URL text<span class=\"text-formatting URL\">{<span><i class=\"fa fa-link\" aria-hidden=\"true\"></i></span>}</span> - " +
                "<span class=\"text-formatting NEW_LINE\">{<span>↵</span>}</span> - " +
                "</g>.";

        // The enclosing g element, plain text and separators must be untouched; only the
        // placeholders change.
        Assert.assertEquals(expected, result);
    }
}

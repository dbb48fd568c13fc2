/*
 * Exercises three XMLTextUtils routines with fixed strings. encodeAngleBrackets escapes every
 * angle bracket except those forming tags whose names are in the allowed set.
 * encodeStandaloneAmpOnly escapes only ampersands that do not begin a complete entity.
 * findAttributes turns the attributes of one tag string into a name-to-value map.
 */
package com.calrario.common.xml;

import com.google.common.collect.Sets;
import com.calrario.common.text.utils.XMLTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class XMLTextUtilsTest {
	@Test
	public void testEncodingAngleBracketsExceptSomeTags() {

		String textNoAngleBrackets = "I don't even know, what angle bracket means!";
		// A null set allows no tags, so text without brackets must come back unchanged.
		String encoded = XMLTextUtils.encodeAngleBrackets(textNoAngleBrackets,
				null);
		Assert.assertEquals(textNoAngleBrackets, encoded);
		encoded = XMLTextUtils.encodeAngleBrackets(textNoAngleBrackets,
				Sets.newHashSet(new String[] { "ul", "li", "br" }));
		Assert.assertEquals(textNoAngleBrackets, encoded);

		String textAloneAngleBrackets = "usually 5 < 10 but in other world maybe 5 > 10 and > 20 and even > 100?";
		encoded = XMLTextUtils.encodeAngleBrackets(textAloneAngleBrackets, null);
		Assert.assertEquals(
				"usually 5 &lt; 10 but in other world maybe 5 &gt; 10 and &gt; 20 and even &gt; 100?",
				encoded);
		// Lone brackets are escaped even when a set is given, because they do not form a tag with
		// an allowed name.
		encoded = XMLTextUtils.encodeAngleBrackets(textAloneAngleBrackets,
				Sets.newHashSet(new String[] { "p", "i" }));
		Assert.assertEquals(
				"usually 5 &lt; 10 but in other world maybe 5 &gt; 10 and &gt; 20 and even &gt; 100?",
				encoded);

		String textOnlyAllowedTags = "Marry had <i>a little lamb</i>, which fleece was <font color='black'>white</font> as <i>snow!</i>";
		encoded = XMLTextUtils.encodeAngleBrackets(textOnlyAllowedTags, null);
		Assert.assertEquals(
				"Marry had &lt;i&gt;a little lamb&lt;/i&gt;, which fleece was &lt;font color='black'&gt;white&lt;/font&gt; as &lt;i&gt;snow!&lt;/i&gt;",
				encoded);
		// Tags whose names are in the set stay intact, including the font tag with its quoted
		// attribute.
		encoded = XMLTextUtils.encodeAngleBrackets(textOnlyAllowedTags,
				Sets.newHashSet(new String[] { "i", "font" }));
		Assert.assertEquals(textOnlyAllowedTags, encoded);

		String textMixedTagsAndAloneBrackets = "Marry had <i>a little lamb</i>, which <b>fleece</b> was <font color='black'>white</font> as <i>snow!</i> And more (> > >) and more lambs <|.|> came <ital>and</ital> ate all the Merry's grass, o hey!<i";
		encoded = XMLTextUtils.encodeAngleBrackets(textMixedTagsAndAloneBrackets,
				null);
		Assert.assertEquals(
				"Marry had &lt;i&gt;a little lamb&lt;/i&gt;, which &lt;b&gt;fleece&lt;/b&gt; was &lt;font color='black'&gt;white&lt;/font&gt; as &lt;i&gt;snow!&lt;/i&gt; And more (&gt; &gt; &gt;) and more lambs &lt;|.|&gt; came &lt;ital&gt;and&lt;/ital&gt; ate all the Merry's grass, o hey!&lt;i",
				encoded);
		
		// Only i and font survive. Here b is escaped, and ital is escaped even though it starts
		// with i, so names must match whole. The bracket-only fragments and the trailing unclosed
		// "<i" are escaped too.
		encoded = XMLTextUtils.encodeAngleBrackets(textMixedTagsAndAloneBrackets,
				Sets.newHashSet(new String[] { "i", "font" }));
		Assert.assertEquals(
				"Marry had <i>a little lamb</i>, which &lt;b&gt;fleece&lt;/b&gt; was <font color='black'>white</font> as <i>snow!</i> And more (&gt; &gt; &gt;) and more lambs &lt;|.|&gt; came &lt;ital&gt;and&lt;/ital&gt; ate all the Merry's grass, o hey!&lt;i",
				encoded);
	}

	@Test
	public void testEncodeStandaloneAmp() {
		String textNoAmp = "There is nothing to encode here.";
		String expected = textNoAmp;
		String result = XMLTextUtils.encodeStandaloneAmpOnly(textNoAmp);
		Assert.assertEquals(expected, result);

		String textJustStandaloneAmps = "Pearson & Hardman & Specter & Darby";
		expected = "Pearson &amp; Hardman &amp; Specter &amp; Darby";
		result = XMLTextUtils.encodeStandaloneAmpOnly(textJustStandaloneAmps);
		Assert.assertEquals(expected, result);

		// Complete entities such as &quot;, &amp;, &apos; and &gt; stay as they are. "&lt" without
		// a semicolon, "&add ;" with a space before the semicolon, and the final lone & each
		// become &amp;.
		String textMixedAmps = "Tom & Jerry - &quot;Cartoon Network&quot;. Watch &amp; and you won&apos;t regret. 10 &gt; 5 and 4 &lt 7 (oops, forgot to write &add ;)&";
		expected = "Tom &amp; Jerry - &quot;Cartoon Network&quot;. Watch &amp; and you won&apos;t regret. 10 &gt; 5 and 4 &amp;lt 7 (oops, forgot to write &amp;add ;)&amp;";
		result = XMLTextUtils.encodeStandaloneAmpOnly(textMixedAmps);
		Assert.assertEquals(expected, result);
	}
	
	@Test
	public void testFindAttributes_startTag() {
		// The result is keyed by attribute name, with the quotes removed from the values.
		Map<String, String> attributes = XMLTextUtils.findAttributes("<span id=\"title\" class=\"red\">");

		HashMap<String, String> expectedAttributes = new HashMap<String, String>();
		expectedAttributes.put("id", "title");
		expectedAttributes.put("class", "red");

		Assert.assertEquals(expectedAttributes, attributes);
	}

	@Test
	public void testFindAttributes_standaloneTag() {
		// The self-closing slash must not end up in the last value.
		Map<String, String> attributes = XMLTextUtils.findAttributes("<span id=\"title\" class=\"red\"/>");

		HashMap<String, String> expectedAttributes = new HashMap<String, String>();
		expectedAttributes.put("id", "title");
		expectedAttributes.put("class", "red");

		Assert.assertEquals(expectedAttributes, attributes);
	}
	
	@Test
	public void testFindAttributes_specialCharactersInAttributeValue_xmlEntitiesAreDecoded() {
		// The entities are decoded into plain characters in the returned value.
		Map<String, String> attributes = XMLTextUtils.findAttributes("<inline text=\"&quot;xml entities&quot; are &lt;decoded&gt; in values &amp; that&apos;s great\"/>");

		HashMap<String, String> expectedAttributes = new HashMap<String, String>();
		expectedAttributes.put("text", "\"xml entities\" are <decoded> in values & that's great");

		Assert.assertEquals(expectedAttributes, attributes);
	}
}

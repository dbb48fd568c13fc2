/*
 * Exercises TagsRemover on inline markup strings and compares getClearText() with an exact
 * expected string. Each test builds a remover from the text, optional namespace declarations and
 * the tags to keep, may install tag mappings, character mappings or empty-tag rules through
 * setters, and then calls process(). Every test calls the setters before process() and reads the
 * result only afterwards. Kept tags are given either as plain names or as XMLTag objects, built by
 * hand or parsed from TagsRemoverUtils' compact strings, and several tests pair both forms to show
 * they give the same output.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.xml.remover.TagsRemover;
import com.calrario.common.xml.remover.TagsRemoverUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class TagsRemoverTest {
	
	private static XTMLogger logger;
	
	/**
	 * JUnit runs this once before any test in the class, so the logger is never null when a test
	 * method starts.
	 */
	@BeforeClass
	public static void setup() {
		logger = new XTMLogger(TagsRemoverTest.class);
	}
	
	@Test
	public void removeSimpleTags() throws ProcessorException {
		logger.info("removeSimpleTags");
		// Only simple is missing from the kept list {g, x}, so its start and end tags go and the
		// word tag stays; the g pairs and the self-closing x survive with their attributes.
		String simpleTagText = "This is simple tag:<simple>tag</simple> and some usuall tags: <g>g</g> <x id=\"1\"/> <g>g2</g>";
		String expectedSimpleTagText = "This is simple tag:tag and some usuall tags: <g>g</g> <x id=\"1\"/> <g>g2</g>";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {}, new String[] {"g", "x"}, false);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeSimpleTagsWithNullNamespaces() throws ProcessorException {
		logger.info("removeSimpleTags");
		String simpleTagText = "This is simple tag:<simple>tag</simple> and some usuall tags: <g>g</g> <x id=\"1\"/> <g>g2</g>";
		String expectedSimpleTagText = "This is simple tag:tag and some usuall tags: <g>g</g> <x id=\"1\"/> <g>g2</g>";
		// Same input and expectation as removeSimpleTags, but the namespace array is null instead
		// of empty, so the remover must treat null like no declarations.
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, null, new String[] {"g", "x"}, false);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeTagsWithAttrs() throws ProcessorException {
		logger.info("removeTagsWithAttrs");
		// The stripped simple element carries two attributes; they vanish with the tag, while the
		// id attributes on the kept g and x stay verbatim.
		String simpleTagText = "This is simple tag:<simple attr1=\"attr1\" attr2=\"attr2\">tag</simple> and some usuall tags: <g id=\"1\">g</g> <x id=\"2\">x</x>";
		String expectedSimpleTagText = "This is simple tag:tag and some usuall tags: <g id=\"1\">g</g> <x id=\"2\">x</x>";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {}, new String[] {"g", "x"}, false);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeTagsWithAttrsAndNamespaces() throws ProcessorException {
		logger.info("removeTagsWithAttrs");
		String simpleTagText = "This is simple tag:<simple term:attr1=\"attr1\" term:attr2=\"attr2\">tag</simple> and some usuall tags: <g id=\"1\">g</g> <x id=\"2\">x</x>";
		String expectedSimpleTagText = "This is simple tag:tag and some usuall tags: <g id=\"1\">g</g> <x id=\"2\">x</x>";
		// The attributes use the term prefix, and the matching xmlns:term declaration is passed in
		// so that prefix can be bound; the expected text equals the unprefixed case.
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, new String[] {"g", "x"}, false);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeTagsWithAttrs2() throws ProcessorException {
		logger.info("removeTagsWithAttrs2");
		// Every tag here is g or x, so nothing may change: the output must equal the input,
		// including the typographic quotes, the URL and the spaces between the thirteen x tags.
		String simpleTagText = "<g id=\"s-i1\"> <x id=\"s-x1\"/> <x id=\"s-x2\"/> <x id=\"s-x3\"/> <x id=\"s-x4\"/> <x id=\"s-x5\"/> <x id=\"s-x6\"/> <x id=\"s-x7\"/> <x id=\"s-x8\"/> <x id=\"s-x9\"/> <x id=\"s-x10\"/> <x id=\"s-x11\"/> <x id=\"s-x12\"/> <x id=\"s-x13\"/> </g> <x id=\"s-x14\"/>The image “http://www.publisher.example/images/b-photo.jpg” cannot be displayed, because it contains errors.";
		String expectedSimpleTagText = "<g id=\"s-i1\"> <x id=\"s-x1\"/> <x id=\"s-x2\"/> <x id=\"s-x3\"/> <x id=\"s-x4\"/> <x id=\"s-x5\"/> <x id=\"s-x6\"/> <x id=\"s-x7\"/> <x id=\"s-x8\"/> <x id=\"s-x9\"/> <x id=\"s-x10\"/> <x id=\"s-x11\"/> <x id=\"s-x12\"/> <x id=\"s-x13\"/> </g> <x id=\"s-x14\"/>The image “http://www.publisher.example/images/b-photo.jpg” cannot be displayed, because it contains errors.";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, new String[] {"g", "x"}, false);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}


	@Test
	public void keepPrefixedTags() throws ProcessorException {
		logger.info("keepPrefixedTags");
		// A kept prefixed element keeps its prefix in its start, end and self-closing tags.
		String simpleTagText = "<term:mrk id=\"1\">value1</term:mrk> <term:x/><simple>value2</simple>";
		String expectedSimpleTagText = "<term:mrk id=\"1\">value1</term:mrk> <term:x/>value2";
		List<XMLTag> excludeXmlTags = TagsRemoverUtils.createXMLTags(new String[] {"term:mrk", "term:x"});
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, excludeXmlTags, false);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeTagsWithDifferentClassNames() throws ProcessorException {
		// The label reuses another test's name, so log output alone does not identify this test.
		logger.info("removeTagsWithAttrs2");
		// Attribute keys are (namespace, local name) tuples, and a null namespace stands for an
		// unprefixed attribute such as class.
		Map<Tuple<String, String>, String> attrs = new Hashtable<Tuple<String, String>, String>();
		attrs.put(new Tuple<String, String>(null, "class"), "cl1");
		XMLTag xmlTag1 = new XMLTag(null, "span", attrs);
		List<XMLTag> excludeXmlTags = new ArrayList<XMLTag>();
		excludeXmlTags.add(xmlTag1);
		// Both elements are span, but only the one whose class is cl1 matches the kept XMLTag; the
		// cl2 span is stripped to its text, so matching depends on attribute values as well as
		// names.
		String simpleTagText = "<span class=\"cl1\">value1</span> <span class=\"cl2\">value2</span>";
		String expectedSimpleTagText = "<span class=\"cl1\">value1</span> value2";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, excludeXmlTags, false);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeTagsWithDifferentClassNamesAndWithMapping() throws ProcessorException {
		logger.info("removeTagsWithDifferentClassNamesAndWithMapping");
		Map<Tuple<String, String>, String> attrs = new Hashtable<Tuple<String, String>, String>();
		attrs.put(new Tuple<String, String>(null, "class"), "cl1");
		XMLTag xmlTag1 = new XMLTag(null, "span", attrs);
		List<XMLTag> excludeXmlTags = new ArrayList<XMLTag>();
		excludeXmlTags.add(xmlTag1);
		Map<Tuple<String, String>, Tuple<String, String>> attributesMapping = new Hashtable<Tuple<String,String>, Tuple<String,String>>();
		// Maps the unprefixed termid attribute to an unprefixed id, and the expected output shows
		// that attributes absent from this map, such as class, are dropped from the mapped tag.
		attributesMapping.put(new Tuple<String, String>(null, "termid"), new Tuple<String, String>(null, "id"));
		Map<XMLTag, XMLTagMapper> tagMapping = new Hashtable<XMLTag, XMLTagMapper>();
		// Keyed by the same XMLTag used in the exclude list, so the kept cl1 span is rewritten as
		// mrk in both its start and end tags.
		tagMapping.put(xmlTag1, new XMLTagMapper(null, "mrk", attributesMapping));
		String simpleTagText = "<span class=\"cl1\" termid=\"1\">value1</span> <span class=\"cl2\" termid=\"2\">value2</span>";
		// Trace: the cl1 span is kept and mapped to mrk with termid 1 becoming id 1; the cl2 span
		// is not kept, so only value2 remains.
		String expectedSimpleTagText = "<mrk id=\"1\">value1</mrk> value2";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, excludeXmlTags, false);
		tagsRemover.setTagMapping(tagMapping);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeTagsWithDifferentClassNamesAndWithMappingByShortcuts() throws ProcessorException {
		logger.info("removeTagsWithDifferentClassNamesAndWithMappingByShortcuts");
		// Compact form of the hand-built tag above: element name, a semicolon, then
		// attribute:value, here span with class cl1.
		String[] xmlTagsString = new String[] {"span;class:cl1"};
		List<XMLTag> excludeXmlTags = TagsRemoverUtils.createXMLTags(xmlTagsString);
		// Left of > is the matched tag in the same form; right of > is the target name, then
		// from:to attribute renames, equivalent to the mrk mapping built by hand in the previous
		// test.
		String[] xmlMappingTagsString = new String[] {"span;class:cl1>mrk;termid:id"};
		// The exclude list and this map are parsed separately, yet the mapping is expected to
		// apply to the kept span, so lookup must match tags by content rather than by the same
		// object.
		Map<XMLTag, XMLTagMapper> tagMapping = TagsRemoverUtils.createXMLTagMappings(xmlMappingTagsString);
		String simpleTagText = "<span class=\"cl1\" termid=\"1\">value1</span> <span class=\"cl2\" termid=\"2\">value2</span>";
		String expectedSimpleTagText = "<mrk id=\"1\">value1</mrk> value2";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, excludeXmlTags, false);
		tagsRemover.setTagMapping(tagMapping);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeTagsWithDifferentClassNamesAndWithOneSpan() throws ProcessorException {
		logger.info("removeTagsWithDifferentClassNamesAndWithMappingByShortcuts");
		String[] xmlTagsString = new String[] {"span;class:cl1"};
		List<XMLTag> excludeXmlTags = TagsRemoverUtils.createXMLTags(xmlTagsString);
		String[] xmlMappingTagsString = new String[] {"span;class:cl1>mrk;termid:id"};
		Map<XMLTag, XMLTagMapper> tagMapping = TagsRemoverUtils.createXMLTagMappings(xmlMappingTagsString);
		// Only one span and plain trailing text: the mapped span must still close correctly and
		// value2 is left untouched.
		String simpleTagText = "<span class=\"cl1\" termid=\"1\">value1</span> value2";
		String expectedSimpleTagText = "<mrk id=\"1\">value1</mrk> value2";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, excludeXmlTags, false);
		tagsRemover.setTagMapping(tagMapping);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeTagsWithInlinesEscaping() throws ProcessorException {
		logger.info("removeTagsWithInlinesEscaping");
		// After Java unescaping the entry reads xml:root-{:\\{;}:\\}; the expected output shows
		// every { turned into \{ and every } into \} under that key.
		String[] xmlTagsStringMappingsSTR = new String[] {"xml:root-{:\\\\{;}:\\\\}"};
		// The map is keyed by XMLTag, giving each matched tag its own set of string replacements.
		Map<XMLTag, Map<String,String>> charactersMapping = TagsRemoverUtils.createTagStringMappings(xmlTagsStringMappingsSTR);
		String[] xmlTagsString = new String[] {"span;class:cl1"};
		List<XMLTag> excludeXmlTags = TagsRemoverUtils.createXMLTags(xmlTagsString);
		String[] xmlMappingTagsString = new String[] {"span;class:cl1>mrk;termid:id"};
		Map<XMLTag, XMLTagMapper> tagMapping = TagsRemoverUtils.createXMLTagMappings(xmlMappingTagsString);
		String simpleTagText = "<span class=\"cl1\" termid=\"1\">{1}value1{2}</span>{1} {2} value2";
		// Trace: {1} inside the mrk and {1} in the root text both become \{1\}, so the root
		// replacements reach text both inside mapped tags and outside them.
		String expectedSimpleTagText = "<mrk id=\"1\">\\{1\\}value1\\{2\\}</mrk>\\{1\\} \\{2\\} value2";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, excludeXmlTags, false);
		tagsRemover.setTagMapping(tagMapping);
		tagsRemover.setCharactersMapping(charactersMapping);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	@Test
	public void removeTagsWithInlinesEscaping2() throws ProcessorException {
		logger.info("removeTagsWithInlinesEscaping2");
		String braces = "{:\\\\{;}:\\\\}";
		// The second entry has nothing after its dash, giving the zTagsX span a mapping with no
		// replacement pairs.
		String[] xmlTagsStringMappingsSTR = new String[] {"xml:root-" + braces, "span;class:zTagsX-"};
		Map<XMLTag, Map<String,String>> charactersMapping = TagsRemoverUtils.createTagStringMappings(xmlTagsStringMappingsSTR);
		String[] xmlTagsString = new String[] {"span;class:cl1"};
		List<XMLTag> excludeXmlTags = TagsRemoverUtils.createXMLTags(xmlTagsString);
		String[] xmlMappingTagsString = new String[] {"span;class:cl1>mrk;termid:id"};
		Map<XMLTag, XMLTagMapper> tagMapping = TagsRemoverUtils.createXMLTagMappings(xmlMappingTagsString);
		// The zTagsX span is not in the kept list, so it is stripped together with its two wbr
		// children, leaving its inner text.
		String simpleTagText = "<span class=\"zTagsX\"><wbr />{1}<wbr />value{2}</span>text<span class=\"cl1\" termid=\"1\">{1}value1{2}</span>{1} {2} value2";
		// Trace: text from the zTagsX span stays {1}value{2} unescaped, so that span's empty
		// mapping overrides the root brace escaping for its content, while the cl1 span and the
		// trailing text are still escaped as in the previous test.
		String expectedSimpleTagText = "{1}value{2}text<mrk id=\"1\">\\{1\\}value1\\{2\\}</mrk>\\{1\\} \\{2\\} value2";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, excludeXmlTags, false);
		tagsRemover.setTagMapping(tagMapping);
		tagsRemover.setCharactersMapping(charactersMapping);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}

	
	@Test
	public void removeTagsWithDifferentClassNamesAndWithEntities() throws ProcessorException {
		logger.info("removeTagsWithDifferentClassNamesAndWithEntities");
		// Nested g elements containing only g and x; with those kept, the output must equal the
		// input, including the space in 1 6 and the trailing space in 17.
		String simpleTagText = "<g id=\"i122\"><g id=\"i120\"><x id=\"x201\"/><x id=\"x202\"/><x id=\"x203\"/><x id=\"x204\"/><x id=\"x205\"/></g><g id=\"i121\">1 6</g></g><g id=\"i125\"><g id=\"i123\"><x id=\"x206\"/><x id=\"x207\"/><x id=\"x208\"/><x id=\"x209\"/><x id=\"x210\"/></g><g id=\"i124\">17 </g></g>";
		String expectedSimpleTagText = "<g id=\"i122\"><g id=\"i120\"><x id=\"x201\"/><x id=\"x202\"/><x id=\"x203\"/><x id=\"x204\"/><x id=\"x205\"/></g><g id=\"i121\">1 6</g></g><g id=\"i125\"><g id=\"i123\"><x id=\"x206\"/><x id=\"x207\"/><x id=\"x208\"/><x id=\"x209\"/><x id=\"x210\"/></g><g id=\"i124\">17 </g></g>";
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, new String[] {"xmlns:term=\"urn:xliff-term-extensions\""}, new String[] {"g", "x"}, false);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}
	
	@Test
	public void removeSimpleTagsWithNamespacesInText() throws ProcessorException {
		logger.info("removeSimpleTagsWithNamespacesInText");
		// No namespace declarations are passed although the text contains the prefixed O:P
		// element; with an empty kept list every tag goes, and only the one text node Tekst
		// remains.
		String simpleTagText = "<HTML><HEAD/><BODY><P class=\"MsoNormal\" style=\"MARGIN: 0cm 0cm 0pt\"><SPAN lang=\"FR-CA\" style=\"FONT-FAMILY: Tahoma; FONT-SIZE: 8.5pt; mso-ansi-language: FR-CA\">Tekst</SPAN><SPAN lang=\"FR-CA\" style=\"mso-ansi-language: FR-CA\"><O:P/></SPAN></P></BODY></HTML>";
		String expectedSimpleTagText = "Tekst";
		// An empty kept list means no tag name matches, so all markup is removed.
		TagsRemover tagsRemover = new TagsRemover(simpleTagText, null, new String[] {}, false);
		tagsRemover.process();
		Assert.assertEquals(expectedSimpleTagText, tagsRemover.getClearText());
	}
	
	@Test
	public void removeUnwantedAttributesFromTag() throws ProcessorException{
		logger.info("removeUnwantedAttributesFromTag");
		// Attributes are kept, renamed or dropped according to the mapping below; tag and emptytag
		// keep their names and the self-closing form of emptytag.
		String textWithAttributes = "Lorem ipsum <tag want-this-attr=\"some value\" this_will_be_changed=\"val\" dontWantThis=\"can't see me!\">dolor</tag> sit amet i nie <emptytag seeMe=\"see this value\" cant-see-me=\"removed attribute\" change_me=\"changed attribute\"/>pamiętam dalej ale to nic, to i tak nieważne.";
		String expectedText = "Lorem ipsum <tag want-this-attr=\"some value\" this_is_changed=\"val\">dolor</tag> sit amet i nie <emptytag seeMe=\"see this value\" ok_changed=\"changed attribute\"/>pamiętam dalej ale to nic, to i tak nieważne.";
		String[] tagsMappingText = new String[]{
				"tag>tag;want-this-attr: ,this_will_be_changed:this_is_changed",
				"emptytag>emptytag;seeMe: ,change_me:ok_changed"
		};
		Map<XMLTag, XMLTagMapper> tagsMapping = TagsRemoverUtils.createXMLTagMappings(tagsMappingText);
		TagsRemover tagsRemover = new TagsRemover(textWithAttributes, null, new String[] {"tag", "emptytag"}, false);
		tagsRemover.setTagMapping(tagsMapping);
		tagsRemover.process();
		Assert.assertEquals(expectedText, tagsRemover.getClearText());
	}
	
	@Test
	public void processAttributesInGXinlines() throws ProcessorException{
		logger.info("processAttributesInGXinlines");
		String textWithAttributes = "Lorem ipsum <img data-stylecss=\"style\" data-inlinename=\"G\" src=\"inline.serv?id=1\" contenteditable=\"false\" onmouseout=\"hideTooltip();\" data-inlineattributes=\"\" data-inlinetype=\"G\" class=\"img-inline\" data-inlineid=\"1\"/>dolor<img data-stylecss=\"style\" data-inlinename=\"G\" src=\"inline.serv?id=1\" contenteditable=\"false\" onmouseout=\"hideTooltip();\" data-inlineattributes=\"\" data-inlinetype=\"G\" class=\"img-inline\" data-inlineid=\"1\"/> sit amet i nie <img src=\"inline.serv?id=2\" contenteditable=\"false\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"2\"/>pamiętam dalej ale to nic, to i tak nieważne.";
		String expectedText = "Lorem ipsum <img data-stylecss=\"style\" data-inlinename=\"G\" src=\"inline.serv?id=1\" contenteditable=\"false\" onmouseout=\"hideTooltip();\" data-inlineattributes=\"\" data-inlinetype=\"G\" class=\"img-inline\" data-inlineid=\"1\"/>dolor<img data-stylecss=\"style\" data-inlinename=\"G\" src=\"inline.serv?id=1\" contenteditable=\"false\" onmouseout=\"hideTooltip();\" data-inlineattributes=\"\" data-inlinetype=\"G\" class=\"img-inline\" data-inlineid=\"1\"/> sit amet i nie <img src=\"inline.serv?id=2\" contenteditable=\"false\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"2\"/>pamiętam dalej ale to nic, to i tak nieważne.";
		// The class value term active contains a space, so a value in this compact form may hold
		// whitespace and is compared as one string.
		String[] xmlTagsString = new String[] {"span;class:term", "img;class:img-inline", "span;class:term active"};
		List<XMLTag> excludeXmlTags = TagsRemoverUtils.createXMLTags(xmlTagsString);
		// The img mapping lists every attribute with a space target, so each img-inline image
		// keeps all its attributes under their own names, including the empty
		// data-inlineattributes.
		String[] xmlMappingTagsString = new String[] {"span;class:term>mrk;termid:id", "span;class:term active>mrk;termid:id", "img;class:img-inline>img;data-stylecss: ,data-inlinename: ,src: ,contenteditable: ,onmouseout: ,data-inlineattributes: ,data-inlinetype: ,class: ,data-inlineid: "};
		Map<XMLTag, XMLTagMapper> tagMapping = TagsRemoverUtils.createXMLTagMappings(xmlMappingTagsString);
		String[] emptyTagsForRemoving = new String[] {"span;class:term", "span;class:zTagsX", "span;class:zTagsG", "span;class:nbsp"};
		// The text contains no span at all, so these empty-span removal rules cannot match
		// anything here and the expected output equals the input.
		List<XMLTag> emptyTagForRemovingList = TagsRemoverUtils.getEmptyTagsForRemoving(emptyTagsForRemoving);
		// This two-argument constructor takes the XMLTag exclude list directly, with no namespace
		// array or boolean flag.
		TagsRemover tagsRemover = new TagsRemover(textWithAttributes, excludeXmlTags);
		tagsRemover.setTagMapping(tagMapping);
		tagsRemover.setEmptyTagForRemovingList(emptyTagForRemovingList);
		tagsRemover.process();
		Assert.assertEquals(expectedText, tagsRemover.getClearText());		
	}
}

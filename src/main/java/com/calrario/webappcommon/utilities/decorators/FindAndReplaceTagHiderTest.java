/*
 * Checks that FindAndReplaceTagHider, given a segment with placeholders, escaped entities and mrk
 * elements, swaps each tag for a fixed marker, unescapes entities, and records each tag and where
 * its marker sits.
 */
package com.calrario.webappcommon.utilities.decorators;

import com.google.common.collect.Lists;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.tm2.internal.document.processing.hunters.FindAndReplaceTagHider;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FindAndReplaceTagHiderTest {


	@Test
	public void testPhraseWithInlinesAndTerms() {
		String original = "TEST - {1} this{1}&gt; is&lt;0&gt; {2} a &lt; text &gt;<mrk id=\"1\">with &gt; terms</mrk>&gt; and <mrk id=\"2\">inlines</mrk>";
		FindAndReplaceTagHider hider = new FindAndReplaceTagHider();
		hider.process(original);
		
		// The escaped "&lt;0&gt;" turns into plain text "<0>" and is not treated as a tag, so it
		// has no recorded entry.
		String expectedTextWithHiddenTags = "TEST - <XTMTAG> this<XTMTAG>> is<0> <XTMTAG> a < text ><XTMTAG>with > terms<XTMTAG>> and <XTMTAG>inlines<XTMTAG>";
		List<String> expectedTags = Lists.newArrayList("{1}",
				"{1}",
				"{2}",
				"<mrk id=\"1\">",
				"</mrk>",
				"<mrk id=\"2\">",
				"</mrk>"
				);
		// Ranges point into the hidden-tag text, and each spans the 8 characters of "<XTMTAG>":
		// "TEST - " has length 7, giving 7–15, then " this" adds 5, giving 20–28.
		List<IntegerRange> expectedTagIndexes = Lists.newArrayList(new IntegerRange(7, 15),
				new IntegerRange(20, 28),
				new IntegerRange(36, 44),
				new IntegerRange(55, 63),
				new IntegerRange(75, 83),
				new IntegerRange(89, 97),
				new IntegerRange(104, 112));
		
		Assert.assertEquals(expectedTextWithHiddenTags, hider.getTextWithHiddenTags());
		Assert.assertEquals(expectedTags, hider.getTags());
		Assert.assertEquals(expectedTagIndexes, hider.getReplacedTagsIndexes());
	}
	
}

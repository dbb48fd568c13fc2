/*
 * Tests that term-tag extraction keeps only active term tags and only their active values. The
 * tests build one tag for every TagType so the result can be compared against
 * TagType.getTermTagTypes().
 */
package com.calrario.xtmcommon.tags;

import com.google.common.collect.Lists;
import com.calrario.common.testutils.GeneralTestClass;
import com.calrario.xtmcommon.tags.projecttags.TagTO;
import com.calrario.xtmcommon.tags.projecttags.TagValueTO;
import com.calrario.xtmcommon.tags.projecttags.TagsTO;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

public class TagsUtilsTest extends GeneralTestClass {

	@Test
	public void test1() {
		TagsTO initialTagsMapping = new TagsTO();
		List<TagTO> tags = Lists.newArrayList();
		for (TagType tagType : TagType.values()) {
			TagTO tag = new TagTO(1L, tagType.name(), tagType, true, null, null);
			TagValueTO tagValue1 = new TagValueTO(1L, "a", true, null);
			TagValueTO tagValue2 = new TagValueTO(2L, "b", false, null);
			tag.setValues(Lists.newArrayList(tagValue1, tagValue2));
			tags.add(tag);
		}
		initialTagsMapping.setTags(tags);
		MatchingPenaltiesTagsTO termMatchingPenaltiesTagsTO = TagsUtils.obtainTermMatchingPenaltiesTagsTO(initialTagsMapping);
		Assert.assertNotNull(termMatchingPenaltiesTagsTO);

		Assert.assertNotNull(termMatchingPenaltiesTagsTO.getTagsMapping());
		Assert.assertNotNull(termMatchingPenaltiesTagsTO.getTagsMapping().getTags());

		// One input tag exists per TagType, so the result size must equal the number of term
		// types.
		Assert.assertEquals(TagType.getTermTagTypes().size(), termMatchingPenaltiesTagsTO.getTagsMapping().getTags().size());
		Assert.assertTrue(TagType.getTermTagTypes().size() > 0);

		// Once the active filter has run, "b" is gone, so the first term tag holds just one value.
		Assert.assertEquals(1, termMatchingPenaltiesTagsTO.getTagsMapping().getTags().get(0).getValues().size());
		Assert.assertEquals(1, termMatchingPenaltiesTagsTO.getTagsMapping().getTags().get(0).getValues().get(0).getId().longValue());

		Set<TagType> tagTypes = termMatchingPenaltiesTagsTO.getTagsMapping().getTags().stream().map(t -> t.getType()).collect(Collectors.toSet());

		for (TagType tagType : TagType.getTermTagTypes()) {
			Assert.assertTrue(tagTypes.contains(tagType));
		}
	}

	@Test
	public void test2() {
		TagsTO initialTagsMapping = new TagsTO();
		List<TagTO> tags = Lists.newArrayList();
		for (TagType tagType : TagType.values()) {
			TagTO tag = new TagTO(1L, tagType.name(), tagType, false, null, null);
			tags.add(tag);
		}
		initialTagsMapping.setTags(tags);
		MatchingPenaltiesTagsTO termMatchingPenaltiesTagsTO = TagsUtils.obtainTermMatchingPenaltiesTagsTO(initialTagsMapping);
		Assert.assertNotNull(termMatchingPenaltiesTagsTO);

		Assert.assertNotNull(termMatchingPenaltiesTagsTO.getTagsMapping());
		Assert.assertNotNull(termMatchingPenaltiesTagsTO.getTagsMapping().getTags());

		Assert.assertEquals(0, termMatchingPenaltiesTagsTO.getTagsMapping().getTags().size());
		// This shows the zero count comes from filtering, not from there being no term types at
		// all.
		Assert.assertTrue(TagType.getTermTagTypes().size() > 0);
	}
}

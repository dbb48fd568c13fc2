/*
 * Checks DisplayTagsPreparator.process against one fixed mapping and pair set. Each test alters a
 * fresh copy of that data and compares the result with an ImmutableMap. Map equality ignores the
 * map type, but list equality depends on order, so the expected lists are written in sorted order.
 */
package com.calrario.xtmcommon.tags;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calrario.xtmcommon.tags.projecttags.TagTO;
import com.calrario.xtmcommon.tags.projecttags.TagValueTO;
import com.calrario.xtmcommon.tags.projecttags.TagsTO;
import com.calrario.xtmcommon.tmapi.TmTagPairTO;
import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class DisplayTagsPreparatorTest {

	/**
	 * Pairs (5678,1) and (5678,3) resolve to tag1 with value1 and value3, and (1234,22) resolves
	 * to tag2 with value22.
	 */
	@Test
	public void testAllTagsActive() {
		//tags mapping
		final TagsTO tagsMapping = getTagsMapping();

		final TmTagsPairsTO tmTags = getTagPairs();

		//expected tags
		final Map<String, List<String>> expected = ImmutableMap.of(
				"tag1", Lists.newArrayList(
						"value1",
						"value3"
						),
				"tag2", Lists.newArrayList(
						"value22"
						));

		final Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, tmTags);

		Assert.assertEquals(expected, displayTags);
	}

	/**
	 * Index 0 is tag1, so disabling it drops the whole tag1 key, not just its values.
	 */
	@Test
	public void testOneTagInactive() {
		//tags mapping
		final TagsTO tagsMapping = getTagsMapping();

		//set tag to inactive
		tagsMapping.getTags().get(0).setActive(false);

		final TmTagsPairsTO tmTags = getTagPairs();

		//expected tags
		final Map<String, List<String>> expected = ImmutableMap.of(
				"tag2", Lists.newArrayList(
						"value22"
						));

		final Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, tmTags);

		Assert.assertEquals(expected, displayTags);
	}

	/**
	 * Index 2 of tag1's values is the value with id 1, "value1", so only value3 stays under tag1.
	 */
	@Test
	public void testOneTagValueInactive() {
		//tags mapping
		final TagsTO tagsMapping = getTagsMapping();

		//set tag value to inactive
		tagsMapping.getTags().get(0).getValues().get(2).setActive(false);

		final TmTagsPairsTO tmTags = getTagPairs();

		//expected tags
		final Map<String, List<String>> expected = ImmutableMap.of(
				"tag1", Lists.newArrayList(
						"value3"
						),
				"tag2", Lists.newArrayList(
						"value22"
						));

		final Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, tmTags);

		Assert.assertEquals(expected, displayTags);
	}

	/**
	 * A null mapping takes the early return, whatever pairs are passed.
	 */
	@Test
	public void testEmptyMapping() {
		//tags mapping
		final TagsTO tagsMapping = null;

		final TmTagsPairsTO tmTags = getTagPairs();

		//expected tags
		final Map<String, List<String>> expected = ImmutableMap.of();

		final Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, tmTags);

		Assert.assertEquals(expected, displayTags);
	}

	/**
	 * A null pair container also takes the early return and gives an empty map.
	 */
	@Test
	public void testTagsTONull() {
		//tags mapping
		final TagsTO tagsMapping = getTagsMapping();

		final TmTagsPairsTO tmTags = null;

		//expected tags
		final Map<String, List<String>> expected = ImmutableMap.of();

		final Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, tmTags);

		Assert.assertEquals(expected, displayTags);
	}

	/**
	 * An empty pair set is rejected before the loop runs.
	 */
	@Test
	public void testEmptyTags() {
		//tags mapping
		final TagsTO tagsMapping = getTagsMapping();

		final TmTagsPairsTO tmTags = new TmTagsPairsTO(Sets.newHashSet());

		//expected tags
		final Map<String, List<String>> expected = ImmutableMap.of();

		final Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, tmTags);

		Assert.assertEquals(expected, displayTags);
	}

	/**
	 * Clearing the value id of both 5678 pairs leaves tag1 with no values, so its key is never
	 * created.
	 */
	@Test
	public void testTagPairValueNull1() {
		//tags mapping
		final TagsTO tagsMapping = getTagsMapping();

		final TmTagsPairsTO tmTags = getTagPairs();
		tmTags.getTags().forEach(tagPair -> { 
			if (tagPair.getNameId().equals(5678L)) {
				tagPair.setValueId(null);
			}
		});

		//expected tags
		final Map<String, List<String>> expected = ImmutableMap.of(
				"tag2", Lists.newArrayList(
						"value22"
						));

		final Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, tmTags);

		Assert.assertEquals(expected, displayTags);
	}

	/**
	 * Only the (5678,1) pair loses its value id, so value1 drops out and value3 remains under
	 * tag1.
	 */
	@Test
	public void testTagPairValueNull2() {
		//tags mapping
		final TagsTO tagsMapping = getTagsMapping();

		final TmTagsPairsTO tmTags = getTagPairs();
		tmTags.getTags().forEach(tagPair -> { 
			if (tagPair.getNameId().equals(5678L) && tagPair.getValueId().equals(1L)) {
				tagPair.setValueId(null);
			}
		});

		//expected tags
		final Map<String, List<String>> expected = ImmutableMap.of(
				"tag1", Lists.newArrayList(
						"value3"
						),
				"tag2", Lists.newArrayList(
						"value22"
						));

		final Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, tmTags);

		Assert.assertEquals(expected, displayTags);
	}

	/**
	 * A null name id skips the lookup, so this pair is ignored just as an unknown tag would be.
	 */
	@Test
	public void testTagPairNameNull() {
		//tags mapping
		final TagsTO tagsMapping = getTagsMapping();

		final TmTagsPairsTO tmTags = getTagPairs();
		tmTags.getTags().forEach(tagPair -> { 
			if (tagPair.getNameId().equals(5678L) && tagPair.getValueId().equals(1L)) {
				tagPair.setNameId(null);
			}
		});

		//expected tags
		final Map<String, List<String>> expected = ImmutableMap.of(
				"tag1", Lists.newArrayList(
						"value3"
						),
				"tag2", Lists.newArrayList(
						"value22"
						));

		final Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, tmTags);

		Assert.assertEquals(expected, displayTags);
	}

	/**
	 * tag1 (id 5678) holds value ids 3, 2, 1 and tag2 (id 1234) holds 33, 22, 11, all active. The
	 * list order fixes the indexes used by the tests above.
	 */
	private TagsTO getTagsMapping() {
		final TagValueTO v31 = new TagValueTO(3L, "value3", true, null);
		final TagValueTO v21 = new TagValueTO(2L, "value2", true, null);
		final TagValueTO v41 = new TagValueTO(1L, "value1", true, null);
		final TagTO tag1 = new TagTO(5678L, "tag1", TagType.TAG, true, Lists.newArrayList(v31, v21, v41), null);

		final TagValueTO v32 = new TagValueTO(33L, "value33", true, null);
		final TagValueTO v22 = new TagValueTO(22L, "value22", true, null);
		final TagValueTO v42 = new TagValueTO(11L, "value11", true, null);
		final TagTO tag2 = new TagTO(1234L, "tag2", TagType.TAG, true, Lists.newArrayList(v32, v22, v42), null);

		final TagsTO tagsMapping = new TagsTO(Lists.newArrayList(tag1, tag2));
		return tagsMapping;
	}

	/**
	 * Builds three pairs in a HashSet, so the iteration order is unspecified and the preparator
	 * has to sort.
	 */
	private TmTagsPairsTO getTagPairs() {
		final TmTagPairTO pair1 = new TmTagPairTO();
		pair1.setNameId(5678L);
		pair1.setValueId(1L);

		final TmTagPairTO pair2 = new TmTagPairTO();
		pair2.setNameId(5678L);
		pair2.setValueId(3L);

		final TmTagPairTO pair3 = new TmTagPairTO();
		pair3.setNameId(1234L);
		pair3.setValueId(22L);

		final TmTagsPairsTO tmTags = new TmTagsPairsTO(Sets.newHashSet(pair1, pair2, pair3));
		return tmTags;
	}
}

/*
 * Turns tag name and value id pairs into a display map from tag name to value strings, resolving
 * each id through a TagsTO mapping. Only active tags with active values survive. The TreeMap keeps
 * names in natural order, and every value list is sorted before return.
 */
package com.calrario.xtmcommon.tags;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.tags.projecttags.TagTO;
import com.calrario.xtmcommon.tags.projecttags.TagValueTO;
import com.calrario.xtmcommon.tags.projecttags.TagsTO;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DisplayTagsPreparator {
	
	public static Map<String, List<String>> process(final TagsTO tagsMapping, final TagsPairsTO<?> tagPairs) {

		//sorted
		final Map<String, List<String>> tagsMap = Maps.newTreeMap();

		// A null input or an empty pair collection yields the empty, still mutable TreeMap.
		if (null == tagsMapping || null == tagPairs || !ArrayUtils.isNotEmpty(tagPairs.getTags())) {
			return tagsMap;
		}

		for (TagPairTO tmTagPairTO : tagPairs.getTags()) {
			final TagTO foundTagTO = null != tmTagPairTO.getNameId() ? tagsMapping.findTagTO(tmTagPairTO.getNameId().longValue()) : null;
			// A pair is skipped when its name id is null or unknown, its tag is inactive, or its
			// value id is null.
			if (null != foundTagTO && foundTagTO.isActive() && null != tmTagPairTO.getValueId()) {
				final TagValueTO foundValue = foundTagTO.findValue(tmTagPairTO.getValueId().longValue());
				if (null != foundValue && foundValue.isActive()) {
					//find currently added list of values for a given name
					List<String> tags = tagsMap.get(foundTagTO.getName());
					if (null == tags) {
						//no values are available, add new list
						tags = Lists.newArrayList();
						tagsMap.put(foundTagTO.getName(), tags);
					}
					//add value
					tags.add(foundValue.getValue());
				}
			}
		}

		// Pairs may come from a hash set in any order, so sorting keeps each list stable for
		// comparison; duplicate value strings are kept.
		tagsMap.values().forEach(Collections::sort);

		return tagsMap;
	}
	
}

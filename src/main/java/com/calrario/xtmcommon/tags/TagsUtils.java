/*
 * Builds a penalty-matching container that holds only the active term tags from a tag mapping,
 * each cut down to its active values and sorted by value text. The input tags are changed in
 * place: every tag's value list is replaced by its active subset before the term filter runs, so
 * callers see the trimmed lists afterwards. It returns null when the mapping is null or has no
 * tags.
 */
package com.calrario.xtmcommon.tags;

import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.tags.projecttags.TagTO;
import com.calrario.xtmcommon.tags.projecttags.TagValueTO;
import com.calrario.xtmcommon.tags.projecttags.TagsTO;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class TagsUtils {

	private TagsUtils() {
		// not to be instantiated
	}

	public static MatchingPenaltiesTagsTO obtainTermMatchingPenaltiesTagsTO(TagsTO tagsMapping) {
		MatchingPenaltiesTagsTO result = null;
		if (tagsMapping != null && !ArrayUtils.isEmpty(tagsMapping.getTags())) {
			Set<TagType> termTagTypes = TagType.getTermTagTypes();

			// set only active values to process
			for (TagTO tagTO : tagsMapping.getTags()) {
				List<TagValueTO> values = tagTO.getValues();
				if (!ArrayUtils.isEmpty(values)) {
					List<TagValueTO> activeValues = values.stream().filter(TagValueTO::isActive).collect(Collectors.toList());
					// This replaces the list on the shared TagTO, so the caller's mapping loses
					// its inactive values too.
					tagTO.setValues(activeValues);
				}
			}

			List<TagTO> termTags = tagsMapping.getTags().stream()
					.filter(t -> termTagTypes.contains(t.getType()) && t.isActive() && !ArrayUtils.isEmpty(t.getValues()))
					.collect(Collectors.toList());

			// sort values of each term tag by value
			termTags.parallelStream().forEach(t -> t.getValues().sort(Comparator.comparing(TagValueTO::getValue)));

			TagsTO termTagsMapping = new TagsTO(termTags);

			// Only the middle argument, the term tag mapping, is filled; the other two stay null.
			result = new MatchingPenaltiesTagsTO(null, termTagsMapping, null);
		}
		return result;
	}
}

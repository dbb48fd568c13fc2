/*
 * Decides whether two tag lists hold equal tags in any order. It does this by sorting both lists
 * by tag id and comparing them with ComparatorUtils.equals.
 */
package com.calrario.xtmcommon.tags;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.ComparatorUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProjectTagsComparator {
    
    /**
     * A null tag is given a null id, and the ordering of nulls is left to ComparatorUtils.compare.
     */
    private static final Comparator<ProjectTag> PROJECT_TAG_ID_COMPARATOR = new Comparator<ProjectTag>() {

        @Override
        public int compare(ProjectTag o1, ProjectTag o2) {
            Long id1 = o1 != null ? o1.getId() : null;
            Long id2 = o2 != null ? o2.getId() : null;
            return ComparatorUtils.compare(id1, id2);
        }
    };

    private ProjectTagsComparator() {
    }
    
    /**
     * Two empty lists give true, and exactly one empty list gives false. Otherwise both lists are
     * sorted in place, so callers see their order changed and must pass lists that can be sorted.
     */
    public static boolean compare(List<ProjectTag> tmTags, List<ProjectTag> termTags) {
        boolean result = false;
        if (ArrayUtils.isEmpty(tmTags) && ArrayUtils.isEmpty(termTags)) {
            result = true;
        } else if (!ArrayUtils.isEmpty(tmTags) && !ArrayUtils.isEmpty(termTags)) {
            Collections.sort(tmTags, PROJECT_TAG_ID_COMPARATOR);
            Collections.sort(termTags, PROJECT_TAG_ID_COMPARATOR);
            result = ComparatorUtils.equals(tmTags, termTags);
        }
        return result;
    }
}

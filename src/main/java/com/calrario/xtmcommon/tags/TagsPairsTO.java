/*
 * Returns the tag pairs of one TagPairTO kind as a Set, so duplicates are decided by the element
 * type's equals.
 */
package com.calrario.xtmcommon.tags;

import java.util.Set;

public interface TagsPairsTO<T extends TagPairTO> {

    public Set<T> getTags();
}

/*
 * Serializable carrier for tag-handling options: two sets of file extensions and one flag. All
 * fields are final, are set once in the constructor and are exposed only through getters. The sets
 * are stored as passed, so a caller that still holds them sees any later change.
 */
package com.calrario.tm.api.dto;

import java.io.Serializable;
import java.util.Set;

public class TagManagerOptionsTo implements Serializable {

    private static final long serialVersionUID = 4380110173036606957L;

    private final Set<String> showStartEndTagForExtensions;

    private final Set<String> notGroupInlinesForExtensions;

    private final boolean fixTargetInlines;

    /**
     * Null sets are kept as null and come back as null from the getters; nothing is checked here.
     */
    public TagManagerOptionsTo(Set<String> hideStartEndTagForExtensions, Set<String> notGroupInlinesForExtensions,
            boolean fixTargetInlines) {
        super();
        this.showStartEndTagForExtensions = hideStartEndTagForExtensions;
        this.notGroupInlinesForExtensions = notGroupInlinesForExtensions;
        this.fixTargetInlines = fixTargetInlines;
    }

    public Set<String> getShowStartEndTagForExtensions() {
        return showStartEndTagForExtensions;
    }

    public Set<String> getNotGroupInlinesForExtensions() {
        return notGroupInlinesForExtensions;
    }

    public boolean isFixTargetInlines() {
        return fixTargetInlines;
    }

    /**
     * Only the flag is printed. Both extension sets are left out of the text.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TagManagerOptionsTo [fixTargetInlines=");
        builder.append(fixTargetInlines);
        builder.append("]");
        return builder.toString();
    }

}

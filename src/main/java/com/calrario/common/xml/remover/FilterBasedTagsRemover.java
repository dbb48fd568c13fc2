/*
 * Keeps the tags of elements the filter does not match and strips the tags of those it matches,
 * keeping their text; the root declares no namespaces.
 */
package com.calrario.common.xml.remover;

import com.calrario.common.collections.Tuple;

import java.util.Map;

public class FilterBasedTagsRemover extends ATagsRemover {

    private final ITagFilter tagsToRemoveFilter;

    public FilterBasedTagsRemover(String text, ITagFilter tagsToRemoveFilter) {
        super(text);
        this.tagsToRemoveFilter = tagsToRemoveFilter;
    }

    @Override
    protected boolean mustBeRewritten(Tuple<String, String> tagName, Map<Tuple<String, String>, String> tagAttrs) {
        return !tagsToRemoveFilter.matches(tagName, tagAttrs);
    }
}

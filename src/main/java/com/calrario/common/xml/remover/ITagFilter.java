/*
 * Predicate on an element's name tuple and attributes; FilterBasedTagsRemover strips the tags of
 * elements that match.
 */
package com.calrario.common.xml.remover;

import com.calrario.common.collections.Tuple;

import java.util.Map;

public interface ITagFilter {

    /**
     * @param tagName
     * @param tagAttrs
     * @return true if tag match the predicate
     */
    boolean matches(Tuple<String, String> tagName, Map<Tuple<String, String>, String> tagAttrs);
}

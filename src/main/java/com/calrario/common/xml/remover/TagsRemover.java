/*
 * Keeps the tags only of elements matching one of the exclude patterns and strips all others,
 * leaving every element's text; removeTags runs construction, process() and getClearText() in one
 * call.
 */
package com.calrario.common.xml.remover;

import com.calrario.common.collections.Tuple;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.xml.XMLTag;
import com.calrario.common.xml.XMLTagUtils;

import java.util.List;
import java.util.Map;

public class TagsRemover extends ATagsRemover {

    private List<XMLTag> excludesList;

    /**
     * A null namespacesList lets the remover collect namespace prefixes from the text itself.
     */
    public static String removeTags(String text, String[] namespacesList, String[] excludesList, boolean silent) throws ProcessorException {

        TagsRemover tagsRemover = new TagsRemover(text, namespacesList, excludesList, silent);
        tagsRemover.process();

        return tagsRemover.getClearText();
    }

    // ////////////////////////

    public TagsRemover(String text, String[] namespacesList, String[] excludesList, boolean silent) {
        // String patterns are turned into XMLTag patterns by XMLTagUtils before use.
        this(text, namespacesList, XMLTagUtils.convertToXmlTags(excludesList), silent);
    }

    public TagsRemover(String text, List<XMLTag> excludesList) {

        this(text, new String[] {}, excludesList, false);
    }

    public TagsRemover(String text, String[] namespacesList, List<XMLTag> excludesList, boolean silent) {
        super(text, namespacesList, silent);
        this.excludesList = excludesList;
    }

    @Override
    protected boolean mustBeRewritten(Tuple<String, String> tagName, Map<Tuple<String, String>, String> tagAttrs) {

        boolean resp = false;

        XMLTag xmlTag = new XMLTag(tagName.getLeft(), tagName.getRight(), tagAttrs);
        // excludesList must not be null, and an empty list keeps no tags. Example: if a pattern
        // applies to b but not to i, <b>x</b><i>y</i> becomes <b>x</b>y.
        for (XMLTag excludeXmlTag : excludesList) {
            if (XMLTagUtils.applies(excludeXmlTag, xmlTag)) {
                resp = true;
                break;
            }
        }

        return resp;
    }
}

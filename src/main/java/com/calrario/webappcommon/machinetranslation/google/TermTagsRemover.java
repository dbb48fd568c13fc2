/*
 * Removes <mrk> term tags from each text, keeping the text they enclose, and returns a new list.
 */
package com.calrario.webappcommon.machinetranslation.google;

import java.util.List;
import java.util.stream.Collectors;

final class TermTagsRemover {

    /**
     * An opening tag whose attributes contain '.', '(' or ')' is not matched and stays.
     */
    private static final String TERM_TAG_START_REGEX = "<mrk.[^(><.)]*>";
    private static final String TERM_TAG_END_REGEX = "</\\s*mrk>";

    List<String> removeTermTags(List<String> textsToTranslateWithTerms) {
        List<String> textsToTranslate = textsToTranslateWithTerms.stream()
                .map(text -> text
                        .replaceAll(TERM_TAG_START_REGEX, "")
                        .replaceAll(TERM_TAG_END_REGEX, ""))
                .collect(Collectors.toList());
        return textsToTranslate;
    }
}

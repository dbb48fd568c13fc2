/*
 * Tag bridge for terms, parsing the indexed JSON as TermTagsPairsTO.
 */
package com.calrario.common.db.lucene;

import com.calrario.xtmcommon.termapi.TermTagsPairsTO;

/**
 * Implementation of tags bridge for terms.
 */
public class TermTagsLuceneBridge extends TagsLuceneBridge {

    public TermTagsLuceneBridge() {
        super(TermTagsPairsTO.class);
    }

}

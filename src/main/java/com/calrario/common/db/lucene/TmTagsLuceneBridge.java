/*
 * Tag bridge for TUs, parsing the indexed JSON as TmTagsPairsTO.
 */
package com.calrario.common.db.lucene;

import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

/**
 * Implementation of tags bridge for TUs.
 */
public class TmTagsLuceneBridge extends TagsLuceneBridge {

    public TmTagsLuceneBridge() {
        super(TmTagsPairsTO.class);
    }
}

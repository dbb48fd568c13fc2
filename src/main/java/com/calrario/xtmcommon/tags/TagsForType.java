/*
 * Tells whether terminology and TM use tags together or separately; ProjectTags.getType falls back
 * to SEPARATELY when exactly one of its lists has entries.
 */
package com.calrario.xtmcommon.tags;

public enum TagsForType {

    TERMINOLOGY_TM,
    
    TERMINOLOGY_TM_SEPARATELY;
}

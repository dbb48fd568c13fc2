/*
 * Exposes a pair of Long ids, one for a name and one for a value.
 */
package com.calrario.xtmcommon.tags;

public interface TagPairTO {

    public Long getNameId();
    
    public Long getValueId();
}

/*
 * Adds to the inherited colouring switches a map from each marker type to the style it is drawn
 * with. Through its parent it is Serializable, so it can be embedded in larger options objects.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import java.util.Map;

/**
 * This class holds information about which style for particular type of <txp:colored-seg> should be used.
 * This object may be a part of some more complex object containing all Bilingual file options (such as classic, interactive)
 */
public class TargetMarkersOptions extends TargetMarkersSimpleOptions {

    private static final long serialVersionUID = 7600410710050682705L;

    /**
     * Null until set. The setter stores the caller's map reference without copying it, so later
     * changes to that map show up here.
     */
    private Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> colouringMap;

    public Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> getColouringMap() {
        return colouringMap;
    }

    public void setColouringMap(Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> colouringMap) {
        this.colouringMap = colouringMap;
    }

    /**
     * Prints only the map and leaves out the inherited colouring switches.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TargetMarkersOptions [colouringMap=");
        builder.append(colouringMap);
        builder.append("]");
        return builder.toString();
    }

}

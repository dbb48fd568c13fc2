/*
 * Holds two independent switches: one for colouring target markers by match rate and one for
 * colouring them by XLIFF document status. Both default to false and both can be on at once.
 * Styles for the individual markers are not held here; the TargetMarkersOptions subclass holds
 * them.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import java.io.Serializable;

/**
 * This class holds info about which matchrate/xliffdocstatus colouring has been enabled.
 * However this class does not contain anything about particular colouring (such as style etc.)
 */
public class TargetMarkersSimpleOptions implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialised instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -9190329494126666456L;

    private boolean colourByMatchRates;

    private boolean colourByXliffDocStatus;

    public boolean isColourByMatchRates() {
        return colourByMatchRates;
    }

    public void setColourByMatchRates(boolean colourByMatchRates) {
        this.colourByMatchRates = colourByMatchRates;
    }

    public boolean isColourByXliffDocStatus() {
        return colourByXliffDocStatus;
    }

    public void setColourByXliffDocStatus(boolean colourByXliffDocStatus) {
        this.colourByXliffDocStatus = colourByXliffDocStatus;
    }

    /**
     * The subclass overrides this method without calling it, so these flags never appear in
     * TargetMarkersOptions output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TargetMarkersSimpleOptions [colourByMatchRates=");
        builder.append(colourByMatchRates);
        builder.append(", colourByXliffDocStatus=");
        builder.append(colourByXliffDocStatus);
        builder.append("]");
        return builder.toString();
    }
}

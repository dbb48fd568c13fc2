/*
 * Pairs each import action with the term status it applies and a flag that sets plain setting
 * actions apart from import-or-set ones.
 */
package com.calrario.xtmterm;

public enum TermStatusImportAction {

    IMPORT_OR_SET_FORBIDDEN(TermStatus.FORBIDDEN, false),
    IMPORT_OR_SET_NOT_APPROVED(TermStatus.NOT_APPROVED, false),
    IMPORT_OR_SET_REJECTED(TermStatus.REJECTED, false),
    IMPORT_OR_SET_VALID(TermStatus.VALID, false),

    SET_FORBIDDEN(TermStatus.FORBIDDEN, true),
    SET_NOT_APPROVED(TermStatus.NOT_APPROVED, true),
    SET_REJECTED(TermStatus.REJECTED, true),
    SET_VALID(TermStatus.VALID, true);

    private final TermStatus statusToSet;
    /**
     * True for the four SET_ constants and false for the IMPORT_OR_SET_ ones; this enum only
     * carries the flag and leaves its effect to callers.
     */
    private final boolean overrideStatus;

    private TermStatusImportAction(TermStatus statusToSet, boolean overrideStatus) {
        this.statusToSet = statusToSet;
        this.overrideStatus = overrideStatus;
    }

    public TermStatus getStatusToSet() {
        return statusToSet;
    }

    public boolean isOverrideStatus() {
        return overrideStatus;
    }
}

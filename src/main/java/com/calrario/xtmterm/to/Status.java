/*
 * Term status values used in transfer objects, each linked to a TermStatus.
 */
package com.calrario.xtmterm.to;

import com.calrario.xtmterm.TermStatus;

public enum Status {
    VALID(TermStatus.VALID),
    REJECTED(TermStatus.REJECTED),
    NOT_APPROVED(TermStatus.NOT_APPROVED),
    /**
     * UNDEFINED has no TermStatus, so getTermStatus returns null for it.
     */
    UNDEFINED(null),
    FORBIDDEN(TermStatus.FORBIDDEN);

    private TermStatus termStatus;

    private Status(TermStatus termStatus) {
        this.termStatus = termStatus;
    }

    public TermStatus getTermStatus() {
        return termStatus;
    }

}

/*
 * Status values a term can carry, plus the subset that counts as not approved.
 */
package com.calrario.xtmterm;

import com.google.common.collect.Lists;

import java.util.List;

public enum TermStatus {
    VALID,
    REJECTED,
    NOT_APPROVED,
    FORBIDDEN;

    /**
     * Every status but VALID, held in one list shared by all callers.
     */
    private static final List<TermStatus> NOT_APPROVED_STATUSES = Lists.newArrayList(REJECTED, NOT_APPROVED, FORBIDDEN);

    //region Getters for static fields
    public static List<TermStatus> getNotApprovedStatuses() {
        return NOT_APPROVED_STATUSES;
    }
    //endregion
}

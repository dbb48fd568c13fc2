/*
 * Immutable carrier for four term-decoration settings. Each setting is a nullable wrapper or
 * reference, so a caller can leave any of them unset as distinct from false. Instances come only
 * from the static create factory because the constructor is private. The getters hand back exactly
 * what was passed in.
 */
package com.calrario.xtmterm.to;

import com.calrario.xtmterm.TermStatus;

import java.util.Set;

public class TermDecorationRequestOverwritingTO {

    private final Boolean decorateTermsWithoutTranslations;
    private final Boolean useApprovedTermsOnly;
    private final UsedTermsAction usedTermsAction;
    private final Set<TermStatus> allowedStatuses;

    /**
     * Private, so create is the single entry point. No argument is checked or defaulted, and null
     * is stored as given.
     */
    private TermDecorationRequestOverwritingTO(final Boolean decorateTermsWithoutTranslations,
                                               final Boolean useApprovedTermsOnly,
                                               final UsedTermsAction usedTermsAction,
                                               final Set<TermStatus> allowedStatuses) {
        this.decorateTermsWithoutTranslations = decorateTermsWithoutTranslations;
        this.useApprovedTermsOnly = useApprovedTermsOnly;
        this.usedTermsAction = usedTermsAction;
        // The caller's set is kept by reference, not copied, so later changes to it show through
        // getAllowedStatuses.
        this.allowedStatuses = allowedStatuses;
    }

    public static TermDecorationRequestOverwritingTO create(final Boolean decorateTermsWithoutTranslations, final Boolean useApprovedTermsOnly, final UsedTermsAction usedTermsAction, final Set<TermStatus> allowedStatuses) {
        return new TermDecorationRequestOverwritingTO(decorateTermsWithoutTranslations, useApprovedTermsOnly, usedTermsAction, allowedStatuses);
    }

    public Boolean getDecorateTermsWithoutTranslations() {
        return decorateTermsWithoutTranslations;
    }

    public Boolean getUseApprovedTermsOnly() {
        return useApprovedTermsOnly;
    }

    public UsedTermsAction getUsedTermsAction() {
        return usedTermsAction;
    }

    public Set<TermStatus> getAllowedStatuses() {
        return allowedStatuses;
    }

    /**
     * Unset fields print as null, for example decorateTermsWithoutTranslations=null.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("TermDecorationRequestOverwritingTO{");
        sb.append("decorateTermsWithoutTranslations=").append(this.decorateTermsWithoutTranslations);
        sb.append(", useApprovedTermsOnly=").append(this.useApprovedTermsOnly);
        sb.append(", usedTermsAction=").append(this.usedTermsAction);
        sb.append(", allowedStatuses=").append(this.allowedStatuses);
        sb.append('}');
        return sb.toString();
    }
}

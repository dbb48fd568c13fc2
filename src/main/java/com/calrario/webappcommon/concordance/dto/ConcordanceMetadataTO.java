/*
 * Holds the metadata for one concordance match: a reverse-match flag, a variant language code, an
 * approved flag, and two item lists, one for text and one for tooltips. The flags are fixed at
 * construction. The lists start empty and have no setters, so callers fill them by adding to the
 * lists the getters return.
 */
package com.calrario.webappcommon.concordance.dto;

import java.util.ArrayList;
import java.util.List;

public class ConcordanceMetadataTO {

    private final boolean reverseMatch;
    private final String variantLangCode;
    private final List<ConcordanceMetadataItem> textItems;
    private final List<ConcordanceMetadataItem> tooltipItems;
    private final boolean approved;

    public ConcordanceMetadataTO(boolean reverseMatch, String variantLangCode, boolean approved) {
        this.reverseMatch = reverseMatch;
        this.variantLangCode = variantLangCode;
        this.textItems = new ArrayList<>();
        this.tooltipItems = new ArrayList<>();
        this.approved = approved;
    }

    public boolean isReverseMatch() {
        return reverseMatch;
    }

    public String getVariantLangCode() {
        return variantLangCode;
    }

    public List<ConcordanceMetadataItem> getTextItems() {
        return textItems;
    }

    public List<ConcordanceMetadataItem> getTooltipItems() {
        return tooltipItems;
    }

    public boolean isApproved() {
        return approved;
    }
}

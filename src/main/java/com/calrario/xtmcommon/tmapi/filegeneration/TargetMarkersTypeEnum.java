/*
 * Lists every target marker type. Each one pairs the attribute value it is known by in markup with
 * the colouring family it belongs to. Match-rate types carry fixed strings, while XLIFF status
 * types take their values from XliffDocTranslationStatusEnum. getByAttributeValue maps a string
 * read back from markup to its type.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import com.calrario.tmapi.XliffDocTranslationStatusEnum;

/**
 * This enum indicates all possible colouring options (sub-element of <txp:trans-unit-markers>) implemented in XTM
 */
public enum TargetMarkersTypeEnum {
    /**
     * Match-rate values are fixed literals. They must stay unique across the whole enum, because
     * lookup returns the first match in declaration order.
     */
    MATCHRATE_ICE("ice", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_LEV("leverage", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_FUZZY_HIGH("fuzzy-high", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_FUZZY_MEDIUM("fuzzy-medium", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_FUZZY_LOW("fuzzy-low", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_REP("repetition", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_REP_FUZZY_HIGH("repetition-fuzzy-high", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_REP_FUZZY_MEDIUM("repetition-fuzzy-medium", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_REP_FUZZY_LOW("repetition-fuzzy-low", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_MACHINE_TRANSLATION("machine-translation", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_NO_MATCH("no-match", TargetMarkersColouringEnum.MATCHRATE),
    MATCHRATE_UNKNOWN("unknown", TargetMarkersColouringEnum.MATCHRATE),
    /**
     * These values are read from XliffDocTranslationStatusEnum when this enum is initialised. If
     * one of them equals a match-rate literal, lookup can never reach this constant.
     */
    XLIFFDOCSTATUS_NEW(XliffDocTranslationStatusEnum.NEW.getAttributeValue(), TargetMarkersColouringEnum.XLIFFDOCSTATUS),
    XLIFFDOCSTATUS_TRANSLATED(XliffDocTranslationStatusEnum.TRANSLATED.getAttributeValue(), TargetMarkersColouringEnum.XLIFFDOCSTATUS),
    XLIFFDOCSTATUS_FINAL(XliffDocTranslationStatusEnum.FINAL.getAttributeValue(), TargetMarkersColouringEnum.XLIFFDOCSTATUS),
    XLIFFDOCSTATUS_SIGNED_OFF(XliffDocTranslationStatusEnum.SIGNED_OFF.getAttributeValue(), TargetMarkersColouringEnum.XLIFFDOCSTATUS),
    XLIFFDOCSTATUS_NEEDS_REVIEW_TRANSLATION(XliffDocTranslationStatusEnum.NEEDS_REVIEW_TRANSLATION.getAttributeValue(), TargetMarkersColouringEnum.XLIFFDOCSTATUS);

    /**
     * Corresponding xliff attribute value.
     */
    private String attributeValue;

    /**
     * Common xliff colouring option for this xliff attribute.
     */
    private TargetMarkersColouringEnum option;

    TargetMarkersTypeEnum(String attributeValue, TargetMarkersColouringEnum option) {
        this.attributeValue = attributeValue;
        this.option = option;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public TargetMarkersColouringEnum getOption() {
        return option;
    }

    /**
     * Scans values() in declaration order with an exact, case-sensitive comparison. For example,
     * "fuzzy-high" gives MATCHRATE_FUZZY_HIGH, while "Fuzzy-High" gives null.
     */
    public static TargetMarkersTypeEnum getByAttributeValue(String attribuetValue) {
        TargetMarkersTypeEnum result = null;
        for (TargetMarkersTypeEnum enumInstance : TargetMarkersTypeEnum.values()) {
            if (enumInstance.getAttributeValue().equals(attribuetValue)) {
                result = enumInstance;
                break;
            }
        }
        // Null when nothing matches, so callers must be ready for it.
        return result;
    }
}

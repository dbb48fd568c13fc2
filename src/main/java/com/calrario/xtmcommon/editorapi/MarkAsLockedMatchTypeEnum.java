/*
 * Setting for which segments get marked as locked: ANY_100_MATCH, APPROVED_100_MATCH, the three
 * XLIFFDOC_GE_* document statuses, or NO_LOCKED. The two convert methods split one chosen value
 * into its two kinds, the XLIFF status for the XLIFFDOC_GE_* values and the match type for the
 * 100% values. Each returns null for the other kind, and always returns null when segment
 * translation status isn't supported. getSortedValues gives the display order of the options, and
 * getTippFilter selects form options by their key.
 */
package com.calrario.xtmcommon.editorapi;

import com.google.common.collect.Lists;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.xtmcommon.configuration.to.FormMultiValue;

import java.util.List;
import java.util.function.Predicate;

public enum MarkAsLockedMatchTypeEnum {
    ANY_100_MATCH,
    APPROVED_100_MATCH,
    XLIFFDOC_GE_TRANSLATED,
    XLIFFDOC_GE_FINAL,
    XLIFFDOC_GE_SIGNED_OFF,
    NO_LOCKED;

    /**
     * Gives null for ANY_100_MATCH, APPROVED_100_MATCH and NO_LOCKED, and always null when the
     * flag is false; for example, XLIFFDOC_GE_FINAL with true gives FINAL.
     */
    public XliffDocTranslationStatusEnum convertToXliffDocTranslationStatus(boolean hasSupportSegmentTransaltionStatus) {
        XliffDocTranslationStatusEnum result = null;
        if (hasSupportSegmentTransaltionStatus) {
            switch (this) {
                case ANY_100_MATCH:
                case NO_LOCKED:
                case APPROVED_100_MATCH:
                    result = null;
                    break;
                case XLIFFDOC_GE_FINAL:
                    result = XliffDocTranslationStatusEnum.FINAL;
                    break;
                case XLIFFDOC_GE_SIGNED_OFF:
                    result = XliffDocTranslationStatusEnum.SIGNED_OFF;
                    break;
                case XLIFFDOC_GE_TRANSLATED:
                    result = XliffDocTranslationStatusEnum.TRANSLATED;
                    break;
            }
        }
        return result;
    }

    /**
     * Counterpart of the status conversion: returns this only for ANY_100_MATCH or
     * APPROVED_100_MATCH with the flag true, so every XLIFFDOC_GE_* value and NO_LOCKED yield
     * null.
     */
    public MarkAsLockedMatchTypeEnum convertToMarkAsLockedMatchType(boolean hasSupportSegmentTransaltionStatus) {
        MarkAsLockedMatchTypeEnum result = null;
        if (hasSupportSegmentTransaltionStatus) {
            if (ANY_100_MATCH == this || APPROVED_100_MATCH == this) {
                result = this;
            }
        }
        return result;
    }

    /**
     * The predicate accepts the keys ANY_100_MATCH, APPROVED_100_MATCH and NO_LOCKED, plus the
     * literal key SYSTEM_DEFAULT when addSystemDefaultItem is true, and always rejects the
     * XLIFFDOC_GE_* keys; because the constant is on the left of equals, a null key is rejected
     * rather than throwing.
     */
    public static Predicate<FormMultiValue> getTippFilter(boolean addSystemDefaultItem) {
        Predicate<FormMultiValue> noTipp = (d) -> ANY_100_MATCH.name().equals(d.getKey());
        Predicate<FormMultiValue> orTipp = (d) -> APPROVED_100_MATCH.name().equals(d.getKey());
        Predicate<FormMultiValue> noLockedMatch = (d) -> NO_LOCKED.name().equals(d.getKey());
        Predicate<FormMultiValue> systemDefaultTipp = (d) -> "SYSTEM_DEFAULT".equals(d.getKey());
        Predicate<FormMultiValue> result = noTipp.or(orTipp).or(noLockedMatch);
        if (addSystemDefaultItem) {
            result = noTipp.or(orTipp).or(noLockedMatch).or(systemDefaultTipp);
        }
        return result;
    }

    /**
     * NO_LOCKED comes first in both lists, and the three XLIFFDOC_GE_* values are appended only
     * when segment translation status is supported; each call returns a new mutable list.
     */
    public static List<MarkAsLockedMatchTypeEnum> getSortedValues(boolean hasSupportSegmentTransaltionStatus) {
        List<MarkAsLockedMatchTypeEnum> result = Lists.newArrayList();
        if (hasSupportSegmentTransaltionStatus) {
            result = Lists.newArrayList(NO_LOCKED, ANY_100_MATCH, APPROVED_100_MATCH, XLIFFDOC_GE_TRANSLATED, XLIFFDOC_GE_FINAL, XLIFFDOC_GE_SIGNED_OFF);
        } else {
            result = Lists.newArrayList(NO_LOCKED, ANY_100_MATCH, APPROVED_100_MATCH);
        }
        return result;
    }

}

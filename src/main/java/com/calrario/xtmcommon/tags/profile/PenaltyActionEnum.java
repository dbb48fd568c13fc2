/*
 * Penalty action choices; LOWER_PRIORITY is marked deprecated.
 */
package com.calrario.xtmcommon.tags.profile;

public enum PenaltyActionEnum {
    ICE_DOWNGRADE, PERCENT, REMOVE_MATCH, @Deprecated LOWER_PRIORITY, PRIORITY_ONLY,
}

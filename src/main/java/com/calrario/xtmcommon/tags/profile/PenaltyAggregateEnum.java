/*
 * Two aggregation choices, ALL and MAX, held by a penalty profile.
 */
package com.calrario.xtmcommon.tags.profile;

public enum PenaltyAggregateEnum {
    ALL, MAX
}

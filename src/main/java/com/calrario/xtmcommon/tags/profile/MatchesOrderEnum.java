/*
 * Ordering choice for matches, held in a penalty profile's matchesOrder.
 */
package com.calrario.xtmcommon.tags.profile;

public enum MatchesOrderEnum {
    BY_TYPE, BY_PRIORITY
}

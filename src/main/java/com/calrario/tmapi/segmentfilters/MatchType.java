/*
 * Kinds of match a MatchSegmentFilterTO can select by.
 */
package com.calrario.tmapi.segmentfilters;

/**
 * Types of all possible matches
 */
public enum MatchType {
    LEVERAGED,
    REPETITIONS,
    EXACT,
    FUZZY_FORWARD,
    FUZZY_MATCH,
    MT_SUGGESTION,
    PROJECT_REPETITION
}

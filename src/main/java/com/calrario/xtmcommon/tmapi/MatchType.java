/*
 * Three match kinds that can be parsed from text by exact constant name.
 */
package com.calrario.xtmcommon.tmapi;

import com.calrario.common.XTMLogger;

import java.util.Optional;

public enum MatchType {

    BROAD_MATCH,
    EXACT_MATCH,
    PHRASE_MATCH;

    private static final XTMLogger logger = new XTMLogger(MatchType.class);

    public static Optional<MatchType> fromText(String parameter) {
        Optional<MatchType> matchType = Optional.empty();
        try {
            // valueOf is case-sensitive; null or an unknown name throws, is logged, and leaves the
            // result empty.
            matchType = Optional.of(MatchType.valueOf(parameter));
        }
        catch (RuntimeException e) {
            logger.errorFull(e);
        }
        return matchType;
    }
}

/*
 * Defines a fixed table of named pseudo-entities, each paired with one sentence-punctuation
 * character, and gathers them all in ALL_ENTITIES so the whole table can be iterated.
 */
package com.calrario.common.text.segment;

import com.google.common.collect.Sets;

import java.util.Set;

public interface SRXCharacterEntities {

    SRXCharacterEntity SRX_DOT_ENT = new SRXCharacterEntity("&dot;", '.');
    SRXCharacterEntity SRX_EXCLAMATION_ENT = new SRXCharacterEntity("&exclam;", '!');
    SRXCharacterEntity SRX_JP_DOT_ENT = new SRXCharacterEntity("&jpDot;", '\uFF61');
    SRXCharacterEntity SRX_JP_DOT2_ENT = new SRXCharacterEntity("&jpDot2;", '\u3002');
    SRXCharacterEntity SRX_JP_DOT3_ENT = new SRXCharacterEntity("&jpDot3;", '\uFF0E');
    SRXCharacterEntity SRX_JP_EXCLAMATION_ENT = new SRXCharacterEntity("&jpExclam;", '\uff01');
    SRXCharacterEntity SRX_JP_QUESTION_ENT = new SRXCharacterEntity("&jpQuestion;", '\uff1f');

    /**
     * SRXCharacterEntity does not override equals or hashCode, so membership in this HashSet is by
     * instance identity.
     */
    Set<SRXCharacterEntity> ALL_ENTITIES = Sets.newHashSet(
            SRX_DOT_ENT,
            SRX_EXCLAMATION_ENT,
            SRX_JP_DOT_ENT,
            SRX_JP_DOT2_ENT,
            SRX_JP_DOT3_ENT,
            SRX_JP_EXCLAMATION_ENT,
            SRX_JP_QUESTION_ENT);
}

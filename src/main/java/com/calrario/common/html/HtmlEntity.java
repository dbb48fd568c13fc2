/*
 * Maps a fixed set of currency, legal and space characters to their HTML named-entity text and
 * swaps them into strings. Each constant compiles one regex for its character and one for its
 * entity text when the enum loads. encodeAll walks the constants in declaration order, so every
 * listed character in the input is replaced by its entity.
 */
package com.calrario.common.html;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum HtmlEntity {
    CENT('\u00A2', "&cent;"),
    POUND('\u00A3', "&pound;"),
    YEN('\u00A5', "&yen;"),
    EURO('\u20AC', "&euro;"),
    SECT('\u00A7', "&sect;"),
    COPY('\u00A9', "&copy;"),
    REG('\u00AE', "&reg;"),
    TM('\u2122', "&trade;"),
    NBSP('\u00A0', "&nbsp;");

    private final char character;
    private final String entity;
    private final Pattern characterPattern;
    private final Pattern entityPattern;

    private HtmlEntity(char character, String entity) {
        this.character = character;
        // None of the listed characters is a regex metacharacter, so each compiled pattern matches
        // only that one character.
        this.characterPattern = Pattern.compile(Character.toString(character));
        this.entity = entity;
        this.entityPattern = Pattern.compile(entity);
    }

    /**
     * Each constant runs over the result of the previous one. Entity text is plain ASCII and never
     * contains a listed character, so a later pass never rewrites an entity already inserted; for
     * example "5€ ©" becomes "5&euro; &copy;".
     */
    public static String encodeAll(String text) {
        for (HtmlEntity entity : HtmlEntity.values()) {
            Matcher regexpMatcher = entity.getCharacterPattern().matcher(text);
            text = regexpMatcher.replaceAll(entity.getEntity());
        }
        return text;
    }

    public char getCharacter() {
        return character;
    }

    public String getEntity() {
        return entity;
    }

    public Pattern getCharacterPattern() {
        return characterPattern;
    }

    public Pattern getEntityPattern() {
        return entityPattern;
    }
}

/*
 * Pairs an entity string with the single character it stands for; there are no setters, so both
 * values stay as constructed.
 */
package com.calrario.common.text.segment;

public class SRXCharacterEntity {

    private String entity;
    private Character character;

    public SRXCharacterEntity(String entity, Character character) {
        this.entity = entity;
        this.character = character;
    }

    public String getEntity(){
        return entity;
    }   

    public Character getCharacter(){
        return character;
    }

    /**
     * A null character passed to the constructor would make this throw.
     */
    public String getCharacterAsString(){
        return character.toString();
    }
}

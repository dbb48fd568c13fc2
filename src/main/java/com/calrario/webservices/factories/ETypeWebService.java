/*
 * Service kinds that key WSObjectFactory's cache; SPELL alone selects a separate receive timeout.
 */
package com.calrario.webservices.factories;

public enum ETypeWebService {

    TM,
    TERM,
    NLP,
    XCHANGE,
    STATISTICS,
    PMXCHANAGE,
    SPELL;

}

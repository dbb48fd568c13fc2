/*
 * Holds shared string keys and codes for the dictionary and spellchecker screens: form and session
 * attribute names, select field names, the assign and deassign operation codes, and XML tag
 * literals for the word and unit id elements.
 */
package com.calrario.editor.dictionaries;

public class DictionariesAdmin {

    public static final String TRUE = "true";
    // the name of the dictionary login form
    public static final String DICTIONARIESFORM = "dictionaries";
    public static final String DICTIONARIESERROR = "dictionariesError";
    public static final String DICTIONARIES_NOHEAD_ERROR = "dictionariesNoheadError";
    /**
     * Same value as DICTIONARIESFORM, so either constant gives the same key.
     */
    public static final String DICTIONARIES = "dictionaries";
    // names of form select fields
    public static final String DICTIONARYNAME = "dictionaryname";
    public static final String DICTIONARYLANGUAGE = "dictionarylanguage";
    public static final String DICTIONARYLANGUAGEDESC = "dictionarylanguagedesc";

    // operation type
    public static final int ASSIGNACTION = 1;
    public static final int DEASSIGNACTION = 2;

    // form name
    public static final String DICTPROJECTS = "dictProjects";
    public static final String PROJECTDICTS = "projectdicts";
    public static final String LOGINTOWEB = "loginToWeb";
    // spellchecker dictionary keys
    public static final String SPELLCHECKER = "spellchecker";
    public static final String SPELLCHECKERDICTS = "spellcheckerdicts";
    /**
     * Session attribute under which DictionariesUtils expects a List of Dictionary objects for the
     * spellchecker.
     */
    public static final String SPELLCHECKERDICTS_LIST = "spellcheckerDictsList";
    public static final String DICTIONARY = "dictionary";
    public static final String LANGUAGE = "language";
    public static final String LANGUAGE_DESCRIPTION = "description";
    // msg field
    public static final String DICTIONARY_DESCRIPTION = "description";
    public static final String DICTIONARY_NAME = "name";
    // value of word field
    public static final String WORD = "word";
    // element word
    public static final String WORD_OPEN_TAG = "<" + WORD + ">";
    public static final String WORD_CLOSE_TAG = "</" + WORD + ">";
    // unit id of word for replacing
    public static final String UNIT_ID = "unitId";
    // element unitId
    public static final String UNIT_ID_OPEN_TAG = "<" + UNIT_ID + ">";
    public static final String UNIT_ID_CLOSE_TAG = "</" + UNIT_ID + ">";

}

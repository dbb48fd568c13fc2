/*
 * Serializable value holder for one spellchecker dictionary: language code and description, name
 * and description, plus a classification computed once from the name at construction. The
 * constructor calls createInfo, which sets info and either the global or the defaultOne flag. The
 * setters change fields independently, so a later change of name or language does not reclassify
 * the dictionary.
 */
package com.calrario.editor.dictionaries;

import java.io.Serializable;

/**
 * Represents a dictionary for Xtm Webservices (spellchecker)
 */
public class Dictionary implements Serializable {

    /**
     * Kept fixed so that serialized instances, such as ones held in a session, stay readable after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = -8425574066978249780L;

    // the length of the ext suffix
    public static final int EXT_LENGTH = 3;
    public static final String EXT = "ext";
    public static final String GLOBAL = "global";

    private String language = null;
    private String languageDescription = null;
    private String name = null; // name for example dk_dk_inline_tags
    private String description = null; // desc. example: Merriam-Webster Dictionary
    private String info = null; // global, spellchecker(ext), group, other
    private boolean defaultOne = false;
    private boolean global = false;

    public Dictionary(String language, String languageDescription, String name, String description) {
        this.language = language;
        this.languageDescription = languageDescription;
        this.name = name;
        this.description = description;
        this.info = createInfo();
    }

    /**
     * A name equal to the language marks a global dictionary; otherwise a name longer than three
     * characters that ends in "ext" marks the default one, e.g. "en_US_co_ext" gives "ext" with
     * defaultOne true, while a name of just "ext" stays "other". A null language skips both
     * checks, but a null name with a non-null language throws.
     */
    private String createInfo() {
        String info = "other"; // global, spellchecker(ext), group, other

        if (language == null)
            return info;
        if (language.equals(name)) {
            info = "global";
            global = true;
        } else if (name.length() > EXT_LENGTH && EXT.equals(name.substring(name.length() - EXT_LENGTH))) {
            info = "ext";
            defaultOne = true;
        }
        return info;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageDescription() {
        return languageDescription;
    }

    public void setLanguageDescription(String languageDescription) {
        this.languageDescription = languageDescription;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isDefaultOne() {
        return defaultOne;
    }

    public void setDefaultOne(boolean defaultOne) {
        this.defaultOne = defaultOne;
    }

    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

}

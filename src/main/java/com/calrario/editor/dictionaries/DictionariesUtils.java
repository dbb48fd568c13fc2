/*
 * Helpers that maintain and query lists of Dictionary objects: inserting a new company dictionary
 * next to others of its language, removing one by language and name, membership tests, and reading
 * the spellchecker list stored in the HTTP session under SPELLCHECKERDICTS_LIST. They also
 * classify spellchecker XML replies as error or success. The list methods change the list they are
 * given and return that same list, so every holder of it sees the change.
 */
package com.calrario.editor.dictionaries;

import com.calrario.common.locale.LanguageCode;
import com.calrario.common.locale.LocaleUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Class contains several utility methods for dictionaries.
 */
public class DictionariesUtils {

    /**
     * Method add dictionary in sorted order.
     */
    public static List<Dictionary> addDictionary(String companyName, String languageCode, String dictionaryName, String dictionaryDescription, List<Dictionary> dictionaries, List<LanguageCode> langCodes) {
        boolean resp = false;
        String languageDescription = null;

        // The scan stops before the first same-language dictionary whose name compares high
        // enough, or before the first dictionary of another language met after a same-language one
        // with a non-null description; if neither happens, position ends at the list size.
        int position = 0; // position where we want to add dictionary in list. If there is no other dictionary for this language - just append.
        Iterator<Dictionary> it = dictionaries.iterator();
        while (it.hasNext()) {
            Dictionary dict = it.next();
            String dictName = dict.getName();
            String lang = dict.getLanguage();
            if (lang != null) {
                if (lang.equals(languageCode)) {
                    languageDescription = dict.getLanguageDescription();
                    // Any positive compareTo result stops here, so "b" against "a" stops as
                    // well as "c" against "a".
                    if (dictName.compareTo(dictionaryName) > 0) {
                        resp = true;
                        break;
                    }
                } else if (!(languageDescription == null || lang.equals(languageCode))) {
                    resp = true;
                    break;
                }
            }
            position++;
        }

        // When no dictionary of this language supplied a description, it is taken from the
        // language code list, comparing codes with '-' turned into '_'; it stays null if none
        // matches.
        if (languageDescription == null) {
            Iterator<LanguageCode> langIt = langCodes.iterator();
            while (langIt.hasNext()) {
                LanguageCode lang = langIt.next();
                String langCode = lang.getLanguageCode().replace('-', '_');
                if (langCode != null && langCode.equals(languageCode.replace('-', '_'))) {
                    languageDescription = lang.getLanguageDescription();
                    break;
                }
            }
        }

        // The name joins code, company and dictionary name with underscores, e.g. "en-US", "co",
        // "med" gives "en_US_co_med"; because the constructor classifies by name, a dictionaryName
        // ending in "ext" makes the entry a default one.
        Dictionary dictionary = new Dictionary(languageCode, languageDescription, languageCode.replace('-', '_') + "_" + companyName + "_" + dictionaryName, dictionaryDescription);

        // resp is true only when the scan broke early, so position is an insertion index;
        // otherwise the entry is appended.
        if (!resp) {
            dictionaries.add(dictionary);
            resp = true;
        } else {
            dictionaries.add(position, dictionary);
            resp = true;
        }
        return dictionaries;
    }

    /**
     * Removes specific dictionary from list.
     */
    public static List<Dictionary> removeDictionary(String language, String dictionaryName, List<Dictionary> list) {
        // Removes through the iterator, so the list must support removal; only the first entry
        // matching both language and name goes, and any duplicates stay.
        Iterator<Dictionary> it = list.iterator();
        while (it.hasNext()) {
            Dictionary dict = it.next();
            String dictName = dict.getName();
            String lang = dict.getLanguage();
            if (lang != null && dictName != null && lang.equals(language) && dictName.equals(dictionaryName)) {
                it.remove();
                break;
            }
        }
        return list;
    }

    /**
     * Tests value of the param str.
     *
     * @return true if value of the param str is in table otherwise false.
     */
    public static boolean isIn(String str, String[] table) {
        // A null str is never found, even if the table holds null; a null table throws.
        boolean reply = false;
        if (str == null) {
            return reply;
        }

        for (String element : table) {
            if (str.equals(element)) {
                reply = true;
                return reply;
            }
        }
        return reply;
    }

    /**
     * Tests value of the param str.
     *
     * @return true if value of the param str is in table otherwise false.
     */
    public static boolean isIn(String str, Object[] table) {
        // String.equals only matches String elements with the same characters, so a StringBuilder
        // with equal text does not count.
        boolean reply = false;
        if (str == null) {
            return reply;
        }

        for (Object element : table) {
            if (str.equals(element)) {
                reply = true;
                return reply;
            }
        }
        return reply;
    }


    /**
     * Matches on the dictionary name alone, without comparing language; an empty list gives false.
     */
    public static boolean dictForLanguageExist(String name, List<Dictionary> list) {
        boolean resp = false;
        Iterator<Dictionary> dictsIt = list.iterator();
        while (dictsIt.hasNext()) {
            Dictionary dict = dictsIt.next();
            String dictName = dict.getName();
            if (dictName != null && dictName.equals(name)) {
                resp = true;
                break;
            }
        }
        return resp;
    }

    /**
     * This method checks whether the xml document contains an error element.
     *
     * @param doc an xml document
     * @return true if there is error element otherwise false
     */
    public static boolean connectionFailed(Document doc) {
        boolean failed = false;
        // getElementsByTagName searches the whole tree, so an error element at any depth counts as
        // failure.
        NodeList nodes = doc.getElementsByTagName("error");
        if (nodes.getLength() > 0) {
            failed = true;
        }
        return failed;
    }

    /**
     * This method checks whether data is a spellchecker error response.
     *
     * @param data the xml data received from the spellchecker.
     * @return false if data is an error response otherwise true.
     */
    public static boolean isAuthorization(String data) {
        // Only text that starts with the spellchecker error prefix, with or without this exact XML
        // declaration, and ends with the closing tags counts as an error; any other text,
        // including different quoting or whitespace, gives true, and null data throws.
        boolean is = true;
        if ((data.startsWith("<?xml version='1.0' encoding='UTF-8' standalone='yes'?><spellchecker><error>") || data.startsWith("<spellchecker><error>")) && data.endsWith("</error></spellchecker>")) {
            is = false;
        }
        return is;
    }

    /**
     * Returns the first dictionary in the session list flagged as default whose language equals
     * the normalized code, or null when none matches or the attribute is absent; a non-Dictionary
     * element throws ClassCastException.
     */
    public static Dictionary getDefaultDictionaryForSpellchecker(HttpSession session, String langCode) {
        Dictionary dictionary = null;

        if (session.getAttribute(DictionariesAdmin.SPELLCHECKERDICTS_LIST) != null) {
            List dictionaries = (List) session.getAttribute(DictionariesAdmin.SPELLCHECKERDICTS_LIST);
            Iterator it = dictionaries.iterator();
            String normalizedLangCode = LocaleUtils.getNormalizedLangCode(langCode);
            while (it.hasNext()) {
                Dictionary dict = (Dictionary) it.next();
                if (dict.isDefaultOne() && dict.getLanguage().equals(normalizedLangCode)) {
                    dictionary = dict;
                    break;
                }
            }
        }
        return dictionary;
    }

    /**
     * Collects, in list order, every session dictionary flagged neither default nor global; when
     * the attribute is absent the result is an empty list, not null.
     */
    public static List<Dictionary> getOtherDictionaries(HttpSession session) {
        List<Dictionary> dictionaries = new ArrayList<Dictionary>();
        if (session.getAttribute(DictionariesAdmin.SPELLCHECKERDICTS_LIST) != null) {
            List dicts = (List) session.getAttribute(DictionariesAdmin.SPELLCHECKERDICTS_LIST);
            Iterator it = dicts.iterator();
            while (it.hasNext()) {
                Dictionary dict = (Dictionary) it.next();
                if (!(dict.isDefaultOne() || dict.isGlobal())) {
                    dictionaries.add(dict);
                }
            }
        }
        return dictionaries;
    }

}

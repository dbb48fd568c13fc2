package com.calrario.editor.utility;

import com.calrario.common.text.TextUtils;

import java.util.Map;

/**
 * Helpers for unit text. One rewrites self-closing g tags as opening and closing pairs, using a
 * small character-by-character state machine. The other reads a backtranslation from custom
 * attributes, with curly-bracket characters unescaped.
 */
public class UnitUtils {

    
    /**
     * Turns self-closing g tags into opening and closing pairs.
     * @param origText
     * @return String
     */
    public static String convertSingleGTagsIntoPairs(String origText) {
        
        StringBuilder text = new StringBuilder();
        String name = "";

        // NORMAL_STATE copies text. BEGIN_TAG follows '<' and collects the tag name. INSIDE_TAG
        // follows the first space in a tag. END_TAG follows a '/' that was held back until the
        // next character shows whether this is a self-closing g tag.
        final int NORMAL_STATE  = 0;
        final int BEGIN_TAG     = 1;
        final int END_TAG       = 3;
        final int INSIDE_TAG    = 2;
        int state = NORMAL_STATE;
        
        for (int i=0; i < origText.length(); i++) {
            char c = origText.charAt(i);
            switch (state) {
                case NORMAL_STATE:
                    if ('<' == c) {
                        state = BEGIN_TAG;
                        name = "";
                    }
                    text.append(c);
                    break;
                case BEGIN_TAG:
                    // The '/' is not appended yet; END_TAG writes it back unless a self-closing g
                    // tag is found. In a closing tag such as "</g>" the name is still empty, so
                    // the '/' is written back and the tag is copied unchanged.
                    if ('/' == c) {
                        state = END_TAG;
                        continue;
                    } else {
                        text.append(c);
                    }
                    if (' ' == c) {
                        state = INSIDE_TAG;
                        continue;
                    }
                    if ('>' == c) {
                        state = NORMAL_STATE;
                        name = "";
                        continue;
                    }
                    // The name collects characters up to a space or '>'; for "<g id="1"/>" it
                    // becomes "g".
                    name += c;
                    break;
                case INSIDE_TAG:
                    if ('/' == c) {
                        state = END_TAG;
                        continue;
                    } 
                    if ('>' == c) {
                        state = NORMAL_STATE;
                        name = "";
                    }
                    text.append(c);
                    break;
                case END_TAG:
                    // For example, "<g id="1"/>" becomes "<g id="1"></g>", and "<g/>" becomes
                    // "<g></g>". "<x/>" has the '/' and '>' written back, so it stays "<x/>".
                    if ('>' == c && "g".equals(name)) {
                        text.append("").append(">");
                        text.append("</").append(name).append(">");
                        state = NORMAL_STATE;
                        name = "";
                    } else {
                        text.append("/");
                        if ('/' == c && !name.isEmpty()) {
                            continue;
                        }
                        text.append(c);
                        if ('>' == c || name.isEmpty()) {
                            state = NORMAL_STATE;
                            name = "";
                        } else {
                            state = INSIDE_TAG;
                        }
                    }
                    break;
            }
        }
        // The builder is empty only when the input is empty, and in that case the input itself is
        // returned.
        String result = (text.toString().length() > 0) ? text.toString() : origText;
        return result;
    }

   
    /**
     * Gets back translation for interface language
     * @param customAttrs
     * @return String
     */
    public static String getBackTranslationForInterface(Map<String, String> customAttrs) {
        String backTranslation = null;
        // Returns null when the map is null or has no backtranslation key; a key mapped to null
        // passes this check, and the null value is passed on to unescapeCharacters.
        if(customAttrs != null && customAttrs.containsKey("backtranslation")) {
	       backTranslation = customAttrs.get("backtranslation");
	       backTranslation = TextUtils.unescapeCharacters(backTranslation, TextUtils.CURLY_BRACKET_CHARS);
        }
        return backTranslation;
    }
}

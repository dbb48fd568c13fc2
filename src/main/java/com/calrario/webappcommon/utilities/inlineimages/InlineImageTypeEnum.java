/*
 * Lists the inline placeholder kinds. G and X carry no character, and every other constant maps to
 * one Unicode string that getForUnicodeChar finds again. Unmapped strings give null.
 */
package com.calrario.webappcommon.utilities.inlineimages;

import com.google.common.collect.Maps;
import com.calrario.common.Constants;

import java.util.Map;

public enum InlineImageTypeEnum {
    G(null)
    ,X(null)
    ,SP("\u00A0")
    ,ZWSP(Constants.ZERO_WIDTH_SPACE_STR)
    ,LRM("\u200E") // LEFT-TO-RIGHT MARK
    ,RLM("\u200F") // RIGHT-TO-LEFT MARK
    ,LRE("\u202A") // LEFT-TO-RIGHT EMBEDDING
    ,RLE("\u202B") // RIGHT-TO-LEFT EMBEDDING
    ,PDF("\u202C") // POP DIRECTIONAL FORMATTING
    ,LRI("\u2066") // LEFT-TO-RIGHT ISOLATE
    ,RLI("\u2067") // RIGHT-TO-LEFT ISOLATE
    ,PDI("\u2069") // POP DIRECTIONAL ISOLATE
    ;
    
    private final String unicodeChar;

    /**
     * The map sits in a nested interface because an enum constructor may not read the enum's own
     * static fields. Inner is initialised on first use, inside the first constructor that puts
     * into it.
     */
    private interface Inner {
        final static Map<String, InlineImageTypeEnum> MAPPING = Maps.newHashMap();
    };

    InlineImageTypeEnum(final String unicodeChar){
        this.unicodeChar = unicodeChar;
        if (unicodeChar != null) {
            Inner.MAPPING.put(unicodeChar, this);
        }
    }
    
    public static InlineImageTypeEnum getForUnicodeChar(final String unicodeChar) {
        return Inner.MAPPING.get(unicodeChar);
    }
    
    public String getUnicodeChar() {
        return unicodeChar;
    }
}

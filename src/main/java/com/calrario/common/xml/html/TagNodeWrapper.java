/*
 * Wraps an htmlparser TagNode so that its tag name is cut at the first non-breaking space and its
 * attributes can be read as a typed list, checked for one shared quote character, or looked up by
 * name regardless of case. All three attribute methods walk the inherited mAttributes vector in
 * order, and findAttributeIgnoringCase reaches it through getAttributes.
 */
package com.calrario.common.xml.html;

import com.calrario.common.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.htmlparser.Attribute;
import org.htmlparser.nodes.TagNode;

public class TagNodeWrapper extends TagNode {

    private static final long serialVersionUID = 2947730966608864037L;

    public TagNodeWrapper(TagNode instance) {
        super(instance, null);
    }

    /**
     * Fix for html-parser bug: <table   width='100%' border="0" cellspacing="0" cellpadding="0"> tagName changed in the
     * result tag into TABLEÂ  width='100%' so whitespace character is put to the end of tag.
     */
    @Override
    public String getTagName() {
        String name = super.getTagName();
        // Only the text before the first non-breaking space is kept, and a name without one is
        // returned unchanged.
        if (name.contains("\u00A0")) {
            name = name.substring(0, name.indexOf("\u00A0"));
        }
        return name;
    }

    /**
     * Builds a new list on each call, so adding or removing entries leaves the node untouched,
     * though the Attribute objects themselves are shared.
     */
    public List<Attribute> getAttributes() {
        List<Attribute> result = new ArrayList<Attribute>();
        for (int i = 0; i < mAttributes.size(); i++) {
            result.add((Attribute) mAttributes.get(i));
        }
        return result;
    }

    /*
     * Finds the quote sign used by all valued Attributes: ' or ". If some Attributes have different quote signs, or
     * there is no valued Attribute at all, returns null; if the Attributes are unquoted, returns an empty string.
     */
    public String findAttributesQuoteSign() {
        String quoteSign = null;
        for (int i = 0; i < mAttributes.size(); i++) {
            Attribute attribute = (Attribute) mAttributes.get(i);
            // Standalone, whitespace and valueless entries are skipped, so in <td nowrap
            // width="5"> only width is compared.
            if (!(attribute.isStandAlone() || attribute.isWhitespace() || !attribute.isValued())) {
                if (quoteSign == null) {
                    quoteSign = String.valueOf(attribute.getQuote());
                }
                else {
                    // The first mismatch sets null and stops the scan, so later attributes are not
                    // looked at.
                    if (quoteSign.charAt(0) != attribute.getQuote()) {
                        quoteSign = null;
                        break;
                    }
                }
            }
        }
        // An unquoted value reports the quote char '\0', which becomes the empty string; a null
        // result passes through unchanged.
        if (TextUtils.isNotEmpty(quoteSign) && quoteSign.charAt(0) == '\0') {
            quoteSign = "";
        }
        return quoteSign;
    }

    /*
     * Finds Attribute by its name ignoring its case
     */
    public Attribute findAttributeIgnoringCase(String attributeName) {
        List<Attribute> attributesList = getAttributes();
        Iterator<Attribute> it = attributesList.iterator();
        while (it.hasNext()) {
            Attribute attribute = it.next();

            String name = attribute.getName();
            // attributeName must not be null; entries without a name are skipped and the first
            // match wins.
            if ((name != null) && (attributeName.equalsIgnoreCase(name))) {
                return attribute;
            }

        }
        return null;
    }

}

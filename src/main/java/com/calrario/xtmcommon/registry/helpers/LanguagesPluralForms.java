/*
 * Parses a plural-forms XML file once, at construction. Lookups then walk the parsed DOM: each
 * child of the root is named after a language and carries a whitespace-separated forms attribute.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.locale.LocaleException;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class makes it possible to read mapping of languages to plural forms
 * configured in an XML file.
 *
 */
public final class LanguagesPluralForms implements ILanguagesPluralForms {

    public static final String ATTR_FORMS = "forms";
    private final File confFile;
    private final Document confXml;

    public LanguagesPluralForms(File confFile) throws XMLUtilsException {
        this.confFile = confFile;
        // A missing or unreadable file fails here with XMLUtilsException, so an instance always
        // holds a parsed document.
        confXml = XMLUtils.readDocumentFromFile(confFile, true);
    }

    /**
     * @inheritDoc
     */
    @Override
    public List<String> getPluralFormsForLanguage(String lang) throws LocaleException {
        List<String> result = null;
        Element root = confXml.getDocumentElement();
        // The scan stops at the first child whose tag name equals lang exactly, so a later
        // duplicate entry is never read.
        for (Element langNode = XMLUtils.findFirstChildElement(root); langNode != null; langNode = XMLUtils.findNextSiblingElement(langNode)) {
            if (langNode.getTagName().equals(lang)) {
                String allForms = langNode.getAttribute(ATTR_FORMS);
                // For example, forms="one few other" splits into three names. The list from
                // Arrays.asList is fixed-size.
                result = Arrays.asList(allForms.split("\\s")); //NOI18N
                break;
            }
        }
        // Also reached for a null lang, because equals(null) is false for every tag name.
        if (result == null) {
            throw new LocaleException("Language " + lang + " is not configured in file " + confFile.getAbsolutePath()); //NOI18N
        }
        return result;
    }

}
